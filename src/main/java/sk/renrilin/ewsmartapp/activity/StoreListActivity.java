/*
 * Store list screen started for a result from an activity or a fragment. Its launchers pack an
 * optional product and a filter flag into the intent, and onCreate unpacks them into the
 * StoreListFragment it hosts.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.StoreListFragment;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

/**
 * Showing list of store places. Contains StoreListFragment
 */
public class StoreListActivity extends ProjectBaseActivity {
  private static final String EXTRA_PRODUCT =
      "StoreListActivity.EXTRA_PRODUCT";
  private static final String EXTRA_SHOW_NAY_GO_ONLY =
      "StoreListActivity.EXTRA_SHOW_NAY_GO_ONLY";
  public static final String EXTRA_STORE = "StoreListActivity.EXTRA_STORE";

  /**
   * The product is only stored when it is non-null, while the flag is always stored; onCreate
   * reads a missing product back as null.
   */
  private static void initIntent(Intent intent, boolean showNayGoStoresOnly,
                                 ProductDetail product) {
    if (product != null) {
      intent.putExtra(EXTRA_PRODUCT, product);
    }
    intent.putExtra(EXTRA_SHOW_NAY_GO_ONLY, showNayGoStoresOnly);
  }

  public static void call(Activity activity, int requestCode, boolean showNayGoStoresOnly,
                          ProductDetail product) {
    final Intent intentStoreList = new Intent(activity, StoreListActivity.class);
    initIntent(intentStoreList, showNayGoStoresOnly, product);
    activity.startActivityForResult(intentStoreList, requestCode);
  }

  /**
   * Started through the fragment, so the result goes to that fragment's onActivityResult with
   * requestCode.
   */
  public static void callFromFragment(Fragment fragment, int requestCode, boolean showNayGoStoresOnly,
                          ProductDetail product) {
    final Intent intentStoreList = new Intent(fragment.getContext(), StoreListActivity.class);
    initIntent(intentStoreList, showNayGoStoresOnly, product);
    fragment.startActivityForResult(intentStoreList, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_list);
    showToolbar(true);
    setToolbarTitle(getResources().getString(R.string.store_list_title));

    // Arguments are read only on first creation; after recreation the restored fragment keeps its
    // own. With no extras at all, the fragment gets a null product and false for the flag.
    if (savedInstanceState == null) {
      final Bundle extras = getIntent().getExtras();
      replaceFragment(StoreListFragment.newInstance(
          extras != null ? (ProductDetail) extras.getSerializable(EXTRA_PRODUCT) : null,
          extras != null && extras.getBoolean(EXTRA_SHOW_NAY_GO_ONLY, false)), R.id.store_list_container);
    }
  }
}
