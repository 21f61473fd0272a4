/*
 * Hosts LoginFragment and decides where the user goes after a login or registration succeeds. The
 * call overloads encode launch options as intent extras. On first creation onCreate reads these
 * extras to choose one of three LoginFragment factory methods. finishOnLoginSuccessful and
 * finishOnRegistrationSuccessful record the outcome and, unless close-on-finish was requested,
 * open onboarding or the dashboard before finishing. onActivityResult forwards results to the
 * fragment, finding or rebuilding it after recreation.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.math.BigDecimal;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.LoginFragment;
import sk.renrilin.ewsmartapp.service.DorsalinCustomerService;
import sk.renrilin.ewsmartapp.service.NAYFirebaseMessagingService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class LoginActivity extends ProjectBaseActivity {
  /**
   * When true, success only finishes this activity and returns to the screen that started it; when
   * false, success opens the next screen itself.
   */
  private static final String ARG_CLOSE_ON_FINISH = "LoginActivity.ARG_CLOSE_ON_FINISH";
  public static final String ARG_OPEN_REGISTRATION = "LoginActivity.ARG_OPEN_REGISTRATION";

  public static final String ARG_SHOW_CLOSE_BUTTON = "LoginActivity.ARG_SHOW_CLOSE_BUTTON";
  public static final String ARG_PRICE = "LoginActivity.ARG_PRICE";
  public static final String ARG_CURRENCY = "LoginActivity.ARG_CURRENCY";
  public static final String ARG_IS_RESERVATION_MODE = "LoginActivity.ARG_IS_RESERVATION_MODE";
  public static final String ARG_DASHBOARD_IN_STORE = "LoginActivity.ARG_DASHBOARD_IN_STORE";
  public static final String ARG_FROM_HELP_WITH_PRODUCT = "LoginActivity.ARG_FROM_HELP_WITH_PRODUCT";

  /**
   * Results carrying this request code are not forwarded to the fragment.
   */
  private static final int REQUEST_GOOGLE_SIGN_IN = 2;

  /**
   * Same as call(activity, false, false): the login page in a fresh cleared task, with onward
   * navigation after success.
   */
  public static void call(Activity activity) {
    call(activity, false, false);
  }

  public static void call(Activity activity, boolean openRegistration, boolean closeOnFinish) {
    Intent intent = new Intent(activity, LoginActivity.class);
    // Without closeOnFinish, login starts in a new, cleared task, so earlier screens are gone and
    // the success handlers must open the next screen themselves.
    if (!closeOnFinish) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
    intent.putExtra(ARG_OPEN_REGISTRATION, openRegistration);
    intent.putExtra(ARG_CLOSE_ON_FINISH, closeOnFinish);
    activity.startActivity(intent);
  }

  /**
   * Adds the close-button and help-with-product flags; when both are true, onCreate uses the
   * three-argument LoginFragment factory.
   */
  public static void call(Activity activity, boolean openRegistration, boolean closeOnFinish, boolean showCloseButton, boolean fromHelpWithProduct) {
    Intent intent = new Intent(activity, LoginActivity.class);
    if (!closeOnFinish) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
    intent.putExtra(ARG_OPEN_REGISTRATION, openRegistration);
    intent.putExtra(ARG_CLOSE_ON_FINISH, closeOnFinish);
    intent.putExtra(ARG_SHOW_CLOSE_BUTTON, showCloseButton);
    intent.putExtra(ARG_FROM_HELP_WITH_PRODUCT, fromHelpWithProduct);
    activity.startActivity(intent);
  }

  /**
   * Carries the purchase context (price, currency, reservation and in-store flags) for the
   * fragment. This overload adds no task flags whatever closeOnFinish is, and it leaves
   * openRegistration unset, so that reads as false.
   */
  public static void call(Activity activity, boolean showCloseButton, BigDecimal price, String currency, boolean isReservationMode, boolean dashboardInStore, boolean closeOnFinish) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra(ARG_SHOW_CLOSE_BUTTON, showCloseButton);
    intent.putExtra(ARG_PRICE, price);
    intent.putExtra(ARG_CURRENCY, currency);
    intent.putExtra(ARG_IS_RESERVATION_MODE, isReservationMode);
    intent.putExtra(ARG_DASHBOARD_IN_STORE, dashboardInStore);
    intent.putExtra(ARG_CLOSE_ON_FINISH, closeOnFinish);
    activity.startActivity(intent);
  }

  /**
   * Read from the intent on every onCreate, including after recreation, so the success routing
   * survives configuration changes.
   */
  private boolean mCloseOnFinish;
  /**
   * Assigned only when savedInstanceState is null. After recreation it stays null until
   * onActivityResult finds the restored one or rebuilds one.
   */
  private LoginFragment loginFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login);

    mCloseOnFinish = getIntent().getBooleanExtra(ARG_CLOSE_ON_FINISH, false);

    if (savedInstanceState == null) {
      loginFragment = LoginFragment.newInstance(getIntent().getBooleanExtra(ARG_OPEN_REGISTRATION, false));

      replaceFragment(loginFragment, R.id.login_container);

      // The branch depends on two flags. Close button without the help flag gives a fragment with
      // the purchase context; close button with the help flag gives the registration, close and
      // help flags; anything else gives the registration flag only. For example, call(a, false,
      // true, true, true) takes the second branch.
      if (getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false) && !getIntent().getBooleanExtra(ARG_FROM_HELP_WITH_PRODUCT, false)) {
        // containsKey keeps price null when the extra is absent; the other values fall back to
        // null or false.
        BigDecimal price = getIntent().getExtras().containsKey(ARG_PRICE) ?
                (BigDecimal) getIntent().getExtras().getSerializable(ARG_PRICE) : null;
        String currency = getIntent().getExtras().getString(ARG_CURRENCY, null);
        boolean isReservationMode = getIntent().getExtras().getBoolean(ARG_IS_RESERVATION_MODE, false);
        boolean dashboardInStore = getIntent().getExtras().getBoolean(ARG_DASHBOARD_IN_STORE, false);

        loginFragment = LoginFragment.newInstance(getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false), price, currency, isReservationMode, dashboardInStore);
      } else if (getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false) && getIntent().getBooleanExtra(ARG_FROM_HELP_WITH_PRODUCT, false)) {
        loginFragment = LoginFragment.newInstance(getIntent().getBooleanExtra(ARG_OPEN_REGISTRATION, false), getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false), getIntent().getBooleanExtra(ARG_FROM_HELP_WITH_PRODUCT, false));
      } else {
        loginFragment = LoginFragment.newInstance(getIntent().getBooleanExtra(ARG_OPEN_REGISTRATION, false));
      }
      // This replace puts the fragment chosen by the branches above into login_container, in place
      // of the one added just before.
      replaceFragment(loginFragment, R.id.login_container);
    }
  }

  /**
   * A null customerId is passed to identifyCustomer as an empty string.
   */
  public void finishOnLoginSuccessful(String customerId, String authProvider /*nullable*/) {
        if (customerId == null) {
            ServiceLocator.get(DorsalinCustomerService.class).identifyCustomer("", "");
        } else {
            ServiceLocator.get(DorsalinCustomerService.class).identifyCustomer(customerId, "");
        }

    // Only non-guest logins refresh the Firebase messaging token and set the two advert flags in
    // shared preferences.
    if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
      NAYFirebaseMessagingService.Companion.refreshToken();
      ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterLoginMoreMenu(true);
      ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterLoginMoreTab(true);
    }

    // authProvider may be null; a successful login is logged to analytics only when a provider is
    // given.
    if (authProvider != null) {
      ServiceLocator.get(AnalyticsService.class).successLogin(authProvider);
    }

    // If onboarding is not complete, TutorialActivity opens with the ONBOARDING guide and -1;
    // otherwise the dashboard opens for this customer. When mCloseOnFinish is set, neither opens,
    // and finish returns to the caller.
    if (!mCloseOnFinish) {
      if (!ServiceLocator.get(SharedPrefsService.class).isOnboardingComplete()) {
        TutorialActivity.call(this, TutorialActivity.Guide.ONBOARDING, -1);
      } else {
        DashboardActivity.call(this, customerId);
      }
    }

    finish();
  }

  /**
   * The analytics session is always marked as registered; the dashboard opens with its extra true
   * flag only when not closing on finish.
   */
  public void finishOnRegistrationSuccessful(String customerId) {
    ServiceLocator.get(AnalyticsService.class).changeSessionTypeRegistered();
    if (!mCloseOnFinish) {
      DashboardActivity.call(this, customerId, true);
    }

    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Google sign-in results return here without reaching the fragment.
    if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
      return;
    }
    // After recreation loginFragment is null; the restored fragment in login_container is reused
    // when it is a LoginFragment.
    if (loginFragment == null && getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment) {
      loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.login_container);
    }
    if (loginFragment != null) {
      loginFragment.onActivityResult(requestCode, resultCode, data);
    } else {

      // With no restored fragment, one is rebuilt with the same rules as onCreate. It receives the
      // result before it is placed in the container.
      if (getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false) && !getIntent().getBooleanExtra(ARG_FROM_HELP_WITH_PRODUCT, false)) {
        BigDecimal price = getIntent().getExtras().containsKey(ARG_PRICE) ?
                (BigDecimal) getIntent().getExtras().getSerializable(ARG_PRICE) : null;
        String currency = getIntent().getExtras().getString(ARG_CURRENCY, null);
        boolean isReservationMode = getIntent().getExtras().getBoolean(ARG_IS_RESERVATION_MODE, false);
        boolean dashboardInStore = getIntent().getExtras().getBoolean(ARG_DASHBOARD_IN_STORE, false);

        loginFragment = LoginFragment.newInstance(getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false), price, currency, isReservationMode, dashboardInStore);
      } else if (getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false) && getIntent().getBooleanExtra(ARG_FROM_HELP_WITH_PRODUCT, false)) {
        loginFragment = LoginFragment.newInstance(getIntent().getBooleanExtra(ARG_OPEN_REGISTRATION, false), getIntent().getBooleanExtra(ARG_SHOW_CLOSE_BUTTON, false), getIntent().getBooleanExtra(ARG_FROM_HELP_WITH_PRODUCT, false));
      } else {
        loginFragment = LoginFragment.newInstance(getIntent().getBooleanExtra(ARG_OPEN_REGISTRATION, false));
      }
      loginFragment.onActivityResult(requestCode, resultCode, data);
      replaceFragment(loginFragment, R.id.login_container);
    }
  }
}
