/*
 * Collects a birth month and year for a known login and asks the view model to log in with them.
 * newInstance stores the login in the arguments through the view model's createBundle.
 * onViewCreated registers this fragment as the view model's view, then wires the consent link and
 * two spinners whose selections are pushed into the view model as they change. The login button
 * calls the parameterless login, so the view model works from the values the spinners have already
 * set. It reports back through onLoginFailed or onLoginSuccessful.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentLoginBirthdateBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.TextUtils;
import sk.renrilin.ewsmartapp.viewmodel.LoginBirthdateViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginBirthdateView;

public class LoginBirthdateFragment
		extends ProjectBaseFragment<ILoginBirthdateView, LoginBirthdateViewModel>
		implements ILoginBirthdateView {

	private FragmentLoginBirthdateBinding binding;

	public LoginBirthdateFragment() {
	}

	public static LoginBirthdateFragment newInstance(String login) {
		LoginBirthdateFragment f = new LoginBirthdateFragment();
		f.setArguments(LoginBirthdateViewModel.createBundle(login));
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentLoginBirthdateBinding.inflate(inflater, container, false);
		binding.loginCredBtnClassic.setOnClickListener(view -> onLoginCredBtnClassicClicked());
		return binding.getRoot();
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Registers this fragment as the callback target before any spinner listener or button can
		// reach the view model.
		setModelView(this);

		showToolbar(view, R.string.login_birth_date_title);

		mLoadingView.setTransparentBackground(true);

		// Only the consent-link part of the sentence is clickable; it opens the agreement URL in
		// the in-app web view.
		TextUtils.createLink(binding.loginTvAgreement, getString(R.string.login_consent),
				getString(R.string.registration_consent_link), new ClickableSpan() {
					@Override public void onClick(@NonNull View view) {
						WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_agreement), "");
					}
				}, requireContext());

		// The items come from a string array resource, which is why the listeners cast
		// getItemAtPosition to String.
		ArrayAdapter<CharSequence> monthSpinnerAdapter = ArrayAdapter.createFromResource(getContext(),
				R.array.pick_month_array, android.R.layout.simple_spinner_item);
		monthSpinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
		binding.spinnerMonth.setAdapter(monthSpinnerAdapter);
		binding.spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				getViewModel().setMonth((String) adapterView.getItemAtPosition(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				// With nothing selected, the first entry of the array is sent, so the view model
				// still holds a month.
				getViewModel().setMonth((String) adapterView.getItemAtPosition(0));
			}
		});

		ArrayAdapter<CharSequence> yearSpinnerAdapter = ArrayAdapter.createFromResource(getContext(),
				R.array.pick_year_array, android.R.layout.simple_spinner_item);
		yearSpinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
		binding.spinnerYear.setAdapter(yearSpinnerAdapter);
		binding.spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				getViewModel().setYear((String) adapterView.getItemAtPosition(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				// Same fallback for the year: the first entry of the year array.
				getViewModel().setYear((String) adapterView.getItemAtPosition(0));
			}
		});
	}

	@Override
	public void onLoginFailed(int messageId) {
		// Resolves the string resource and reuses the text overload, so both paths show the same
		// info dialog.
		onLoginFailed(getString(messageId));
	}

	@Override
	public void onLoginFailed(String message) {
		DialogUtil.showInfo(requireActivity(), message);
	}

	/**
	 * Requires the hosting activity to be LoginActivity. The token is passed on with the label
	 * "Club card" for this login path.
	 */
	@Override public void onLoginSuccessful(String token) {
		((LoginActivity) requireActivity()).finishOnLoginSuccessful(token, "Club card");
	}

	@SuppressWarnings("unused")
	public void onLoginCredBtnClassicClicked() {
		// No field values are passed here; month and year reach the view model only through the
		// spinner listeners.
		getViewModel().login();
	}
}
