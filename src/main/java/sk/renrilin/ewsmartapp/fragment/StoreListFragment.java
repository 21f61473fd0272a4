/*
 * Lists stores for one product and lets the user pick one to buy from or reserve at, while getting
 * a location fix on the side. The view model pushes data in through the IStoreListView methods,
 * such as setStoreItems, showSelectedStore and the dialog launchers, and a row tap goes back to it
 * through setSelectedStore. Location comes from the LocationProvider cache or from a one-shot GPS
 * request answered in onLocationChanged. onStop drops both the request and the fix, so onResume
 * asks again. Dialog and guest-form results come back through onActivityResult and are routed to
 * the view model, and finishWithResult returns the chosen store to the calling activity.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.EnterLoyaltyClubActivity;
import sk.renrilin.ewsmartapp.activity.GuestFormActivity;
import sk.renrilin.ewsmartapp.activity.ReservationDoneActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.adapter.StoreListAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentStoreListBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.fragment.dialog.LastItemDialogFragment;
import sk.renrilin.ewsmartapp.fragment.dialog.NonLotaltyDialogFragment;
import sk.renrilin.ewsmartapp.fragment.dialog.ReservationDialogFragment;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.service.LocationProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.PermissionUtil;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.StoreListViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IStoreListView;

/**
 * Acts as the view model's view and also as the LocationListener for its own single GPS requests.
 */
public class StoreListFragment extends ProjectBaseFragment<IStoreListView, StoreListViewModel> implements IStoreListView, LocationListener {

    private static final int ZERO_COUNT = 0;
    /**
     * The dialog and activity request codes must stay distinct, because onActivityResult tells the
     * results apart only by this value.
     */
    private static final int REQUEST_RESERVATION_DIALOG = 1;
    private static final int REQUEST_NON_LOYALTY_DIALOG = 2;
    private static final int REQUEST_LAST_ITEM_DIALOG = 6;
    /**
     * Matched in onRequestPermissionsResult to react to the fine-location request made in
     * onViewCreated.
     */
    private static final int REQUEST_PERMISSION_LOCATION_CODE = 969;
    private static final int REQUEST_FILL_GUEST_FORM = 7;

    private FragmentStoreListBinding binding;
    private StoreListAdapter mStoreListAdapter;
    /**
     * This is null until a fix arrives and is reset in onStop. Whether it is null is passed to the
     * adapter as a flag in setStoreItems.
     */
    private LatLng mCurrentLocation;
    private LocationManager mLocationManager;
    /**
     * Set to fine accuracy in onViewCreated, before any requestSingleUpdate uses it.
     */
    private Criteria mCriteria = new Criteria();

    /**
     * The argument bundle comes from StoreListViewModel.createBundle, so the view model can read
     * the product and the payment-button flag with its own keys.
     */
    public static StoreListFragment newInstance(ProductDetail productDetail, boolean paymentButtonEnabled) {
        StoreListFragment fragment = new StoreListFragment();
        Bundle args = StoreListViewModel.createBundle(productDetail, paymentButtonEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoreListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        mLocationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        initViews();
        initAdapter();
        initListView();
        // Location is tried only while the GPS provider is on. Otherwise mCurrentLocation stays
        // null and the list is still shown.
        if (mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // A cached fix from LocationProvider is used first. A live single update is
                // requested only when the cache is empty.
                LatLng currentLocation = ServiceLocator.get(LocationProvider.class).getCurrentLocation();
                if (currentLocation != null) {
                    mCurrentLocation = currentLocation;
                } else {
                    // A null looper makes the callback run on the calling thread's looper, here
                    // the main thread.
                    mLocationManager.requestSingleUpdate(mCriteria, this, null);
                }

            } else if (PermissionUtil.shouldShowExplanation(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The explanation dialog sends the user to the app's system settings instead of
                // asking again in place.
                showLocationPermissionExplanation();
            } else {
                // The result is handled in onRequestPermissionsResult under
                // REQUEST_PERMISSION_LOCATION_CODE.
                PermissionUtil.requestPermission(requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        REQUEST_PERMISSION_LOCATION_CODE);
            }
        }
        // Binding, adapter and list are set up before this, so view calls such as setStoreItems
        // find them ready.
        setModelView(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();

        // This retries only while no fix is held. That covers a return after onStop cleared it,
        // and a permission granted in settings meanwhile.
        if (mCurrentLocation == null && mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                mLocationManager.requestSingleUpdate(mCriteria, this, null);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationManager != null) {
            // Cancels any pending single update so onLocationChanged does not fire while the
            // fragment is stopped.
            mLocationManager.removeUpdates(this);
        }
        mCurrentLocation = null;
    }

    private void initViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> getViewModel().onSwipeToRefresh());
        // A direct tap passes true. The dialog-confirmation paths in onActivityResult call the
        // same method with false.
        binding.storeListBuyButton.setOnClickListener(v -> getViewModel().onPayButtonClick(true));
    }

