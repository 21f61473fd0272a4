/*
 * Starts dashboard background work. On creation, when online and no store map is saved yet, it
 * fetches the store list, caches each store in the database and saves an id-to-name map to shared
 * preferences. It also keeps the selected pager page for the view and sends the device's FCM token
 * to the server as an add or update request, only logging the outcome.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.database.dao.StoreDao;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersAdd;
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersUpdate;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Stores;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IDashboardView;

import timber.log.Timber;

public class DashboardViewModel extends AbstractViewModel<IDashboardView> {

    /**
     * Size of a saved store map that counts as empty.
     */
    private static final int ZERO_COUNT = 0;

    /**
     * Selected pager page, set and read by the view; it starts at the first page.
     */
    private int mViewPagerSelectedItem = 0;

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        checkStoreStorage();
    }

    public int getViewPagerSelectedItem() {
        return mViewPagerSelectedItem;
    }

    public void setViewPagerSelectedItem(int mViewPagerSelectedItem) {
        this.mViewPagerSelectedItem = mViewPagerSelectedItem;
    }
    /**
     * Fetches stores only when online and the saved map is null or empty, so an existing map stops
     * further fetches. Offline there is no fetch, and this class makes no later retry.
     */
    private void checkStoreStorage() {
        if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            HashMap<String, String> savedStoresHash = ServiceLocator.get(SharedPrefsService.class).getStoresPairingHash();
            if (savedStoresHash == null || savedStoresHash.size() == ZERO_COUNT) {
                getStores();
            }
        }
    }

    /**
     * Public so it can be called again. An empty store list or a failed call leaves the saved map
     * as it was, and failures are only logged.
     */
    public void getStores() {
        ServiceLocator.get(RestServiceProvider.class).provide()
                .requestStores()
                .enqueue(new Callback<Stores>() {
                    @Override
                    public void onResponse(Call<Stores> call, Response<Stores> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            ArrayList<Store> storeArrayList = (ArrayList<Store>) response.body().getStores();
                            if (storeArrayList != null && storeArrayList.size() > 0) {
                                saveStoresForPairing(storeArrayList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Stores> call, Throwable t) {
                        Timber.e("Stores are not able to obtained " + t);
                    }
                });
    }

    /**
     * Keys are store ids as strings and values are names. The new map replaces the saved one, and
     * a repeated id keeps the later store's name.
     */
    private void saveStoresForPairing(ArrayList<Store> storeArrayList) {
        HashMap<String, String> map = new HashMap<>();
        StoreDao storeDao = ServiceLocator.get(DatabaseService.class).getStoreDao();
        for (Store store : storeArrayList) {
            storeDao.createOrUpdate(store);
            map.put(String.valueOf(store.getId()), store.getName());
        }

        ServiceLocator.get(SharedPrefsService.class).setStoresPairingHash(map);

    }

    /**
     * Both callbacks only log, so a non-2xx response is logged the same way as success and nothing
     * is retried.
     */
    public void sendUserFcmToken(String token) {
        ServiceLocator.get(RestServiceProvider.class).provide().requestFirebaseFCMTokenAdd(new UserFCMIdentifiersAdd(token))
                .enqueue(new Callback<LoginDrsId>() {
                    @Override
                    public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                        Timber.d("Success ADD FCM TOKEN: ${t.message} ");
                    }

                    @Override
                    public void onFailure(Call<LoginDrsId> call, Throwable t) {
                        Timber.d("Error ADD FCM TOKEN: ${t.message} " + t);
                    }
                });

    }

    public void updateUserFcmToken(String token) {
        // The update request gets the same token for both of its arguments, and its result is only
        // logged, as in sendUserFcmToken.
        ServiceLocator.get(RestServiceProvider.class).provide().requestFirebaseFCMTokenUpdate(new UserFCMIdentifiersUpdate(token, token))
                .enqueue(new Callback<LoginDrsId>() {
                    @Override
                    public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                        Timber.d("Success UPDATE FCM TOKEN: ${t.message} ");
                    }

                    @Override
                    public void onFailure(Call<LoginDrsId> call, Throwable t) {
                        Timber.d("Error UPDATE FCM TOKEN: ${t.message} " + t);
                    }
                });

    }

}
