/*
 * Fetches the user's advertisement list from the REST service and hands it to the bound view. A
 * request goes out through loadData or loadAdvertisementsData, and Retrofit calls back into
 * processAdvertsResponse or processAdvertsError. Items whose ids are in the stored
 * new-advertisements list are marked unseen, and that stored list is then cleared. The
 * advertisements field and mLoadingInProgress are shared by all these paths: a null list means a
 * first load, which gets full-screen progress and error handling, while the flag blocks further
 * paging loads until a callback finishes.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.AdvertisementDetail;
import sk.renrilin.ewsmartapp.rest.model.Advertisements;
import sk.renrilin.ewsmartapp.rest.model.NewAdvertisementsIdsList;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.AdvertisementsRequest;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IAdvertisementsView;

import timber.log.Timber;

/**
 * Controls data for advertisements fragment.
 */
public class AdvertisementsViewModel extends AbstractViewModel<IAdvertisementsView> {

    private static final int QUERY_FROM_FIRST = 0;

    /**
     * Read once in onCreate and sent with every advertisements request.
     */
    private String drsId;
    /**
     * Null means nothing has been shown yet. This decides whether a load shows full-screen
     * progress or a refresh indicator, and whether an error replaces the screen.
     */
    private ArrayList<AdvertisementDetail> advertisements;

