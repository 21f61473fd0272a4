/*
 * Registration contract: success passes a token, and failure passes a string resource id.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

public interface IRegistrationView extends IBaseView {

    void onRegistrationSuccessful(String token);

    void onRegistrationFailed(@StringRes int message);
}