    private void initAdapter() {
        mStoreListAdapter = new StoreListAdapter(new ArrayList<>());
        StoreListAdapter.RecyclerItemClickListener mOnItemClickListener = new StoreListAdapter.RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Store store = mStoreListAdapter.getItem(position);
                // Positions for which the adapter returns no store are ignored.
                if (store != null) {
                    ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), Integer.toString(store.getId()));
                    // The row is highlighted first, then the view model is told. The view model
                    // can answer through showSelectedStore.
                    mStoreListAdapter.setSelectedProductIndex(position);
                    getViewModel().setSelectedStore(store);
                }
            }

            @Override
            public void onPromoClick() {
                ServiceLocator.get(AnalyticsService.class).promoCampaign(requireContext().getResources().getString(R.string.url_try_scan_and_go));
                // Opens the promo URL in the in-app web view with an empty title.
                WebViewActivity.call(requireActivity(), requireContext().getResources().getString(R.string.url_try_scan_and_go), "");
            }

            @Override
            public void onPromoCloseClick() {
                // The choice is kept in shared preferences, and the list then animates the removal
                // of position 0.
                ServiceLocator.get(SharedPrefsService.class).setShowScanAndGoBanner(false);
                mStoreListAdapter.notifyItemRemoved(0);
            }
        };
        mStoreListAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private void initListView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.storeListView.setLayoutManager(mLinearLayoutManager);
        binding.storeListView.setItemAnimator(new DefaultItemAnimator());
        binding.storeListView.setAdapter(mStoreListAdapter);

    }

    private void manageListView() {
        // The empty view appears only when an adapter exists and holds zero items. A missing
        // adapter hides it.
        if (mStoreListAdapter != null && mStoreListAdapter.getItemCount() == ZERO_COUNT) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the click listener, whose callbacks reach the fragment's views and view model,
        // before the view is torn down.
        mStoreListAdapter.setOnItemClickListener(null);
        super.onDestroyView();
    }

    @Override
    public LatLng getCurrentLocation() {
        return mCurrentLocation;
    }

    @Override
    public void setStoreItems(ArrayList<Store> storeList) {
        // The list is replaced, not appended to.
        clearList();
        if (mStoreListAdapter != null) {
            // The third argument tells the adapter whether a location fix is known when the items
            // are added.
            mStoreListAdapter.addItems(storeList, getViewModel().getProductDetail(), mCurrentLocation != null);
            manageListView();
        }
    }

    @Override
    public void showSelectedStore(Store selectedStore, boolean showPaymentButton) {
        // Stored in preferences before the null check, so a null selection is saved as well.
        ServiceLocator.get(SharedPrefsService.class).setProductSelectedStore(selectedStore);
        if (selectedStore != null && mStoreListAdapter != null) {
            mStoreListAdapter.setSelectedStore(selectedStore);
            binding.storeListBuyButton.setEnabled(showPaymentButton);

            Drawable imageIcon;
            // Stores with warehouse mobile shopping get a green buy button. All others get a
            // primary-color reservation button.
            if (selectedStore.isWarehouseMobileShopping()) {
                binding.storeListBuyButton.setCardBackgroundColor(ContextCompat.getColor(binding.storeListBuyButton.getContext(), R.color.payment_button_green));
                imageIcon = ContextCompat.getDrawable(binding.storeListBuyButton.getContext(), R.drawable.ic_shopping_cart_nay_go);
                binding.storeListBuyButtonText.setText(R.string.store_list_buy_button);
                binding.storeListBuyButtonText.setTextColor(ContextCompat.getColor(binding.storeListBuyButton.getContext(), R.color.white));

            } else {
                binding.storeListBuyButton.setCardBackgroundColor(ContextCompat.getColor(binding.storeListBuyButton.getContext(), R.color.colorPrimary));
                imageIcon = ContextCompat.getDrawable(binding.storeListBuyButton.getContext(), R.drawable.ic_shopping_cart_reservation);
                binding.storeListBuyButtonText.setText(R.string.store_list_reservation_button);
                binding.storeListBuyButtonText.setTextColor(ContextCompat.getColor(binding.storeListBuyButton.getContext(), R.color.white));

            }
            if (imageIcon != null) {
                // The icon is tinted with MULTIPLY. White leaves an enabled icon's colors
                // unchanged, while the grey darkens a disabled one.
                int iconColorId = binding.storeListBuyButton.isEnabled() ? R.color.white : R.color.charcoal_grey_50;
                imageIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(binding.storeListBuyButton.getContext(), iconColorId), PorterDuff.Mode.MULTIPLY));
                binding.storeListBuyButtonImage.setImageDrawable(imageIcon);
            }
        } else {
            // With no store selected, or no adapter, the button is disabled and its look is left
            // as it was.
            binding.storeListBuyButton.setEnabled(false);
        }
    }

    @Override
    public void showReservationDialog() {
        // The dialogs are shown with this fragment and a request code, so their outcome arrives in
        // onActivityResult.
        ReservationDialogFragment.show(this, requireFragmentManager(), REQUEST_RESERVATION_DIALOG);
    }

    @Override
    public void showNonLoyaltyDialog() {
        NonLotaltyDialogFragment.show(this, requireFragmentManager(), REQUEST_NON_LOYALTY_DIALOG, getString(R.string.no_loyalty_user_cart));
    }

    @Override
    public void showReservationConfirmation() {
        // Skipped if the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            ReservationDoneActivity.call(getActivity());
        }
    }

    @Override
    public void showLastItemDialog() {
        LastItemDialogFragment.show(this, requireFragmentManager(), REQUEST_LAST_ITEM_DIALOG);
    }

    @Override
    public void callGuestForm() {
        // The returned guest credentials are handled under REQUEST_FILL_GUEST_FORM.
        GuestFormActivity.callForResult(this, REQUEST_FILL_GUEST_FORM, true);
    }

    @Override
    public void finishWithResult() {
        // The fragment finishes only when a store is selected. The caller must read it under the
        // same extra key.
        if (getActivity() != null && mStoreListAdapter != null && mStoreListAdapter.getSelectedStore() != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("StoreListActivity.EXTRA_STORE", mStoreListAdapter.getSelectedStore());
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            requireActivity().finish();
        }
    }

    @Override
    public void clearList() {
        if (mStoreListAdapter != null) {
            mStoreListAdapter.clear();
        }
    }

    @Override
    public void showRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_RESERVATION_DIALOG:
                if (Activity.RESULT_OK == resultCode) {
                    // Only a loyalty user not logged in as a guest reserves at once. Guests and
                    // non-loyalty users fill the guest form first.
                    if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() && ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
                        getViewModel().makeReservation();
                    } else {
                        callGuestForm();
                    }
                }
                break;
            case REQUEST_NON_LOYALTY_DIALOG:
                if (Activity.RESULT_OK == resultCode) {
                    EnterLoyaltyClubActivity.call(requireActivity());
                }
                // falls through: a confirmed non-loyalty dialog also continues the payment
            case REQUEST_LAST_ITEM_DIALOG:
                if (Activity.RESULT_OK == resultCode) {
                    getViewModel().onPayButtonClick(false);
                }
                break;
            case REQUEST_FILL_GUEST_FORM:
                // The credentials are used only with RESULT_OK and when the extra is present.
                if (Activity.RESULT_OK == resultCode && data.hasExtra("GuestFormActivity.EXTRA_GUEST_CREDENTIALS")) {
                    getViewModel().makeReservation((GuestFormCredentials) data.getSerializableExtra("GuestFormActivity.EXTRA_GUEST_CREDENTIALS"));
                }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_LOCATION_CODE) {
            // When granted, a single update is requested if GPS is on. An empty or denied result
            // shows the explanation instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mLocationManager.requestSingleUpdate(mCriteria, this, null);
                }
            } else {
                showLocationPermissionExplanation();
            }
        }
        // Runs for every request code, not only the location one.
        dismissProgress();
    }

    private void showLocationPermissionExplanation() {
        PermissionUtil.showExplanationDialog(requireActivity(),
                getResources().getString(R.string.location_permission_explanation),
                () -> PermissionUtil.startAppPermissionSettings(requireActivity()));
    }


    @Override
    public void onLocationChanged(Location location) {
        if (mLocationManager != null) {
            // Only the first fix is wanted, so listening stops as soon as it arrives.
            mLocationManager.removeUpdates(this);
        }
        mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // Also asks LocationProvider to refresh its cached location, the one onViewCreated reads
        // first.
        ServiceLocator.get(LocationProvider.class).requestLocationUpdate(getContext());
    }

    /**
     * These remaining LocationListener callbacks are deliberately empty.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}
}
