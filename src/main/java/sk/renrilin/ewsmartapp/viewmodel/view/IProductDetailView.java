/*
 * Product detail contract: the view model shows the product, then takes reservation through
 * dialogs, a guest form, a store picker and a done screen, and can send the user to the cart or
 * back to scanning.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

public interface IProductDetailView extends IBaseView {

    void showProduct(ProductDetail productDetail, boolean isUserAnonymous);

    void setProductNameWebLink(String link);

    void callShoppingCart();

    void showRefreshing();

    void dismissRefreshing();

    void showReservationDialog();

    void callGuestForm();

    void callStorePicker();

    void showReservationDoneActivity();

    void showLastItemDialog();

    void showNonLoyaltyDialog();

    void scanProductAgain();

    /**
     * Event sending goes through the view, with product (item) and store ids.
     */
    void sendQRProductScanEventToDorsalin(String itemId, String storeId);
}
