/*
 * Finds out how a user must authenticate: the entered user name is posted to the server, and the
 * reply sends the view to the password, SMS or birthdate step. The SMS and birthdate steps receive
 * the token from the reply, and the SMS step also gets the phone number. A failed reply is mapped
 * by status code to a create-password dialog, a bad-credentials message, or the server's own error
 * text. The only state kept is the REST provider.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginMethod;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginMethodRequest;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.ILoginEmailView;

import timber.log.Timber;

public class LoginEmailViewModel extends AbstractViewModel<ILoginEmailView> {

    /**
     * The mapping here differs from the password steps: 400, 401 and 403 open the create-password
     * dialog, and only 404 means bad credentials.
     */
    private static final int BAD_RESPONSE_CODE                      = 400;
    private static final int UNAUTHORIZED_RESPONSE_CODE             = 401;
    private static final int FORBIDDEN_RESPONSE_CODE                = 403;
    private static final int MISSING_RESPONSE_CODE                  = 404;

    private RestServiceProvider mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);

    /**
     * The arguments are not read; the user name comes in through login instead.
     */
    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
    }

    /**
     * Checks run in order: connection first, then empty name; only when both pass is progress
     * shown and the request sent. userName must be non-null, since isEmpty is called on it.
     */
    public void login(String userName)
    {
        if(!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable())
        {
            getViewOptional().onError(R.string.loading_error_connection);
        }
        else if(userName.isEmpty())
        {
            getViewOptional().onError(R.string.login_empty_login);
        }
        else
        {
            getViewOptional().showProgress();
            loadLogInInfo(userName);
        }
    }

    /**
     * Every outcome of the call, reply or failure, starts by hiding the progress indicator.
     */
    private void loadLogInInfo(String userName)
    {
        mRestServiceProvider.provide().requestLoginMethod(new LoginMethodRequest(userName)).enqueue(new Callback<LoginMethod>() {
            @Override
            public void onResponse(Call<LoginMethod> call, Response<LoginMethod> response)
            {
                getViewOptional().dismissProgress();

                if(response.isSuccessful() && response.body() != null)
                {
                    // The flags are tested in this order, so the first true one wins. If none is
                    // set, the view gets no further call after progress is hidden.
                    if(response.body().isPasswordAuthentication())
                    {
                        getViewOptional().logInViaPassword();
                    }
                    else if(response.body().isSmsAuthentication())
                    {
                        getViewOptional().logInViaSms(response.body().getToken(), response.body().getPhoneNumber());
                    }
                    else if(response.body().isDateOfBirthAuthentication())
                    {
                        getViewOptional().logInViaBirthdate(response.body().getToken());
                    }
                }
                else
                {
                    // For example, 403 opens the create-password dialog, 404 shows
                    // login_bad_credentials, and 500 goes to showGeneralError.
                    switch (response.code()) {
                        case BAD_RESPONSE_CODE:
                        case UNAUTHORIZED_RESPONSE_CODE:
                        case FORBIDDEN_RESPONSE_CODE:
                        {
                            getViewOptional().showCreatePasswordDialog();
                            break;
                        }
                        case MISSING_RESPONSE_CODE:
                        {
                            getViewOptional().onError(R.string.login_bad_credentials);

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

            @Override
            public void onFailure(Call<LoginMethod> call, Throwable t)
            {
                Timber.e("Problem with obtaining login method info " + t);
                getViewOptional().dismissProgress();
                getViewOptional().onError(R.string.login_old_school_error);
            }
        });
    }

    /**
     * Takes a raw Response so it can serve any reply type. It shows the server's non-empty
     * message, or else login_old_school_error.
     */
    private void showGeneralError(Response response)
    {
        ErrorMessage message = mRestServiceProvider.getResponseMessage(response.errorBody());
        if(message != null)
        {
            if(!message.getMessage().isEmpty())
            {
                getViewOptional().onError(message.getMessage());
            }
            else
            {
                getViewOptional().onError(R.string.login_old_school_error);
            }
        }
        else
        {
            getViewOptional().onError(R.string.login_old_school_error);
        }
    }
}
