/*
 * Loads the store list, keeps it in memory, and derives map data from it for IMapStoreView.
 * getStores fetches the list from the backend, sorts it by name, saves an id-to-name map to shared
 * preferences and hands the list to the view. The other methods all read the same mStores list, so
 * they work on an empty list until onCreate and a successful load have run. getTreeNearestStores
 * re-sorts that shared list by distance in place. getSearchSuggestions also writes every store to
 * the database.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.lapism.searchview.SearchItem;

import eu.inloop.viewmodel.AbstractViewModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.database.dao.StoreDao;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Stores;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IMapStoreView;

import timber.log.Timber;

public class MapStoreViewModel extends AbstractViewModel<IMapStoreView> {
    /**
     * Upper bound on the points returned by getTreeNearestStores; fewer are returned when stores
     * or coordinates run out.
     */
    private static final int NUMBER_OF_SHOWN_NEAREST_STORES = 3;

    /**
     * Shared by every method. It is replaced as a whole on each successful load and reordered in
     * place by getTreeNearestStores.
     */
    private ArrayList<Store> mStores;

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        mStores = new ArrayList<>();
    }

    public ArrayList<Store> getCachedStores() {
        // Empty is reported as null, both before any load and after a load that returned no
        // stores.
        if (mStores.isEmpty()) {
            return null;
        } else {
            return mStores;
        }
    }

    public void getStores() {
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().showError(R.string.loading_error_connection);
        } else {
            getViewOptional().showProgress();
            ServiceLocator.get(RestServiceProvider.class).provide().requestStores()
                    .enqueue(new Callback<Stores>() {
                        @Override
                        public void onResponse(Call<Stores> call, Response<Stores> response) {
                            getViewOptional().dismissProgress();
                            if (response.isSuccessful() && response.body() != null) {
                                // sort stores alphabetically
                                MapStoreViewModel.this.mStores = (ArrayList<Store>) response.body().getStores();
                                // Collator uses US-English collation rather than raw char codes,
                                // so letter case does not break alphabetical order: "apple" sorts
                                // before "Banana", while a plain String comparison would put
                                // "Banana" first.
                                Collections.sort(mStores, (store1, store2) -> Collator.getInstance(Locale.US)
                                        .compare(store1.getName(), store2.getName()));
                                saveStoresForPairing();
                                getViewOptional().setStores(mStores);
                            } else {
                                // The retry action re-runs getStores, which checks connectivity
                                // again before requesting.
                                getViewOptional().showError(R.string.map_store_obtain_error,
                                        MapStoreViewModel.this::getStores);
                            }
                        }

                        @Override
                        public void onFailure(Call<Stores> call, Throwable t) {
                            Timber.e("Stores are not able to obtained " + t);
                            getViewOptional().dismissProgress();
                            getViewOptional().showError(R.string.map_store_obtain_error, MapStoreViewModel.this::getStores);
                        }
                    });
        }
    }

    private void saveStoresForPairing() {
        HashMap<String, String> storesPairingHash = new HashMap<>();

        for (Store store : mStores) {
            // Ids are stored as strings. If two stores share an id, the one later in alphabetical
            // order overwrites the earlier one.
            storesPairingHash.put(String.valueOf(store.getId()), store.getName());
        }

        ServiceLocator.get(SharedPrefsService.class).setStoresPairingHash(storesPairingHash);
    }

    public Store getStoreWithName(String name) {
        for (Store store : mStores) {
            // Exact, case-sensitive match. The first match in the current order of mStores is
            // returned, or null if there is none.
            if (name.equals(store.getName())) {
                return store;
            }
        }
        return null;
    }

    public List<SearchItem> getSearchSuggestions(Context context) {
        List<SearchItem> suggestions = new ArrayList<>();

        StoreDao storeDao = ServiceLocator.get(DatabaseService.class).getStoreDao();
        // Every store is written to the database, including those without coordinates; only stores
        // with both coordinates become suggestions.
        for (Store store : mStores) {
            // save stores to DB
            storeDao.createOrUpdate(store);
            // if store have location, add to list
            if (store.getLocation().getLat() != null && store.getLocation().getLon() != null) {
                suggestions.add(new SearchItem(Util.getStoreName(context, store)));
            }
        }

        return suggestions;
    }

    public LatLng getLatLngFromStore(Store store) {
        // Precondition: both coordinates are non-null numeric strings; otherwise parseDouble
        // throws. The callers in this class check for null first.
        return new LatLng(Double.parseDouble(store.getLocation().getLat()),
                Double.parseDouble(store.getLocation().getLon()));
    }

    public ArrayList<LatLng> getTreeNearestStores(LatLng myPosition) {
        ArrayList<LatLng> latLngShownStores = new ArrayList<>();

        // calculate distance from my position to all the stores
        for (Store store : mStores) {
            if (store.getLocation().getLat() != null && store.getLocation().getLon() != null) {
                store.setDistance(calculateDistance(getLatLngFromStore(store), myPosition));
            } else {
                // if there are no coordinates in the store, set max distance so that
                // the stores without coordinates end up at the end of the sorting
                store.setDistance(Float.MAX_VALUE);
            }
        }
        // Reorders the shared list in place. The loop below relies on this order putting stores
        // with coordinates, nearest first, ahead of those given Float.MAX_VALUE. Afterwards, later
        // readers of mStores no longer see the alphabetical order.
        Collections.sort(mStores);

        // filter only first 3 pins from all stores based on the closest distance
        int totalStores = (mStores.size() <= NUMBER_OF_SHOWN_NEAREST_STORES) ? mStores.size() :
                NUMBER_OF_SHOWN_NEAREST_STORES;

        // totalStores is min(size, 3): with 7 stores the loop visits indices 0 to 2, and with 2
        // stores only 0 and 1.
        for (int i = 0; i < totalStores; i++) {
            Store nearestStore = mStores.get(i);
            // remaining stores have no coordinates
            if (nearestStore.getLocation().getLat() == null || nearestStore.getLocation().getLon() == null) {
                // Given the distance order, every store after this one also lacks coordinates, so
                // fewer than three points may be returned.
                break;
            }
            latLngShownStores.add(getLatLngFromStore(nearestStore));
        }

        return latLngShownStores;
    }

    private float calculateDistance(LatLng latLngA, LatLng latLngB) {
        Location loc1 = new Location("");
        loc1.setLatitude(latLngA.latitude);
        loc1.setLongitude(latLngA.longitude);
        Location loc2 = new Location("");
        loc2.setLatitude(latLngB.latitude);
        loc2.setLongitude(latLngB.longitude);
        // distanceTo gives the approximate distance in meters on the WGS84 ellipsoid, computed
        // from the coordinates set above.
        float distanceInMeters = loc1.distanceTo(loc2);

        return distanceInMeters;
    }
}
