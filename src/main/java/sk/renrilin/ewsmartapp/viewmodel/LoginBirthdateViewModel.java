package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginToken;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginBirthdateView;

import timber.log.Timber;

/**
 * ViewModel used for processing authorization data and controlling webservice communication.
 */
public class LoginBirthdateViewModel extends AbstractViewModel<ILoginBirthdateView> {

    // Performing token.
    private String mToken;
    // Performing birth month.
    private String mMonth;
    // Performing birth year.
    private String mYear;

    // Download Service for Login calls.
    private RestServiceProvider mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);

    // Identifier of parameter for login.
    private static final String ARG_STRING_LOGIN_TOKEN = "LoginBirthdateViewModel.ARG_STRING_LOGIN_TOKEN";

    // Http response code from server telling there was page not found error.
    private static final int MISSING_RESPONSE_CODE = 404;
    // Http response code from server that indicates a bad request.
    private static final int BAD_RESPONSE_CODE = 400;
    // Http response code from server that indicates authentication failed.
    private static final int UNAUTHORIZED_RESPONSE_CODE = 401;
    // Http response code from server that indicates that user does not have permission to access the requested resource.
    private static final int FORBIDDEN_RESPONSE_CODE = 403;

    /**
     * Creates the arguments bundle for the view model.
     *
     * @param loginToken - token.
     * @return - return bundle to be used for view model initialization.
     */
    public static Bundle createBundle(String loginToken) {
        // parseBundle reads the token back under this same key.
        Bundle args = new Bundle();
        args.putString(ARG_STRING_LOGIN_TOKEN, loginToken);
        return args;
    }

    /**
     * Method used to create the view model and additional actions.
     * The method is expected to parse supplied arguments and properly restore the instance. It also possible
     * to do any one-time work such as data loading. This approach is better than doing this inside aView (Activity, Fragment)
     * as the framework will leave any references cleared when objects are recreated.
     *
     * @param args       - arguments of the ViewModel.
     * @param savedState - state of the ViewModel.
     */
    @Override
    public void onCreate(Bundle args, Bundle savedState) {
        super.onCreate(args, savedState);
        // With a null args bundle, mToken stays null and is sent that way.
        parseBundle(args);
    }

    /**
     * Parses bundle.
     *
     * @param bundle - bundle with view model arguments to be used.
     */
    private void parseBundle(Bundle bundle) {
        if (bundle != null) {
            mToken = bundle.getString(ARG_STRING_LOGIN_TOKEN);
        }
    }

    /**
     * Authorization method used for login into eshop using the login token and birthdate.
     * On success the received user data are stored to be available for other classes in application.
     */
    public void login() {
        // Check available conection.
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            // Without a connection, nothing is sent and no progress was shown, so there is nothing
            // to dismiss.
            getViewOptional().onLoginFailed(R.string.loading_error_connection);
            return;
        }

        // Show progress to user.
        getViewOptional().showProgress();

        // Perform the login using REST.
        loginWithBirthdate();
    }

    /**
     * Does the login based on Birthdate.
     */
    private void loginWithBirthdate() {

        // Prepare request for user from all available application fields.
        LoginToken loginToken = new LoginToken(mToken, mMonth, mYear);

        // Create request to get all info for specified user.
        mRestServiceProvider.provide().requestLoginWithBirthdate(loginToken).enqueue(new Callback<LoginDrsId>() {
            @Override
            public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                loginDelivered(response);
            }

            @Override
            public void onFailure(Call<LoginDrsId> call, Throwable t) {
                Timber.e("Problem with classic variant of login into app " + t);
                // Dismiss progress from user.
                getViewOptional().dismissProgress();
                // A network failure shows the same generic message as an unreadable error body.
                getViewOptional().onLoginFailed(R.string.login_old_school_error);
            }
        });
    }

    /**
     * Method handles the response of the login request.
     */
    private void loginDelivered(Response<LoginDrsId> response) {
        // Dialog informing about downloading is not more needed.
        getViewOptional().dismissProgress();

        // Processing received response.
        if (response.isSuccessful() && response.body() != null) { // Response code was successful.
            // Fill the user data.
            ServiceLocator.get(SharedPrefsService.class).setUserData(response.body());
            // Send information about successful login.
            getViewOptional().onLoginSuccessful(response.body().getDrsId());
        } else { // Response Code was not successful
            // Reached both for error codes and for a successful code with an empty body. 400, 401,
            // 403 and 404 count as bad credentials. Any other code, including 200 with no body,
            // goes to showGeneralError.
            switch (response.code()) {
                case BAD_RESPONSE_CODE:
                case UNAUTHORIZED_RESPONSE_CODE:
                case FORBIDDEN_RESPONSE_CODE:
                case MISSING_RESPONSE_CODE: // Failed login, bad credentials delivered.
                    getViewOptional().onLoginFailed(R.string.login_bad_credentials);
                    break;
                default: // Unexpected error happen.
                    showGeneralError(response);
                    break;
            }
        }
    }

    /**
     * Method used for general error showing. Error message is obtained from REST response body.
     * In case that ErrorMessage is missing or empty this method is showing simple error.
     *
     * @param response - Error value returned from server.
     */
    private void showGeneralError(Response<LoginDrsId> response) {

        // Getting Error message from the response.
        ErrorMessage errorMessage = mRestServiceProvider.getResponseMessage(response.errorBody());

        // Send information about the failure to the client.
        if (errorMessage != null) {
            // An empty server message falls back to the generic login error.
            if (!errorMessage.getMessage().isEmpty()) {
                getViewOptional().onLoginFailed(errorMessage.getMessage());
            } else {
                getViewOptional().onLoginFailed(R.string.login_old_school_error);
            }
        } else {
            getViewOptional().onLoginFailed(R.string.login_old_school_error);
        }
    }

    /**
     * Sets the mMonth variable according to value obtained from fragment.
     *
     * @param mMonth - month of the birthdate.
     */
    public void setMonth(String mMonth) {
        // No validation is done; the value is sent exactly as set.
        this.mMonth = mMonth;
    }

    /**
     * Sets the mYear variable according to value obtained from fragment.
     *
     * @param mYear - year of the birthdate.
     */
    public void setYear(String mYear) {
        this.mYear = mYear;
    }
}
