/*
 * Lets the user choose between online payment and a kiosk or cash option, then drives the order
 * through PaymentMethodViewModel, which talks back through the IPaymentMethodView methods
 * implemented here. Card clicks store the choice in the view model, and setPaymentMethod redraws
 * the radio images and enables the pay button. startPayment logs the choice and calls startOrder.
 * For online payment, startBraintreeDropin opens the Braintree Drop-in, and onActivityResult turns
 * its result into a nonce and an OnlinePaymentMethod for continueOnlineOrder. The flow ends in
 * PaymentDoneActivity, PaymentKioskActivity or an error view whose retry restarts the payment.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.GooglePaymentRequest;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import java.math.BigDecimal;
import java.util.Locale;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.PaymentDoneActivity;
import sk.renrilin.ewsmartapp.activity.PaymentKioskActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentPaymentMethodBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.util.view.LoadingView;
import sk.renrilin.ewsmartapp.viewmodel.PaymentMethodViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IPaymentMethodView;

import timber.log.Timber;

public class PaymentMethodFragment extends ProjectBaseFragment<IPaymentMethodView, PaymentMethodViewModel> implements IPaymentMethodView {

    /**
     * Request code for the Drop-in activity; onActivityResult checks it so results of other
     * activities started from this fragment are ignored.
     */
    private static final int REQUEST_BRAINTREE_DROPIN = 1991;

    /**
     * Set in onCreateView; every view callback below reads it, so they rely on the view having
     * been created first.
     */
    private FragmentPaymentMethodBinding binding;

    /**
     * Arguments are packed by PaymentMethodViewModel.createBundle, not by keys defined in this
     * class.
     */
    public static PaymentMethodFragment newInstance(BigDecimal price, String currency, GuestFormCredentials guestFormCredentials, boolean isRedeem) {

        PaymentMethodFragment result = new PaymentMethodFragment();

        Bundle args = PaymentMethodViewModel.createBundle(price, currency, guestFormCredentials, isRedeem);

        result.setArguments(args);

        return result;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentPaymentMethodBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();

        // setModelView after init views which are used for displaying values;
        setModelView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the Drop-in activity reports the screen again
        // under the class's simple name.
        ServiceLocator.get(AnalyticsService.class).screenShown(this.getClass().getSimpleName());
    }

    private void initViews() {

        // The button only does anything useful once setPaymentMethod has enabled it for a non-null
        // selection.
        binding.paymentMethodPayButton.setOnClickListener(v -> startPayment());

        binding.paymentMethodOnlineCard.setOnClickListener(v -> {
            // Only the view model's selection changes here; radio images and the pay button are
            // updated in setPaymentMethod.
            getViewModel().setSelectedPaymentMethod(PaymentMethodViewModel.PaymentMethod.METHOD_ONLINE);
        });

        binding.paymentMethodKioskCard.setOnClickListener(v -> {
            getViewModel().setSelectedPaymentMethod(PaymentMethodViewModel.PaymentMethod.METHOD_KIOSK);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_BRAINTREE_DROPIN == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the intent carries the DropInResult under this extra.
                DropInResult result = data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT);
                // A result without a method nonce leaves the nonce null, so method stays null and
                // the user gets the unknown-method error with a retry.
                String paymentNonceStr = result.getPaymentMethodNonce() != null ? result.getPaymentMethodNonce().getNonce() : null;
                PaymentMethodViewModel.OnlinePaymentMethod method = null;
                if (paymentNonceStr != null && result.getPaymentMethodType() != null) {
                    // Every card brand falls through to the VISA branch, so a MAESTRO result, for
                    // example, logs payment_online_card and maps to ONLINE_PAYMENT_CARD.
                    switch (result.getPaymentMethodType()) {
                        case AMEX:

                        case DINERS:

                        case DISCOVER:

                        case JCB:

                        case MAESTRO:

                        case UNIONPAY:

                        case MASTERCARD:
                        case VISA:
                            ServiceLocator.get(AnalyticsService.class).payment("payment_online_card", "");
                            method = PaymentMethodViewModel.OnlinePaymentMethod.ONLINE_PAYMENT_CARD;
                            break;
                        case PAYPAL:
                            ServiceLocator.get(AnalyticsService.class).payment("payment_online_paypal", "");
                            method = PaymentMethodViewModel.OnlinePaymentMethod.ONLINE_PAYMENT_PAYPAL;
                            break;
                        case GOOGLE_PAYMENT:
                            method = PaymentMethodViewModel.OnlinePaymentMethod.ONLINE_PAYMENT_GOOGLE_PAY;
                            ServiceLocator.get(AnalyticsService.class).payment("payment_online_google_pay", "");
                            break;
                        // Other types are logged but leave method null, which leads to the
                        // unknown-method error below.
                        default:
                            ServiceLocator.get(AnalyticsService.class).payment("payment_online_unknows", "");
                    }
                }
                // Logged for every RESULT_OK, with an empty label when no supported method was
                // found.
                ServiceLocator.get(AnalyticsService.class).payment("payment_braintree_success", method != null ? method.name() : "");

                if (method != null) {
                    getViewModel().continueOnlineOrder(paymentNonceStr, method);
                } else {
                    Timber.e("Payment method not supported!");
                    // Retry calls startPayment, which starts the whole order again through
                    // startOrder.
                    showError(R.string.payment_method_online_error_unknown_method, this::startPayment);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // the user canceled
                ServiceLocator.get(AnalyticsService.class).payment("payment_braintree_canceled", "");
                // Cancelling only clears the in-progress flag, with no error shown, so the user
                // can choose again.
                getViewModel().setPaymentInProgress(false);
            } else {
                // handle errors here, an exception may be available in the result
                Exception error = (Exception) data.getSerializableExtra(DropInActivity.EXTRA_ERROR);
                ServiceLocator.get(AnalyticsService.class).payment("payment_braintree_error", error.getMessage());
                ServiceLocator.get(AnalyticsService.class).logError("payment_braintree_error", error.getMessage());
                Timber.e("Braintree error! " + error);
                // Retry again restarts the order through startPayment.
                showError(R.string.payment_method_online_error, this::startPayment);
            }
        }
    }

    @Override
    public void setCartSummary(BigDecimal totalPrice, String currency) {
        // A null currency falls back to the default currency string resource.
        binding.txtSummaryText.setText(getResources().getText(R.string.cart_summary_next_button) + " " + Util.getPrice(totalPrice, (currency == null ? getString(R.string.currency_default) : currency)));
    }

    @Override
    public void setPaymentMethod(PaymentMethodViewModel.PaymentMethod paymentMethod, boolean isRedeem) {

        // A null selection disables the pay button and shows both radio images unselected.
        if (paymentMethod == null) {
            binding.paymentMethodPayButton.setEnabled(false);

            binding.paymentMethodOnlineRadioImage.setSelected(false);
            binding.paymentMethodOnlineRadioImage.setImageResource(R.drawable.view_cab_circle);

            binding.paymentMethodKioskRadioImage.setSelected(false);
            binding.paymentMethodKioskRadioImage.setImageResource(R.drawable.view_cab_circle);

        } else if (PaymentMethodViewModel.PaymentMethod.METHOD_ONLINE == paymentMethod) {
            binding.paymentMethodPayButton.setEnabled(true);

            binding.paymentMethodOnlineRadioImage.setSelected(true);
            binding.paymentMethodOnlineRadioImage.setImageResource(R.drawable.view_cab_circle_focused);

            binding.paymentMethodKioskRadioImage.setSelected(false);
            binding.paymentMethodKioskRadioImage.setImageResource(R.drawable.view_cab_circle);

        } else if (PaymentMethodViewModel.PaymentMethod.METHOD_KIOSK == paymentMethod) {
            binding.paymentMethodPayButton.setEnabled(true);

            binding.paymentMethodOnlineRadioImage.setSelected(false);
            binding.paymentMethodOnlineRadioImage.setImageResource(R.drawable.view_cab_circle);

            binding.paymentMethodKioskRadioImage.setSelected(true);
            binding.paymentMethodKioskRadioImage.setImageResource(R.drawable.view_cab_circle_focused);
        }

        // The redeem flag only changes the second card's image and texts, kiosk when redeeming and
        // cash otherwise; its selection value is METHOD_KIOSK in both cases.
        if (isRedeem) {
            binding.paymentMethodKioskOrCashImage.setImageResource(R.drawable.ic_payment_kiosk);
            binding.paymentMethodKioskOrCashTitle.setText(R.string.payment_method_title_kiosk);
            binding.paymentMethodKioskOrCashText.setText(R.string.payment_method_body_kiosk);
        } else {
            binding.paymentMethodKioskOrCashImage.setImageResource(R.drawable.ic_payment_cash);
            binding.paymentMethodKioskOrCashTitle.setText(R.string.payment_method_title_cash);
            binding.paymentMethodKioskOrCashText.setText(R.string.payment_method_body_cash);
        }
    }

    public void startPayment() {
        // Guards against a pay click or retry before any method has been chosen.
        if (getViewModel().getSelectedPaymentMethod() == null) {
            Timber.e("Selected payment method is null!");
            return;
        }

        // Every non-online choice is logged as payment_kiosk.
        if (getViewModel().getSelectedPaymentMethod() == PaymentMethodViewModel.PaymentMethod.METHOD_ONLINE) {
            ServiceLocator.get(AnalyticsService.class).payment("payment_online", "");
        } else {
            ServiceLocator.get(AnalyticsService.class).payment("payment_kiosk", "");
        }

        getViewModel().startOrder();
    }

    @Override
    public void startBraintreeDropin(String braintreeClientToken, BigDecimal price, String currency) {

        // Locale.US and two decimals keep a dot as separator whatever the device locale, so 12.5
        // becomes "12.50"; the value passes through a double on the way.
        String amount = String.format(Locale.US, "%.2f", price.doubleValue());
        String currencyCodeString;
        // The symbols "€" and "Kč" map to EUR and CZK; any other string is passed on unchanged, so
        // it has to be a currency code already, and it must be non-null because switching on a
        // null String throws.
        switch (currency) {
            case "€":
                currencyCodeString = "EUR";
                break;
            case "Kč":
                currencyCodeString = "CZK";
                break;
            default:
                currencyCodeString = currency;
                break;
        }
        // Google Pay gets the final total and requires a billing address.
        GooglePaymentRequest googlePaymentRequest = new GooglePaymentRequest()
                .transactionInfo(TransactionInfo.newBuilder()
                        .setTotalPrice(amount)
                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                        .setCurrencyCode(currencyCodeString)
                        .build())
                .billingAddressRequired(true);

        DropInRequest dropInRequest = new DropInRequest();
        dropInRequest.clientToken(braintreeClientToken);
        // Google Pay is offered only when BrandUtil.isNayBrand is true; otherwise it is disabled,
        // though the request is still attached.
        if (!BrandUtil.isNayBrand()) {
            dropInRequest.disableGooglePayment();
        }
        // Vault manager is turned off for the Drop-in screen.
        dropInRequest.vaultManager(false);
        dropInRequest.googlePaymentRequest(googlePaymentRequest);
        // The result comes back to onActivityResult under REQUEST_BRAINTREE_DROPIN.
        startActivityForResult(dropInRequest.getIntent(getContext()), REQUEST_BRAINTREE_DROPIN);
    }

    @Override
    public void showOnlinePaymentResult(String ticketNumber, String orderNumber, boolean hasShopDashboard, boolean success) {
        // A success that arrives while the fragment has no activity falls into the error branch
        // instead of opening the done screen.
        if (success && getActivity() != null) {
            PaymentDoneActivity.call(requireActivity(), ticketNumber, orderNumber, hasShopDashboard);
        } else {
            Timber.e("Online payment finished with success == false");
            showError(R.string.payment_method_online_error);
        }
    }

    @Override
    public void openKioskActivity(String reservationNumber, boolean hasShopDashboard) {
        // When the fragment is detached the kiosk screen is not opened and nothing else happens.
        if (getActivity() != null) {
            PaymentKioskActivity.call(requireActivity(), reservationNumber, hasShopDashboard);
        }
    }

    @Override
    public void showProgress() {
        // The toolbar title follows the selected method during progress; it is left unchanged when
        // nothing is selected or there is no base activity.
        super.showProgress(R.string.payment_method_progress_label, true);
        if (getBaseActivity() != null && getViewModel().getSelectedPaymentMethod() != null) {
            if (getViewModel().getSelectedPaymentMethod() == PaymentMethodViewModel.PaymentMethod.METHOD_ONLINE) {
                getBaseActivity().setToolbarTitle(getString(R.string.payment_method_online_title));
            } else {
                getBaseActivity().setToolbarTitle(getString(R.string.payment_kiosk_title));
            }
        }
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();
        if (getBaseActivity() != null) {
            // Restores the generic screen title that showProgress replaced.
            getBaseActivity().setToolbarTitle(getString(R.string.payment_method_title));
        }
    }

    @Override
    public void showError(String description, LoadingView.OnAgainClickListener listener) {
        // Errors shown through this overload clear the in-progress flag before the base class
        // displays them.
        getViewModel().setPaymentInProgress(false);
        super.showError(description, listener);
    }

}
