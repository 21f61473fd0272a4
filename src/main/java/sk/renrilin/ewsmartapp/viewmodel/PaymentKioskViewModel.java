/*
 * Shows a barcode for an invoice: createBundle packs the invoice id and an in-store flag, onCreate
 * reads them back, and each bind renders the barcode from the id on a background task, then passes
 * it to the view with both values. When no bitmap is produced, the progress is dismissed and an
 * error message shown instead.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import eu.inloop.viewmodel.AbstractViewModel;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.BarcodeGenerator;
import sk.renrilin.ewsmartapp.util.BaseAsyncTask;
import sk.renrilin.ewsmartapp.viewmodel.view.IPaymentKioskView;

public class PaymentKioskViewModel extends AbstractViewModel<IPaymentKioskView> {
    private static final String EXTRA_INVOICE_ID = "extra_invoice_id";
    private static final String EXTRA_DASHBOARD_IN_STORE = "extra_dashboard_in_store";

    private String mInvoiceId = "";
    private boolean mDashboardInStore = false;
    private Bitmap mBarcodeBitmap;

    public PaymentKioskViewModel() {
    }

    @Override
    public void onCreate(Bundle args, Bundle state) {
        super.onCreate(args, state);
        parseBundle(args);
    }

    /**
     * Keys must match those read in parseBundle.
     */
    public static Bundle createBundle(String invoiceId, boolean inStoreDashboard) {
        Bundle b = new Bundle();
        b.putString(EXTRA_INVOICE_ID, invoiceId);
        b.putBoolean(EXTRA_DASHBOARD_IN_STORE, inStoreDashboard);
        return b;
    }

    private void parseBundle(Bundle bundle) {
        if (bundle != null) {
            // Missing keys default to an empty id and false; an empty id leads to the barcode
            // error.
            mInvoiceId = bundle.getString(EXTRA_INVOICE_ID, "");
            mDashboardInStore = bundle.getBoolean(EXTRA_DASHBOARD_IN_STORE, false);
        }
    }

    @Override
    public void onBindView(IPaymentKioskView view) {
        super.onBindView(view);
        // The barcode is generated again on every bind.
        loadBarcode();
    }

    private void loadBarcode() {
        getViewOptional().showProgress();
        new BaseAsyncTask() {
            @Override
            public void doInBackground() {
                // An empty id skips generation, leaving the bitmap null.
                if (!TextUtils.isEmpty(mInvoiceId)) {
                    mBarcodeBitmap = BarcodeGenerator.generateBarcodeBitmap(mInvoiceId);
                }
            }

            @Override
            public void onPostExecute() {
                super.onPostExecute();
                if (mBarcodeBitmap != null) {
                    displayBarcode(mBarcodeBitmap);
                } else {
                    getViewOptional().dismissProgress();
                    getViewOptional().showError(R.string.product_barcode_obtain_error);
                }
            }
        }.start();
    }

    private void displayBarcode(Bitmap bitmap) {
        mBarcodeBitmap = bitmap;
        getViewOptional().dismissProgress();
        getViewOptional().showBarcode(mInvoiceId, mDashboardInStore, bitmap);
    }
}
