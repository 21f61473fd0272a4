/*
 * Dashboard contract that extends IView directly, with count indicators and a loading state that
 * takes literal text.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import eu.inloop.viewmodel.IView;

public interface IDashboardView extends IView {

    void showCartItemsCountIndicator();

    void showAdvertisementsCountIndicator();

    void showLoading(String text);

    void dismissLoading();
}
