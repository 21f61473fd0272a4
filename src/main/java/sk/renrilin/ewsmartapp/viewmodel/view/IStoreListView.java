/*
 * Store list contract: the view model fills and clears the list, marks a selected store, runs the
 * reservation dialogs, reads the current location, and can close the screen with a result.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.rest.model.Store;

public interface IStoreListView extends IBaseView {

    void setStoreItems(ArrayList<Store> data);

    void clearList();

    void finishWithResult();

    void showRefreshing();

    void dismissRefreshing();

    void showSelectedStore(Store store, boolean shown);

    void showLastItemDialog();

    void showNonLoyaltyDialog();

    void showReservationDialog();

    void showReservationConfirmation();

    void callGuestForm();

    LatLng getCurrentLocation();
}
