/*
 * Shows the confirmation screen after a reservation and asks the user to rate the app at most once
 * per 90 days. The last prompt time is kept in SharedPrefsService and compared in whole days with
 * the current time when the view is created. Showing the dialog stores the new time and logs an
 * analytics event. The finish button leaves the screen through the activity's back handling.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import sk.renrilin.ewsmartapp.databinding.FragmentReservationDoneBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ReservationDoneFragment extends ProjectBaseFragment {

    private FragmentReservationDoneBinding binding;

    public static ReservationDoneFragment newInstance() {
        return new ReservationDoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReservationDoneBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        SharedPrefsService sharedPrefsService = ServiceLocator.get(SharedPrefsService.class);
        long currTime = System.currentTimeMillis();
        // Day difference between the last stored prompt and now: a prompt 100 days ago gives 100,
        // which passes the 90-day check, while 89 does not.
        long timeFromLastRate = Util.getDateDiff(sharedPrefsService.getRateAppTimestamp90Days(), currTime, TimeUnit.DAYS);
        final long minRateInterval = 90L;
        if (timeFromLastRate >= minRateInterval) {
            Util.showRateAppDialog(this, requireFragmentManager());
            // Saved right after the dialog is shown, so the next prompt needs another 90 days.
            sharedPrefsService.setRateAppTimestamp90Days(currTime);
            ServiceLocator.get(AnalyticsService.class).rateApp("rate_app_reservation");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
    }

    private void initViews(){
        binding.reservationDoneFinishButton.setOnClickListener((view)->{
                // Goes through the activity's back handling rather than finishing the activity
                // directly.
                requireActivity().onBackPressed();
        });
    }
}
