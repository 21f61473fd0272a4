/*
 * Base activity for screens built on the view-model library. onCreate pins the font scale to 1,
 * registers the activity on the default EventBus and gets a FirebaseAnalytics instance. onStart
 * reports the screen to AnalyticsService by class name, and onDestroy unregisters from the bus.
 * sendWelcomeEmail posts RestTokenExpired when a response code counts as an expired token, and
 * each activity still registered answers it in onMessageEvent with a dialog that logs the user
 * out. Subclasses also get toolbar, fragment and logout helpers, and attachBaseContext wraps the
 * context with ViewPump before any view is inflated.
 */
package sk.renrilin.ewsmartapp.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;
import eu.inloop.viewmodel.base.ViewModelBaseActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.GoogleSignInProvider;
import sk.renrilin.ewsmartapp.service.NAYFirebaseMessagingService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public abstract class ProjectBaseActivity<T extends IView, M extends AbstractViewModel<T>> extends ViewModelBaseActivity<T, M> {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        // Registration here is matched only by the unregister in onDestroy, so a subclass that
        // skips super.onDestroy leaves the activity on the bus.
        EventBus.getDefault().register(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.get(AnalyticsService.class).screenShown(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops token-expired events from reaching an
        // activity that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * requestFeature must run before content is added to the window, so subclasses call this
     * before setting their layout or it throws.
     */
    protected void hideActionBar() {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Makes activity_toolbar the support action bar with an empty built-in title, since visible
     * text goes through setToolbarTitle into toolbar_title. Without activity_toolbar in the layout
     * nothing happens. With isBackButton the navigation icon finishes the activity rather than
     * popping fragments.
     */
    protected void showToolbar(boolean isBackButton) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (isBackButton && getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
                toolbar.setNavigationOnClickListener(v -> finish());
            }
        }
    }

    /**
     * Same setup as showToolbar, but the caller picks the navigation icon and its click handler,
     * and the up button is always enabled.
     */
    protected void showCustomToolbar(int icon, View.OnClickListener onClickListener) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(icon);
                toolbar.setNavigationOnClickListener(onClickListener);
            }
        }
    }

    /**
     * The layout must contain toolbar_title; the lookup is not null-checked, so a missing view
     * throws a NullPointerException.
     */
    public void setToolbarTitle(String title) {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
    }

    protected void setToolbarTitleIcon(int icon) {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    /**
     * Offline, it shows an error dialog and sends nothing. Online, it toasts and enqueues the
     * validation request with a fresh AuthToken. From the response only the token-expired case is
     * acted on, by posting RestTokenExpired; other responses are ignored and a network failure
     * shows an error toast.
     */
    public void sendWelcomeEmail(Context mContext, String email) {
        boolean isConectionAvailable = ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable();
        if (isConectionAvailable) {
            Toast.makeText(this, mContext.getResources().getString(R.string.dashboard_validation_email_request), Toast.LENGTH_SHORT).show();
            ServiceLocator.get(RestServiceProvider.class).provide().requestEmailValidation(email, new AuthToken().generate()).enqueue(new Callback<ErrorMessage>() {
                @Override
                public void onResponse(@NonNull Call<ErrorMessage> call, @NonNull Response<ErrorMessage> response) {
                    if (RestServiceProvider.isTokenExpired(response.code())) {
                        EventBus.getDefault().post(new RestTokenExpired());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ErrorMessage> call, @NonNull Throwable t) {
                    Toast.makeText(ProjectBaseActivity.this, mContext.getResources().getString(R.string.dashboard_validation_email_response_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else
            DialogUtil.showError(mContext, R.string.loading_error_connection);
    }

    public void replaceFragmentWithBack(Fragment fragment, int containerId) {
        replaceFragmentWithBack(fragment, containerId, false);
    }

    public void replaceFragmentWithBack(Fragment fragment, int containerId, boolean animate) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Custom animations apply only to operations added after them, so they are set before
        // replace.
        addTransaction(transaction, animate);
        transaction.replace(containerId, fragment);
        // The back-stack entry lets onBackPressed pop this fragment and bring back the replaced
        // one; replaceFragment leaves this out, so Back skips it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        replaceFragment(fragment, containerId, false);
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean animate) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        addTransaction(transaction, animate);
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    /**
     * With animate, sets the enter, exit, pop-enter and pop-exit slides; otherwise the transaction
     * keeps its defaults.
     */
    private void addTransaction(FragmentTransaction transaction, boolean animate) {
        if (animate) {
            transaction.setCustomAnimations(R.anim.af_slide_in_left, R.anim.af_slide_out_right, R.anim.af_slide_in_right, R.anim.af_slide_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Fragment entries are popped one per press; only an empty back stack falls through to the
        // default behaviour, which finishes the activity.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears the local database, cancels pending REST calls, signs out of Facebook and Google,
     * then opens LoginActivity; this activity is not finished here.
     */
    public void doLogout() {
        ServiceLocator.get(DatabaseService.class).clear();
        ServiceLocator.get(RestServiceProvider.class).cancelAll();
        LoginManager.getInstance().logOut();
        ServiceLocator.get(GoogleSignInProvider.class).logout(this);
        LoginActivity.call(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the dialog needs. Logout and deletion of
     * the messaging token run only when the dialog button is pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RestTokenExpired event) {
        DialogUtil.showInfo(this, R.string.bad_token_logout, (dialog, which) -> {
            doLogout();
            NAYFirebaseMessagingService.Companion.deleteToken();
        });
    }

    /**
     * A new configuration can carry the system font scale again, so the fixed scale is reapplied.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustFontScale(getResources().getConfiguration());
    }

    /**
     * Sets fontScale to 1 so scaledDensity equals density and text ignores the system font size,
     * e.g. density 2.0 with a system scale of 1.3 gives scaledDensity 2.0 instead of 2.6. It
     * writes into the Configuration passed in; null or a scale already at 1 is left alone.
     */
    public void adjustFontScale(Configuration configuration) {
        if (configuration != null && configuration.fontScale != 1) {
            configuration.fontScale = 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap must happen here, before inflation, so ViewPump sees every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
