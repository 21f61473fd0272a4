/*
 * Lets the user pick a payment method for a price and currency through PaymentMethodFragment,
 * optionally carrying guest form credentials and an in-store dashboard flag. call() packs these
 * into the intent; onCreate unpacks them once and adds the fragment.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.math.BigDecimal;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.PaymentMethodFragment;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;

public class PaymentMethodActivity extends ProjectBaseActivity {

    private static final String EXTRA_BIGDECIMAL_PRICE = "PaymentMethodActivity.EXTRA_BIGDECIMAL_PRICE";
    private static final String EXTRA_STRING_CURRENCY = "PaymentMethodActivity.EXTRA_STRING_CURRENCY";
    private static final String EXTRA_DASHBOARD_IN_STORE = "PaymentMethodActivity.EXTRA_DASHBOARD_IN_STORE";

    /**
     * Shortcut for callers without guest credentials, so the credentials extra is stored as null.
     */
    public static void call(Activity activity, BigDecimal price, String currency, boolean dashboardInStore) {
        call(activity, price, currency, null, dashboardInStore);
    }

    public static void call(Activity activity, BigDecimal price, String currency, GuestFormCredentials credentials, boolean dashboardInStore) {
        Intent intent = new Intent(activity, PaymentMethodActivity.class);
        intent.putExtra(EXTRA_BIGDECIMAL_PRICE, price);
        intent.putExtra(EXTRA_STRING_CURRENCY, currency);
        // This literal key is shared with the guest form screen's naming and must match the string
        // read back in onCreate.
        intent.putExtra("GuestFormActivity.EXTRA_GUEST_CREDENTIALS", credentials);
        intent.putExtra(EXTRA_DASHBOARD_IN_STORE, dashboardInStore);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        showToolbar(true);
        setToolbarTitle(getResources().getString(R.string.payment_method_title));

        // On first creation only, the extras are read; a recreated activity keeps its restored
        // fragment.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                BigDecimal price = (BigDecimal) extras.getSerializable(EXTRA_BIGDECIMAL_PRICE);
                String currency = extras.getString(EXTRA_STRING_CURRENCY);
                GuestFormCredentials formCreadentials = (GuestFormCredentials) extras.getSerializable("GuestFormActivity.EXTRA_GUEST_CREDENTIALS");
                // getBoolean falls back to false when the flag is absent.
                boolean shopDashboardDone = extras.getBoolean(EXTRA_DASHBOARD_IN_STORE);
                // Price and currency are required, but unlike the payment screens a missing value
                // does not finish the activity; the container simply stays empty. Credentials may
                // be null.
                if (price != null && currency != null) {
                    replaceFragment(PaymentMethodFragment.newInstance(price, currency, formCreadentials, shopDashboardDone), R.id.payment_method_container);
                }
            }
        }

    }

}
