/*
 * Shows a product list either for a text search by product name or for a category, depending on
 * which launcher started it. Both launchers set EXTRA_BOOLEAN_IS_SEARCH_FOR_PRODUCT, and onCreate
 * forwards it to ProductListSearchFragment together with the name or category. The toolbar arrow
 * and the system back share one rule: in select mode, back clears the selection and reopens the
 * product whose id and type ProductDetailActivity stored in SharedPrefsService. Voice recognition
 * results arrive through onActivityResult and are passed to the current fragment as a search term.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.ProductListSearchFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.OnVoiceSearchable;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ProductListSearchActivity extends ProjectBaseActivity {

    /**
     * Product search mode; onCreate uses productName both for the fragment and for the formatted
     * toolbar title.
     */
    public static void call(final Activity activity, final String productName) {
        final Intent intent = new Intent(activity, ProductListSearchActivity.class);
        intent.putExtra(EXTRA_STRING_PRODUCT_NAME, productName);
        intent.putExtra(EXTRA_BOOLEAN_IS_SEARCH_FOR_PRODUCT, true);
        activity.startActivity(intent);
    }

    /**
     * Category mode; categoryName and categoryId must both be non-null, or onCreate adds no
     * fragment.
     */
    public static void call(final Activity activity, final String categoryName, final String categoryId) {
        final Intent intent = new Intent(activity, ProductListSearchActivity.class);
        intent.putExtra(EXTRA_STRING_CATEGORY_NAME, categoryName);
        intent.putExtra(EXTRA_STRING_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_BOOLEAN_IS_SEARCH_FOR_PRODUCT, false);
        activity.startActivity(intent);
    }

    /**
     * Index of the recognizer's first result, which is taken as the search term.
     */
    private static final int FIRST_SEARCHED = 0;

    private final static String EXTRA_STRING_PRODUCT_NAME = "ProductListSearchActivity.EXTRA_STRING_PRODUCT_NAME";
    private final static String EXTRA_STRING_CATEGORY_NAME = "ProductListSearchActivity.EXTRA_STRING_CATEGORY_NAME";
    private final static String EXTRA_STRING_CATEGORY_ID = "ProductListSearchActivity.EXTRA_STRING_CATEGORY_ID";
    private final static String EXTRA_BOOLEAN_IS_SEARCH_FOR_PRODUCT = "ProductListSearchActivity.EXTRA_BOOLEAN_IS_SEARCH_FOR_PRODUCT";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_search);
        final Activity activity = this;
        // Follows the same select-mode rule as onBackPressed, but outside select mode, or without
        // a ProductListSearchFragment, it only finishes.
        showCustomToolbar(R.drawable.ic_arrow_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFragment() != null && getCurrentFragment() instanceof ProductListSearchFragment) {
                    if (((ProductListSearchFragment) getCurrentFragment()).isSelectMode()) {
                        ((ProductListSearchFragment) getCurrentFragment()).deselect();

                        // An id of null or "" means no product was recorded, so only the selection
                        // is cleared.
                        String id = ServiceLocator.get(SharedPrefsService.class).getProductIdBackFromComparsion();
                        if (id != null && !id.equals("")) {
                            // Any type other than "BARCODE" is treated as a SAP id; the
                            // one-argument ProductDetailActivity.call also rewrites the stored id
                            // and type with the same values.
                            if (ServiceLocator.get(SharedPrefsService.class).getProductTypeBackFromComparsion().equals("BARCODE")) {
                                ProductDetailActivity.call(activity, id);
                            } else {
                                ProductDetailActivity.callWithSapId(activity, id);
                            }
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        String productName = null;
        String categoryName = null;
        String categoryId = null;
        // Stays true when the intent carries no extras.
        boolean searchForProduct = true;

        if (getIntent().getExtras() != null) {
            productName = getIntent().getExtras().getString(EXTRA_STRING_PRODUCT_NAME);
            categoryName = getIntent().getExtras().getString(EXTRA_STRING_CATEGORY_NAME);
            categoryId = getIntent().getExtras().getString(EXTRA_STRING_CATEGORY_ID);
            searchForProduct = getIntent().getExtras().getBoolean(EXTRA_BOOLEAN_IS_SEARCH_FOR_PRODUCT);
        }

        // A product name wins over category data; with neither, no fragment is added and the
        // toolbar keeps its default title.
        if (productName != null) {
            replaceFragment(ProductListSearchFragment.newInstance(productName, searchForProduct), R.id.product_list_search_container);
            setToolbarTitle(getResources().getString(R.string.product_list_search_for, productName));
        } else if (categoryName != null && categoryId != null) {
            replaceFragment(ProductListSearchFragment.newInstance(categoryName, categoryId, searchForProduct), R.id.product_list_search_container);
            setToolbarTitle(categoryName);
        }
    }

    /**
     * Returns whatever fragment sits in product_list_search_container, or null, so callers check
     * its type before casting.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.product_list_search_container);
    }

    @Override
    public void onBackPressed() {
        // Only a ProductListSearchFragment can be in select mode; any other content falls through
        // to the default back handling.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof ProductListSearchFragment) {
            if (((ProductListSearchFragment) getCurrentFragment()).isSelectMode()) {
                ((ProductListSearchFragment) getCurrentFragment()).deselect();

                String id = ServiceLocator.get(SharedPrefsService.class).getProductIdBackFromComparsion();
                if (id != null && !id.equals("")) {
                    if (ServiceLocator.get(SharedPrefsService.class).getProductTypeBackFromComparsion().equals("BARCODE")) {
                        ProductDetailActivity.call(this, id);
                    } else {
                        ProductDetailActivity.callWithSapId(this, id);
                    }
                }
                // Returning here skips super.onBackPressed, so a select-mode back only deselects
                // and opens the product detail screen.
                return;
            } else {
                // Outside select mode, finish() is called and execution still continues to
                // super.onBackPressed below.
                finish();
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 4000 is the request code of the voice search
        if (requestCode != 4000) {
            // Results for any other request keep the default handling.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // With no data intent nothing happens, not even the toast.
        if (data != null) {
            final ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // The spoken text is dropped if the fragment is missing, not added, or does not
                // implement OnVoiceSearchable.
                if (getCurrentFragment() != null && getCurrentFragment().isAdded() && getCurrentFragment() instanceof OnVoiceSearchable) {
                    ((OnVoiceSearchable) getCurrentFragment()).searchFor(results.get(FIRST_SEARCHED));
                }
            } else {
                // Shown only when the recognizer returned data but an empty or absent result list.
                Toast.makeText(this, getResources().getString(R.string.voice_input_not_recognized), Toast.LENGTH_LONG).show();
            }
        }
    }
}
