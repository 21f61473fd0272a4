/*
 * Order list contract: the view receives row wrappers together with a list of order ids, controls
 * to refresh and clear the list, and a loyalty overlay.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.adapter.OrderListAdapter;

public interface IOrderListView extends IBaseView {

    void setOrderList(ArrayList<OrderListAdapter.DataWrapper> data, List<String> orderIds);

    void notifyAdapter();

    void showRefreshing();

    void dismissRefreshing();

    void clearList();

    void showLoyaltyOverlay();
}
