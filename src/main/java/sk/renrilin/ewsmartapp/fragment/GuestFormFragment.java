/*
 * Shows a contact form for someone buying without a club account, checks its fields and sends the
 * result on. newInstance stores price, currency and two mode flags as arguments, onCreate reads
 * them back into fields, onCreateView inflates the binding and wires the four buttons, and
 * setViews configures the inputs and picks which button row and bottom layout to show. Both
 * confirm buttons go through getValidCredentials, which marks every bad field and returns null, or
 * builds the credentials that the click handler then passes on.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.GuestFormActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.PaymentMethodActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentGuestFormBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.TextUtils;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Contact form for guests and users outside the loyalty club. In reservation mode the checked
 * credentials go back to the caller as the activity result; otherwise they go on to payment.
 */
public class GuestFormFragment extends ProjectBaseFragment {

    /**
     * Argument keys; the class-name prefix keeps them apart from other keys in the same bundle.
     */
    private static final String EXTRA_BIGDECIMAL_PRICE = "GuestFormFragment.EXTRA_BIGDECIMAL_PRICE";
    private static final String EXTRA_STRING_CURRENCY = "GuestFormFragment.EXTRA_STRING_CURRENCY";
    private static final String EXTRA_RESERVATION = "GuestFormFragment.EXTRA_RESERVATION";
    private static final String EXTRA_DASHBOARD_IN_STORE = "GuestFormFragment.EXTRA_DASHBOARD_IN_STORE";

    /**
     * Set in onCreateView; setViews and every click handler read it, so none may run before the
     * view exists.
     */
    private FragmentGuestFormBinding binding;

    /**
     * May be null: setViews then leaves the summary text alone, and payment or login receive the
     * null as given.
     */
    private BigDecimal mPrice;
    private String mCurrency;
    /**
     * Chooses between the two bottom layouts and the two confirm paths, and also hides the account
     * buttons.
     */
    private boolean mIsReservationMode;
    private boolean mDashboardInStore;

    /**
     * Values travel as fragment arguments, which the system restores when it recreates the
     * fragment, so onCreate can read them again.
     */
    public static GuestFormFragment newInstance(BigDecimal price, String currency, boolean isReservationMode, boolean dashboardInStore) {
        GuestFormFragment fragment = new GuestFormFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BIGDECIMAL_PRICE, price);
        bundle.putString(EXTRA_STRING_CURRENCY, currency);
        bundle.putBoolean(EXTRA_RESERVATION, isReservationMode);
        bundle.putBoolean(EXTRA_DASHBOARD_IN_STORE, dashboardInStore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: null price and currency, and both
        // flags false.
        if (bundle != null) {
            mPrice = (BigDecimal) bundle.getSerializable(EXTRA_BIGDECIMAL_PRICE);
            mCurrency = bundle.getString(EXTRA_STRING_CURRENCY);
            mIsReservationMode = bundle.getBoolean(EXTRA_RESERVATION, false);
            mDashboardInStore = bundle.getBoolean(EXTRA_DASHBOARD_IN_STORE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attach is false because the fragment manager adds the returned root to container.
        binding = FragmentGuestFormBinding.inflate(inflater, container, false);

        // Both confirm buttons run the same handler; the mode flag decides what it does.
        binding.buttonSummaryNext.setOnClickListener(this::onConfirmClicked);
        binding.buttonSummaryReservation.setOnClickListener(this::onConfirmClicked);
        binding.buttonLogin.setOnClickListener(this::onLoginClicked);
        binding.buttonRegister.setOnClickListener(this::onRegisterClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configuration needs the binding, so it runs after onCreateView has set it.
        setViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the screen under the class's simple name, GuestFormFragment for this class.
        ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
    }

    private void setViews() {
        binding.regEdName.setHint(R.string.registration_name);
        // CAP_WORDS asks the keyboard to capitalise each word of the name.
        binding.regEdName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.regEdSurname.setHint(R.string.registration_surname);
        binding.regEdSurname.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.regEdEmail.setHint(R.string.registration_email);
        binding.regEdEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.loyaltyEdPhone.setHint(R.string.loyalty_ed_phone);
        binding.loyaltyEdPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Starts with the country prefix, so only the number itself needs typing.
        binding.loyaltyEdPhone.setText(getString(R.string.loyalty_phone));

        TextUtils.createLink(
                binding.regTvAgreement,
                getString(R.string.registration_consent),
                getString(R.string.registration_consent_link),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        // Tapping the link opens the agreement URL in WebViewActivity.
                        WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_agreement), "");
                    }
                },
                requireContext()
        );

        // Logging in or registering is offered to guests, but not when a caller waits for the
        // form's result.
        boolean offerAccount = !mIsReservationMode && ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest();
        binding.layoutRegisterButtons.setVisibility(offerAccount ? View.VISIBLE : View.GONE);

