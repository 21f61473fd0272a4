/*
 * Collects the details needed to join the loyalty club, checks them locally and passes them to the
 * view model, which reports back through onEnterSuccessful, onEnterFailed and onStoresLoaded.
 * Stores come from the local database in onCreate, or from the view model when that is empty. They
 * feed a store spinner in an affiliate dialog opened from the options menu. The store chosen there
 * is kept in selectedStoreId and sent with the form when the confirm button runs onEnterClicked.
 * The binding exists only after onCreateView, so every view access happens from onViewCreated
 * onward.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.TutorialActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.adapter.OrderStoreFilterAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentEnterLoyaltyClubBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.EnterToLoyaltyClub;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.LocationProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.TextUtils;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.EnterLoyaltyClubViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IEnterLoyaltyClubView;

import timber.log.Timber;

/**
 * Fragment used for joining the loyalty club
 */
public class EnterLoyaltyClubFragment extends ProjectBaseFragment<IEnterLoyaltyClubView, EnterLoyaltyClubViewModel>
        implements IEnterLoyaltyClubView {

    /**
     * Set in onCreateView and used by every view method below, so none of them may run before the
     * view is inflated.
     */
    private FragmentEnterLoyaltyClubBinding binding;
    /**
     * Shared store list: getStoreNameList sorts it in place, so its order always matches the
     * spinner entries shifted by one for the placeholder row.
     */
    private List<Store> mStores = new ArrayList<>();
    /**
     * Spinner labels, rebuilt each time the affiliate dialog opens; index 0 is the placeholder
     * text.
     */
    private ArrayList<String> mStoreNameList;
    /**
     * -1 in selectedStoreId means no store chosen; onEnterClicked sends that value as the
     * affiliate warehouse id.
     */
    private Integer selectedStorePosition, selectedStoreId;

    {
        // Both start at -1 so the dialog and the submit path treat a fresh fragment as having no
        // store.
        selectedStorePosition = selectedStoreId = -1;
    }

    public static EnterLoyaltyClubFragment newInstance() {
        return new EnterLoyaltyClubFragment();
    }

    /**
     * Loads stores before any view exists, so the spinner can be filled as soon as the dialog
     * opens.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failing query is only reported to Crashlytics; the list keeps its empty initial
            // value and the remote fetch below takes over.
            mStores = ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll();
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Remote loading is requested only when the local table gave nothing; the result arrives
        // later in onStoresLoaded.
        if (mStores == null || mStores.isEmpty()) {
            getViewModel().getStores();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentEnterLoyaltyClubBinding.inflate(inflater, container, false);
        // The confirm button is the only entry into validation and submission.
        binding.loyaltyBtnConfirm.setOnClickListener(this::onEnterClicked);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment as the view the view model calls back, which must happen before
        // any request result can be delivered.
        setModelView(this);
        showToolbar(view);
        if (mLoadingView != null)
            mLoadingView.setTransparentBackground(true);

        setViews();
    }


    /**
     * Looks the toolbar up by id and does nothing if this layout has none.
     */
    protected void showToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.activity_toolbar);
        if (toolbar != null) {
            TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(R.string.login_registration_title);
            ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);

            if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The up arrow opens the dashboard for the stored user instead of popping the back
                // stack.
                toolbar.setNavigationOnClickListener(v -> DashboardActivity.call(requireActivity(), ServiceLocator.get(SharedPrefsService.class).getUserDrsId()));
            }
        }
    }

    /**
     * Sets hints and keyboard types for every field, wires the agreement link and fills the promo
     * message card; called once from onViewCreated.
     */
    private void setViews() {
        binding.loyaltyEdName.setHint(R.string.loyalty_ed_name);
        binding.loyaltyEdName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        binding.loyaltyEdSurname.setHint(R.string.loyalty_ed_surname);
        binding.loyaltyEdSurname.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        binding.loyaltyBirthDay.setHint(R.string.loyalty_ed_birth_day);
        binding.loyaltyBirthDay.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The hint is cleared while the field has focus and restored on blur only if the field is
        // still empty; month and year below repeat the same rule.
        binding.loyaltyBirthDay.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.loyaltyBirthDay.setHint("");
            } else if (!hasFocus && binding.loyaltyBirthDay.getText().equals("")) {
                binding.loyaltyBirthDay.setHint(R.string.loyalty_ed_birth_day);
            }
        });

        binding.loyaltyBirthMonth.setHint(R.string.loyalty_ed_birth_month);
        binding.loyaltyBirthMonth.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.loyaltyBirthMonth.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.loyaltyBirthMonth.setHint("");
            } else if (!hasFocus && binding.loyaltyBirthMonth.getText().equals("")) {
                binding.loyaltyBirthMonth.setHint(R.string.loyalty_ed_birth_month);
            }
        });

        binding.loyaltyBirthYear.setHint(R.string.loyalty_ed_birth_year);
        binding.loyaltyBirthYear.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.loyaltyBirthYear.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.loyaltyBirthYear.setHint("");
            } else if (!hasFocus && binding.loyaltyBirthYear.getText().equals("")) {
                binding.loyaltyBirthYear.setHint(R.string.loyalty_ed_birth_year);
            }
        });

        binding.loyaltyEdPhone.setHint(R.string.loyalty_ed_phone);
        binding.loyaltyEdPhone.setTextColor(R.color.hint_text_color);
        binding.loyaltyEdPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Switches the phone field between its placeholder text and an editable dialling prefix as
        // focus comes and goes.
        binding.loyaltyEdPhone.getEditText().setOnFocusChangeListener((view, hasFocus) -> {

            if (binding.loyaltyEdPhone.getEditText() == null) {
                return;
            }

            // loyalty_phone is the prefix typed into the field, while loyalty_ed_phone_prefix is
            // the placeholder shown when nothing was entered.
            String mPhonePrefix = getString(R.string.loyalty_phone);
            // Only a field still showing the placeholder is replaced, so a number already typed
            // survives refocusing.
            if (hasFocus && binding.loyaltyEdPhone.getEditText().getText().toString().equals(getString(R.string.loyalty_ed_phone_prefix))) {
                binding.loyaltyEdPhone.setText(mPhonePrefix);
                binding.loyaltyEdPhone.setTextColor(R.color.black);

                // For a short prefix the cursor is moved to its end so typing continues after it.
                if (binding.loyaltyEdPhone.getEditText().getText().toString().length() < 3) {
                    binding.loyaltyEdPhone.setText(mPhonePrefix);
                    binding.loyaltyEdPhone.getEditText().setSelection(mPhonePrefix.length());
                }

            } else if (!hasFocus && binding.loyaltyEdPhone.getEditText().getText().toString().equals(mPhonePrefix)) {
                // Leaving the field with nothing beyond the prefix puts the placeholder back,
                // which validation later rejects as no phone.
                binding.loyaltyEdPhone.setTextColor(R.color.hint_text_color);
                binding.loyaltyEdPhone.setText(getString(R.string.loyalty_ed_phone_prefix));
            }
        });

        // The field starts out showing the placeholder, so the focus listener above has something
        // to swap.
        binding.loyaltyEdPhone.setText(getString(R.string.loyalty_ed_phone_prefix));

        binding.loyaltyEdStreet.setHint(R.string.loyalty_ed_street);
        binding.loyaltyEdStreet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        binding.loyaltyEdCity.setHint(R.string.loyalty_ed_city);
        binding.loyaltyEdCity.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        binding.loyaltyEdPsc.setHint(R.string.loyalty_ed_psc);
        binding.loyaltyEdPsc.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Makes part of the agreement label clickable; the click opens the agreement page in the
        // in-app web view.
        TextUtils.createLink(binding.loyaltyCheckAgreement, getString(R.string.loyalty_agreement), getString(R.string.loyalty_agreement_link), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_loyalty_agreement), "");
            }
        }, requireContext());

        binding.loyaltyAffiliateCode.setTextColor(R.color.global_text_primary);
        binding.loyaltyAffiliateCode.setHint(R.string.loyalty_ed_affiliate_code);
        binding.loyaltyAffiliateCode.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Clears any tint before applying the primary colour filter, so the card icon takes only
        // that colour.
        ImageViewCompat.setImageTintList(binding.includedMessage.imgCardIcon, null);
        binding.includedMessage.imgCardIcon.setImageResource(R.drawable.ic_clubcard);
        binding.includedMessage.imgCardIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        binding.includedMessage.imgCardIcon.setPadding(0, 0, 0, 0);

        binding.includedMessage.txtMessage.setText(R.string.loyalty_promo_body);
        binding.includedMessage.txtButton.setText(R.string.loyalty_promo_action);
        binding.includedMessage.imgIconClose.setVisibility(View.GONE);
        // The bottom button of the promo card opens the account overview page in the web view.
        binding.includedMessage.layoutBottomButton.setOnClickListener(view ->
                WebViewActivity.call(requireActivity(), getResources().getString(R.string.dashboard_account_overview_url), ""));
    }

    /**
     * Builds the request from the form, validates it and only then parses the birth date and
     * submits; nothing is sent when validation fails.
     */
    protected void onEnterClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()));

        EnterToLoyaltyClub entryCardModel = new EnterToLoyaltyClub();

        entryCardModel.setName(binding.loyaltyEdName.getText());
        entryCardModel.setSurname(binding.loyaltyEdSurname.getText());
        // Whitespace is stripped so the stored number and later checks see a single unbroken
        // string.
        entryCardModel.setPhone(removeEmptySpace(binding.loyaltyEdPhone.getText()));
        entryCardModel.setStreet(binding.loyaltyEdStreet.getText());
        entryCardModel.setCity(binding.loyaltyEdCity.getText());
        entryCardModel.setZip(binding.loyaltyEdPsc.getText());
        entryCardModel.setLoyaltyAgreement(binding.loyaltyCheckAgreement.isChecked());

        // The affiliate code is optional and is set only when the field has text.
        if (binding.loyaltyAffiliateCode.getText() != null && !binding.loyaltyAffiliateCode.getText().equals(""))
            entryCardModel.setAffiliateCode(Long.parseLong(binding.loyaltyAffiliateCode.getText()));

        // Comes from the affiliate dialog spinner, or -1 when no store was picked.
        entryCardModel.setAffiliateWarehouseId(selectedStoreId);

        // Parsing the birth fields is safe only here, because credentialsAreValid rejects any
        // empty day, month or year first.
        if (credentialsAreValid(entryCardModel)) {
            int day = Integer.parseInt(binding.loyaltyBirthDay.getText());
            int month = Integer.parseInt(binding.loyaltyBirthMonth.getText()) - 1; // Months are from 0-11
            int year = Integer.parseInt(binding.loyaltyBirthYear.getText());

            // Calendar.set keeps the current time of day; only the date part matters for the
            // formatted string.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.set(year, month, day);
            Date date = new Date(calendar.getTimeInMillis());
            // The shared formatter is fetched through get() and turns the date into the text
            // format the request carries.
            entryCardModel.setBirthDate(Util.mPeckaBirthDateFormat.get().format(date));

            Timber.e(entryCardModel.getAffiliateWarehouseId().toString());
            // The outcome returns asynchronously through onEnterSuccessful or onEnterFailed.
            getViewModel().doEnterToClub(entryCardModel);
        }
    }

    /**
     * Counts whole 365-day blocks between the given moment and now, truncated, so a birth date
     * about 20 years ago gives 20 and a future date gives a negative value.
     */
    public static long getDiffYears(Calendar calendar) {
        long timeDifferent = Calendar.getInstance(Locale.getDefault()).getTimeInMillis() - calendar.getTimeInMillis();
        return Long.valueOf(timeDifferent) / 1000 / 60 / 60 / 24 / 365;
    }

    /**
     * Takes a 1-based month and converts it for Calendar; clear() removes the time fields first.
     * Month 2 gives 29 in a leap year and 28 otherwise.
     */
    private static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Checks every field, marks each bad one with its own error and shows one summary dialog, so
     * the user sees all problems at once rather than one at a time.
     */
    private boolean credentialsAreValid(EnterToLoyaltyClub entryCardModel) {
        boolean isAllValid = true;

        // A missing agreement ends validation at once with its own dialog, before any field errors
        // are shown.
        if (!entryCardModel.isLoyaltyAgreement()) {
            DialogUtil.showError(requireContext(), R.string.loyalty_agreement_not_checked);
            return false;
        }

        // Name
        if (entryCardModel.getName() == null || entryCardModel.getName().trim().isEmpty()) {
            isAllValid = false;
            binding.loyaltyEdName.setError(getString(R.string.register_et_required, getString(R.string.loyalty_ed_name).toLowerCase()));
        }

        // Surname
        if (entryCardModel.getSurname() == null || entryCardModel.getSurname().trim().isEmpty()) {
            isAllValid = false;
            binding.loyaltyEdSurname.setError(getString(R.string.register_et_required, getString(R.string.loyalty_ed_surname).toLowerCase()));
        }

        // Blank birth fields stay 0, which the range checks below then reject.
        int day = 0, month = 0, year = 0;

        if (!binding.loyaltyBirthDay.getText().equals("")) {
            day = Integer.parseInt(binding.loyaltyBirthDay.getText());
        }
        if (!binding.loyaltyBirthMonth.getText().equals("")) {
            month = Integer.parseInt(binding.loyaltyBirthMonth.getText());
        }
        if (!binding.loyaltyBirthYear.getText().equals("")) {
            year = Integer.parseInt(binding.loyaltyBirthYear.getText());
        }

        // Birthday
        if (binding.loyaltyBirthDay.getText() == null || binding.loyaltyBirthDay.getText().equals("") || day < 1 || day > 31
                || (month >= 1 && month <= 12 && day > getDaysInMonth(year, month))) {
            // Reached when the day is blank, outside 1 to 31, or past the month's end; day 31 with
            // month 4 fails because getDaysInMonth returns 30.
            isAllValid = false;
            binding.loyaltyBirthDay.setError(R.string.loyalty_ed_birth_day);
        }
        if (binding.loyaltyBirthMonth.getText() == null || binding.loyaltyBirthMonth.getText().equals("") || month < 1 || month > 12) {
            isAllValid = false;
            binding.loyaltyBirthMonth.setError(R.string.loyalty_ed_birth_month);
        }
        if (binding.loyaltyBirthYear.getText() == null || binding.loyaltyBirthYear.getText().equals("")) {
            isAllValid = false;
            binding.loyaltyBirthYear.setError(R.string.loyalty_ed_birth_year);
        }

        // The age check runs even when earlier birth fields failed; with the year blank, year 0
        // yields an age far above 120, so the year field is flagged.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(year, month - 1, day);
        long diffYear = getDiffYears(calendar);

        // Only ages from 15 to 120 pass; a too young or implausibly old age is reported on the
        // year field.
        if (diffYear < 15 || diffYear > 120) {
            isAllValid = false;
            binding.loyaltyBirthYear.setError(R.string.loyalty_ed_birth_year);
        }

        // Phone
        if (entryCardModel.getPhone() == null
                || entryCardModel.getPhone().trim().isEmpty()
                || entryCardModel.getPhone().equals(getString(R.string.loyalty_ed_phone_prefix))
                || !PhoneNumberUtils.isGlobalPhoneNumber(entryCardModel.getPhone().trim())
                || !isPhoneValid(entryCardModel.getPhone().trim())) {
            // Rejects a blank number, the untouched placeholder, text Android does not accept as a
            // global number, and anything isPhoneValid refuses.
            isAllValid = false;
            binding.loyaltyEdPhone.setError(getString(R.string.loyalty_ed_phone_error));
        }

        // Street
        if (entryCardModel.getStreet() == null || entryCardModel.getStreet().trim().isEmpty()) {
            isAllValid = false;
            binding.loyaltyEdStreet.setError(getString(R.string.register_et_required, getString(R.string.loyalty_ed_street).toLowerCase()));
        }

        // City
        if (entryCardModel.getCity() == null || entryCardModel.getCity().trim().isEmpty()) {
            isAllValid = false;
            binding.loyaltyEdCity.setError(getString(R.string.register_et_required, getString(R.string.loyalty_ed_city).toLowerCase()));
        }

        // Psc
        if (entryCardModel.getZip() == null || entryCardModel.getZip().trim().isEmpty()) {
            isAllValid = false;
            binding.loyaltyEdPsc.setError(getString(R.string.register_et_required, getString(R.string.loyalty_ed_psc).toLowerCase()));
        }

        // One summary dialog covers every field error set above.
        if (!isAllValid) {
            DialogUtil.showError(requireContext(), R.string.register_missing_values);
        }

        return isAllValid;
    }

    /**
     * Measures length without whitespace and accepts only numbers of at least 13 characters that
     * start with +4219 or +420. For example, +421900000000 has 13 characters and starts with
     * +4219, so it passes; the same digits without the plus sign fail.
     */
    private boolean isPhoneValid(String phone) {
        int length = phone.replaceAll("\\s+", "").length();

        // Shorter inputs return false before any substring is taken, so the five-character
        // substring below cannot overrun the string.
        if (length >= 13) {
            String phoneFirstChars = phone.trim().substring(0, 5);
            String phoneLastChars = phone.trim().substring(0, 4);

            return phoneFirstChars.equals("+4219")
                    || phoneLastChars.equals("+420");
        }

        return false;
    }

    /**
     * The view model supplies a string resource id, which is shown as an info dialog.
     */
    @Override
    public void onEnterFailed(int resErrorId) {
        DialogUtil.showInfo(requireContext(), getString(resErrorId));
    }

    /**
     * On success the analytics session becomes a loyalty customer, and the user goes to onboarding
     * if it is unfinished, otherwise to the dashboard.
     */
    @Override
    public void onEnterSuccessful() {
        ServiceLocator.get(AnalyticsService.class).changeSessionTypeLoyaltyCustomer();
        if (!ServiceLocator.get(SharedPrefsService.class).isOnboardingComplete()) {
            TutorialActivity.call(requireActivity(), TutorialActivity.Guide.ONBOARDING, -1);
        } else {
            DashboardActivity.call(requireActivity(), ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
        }
        // Finishing the host activity keeps back navigation from returning to the form.
        requireActivity().finish();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the menu entry that opens the affiliate code dialog.
        inflater.inflate(R.menu.menu_register_loyalty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.affiliate_code_enter) {
            // The dialog is a view inside this layout; showing it rebuilds the spinner from the
            // current store list.
            binding.affiliateDialog.setVisibility(View.VISIBLE);
            initStoreSpinner();

            // The listeners are set again on each open and replace the earlier ones, so only one
            // handler is ever active per button.
            binding.affiliateDialogButtonOk.setOnClickListener(view -> {
                // Both an affiliate code and a store are required; each missing one gets its own
                // error, and the dialog stays open.
                if (binding.loyaltyAffiliateCode.getText().equals("") || selectedStoreId == -1) {
                    if (binding.loyaltyAffiliateCode.getText().equals("")) {
                        binding.loyaltyAffiliateCode.setError(R.string.store_install_spinner_store_place_code_error);
                    } else {
                        // An empty error string is used to clear the code field's error when only
                        // the store is missing.
                        binding.loyaltyAffiliateCode.setError("");
                    }

                    if (selectedStoreId == -1) {
                        binding.dialogStoreError.setVisibility(View.VISIBLE);
                    } else {
                        binding.dialogStoreError.setVisibility(View.GONE);
                    }
                } else {
                    binding.loyaltyAffiliateCode.setError("");
                    binding.dialogStoreError.setVisibility(View.GONE);
                    binding.affiliateDialog.setVisibility(View.GONE);
                    // On success the keyboard is hidden as well; the entered code and the chosen
                    // store stay for onEnterClicked.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            });

            binding.affiliateDialogButtonCancel.setOnClickListener(view -> {
                binding.loyaltyAffiliateCode.setError("");
                binding.dialogStoreError.setVisibility(View.GONE);
                binding.affiliateDialog.setVisibility(View.GONE);
                // Cancel clears the code, but selectedStoreId keeps its last value.
                binding.loyaltyAffiliateCode.setText("");
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            });

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The spinner is rebuilt each time the dialog opens. The last chosen store is restored at its
     * position in the freshly sorted list.
     */
    private void initStoreSpinner() {
        // With no stores the spinner is hidden, and the OK button can never pass because
        // selectedStoreId stays -1.
        if (mStores == null || mStores.isEmpty()) {
            binding.spinnerShop.setVisibility(View.GONE);
        } else {
            binding.spinnerShop.setVisibility(View.VISIBLE);
            // Sorting happens inside getStoreNameList on mStores itself, which keeps the position
            // lookups below aligned with the labels.
            mStoreNameList = getStoreNameList(mStores);

            OrderStoreFilterAdapter orderStoreFilterAdapter = new OrderStoreFilterAdapter(requireActivity(), mStoreNameList);
            orderStoreFilterAdapter.setDropDownViewResource(R.layout.item_filter_store);
            binding.spinnerShop.setAdapter(orderStoreFilterAdapter);

            if (selectedStoreId != -1) {
                // Finds where the saved store now sits, since re-sorting by location can move it
                // between openings.
                selectedStorePosition = getStorePositionById(selectedStoreId);
                binding.spinnerShop.setSelection(selectedStorePosition);
            }

            binding.spinnerShop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position 0 is the placeholder row, and choosing it resets the store to none.
                    if (position > 0) {
                        String storeName = orderStoreFilterAdapter.getItem(position);
                        if (storeName != null) {
                            Integer storeId = getStoreIdByName(storeName);
                            if (storeId != null) {
                                selectedStoreId = storeId;
                                selectedStorePosition = position;
                            }
                        }
                    } else {
                        // selectedStorePosition is left as it was; only selectedStoreId is checked
                        // elsewhere.
                        selectedStoreId = -1;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Returns the spinner position of a store id, which is its list index plus one for the
     * placeholder, or 0 when it is not found.
     */
    private int getStorePositionById(int storeId) {
        for (int i = 0; i < mStores.size(); i++) {
            if (Integer.valueOf(storeId).equals(mStores.get(i).getId())) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Maps a spinner label back to a store id by exact name; with duplicate names the first match
     * in the current order wins, and null means no match.
     */
    private Integer getStoreIdByName(String storeName) {
        for (Store store : mStores) {
            if (storeName.equals(store.getName())) {
                return store.getId();
            }
        }
        return null;
    }

    /**
     * Sorts the given list in place and returns its names behind a leading placeholder.
     */
    private ArrayList<String> getStoreNameList(List<Store> storeList) {
        ArrayList<String> storeNameList = new ArrayList<>();
        // The placeholder is always first, which is why store positions are offset by one.
        storeNameList.add(requireActivity().getResources().getString(R.string.store_install_spinner_store_place));
        LatLng currentLocation = ServiceLocator.get(LocationProvider.class).getCurrentLocation();
        if (currentLocation != null) {
            // With a known location, stores are ordered nearest first by the distance Util
            // computes.
            Collections.sort(storeList, (store1, store2) ->
                    Double.compare(Util.calculateDistance(currentLocation, store1.getLocation()), Util.calculateDistance(currentLocation, store2.getLocation())));
        } else {
            // Without a location, stores offering mobile shopping come first, and each group is
            // sorted by name.
            Collections.sort(storeList, (store1, store2) -> {
                boolean isShopping1 = store1.isWarehouseMobileShopping();
                boolean isShopping2 = store2.isWarehouseMobileShopping();
                if (isShopping1 && !isShopping2) {
                    return -1;
                } else if (!isShopping1 && isShopping2) {
                    return 1;
                } else {
                    // A Collator fixed to Locale.US gives the same name order whatever the device
                    // locale is.
                    Collator collator = Collator.getInstance(Locale.US);
                    return collator.compare(store1.getName(), store2.getName());
                }
            });
        }
        for (Store store : storeList) {
            storeNameList.add(store.getName());
        }
        return storeNameList;
    }

    @Override
    public void onStoresLoaded(List<Store> storeList) {
        // Appends to the existing list, so stores loaded here show up the next time the dialog
        // opens.
        mStores.addAll(storeList);
    }

    /**
     * Removes every run of whitespace, so spaced input comes out as one unbroken string.
     */
    private String removeEmptySpace(String phone) {
        return phone.replaceAll("\\s+", "");
    }
}
