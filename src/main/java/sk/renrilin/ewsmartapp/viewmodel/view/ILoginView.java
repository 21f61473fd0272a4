/*
 * General login contract: success passes a token, and failure comes as a resource id or as text.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentialsSocky;

public interface ILoginView extends IBaseView {

    void onLoginSuccessful(String token);

    void onLoginFailed(@StringRes int message);

    void onLoginFailed(String message);

    /**
     * Hands a LoginCredentialsSocky to the view when the login flow needs credentials to be
     * entered.
     */
    void enterLoginCredentialNeeded(LoginCredentialsSocky credentialsSocky);
}
