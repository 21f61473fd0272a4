/*
 * Loads one order for IOrderDetailView, either as a full OrderDetail or, for order type 5 with a
 * date, as an OrderReceipt. The caller sets the order number, date and type, then calls
 * showOrderWithInvoice. That method shows whatever is already in memory or starts loadData.
 * loadData first shows any detail cached in the database with a refresh indicator, then fetches
 * fresh data when online. A fetched detail is time-stamped and stored back in the database, while
 * a receipt stays only in memory. Errors are shown only when no detail is held, so a cached detail
 * stays on screen when a refresh fails.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.util.Log;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.Invoice;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.OrderReceipt;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.ReceiptDetailRequest;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.rest.model.body.GuestOrderDetailRequest;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IOrderDetailView;

import timber.log.Timber;

public class OrderDetailViewModel extends AbstractViewModel<IOrderDetailView> {

    /**
     * Must be set before showOrderWithInvoice; without it loadData shows only an error.
     */
    private String mOrderNumber;
    private OrderDetail mOrderDetail;
    private OrderReceipt mOrderReceipt;
    /**
     * The value 5 selects the receipt request in loadData, provided mOrderDate is non-empty.
     */
    private int mOrderType;
    /**
     * Read only when the order type is 5, and then isEmpty is called on it, so it must be non-null
     * for that type.
     */
    private String mOrderDate;
    /**
     * Filled from the database together with a cached detail when that detail names an invoice id.
     */
    private Invoice mInvoice;

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    public void setOrderDate(String orderDate) {
        mOrderDate = orderDate;
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    public void showOrderWithInvoice() {
        // Memory first: a previously loaded detail or receipt is shown without any network call.
        // Loading starts only when both are null.
        if (mOrderDetail != null) {
            getViewOptional().showOrderDetail(mOrderDetail);
        } else if (mOrderReceipt != null) {
            getViewOptional().showOrderReceipt(mOrderReceipt);
        } else {
            loadData();
        }
    }

    private void loadData() {
        if (mOrderNumber != null) {
            getViewOptional().showProgress();
            if (mOrderDetail == null) {
                // Fills mOrderDetail, and mInvoice if the detail names an invoice, from the local
                // database; both stay null when nothing is stored.
                loadDataFromDatabase(mOrderNumber);
            }
            // DETAIL OF ORDER
            if (mOrderDetail != null) {
                // we already have OrderDetail object, so show it
                getViewOptional().dismissProgress();

                // show info that orderDetail are in refresh process
                getViewOptional().showRefreshing();
                // The cached detail is shown at once, and the network refresh below may replace
                // it.
                getViewOptional().showOrderDetail(mOrderDetail);
            } else if (mOrderReceipt != null) {
                // same for receipt
                getViewOptional().dismissProgress();
                getViewOptional().showRefreshing();
                getViewOptional().showOrderReceipt(mOrderReceipt);
            }

            // if connection is available, always obtain data even if they are obtained before
            if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
                // order type 5 with a known date is loaded as a receipt
                if (mOrderType == 5 && !mOrderDate.isEmpty()) {
                    loadReceiptDetail(mOrderNumber, mOrderDate);
                } else {
                    // OBTAIN DATA FROM SERVER
                    loadOrderDetail(mOrderNumber);
                }

            } else {
                // if connection is not available, we can show error only if there is not orderDetail obtained
                getViewOptional().dismissRefreshing();
                // Only the detail is checked here, so a receipt held in memory without a detail
                // still gets the connection error.
                if (mOrderDetail == null) {
                    // show error of connection
                    getViewOptional().showError(R.string.loading_error_connection);
                }
            }
        } else {
            // Without an order number nothing can be looked up, so this error offers no retry
            // action.
            getViewOptional().showError(R.string.order_obtain_error);
        }
    }

    private void loadDataFromDatabase(String orderNumber) {
        // try to get data from database
        mOrderDetail = ServiceLocator.get(DatabaseService.class).getOrderDetailDao().queryForId(orderNumber);

        // try to check if there is invoice for this orderDetail
        if (mOrderDetail != null && mOrderDetail.getInvoiceId() != null && !mOrderDetail.getInvoiceId().isEmpty()) {
            mInvoice = ServiceLocator.get(DatabaseService.class).getInvoiceDao().queryForId(mOrderDetail.getInvoiceId());
        }
    }

    // --------------------------------------------------------------
    // NORMAL ORDER DETAIL
    // --------------------------------------------------------------

    private void loadOrderDetail(String orderNumber) {
        Log.e("loadOrderDetail", "--------------");
        Call<OrderDetail> call;
        // Uses the authenticated request when the user is a loyalty user not signed in as a guest,
        // or when no guest token is stored. Otherwise it uses the guest request with the stored
        // token. For example, a non-loyalty user with a stored guest token takes the guest
        // request.
        if ((!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() && ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) || ServiceLocator.get(SharedPrefsService.class).getGuestToken() == null) {
            // LOYALTY USER OR NO GUEST TOKEN
            call = ServiceLocator.get(RestServiceProvider.class).provide()
                    .requestOrder(orderNumber, new AuthToken().generate());
        } else {
            // GUEST ORDER
            call = ServiceLocator.get(RestServiceProvider.class).provide()
                    .requestOrderForGuest(new GuestOrderDetailRequest(ServiceLocator.get(SharedPrefsService.class).getGuestToken(), orderNumber));
        }
        call.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, final Response<OrderDetail> response) {
                // An expired token is handed to whatever listens for RestTokenExpired on the
                // default EventBus, and the rest of this callback is skipped.
                if (RestServiceProvider.isTokenExpired(response.code())) {
                    EventBus.getDefault().post(new RestTokenExpired());
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    mOrderDetail = response.body();
                    // The sync stamp records when this copy was fetched, and is set before the
                    // copy is written to the database.
                    mOrderDetail.setSyncTimeStamp(Util.mFancyDateTimeFormat.get().format(new Date()));
                    ServiceLocator.get(DatabaseService.class).getOrderDetailDao().createOrUpdate(mOrderDetail);
                    // A guest token returned with the order is kept, so later requests can take
                    // the guest branch above.
                    if (mOrderDetail.getGuestUserToken() != null) {
                        ServiceLocator.get(SharedPrefsService.class).setGuestToken(mOrderDetail.getGuestUserToken());
                    }

                    dismissAnyProgress();
                    getViewOptional().showOrderDetail(mOrderDetail);
                } else {
                    // something was wrong with the request
                    showRequestFailure();
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                Timber.e(t);
                // something was wrong with the request
                showRequestFailure();
            }
        });
    }

    // --------------------------------------------------------------
    // RECEIPT ORDER DETAIL
    // --------------------------------------------------------------

    private void loadReceiptDetail(String orderNumber, String orderDate) {
        ServiceLocator.get(RestServiceProvider.class).provide()
                .requestReceipt(ReceiptDetailRequest.fromOrderList(
                        new AuthToken().generate(),
                        orderDate,
                        orderNumber))
                .enqueue(new Callback<OrderReceipt>() {
                    @Override
                    public void onResponse(Call<OrderReceipt> call, Response<OrderReceipt> response) {
                        // Progress and refresh indicators are cleared first, so they go away on
                        // every reply, including one with an expired token.
                        dismissAnyProgress();

                        if (RestServiceProvider.isTokenExpired(response.code())) {
                            EventBus.getDefault().post(new RestTokenExpired());
                            return;
                        }

                        // A non-success receipt reply is reported as a request failure.
                        if (response.isSuccessful() && response.body() != null) {
                            // The receipt is kept only in memory; it is not written to the
                            // database.
                            mOrderReceipt = response.body();
                            getViewOptional().showOrderReceipt(mOrderReceipt);
                        } else {
                            showRequestFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderReceipt> call, Throwable t) {
                        Timber.e(t);
                        // something was wrong with the request
                        showRequestFailure();
                    }
                });
    }

    // --------------------------------------------------------------
    // SUPPORT FUNCTIONS
    // --------------------------------------------------------------

    private void dismissAnyProgress() {
        getViewOptional().dismissRefreshing();
        getViewOptional().dismissProgress();
    }

    private void showRequestFailure() {
        dismissAnyProgress();
        // When a detail is already on screen, a failed refresh stays silent. Otherwise the error
        // offers loadData as a retry, which checks the database and the network again.
        if (mOrderDetail == null) {
            getViewOptional().showError(R.string.order_obtain_error, this::loadData);
        }
    }
}
