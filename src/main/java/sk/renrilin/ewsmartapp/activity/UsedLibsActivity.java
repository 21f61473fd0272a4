/*
 * Screen with a toolbar titled from resources that shows the used-libraries fragment.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.UsedLibsFragment;

/**
 * Activity with information of and links used libs. Contains UsedLibsFragment
 */
public class UsedLibsActivity extends ProjectBaseActivity {

  public static void call(Activity activity) {
    final Intent intent = new Intent(activity, UsedLibsActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_used_libs);
    showToolbar(true);
    setToolbarTitle(getResources().getString(R.string.about_us_libs));

    // Skipped on recreation because the fragment manager restores the existing fragment.
    if (savedInstanceState == null) {
      replaceFragment(UsedLibsFragment.newInstance(), R.id.container);
    }
  }
}
