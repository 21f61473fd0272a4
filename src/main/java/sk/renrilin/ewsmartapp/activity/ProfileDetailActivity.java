/*
 * Opens the signed-in user's account screen. The launcher starts this activity, and on first
 * creation it loads an AccountFragment for the user id stored in SharedPrefsService, passing true
 * as the fragment's second argument.
 */
package sk.renrilin.ewsmartapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.AccountFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ProfileDetailActivity extends ProjectBaseActivity {

    public static void call(final Context context) {
        context.startActivity(newIntent(context));
    }

    private static Intent newIntent(final Context context) {
        return new Intent(context, ProfileDetailActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.profile_detail_default_title));

        // Skipped on recreation because the fragment manager restores the existing
        // AccountFragment.
        if (savedInstanceState == null) {
            replaceFragment(AccountFragment.newInstance(ServiceLocator.get(SharedPrefsService.class).getUserDrsId(), true), R.id.fragment_container);
        }
    }
}
