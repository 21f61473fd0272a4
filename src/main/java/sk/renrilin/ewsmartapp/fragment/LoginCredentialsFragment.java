/*
 * Email-and-password login screen that can also be opened prefilled with a user name or with
 * pairing data. Each newInstance variant that takes a parameter builds its arguments through the
 * view model's createBundle. onViewCreated reads the resulting state back from the view model to
 * set the toolbar title, button text and email field. Login clicks send both fields to the view
 * model, which answers through onLoginFailed or onLoginSuccessful. A camera path is also handled:
 * a camera permission grant starts a scan, and a scanned result reopens this fragment with the
 * contents as user name.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.ScanActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentLoginCredentialsBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentialsSocky;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.TextUtils;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.LoginCredentialsViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginCredentialsView;

public class LoginCredentialsFragment
		extends ProjectBaseFragment<ILoginCredentialsView, LoginCredentialsViewModel>
		implements ILoginCredentialsView {

	/**
	 * Request code matched in onRequestPermissionsResult; a grant arriving with this code starts
	 * the scanner.
	 */
	private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;

	private FragmentLoginCredentialsBinding binding;

	public LoginCredentialsFragment() {
	}

	/**
	 * Sets no arguments, so the view model gets neither a user name nor pairing data.
	 */
	public static LoginCredentialsFragment newInstance() {
		return new LoginCredentialsFragment();
	}

	public static LoginCredentialsFragment newInstance(String userName) {
		LoginCredentialsFragment f = new LoginCredentialsFragment();
		f.setArguments(LoginCredentialsViewModel.createBundle(userName));
		return f;
	}

	public static LoginCredentialsFragment newInstance(LoginCredentialsSocky socky) {
		LoginCredentialsFragment f = new LoginCredentialsFragment();
		f.setArguments(LoginCredentialsViewModel.createBundle(socky));
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentLoginCredentialsBinding.inflate(inflater, container, false);
		binding.loginBtnForgottenPassword.setOnClickListener(this::onForgottenPasswordClicked);
		binding.loginCredBtnClassic.setOnClickListener(this::onLoginClicked);
		return binding.getRoot();
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setModelView(this);

		// A pairing request shows the pairing label here and on the button below; other requests
		// show the classic login title.
		showToolbar(view, getViewModel().isPairingLoginRequest() ?
										  R.string.login_as_pairing_btn : R.string.login_btn_classic_login);

		TextUtils.createLink(binding.loginTvAgreement, getString(R.string.login_consent),
				getString(R.string.registration_consent_link), new ClickableSpan() {
					@Override public void onClick(@NonNull View view) {
						WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_agreement), "");
					}
				}, requireContext());

		mLoadingView.setTransparentBackground(true);

		// Prefills the email only when a user name came in through the arguments, as after a scan.
		if(getViewModel().getUserName() != null) {
			binding.loginEdEmail.setText(getViewModel().getUserName());
		}

		if(getViewModel().isPairingLoginRequest()) {
			binding.buttonText.setText(R.string.login_as_pairing_btn);
		}
	}

	protected void onForgottenPasswordClicked(View v) {
		WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_forgotten_password), "");
	}

	protected void onLoginClicked(View v) {
		// Logs the tapped view's resource entry name before sending both field texts to the view
		// model.
		ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(v.getId()));
		getViewModel().login(binding.loginEdEmail.getText().toString(), binding.loginEdPassword.getText().toString());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[],
										   int[] grantResults) {
		switch (requestCode) {
			case REQUEST_PERMISSION_CAMERA_CODE:
				// Does nothing for an empty result array, as when the request is interrupted, or
				// for a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					ScanActivity.initScanFromFragment(this, false);
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// CAMERA SCAN
		if (49374 == requestCode) {
			IntentResult scanResult =
					IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
			handleCameraResult(scanResult);
		}
	}

	// Reopen this fragment with the scanned contents as the user name
	private void handleCameraResult(IntentResult scanResult) {
		String fullSecret = scanResult.getContents();
		if(fullSecret != null) {
			ProjectBaseActivity a = ((ProjectBaseActivity) requireActivity());
			// Uses the back-stack replace, so the user can return to the earlier instance of this
			// screen.
			a.replaceFragmentWithBack(LoginCredentialsFragment.newInstance(scanResult.getContents()), R.id.login_container);
		}
	}

	@Override
	public void onLoginFailed(int messageId) {
		onLoginFailed(getString(messageId));
	}

	@Override
	public void onLoginFailed(String message) {
		DialogUtil.showInfo(requireActivity(), message);
		// Clears only the password after showing the message; the email stays filled for a retry.
		binding.loginEdPassword.setText("");
	}

	/**
	 * Requires LoginActivity as host; "Credentials" labels this login path.
	 */
	@Override public void onLoginSuccessful(String token) {
		((LoginActivity) requireActivity()).finishOnLoginSuccessful(token, "Credentials");
	}
}
