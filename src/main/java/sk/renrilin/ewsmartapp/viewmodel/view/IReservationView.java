/*
 * Reservation contract that shows a product with the chosen store and asks the user to confirm.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;

public interface IReservationView extends IBaseView {

    void showData(ProductDetail productDetail, Store selectedStore);

    void showConfirmDialog();
}
