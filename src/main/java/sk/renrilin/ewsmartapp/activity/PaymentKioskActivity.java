/*
 * Shows the kiosk payment screen for one invoice through PaymentKioskFragment. The toolbar close
 * icon and the back key both lead to returnToDashboard, and a launch without an invoice id is
 * logged and closed at once.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.PaymentKioskFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

import timber.log.Timber;

public class PaymentKioskActivity extends ProjectBaseActivity {

    private static final String EXTRA_INVOICE_ID = "PaymentKioskActivity.EXTRA_INVOICE_ID";
    private static final String EXTRA_DASHBOAR_IN_STORE = "PaymentKioskActivity.EXTRA_DASHBOAR_IN_STORE";

    /**
     * The shopDashboard flag is stored here and passed to the fragment on creation.
     */
    public static void call(Activity activity, String invoiceId, boolean shopDashboard) {
        Intent intent = new Intent(activity, PaymentKioskActivity.class);
        intent.putExtra(EXTRA_INVOICE_ID, invoiceId);
        intent.putExtra(EXTRA_DASHBOAR_IN_STORE, shopDashboard);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_kiosk);
        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.payment_kiosk_title));
        // The toolbar's up icon is replaced by a close icon whose click leads to the dashboard
        // rather than default up navigation.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            Toolbar toolbar = findViewById(R.id.activity_toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(view -> returnToDashboard());
            }
        }
        // Only the first creation reads extras and adds the fragment; a recreated activity keeps
        // its restored fragment.
        if (savedInstanceState == null) {
            String invoiceId = null;
            boolean shopDashbord = false;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                invoiceId = extras.getString(EXTRA_INVOICE_ID, null);
            }
            if (extras != null) {
                shopDashbord = extras.getBoolean(EXTRA_DASHBOAR_IN_STORE, false);
            }

            // Without an invoice id the screen has nothing to show, so it logs and finishes.
            if (invoiceId != null)
                replaceFragment(PaymentKioskFragment.newInstance(invoiceId, shopDashbord), R.id.payment_kiosk_container);
            else {
                Timber.e("Invoice ID is null!");
                finish();
            }

        }
    }

    /**
     * The back key is routed to the dashboard as well, never to the previous activity.
     */
    @Override
    public void onBackPressed() {
        returnToDashboard();
    }

    /**
     * Opens the dashboard for the stored user and finishes, which removes this screen from the
     * back stack.
     */
    public void returnToDashboard() {
        DashboardActivity.call(this, ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
        finish();
    }
}
