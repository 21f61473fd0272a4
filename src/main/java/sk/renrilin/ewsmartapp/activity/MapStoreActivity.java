/*
 * Shows the store list: call starts the activity, and onCreate sets a back toolbar titled with the
 * stores string and puts MapStoreFragment into the container.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.MapStoreFragment;

public class MapStoreActivity extends ProjectBaseActivity {
    public static void call(Activity activity) {
        activity.startActivity(new Intent(activity, MapStoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_store);

        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.more_menu_stores));

        // The fragment is added only on first creation; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            replaceFragment(MapStoreFragment.newInstance(), R.id.container);
        }
    }
}
