/*
 * Birthdate login contract: success passes a token, and failure comes either as a resource id or
 * as text.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

public interface ILoginBirthdateView extends IBaseView {

    void onLoginSuccessful(String token);

    void onLoginFailed(@StringRes int message);

    void onLoginFailed(String message);
}
