/*
 * Lets a view model replace the advertisement list: clear it, set new items, notify the adapter,
 * and show a refreshing indicator while loading.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.rest.model.AdvertisementDetail;

public interface IAdvertisementsView extends IBaseView {

    void clearAdvertisements();

    void notifyAdvertisementsAdapter();

    void setAdvertisements(ArrayList<AdvertisementDetail> advertisements);

    void showAdvertisementsRefreshing();

    void dismissAdvertisementsRefreshing();
}
