/*
 * SMS login contract: the view is set up with the phone number, shows or hides a resend button,
 * and receives a token or a failure.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import androidx.annotation.StringRes;

public interface ILoginSmsView extends IBaseView {

    void onLoginSuccessful(String token);

    void onLoginFailed(@StringRes int message);

    void onLoginFailed(String message);

    void initViews(String phoneNumber);

    void displayResendButton(boolean isResendButtonVisible);
}
