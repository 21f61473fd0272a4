/*
 * Hosts the advertisements screen: call launches it, and onCreate sets the layout and, on first
 * creation, passes a new AdvertisementsFragment to replaceFragment, with no toolbar call here.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.AdvertisementsFragment;

public class AdvertisementsActivity extends ProjectBaseActivity {

    public static void call(Activity activity) {
        activity.startActivity(new Intent(activity, AdvertisementsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advertisements);

        // Skipped when savedInstanceState is non-null, because the fragment manager has already
        // restored the fragment into the container.
        if (savedInstanceState == null) {
            replaceFragment(AdvertisementsFragment.newInstance(), R.id.advertisements_container);
        }
    }
}
