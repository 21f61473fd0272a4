/*
 * Runs the password step of a login, either as a plain credential login or as a pairing login.
 * onCreate reads a user name or a serialized request object from the creation arguments. If a
 * request object is present, login writes the password into it and sends it to the Facebook or
 * Google endpoint, depending on which token it carries. Otherwise the user name and password are
 * packed into a credentials body. Every reply goes to loginDelivered, which stores the returned
 * user data or maps the HTTP status to a message on the bound view, so onCreate must run before
 * login.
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
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentialsSocky;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginCredentialsView;

import timber.log.Timber;

public class LoginCredentialsViewModel extends AbstractViewModel<ILoginCredentialsView> {

    /**
     * Argument key for the user name
     */
    private static final String ARG_STRING_LOGIN_USERNAME           = "LoginCredentialsFragment.ARG_STRING_LOGIN_USERNAME";

    /**
     * Key under which the second createBundle stores the request object; parseBundle reads the
     * same key back, so the two uses must stay equal.
     */
    private static final String ARG_OBJECT_LOGIN_REQUEST            = "LoginCredentialsFragment.ARG_OBJECT_LOGIN_REQUEST";

    /**
     * Marker for userNameIsEmail: a user name containing it is sent as an email, any other as a
     * card number.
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
     * Arguments for a plain login: no request object is stored, so isPairingLoginRequest is false
     * and login takes the credentials path.
     */
    public static Bundle createBundle(String userName)
    {
        Bundle args = new Bundle();
        args.putString(ARG_STRING_LOGIN_USERNAME, userName);
        return args;
    }

    /**
     * Arguments for a pairing login; the request object must carry a Facebook or Google token, or
     * login throws.
     */
    public static Bundle createBundle(LoginCredentialsSocky request)
    {
        Bundle args = new Bundle();
        args.putSerializable(ARG_OBJECT_LOGIN_REQUEST, request);
        return args;
    }

    /**
     * Resolved once, when the view model instance is constructed.
     */
    private RestServiceProvider mRestServiceProvider    = ServiceLocator.get(RestServiceProvider.class);

    /**
     * Both fields stay null when onCreate gets no arguments; getUserName then returns null and
     * login takes the credentials path.
     */
    private String mUserName                            = null;
    private LoginCredentialsSocky mSockyRequest         = null;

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
            mUserName           = data.getString(ARG_STRING_LOGIN_USERNAME);
            // The cast relies on createBundle being the only writer of this key; if the key is
            // absent, the field is set to null.
            mSockyRequest       = (LoginCredentialsSocky) data.getSerializable(ARG_OBJECT_LOGIN_REQUEST);
        }
    }

    /**
     * Prefers the plain user name and falls back to the email in the request object, so the view
     * can show an identity in either mode.
     */
    public String getUserName()
    {
        if(mUserName != null)
        {
            return mUserName;
        }
        else if(mSockyRequest != null)
        {
            return mSockyRequest.getEmail();
        }

        return null;
    }

    /**
     * The result depends only on whether the arguments carried a request object, and it decides
     * the branch taken in login.
     */
    public boolean isPairingLoginRequest()
    {
        if(mSockyRequest != null)
        {
            return true;
        }
        else
        {
            return false;
        }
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
            // Progress is hidden again either in loginDelivered or in the onFailure of whichever
            // request is sent.
            getViewOptional().showProgress();

            if(isPairingLoginRequest())
            {
                // The password is stored in the same request object that the merge call sends,
                // which is how it reaches the server.
                mSockyRequest.setPassword(password);

                // If both tokens are set, the Facebook token wins because it is checked first.
                if(mSockyRequest.getFbAuthToken() != null)
                {
                    loginMergeForFacebook();
                }
                else if(mSockyRequest.getGpAuthToken() != null)
                {
                    loginMergeForGoogle();
                }
                else
                {
                    // Reached only when neither token is set; the exception propagates out of
                    // login to its caller.
                    throw new IllegalArgumentException("All tokens for socky login are empty");
                }
            }
            else
            {
                // The approach is derived from the userName argument, not from the mUserName
                // field.
                loginWithUserNameAndPassword(userName, password, userNameIsEmail(userName) ? ApproachType.EMAIL : ApproachType.CARD_NUMBER);
            }
        }
    }

    /**
     * Sends the whole request object, including its token and password. An HTTP reply of any
     * status goes to loginDelivered, while a call with no reply at all ends in onFailure with the
     * generic error.
     */
    private void loginMergeForFacebook()
    {
        mRestServiceProvider
                .provide()
                .requestLoginFacebookMerge(mSockyRequest)
                .enqueue(new Callback<LoginDrsId>() {
                    @Override
                    public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                        loginDelivered(response);
                    }

                    @Override
                    public void onFailure(Call<LoginDrsId> call, Throwable t) {
                        Timber.e("Problem with facebook merge variant of login into app " + t);
                        getViewOptional().dismissProgress();
                        getViewOptional().onLoginFailed(R.string.login_old_school_error);
                    }
                });
    }

    /**
     * Same flow as the Facebook variant, against the Google endpoint.
     */
    private void loginMergeForGoogle()
    {
        mRestServiceProvider
                .provide()
                .requestLoginGoogleMerge(mSockyRequest)
                .enqueue(new Callback<LoginDrsId>() {
                    @Override
                    public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                        loginDelivered(response);
                    }

                    @Override
                    public void onFailure(Call<LoginDrsId> call, Throwable t) {
                        Timber.e("Problem with google merge variant of login into app " + t);
                        getViewOptional().dismissProgress();
                        getViewOptional().onLoginFailed(R.string.login_old_school_error);
                    }
                });
    }

    /**
     * The credentials body is built from the arguments at call time; no field of the view model is
     * read.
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
     * user data is saved before the view is told, then the view gets the DRS id. For example, 401
     * gives login_bad_credentials and 500 goes to showGeneralError. A 2xx reply without a body
     * matches none of the cases and also goes to showGeneralError.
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
     * Shows the server's message text when the error body parses and the text is non-empty;
     * otherwise shows login_old_school_error.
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
