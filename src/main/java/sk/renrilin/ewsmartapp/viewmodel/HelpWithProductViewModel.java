package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.adapter.SelectOrderedProductAdapter;
import sk.renrilin.ewsmartapp.database.dao.StoreDao;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.OrderedProduct;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Stores;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.Orders;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IHelpWithProductView;

import timber.log.Timber;

/**
 * ViewModel used to obtain orders of the user and list products from them.
 */
public class HelpWithProductViewModel extends AbstractViewModel<IHelpWithProductView> {

    /**
     * Stays true while an order page request is running. During that time couldLoadProducts
     * returns false, so scrolling does not request another page.
     */
    private boolean loadingInProgress = false;
    // First element of query - could be changed according to scroll.
    private static final int QUERY_FROM_FIRST  = 0;
    // Count of elements loaded at once.
    private static final int QUERY_LIMIT  = 10;
    // Count of elements in case of Zero Orders.
    private static final int ZERO_COUNT  = 0;

    // Id of the user.
    private String drsId;
    // Array list with all Ordered products obtained.
    public ArrayList<SelectOrderedProductAdapter.DataWrapper> orderedProductsList;
    // Count of already loaded Orders.
    public int ordersCount = 0;
    // Count of total available Orders.
    public int totalOrdersCount = 0;

    /**
     * Method used to create the view model and additional actions.
     *
     * @param args       - arguments of the ViewModel.
     * @param savedState - state of the ViewModel.
     */
    @Override
    public void onCreate(Bundle args, Bundle savedState) {
        // orderedProductsList is still null here and stays null until the first successful order
        // response.
        super.onCreate(args, savedState);
        // Check Store storage and either download or save option to SharedPrefs.
        checkStoreStorage();
        // Get User Id for DRS.
        drsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();
        // Init of ordered products recyclerView.
        getViewOptional().initRecyclerView(orderedProductsList);
    }

