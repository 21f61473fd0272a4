/*
 * Drives a store-picker screen for an optional product: it loads stores, filters or sorts them,
 * tracks one selected store and places single-item reservations. onCreate reads the product and
 * flag from the arguments and the saved store id from shared prefs. On first bind, a present
 * product triggers a per-product store-orders request before the full store list, because
 * loadStores reads that result to pick and order stores. Each successful load resolves the
 * selected id against the new list and pushes it to the view. The pay button leads to a last-item
 * dialog, a reservation dialog or finishing the screen.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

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
import sk.renrilin.ewsmartapp.rest.model.Availability;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.StoreOrderInfo;
import sk.renrilin.ewsmartapp.rest.model.StoreOrdersLists;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewGuestRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.StoreOrdersRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Stores;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IStoreListView;

import timber.log.Timber;

public class StoreListViewModel extends AbstractViewModel<IStoreListView> {

    private static final String EXTRA_PRODUCT = "extra_product";
    private static final String EXTRA_SHOW_NAY_GO_ONLY = "extra_show_nay_go_only";

    /**
     * Product the screen is for; null when the arguments carry none, in which case store-orders
     * are skipped and reservations are not placed.
     */
    private ProductDetail mProductDetail;
    private boolean mShowNayGoStoresOnly;
    /**
     * Chosen store id as a string; it is resolved against mStores on each use, so a store missing
     * from the current list reads as no selection.
     */
    private String mSelectedStoreId;

    /**
     * Stores shown in the view: either those matched to store-orders, in store-order sequence, or
     * the whole response sorted; a non-empty list lets onBindView skip reloading.
     */
    private ArrayList<Store> mStores = new ArrayList<>();
    /**
     * Last successful store-orders response; while non-null, loadStores filters stores by it
     * instead of sorting them.
     */
    private StoreOrdersLists mStoreOrdersList;
    /**
     * Store-orders from the four groups of mStoreOrdersList flattened in priority order; rebuilt
     * on every successful store load.
     */
    private List<StoreOrderInfo> mStoreOrders = new ArrayList<>();


    /**
     * Creates bundle with arguments for {@link StoreListViewModel}.
     * @param productDetail Product detail. Can be null.
     * @param showNayGoStoresOnly Flag stored in the arguments.
     * @return Arguments with entered data or with only showNayGoStoresOnly attribute if productDetail is null.
     */
    public static Bundle createBundle(ProductDetail productDetail, boolean showNayGoStoresOnly) {
        Bundle bundle = new Bundle();
        if (productDetail != null) {
            // The product is stored only when present, so parseBundle finds no key and leaves
            // mProductDetail null.
            bundle.putSerializable(EXTRA_PRODUCT, productDetail);
        }
        bundle.putBoolean(EXTRA_SHOW_NAY_GO_ONLY, showNayGoStoresOnly);
        return bundle;
    }

    /**
     * Evaluates if store is enabled for making reservations or it is disabled.
     * @param productDetail Product detail.
     * @param store Store.
     * @return True if store is enabled for reservations.
     */
    public static boolean isStoreEnabled(ProductDetail productDetail, Store store) {
        // zero initialization
        boolean availableMobileShopping = false;
        // not exposed and zero count if no info about store or product is available
        boolean isExposed = false;
        int count = 0;
        if (productDetail != null && productDetail.getAvailability() != null && store != null) {
            // gets count for evaluate reservation enabling
            Availability availability = Util.getStoreAvailability(productDetail.getAvailability(), store.getId());
            // The mobile-shopping flag is read whenever product availability exists, even when the
            // store has no availability entry.
            availableMobileShopping = store.isWarehouseMobileShopping();

            if (availability != null) {
                count = availability.getCount();
                isExposed = availability.isExposed();
            }
        }
        // Rules apply in order: count 0 is disabled; exposed mobile-shopping stores are disabled;
        // a single unexposed item in a mobile-shopping store is disabled; remaining exposed stores
        // (by now non-mobile) and negative counts are enabled only without mobile shopping;
        // anything else is enabled. E.g. count 3, unexposed, mobile gives true; count -1 with
        // mobile gives false; count 1, exposed, non-mobile gives true.
        if (count == 0) {
            return false;
        } else if (isExposed && availableMobileShopping) {
            return false;
        } else if (count == 1 && !isExposed && availableMobileShopping) {
            return false;
        } else if (isExposed || count < 0) {
            return !availableMobileShopping;
        } else {
            return true;
        }
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
        // loads selected store from shared prefs
        mSelectedStoreId = ServiceLocator.get(SharedPrefsService.class).getProductSelectedStoreId();
    }

    @Override
    public void onBindView(IStoreListView view) {
        super.onBindView(view);
        // if stores are cached, then display them
        if (!mStores.isEmpty()) {
            view.setStoreItems(mStores);
        } else {
            // else request data
            view.showProgress();
            getStoresOrders();
        }
        // Re-sends the remembered store to the view after rebinding; on the first bind mStores is
        // still empty, so the lookup yields null and loadStores applies the selection once data
        // arrives.
        if (getSelectedStore() != null) {
            setSelectedStore(getSelectedStore());
        }
    }

    private void parseBundle(Bundle bundle) {
        if (bundle != null) {
            // Reset first so arguments without a product clear an earlier one; a null bundle
            // leaves every field untouched.
            mProductDetail = null;
            if (bundle.containsKey(EXTRA_PRODUCT)) {
                mProductDetail = (ProductDetail) bundle.getSerializable(EXTRA_PRODUCT);
            }
            mShowNayGoStoresOnly = bundle.getBoolean(EXTRA_SHOW_NAY_GO_ONLY, false);
        }
    }

    private void loadStores() {
        // Offline exits early with an error that offers no retry; a swipe to refresh calls this
        // method again.
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().dismissProgress();
            getViewOptional().dismissRefreshing();
            getViewOptional().showError(R.string.loading_error_connection);
            return;
        }
        ServiceLocator.get(RestServiceProvider.class).provide().requestStores().enqueue(new Callback<Stores>() {
            @Override
            public void onResponse(Call<Stores> call, Response<Stores> response) {
                getViewOptional().dismissProgress();
                getViewOptional().dismissRefreshing();
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<Store> startStores = (ArrayList<Store>) response.body().getStores();
                    // Every returned store is persisted for pairing before filtering, so the saved
                    // set is the full response, not the displayed subset.
                    saveStoresForPairing(startStores);
                    mStores.clear();
                    mStoreOrders.clear();

                    // The resulting order follows the store-order groups: Scan-Pay-and-Go with
                    // stock, then without stock, then normal with stock, then without.
                    if (mStoreOrdersList != null) {
                        // filter stores based on store-orders
                        mStoreOrders.addAll(mStoreOrdersList.getScanPayAndGoWithStock());
                        mStoreOrders.addAll(mStoreOrdersList.getScanPayAndGoWithoutStock());
                        mStoreOrders.addAll(mStoreOrdersList.getNormalWithStock());
                        mStoreOrders.addAll(mStoreOrdersList.getNormalWithoutStock());

                        // get full stores info based on store-orders
                        for (StoreOrderInfo storeOrder : mStoreOrders) {
                            for (Store store : startStores) {
                                if (store.getId() == storeOrder.getStoreId()) {
                                    mStores.add(store);
                                    break;
                                }
                            }
                        }
                    } else {
                        mStores = startStores;

                        // The distance sort ignores enablement; e.g. a disabled store 1 km away
                        // comes before an enabled one 5 km away.
                        LatLng currentLocation = getViewOptional().getCurrentLocation();
                        if (currentLocation != null) {
                            Collections.sort(mStores, (firstStore, secondStore) -> {
                                double firstStoreDistance = Util.calculateDistance(currentLocation, firstStore.getLocation());
                                double secondStoreDistance = Util.calculateDistance(currentLocation, secondStore.getLocation());
                                return Double.compare(firstStoreDistance, secondStoreDistance);
                            });
                        } else {
                            // sort stores based on enabled stores and name
                            Collections.sort(mStores, (firstStore, secondStore) -> {
                                boolean firstEnabled = isStoreEnabled(mProductDetail, firstStore);
                                boolean secondEnabled = isStoreEnabled(mProductDetail, secondStore);
                                if (firstEnabled && !secondEnabled) {
                                    return -1;
                                } else if (!firstEnabled && secondEnabled) {
                                    return 1;
                                } else {
                                    // Ties on enablement fall back to a US-locale collator, so
                                    // names compare by that locale's collation rules rather than
                                    // by raw character codes.
                                    return Collator.getInstance(Locale.US).compare(firstStore.getName(), secondStore.getName());
                                }
                            });
                        }
                    }
                    getViewOptional().setStoreItems(mStores);
                    // Reapplies the saved id to the new list; when the lookup yields no store the
                    // view gets null and the id is replaced by an empty string.
                    setSelectedStore(getSelectedStore());

                } else {
                    // A non-success status or empty body offers a retry that reruns only
                    // loadStores, keeping whatever store-orders were already fetched.
                    getViewOptional().showError(R.string.map_store_obtain_error, () -> loadStores());
                }
            }

            @Override
            public void onFailure(Call<Stores> call, Throwable t) {
                Timber.e("Stores request fail! " + t);
                getViewOptional().dismissProgress();
                getViewOptional().dismissRefreshing();
                getViewOptional().showError(R.string.map_store_obtain_error, () -> loadStores());
            }
        });
    }

    private void getStoresOrders() {
        // Without a product there is nothing to look up per store, so the plain store list is
        // loaded directly.
        if (mProductDetail == null) {
            loadStores();
            return;
        }
        // Location is optional; both coordinates are sent as null when it is unknown.
        LatLng currentLocation = getViewOptional().getCurrentLocation();
        ServiceLocator.get(RestServiceProvider.class).provide().requestStoreOrders(StoreOrdersRequest.fromProductDetail(mProductDetail.getSapId(),
                currentLocation != null ? currentLocation.latitude : null, currentLocation != null ? currentLocation.longitude : null))
                .enqueue(new Callback<StoreOrdersLists>() {
                    @Override
                    public void onResponse(Call<StoreOrdersLists> call, Response<StoreOrdersLists> response) {
                        // A failed or empty store-orders response keeps the earlier
                        // mStoreOrdersList; loadStores runs in every case so the list still fills.
                        if (response.isSuccessful() && response.body() != null) {
                            mStoreOrdersList = response.body();
                        }
                        loadStores();
                    }

                    @Override
                    public void onFailure(Call<StoreOrdersLists> call, Throwable t) {
                        Timber.e(t);
                        loadStores();
                    }
                });
    }

    private void saveStoresForPairing(ArrayList<Store> stores) {
        // save data in shared prefs and also in DB
        HashMap<String, String> storesHash = new HashMap<>();
        StoreDao storeDao = ServiceLocator.get(DatabaseService.class).getStoreDao();

        // Each store id, as a string, maps to its name; a repeated id keeps the last name.
        for (Store store : stores) {
            storeDao.createOrUpdate(store);
            storesHash.put(String.valueOf(store.getId()), store.getName());
        }
        ServiceLocator.get(SharedPrefsService.class).setStoresPairingHash(storesHash);
    }

    /**
     * Does nothing unless a store is selected and a product is present; credentials are passed as
     * null.
     */
    public void makeReservation() {
        if (getSelectedStore() != null && mProductDetail != null) {
            makeReservation(mProductDetail, getSelectedStore(), null);
        }
    }

    public void makeReservation(GuestFormCredentials credentials) {
        if (getSelectedStore() != null && mProductDetail != null) {
            makeReservation(mProductDetail, getSelectedStore(), credentials);
        }
    }

    /**
     * Always orders one unit of the product at the given store; the guest path sends the guest
     * credentials, the signed-in path adds the user's id, a per-attempt token and the credentials.
     */
    private void makeReservation(ProductDetail productDetail, Store store, GuestFormCredentials credentials) {
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().showError(R.string.loading_error_connection);
            return;
        }
        getViewOptional().showProgress();
        Call<OrderDetail> call;
        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
            call = ServiceLocator.get(RestServiceProvider.class).provide().requestGuestOrderCreate(OrderNewGuestRequest.fromCartItemList(credentials,
                    String.valueOf(store.getId()),
                    1,
                    Collections.singletonList(new CartItem(productDetail.getSapId(), 1))));
        } else {
            // The token is generated on each call, so a retry from an error dialog sends a new
            // one.
            String uid = new AuthToken().generate().toString();
            call = ServiceLocator.get(RestServiceProvider.class).provide().requestOrderCreate(OrderNewRequest.fromCartItemList(uid,
                    ServiceLocator.get(SharedPrefsService.class).getUserDrsId(),
                    String.valueOf(store.getId()),
                    credentials,
                    1,
                    Collections.singletonList(new CartItem(productDetail.getSapId(), 1))));
        }

        call.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // Runs for every HTTP response, error statuses included; the guest token is stored
                // afterwards only from a successful body that carries one.
                onReservationSuccess(productDetail, store, credentials, response);
                if (response.isSuccessful() && response.body() != null && response.body().getGuestUserToken() != null) {
                    ServiceLocator.get(SharedPrefsService.class).setGuestToken(response.body().getGuestUserToken());
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                onReservationFailure(productDetail, store, credentials);
            }
        });
    }

    private void onReservationSuccess(ProductDetail productDetail, Store store, GuestFormCredentials credentials, Response response) {
        // On success progress is left to the confirmation flow; only the error branch dismisses it
        // here.
        if (response.isSuccessful()) {
            getViewOptional().showReservationConfirmation();
            ServiceLocator.get(AnalyticsService.class).shopping("shopping_reservation", productDetail.getName());
        } else {
            getViewOptional().dismissProgress();
            // The server's status message is preferred; a missing or empty one falls back to the
            // generic reservation error. Retry reuses the same product, store and credentials.
            if (response.message() != null && !response.message().isEmpty()) {
                getViewOptional().showError(response.message(), () -> {
                    makeReservation(productDetail, store, credentials);
                });
            } else {
                getViewOptional().showError(R.string.reservation_make_error, () -> {
                    makeReservation(productDetail, store, credentials);
                });
            }
        }
    }

    private void onReservationFailure(ProductDetail productDetail, Store store, GuestFormCredentials credentials) {
        // A network-level failure always shows the generic reservation error with the same retry.
        getViewOptional().dismissProgress();
        getViewOptional().showError(R.string.reservation_make_error, () -> {
            makeReservation(productDetail, store, credentials);
        });
    }

    public ProductDetail getProductDetail() {
        return mProductDetail;
    }

    private Store getSelectedStore() {
        // Looked up in mStores on every call, so it returns null before stores load or when the id
        // is not in the list.
        return mSelectedStoreId != null ? Util.getStoreById(mStores, mSelectedStoreId) : null;
    }

    public void setSelectedStore(Store selectedStore) {
        // A null selection stores an empty id rather than null, and the view also learns whether
        // the store allows reservations via isStoreEnabled.
        String newSelectedStoreId = selectedStore != null ? String.valueOf(selectedStore.getId()) : "";
        this.mSelectedStoreId = newSelectedStoreId;
        getViewOptional().showSelectedStore(selectedStore, isStoreEnabled(mProductDetail, selectedStore));
    }

    public void onSwipeToRefresh() {
        // Refresh reloads only the store list and reuses the existing store-orders result instead
        // of refetching it.
        loadStores();
    }

    public void onPayButtonClick(boolean shouldCheckLastItem) {
        // First branch: when asked to check and the selected store's availability entry for the
        // product is exposed, the last-item dialog is shown. Second: a non-mobile-shopping store
        // for a signed-in, non-guest loyalty user opens the reservation dialog. Otherwise the
        // screen finishes with its result.
        if (shouldCheckLastItem && mProductDetail != null && mProductDetail.getAvailability() != null && getSelectedStore() != null
                && Util.getStoreAvailability(mProductDetail.getAvailability(), getSelectedStore().getId()) != null
                && Util.getStoreAvailability(mProductDetail.getAvailability(), getSelectedStore().getId()).isExposed()) {
            getViewOptional().showLastItemDialog();
        } else if (mProductDetail != null && getSelectedStore() != null
                && !getSelectedStore().isWarehouseMobileShopping() && !ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()
                && ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
            getViewOptional().showReservationDialog();
        } else {
            getViewOptional().finishWithResult();
        }
    }

}
