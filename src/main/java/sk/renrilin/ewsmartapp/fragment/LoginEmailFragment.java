/*
 * First login step: the user enters an email or login, and the view model decides how that account
 * signs in. onNextClicked sends the text to the view model, which calls back one of the route
 * methods here. The password, SMS and birthdate routes each replace the fragment in the login
 * container, keeping a back-stack entry. An account without a password instead gets a dialog built
 * into this layout. Errors arrive through onError and are shown as an info dialog.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentLoginEmailBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.TextUtils;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.LoginEmailViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginEmailView;

public class LoginEmailFragment
		extends ProjectBaseFragment<ILoginEmailView, LoginEmailViewModel>
		implements ILoginEmailView {

	private FragmentLoginEmailBinding binding;

	public LoginEmailFragment() {
	}

	public static LoginEmailFragment newInstance() {
		return new LoginEmailFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentLoginEmailBinding.inflate(inflater, container, false);
		binding.loginCredBtnClassic.setOnClickListener(this::onNextClicked);
		return binding.getRoot();
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setModelView(this);

		showToolbar(view, R.string.login_btn_classic_login);

		TextUtils.createLink(binding.loginTvAgreement, getString(R.string.login_consent),
				getString(R.string.registration_consent_link), new ClickableSpan() {
					@Override public void onClick(@NonNull View view) {
						WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_agreement), "");
					}
				}, requireContext());
	}

	protected void onNextClicked(View v) {
		ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(v.getId()));
		// The view model picks the next step from this value and answers through one of the view
		// callbacks below.
		getViewModel().login(binding.loginEdEmail.getText().toString());
	}

	@Override
	public void onError(int messageId) {
		// Resolves the string resource and reuses the text overload.
		onError(getString(messageId));
	}

	@Override
	public void onError(String message) {
		DialogUtil.showInfo(requireActivity(), message);
	}

	@Override
	public void logInViaPassword() {
		ProjectBaseActivity a = ((ProjectBaseActivity) requireActivity());
		// Reads the email field again, so the password screen gets whatever is typed when the
		// callback arrives.
		a.replaceFragmentWithBack(
				LoginPasswordFragment.newInstance(binding.loginEdEmail.getText().toString()), R.id.login_container, true);
	}

	@Override
	public void logInViaSms(String phoneNumber, String smsCode) {
		ProjectBaseActivity a = ((ProjectBaseActivity) requireActivity());
		// LoginSmsFragment.newInstance takes the SMS code first and the phone number second.
		a.replaceFragmentWithBack(LoginSmsFragment.newInstance(smsCode, phoneNumber), R.id.login_container, true);
	}

	@Override
	public void logInViaBirthdate(String login) {
		ProjectBaseActivity a = ((ProjectBaseActivity) requireActivity());
		a.replaceFragmentWithBack(LoginBirthdateFragment.newInstance(login), R.id.login_container, true);
	}

	@Override public void showCreatePasswordDialog() {
		// Hides the keyboard first so it does not cover the overlay.
		InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE));
		imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);

		// The status bar color can only be set from API 21. The dark overlay color makes the bar
		// match the dialog backdrop.
		if (Build.VERSION.SDK_INT >= 21) {
			Window w = requireActivity().getWindow();
			w.addFlags(
					WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(getResources().getColor(R.color.transparent_gradient_dark));
		}
		binding.dialogNoPassword.setVisibility(View.VISIBLE);
		// Dismissing hides the overlay and restores colorPrimary on the status bar, undoing the
		// change made above.
		binding.dialogNoPasswordBtnOk.setOnClickListener(view -> {
			binding.dialogNoPassword.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= 21) {
				Window w = requireActivity().getWindow();
				w.addFlags(
						WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				w.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
			}
		});
		// The empty listener makes the overlay consume taps, so views beneath it don't react while
		// it is shown.
		binding.dialogNoPassword.setOnClickListener(view -> {
			// Eat click;
		});

		// Only the clickable part of the text opens the link from the string resource in the web
		// view.
		TextUtils.createLink(binding.dialogNoPasswordText,
				getString(R.string.login_dialog_no_password_text),
				getString(R.string.login_dialog_no_password_text_click),
				new ClickableSpan() {
					@Override public void onClick(@NonNull View view) {
						WebViewActivity.call(requireActivity(), getResources().getString(R.string.login_dialog_no_password_text_link), "");
					}
				}, requireContext());
	}
}
