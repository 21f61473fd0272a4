/*
 * Drives account registration for a registration screen. createBundle and parseBundle carry an
 * optional username into the view model. doRegistration checks connectivity, shows progress and
 * posts the credentials. On success it records analytics and stores the returned user data, then
 * either finishes or sends a newsletter-consent request. The progress indicator is dismissed on
 * every path that ends the flow. Once the account exists, every outcome of the newsletter request
 * is still reported as a successful registration.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationToNewsletter;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IRegistrationView;

import timber.log.Timber;

public class RegistrationViewModel extends AbstractViewModel<IRegistrationView> {

    //--------------------------------------------------------------------------------------------
    // Args, constants and vars
    //--------------------------------------------------------------------------------------------
    private static final int CONFLICT_RESPONSE_CODE = 409;
    /**
     * The same key is written by createBundle and read by parseBundle, so the two must stay
     * matched.
     */
    private static final String ARG_STRING_REGISTER_USERNAME = "RegistrationFragment.ARG_STRING_REGISTER_USERNAME";

    private RestServiceProvider mRestServiceProvider;
    private String mUserName;

    public RegistrationViewModel() {
        super();
        // The service is resolved once here, and both requests in this class use it.
        mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);
    }

    //--------------------------------------------------------------------------------------------
    // Lifecycle
    //--------------------------------------------------------------------------------------------

    public static Bundle createBundle(String userName) {
        Bundle args = new Bundle();
        args.putString(ARG_STRING_REGISTER_USERNAME, userName);
        return args;
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
    }

    //--------------------------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------------------------

    private void parseBundle(Bundle args) {
        // With no arguments, mUserName stays null and getUserName returns null.
        if (args != null) {
            mUserName = args.getString(ARG_STRING_REGISTER_USERNAME);
        }
    }

    public String getUserName() {
        return mUserName;
    }

    //--------------------------------------------------------------------------------------------
    // Interaction methods
    //--------------------------------------------------------------------------------------------

    public void doRegistration(RegistrationCredentials registrationCredentials, RegistrationToNewsletter registerOnNewsletter) {
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            // The offline check runs before showProgress, so no dismiss is needed on this path.
            getViewOptional().onRegistrationFailed(R.string.loading_error_connection);
            return;
        }
        getViewOptional().showProgress();
        Call<LoginDrsId> requestCall = mRestServiceProvider.provide().requestRegistration(registrationCredentials);
        requestCall.enqueue(new Callback<LoginDrsId>() {
            @Override
            public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                // A 2xx reply with an empty body does not count as success; it skips the conflict
                // check and ends with the general error message.
                if (response.isSuccessful() && response.body() != null) {

                    ServiceLocator.get(AnalyticsService.class).finishedRegistration();

                    // User data is stored before the newsletter request is made, because that
                    // request and its callbacks read the new account's token and drsId from it.
                    ServiceLocator.get(SharedPrefsService.class).setUserData(response.body());
                    // Either consent alone triggers the second request; progress stays visible
                    // until that request finishes.
                    if (registerOnNewsletter.isNewsletterAccepted() || registerOnNewsletter.isPersonalizedEmailAccepted()) {
                        doNewsletterRegistration(registerOnNewsletter);
                    } else {
                        getViewOptional().dismissProgress();
                        getViewOptional().onRegistrationSuccessful(response.body().getDrsId());
                    }
                } else if (CONFLICT_RESPONSE_CODE == response.code()) {
                    getViewOptional().dismissProgress();
                    getViewOptional().onRegistrationFailed(R.string.register_already_exists_error);
                } else {
                    getViewOptional().dismissProgress();
                    getViewOptional().onRegistrationFailed(R.string.register_general_error);
                }
            }

            @Override
            public void onFailure(Call<LoginDrsId> call, Throwable t) {
                Timber.e("Problem with registration into app " + t);
                // A network or parsing failure is handled the same way as a non-409 error status.
                getViewOptional().dismissProgress();
                getViewOptional().onRegistrationFailed(R.string.register_general_error);
            }
        });
    }

    private void doNewsletterRegistration(RegistrationToNewsletter registerOnNewsletter) {
        // The form's body read token and drsId before the account existed; this one has the new ones.
        RegistrationToNewsletter consents = new RegistrationToNewsletter();
        // Only the two consent flags are copied into the new body; other values from the form's
        // object are not sent.
        consents.setNewsletterAccepted(registerOnNewsletter.isNewsletterAccepted());
        consents.setPersonalizedEmailAccepted(registerOnNewsletter.isPersonalizedEmailAccepted());
        Call<ResponseBody> requestCall = mRestServiceProvider.provide().requestRegistrationForNewsletter(consents);
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response status is not checked, so an error reply from the newsletter
                // endpoint still ends in success.
                getViewOptional().dismissProgress();
                getViewOptional().onRegistrationSuccessful(ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e("Problem with registration for newsletter in app " + t);
                // The account already exists at this point, so a failed consent request is logged
                // and the user still proceeds with the stored drsId.
                getViewOptional().dismissProgress();
                getViewOptional().onRegistrationSuccessful(ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
            }
        });
    }
}
