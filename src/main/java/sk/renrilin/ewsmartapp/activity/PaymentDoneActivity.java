/*
 * Shows the payment confirmation screen for a ticket, optionally tied to an order, through
 * PaymentDoneFragment. Both the toolbar close icon and the back key go through returnToDashboard,
 * which opens the dashboard for the stored user and finishes this screen. A launch without a
 * ticket number is logged and closed at once.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.PaymentDoneFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

import timber.log.Timber;

public class PaymentDoneActivity extends ProjectBaseActivity {

    private static final String EXTRA_TICKET_NUMBER = "PaymentKioskActivity.EXTRA_TICKET_NUMBER";
    private static final String EXTRA_ORDER_NUMBER = "PaymentKioskActivity.EXTRA_ORDER_NUMBER";
    private static final String EXTRA_HAS_SHOP_DASHBOARD = "PaymentKioskActivity.EXTRA_HAS_SHOP_DASHBOARD";

    /**
     * orderNumber may be null; hasShopDashboard is handed on to the fragment unchanged.
     */
    public static void call(Activity activity, String ticketNumber, String orderNumber, boolean hasShopDashboard) {
        Intent intent = new Intent(activity, PaymentDoneActivity.class);
        intent.putExtra(EXTRA_TICKET_NUMBER, ticketNumber);
        intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_HAS_SHOP_DASHBOARD, hasShopDashboard);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_done);
        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.payment_done_title));
        // The up icon becomes a close icon, and its click is routed to returnToDashboard instead
        // of the default up navigation.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            Toolbar toolbar = findViewById(R.id.activity_toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(view -> returnToDashboard());
            }
        }
        // Extras are read and the fragment added only on first creation, since a restored activity
        // already has its fragment back.
        if (savedInstanceState == null) {
            String ticketNumber = null;
            String orderNumber = null;
            boolean hasShopDashboard = false;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                ticketNumber = extras.getString(EXTRA_TICKET_NUMBER, null);
            }
            if (extras != null) {
                orderNumber = extras.getString(EXTRA_ORDER_NUMBER, null);
            }
            if (extras != null) {
                hasShopDashboard = extras.getBoolean(EXTRA_HAS_SHOP_DASHBOARD, false);
            }

            // The ticket number is the only required extra; a null order number still reaches the
            // fragment.
            if (ticketNumber != null)
                replaceFragment(PaymentDoneFragment.newInstance(ticketNumber, orderNumber, hasShopDashboard), R.id.payment_done_container);
            else {
                Timber.e("Ticket number is null!");
                finish();
            }

        }
    }

    /**
     * Back never returns to the previous screen; it always lands on the dashboard.
     */
    @Override
    public void onBackPressed() {
        returnToDashboard();
    }

    /**
     * Starts DashboardActivity with the user's id from SharedPrefsService and finishes this
     * activity, so the payment screen does not stay on the back stack.
     */
    public void returnToDashboard() {
        DashboardActivity.call(this, ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
        finish();
    }
}
