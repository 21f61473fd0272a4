/*
 * Base fragment for screens built on the view-model library. Once the view exists, it looks up an
 * optional loading view and an analytics instance. It then offers helpers for the toolbar, the
 * soft keyboard, the loading view and dialogs. The toolbar helpers expect the layout to hold an
 * app bar with a title text view and a toolbar. The progress and error helpers throw
 * IllegalStateException when the layout has no loading view, and every helper needs the fragment
 * attached because it goes through requireActivity.
 */
package sk.renrilin.ewsmartapp.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;
import eu.inloop.viewmodel.base.ViewModelBaseFragment;

import java.util.Objects;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public class ProjectBaseFragment<T extends IView, M extends AbstractViewModel<T>>
        extends ViewModelBaseFragment<T, M> {

    /**
     * Sentinel that tells showProgress(int, boolean) to leave the loading text alone, so
     * showProgress() ends in showLoading(false) with no setText call.
     */
    private static final int NO_MESSAGE_ID = -1;
    /**
     * Null when the layout has no view with the loading_view id; it is set in onViewCreated, so
     * the progress and error helpers work only after that.
     */
    public LoadingView mLoadingView;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        mLoadingView = view.findViewById(R.id.loading_view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
    }

    /**
     * Installs the layout's toolbar as the activity's support action bar, with a back arrow that
     * runs the activity's back handling; the String overload below does the same with literal
     * text.
     */
    protected void showToolbar(@NonNull View rootView, @StringRes int titleId) {
        final AppBarLayout appBarLayout =
                rootView.findViewById(R.id.activity_toolbar_content);
        final Toolbar toolbar = rootView.findViewById(R.id.activity_toolbar);
        // Fails early with a readable message when the layout has no toolbar.
        Objects.requireNonNull(toolbar, "ShowToolbar called, but no toolbar attached to this fragment");
        final TextView toolbarTitle = appBarLayout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(titleId);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        // The navigation listener is attached only when an action bar exists after
        // setSupportActionBar.
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        }
    }

    protected void showToolbar(@NonNull View rootView, @NonNull String title) {
        final AppBarLayout appBarLayout =
                rootView.findViewById(R.id.activity_toolbar_content);
        final Toolbar toolbar = rootView.findViewById(R.id.activity_toolbar);
        Objects.requireNonNull(toolbar, "ShowToolbar called, but no toolbar attached to this fragment");
        final TextView toolbarTitle = appBarLayout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        }
    }

    /**
     * Changes only the title text and leaves any action bar setup from showToolbar untouched.
     */
    protected void setToolbarTitle(View rootView, @StringRes int titleId) {
        final AppBarLayout appBarLayout =
                rootView.findViewById(R.id.activity_toolbar_content);
        final TextView toolbarTitle = appBarLayout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(titleId);
    }

    protected void setToolbarTitle(View rootView, @NonNull String title) {
        final AppBarLayout appBarLayout =
                rootView.findViewById(R.id.activity_toolbar_content);
        final TextView toolbarTitle = appBarLayout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
    }

    protected void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when an input method is taking text and some view holds focus,
        // because the window token comes from that focused view.
        if (imm.isAcceptingText()) {
            if (requireActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
    }

    public void showProgress() {
        showProgress(NO_MESSAGE_ID);
    }

    public void showProgress(@StringRes int message) {
        showProgress(message, false);
    }

    /**
     * overwhelm goes straight to the loading view, and any message id other than -1 is resolved
     * with getString; for example, showProgress(id) becomes showLoading(false) and then
     * setText(getString(id)).
     */
    public void showProgress(@StringRes int message, boolean overwhelm) {
        if (mLoadingView == null) {
            throw new IllegalStateException("Loading layout is not included in this fragment");
        }
        mLoadingView.showLoading(overwhelm);
        if (NO_MESSAGE_ID != message) {
            mLoadingView.setText(getString(message));
        }
    }

    public void dismissProgress() {
        if (mLoadingView == null) {
            throw new IllegalStateException("Loading layout is not included in this fragment");
        }
        mLoadingView.dismiss();
    }

    public void showError(@StringRes int error) {
        showError(error, null);
    }

    public void showError(@StringRes int error, LoadingView.OnAgainClickListener againClickListener) {
        showError(getString(error), againClickListener);
    }

    /**
     * The listener overload is used only when a listener is given, so showError(int) ends in the
     * loading view's plain showError(String).
     */
    public void showError(String error, LoadingView.OnAgainClickListener againClickListener) {
        if (mLoadingView == null) {
            throw new IllegalStateException("Loading layout is not included in this fragment");
        }
        if (againClickListener != null) {
            mLoadingView.showError(error, againClickListener);
        } else {
            mLoadingView.showError(error);
        }
    }

    /**
     * Unlike showError, these show a dialog through DialogUtil instead of using the loading view.
     */
    public void showErrorDialog(@StringRes int error) {
        DialogUtil.showError(requireActivity(), getString(error));
    }

    public void showInfoDialog(@StringRes int message) {
        DialogUtil.showInfo(requireActivity(), getString(message));
    }

    /**
     * Returns null instead of throwing when the fragment is detached (requireActivity throws) or
     * the host is not a ProjectBaseActivity (the cast throws), so callers must check for null.
     */
    protected ProjectBaseActivity getBaseActivity() {
        try {
            return (ProjectBaseActivity) requireActivity();
        } catch (Exception e) {
            return null;
        }
    }

}
