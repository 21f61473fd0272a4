/*
 * Builds the order list a view shows: pages of ten orders fetched over REST in one of three modes
 * (plain, filter or search), every stored order from the database when offline, or five mock
 * orders for users without loyalty. Each REST page goes through processOrdersResponse, which
 * starts a new list with setDataToList or extends it with addDataToList; both wrap orders for the
 * adapter and collect "number - product" search suggestions. Header rows sit in the same list and
 * are counted in mAdapterHeaderCount, so a paging offset in adapter rows can be turned back into a
 * server offset. mLoadingInProgress keeps page loads from overlapping, and mListSourceType picks
 * both the request and the headers.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.OrderListAdapter;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.Orders;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.rest.model.body.FilterObject;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IOrderListView;

import timber.log.Timber;

public class OrderListViewModel extends AbstractViewModel<IOrderListView> {
    private static final int ONE_ITEM_SIZE = 1;
    private static final int QUERY_FROM_FIRST = 0;
    private static final int QUERY_LIMIT = 10;
    /**
     * Passed to String.split in getOrderByNumber to cut a suggestion such as "1234 - Milk" back to
     * its order number.
     */
    private static final String SPLIT_REGEX = "-";

    /**
     * Adapter rows, header rows mixed with order rows; null means no list is built yet, which
     * loadData and both response handlers use to tell a first load from a next page.
     */
    private ArrayList<OrderListAdapter.DataWrapper> mOrderList;
    /**
     * Header rows in mOrderList; loadData subtracts this from the adapter offset so the server is
     * asked for the right order index.
     */
    private int mAdapterHeaderCount;
    /**
     * Set while a request is in flight and cleared on every response path, so couldLoadOrders does
     * not start a second load.
     */
    private boolean mLoadingInProgress = false;
    private FilterObject mFilterObject;
    private ListSourceType mListSourceType = ListSourceType.PLAIN;
    private ArrayList<String> mSuggestions;
    private String mSearchQuery = "";
    /**
     * User id sent with every request, read once in onCreate; when null, loadData shows an error
     * and sends nothing.
     */
    private String mDrsId;

    public OrderListViewModel() {
    }

    @Override
    public void onCreate(Bundle args, Bundle state) {
        super.onCreate(args, state);
        mDrsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();
    }

    /**
     * A cached non-empty list is handed back with no request; with no connection, every order
     * stored in the database is shown; otherwise a fresh load starts.
     */
    @Override
    public void onBindView(IOrderListView view) {
        super.onBindView(view);
        if (ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
            if (mOrderList != null && !mOrderList.isEmpty()) {
                view.setOrderList(mOrderList, mSuggestions);
            } else if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
                DatabaseService ds = ServiceLocator.get(DatabaseService.class);
                ArrayList<OrderDetail> details = (ArrayList<OrderDetail>) ds.getOrderDetailDao().queryForAll();
                setDataToList(details);
            } else {
                loadData();
            }
        } else {
            showDummyMockOrders();
            view.showLoyaltyOverlay();
        }
    }

    /**
     * These placeholder rows never enter mOrderList, so paging and getOrderByNumber ignore them.
     */
    private void showDummyMockOrders() {
        ArrayList<OrderListAdapter.DataWrapper> mockList = new ArrayList<>();
        mockList.add(OrderListAdapter.createDataWrapper(new OrderDetail().getMock()));
        mockList.add(OrderListAdapter.createDataWrapper(new OrderDetail().getMock()));
        mockList.add(OrderListAdapter.createDataWrapper(new OrderDetail().getMock()));
        mockList.add(OrderListAdapter.createDataWrapper(new OrderDetail().getMock()));
        mockList.add(OrderListAdapter.createDataWrapper(new OrderDetail().getMock()));
        getViewOptional().setOrderList(mockList, null);
    }

    /**
     * One suggestion per product, e.g. order 1234 with products Milk and Bread gives "1234 - Milk"
     * and "1234 - Bread"; an order without detail or products gives none.
     */
    private List<String> getSearchSuggestions(OrderListAdapter.DataWrapper order) {
        List<String> suggestions = new ArrayList<>();
        if (order.getOrderDetail() != null) {
            ArrayList<OrderProduct> products = order.getOrderDetail().getProducts();
            if (products != null && products.size() > 0) {
                for (OrderProduct op : products) {
                    suggestions.add(order.getOrderDetail().getNumber() + " - " + op.getName());
                }
            }
        }
        return suggestions;
    }

    /**
     * Maps a chosen suggestion back to its order: the text before the first "-" is trimmed and
     * compared with each order number, returning the first match, or null when nothing matches or
     * no list is loaded.
     */
    public OrderDetail getOrderByNumber(String orderNumber) {
        String orderNumberPart = orderNumber.split(SPLIT_REGEX)[0].trim();
        if (mOrderList != null) {
            for (OrderListAdapter.DataWrapper order : mOrderList) {
                if (order.getOrderDetail() != null && orderNumberPart.equals(order.getOrderDetail().getNumber())) {
                    return order.getOrderDetail();
                }
            }
        }
        return null;
    }

    /**
     * Never pages in search mode, which loads in one request; otherwise true when a list exists,
     * no load runs and at most visibleThreshold rows lie past pastVisibleItems, e.g. 12 rows, 8
     * past and threshold 5 leaves 4, so loading starts.
     */
    public boolean couldLoadOrders(int pastVisibleItems, int visibleThreshold) {
        if (ListSourceType.SEARCH == mListSourceType) {
            return false;
        } else {
            return mOrderList != null && !mLoadingInProgress && mOrderList.size() - pastVisibleItems <= visibleThreshold;
        }
    }

    /**
     * Clearing the list and header count makes the next response build a new list with headers
     * instead of appending.
     */
    public void loadData() {
        mAdapterHeaderCount = 0;
        mOrderList = null;
        mSuggestions = null;
        loadData(QUERY_FROM_FIRST);
    }

    /**
     * queryOffset counts adapter rows, headers included; subtracting mAdapterHeaderCount gives the
     * server offset, e.g. 12 rows with 2 headers gives 10. Search mode ignores the offset.
     */
    public void loadData(int queryOffset) {
        if (mDrsId != null) {
            mLoadingInProgress = true;
            // Full progress on a first load, a refresh indicator when a list is already shown.
            if (mOrderList == null) {
                getViewOptional().showProgress();
            } else {
                getViewOptional().showRefreshing();
            }

            switch (mListSourceType) {
                case PLAIN:
                    loadOrders(queryOffset - mAdapterHeaderCount);
                    break;
                case FILTER:
                    loadOrdersWithFilter(queryOffset - mAdapterHeaderCount);
                    break;
                case SEARCH:
                    loadOrderWithProduct();
                    break;
            }
        } else {
            getViewOptional().showError(R.string.order_list_obtain_error);
        }
    }

    private void loadOrders(final int queryOffset) {
        mListSourceType = ListSourceType.PLAIN;
        // A new auth token is generated for each plain request.
        ServiceLocator.get(RestServiceProvider.class).provide()
                .requestOrderList(mDrsId, queryOffset, QUERY_LIMIT, new AuthToken().generate())
                .enqueue(new Callback<Orders>() {
                    @Override
                    public void onResponse(Call<Orders> call, Response<Orders> response) {
                        processOrdersResponse(response);
                    }

                    @Override
                    public void onFailure(Call<Orders> call, Throwable t) {
                        Timber.e("Problem with obtain of order list for offset-" + queryOffset
                                + " limit-" + QUERY_LIMIT, t);
                        processOrdersError();
                    }
                });
    }

    private void loadOrdersWithFilter(final int queryOffset) {
        mListSourceType = ListSourceType.FILTER;
        // Unlike the other requests, the filter request uses the token set on mFilterObject in
        // setFilterObject.
        ServiceLocator.get(RestServiceProvider.class).provide()
                .requestOrdersByFilter(mDrsId, queryOffset, QUERY_LIMIT, mFilterObject)
                .enqueue(new Callback<Orders>() {
                    @Override
                    public void onResponse(Call<Orders> call, Response<Orders> response) {
                        processOrdersResponse(response);
                    }

                    @Override
                    public void onFailure(Call<Orders> call, Throwable t) {
                        Timber.e("Problem with obtain of order list for offset-" + queryOffset
                                + " limit-" + QUERY_LIMIT, t);
                        processOrdersError();
                    }
                });
    }

    private void loadOrderWithProduct() {
        mListSourceType = ListSourceType.SEARCH;
        ServiceLocator.get(RestServiceProvider.class).provide()
                .requestOrderSearch(mDrsId, mSearchQuery, new AuthToken().generate())
                .enqueue(new Callback<Orders>() {
                    @Override
                    public void onResponse(Call<Orders> call, Response<Orders> response) {
                        processOrdersResponse(response);
                    }

                    @Override
                    public void onFailure(Call<Orders> call, Throwable t) {
                        Timber.e("Problem with obtain of order list for item-"
                                + mSearchQuery + " " + t);
                        processOrdersError();
                    }
                });
    }

    private void processOrdersResponse(Response<Orders> response) {
        dismissAnyProgress();

        // An expired token only posts the event. The list is left as it is.
        if (RestServiceProvider.isTokenExpired(response.code())) {
            EventBus.getDefault().post(new RestTokenExpired());
            mLoadingInProgress = false;
            return;
        }

        // A body with orders builds the list on the first page and appends on later pages.
        if (response.isSuccessful()) {
            ArrayList<OrderDetail> orders = (ArrayList<OrderDetail>) response.body().getOrders();
            if (orders != null) {
                if (mOrderList == null) {
                    setDataToList(orders);
                } else {
                    addDataToList(orders);
                }
            }
        } else if (mOrderList == null) {
            getViewOptional().showError(R.string.order_list_obtain_error, this::loadData);
        }
        mLoadingInProgress = false;
    }

    /**
     * A network failure shows a full-screen error with retry when no list is shown, otherwise a
     * dialog over the current list.
     */
    private void processOrdersError() {
        dismissAnyProgress();
        if (mOrderList == null) {
            getViewOptional().showError(R.string.order_list_search_error, this::loadData);
        } else {
            getViewOptional().showErrorDialog(R.string.order_list_search_error);
        }
        mLoadingInProgress = false;
    }

    public FilterObject getFilterObject() {
        return mFilterObject;
    }

    /**
     * Only switches mode and stores the filter; no request is sent, so loadData must follow. A
     * non-null filter gets its auth token here.
     */
    public void setFilterObject(FilterObject filterObject) {
        if (filterObject == null) {
            mListSourceType = ListSourceType.PLAIN;
        } else {
            mListSourceType = ListSourceType.FILTER;
            filterObject.setAuthToken();
        }

        this.mFilterObject = filterObject;
    }

    /**
     * isEmpty is called on query, so it must not be null; an empty query switches back to plain
     * mode.
     */
    public void setSearchQuery(String query) {
        if (query.isEmpty()) {
            mListSourceType = ListSourceType.PLAIN;
        } else {
            mListSourceType = ListSourceType.SEARCH;
        }
        this.mSearchQuery = query;
    }

    /**
     * Only clearing the query reloads here, and only for loyalty users; a new non-empty query just
     * switches to search mode.
     */
    public void searchQueryChanged(String query) {
        if (!query.equals(mSearchQuery)) {
            setSearchQuery(query);
            if (mSearchQuery.isEmpty()) {
                if (ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
                    loadData();
                }
            }
        }
    }

    /**
     * attachHeaderSection runs first and removes ready-to-pick-up orders from orders, adding their
     * rows and suggestions itself, so the loop adds only the rest, after the headers.
     */
    private void setDataToList(ArrayList<OrderDetail> orders) {
        mOrderList = new ArrayList<>();
        mSuggestions = new ArrayList<>();

        attachHeaderSection(orders, false);

        for (OrderDetail item : orders) {
            OrderListAdapter.DataWrapper order = OrderListAdapter.createDataWrapper(item);
            mOrderList.add(order);
            mSuggestions.addAll(getSearchSuggestions(order));
        }
        getViewOptional().setOrderList(mOrderList, mSuggestions);
    }

    /**
     * Throws unless setDataToList has built the list first.
     */
    private void addDataToList(ArrayList<OrderDetail> orders) {
        if (mOrderList == null || mSuggestions == null) {
            throw new NullPointerException("Order list or suggestions must be initialized " +
                    "before adding items to it");
        }

        // Headers are revisited only in plain mode while completed is false, i.e. every order so
        // far was ready to pick up and no "others" header exists yet.
        if (ListSourceType.PLAIN == mListSourceType && !mListSourceType.isCompleted()) {
            attachHeaderSection(orders, true);
        }

        for (OrderDetail item : orders) {
            OrderListAdapter.DataWrapper order = OrderListAdapter.createDataWrapper(item);
            mOrderList.add(order);
            mSuggestions.addAll(getSearchSuggestions(order));
        }

        // Rows were appended to the list already passed to setOrderList, so only a notify is sent.
        getViewOptional().notifyAdapter();
    }

    @SuppressWarnings("ConstantConditions")
    private void attachHeaderSection(ArrayList<OrderDetail> orders, boolean isAppendOperation) {
        Objects.requireNonNull(mOrderList, "Order list must be initialized before attaching headers to it");
        ArrayList<OrderListAdapter.DataWrapper> readyToPick = new ArrayList<>();
        ArrayList<OrderDetail> readyToPickOrders = new ArrayList<>();

        switch (mListSourceType) {
            case PLAIN:
                for (OrderDetail orderD : orders) {
                    if (Util.isOrderReadyToPickUp(orderD.getTypeValue())) {
                        OrderListAdapter.DataWrapper prepared = OrderListAdapter.createDataWrapper(orderD);
                        readyToPick.add(prepared);
                        readyToPickOrders.add(orderD);
                        if (mSuggestions != null) {
                            mSuggestions.addAll(getSearchSuggestions(prepared));
                        }
                    }
                }
                // Removed so the caller does not add ready orders a second time.
                orders.removeAll(readyToPickOrders);
                if (!readyToPick.isEmpty()) {
                    // An append continues a ready section already titled on an earlier page, so no
                    // new title is added.
                    if (!isAppendOperation) {
                        if (ONE_ITEM_SIZE == readyToPick.size()) {
                            mAdapterHeaderCount++;
                            mOrderList.add(OrderListAdapter.createDataWrapper(
                                    R.string.order_list_header_to_pickup_one));
                        } else {
                            mAdapterHeaderCount++;
                            mOrderList.add(OrderListAdapter.createDataWrapper(
                                    R.string.order_list_header_to_pickup_more));
                        }
                    }
                    mOrderList.addAll(readyToPick);
                    if (!orders.isEmpty()) {
                        mListSourceType.setCompleted(true);
                        mAdapterHeaderCount++;
                        mOrderList.add(OrderListAdapter.createDataWrapper(R.string.order_list_header_others));
                    } else {
                        mListSourceType.setCompleted(false);
                    }
                } else if (isAppendOperation) {
                    mListSourceType.setCompleted(true);
                    mAdapterHeaderCount++;
                    mOrderList.add(OrderListAdapter.createDataWrapper(R.string.order_list_header_others));
                } else {
                    mListSourceType.setCompleted(true);
                }
                break;
            // Filter and search lists get one title row at the top.
            case FILTER:
                mAdapterHeaderCount++;
                mOrderList.add(OrderListAdapter.createDataWrapper(R.string.order_list_header_filter));
                break;
            case SEARCH:
                mAdapterHeaderCount++;
                mOrderList.add(OrderListAdapter.createDataWrapper(R.string.order_list_header_search));
                break;
        }
    }

    /**
     * Either indicator may be showing, depending on whether the load was a first one or a next
     * page.
     */
    private void dismissAnyProgress() {
        getViewOptional().dismissRefreshing();
        getViewOptional().dismissProgress();
    }

    /**
     * completed belongs to each enum constant, so every instance of this view model in the process
     * shares it; only plain mode's flag is read or written.
     */
    public enum ListSourceType {
        PLAIN(true),
        SEARCH(true),
        FILTER(true);

        private boolean completed;

        ListSourceType(boolean completed) {
            this.completed = completed;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
    }
}
