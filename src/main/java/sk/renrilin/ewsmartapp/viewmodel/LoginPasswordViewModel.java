/*
 * Runs the password step of a plain login. The user name comes from the creation arguments and is
 * only exposed for the view to show. login posts the name and password as a credentials body,
 * marking the name as an email when it contains "@" and as a card number otherwise. loginDelivered
 * hides progress, then either stores the returned user data and reports the DRS id, or maps 400,
 * 401, 403 and 404 to bad credentials. Other failures show the server's message or a generic
 * error.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentials;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginPasswordView;

import timber.log.Timber;

public class LoginPasswordViewModel extends AbstractViewModel<ILoginPasswordView> {

    /**
     * Argument key for the user name
     */
    private static final String ARG_STRING_LOGIN_USERNAME           = "LoginPasswordViewModel.ARG_STRING_LOGIN_USERNAME";

    /**
     * Marker for userNameIsEmail: a name containing it is sent as an email, any other as a card
     * number.
     */
    private static final String EMAIL_FLAG                          = "@";

    /**
     * The four status codes below are reported by loginDelivered as wrong credentials; every other
     * failing code goes to showGeneralError.
     */
    private static final int BAD_RESPONSE_CODE                      = 400;
    private static final int UNAUTHORIZED_RESPONSE_CODE             = 401;
    private static final int FORBIDDEN_RESPONSE_CODE                = 403;
    private static final int MISSING_RESPONSE_CODE                  = 404;

    /**
     * Selects which field of LoginCredentials receives the user name in buildCredentials.
     */
    public enum ApproachType
    {
        EMAIL,
        CARD_NUMBER
    }

    /**
     * The key written here is the one parseBundle reads back in onCreate.
     */
    public static Bundle createBundle(String userName)
    {
        Bundle args = new Bundle();
        args.putString(ARG_STRING_LOGIN_USERNAME, userName);
        return args;
    }

    /**
     * Resolved once, when the view model instance is constructed.
     */
    private RestServiceProvider mRestServiceProvider    = ServiceLocator.get(RestServiceProvider.class);

    /**
     * Stays null when onCreate gets no arguments or the key is absent.
     */
    private String mUserName                            = null;

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState)
    {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
    }

    private void parseBundle(Bundle data)
    {
        if(data != null)
        {
            mUserName = data.getString(ARG_STRING_LOGIN_USERNAME);
        }
    }

    /**
     * Returns the name from the arguments, or null if none was given.
     */
    public String getUserName()
    {
        if(mUserName != null)
        {
            return mUserName;
        }

        return null;
    }

    private boolean userNameIsEmail(String userName)
    {
        return (userName != null && userName.contains(EMAIL_FLAG));
    }

    /**
     * With no connection the error is reported at once, and no progress indicator or request is
     * started.
     */
    public void login(String userName, String password)
    {
        if(!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable())
        {
            getViewOptional().onLoginFailed(R.string.loading_error_connection);
        }
        else
        {
            // Progress is hidden again in loginDelivered or in onFailure.
            getViewOptional().showProgress();
            // The approach is derived from the userName argument, not from the mUserName field.
            loginWithUserNameAndPassword(userName, password, userNameIsEmail(userName) ? ApproachType.EMAIL : ApproachType.CARD_NUMBER);
        }
    }

    /**
     * An HTTP reply of any status goes to loginDelivered; a call that gets no reply ends in
     * onFailure with the generic error.
     */
    private void loginWithUserNameAndPassword(String userName, String password, ApproachType type)
    {
        mRestServiceProvider
                .provide()
                .requestLogin(buildCredentials(userName, password, type))
                .enqueue(new Callback<LoginDrsId>() {
                    @Override
                    public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                        loginDelivered(response);
                    }

                    @Override
                    public void onFailure(Call<LoginDrsId> call, Throwable t) {
                        Timber.e("Problem with classic variant of login into app " + t);
                        getViewOptional().dismissProgress();
                        getViewOptional().onLoginFailed(R.string.login_old_school_error);
                    }
                });
    }

    /**
     * Progress is hidden first, so it is cleared on every outcome. On a 2xx reply with a body, the
     * user data is saved before the view gets the DRS id. For example, 404 gives
     * login_bad_credentials and 502 goes to showGeneralError. A 2xx reply without a body matches
     * no case and also goes to showGeneralError.
     */
    private void loginDelivered(Response<LoginDrsId> response)
    {
        getViewOptional().dismissProgress();

        if(response.isSuccessful() && response.body() != null)
        {
            ServiceLocator.get(SharedPrefsService.class).setUserData(response.body());
            getViewOptional().onLoginSuccessful(response.body().getDrsId());
        }
        else
        {
            switch (response.code())
            {
                case BAD_RESPONSE_CODE:
                case UNAUTHORIZED_RESPONSE_CODE:
                case MISSING_RESPONSE_CODE:
                case FORBIDDEN_RESPONSE_CODE:
                {
                    getViewOptional().onLoginFailed(R.string.login_bad_credentials);
                    break;
                }
                default:
                {
                     showGeneralError(response);
                     break;
                }
            }
        }
    }

    /**
     * Shows the server's message when the error body parses and the text is non-empty; otherwise
     * shows login_old_school_error.
     */
    private void showGeneralError(Response<LoginDrsId> response)
    {
        ErrorMessage message = mRestServiceProvider.getResponseMessage(response.errorBody());
        if(message != null)
        {
            if(!message.getMessage().isEmpty())
            {
                getViewOptional().onLoginFailed(message.getMessage());
            }
            else
            {
                getViewOptional().onLoginFailed(R.string.login_old_school_error);
            }
        }
        else
        {
            getViewOptional().onLoginFailed(R.string.login_old_school_error);
        }
    }

    /**
     * The password is always set, and exactly one of email or card number receives the user name,
     * chosen by type.
     */
    private LoginCredentials buildCredentials(String userName, String password, ApproachType type)
    {
        LoginCredentials credentials = new LoginCredentials();
        credentials.setPassword(password);

        switch (type)
        {
            case EMAIL:
            {
                credentials.setEmail(userName);
                break;
            }
            case CARD_NUMBER:
            {
                credentials.setCardNumber(userName);
                break;
            }
            default:
            {
                break;
            }
        }

        return credentials;
    }
}
