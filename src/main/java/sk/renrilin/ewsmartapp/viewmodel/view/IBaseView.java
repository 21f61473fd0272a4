/*
 * Shared screen contract, extended by most of the views here, that adds progress and error display
 * to the library's IView.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import android.app.Activity;

import androidx.annotation.StringRes;

import eu.inloop.viewmodel.IView;

import sk.renrilin.ewsmartapp.util.view.LoadingView;

public interface IBaseView extends IView {

    Activity requireActivity();

    void showProgress();

    void showProgress(int messageId);

    void dismissProgress();

    void showError(@StringRes int messageId);

    void showError(@StringRes int messageId, final LoadingView.OnAgainClickListener onAgainClickListener);

    /**
     * This overload takes the message as text rather than as a string resource id, and also
     * accepts a listener for a retry.
     */
    void showError(String messageId, final LoadingView.OnAgainClickListener onAgainClickListener);

    void showErrorDialog(@StringRes int stringRes);

    void showInfoDialog(@StringRes int messageId);
}
