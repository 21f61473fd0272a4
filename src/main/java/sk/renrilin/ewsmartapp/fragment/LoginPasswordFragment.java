/*
 * Handles the password step of email login. The user name travels in arguments built by
 * LoginPasswordViewModel.createBundle. The login button sends that user name and the typed
 * password to the view model, which answers through onLoginSuccessful or onLoginFailed. The
 * forgotten-password button opens a web page instead.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentLoginPasswordBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.LoginPasswordViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginPasswordView;

public class LoginPasswordFragment extends ProjectBaseFragment<ILoginPasswordView, LoginPasswordViewModel>
        implements ILoginPasswordView {
    private FragmentLoginPasswordBinding binding;

    public LoginPasswordFragment() {}

    public static LoginPasswordFragment newInstance(String userName) {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        // The argument format belongs to the view model's createBundle; the fragment reads the
        // name back through getViewModel().getUserName().
        fragment.setArguments(LoginPasswordViewModel.createBundle(userName));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginPasswordBinding.inflate(inflater, container, false);
        binding.loginBtnForgottenPassword.setOnClickListener(this::onForgottenPasswordClicked);
        binding.loginCredBtnClassic.setOnClickListener(this::onLoginClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
        showToolbar(view, R.string.login_enter_password_title);

	    mLoadingView.setTransparentBackground(true);
    }

    protected void onForgottenPasswordClicked(View view) {
        // Opens the forgotten-password URL from resources in WebViewActivity, with an empty string
        // as the third argument.
        WebViewActivity.call(requireActivity(), getResources().getString(R.string.url_forgotten_password), "");
    }

    protected void onLoginClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()));
        // The password is read from the field at click time and never stored in the fragment.
        getViewModel().login(getViewModel().getUserName(), binding.loginEdPassword.getText().toString());
    }

	@Override
	public void onLoginFailed(int message) {
		onLoginFailed(getString(message));
	}

    @Override
    public void onLoginFailed(String message) {
        DialogUtil.showInfo(requireActivity(), message);
        // Only the password is cleared after a failure; the user name stays in the view model for
        // the next attempt.
        binding.loginEdPassword.setText("");
    }

    @Override
    public void onLoginSuccessful(String token) {
        ((LoginActivity) requireActivity()).finishOnLoginSuccessful(token, null);
    }
}
