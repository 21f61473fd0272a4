/*
 * Shows one store's details. call puts the Store into the intent, and onCreate reads it back with
 * getSerializable and passes it to MapStoreDetailFragment on first creation.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.MapStoreDetailFragment;
import sk.renrilin.ewsmartapp.rest.model.Store;

public class MapStoreDetailActivity extends ProjectBaseActivity {
    /**
     * Extra key for the Store, which is read back with getSerializable and cast to Store.
     */
    private static final String EXTRA_STORE = "MapStoreDetailActivity.EXTRA_STORE";

    public static void call(Activity activity, Store store) {
        Intent intent = new Intent(activity, MapStoreDetailActivity.class);
        intent.putExtra(EXTRA_STORE, store);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_store_detail);

        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.store_detail_title));

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // If the extras or the store are missing, no fragment is added and only the toolbar is
            // shown.
            if (extras != null) {
                Store store = (Store) extras.getSerializable(EXTRA_STORE);

                if (store != null) {
                    replaceFragment(MapStoreDetailFragment.newInstance(store), R.id.map_store_detail_container);
                }
            }
        }
    }
}
