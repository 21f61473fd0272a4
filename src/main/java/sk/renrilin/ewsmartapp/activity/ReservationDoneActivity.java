/*
 * Shows the confirmation screen after a reservation, with a ReservationDoneFragment under a
 * close-icon toolbar. Closing, by either the toolbar icon or the system back, hands off to
 * DashboardActivity with the stored user id and finishes this activity instead of returning to the
 * previous screen.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.ReservationDoneFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ReservationDoneActivity extends ProjectBaseActivity {

    public static void call(final Activity activity) {
        final Intent intent = new Intent(activity, ReservationDoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_done);
        // The close icon routes through onBackPressed, so both exits share the dashboard handoff.
        showCustomToolbar(R.drawable.ic_close_white_24dp, v -> onBackPressed());
        setToolbarTitle(getResources().getString(R.string.reservation_done_title));

        if (savedInstanceState == null) {
            replaceFragment(ReservationDoneFragment.newInstance(), R.id.reservation_done_container);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; finish() alone removes this screen after the
        // dashboard is requested.
        DashboardActivity.call(this, ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
        finish();
    }
}
