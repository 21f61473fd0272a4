/*
 * Signs the user in through the backend with a Google or Facebook identity and reports the outcome
 * to the attached ILoginView. Both paths check connectivity first, then build a
 * LoginCredentialsSocky holding the email and the provider token, and send it through the Retrofit
 * service. The Facebook path first runs a Graph API request to read the email. Every HTTP reply
 * goes to parseSockyRestResponse: on success it stores the user data, on 404 it asks for manual
 * credentials, and on 409 it reports an already-paired account. Progress is shown before each
 * network step and dismissed in each callback before the result is passed on.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import eu.inloop.viewmodel.AbstractViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentialsSocky;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginView;

import timber.log.Timber;

public class LoginViewModel extends AbstractViewModel<ILoginView> {
    /**
     * Status that leads to the credential-entry screen instead of an error message.
     */
    private static final int MISSING_RESPONSE_CODE = 404;
    /**
     * Status read as the account being already paired; the message then names the provider whose
     * token was sent.
     */
    private static final int CONFLICT_RESPONSE_CODE = 409;
    private static final String FACEBOOK_PERMISSION_FIELDS = "fields";
    /**
     * Graph API field list; email has to be requested explicitly before the me-request callback
     * can read it.
     */
    private static final String FACEBOOK_PERMISSION_REQUIREMENTS = "id,name,email";
    public static final String FACEBOOK_PERMISSION_EMAIL = "email";

    /**
     * Resolved once when the view model is constructed, so RestServiceProvider must already be
     * registered in ServiceLocator by then.
     */
    private RestServiceProvider mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);

    public void doLoginGoogle(GoogleSignInAccount acc) {

        // The offline check happens before any progress is shown, so this failure needs no
        // dismissProgress.
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().onLoginFailed(R.string.loading_error_connection);
        } else {
            // --------------------------------------------------------------------
            // Request SOCKY Google login
            // --------------------------------------------------------------------
            final LoginCredentialsSocky loginCredentialsSocky = new LoginCredentialsSocky();
            loginCredentialsSocky.setEmail(acc.getEmail());
            // Google Sign-In returns a null ID token unless the sign-in was configured to request
            // one; which token is non-null later decides the 409 message.
            loginCredentialsSocky.setGpAuthToken(acc.getIdToken());

            getViewOptional().showProgress();
            mRestServiceProvider.provide().requestLoginGoogle(loginCredentialsSocky)
                    .enqueue(new Callback<LoginDrsId>() {
                        // Retrofit calls onResponse for every HTTP status, including 404 and 409,
                        // so all status handling is left to parseSockyRestResponse; onFailure
                        // covers only transport or conversion errors.
                        @Override
                        public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                            getViewOptional().dismissProgress();
                            LoginViewModel.this.parseSockyRestResponse(response, loginCredentialsSocky);
                        }

                        @Override
                        public void onFailure(Call<LoginDrsId> call, Throwable t) {
                            Timber.e("Problem with Google variant of login into app " + t);
                            getViewOptional().dismissProgress();
                            getViewOptional().onLoginFailed(R.string.login_old_school_error);
                        }
                    });
        }
    }

    public void doLoginFacebook(final LoginResult loginResult) {
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().onLoginFailed(R.string.loading_error_connection);
        } else {
            parseFacebookLoginResult(loginResult);
        }
    }

    private void parseFacebookLoginResult(final LoginResult loginResult) {
        getViewOptional().showProgress();
        // The lambda runs only after executeAsync below completes, so the field parameters set
        // after construction still apply to this request.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> {
                    if (response.getError() != null) {
                        Timber.e("Problem with Facebook GraphRequest email obtaining");

                        getViewOptional().dismissProgress();
                        getViewOptional().onLoginFailed(R.string.login_old_school_error);
                    } else {
                        // optString returns an empty string when the field is absent, so an
                        // account that shares no email still continues to the backend login.
                        String email = object.optString("email");
                        if (email != null) {
                            continueWithFacebookLogin(loginResult, email);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString(FACEBOOK_PERMISSION_FIELDS, FACEBOOK_PERMISSION_REQUIREMENTS);
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void continueWithFacebookLogin(LoginResult loginResult, String email) {
        final LoginCredentialsSocky loginCredentialsSocky = new LoginCredentialsSocky();
        loginCredentialsSocky.setEmail(email);
        loginCredentialsSocky.setFbAuthToken(loginResult.getAccessToken().getToken());

        // -------------------------------------------------------------
        // Request SOCKY Facebook login
        // -------------------------------------------------------------
        mRestServiceProvider.provide().requestLoginFacebook(loginCredentialsSocky)
                .enqueue(new Callback<LoginDrsId>() {
                    @Override
                    public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                        // The success event is logged for any HTTP reply, before the status is
                        // checked.
                        ServiceLocator.get(AnalyticsService.class).successLogin("Facebook");
                        getViewOptional().dismissProgress();
                        LoginViewModel.this.parseSockyRestResponse(response, loginCredentialsSocky);
                    }

                    @Override
                    public void onFailure(Call<LoginDrsId> call, Throwable t) {
                        Timber.e("Problem with Facebook variant of login into app " + t);
                        getViewOptional().dismissProgress();
                        getViewOptional().onLoginFailed(R.string.login_old_school_error);
                    }
                });
    }

    /**
     * Takes the same credentials that were sent, because the error branches use them: 404 hands
     * them to the view, and 409 reads them to choose the message.
     */
    private void parseSockyRestResponse(Response<LoginDrsId> response, LoginCredentialsSocky loginCredentialsSocky) {
        // A 2xx reply with an empty body is not treated as success; it falls through to the switch
        // and reaches showGeneralError.
        if (response.isSuccessful() && response.body() != null) {
            loginSucceeded(response);
        } else {
            switch (response.code()) {
                case MISSING_RESPONSE_CODE:
                    // let the user enter login credentials
                    getViewOptional().enterLoginCredentialNeeded(loginCredentialsSocky);
                    break;

                case CONFLICT_RESPONSE_CODE:
                    // account is already paired
                    Activity activity = getViewOptional().requireActivity();
                    // requireActivity can give null here; in that case the 409 is dropped without
                    // any message.
                    if (activity != null) {
                        // The Google token is checked first. A Google login sets only the gp token
                        // and a Facebook login only the fb token, so at most one of these branches
                        // matches.
                        if (loginCredentialsSocky.getGpAuthToken() != null) {
                            getViewOptional().onLoginFailed(activity.getString(R.string.login_already_paired_g,
                                    loginCredentialsSocky.getEmail()));
                        } else if (loginCredentialsSocky.getFbAuthToken() != null) {
                            getViewOptional().onLoginFailed(activity.getString(R.string.login_already_paired_f,
                                    loginCredentialsSocky.getEmail()));
                        } else {
                            // Reached only when neither token was set, for example a Google
                            // account whose ID token came back null.
                            throw new IllegalArgumentException("All tokens for socky login are empty");
                        }
                    }
                    break;

                default:
                    showGeneralError(response);
            }
        }
    }

    private void loginSucceeded(Response<LoginDrsId> response) {
        // User data is saved before the view is notified, so anything the view triggers already
        // sees the stored user.
        ServiceLocator.get(SharedPrefsService.class).setUserData(response.body());
        getViewOptional().onLoginSuccessful(response.body().getDrsId());
    }

    private void showGeneralError(Response<LoginDrsId> response) {
        // The server's message is shown only when the error body parses and its text is non-empty;
        // every other case falls back to the generic login error.
        ErrorMessage errorBody = mRestServiceProvider.getResponseMessage(response.errorBody());
        if (errorBody != null) {
            if (!errorBody.getMessage().isEmpty()) {
                getViewOptional().onLoginFailed(errorBody.getMessage());
            } else {
                getViewOptional().onLoginFailed(R.string.login_old_school_error);
            }
        } else {
            getViewOptional().onLoginFailed(R.string.login_old_school_error);
        }
    }
}
