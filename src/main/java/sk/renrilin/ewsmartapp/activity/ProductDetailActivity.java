/*
 * Opens a product detail screen from one of three inputs: a barcode, a SAP id, or an already
 * loaded ProductDetail object. Each static launcher first records the product id and its kind
 * ("BARCODE" or "SAP_ID") in SharedPrefsService, so that other screens can reopen the same product
 * later. It then starts this activity with intent extras. On first creation, onCreate reads those
 * extras and places a ProductDetailFragment built from whichever input is present into
 * product_detail_container.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.ProductDetailFragment;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.service.DorsalinCustomerService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ProductDetailActivity extends ProjectBaseActivity {

    /**
     * Intent extra keys; each launcher sets only its own subset, and onCreate uses which keys are
     * present to choose the fragment constructor.
     */
    private static final String EXTRA_STRING_BARCODE = "ProductDetailActivity.EXTRA_STRING_BARCODE";
    private static final String EXTRA_STRING_SAP_ID = "ProductDetailActivity.EXTRA_STRING_SAP_ID";
    private static final String EXTRA_BOOLEAN_SCANNER_RESULT = "ProductDetailActivity.EXTRA_BOOLEAN_SCANNER_RESULT";
    private static final String EXTRA_PRODUCT_DETAIL = "ProductDetailActivity.EXTRA_PRODUCT_DETAIL";
    private static final String EXTRA_HIDE_COMPARISON = "ProductDetailActivity.EXTRA_HIDE_COMPARISON";
    private static final String EXTRA_IS_QR_CODE = "ProductDetailActivity.EXTRA_IS_QR_CODE";
    private static final String EXTRA_STORE_ID = "ProductDetailActivity.EXTRA_STORE_ID";

    /**
     * Plain barcode launch: delegates with isScannerResult and isQRCode both false and an empty
     * store id, and that delegate writes the same two preference values again.
     */
    public static void call(final Activity activity, final String barcode) {
        ServiceLocator.get(SharedPrefsService.class).setProductIdBackFromComparsion(barcode);
        ServiceLocator.get(SharedPrefsService.class).setProductTypeBackFromComparsion("BARCODE");
        call(activity, barcode, false,false,"");
    }

    public static void call(final Activity activity, final String barcode, final boolean isScannerResult, final boolean isQRCode, final String storeId) {
        // Reports a scan to analytics with the store id on every barcode launch, including the
        // plain one, which passes "".
        ServiceLocator.get(AnalyticsService.class).scanProduct(storeId);
        ServiceLocator.get(SharedPrefsService.class).setProductIdBackFromComparsion(barcode);
        ServiceLocator.get(SharedPrefsService.class).setProductTypeBackFromComparsion("BARCODE");
        final Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra(EXTRA_STRING_BARCODE, barcode);
        intent.putExtra(EXTRA_BOOLEAN_SCANNER_RESULT, isScannerResult);
        intent.putExtra(EXTRA_IS_QR_CODE, isQRCode);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        activity.startActivity(intent);
    }

    /**
     * The parameter holds the SAP id itself; storing it under the "SAP_ID" type makes a later
     * reopen come back through this method.
     */
    public static void callWithSapId(final Activity activity, final String sapIdType) {
        ServiceLocator.get(SharedPrefsService.class).setProductIdBackFromComparsion(sapIdType);
        ServiceLocator.get(SharedPrefsService.class).setProductTypeBackFromComparsion("SAP_ID");
        final Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra(EXTRA_STRING_SAP_ID, sapIdType);
        activity.startActivity(intent);
    }

    /**
     * Defaults hideComparison to false; productDetail must not be null, since its SAP id is read
     * before anything else happens.
     */
    public static void call(final Activity activity, final ProductDetail productDetail) {
        ServiceLocator.get(SharedPrefsService.class).setProductIdBackFromComparsion(productDetail.getSapId());
        ServiceLocator.get(SharedPrefsService.class).setProductTypeBackFromComparsion("SAP_ID");
        call(activity, productDetail, false);
    }

    public static void call(final Activity activity, final ProductDetail productDetail, final boolean hideComparison) {
        ServiceLocator.get(SharedPrefsService.class).setProductIdBackFromComparsion(productDetail.getSapId());
        ServiceLocator.get(SharedPrefsService.class).setProductTypeBackFromComparsion("SAP_ID");
        final Intent intent = new Intent(activity, ProductDetailActivity.class);
        // ProductDetail travels as a Serializable extra, and onCreate casts it back after
        // getSerializable.
        intent.putExtra(EXTRA_PRODUCT_DETAIL, productDetail);
        intent.putExtra(EXTRA_HIDE_COMPARISON, hideComparison);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.product_detail_toolbar_title));
        // Clears any store chosen on a previous detail screen before the new fragment loads.
        ServiceLocator.get(SharedPrefsService.class).setProductSelectedStore(null);

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                final String barcode = extras.getString(EXTRA_STRING_BARCODE);
                final String sapId = extras.getString(EXTRA_STRING_SAP_ID);

                // Barcode takes precedence over SAP id, and both take precedence over a
                // ProductDetail; with none of the three, the container stays empty.
                if (barcode != null) {
                    replaceFragment(ProductDetailFragment.newInstance(barcode, extras.getBoolean(EXTRA_BOOLEAN_SCANNER_RESULT),extras.getBoolean(EXTRA_IS_QR_CODE), extras.getString(EXTRA_STORE_ID)), R.id.product_detail_container);
                } else if (sapId != null) {
                    replaceFragment(ProductDetailFragment.newInstance(sapId), R.id.product_detail_container);
                } else {
                    final ProductDetail productDetail = (ProductDetail) extras.getSerializable(EXTRA_PRODUCT_DETAIL);

                    if (productDetail != null) {
                        // hideComparison falls back to false if the extra is missing.
                        replaceFragment(ProductDetailFragment.newInstance(productDetail, extras.getBoolean(EXTRA_HIDE_COMPARISON, false)), R.id.product_detail_container);
                    }
                }
            }
        }
    }

    /**
     * Forwards a QR-code product scan to DorsalinCustomerService.
     */
    public void sendQRProductScanEvent(String itemId, String storeId){
        ServiceLocator.get(DorsalinCustomerService.class).sendEventQRCodeScanProduct(itemId, storeId);
    }
}