        // Exactly one of the two bottom layouts shows for either mode value.
        binding.layoutBottomButtonReservation.setVisibility(mIsReservationMode ? View.VISIBLE : View.GONE);
        binding.layoutBottomButtonGuestForm.setVisibility(mIsReservationMode ? View.GONE : View.VISIBLE);
        if (mPrice != null) {
            // The summary reads the next-button label, a space and the price text from
            // Util.getPrice; a null currency falls back to currency_default.
            binding.txtSummaryText.setText(getResources().getText(R.string.cart_summary_next_button) + " " + Util.getPrice(mPrice, (mCurrency == null ? getString(R.string.currency_default) : mCurrency)));
        }
    }

    protected void onConfirmClicked(View v) {
        // Logs the clicked view's resource entry name, so the two confirm buttons are told apart.
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(v.getId()));
        GuestFormCredentials credentials = getValidCredentials();
        // The fields already show their errors and a dialog is up, so nothing else happens.
        if (credentials == null) {
            return;
        }
        // Hides the keyboard before this screen finishes or payment opens over it.
        hideSoftKeyBoard();
        if (mIsReservationMode) {
            Intent data = new Intent();
            data.putExtra(GuestFormActivity.EXTRA_GUEST_CREDENTIALS, credentials);
            // The result is set before finish so the caller receives RESULT_OK with the
            // credentials.
            requireActivity().setResult(Activity.RESULT_OK, data);
            requireActivity().finish();
        } else {
            // This form is not finished here, so backing out of payment returns to it.
            PaymentMethodActivity.call(requireActivity(), mPrice, mCurrency, credentials, mDashboardInStore);
        }
    }

    /**
     * The login screen's back button reopens this form with the same cart values.
     */
    protected void onLoginClicked(View v) {
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(v.getId()));
        LoginActivity.call(requireActivity(), true, mPrice, mCurrency, mIsReservationMode, mDashboardInStore, true);
        // Finishing removes this form from the back stack while login is open.
        requireActivity().finish();
    }

    protected void onRegisterClicked(View v) {
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(v.getId()));
        // Unlike the login path, this form is not finished, so it stays beneath the opened screen.
        LoginActivity.call(requireActivity(), true, true);
    }

    /**
     * Checks every field so each shows its own error, then one dialog if any failed. Returns
     * null when the form is not valid.
     */
    @Nullable
    private GuestFormCredentials getValidCredentials() {
        // Name, surname and email are trimmed; the phone loses all whitespace, so "+421 912 345
        // 678" becomes "+421912345678".
        String name = binding.regEdName.getText().trim();
        String surname = binding.regEdSurname.getText().trim();
        String email = binding.regEdEmail.getText().trim();
        String phone = binding.loyaltyEdPhone.getText().replaceAll("\\s+", "");
        // Starts true; each failed check only clears it, and the outcome is decided after the last
        // field.
        boolean valid = true;

        if (name.isEmpty()) {
            valid = false;
            // The required-field message is filled with the lowercased field label.
            binding.regEdName.setError(getString(R.string.register_et_required, getString(R.string.registration_name).toLowerCase()));
        }
        if (surname.isEmpty()) {
            valid = false;
            binding.regEdSurname.setError(getString(R.string.register_et_required, getString(R.string.registration_surname).toLowerCase()));
        }
        if (email.isEmpty()) {
            valid = false;
            binding.regEdEmail.setError(getString(R.string.register_et_required, getString(R.string.registration_email).toLowerCase()));
        } else if (!Util.isValidEmailAddress(email)) {
            valid = false;
            binding.regEdEmail.setError(getString(R.string.register_email_invalid));
        }
        // Runs on every submit, including an empty phone, which fails the length rule.
        if (!isPhoneValid(phone)) {
            valid = false;
            binding.loyaltyEdPhone.setError(getString(R.string.loyalty_ed_phone_error));
        }

        if (!valid) {
            DialogUtil.showError(requireActivity(), R.string.register_missing_values);
            return null;
        }
        // Argument order is name, surname, phone, email, with phone before email unlike the checks
        // above.
        return new GuestFormCredentials(name, surname, phone, email);
    }

    /**
     * Same rule as the loyalty club form: a global number of at least 13 characters starting with
     * "+4219" or "+420", e.g. "+421912345678".
     */
    private boolean isPhoneValid(String phone) {
        // For example "+420123456789" passes, "+42091234567" fails with 12 characters, and
        // "+421212345678" fails the prefix.
        return PhoneNumberUtils.isGlobalPhoneNumber(phone) && phone.length() >= 13
                && (phone.startsWith("+4219") || phone.startsWith("+420"));
    }
}
