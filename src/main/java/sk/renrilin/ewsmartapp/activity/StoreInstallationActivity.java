/*
 * Toolbar screen with a title from resources that hosts the store installation fragment in its
 * container.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.StoreInstallationFragment;

/**
 * Activity showing store installations. Contains StoreInstallationFragment
 */
public class StoreInstallationActivity extends ProjectBaseActivity {

  /**
   * Public method representing activity call
   *
   * @param context context from which activity is called
   */
  public static void call(Activity context) {
    final Intent intentStoreInstallation = new Intent(context, StoreInstallationActivity.class);
    context.startActivity(intentStoreInstallation);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_installation);
    showToolbar(true);
    setToolbarTitle(getResources().getString(R.string.more_menu_store_installations));
    // On recreation the fragment manager restores the fragment already in the container, so a new
    // one is only added on first creation.
    if (savedInstanceState == null) {
      replaceFragment(StoreInstallationFragment.newInstance(), R.id.container);
    }
  }

}
