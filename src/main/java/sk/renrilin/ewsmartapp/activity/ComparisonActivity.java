/*
 * Compares two products given by barcode: call stores both barcodes in the intent under private
 * keys, and onCreate reads them back and passes them, in the same order, to ComparisonFragment
 * under a titled toolbar.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.ComparisonFragment;

public class ComparisonActivity extends ProjectBaseActivity {

    /**
     * The keys are private, so callers can only supply barcodes through call.
     */
    private static final String EXTRA_STRING_BARCODE_1 = "ComparisonActivity.EXTRA_STRING_BARCODE_1";

    private static final String EXTRA_STRING_BARCODE_2 = "ComparisonActivity.EXTRA_STRING_BARCODE_2";

    public static void call(Activity activity, String barcode1, String barcode2) {
        Intent intent = new Intent(activity, ComparisonActivity.class);

        intent.putExtra(EXTRA_STRING_BARCODE_1, barcode1);
        intent.putExtra(EXTRA_STRING_BARCODE_2, barcode2);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comparison);

        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.comparison_screen_title));

        // Runs once; on recreation the restored fragment keeps its own barcodes.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();

            // With no extras the container is left empty; a missing key yields null from
            // getString, so one absent barcode still builds the fragment with null in its place.
            if (bundle != null) {
                replaceFragment(
                    ComparisonFragment.newInstance(
                        bundle.getString(EXTRA_STRING_BARCODE_1),
                        bundle.getString(EXTRA_STRING_BARCODE_2)
                    ),
                    R.id.comparison_container
                );
            }
        }
    }

}
