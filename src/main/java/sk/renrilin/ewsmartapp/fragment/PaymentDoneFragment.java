/*
 * Confirms a finished payment by showing either the ticket number or the order number, with
 * matching steps, depending on whether the shop has a dashboard. Values arrive as fragment
 * arguments made by createBundle and are read in onCreate, so they are set before onViewCreated
 * fills the views. After the views are filled it may open a rate-app dialog, at most once per 90
 * days, using a stored timestamp.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import sk.renrilin.ewsmartapp.databinding.FragmentPaymentDoneBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class PaymentDoneFragment extends ProjectBaseFragment {

    /**
     * These keys link createBundle with parseBundle; changing one side alone loses the value.
     */
    private static final String EXTRA_TICKET_NUMBER = "extra_ticket_number";
    private static final String EXTRA_ORDER_NUMBER = "extra_order_number";
    private static final String EXTRA_HAS_SHOP_DASHBOARD = "extra_has_shop_dashboard";

    private FragmentPaymentDoneBinding binding;

	/* Properties */
    private String mTicketNumber;
    private String mOrderNumber;
    private boolean mHasShopDashboard;

    public static PaymentDoneFragment newInstance(final String ticketNumber, final String orderNumber, final boolean hasShopDashboard) {
        PaymentDoneFragment fragment = new PaymentDoneFragment();
        Bundle bundle = createBundle(ticketNumber, orderNumber, hasShopDashboard);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Public, so the same argument set can be built without creating the fragment.
     */
    public static Bundle createBundle(final String ticketNumber, final String orderNumber, final boolean hasShopDashboard) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TICKET_NUMBER, ticketNumber);
        bundle.putString(EXTRA_ORDER_NUMBER, orderNumber);
        bundle.putBoolean(EXTRA_HAS_SHOP_DASHBOARD, hasShopDashboard);
        return bundle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Get Extras */
        parseBundle(getArguments());
    }

    private void parseBundle(final Bundle bundle) {
        if (bundle != null) {
            // Missing strings become empty; with no arguments at all the fields stay null and the
            // flag false, which selects the order-number layout.
            mTicketNumber = bundle.getString(EXTRA_TICKET_NUMBER, "");
            mOrderNumber = bundle.getString(EXTRA_ORDER_NUMBER, "");
            mHasShopDashboard = bundle.getBoolean(EXTRA_HAS_SHOP_DASHBOARD, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentDoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Init Views */
        initViews();

        /* Call rate app dialog */
        final long timestamp = System.currentTimeMillis();
        final SharedPrefsService sharedPrefsService = ServiceLocator.get(SharedPrefsService.class);
        // Compares the stored timestamp with now in whole days; stored 100 days ago gives 100,
        // which is at least 90, so the dialog shows.
        if (Util.getDateDiff(sharedPrefsService.getRateAppTimestamp90Days(), timestamp, TimeUnit.DAYS) >= 90) {
            Util.showRateAppDialog(this, requireFragmentManager());
            // Saving now restarts the 90-day window, and the same stored value is read by any
            // screen using getRateAppTimestamp90Days.
            sharedPrefsService.setRateAppTimestamp90Days(timestamp);

            ServiceLocator.get(AnalyticsService.class).rateApp("rate_app_order");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
    }

    private void initViews() {
        // Each layout shows one content block and one steps block and hides the other pair, and
        // only the visible number is filled.
        if (mHasShopDashboard) {
            binding.paymentDoneTicketNumberContent.setVisibility(View.VISIBLE);
            binding.paymentDoneOrderNumberContent.setVisibility(View.GONE);
            binding.paymentDoneTicketNumberSteps.setVisibility(View.VISIBLE);
            binding.paymentDoneOrderNumberSteps.setVisibility(View.GONE);
            binding.paymentDoneTicketNumber.setText(mTicketNumber);
        } else {
            binding.paymentDoneTicketNumberContent.setVisibility(View.GONE);
            binding.paymentDoneOrderNumberContent.setVisibility(View.VISIBLE);
            binding.paymentDoneTicketNumberSteps.setVisibility(View.GONE);
            binding.paymentDoneOrderNumberSteps.setVisibility(View.VISIBLE);
            binding.paymentDoneOrderNumber.setText(mOrderNumber);
        }
    }
}
