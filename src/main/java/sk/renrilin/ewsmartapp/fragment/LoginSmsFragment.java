/*
 * Handles the SMS-code step of login. The phone number and user token travel in arguments built by
 * LoginSmsViewModel.createBundle. The view model calls initViews with the phone and
 * displayResendButton to switch between the resend button and the mandatory note. The user submits
 * a code through verifySms, asks for another SMS through sendSms, or moves to birth-date
 * verification with the same token. A successful login finishes LoginActivity with "Club card" as
 * the second argument.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentLoginSmsBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.viewmodel.LoginSmsViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginSmsView;

public class LoginSmsFragment extends ProjectBaseFragment<ILoginSmsView, LoginSmsViewModel>
        implements ILoginSmsView {
    private FragmentLoginSmsBinding binding;

    public LoginSmsFragment() {}

    public static LoginSmsFragment newInstance(String userPhone, String userToken) {
        LoginSmsFragment fragment = new LoginSmsFragment();
        fragment.setArguments(LoginSmsViewModel.createBundle(userPhone, userToken));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginSmsBinding.inflate(inflater, container, false);
        binding.btnSendAgain.setOnClickListener(view -> onBtnSendAgainClicked());
        binding.btnVerifyByBirthDate.setOnClickListener(view -> onBtnVerifyByBirthDateClicked());
        binding.loginCredBtnClassic.setOnClickListener(view -> onLoginCredBtnClassicClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
        showToolbar(view, R.string.login_enter_code_title);

        mLoadingView.setTransparentBackground(true);
    }

    @Override
    public void onLoginFailed(int message) {
        onLoginFailed(getString(message));
    }

    @Override
    public void onLoginFailed(String message) {
        DialogUtil.showInfo(requireActivity(), message);
        // Clears the entered code after a failure so the next attempt starts empty.
        binding.editSmsCode.setText("");
    }

    @Override
    public void onLoginSuccessful(String token) {
        ((LoginActivity) requireActivity()).finishOnLoginSuccessful(token, "Club card");
    }

    @Override
    public void displayResendButton(boolean displayResendButton) {
        // Exactly one of the two views is visible: true shows the resend button, false shows the
        // mandatory-SMS note.
        if (displayResendButton) {
            binding.txtSmsMandatory.setVisibility(View.GONE);
            binding.btnSendAgain.setVisibility(View.VISIBLE);
        } else {
            binding.txtSmsMandatory.setVisibility(View.VISIBLE);
            binding.btnSendAgain.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(String userPhone) {
        // Masks the middle of the phone, keeping the first four characters and everything from
        // index 10. Example: "+421911222333" becomes "+421 XXX XXX 333". A phone shorter than 10
        // characters throws StringIndexOutOfBoundsException.
        String smsText = userPhone.substring(0, 4) + " XXX XXX " + userPhone.substring(10);
        binding.txtLoginWithSmsDescription.setText(requireContext().getString(R.string.login_enter_code_description, smsText));
    }

    public void onBtnSendAgainClicked() {
        getViewModel().sendSms();
    }

    public void onBtnVerifyByBirthDateClicked() {
        ((ProjectBaseActivity)requireActivity()).replaceFragmentWithBack(
            LoginBirthdateFragment.newInstance(getViewModel().getUserToken()),
            R.id.login_container,
            true);
    }

    public void onLoginCredBtnClassicClicked() {
        // The code is sent as typed, with no local validation here.
        getViewModel().verifySms(binding.editSmsCode.getText().toString());
    }
}