    /**
     * Check if there are stores stored in SharedPrefs or not.
     */
    private void checkStoreStorage() {
        // Check for connection to be able to download stores.
        if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            // Stores are downloaded only when a connection exists and the saved pairing map is
            // missing or empty. Otherwise the saved map is kept.
            HashMap<String, String> storesPairingHash = ServiceLocator.get(SharedPrefsService.class).getStoresPairingHash();
            if (storesPairingHash == null || storesPairingHash.size() == 0) {
                getStores();
            }
        }
    }

    /**
     * Method with request that obtain all stores for this user and store to DB.
     */
    public void getStores() {

        // Get service for specified session.
        ServiceLocator.get(RestServiceProvider.class).provide().requestStores().enqueue(new Callback<Stores>() {
            @Override
            public void onResponse(Call<Stores> call, Response<Stores> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<Store> stores = (ArrayList<Store>) response.body().getStores();
                    // A missing or empty store list saves nothing, so the pairing map stays empty
                    // and the download repeats on the next onCreate.
                    if (stores != null && stores.size() > 0) {
                        saveStoresForPairing(stores);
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
     * Saves stores to DB and stores pairing of store ids and names to SharedPrefs.
     *
     * @param stores - Loaded list of stores.
     */
    private void saveStoresForPairing(ArrayList<Store> stores) {

        // Keys are store ids as strings, for example id 7 becomes "7". If an id repeats, the last
        // name wins.
        HashMap<String, String> storesPairingHash = new HashMap<>();

        // Save data for spinner and DB for products.
        StoreDao storeDao = ServiceLocator.get(DatabaseService.class).getStoreDao();
        for (Store s : stores) {
            storeDao.createOrUpdate(s);
            storesPairingHash.put(String.valueOf(s.getId()), s.getName());
        }
        ServiceLocator.get(SharedPrefsService.class).setStoresPairingHash(storesPairingHash);

        // List of stores refresh.
        getViewOptional().setStoresToSpinner();
    }

    /**
     * Method for first products list loading from initial Data Structure.
     */
    public void loadOrders() {

        // Resetting the counters and the list makes the response handler build a new list instead
        // of appending to the previous one.
        ordersCount = ZERO_COUNT;
        totalOrdersCount = ZERO_COUNT;
        orderedProductsList = null;
        SelectOrderedProductAdapter.clearOrderedProducts();

        loadOrders(QUERY_FROM_FIRST);
    }

    /**
     * Method for loading more ordered products from API into ordered products list.
     *
     * @param offset - offset for which the load of elements must begin.
     */
    public void loadOrders(final int offset) {

        loadingInProgress = true;

        // Show loading status to user.
        getViewOptional().showProductsLoading();

        // Get User Id for DRS.
        drsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();

        // Get service for order specified session.
        ServiceLocator.get(RestServiceProvider.class).provide().requestOrderList(drsId, offset, QUERY_LIMIT, new AuthToken().generate()).enqueue(new Callback<Orders>() {
            @Override
            public void onResponse(Call<Orders> call, Response<Orders> response) {
                // Loading taking to be in progress false.
                loadingInProgress = false;
                // Hide loading status to user.
                getViewOptional().hideProductsLoading();
                // Processing RestResponse.
                processOrdersResponse(response);
            }

            @Override
            public void onFailure(Call<Orders> call, Throwable t) {
                loadingInProgress = false;
                // Hide loading status to user.
                getViewOptional().hideProductsLoading();
                Timber.e("Problem with obtain of order list for offset-" + offset + " limit-10", t);
                // Showing info to user that some error occurs during getOrders.
                getViewOptional().showErrorWithProductsLoading();
            }
        });
    }

    /**
     * Method that process the order response.
     *
     * @param response - received response loaded from the API.
     */
    private void processOrdersResponse(Response<Orders> response) {

        // Processing received response.
        if (RestServiceProvider.isTokenExpired(response.code())) { // Logout in case of expired token.
            // Generate Event to expire user token.
            EventBus.getDefault().post(new RestTokenExpired());
        } else { // Standard status regime
            if (response.isSuccessful()) {

                // Get OrderDetail list from received orders.
                ArrayList<OrderDetail> orders = (ArrayList<OrderDetail>) response.body().getOrders();
                // Counts every order received, including those filtered out below, so it can be
                // compared with totalOrdersCount. For example, pages of 10 and 4 orders give 14.
                ordersCount += orders != null ? orders.size() : ZERO_COUNT;
                totalOrdersCount = response.body().getTotalCount();
                // Create new temporary list of Ordered Products.
                ArrayList<OrderedProduct> tempOrderedProductList = new ArrayList<>();

                if (orders != null) {
                    for (OrderDetail order : orders) {
                        // Only orders with state value 32 or 10 add products. Other orders are
                        // counted but contribute no rows.
                        if ((order.getStateValue() == 32) || (order.getStateValue() == 10)) {
                            for (OrderProduct product : order.getProducts()) {
                                tempOrderedProductList.add(new OrderedProduct(
                                        order.getNumber(),
                                        order.getInvoiceId(),
                                        order.getDateObject(),
                                        order.getAmount(),
                                        order.getCurrency(),
                                        order.getStateDescription(),
                                        order.getStateValue(),
                                        product));
                            }
                        }
                    }

                    // A null list means this is the first page, so a new list is created; later
                    // pages append to it. A first page with no matching orders still creates an
                    // empty list, which allows couldLoadProducts to return true.
                    if (orderedProductsList == null) {
                        // Create new products list.
                        orderedProductsList = new ArrayList<>();
                        orderedProductsList.addAll(SelectOrderedProductAdapter.createDataWrapper(tempOrderedProductList));
                        // Method do refresh on recyclerView.
                        getViewOptional().refreshData(orderedProductsList);
                    } else {
                        // Save data to products list.
                        orderedProductsList.addAll(SelectOrderedProductAdapter.createDataWrapper(tempOrderedProductList));
                        // Method do refresh on recyclerView.
                        getViewOptional().refreshData(orderedProductsList);
                    }
                }
            } else { // Response code was not successful
                // An unsuccessful later page keeps the rows already shown without an error. Only a
                // failed first page shows the error.
                if (orderedProductsList == null) {
                    getViewOptional().showErrorWithProductsLoading();
                }
            }
        }
    }

    /**
     * Method return true/false according to current Product number instances.
     *
     * @param visibleItems - count of items that are currently visible in recyclerView of products.
     * @param visiblesVoid - count of visible "Void" rows in recyclerView.
     * @return - true/false according to current order number instances.
     */
    public boolean couldLoadProducts(int visibleItems, int visiblesVoid) {
        // More orders load only when a list exists, no request is running and the remaining rows
        // do not exceed the void rows. For example, 20 rows with 18 visible and 2 void gives 20 -
        // 18 = 2 <= 2, so loading is allowed.
        return orderedProductsList != null && !loadingInProgress && orderedProductsList.size() - visibleItems <= visiblesVoid;
    }
}
