/*
 * Credentials login contract with the same success and failure callbacks as the other login views.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

public interface ILoginCredentialsView extends IBaseView {

    void onLoginSuccessful(String token);

    void onLoginFailed(@StringRes int message);

    void onLoginFailed(String message);
}
