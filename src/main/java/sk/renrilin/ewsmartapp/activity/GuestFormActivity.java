/*
 * Hosts GuestFormFragment, which collects guest details in either normal or reservation mode. call
 * passes the price, currency, reservation flag and in-store flag, then starts the activity.
 * callForResult starts it from a fragment for a result and passes only the reservation flag.
 * onCreate reads each extra with a default, picks the toolbar title from the reservation flag, and
 * on first creation hands all four values to the fragment.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.GuestFormFragment;

public class GuestFormActivity extends ProjectBaseActivity {

    private static final String EXTRA_BIGDECIMAL_PRICE = "GuestFormActivity.EXTRA_BIGDECIMAL_PRICE";
    private static final String EXTRA_STRING_CURRENCY = "GuestFormActivity.EXTRA_STRING_CURRENCY";
    public static final String EXTRA_GUEST_CREDENTIALS = "GuestFormActivity.EXTRA_GUEST_CREDENTIALS";
    private static final String EXTRA_RESERVATION = "GuestFormActivity.EXTRA_RESERVATION";
    public static final String EXTRA_DASHBOARD_IN_STORE = "GuestFormActivity.EXTRA_DASHBOARD_IN_STORE";

    public static void call(Activity activity, BigDecimal price, String currency, boolean isReservationMode, boolean dashboardInStore) {
        Intent intent = new Intent(activity, GuestFormActivity.class);
        intent.putExtra(EXTRA_BIGDECIMAL_PRICE, price);
        intent.putExtra(EXTRA_STRING_CURRENCY, currency);
        intent.putExtra(EXTRA_RESERVATION, isReservationMode);
        intent.putExtra(EXTRA_DASHBOARD_IN_STORE, dashboardInStore);
        activity.startActivity(intent);
    }

    /**
     * Only the reservation flag is sent, so the fragment receives a null price and currency and a
     * false dashboardInStore; requestCode comes back to the calling fragment's onActivityResult.
     */
    public static void callForResult(Fragment fragment, int requestCode, boolean isReservationMode) {
        Intent intent = new Intent(fragment.getContext(), GuestFormActivity.class);
        intent.putExtra(EXTRA_RESERVATION, isReservationMode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_form);

        // getExtras is non-null here because both starters put at least one extra. containsKey
        // keeps price null when the extra is absent, as it is after callForResult; a present value
        // is cast back to BigDecimal.
        BigDecimal price = getIntent().getExtras().containsKey(EXTRA_BIGDECIMAL_PRICE) ?
                (BigDecimal) getIntent().getExtras().getSerializable(EXTRA_BIGDECIMAL_PRICE) : null;

        String currency = getIntent().getExtras().getString(EXTRA_STRING_CURRENCY, null);
        boolean isReservationMode = getIntent().getExtras().getBoolean(EXTRA_RESERVATION, false);
        boolean dashboardInStore = getIntent().getExtras().getBoolean(EXTRA_DASHBOARD_IN_STORE, false);
        showToolbar(true);

        // The reservation flag picks the title; for example, callForResult(f, code, true) shows
        // guest_form_title_reservation.
        setToolbarTitle(getResources().getString(isReservationMode ? R.string.guest_form_title_reservation : R.string.guest_form_title));

        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation the restored fragment keeps its own
            // arguments.
            replaceFragment(GuestFormFragment.newInstance(price, currency, isReservationMode ,dashboardInStore), R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
