/*
 * Loyalty club sign-up contract: the view model supplies the stores to choose from, then reports
 * success, or failure as a string resource.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.Store;

public interface IEnterLoyaltyClubView extends IBaseView {

    void onStoresLoaded(List<Store> stores);

    void onEnterSuccessful();

    void onEnterFailed(@StringRes int message);
}