    /**
     * Set before each request and cleared on every response and failure path, so couldLoadOrders
     * refuses while a call is in flight.
     */
    private boolean mLoadingInProgress = false;

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        drsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();
    }

    @Override
    public void onBindView(IAdvertisementsView view) {
        super.onBindView(view);
    }

    // ---- data loading ----
    public boolean couldLoadOrders(int firstVisibleItem, int visibleThreshold) {
        // True when the list exists, no load is running, and at most visibleThreshold items remain
        // past the first visible one. For example, size 20, firstVisibleItem 15 and threshold 5
        // give 20 - 15 = 5 <= 5, so it returns true.
        return advertisements != null && !mLoadingInProgress && advertisements.size() - firstVisibleItem <= visibleThreshold;
    }

    public void loadData() {
        // Clearing the list first makes the load show full progress, and a failure then shows a
        // retryable full-screen error instead of a dialog.
        advertisements = null;
        loadAdvertisementsData();
    }

    public void loadAdvertisementsData() {
        mLoadingInProgress = true;
        if (advertisements == null) {
            getViewOptional().showProgress();
        } else {
            getViewOptional().showAdvertisementsRefreshing();
        }

        loadAdvertisements();
    }

    /**
     * Use this method to load dummy data
     */
    private void loadAdvertisementsDummy() {
        ArrayList<AdvertisementDetail> dummyAdverts = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            if (i % 2 == 0) {
                dummyAdverts.add(new AdvertisementDetail(i, "Title " + i, "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.", "https://www.shop.example", new Date(), new Date(), new Date(), new Date(), "https://www.shop.example"));
            } else {
                dummyAdverts.add(new AdvertisementDetail(i, "Title " + i, "Lorem ipsum dolor sit amet, consectetur adipiscing.", "Lorem ipsum dolor sit amet, consectetur adipiscing elit." , "https://www.shop.example", new Date(), new Date(), new Date(), new Date(), "https://www.shop.example"));
            }
        }

        ArrayList<Integer> newAdvertisementsIds = ServiceLocator.get(SharedPrefsService.class).getNewAdvertisementsIds().advertsIds;

        for (AdvertisementDetail advertisement : dummyAdverts) {
            advertisement.setSeenByUser(!newAdvertisementsIds.contains(advertisement.getId()));
        }

        if (advertisements == null) {
            setDataToList(dummyAdverts);
        }

        // all adverts are seen now, clear the stored ids of new adverts
        ServiceLocator.get(SharedPrefsService.class).setUserSeenNewAdvertisements(true);
        ServiceLocator.get(SharedPrefsService.class).setNewAdvertisementsIds(new NewAdvertisementsIdsList(new ArrayList<>()));

        dismissAnyProgress();
        mLoadingInProgress = false;
    }

    /**
     * Loads advertisements
     */
    private void loadAdvertisements() {
        // A fresh auth token is generated for each request; the result arrives asynchronously in
        // one of the two callbacks below.
        ServiceLocator.get(RestServiceProvider.class).provide()
                .requestAdvertisements(new AdvertisementsRequest(new AuthToken().generate().toString(), drsId))
                .enqueue(new Callback<Advertisements>() {

                    @Override
                    public void onResponse(Call<Advertisements> call, Response<Advertisements> response) {
                        processAdvertsResponse(response);
                    }

                    @Override
                    public void onFailure(Call<Advertisements> call, Throwable t) {
                        Timber.e("Problem with obtain of advertisements list " + t);
                        processAdvertsError();
                    }
                });
    }

    private void processAdvertsResponse(Response<Advertisements> response) {
        dismissAnyProgress();
        // On an expired token it only posts an event for other listeners. The list is left
        // untouched and the stored new ids are kept for a later load.
        if (RestServiceProvider.isTokenExpired(response.code())) {
            EventBus.getDefault().post(new RestTokenExpired());
            mLoadingInProgress = false;
            return;
        }
        if (response.isSuccessful()) {
            // get ids of new adverts and mark only those as unseen
            ArrayList<Integer> newAdvertisementsIds = ServiceLocator.get(SharedPrefsService.class).getNewAdvertisementsIds().advertsIds;

            // The body's list is cast to ArrayList before being sorted in place.
            ArrayList<AdvertisementDetail> loadedAdverts = (ArrayList<AdvertisementDetail>) response.body().getAdvertisements();
            if (loadedAdverts != null) {
                // Sorts in the reverse of AdvertisementDetail's natural ordering.
                Collections.sort(loadedAdverts, Collections.reverseOrder());
                for (AdvertisementDetail advertisement : loadedAdverts) {
                    // An item counts as seen unless its id was stored as new. With stored ids [3,
                    // 7], item 7 is unseen and item 4 is seen.
                    advertisement.setSeenByUser(!newAdvertisementsIds.contains(advertisement.getId()));
                }
                setDataToList(loadedAdverts);
            }

            // all adverts are seen now, clear the stored ids of new adverts
            ServiceLocator.get(SharedPrefsService.class).setUserSeenNewAdvertisements(true);
            ServiceLocator.get(SharedPrefsService.class).setNewAdvertisementsIds(new NewAdvertisementsIdsList(new ArrayList<>()));
        } else if (advertisements == null) {
            getViewOptional().showError(R.string.order_list_obtain_error, this::loadData);
        }
        mLoadingInProgress = false;
    }

    private void processAdvertsError() {
        dismissAnyProgress();
        // A dialog is shown only when a list is already on screen and a connection exists.
        // Otherwise the full-screen error with a retry that calls loadData is shown, including
        // when a list exists but the device is offline.
        if (advertisements != null && ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().showErrorDialog(R.string.adverts_list_obtain_error);
        } else {
            getViewOptional().showError(R.string.adverts_list_obtain_error_no_internet, this::loadData);
        }
        mLoadingInProgress = false;
    }

    /**
     * Copies the items into a new list, so the view holds this view model's own list and not the
     * caller's.
     */
    private void setDataToList(ArrayList<AdvertisementDetail> data) {
        advertisements = new ArrayList<>();
        advertisements.addAll(data);
        getViewOptional().setAdvertisements(advertisements);
    }

    private void addDataToList(ArrayList<AdvertisementDetail> data) {
        // Needs a list set earlier by setDataToList; items are appended and the adapter is told to
        // refresh instead of receiving a new list.
        Objects.requireNonNull(advertisements, "Order list or suggestions must be initialized before adding items to it");
        advertisements.addAll(data);
        getViewOptional().notifyAdvertisementsAdapter();
    }

    private void dismissAnyProgress() {
        getViewOptional().dismissAdvertisementsRefreshing();
        getViewOptional().dismissProgress();
    }
}
