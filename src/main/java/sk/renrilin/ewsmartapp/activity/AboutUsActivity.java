/*
 * Shows the about-us screen: call starts it from any activity, and onCreate sets the layout and
 * titled toolbar and passes a new AboutUsFragment to replaceFragment.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.AboutUsFragment;

public class AboutUsActivity extends ProjectBaseActivity {

    public static void call(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.about_us_title));

        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(AboutUsFragment.newInstance(), R.id.about_us_container);
        }
    }
}
