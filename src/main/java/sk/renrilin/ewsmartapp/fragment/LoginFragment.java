/*
 * Presents the login entry screen, offering email login, registration, Google and Facebook
 * sign-in, and continuing as a guest. The factory methods put flags and cart data into the
 * arguments. onCreate reads them back through parseBundle, and onViewCreated then uses them to
 * decide whether registration opens at once and what the back button does. Google and Facebook
 * results arrive in onActivityResult and become view-model login calls. The view model answers
 * through onLoginSuccessful, onLoginFailed or enterLoginCredentialNeeded.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.GuestFormActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentLoginBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentialsSocky;
import sk.renrilin.ewsmartapp.service.GoogleSignInProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.LoginViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginView;

public class LoginFragment extends ProjectBaseFragment<ILoginView, LoginViewModel> implements ILoginView,
GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code for the Google sign-in activity; onActivityResult treats every other request
     * code as a Facebook result.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 2;

    private boolean   mOpenRegistration;
    private boolean   mShowCloseButton;
    private boolean fromHelpWithProduct = false;
    /**
     * Kept in the saved state so the automatic jump to registration happens once; without it, a
     * rotation would push another RegistrationFragment onto the back stack.
     */
    private boolean   mRegistrationShowed = false;

    private CallbackManager mFacebookCallbackManager;
    private GoogleApiClient mGoogleApiClient;
    private FragmentLoginBinding binding;
    /**
     * Cart fields are filled only by the third newInstance and are passed unchanged to
     * GuestFormActivity when the back button is used outside the help-with-product flow.
     */
    private BigDecimal                mCartPriceSum;
    private String                    mCartCurrency;
    private boolean                   mIsReservation;
    private boolean                   mDashboardInStore;

    /**
     * Keys not set here read back as false in parseBundle, so this instance never shows the close
     * button.
     */
    public static LoginFragment newInstance(boolean openRegistration) {
        LoginFragment fragment = new LoginFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("LoginActivity.ARG_OPEN_REGISTRATION", openRegistration);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The cart keys are absent, so price and currency parse as null; with showCloseButton true and
     * fromHelpWithProduct false, those nulls are what the back button passes to
     * GuestFormActivity.call.
     */
    public static LoginFragment newInstance(boolean openRegistration, boolean showCloseButton, boolean fromHelpWithProduct) {
        LoginFragment fragment = new LoginFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("LoginActivity.ARG_OPEN_REGISTRATION", openRegistration);
        bundle.putBoolean("LoginActivity.ARG_SHOW_CLOSE_BUTTON", showCloseButton);
        bundle.putBoolean("LoginActivity.ARG_FROM_HELP_WITH_PRODUCT", fromHelpWithProduct);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The registration and help-with-product keys are left out and parse as false, so registration
     * never opens by itself and a shown back button leads to the guest form.
     */
    public static LoginFragment newInstance(boolean showCloseButton, BigDecimal priceSum, String priceCurrency, boolean isReservation, boolean dashboardInStore) {
        LoginFragment fragment = new LoginFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("LoginActivity.ARG_SHOW_CLOSE_BUTTON", showCloseButton);
        bundle.putSerializable("LoginActivity.ARG_PRICE", priceSum);
        bundle.putString("LoginActivity.ARG_CURRENCY", priceCurrency);
        bundle.putBoolean("LoginActivity.ARG_IS_RESERVATION_MODE", isReservation);
        bundle.putBoolean("LoginActivity.ARG_DASHBOARD_IN_STORE", dashboardInStore);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed here, before any view exists, so the flags are ready when
        // onViewCreated reads them.
        parseBundle(getArguments());
        if (savedInstanceState != null) {
            mRegistrationShowed = savedInstanceState.getBoolean("LoginFragment.STATE_REGISTRATION_SHOWED", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("LoginFragment.STATE_REGISTRATION_SHOWED", mRegistrationShowed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, including after a rotation. The Facebook SDK is initialised
        // here, ahead of initFacebookApi in onViewCreated, which uses LoginManager.
        ServiceLocator.get(AnalyticsService.class).loginRegister();
        FacebookSdk.sdkInitialize(requireActivity());

        binding = FragmentLoginBinding.inflate(inflater, container, false);

        binding.loginBtnClassic.setOnClickListener(this::onLoginClassicClicked);

        binding.loginBtnRegistration.setOnClickListener(this::onRegistrationClicked);
        binding.loginBtnGoogle.setOnClickListener(this::onGoogleLoginClicked);
        binding.loginWithoutRegistration.setOnClickListener(this::onCloseClicked);
        binding.loginBtnFacebook.setOnClickListener(this::onFBClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
		mLoadingView.setTransparentBackground(true);

        // Both APIs are set up again on each view creation, replacing the previous callback
        // manager and Google client.
        initFacebookApi();
        initGoogleApi();

        // Example: opened with openRegistration true, the first creation pushes
        // RegistrationFragment and sets the flag; after a rotation the restored flag is true, so
        // nothing is pushed again.
        if (mOpenRegistration && !mRegistrationShowed) {
            ((ProjectBaseActivity)requireActivity()).replaceFragmentWithBack(
                RegistrationFragment.newInstance(),
                R.id.login_container,
                true);
            mRegistrationShowed = true;
        }


        // Three cases. With a close button in the normal flow, back goes to the guest form with
        // the cart data. With a close button from help-with-product, back only finishes. Without a
        // close button, it is hidden.
        if(mShowCloseButton && !fromHelpWithProduct) {
            binding.navigationBack.setVisibility(View.VISIBLE);
            binding.navigationBack.setOnClickListener(v -> {
                // The guest form is started first, then this activity is finished so it does not
                // stay beneath the form.
                GuestFormActivity.call(requireActivity(), mCartPriceSum, mCartCurrency, mIsReservation, mDashboardInStore);
                requireActivity().finish();
            });
        } else if(mShowCloseButton && fromHelpWithProduct) {
            binding.navigationBack.setVisibility(View.VISIBLE);
            binding.navigationBack.setOnClickListener(v -> {
                requireActivity().finish();
            });
        } else {
            binding.navigationBack.setVisibility(View.GONE);

        }
    }

    /**
     * A null bundle leaves every field at its default (false or null), and so does any missing
     * key.
     */
    private void parseBundle(Bundle bundle) {
        if(bundle != null) {
            mOpenRegistration = bundle.getBoolean("LoginActivity.ARG_OPEN_REGISTRATION");
            mShowCloseButton = bundle.getBoolean("LoginActivity.ARG_SHOW_CLOSE_BUTTON");
            fromHelpWithProduct = bundle.getBoolean("LoginActivity.ARG_FROM_HELP_WITH_PRODUCT");
            // The cast is needed because getSerializable returns Serializable; the value is null
            // when the key is absent.
            mCartPriceSum = (BigDecimal) bundle.getSerializable("LoginActivity.ARG_PRICE");
            mCartCurrency = bundle.getString("LoginActivity.ARG_CURRENCY");
            mIsReservation = bundle.getBoolean("LoginActivity.ARG_IS_RESERVATION_MODE");
            mDashboardInStore = bundle.getBoolean("LoginActivity.ARG_DASHBOARD_IN_STORE");
        }
    }

    private void initGoogleApi() {
        // This fragment is passed as the connection-failure listener, and its onConnectionFailed
        // does nothing.
        mGoogleApiClient = ServiceLocator.get(GoogleSignInProvider.class).provide(requireActivity(), this);
    }

    private void initFacebookApi() {
        mFacebookCallbackManager = CallbackManager.Factory.create();

        LoginManager loginManager = LoginManager.getInstance();
        // Success logs an analytics click and hands the result to the view model. Cancel is
        // ignored. Errors go through onLoginFailed, which also logs out of both providers.
        loginManager.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                ServiceLocator.get(AnalyticsService.class).clickPerformed("login_btn_facebook");
                getViewModel().doLoginFacebook(loginResult);
			}

			@Override
			public void onCancel() {
            }

			@Override
			public void onError(FacebookException exception) {
				onLoginFailed(R.string.login_error_facebook);
			}
		});
	}

    protected void onLoginClassicClicked(View view) {
        // The analytics event is named after the clicked view's resource entry name, i.e. its id
        // name in the layout.
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()));
        ((ProjectBaseActivity)requireActivity()).replaceFragmentWithBack(
            LoginEmailFragment.newInstance(),
            R.id.login_container,
            true);
    }


    protected void onRegistrationClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()));
        ((ProjectBaseActivity)requireActivity()).replaceFragmentWithBack(
            RegistrationFragment.newInstance(),
            R.id.login_container,
            true);
    }

    protected void onGoogleLoginClicked(View view) {
		ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()));
        // Relies on mGoogleApiClient set in onViewCreated; the result comes back to
        // onActivityResult under REQUEST_GOOGLE_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, REQUEST_GOOGLE_SIGN_IN);
    }

	protected void onCloseClicked(View view) {
		// Marks the user as a guest, then finishes login with a null token and a null second
		// argument.
		ServiceLocator.get(SharedPrefsService.class).setLoggedInAsGuest(true);
        ((LoginActivity) requireActivity()).finishOnLoginSuccessful(null, null);
	}

    protected void onFBClicked(View view) {
		// Only the email read permission is requested; the outcome returns through
		// onActivityResult to the callback registered in initFacebookApi.
		List<String> permissionNeeds = new ArrayList<>();
		permissionNeeds.add("email");

		LoginManager.getInstance().logInWithReadPermissions(getActivity(), permissionNeeds);
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result returned from Google Sign In
		if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			handleSignInResult(result);
        // Result returned from Facebook Sign In
        } else if (mFacebookCallbackManager != null) {
			mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
			// When no callback manager exists, one is created and registered first so the Facebook
			// result is still delivered.
			initFacebookApi();
			mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
	}

    private void handleSignInResult(GoogleSignInResult result) {
		// Needs both a non-null account and success; otherwise login_error_google is shown and
		// both providers are logged out.
		if (result.getSignInAccount() != null && result.isSuccess()) {
            ServiceLocator.get(AnalyticsService.class).successLogin("Google");
            getViewModel().doLoginGoogle(result.getSignInAccount());
		} else {
            onLoginFailed(R.string.login_error_google);
        }
    }


    @Override
    public void enterLoginCredentialNeeded(LoginCredentialsSocky socky) {
        // The dialog's positive button pushes LoginCredentialsFragment with the same socky, so the
        // credentials step gets the token that triggered it.
        DialogInterface.OnClickListener onPositiveBtnClicked = (dialog, which) -> {
            ((ProjectBaseActivity)requireActivity()).replaceFragmentWithBack(
                LoginCredentialsFragment.newInstance(socky),
                R.id.login_container,
                true);
        };
        DialogUtil.showInfo(requireContext(), getCredentialsNeededMessage(socky), onPositiveBtnClicked);
    }

    private String getCredentialsNeededMessage(LoginCredentialsSocky socky) {
        // The Facebook token is checked first, so if both tokens are set the Facebook message
        // wins. If neither is set, the exception is thrown before any dialog is shown.
        if (socky.getFbAuthToken() != null) {
            return getString(R.string.login_account_needs_to_be_validated_by_pass_f, socky.getEmail());

        } else if (socky.getGpAuthToken() != null) {
            return getString(R.string.login_account_needs_to_be_validated_by_pass_g, socky.getEmail());

        } else {
            throw new IllegalArgumentException("All tokens for socky login are empty");
        }
    }

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
        // Required by GoogleApiClient.OnConnectionFailedListener
	}

	@Override
	public void onLoginFailed(int message) {
        onLoginFailed(getString(message));
	}

    @Override
    public void onLoginFailed(String message) {
        // Every failure reported here, whatever its source, also logs out of Facebook and Google.
        DialogUtil.showInfo(requireActivity(), message);
        LoginManager.getInstance().logOut();
        ServiceLocator.get(GoogleSignInProvider.class).logout(requireActivity());
    }

    @Override
    public void onLoginSuccessful(String token) {
        ((LoginActivity) requireActivity()).finishOnLoginSuccessful(token, null);
    }
}
