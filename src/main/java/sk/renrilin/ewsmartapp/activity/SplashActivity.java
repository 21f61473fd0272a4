/*
 * Startup screen that waits briefly, then opens the dashboard and finishes, passing the stored
 * user id when one exists and otherwise entering as a guest.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class SplashActivity extends ProjectBaseActivity {
  /**
   * Milliseconds between resume and the routing decision.
   */
  private static final int POST_DELAY_FOR_DECISION = 500;
  private Handler handler;

  public static void call(Activity activity) {
    final Intent intent = new Intent(activity, SplashActivity.class);
    // CLEAR_TOP with NEW_TASK closes any activities above an existing splash in its task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Posted on each resume and removed in onPause, so leaving within 500 ms cancels the routing,
    // and coming back restarts the wait.
    handler = new Handler();
    handler.postDelayed(() -> {
      final String drsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();

      // An empty or null id routes as a guest; if the guest flag is not yet set it is stored as
      // true first, and both guest paths open the dashboard with null.
      if (!TextUtils.isEmpty(drsId)) {
        DashboardActivity.call(this, drsId);

      } else {
        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
          DashboardActivity.call(this, null);
        } else {
          ServiceLocator.get(SharedPrefsService.class).setLoggedInAsGuest(true);
          DashboardActivity.call(this, null);
        }
      }

      // Finishing removes the splash from the back stack.
      finish();
    }, POST_DELAY_FOR_DECISION);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }
}
