/*
 * Backs the loyalty club sign-up screen. It keeps the chosen birth date, checks that the date
 * shows the user to be at least 18, and sends the enter request. On success it marks the user as a
 * loyalty member in shared preferences before telling the view. It also fetches the store list,
 * caches it in the database and as an id-to-name map in shared preferences, and hands it to the
 * view.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.database.dao.StoreDao;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Stores;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.EnterToLoyaltyClub;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoyaltyEnter;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IEnterLoyaltyClubView;

import timber.log.Timber;

public class EnterLoyaltyClubViewModel extends AbstractViewModel<IEnterLoyaltyClubView> {
    /**
     * Looked up once in the constructor and used by doEnterToClub; getStores looks the provider up
     * again.
     */
    private RestServiceProvider mRestServiceProvider;
    /**
     * Birth date held for the view. The setter does not validate it; dateIsOk is a separate check.
     */
    private Date mBirthDate;


    public EnterLoyaltyClubViewModel() {
        super();
        mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);
    }

    public Date getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(Date mBirthDate) {
        this.mBirthDate = mBirthDate;
    }

    /**
     * Returns false for a future date. Otherwise it adds 18 years and requires now to be strictly
     * after that moment. Example: a birth date 17 years and 11 months ago moves a month into the
     * future and fails, while one 18 years and a day ago passes. The date must be non-null.
     */
    public boolean dateIsOk(Date pickedBirthDate) {
        Date now = new Date();
        if (pickedBirthDate.after(now)) {
            return false;
        }

        // the user must be at least 18 years old
        Calendar pickedCalendar = Calendar.getInstance();
        pickedCalendar.setTime(pickedBirthDate);
        pickedCalendar.add(Calendar.YEAR, 18);

        Date adultDate = pickedCalendar.getTime();

        if (now.after(adultDate)) {
            return true;
        }
        return false;
    }


    /**
     * Offline, this fails at once with the connection message and shows no progress. Otherwise
     * progress is dismissed in both callbacks before the result is reported. Only a 2xx response
     * with a body counts as entry, and the loyalty flag is saved before onEnterSuccessful, so the
     * view already sees it set.
     */
    public void doEnterToClub(EnterToLoyaltyClub enterToLoyaltyClub) {
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().onEnterFailed(R.string.loading_error_connection);
            return;
        }
        getViewOptional().showProgress();
        mRestServiceProvider.provide().requestEnterToLoyaltyClub(enterToLoyaltyClub).enqueue(new Callback<LoyaltyEnter>() {
            @Override
            public void onResponse(Call<LoyaltyEnter> call, Response<LoyaltyEnter> response) {
                getViewOptional().dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    ServiceLocator.get(SharedPrefsService.class).setIsLoyaltyUser(true);
                    getViewOptional().onEnterSuccessful();
                } else {
                    getViewOptional().onEnterFailed(R.string.loyalty_general_error);
                }
            }

            @Override
            public void onFailure(Call<LoyaltyEnter> call, Throwable t) {
                Timber.e("Problem with registration into app " + t);
                getViewOptional().dismissProgress();
                getViewOptional().onEnterFailed(R.string.loyalty_general_error);
            }
        });
    }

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
                                // Stores are saved before the view receives them. An empty list or
                                // a failed call never reaches the view, which gets no call in
                                // those cases.
                                getViewOptional().onStoresLoaded(storeArrayList);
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
     * Same mapping as on the dashboard: id string to name, the whole saved map replaced, and a
     * later duplicate id winning.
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

}
