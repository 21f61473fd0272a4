/*
 * Shows the barcode and number for paying an order at a kiosk, with a reminder snackbar appearing
 * after 45 seconds. Arguments come from PaymentKioskViewModel.createBundle; the view model,
 * attached by setModelView, calls back showBarcode with the number, dashboard flag and image. A
 * java.util.Timer schedules the reminder in the background, and the show itself is handed to the
 * UI thread. showBarcode may also open a rate-app dialog, at most once per 90 days.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.PaymentKioskActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentPaymentKioskBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.PaymentKioskViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IPaymentKioskView;

public class PaymentKioskFragment
        extends ProjectBaseFragment<IPaymentKioskView, PaymentKioskViewModel>
        implements IPaymentKioskView {

    public static PaymentKioskFragment newInstance(final String orderNumber, final boolean hasShopDashboard) {
        PaymentKioskFragment fragment = new PaymentKioskFragment();
        Bundle bundle = PaymentKioskViewModel.createBundle(orderNumber, hasShopDashboard);
        fragment.setArguments(bundle);
        return fragment;
    }

    /* Constants */
    private static final long GUIDANCE_DELAY = 45 * 1000;

    /* Views */
    private FragmentPaymentKioskBinding binding;

    /* Properties */
    private Timer mTimerGuidance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentKioskBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The snackbar is built now but shown only by the timer; GUIDANCE_DELAY, 45000 ms, also
        // serves as its duration, so it stays up 45 seconds unless the empty dismiss action is
        // tapped.
        final Snackbar snackbar = Snackbar
                .make(getView(), R.string.payment_kiosk_guidance, (int) GUIDANCE_DELAY)
                .setAction(R.string.dialog_dismiss, v -> {});

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // Lets the long guidance text wrap up to 10 lines.
        textView.setMaxLines(10);

        /* Init Views */
        initViews();

        /* Attach Views */
        setModelView(this);

        /* Timer for Guidance */
        if (mTimerGuidance != null)
            mTimerGuidance.cancel();
        // Any earlier timer is cancelled first so a recreated view leaves one pending reminder; a
        // cancelled Timer cannot take new tasks, so a new one is made.
        mTimerGuidance = new Timer();
        // The task runs on the Timer's background thread, so showing goes through the UI thread.
        // The timer is cancelled only in onDestroy or when the view is created again, so the
        // activity or the view may already be gone when it fires; both are checked.
        mTimerGuidance.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (getView() != null) {
                        snackbar.show();
                    }
                });
            }
        }, GUIDANCE_DELAY);
    }

    @Override
    public void onStart() {
        super.onStart();

        ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops the timer's background thread and drops a reminder that has not fired
        // yet.
        if (mTimerGuidance != null)
            mTimerGuidance.cancel();
    }

    private void initViews() {
        binding.paymentKioskFinishButton.setOnClickListener(v -> {
                    // The button works only inside PaymentKioskActivity; under any other host the
                    // tap does nothing.
                    if (getActivity() != null && getActivity() instanceof PaymentKioskActivity)
                        ((PaymentKioskActivity) requireActivity()).returnToDashboard();
                }
        );
    }

    @Override
    public void showBarcode(final String number, final boolean hasShopDashboard, final Bitmap bitmap) {
        binding.paymentKioskNumberLabel.setText(number);
        binding.paymentKioskBarcodeImage.setImageBitmap(bitmap);
        // The dashboard flag picks between two disclaimer texts.
        if (hasShopDashboard)
            binding.paymentKioskText.setText(R.string.payment_kiosk_disclaimer);
        else
            binding.paymentKioskText.setText(R.string.payment_kiosk_disclaimer2);

        /* Rate app */
        final long timestamp = System.currentTimeMillis();
        final SharedPrefsService sharedPrefsService = ServiceLocator.get(SharedPrefsService.class);
        // Runs on every showBarcode call, but the stored timestamp limits the dialog to once per
        // 90 days; for example, a value saved 30 days ago gives 30 and nothing is shown.
        if (Util.getDateDiff(sharedPrefsService.getRateAppTimestamp90Days(), timestamp, TimeUnit.DAYS) >= 90) {
            Util.showRateAppDialog(this, requireFragmentManager());
            sharedPrefsService.setRateAppTimestamp90Days(timestamp);

            ServiceLocator.get(AnalyticsService.class).rateApp("rate_app_order");
        }
    }
}
