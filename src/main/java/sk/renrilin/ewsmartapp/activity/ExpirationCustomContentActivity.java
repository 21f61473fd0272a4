/*
 * Hosts ExpirationCustomContentFragment under a toolbar whose back action depends on how the
 * activity was launched. onCreate scans the launch intent's extras for a click_action entry
 * holding a fixed notification value. When that entry is found, the toolbar arrow opens
 * SplashActivity and then finishes this activity; otherwise the standard back toolbar is shown.
 * The system back key only finishes, whichever way the screen was opened.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.ExpirationCustomContentFragment;

public class ExpirationCustomContentActivity extends ProjectBaseActivity {

  public static void call(Activity activity) {
    Intent intent = new Intent(activity, ExpirationCustomContentActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_expiration_custom_content);

    setToolbarTitle(getString(R.string.custom_content_title));

    // The flag becomes true only when the loop finds a click_action key whose value equals the
    // fixed string; every other key is ignored.
    boolean isOpenedFromNotification = false;
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      for (String key : getIntent().getExtras().keySet()) {
        if (key.equals("click_action")) {
          if (getIntent().getExtras().getString(key).equals("DORSALIN_CUSTOM_CONTENT_NOTIFICATION_CLICKED")) {
            isOpenedFromNotification = true;
          }
        }
      }
    }

    if (isOpenedFromNotification) {
      // When opened from a notification, the arrow goes through SplashActivity instead of only
      // closing this screen.
      showCustomToolbar(R.drawable.ic_arrow_back, v -> {
        SplashActivity.call(this);
        finish();
      });
    } else {
      showToolbar(true);
    }

    if (savedInstanceState == null) {
      replaceFragment(ExpirationCustomContentFragment.newInstance(), R.id.expiration_custom_content_container);
    }
  }

  @Override
  public void onBackPressed() {
    finish();
  }
}
