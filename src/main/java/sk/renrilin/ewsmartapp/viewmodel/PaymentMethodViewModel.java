/*
 * Runs the checkout step that turns the stored cart into an order and then either hands it to a
 * kiosk screen or pays for it online through Braintree. onCreate reads the price, currency, guest
 * details and store id, and loads the cart from the database. The view drives the flow through
 * setSelectedPaymentMethod, startOrder and continueOnlineOrder. An online payment takes three
 * network calls in order: createOrder, then requestBraintreeToken, then verifyBraintreePayment
 * with the nonce from the drop-in. The order number, order detail and Braintree token are kept in
 * fields between these calls, so retries and rebinds reuse them instead of starting over.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import eu.inloop.viewmodel.AbstractViewModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewGuestRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreePayment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreePaymentCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreeToken;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree.BraintreeTokenCredentials;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IPaymentMethodView;

import timber.log.Timber;

public class PaymentMethodViewModel extends AbstractViewModel<IPaymentMethodView> {

    private static final String EXTRA_BIGDECIMAL_PRICE = "PaymentMethodViewModel.EXTRA_BIGDECIMAL_PRICE";
    private static final String EXTRA_STRING_CURRENCY = "PaymentMethodViewModel.EXTRA_STRING_CURRENCY";
    private static final String EXTRA_DASHBOARD_IN_STORE = "PaymentMethodViewModel.EXTRA_DASHBOARD_IN_STORE";

    /**
     * The ordinal of each constant is sent as the payment method when an order is created, so
     * METHOD_ONLINE is sent as 0 and METHOD_KIOSK as 1; reordering the constants changes what is
     * sent.
     */
    public enum PaymentMethod {
        METHOD_ONLINE,
        METHOD_KIOSK
    }

    /**
     * Unlike PaymentMethod, each constant carries an explicit number from 1 to 4, which is sent
     * with the payment verification request.
     */
    public enum OnlinePaymentMethod {
        ONLINE_PAYMENT_GOOGLE_PAY(1),
        ONLINE_PAYMENT_PAYPAL(2),
        ONLINE_PAYMENT_APPLE_PAY(3),
        ONLINE_PAYMENT_CARD(4);

        private final int value;

        OnlinePaymentMethod(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private BigDecimal mCartPriceSum;
    private String mCartCurrency;
    /**
     * Loaded from the cart database in onCreate; it is not cleared when the stored cart is emptied
     * after a successful order.
     */
    private ArrayList<CartItem> mCartItemList = new ArrayList<>();
    private GuestFormCredentials mGuestFormCredentials;
    /**
     * Stays 0 if the saved store id cannot be parsed in onCreate.
     */
    private Integer mStoreId = 0;
    private PaymentMethod mSelectedPaymentMethod;
    private boolean mDashboardInStore;
    private String mBraintreeToken;
    /**
     * Set only by a successful createOrder, together with mOrderDetail; once it is non-empty,
     * startOrder goes straight to payment for the online method instead of creating a second
     * order.
     */
    private String mOrderNumber;
    private OrderDetail mOrderDetail;
    /**
     * Kept so that onBindView can show or hide the progress indicator again after the view is
     * rebound.
     */
    private boolean mPaymentInProgress = false;

    public static Bundle createBundle(BigDecimal price, String currency,
                                      GuestFormCredentials guestFormCredentials, boolean dashboardInStore) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PaymentMethodViewModel.EXTRA_BIGDECIMAL_PRICE, price);
        bundle.putString(PaymentMethodViewModel.EXTRA_STRING_CURRENCY, currency);
        // This key is a plain literal rather than a constant of this class; parseBundle reads the
        // same literal, so the two must stay equal.
        bundle.putSerializable("GuestFormActivity.EXTRA_GUEST_CREDENTIALS", guestFormCredentials);
        bundle.putBoolean(EXTRA_DASHBOARD_IN_STORE, dashboardInStore);
        return bundle;
    }

    /**
     * Logs the error body if it can be read; a null body raises a NullPointerException and an
     * unreadable one an IOException, and both fall back to the HTTP status message.
     */
    private static void logErrorResponse(String type, Response response) {
        try {
            ServiceLocator.get(AnalyticsService.class).logError(type, response.errorBody().string());
        } catch (IOException | NullPointerException e) {
            ServiceLocator.get(AnalyticsService.class).logError(type, response.message());
        }
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
        // Takes a copy of every cart row at creation time; this list is what createOrder sends.
        mCartItemList = new ArrayList<>(ServiceLocator.get(DatabaseService.class).getCartItemDao().queryForAll());
        try {
            // The store id is stored as a string, so any parse failure lands in the catch, which
            // shows an error and finishes the activity when the error is dismissed.
            mStoreId = Integer.parseInt(ServiceLocator.get(SharedPrefsService.class).getSelectedStoreId());

        } catch (Exception e) {
            Timber.e("Can not get store ID! " + e);
            getViewOptional().showError(R.string.payment_method_online_error, () -> {
                getViewOptional().requireActivity().finish();
            });
        }
    }

    /**
     * Reads nothing unless both price and currency are present; otherwise price, currency and
     * guest credentials stay null and mDashboardInStore stays false.
     */
    private void parseBundle(Bundle extras) {
        if (extras != null) {
            if (extras.containsKey(EXTRA_BIGDECIMAL_PRICE) && extras.containsKey(EXTRA_STRING_CURRENCY)) {
                mCartPriceSum = (BigDecimal) extras.getSerializable(EXTRA_BIGDECIMAL_PRICE);
                mCartCurrency = extras.getString(EXTRA_STRING_CURRENCY);
                mGuestFormCredentials = (GuestFormCredentials) extras.getSerializable("GuestFormActivity.EXTRA_GUEST_CREDENTIALS");
                mDashboardInStore = extras.getBoolean(EXTRA_DASHBOARD_IN_STORE, false);
            }
        }
    }

    /**
     * Pushes all held state back to a newly bound view, including the progress state, so a view
     * that is recreated mid-request shows the spinner again.
     */
    @Override
    public void onBindView(IPaymentMethodView view) {
        super.onBindView(view);
        view.setPaymentMethod(mSelectedPaymentMethod, mDashboardInStore);
        view.setCartSummary(mCartPriceSum, mCartCurrency);
        setPaymentInProgress(mPaymentInProgress);
    }

    public PaymentMethod getSelectedPaymentMethod() {
        return mSelectedPaymentMethod;
    }

    public void setSelectedPaymentMethod(PaymentMethod paymentMethod) {
        mSelectedPaymentMethod = paymentMethod;
        getViewOptional().setPaymentMethod(paymentMethod, mDashboardInStore);
    }

    public void setPaymentInProgress(boolean paymentInProgress) {
        mPaymentInProgress = paymentInProgress;
        if (paymentInProgress) {
            getViewOptional().showProgress();
        } else {
            getViewOptional().dismissProgress();
        }
    }

    /**
     * A null method is only logged and nothing is shown to the user. The online method with an
     * existing order number reuses the cached Braintree token or fetches one. Every other case,
     * kiosk or a first online attempt, creates a new order.
     */
    public void startOrder() {
        if (mSelectedPaymentMethod == null) {
            ServiceLocator.get(AnalyticsService.class).logError("start-order", "Start online order with null paymentMethod");
            Timber.e("Creating new order without selected payment method!");
        } else if (PaymentMethod.METHOD_ONLINE == mSelectedPaymentMethod && !TextUtils.isEmpty(mOrderNumber)) {
            if (!TextUtils.isEmpty(mBraintreeToken)) {
                getViewOptional().startBraintreeDropin(mBraintreeToken, mCartPriceSum, mCartCurrency);
            } else {
                requestBraintreeToken();
            }
        } else {
            createOrder(mSelectedPaymentMethod);
        }
    }

    /**
     * Expects the online method to be selected and an order to exist. If not, the error dialog
     * retries through startOrder, which rebuilds whatever step is missing.
     */
    public void continueOnlineOrder(String nonce, OnlinePaymentMethod onlinePaymentMethod) {
        if (mSelectedPaymentMethod == null || PaymentMethod.METHOD_ONLINE != mSelectedPaymentMethod || mOrderNumber == null) {
            ServiceLocator.get(AnalyticsService.class).logError("continue-order",
                    "Create online order with null paymentMethod or orderNumber");
            getViewOptional().showError(R.string.payment_method_online_error, this::startOrder);
        } else {
            verifyBraintreePayment(mOrderNumber, nonce, onlinePaymentMethod);
        }
    }

    /**
     * Chooses the guest or the authenticated endpoint from the guest-login flag; the authenticated
     * request carries a freshly generated AuthToken and the user id.
     */
    private void createOrder(final PaymentMethod paymentMethod) {
        setPaymentInProgress(true);

        Call<OrderDetail> call;
        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
            call = ServiceLocator.get(RestServiceProvider.class).provide().requestGuestOrderCreate(
                    OrderNewGuestRequest.fromCartItemList(mGuestFormCredentials,
                            mStoreId.toString(), paymentMethod.ordinal(), mCartItemList));
        } else {
            call = ServiceLocator.get(RestServiceProvider.class).provide()
                    .requestOrderCreate(OrderNewRequest.fromCartItemList(new AuthToken().generate().toString(),
                            ServiceLocator.get(SharedPrefsService.class).getUserDrsId(),
                            mStoreId.toString(), mGuestFormCredentials,
                            paymentMethod.ordinal(), mCartItemList));
        }
        call.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // Progress is cleared before any branch, so every outcome, including token expiry,
                // dismisses the spinner.
                setPaymentInProgress(false);
                // On an expired token the app-wide RestTokenExpired event is posted and no retry
                // is offered here.
                if (RestServiceProvider.isTokenExpired(response.code())) {
                    EventBus.getDefault().post(new RestTokenExpired());
                } else if (response.isSuccessful() && response.body() != null) {
                    final OrderDetail result = response.body();
                    mOrderNumber = result.getNumber();
                    mOrderDetail = result;
                    if (result.getGuestUserToken() != null) {
                        // A returned guest token is stored; requestBraintreeToken and
                        // verifyBraintreePayment choose their guest endpoints only when such a
                        // token exists.
                        ServiceLocator.get(SharedPrefsService.class).setGuestToken(result.getGuestUserToken());
                    }
                    // empty cart list
                    ServiceLocator.get(DatabaseService.class).getCartItemDao().deleteAll();
                    // Online orders go on to fetch a Braintree token at once. Kiosk orders are
                    // passed to the kiosk screen with the order number and the server's
                    // dashboard-in-store flag.
                    if (paymentMethod == PaymentMethod.METHOD_ONLINE) {
                        requestBraintreeToken();
                    } else {
                        // KIOSK
                        getViewOptional().openKioskActivity(result.getNumber(), result.getDashboardInStore());
                    }
                } else {
                    Timber.e("Order create request failed: " + response.message());
                    // The retry captures the same payment method, so it resends the same order
                    // request.
                    getViewOptional().showError(R.string.payment_method_online_error, () -> {
                        createOrder(paymentMethod);
                    });
                    logErrorResponse("order-new", response);
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                setPaymentInProgress(false);
                getViewOptional().showError(R.string.payment_method_online_error, () -> {
                    createOrder(paymentMethod);
                });
                ServiceLocator.get(AnalyticsService.class).logError("order-new", t.getMessage());
            }
        });
    }

    private void requestBraintreeToken() {
        setPaymentInProgress(true);
        Call<BraintreeToken> call;
        // The guest endpoint is used when a guest token is stored and the user is either a guest
        // or not a loyalty user. For example, a logged-in non-loyalty user holding a guest token
        // goes the guest way, while a guest with no stored token falls back to the authenticated
        // request.
        if ((ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()
                || !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser())
                && (ServiceLocator.get(SharedPrefsService.class).getGuestToken() != null)) {
            call = ServiceLocator.get(RestServiceProvider.class).provide()
                    .requestBraintreeTokenForGuest(
                            new BraintreeTokenCredentials(ServiceLocator.get(SharedPrefsService.class).getGuestToken()));
        } else {
            call = ServiceLocator.get(RestServiceProvider.class).provide().requestBraintreeToken(
                    new BraintreeTokenCredentials(new AuthToken().generate().toString(),
                            ServiceLocator.get(SharedPrefsService.class).getUserDrsId()));
        }
        call.enqueue(new Callback<BraintreeToken>() {
            @Override
            public void onResponse(Call<BraintreeToken> call, Response<BraintreeToken> response) {
                setPaymentInProgress(false);
                if (RestServiceProvider.isTokenExpired(response.code())) {
                    EventBus.getDefault().post(new RestTokenExpired());
                } else if (response.isSuccessful() && response.body() != null) {
                    // The token is cached so that a later startOrder can reopen the drop-in
                    // without another request.
                    mBraintreeToken = response.body().getToken();
                    getViewOptional().startBraintreeDropin(mBraintreeToken, mCartPriceSum, mCartCurrency);
                } else {
                    Timber.e("Braintree token request failed: " + response.message());
                    getViewOptional().showError(R.string.payment_method_online_error, () -> {
                        requestBraintreeToken();
                    });
                    logErrorResponse("braintree_token", response);
                }
            }

            @Override
            public void onFailure(Call<BraintreeToken> call, Throwable t) {
                setPaymentInProgress(false);
                getViewOptional().showError(R.string.payment_method_online_error, () -> {
                    requestBraintreeToken();
                });
                ServiceLocator.get(AnalyticsService.class).logError("braintree-token", t.getMessage());
            }
        });
    }

    private void verifyBraintreePayment(String orderNumber, String nonce, OnlinePaymentMethod onlinePaymentMethod) {
        setPaymentInProgress(true);
        Call<BraintreePayment> call;
        // Uses the same endpoint choice as requestBraintreeToken, so a token and its payment
        // verification take the same path while the stored credentials do not change.
        if ((ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()
                || !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser())
                && (ServiceLocator.get(SharedPrefsService.class).getGuestToken() != null)) {
            call = ServiceLocator.get(RestServiceProvider.class).provide()
                    .requestBraintreePaymentForGuest(
                            new BraintreePaymentCredentials(ServiceLocator.get(SharedPrefsService.class).getGuestToken(),
                                    nonce, orderNumber,
                                    onlinePaymentMethod.getValue()));
        } else {
            call = ServiceLocator.get(RestServiceProvider.class).provide().requestBraintreePayment(
                    new BraintreePaymentCredentials(new AuthToken().generate().toString(),
                            ServiceLocator.get(SharedPrefsService.class).getUserDrsId(),
                            nonce, orderNumber,
                            onlinePaymentMethod.getValue()));
        }
        call.enqueue(new Callback<BraintreePayment>() {
            @Override
            public void onResponse(Call<BraintreePayment> call, Response<BraintreePayment> response) {
                setPaymentInProgress(false);
                if (RestServiceProvider.isTokenExpired(response.code())) {
                    EventBus.getDefault().post(new RestTokenExpired());
                } else if (response.isSuccessful() && response.body() != null) {
                    BraintreePayment responseBody = response.body();
                    boolean statusPayment = responseBody.getStatusPayment();
                    String ticketNumber = responseBody.getTicketNumber();
                    // mOrderDetail was set by the same createOrder success that set the order
                    // number checked in continueOnlineOrder. The payment status from the server is
                    // passed through, so a declined payment is still a successful response here.
                    getViewOptional().showOnlinePaymentResult(ticketNumber, orderNumber, mOrderDetail.getDashboardInStore(), statusPayment);
                } else {
                    Timber.e("Braintree payment request failed: " + response.message());
                    getViewOptional().showError(R.string.payment_method_online_error, () -> {
                        // The retry reuses the same order number, nonce and online method,
                        // resending the identical verification request.
                        verifyBraintreePayment(orderNumber, nonce, onlinePaymentMethod);
                    });
                    logErrorResponse("braintree_verify", response);
                }
            }

            @Override
            public void onFailure(Call<BraintreePayment> call, Throwable t) {
                setPaymentInProgress(false);
                // A network failure offers the same identical retry as an unsuccessful response,
                // but logs the exception message rather than the response body.
                getViewOptional().showError(R.string.payment_method_online_error, () -> {
                    verifyBraintreePayment(orderNumber, nonce, onlinePaymentMethod);
                });
                ServiceLocator.get(AnalyticsService.class).logError("braintree-verify", t.getMessage());
            }
        });
    }
}
