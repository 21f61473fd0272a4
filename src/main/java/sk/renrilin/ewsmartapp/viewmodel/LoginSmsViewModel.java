/*
 * Runs the SMS-code login step. The phone number and user token come from the creation arguments,
 * and every request is made with that token. Each time a view binds, an SMS is requested, and each
 * send hides the resend button and starts a 60-second timer that shows it again. verifySms parses
 * the typed code as an integer and posts it with the token. loginDelivered stores the returned
 * user data and reports the DRS id, or maps the status code to an error. onCreate must run before
 * a view binds, since binding immediately sends with the stored token.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;
import android.os.Handler;

import eu.inloop.viewmodel.AbstractViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginSmsResponse;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginToken;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginSmsView;

import timber.log.Timber;

public class LoginSmsViewModel extends AbstractViewModel<ILoginSmsView> {

    /**
     * Argument key for the phone number
     */
    private static final String ARG_STRING_NUMBER                   = "LoginSmsViewModel.ARG_STRING_NUMBER";

    /**
     * Argument key for the user token
     */
    private static final String ARG_STRING_TOKEN                    = "LoginSmsViewModel.ARG_STRING_TOKEN";

    /**
     * In the send-SMS reply, these codes plus 409 give bad credentials. loginDelivered uses only
     * these four, so a 409 on verification goes to showGeneralError.
     */
    private static final int BAD_RESPONSE_CODE                      = 400;
    private static final int UNAUTHORIZED_RESPONSE_CODE             = 401;
    private static final int FORBIDDEN_RESPONSE_CODE                = 403;
    private static final int MISSING_RESPONSE_CODE                  = 404;
    /**
     * Checked only in the reply to the send-SMS request.
     */
    private static final int CONFLICT_CODE                          = 409;

    /**
     * How many milliseconds after send sms should have resend button displayed
     */
    private static final int SHOW_RESEND_BUTTON_DELAY_MILLIS        = 60 * 1000;

    /**
     * The keys written here are the ones parseBundle reads back in onCreate.
     */
    public static Bundle createBundle(String phoneNumber, String userToken)
    {
        Bundle args = new Bundle();
        args.putString(ARG_STRING_NUMBER, phoneNumber);
        args.putString(ARG_STRING_TOKEN, userToken);
        return args;
    }

    /**
     * Resolved once, when the view model instance is constructed.
     */
    private RestServiceProvider mRestServiceProvider    = ServiceLocator.get(RestServiceProvider.class);

    /**
     * Both fields stay null when onCreate gets no arguments.
     */
    private String mPhoneNumber                         = null;
    private String mUserToken                           = null;

    /**
     * Kept so that a newly bound view can be given the current visibility of the resend button.
     */
    private boolean mShowResendButton                   = false;

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState)
    {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
    }

    @Override
    public void onBindView(ILoginSmsView view) {
        super.onBindView(view);
        sendSms();
        getViewOptional().displayResendButton(mShowResendButton);
        getViewOptional().initViews(mPhoneNumber);
    }

    private void parseBundle(Bundle data)
    {
        if(data != null)
        {
            mPhoneNumber = data.getString(ARG_STRING_NUMBER);
            mUserToken = data.getString(ARG_STRING_TOKEN);
        }
    }

    /**
     * The timer starts before the connection check, so even without a connection the resend button
     * reappears after 60000 ms and the user can retry.
     */
    public void sendSms()
    {
        startResendTimer();

        if(!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable())
        {
            getViewOptional().onLoginFailed(R.string.loading_error_connection);
        }
        else
        {
            mShowResendButton = false;
            getViewOptional().displayResendButton(mShowResendButton);
            getViewOptional().showProgress();
            requestSendSms();
        }
    }

    /**
     * Progress is shown before the code is parsed, so the parse-failure branch has to hide it
     * again.
     */
    public void verifySms(String smsCode)
    {
        if(!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable())
        {
            getViewOptional().onLoginFailed(R.string.loading_error_connection);
        }
        else
        {
            getViewOptional().showProgress();
            try
            {
                // For example, "123456" becomes 123456 and "0123" becomes 123, while "" or "12a4"
                // throws and shows login_bad_credentials.
                int verificationCode = Integer.parseInt(smsCode);
                requestVerifySms(verificationCode);
            }
            catch (NumberFormatException e)
            {
                Timber.e(e);
                getViewOptional().dismissProgress();
                getViewOptional().onLoginFailed(R.string.login_bad_credentials);
            }
        }
    }

    /**
     * After progress is hidden, only a failing reply reaches the view; a successful reply's body
     * is not read.
     */
    private void requestSendSms()
    {
        mRestServiceProvider
                .provide()
                .requestSendSms(new LoginToken(mUserToken))
                .enqueue(new Callback<LoginSmsResponse>() {
                    @Override
                    public void onResponse(Call<LoginSmsResponse> call, Response<LoginSmsResponse> response) {
                        getViewOptional().dismissProgress();

                        if(!response.isSuccessful() || response.body() == null)
                        {
                            switch (response.code())
                            {
                                case BAD_RESPONSE_CODE:
                                case UNAUTHORIZED_RESPONSE_CODE:
                                case MISSING_RESPONSE_CODE:
                                case FORBIDDEN_RESPONSE_CODE:
                                case CONFLICT_CODE:
                                {
                                    getViewOptional().onLoginFailed(R.string.login_bad_credentials);
                                    break;
                                }
                                default:
                                {
                                    showGeneralError(response);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginSmsResponse> call, Throwable t) {
                        Timber.e("Problem with requesting sending sms code " + t);
                        getViewOptional().dismissProgress();
                        getViewOptional().onLoginFailed(R.string.login_old_school_error);
                    }
                });
    }

    /**
     * The Handler uses the calling thread's Looper, so this must be called on a thread that has
     * one, such as the main thread. After SHOW_RESEND_BUTTON_DELAY_MILLIS, the posted task sets
     * the flag and shows the button on the currently bound view.
     */
    private void startResendTimer()
    {
        mShowResendButton = false;
        getViewOptional().displayResendButton(mShowResendButton);

        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            mShowResendButton = true;
            getViewOptional().displayResendButton(mShowResendButton);

        }, SHOW_RESEND_BUTTON_DELAY_MILLIS);
    }

    /**
     * The token from the arguments is sent together with the parsed numeric code.
     */
    private void requestVerifySms(int verificationCode)
    {
        mRestServiceProvider
                .provide()
                .requestVerifySmsCode(new LoginToken(mUserToken, verificationCode))
                .enqueue(new Callback<LoginDrsId>() {
                    @Override
                    public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                        loginDelivered(response);
                    }

                    @Override
                    public void onFailure(Call<LoginDrsId> call, Throwable t) {
                        Timber.e("Problem with login into app with sms code " + t);
                        getViewOptional().dismissProgress();
                        getViewOptional().onLoginFailed(R.string.login_old_school_error);
                    }
                });
    }

    /**
     * Progress is hidden first, so it is cleared on every outcome. On a 2xx reply with a body, the
     * user data is saved before the view gets the DRS id. For example, 401 gives
     * login_bad_credentials and 409 goes to showGeneralError.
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
     * Takes a raw Response so it can serve both reply types. It shows the server's non-empty
     * message, or else login_old_school_error.
     */
    private void showGeneralError(Response response)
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
     * The token from the arguments, or null if none was given.
     */
    public String getUserToken() {
        return mUserToken;
    }
}
