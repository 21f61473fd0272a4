/*
 * Collects a new account's email, name, surname and password, entered twice, plus two consent
 * checkboxes, and checks them locally before asking RegistrationViewModel to register. In
 * onViewCreated the fragment registers itself as the view model's IRegistrationView, so results
 * come back through onRegistrationFailed or onRegistrationSuccessful. The confirm button drives
 * the path: onRegisterClicked reads the form and credentialsAreValid marks each bad field and
 * shows one summary dialog. Only a fully valid form reaches doRegistration. The agreement text and
 * the checkbox texts carry inline links that open their pages in WebViewActivity.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentRegistrationBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationToNewsletter;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.TextUtils;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.RegistrationViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IRegistrationView;

public class RegistrationFragment extends ProjectBaseFragment<IRegistrationView, RegistrationViewModel> implements IRegistrationView {


    /**
     * Compared against the trimmed password, so "abcd  " has length 4 and is rejected.
     */
    private static final int MINIMAL_LENGTH_OF_PASSWORD = 5;
    /**
     * Set in onCreateView and read by every later method, so none of them may run before the
     * layout is inflated.
     */
    private FragmentRegistrationBinding binding;

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }


    /**
     * Puts the user name into the arguments through the view model's bundle helper, so the email
     * field can be prefilled once the view exists.
     */
    public static RegistrationFragment newInstance(String userName) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle bundle = RegistrationViewModel.createBundle(userName);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false);

        // Attached as soon as the layout is inflated; registration only starts from this button.
        binding.regBtnConfirm.setOnClickListener(this::onRegisterClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any view model callback can reach this fragment, because registration
        // results are delivered to the registered view.
        setModelView(this);

        showToolbar(view, R.string.login_registration_title);
        mLoadingView.setTransparentBackground(true);

        // Prefills the email field only when the view model has a user name, such as one passed to
        // newInstance(String); otherwise the field stays empty.
        if (getViewModel().getUserName() != null) {
            binding.regEdEmail.setText(getViewModel().getUserName());
        }
        setViews();
    }


    //nastavenie uz AKTUALIZOVANE EDIT TEXTY
    private void setViews() {
        //Emailu na registraciu
        binding.regEdEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.regEdEmail.setHint(R.string.registration_email);

        //Hesla na registraciu
        binding.regEdPassword.setHint(R.string.registration_pass, requireContext());
        binding.regEdPasswordAgain.setHint(R.string.registration_pass_again, requireContext());

        //Mena na registraciu
        binding.regEdName.setHint(R.string.registration_name);
        // Capitalises each word of the name; the surname below gets the same input type.
        binding.regEdName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        //Priezviska na registraciu
        binding.regEdSurname.setHint(R.string.registration_surname);
        binding.regEdSurname.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        //---------------------------------------------------------------------
        //----------RICH TEXT---------------
        TextUtils.createLink(
                binding.regTvAgreement,
                getString(R.string.registration_consent),
                getString(R.string.registration_consent_link),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_agreement), "");
                    }
                },
                requireContext()
        );

        // Each link call gets the full sentence and the part to make clickable; the span's onClick
        // opens the linked page in WebViewActivity with an empty second argument, as for the
        // agreement text above.
        TextUtils.createLink(
                binding.regCheckPersonalEmail,
                getString(R.string.reg_check_personal_email),
                getString(R.string.reg_check_personal_email_link),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_personal_email), "");
                    }
                },
                requireContext()
        );

        TextUtils.createLink(
                binding.regCheckOffers,
                getString(R.string.reg_check_offer),
                getString(R.string.reg_check_offer_link),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        // The offers link reads its address from its own resource, separate from
                        // the agreement and personal email URLs.
                        WebViewActivity.call(requireActivity(), getResources().getString(R.string.reg_check_offer_link_address), "");
                    }
                },
                requireContext()
        );
        //---------------------------------------------------------------------


    }

    /**
     * Logs the click under the resource entry name of the button's id, then copies the form into
     * RegistrationCredentials and the two checkbox states into RegistrationToNewsletter. The
     * repeated password is not copied; it is only used for the comparison in credentialsAreValid.
     */
    protected void onRegisterClicked(View v) {

        //Ziskavanie hodnot z REGISTRACNEHO formularu
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(v.getId()));
        RegistrationCredentials credentials = new RegistrationCredentials();
        credentials.setEmail(binding.regEdEmail.getText());
        credentials.setName(binding.regEdName.getText());
        credentials.setSurname(binding.regEdSurname.getText());
        credentials.setPassword(binding.regEdPassword.getText());

        //---------------SPRACOVANIE CHECKBOXOV------------
        RegistrationToNewsletter registrationToNewsletter = new RegistrationToNewsletter();

        registrationToNewsletter.setNewsletterAccepted(binding.regCheckOffers.isChecked());
        registrationToNewsletter.setPersonalizedEmailAccepted(binding.regCheckPersonalEmail.isChecked());

        //------PRI VSTUPE SA VYKONA POZIADAVKA NA SERVER O VYTVORENIE NOVEHO USRA NA strane servera
        if (credentialsAreValid(credentials)) {
            // The server request is made only after every local check has passed; an invalid form
            // shows errors and sends nothing.
            getViewModel().doRegistration(credentials, registrationToNewsletter);
        }


    }

    /**
     * Runs every field check without stopping at the first failure, so all bad fields show their
     * errors at once, followed by a single summary dialog. Email is tested for emptiness before
     * format. The password checks form one chain: empty, then shorter than
     * MINIMAL_LENGTH_OF_PASSWORD after trimming, then not equal to the trimmed repeat. Only the
     * first failing password rule is shown.
     */
    private boolean credentialsAreValid(RegistrationCredentials credentials) {
        boolean valid = true;

        if (credentials.getEmail().trim().isEmpty()) {
            valid = false;
            // The required-field message is built from the field's own hint string in lower case,
            // so each error names its field.
            binding.regEdEmail.setError(getString(R.string.register_et_required, getString(R.string.registration_email).toLowerCase()));
        } else if (!Util.isValidEmailAddress(credentials.getEmail())) {
            valid = false;
            binding.regEdEmail.setError(getString(R.string.register_email_invalid));
        }

        if (credentials.getPassword().trim().isEmpty()) {
            valid = false;
            binding.regEdPassword.setError(getString(R.string.register_et_required, getString(R.string.registration_pass).toLowerCase()));
        } else if (credentials.getPassword().trim().length() < MINIMAL_LENGTH_OF_PASSWORD) {
            valid = false;
            binding.regEdPassword.setError(getString(R.string.register_pass_short));
        } else if (!credentials.getPassword().trim().equals(binding.regEdPasswordAgain.getText().toString().trim())) {
            // Both sides are trimmed, so "secret" and "secret " count as equal; the mismatch error
            // goes on the repeat field, not the password field.
            valid = false;
            binding.regEdPasswordAgain.setError(getString(R.string.register_pass_not_same));
        }

        if (credentials.getName().trim().isEmpty()) {
            valid = false;
            binding.regEdName.setError(getString(R.string.register_et_required, getString(R.string.registration_name).toLowerCase()));
        }

        if (credentials.getSurname().trim().isEmpty()) {
            valid = false;
            binding.regEdSurname.setError(getString(R.string.register_et_required, getString(R.string.registration_surname).toLowerCase()));
        }

        // One dialog for the whole form, shown in addition to the per-field errors.
        if (!valid) {
            DialogUtil.showError(requireActivity(), R.string.register_missing_values);
        }

        return valid;
    }

    /**
     * Shows the view model's error, given as a string resource id, as an info dialog.
     */
    @Override
    public void onRegistrationFailed(@StringRes int errorMsgResId) {
        DialogUtil.showInfo(requireActivity(), getString(errorMsgResId));
    }

    /**
     * The host must be LoginActivity because of the cast; it receives the user id currently stored
     * in SharedPrefsService.
     */
    @Override
    public void onRegistrationSuccessful(String drsId) {
        ((LoginActivity) requireActivity()).finishOnRegistrationSuccessful(ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
    }


}
