/*
 * Shows HelpWithProductFragment in its container and, when back is pressed, returns to the
 * dashboard's more page.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.HelpWithProductFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class HelpWithProductActivity extends ProjectBaseActivity {
    public static void call(Activity activity) {
        activity.startActivity(new Intent(activity, HelpWithProductActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_with_product);

        if (savedInstanceState == null) {
            replaceFragment(HelpWithProductFragment.newInstance(), R.id.help_with_product_container);
        }
    }

    /**
     * Back opens DashboardActivity on PAGER_MORE, using the user id stored in SharedPrefsService,
     * then finishes so this screen does not stay beneath the dashboard.
     */
    @Override
    public void onBackPressed() {
        DashboardActivity.call(this, ServiceLocator.get(SharedPrefsService.class).getUserDrsId(), DashboardActivity.PAGER_MORE);
        finish();
    }
}
