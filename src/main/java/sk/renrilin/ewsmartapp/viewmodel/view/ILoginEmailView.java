/*
 * Email login contract whose callbacks send the user on to password, birthdate or SMS login, or to
 * creating a password.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

public interface ILoginEmailView extends IBaseView {

    void onError(@StringRes int message);

    void onError(String message);

    void logInViaPassword();

    void logInViaBirthdate(String email);

    void showCreatePasswordDialog();

    void logInViaSms(String phoneNumber, String email);
}
