/*
 * Order detail contract that extends IView directly, so it declares its own progress, error and
 * refreshing methods instead of inheriting them from IBaseView; the view model shows the order and
 * its receipt in separate calls.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

import eu.inloop.viewmodel.IView;

import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.OrderReceipt;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public interface IOrderDetailView extends IView {

    void showOrderDetail(OrderDetail orderDetail);

    void showOrderReceipt(OrderReceipt orderReceipt);

    void showProgress();

    void dismissProgress();

    void showError(@StringRes int messageId, LoadingView.OnAgainClickListener onAgainClickListener);

    void showError(@StringRes int messageId);

    void showRefreshing();

    void dismissRefreshing();
}
