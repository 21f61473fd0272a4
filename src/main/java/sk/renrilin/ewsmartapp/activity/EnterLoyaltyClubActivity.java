/*
 * Shows the loyalty-club entry screen: call starts this activity, and onCreate inflates its
 * layout, sets a toolbar with a close icon and a title, and puts EnterLoyaltyClubFragment into its
 * container.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.EnterLoyaltyClubFragment;

public class EnterLoyaltyClubActivity extends ProjectBaseActivity {
    public static void call(Activity activity) {
        activity.startActivity(new Intent(activity, EnterLoyaltyClubActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enter_loyalty_club);

        showCustomToolbar(R.drawable.ic_close_white_24dp, v -> onBackPressed());
        setToolbarTitle(getResources().getString(R.string.enter_loyalty_club_title));

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and that one is kept.
        if (savedInstanceState == null) {
            replaceFragment(EnterLoyaltyClubFragment.newInstance(), R.id.enter_loyalty_club_container);
        }
    }

    /**
     * Back does what the toolbar close icon does: it only finishes this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
