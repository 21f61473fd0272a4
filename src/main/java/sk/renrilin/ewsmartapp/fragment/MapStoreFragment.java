/*
 * Shows all stores on a map and in an expandable, searchable list, and frames the camera on the
 * user together with the nearest stores. MapStoreViewModel loads stores and calls back into
 * setStores through IMapStoreView; setStores always rebuilds the list and, once onMapReady has
 * stored the map, redraws the markers. The user's position comes from LocationProvider or from a
 * LocationManager single update delivered to onLocationChanged, and is kept in mCurrentLocation.
 * The list adapter, the my-location button and the camera framing all read it, and onStop clears
 * it.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.MapStoreDetailActivity;
import sk.renrilin.ewsmartapp.adapter.MapStoreListAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentMapStoreBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.service.LocationProvider;
import sk.renrilin.ewsmartapp.util.PermissionUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.MapStoreViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IMapStoreView;

/**
 * Fragment to show map with store markers and a searchable store list.
 */
public class MapStoreFragment extends ProjectBaseFragment<IMapStoreView, MapStoreViewModel>
        implements IMapStoreView, OnMapReadyCallback, LocationListener {

    /**
     * Request code matched in onRequestPermissionsResult when onMapReady asks for the
     * fine-location permission.
     */
    private static final int REQUEST_PERMISSION_LOCATION_CODE = 969;
    private static final int REQUEST_ACTIVITY_RESULT_SETTINGS = 2;

    /**
     * Padding in pixels around the bounds framed by showMeAndSomeStores; zero padding is the
     * fallback.
     */
    private static final int MAP_PADDING = 250;
    /**
     * Zoom used when the my-location button centers the map on the user.
     */
    private static final float CLOSURE_ZOOM_LEVEL = 15f;

    private GoogleMap mGoogleMap;
    /**
     * Null until a fix is known. onLocationChanged only acts while it is null, and onStop resets
     * it.
     */
    private LatLng mCurrentLocation;

    /**
     * Created in onViewCreated; onResume, onStop and onMapReady all rely on it.
     */
    private LocationManager mLocationManager;
    private Criteria mCriteria;

    /**
     * Replaced on every setStores call. The search watcher filters whichever adapter is current
     * and skips filtering while this is null.
     */
    private MapStoreListAdapter mMapStoreListAdapter;
    /**
     * Kept so that initSearchView, which runs on every resume, can remove the previous watcher
     * before adding a new one. Otherwise each resume would add another watcher, and each keystroke
     * would filter more than once.
     */
    private TextWatcher mSearchTextWatcher;

    private FragmentMapStoreBinding binding;

    public MapStoreFragment() {
    }

    public static MapStoreFragment newInstance() {
        return new MapStoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMapStoreBinding.inflate(inflater, container, false);
        binding.storeListExpandable.setOnClickListener(view -> onStoreListExpandableClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // set VIEW to ViewModel
        setModelView(this);

        if (mLoadingView != null) {
            mLoadingView.setTransparentBackground(true);
        }

        // Same MapView rule as everywhere: onCreate with the saved state must come before
        // getMapAsync.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);
        // The list does not wait for the map, which never becomes ready without Play services;
        // onMapReady shows the loaded stores again with their markers.
        getViewModel().getStores();

        // Fine-accuracy criteria shared by every requestSingleUpdate call in this class.
        mCriteria = new Criteria();
        mCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        mLocationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.get(AnalyticsService.class).screenShown(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();

        initSearchView();

        // A single update is requested only when the GPS provider is on and both coarse and fine
        // permissions are granted. Otherwise nothing is requested here, since permission prompts
        // happen only in onMapReady.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // A null looper delivers onLocationChanged on the calling thread's looper, which
                // here is the main thread.
                mLocationManager.requestSingleUpdate(mCriteria, MapStoreFragment.this, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending single update and clears the fix, so the first onLocationChanged
        // after a restart is accepted again.
        mLocationManager.removeUpdates(this);
        mCurrentLocation = null;
    }

    @Override
    public void onDestroyView() {
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setBuildingsEnabled(true);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // With GPS on and both permissions granted, a known location enables the my-location layer
        // at once; otherwise a single update is requested. Without the permissions the user gets
        // either the explanation dialog or the system request, and with GPS off no location work
        // happens here.
        if (mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                LatLng currentLatLng = ServiceLocator.get(LocationProvider.class).getCurrentLocation();
                if (currentLatLng != null) {
                    mCurrentLocation = currentLatLng;
                    enableMyLocation();
                } else {
                    // -- Location could not be retrieved from last location determination manager
                    // -- set listener to retrieve user's current location
                    mLocationManager.requestSingleUpdate(mCriteria, MapStoreFragment.this, null);
                }
            } else {
                if (PermissionUtil.shouldShowExplanation(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationPermissionExplanation();
                } else {
                    PermissionUtil.requestPermission(requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_PERMISSION_LOCATION_CODE);
                }
            }
        }
        // The default view comes from string resources parsed as numbers, so those resources must
        // hold numeric text or parsing throws.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.parseDouble(requireActivity().getResources().getString(R.string.map_lat)),
                        Double.parseDouble(requireActivity().getResources().getString(R.string.map_lng))),
                Float.parseFloat(requireActivity().getResources().getString(R.string.map_zoom))));
        // Show cached stores or load them
        if (getViewModel().getCachedStores() != null) {
            // Stores that arrived before the map only filled the list. Passing the cache again now
            // adds their markers and, if a location is known, frames the camera.
            setStores(getViewModel().getCachedStores());
        } else {
            getViewModel().getStores();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the first result is checked, which is the fine-location permission requested in
        // onMapReady. An empty or denied result shows the explanation dialog instead.
        if (requestCode == REQUEST_PERMISSION_LOCATION_CODE) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mLocationManager.requestSingleUpdate(mCriteria, MapStoreFragment.this, null);
                }
            } else {
                showLocationPermissionExplanation();
            }
        }
    }

    /**
     * The dialog's action opens the app's permission settings.
     */
    private void showLocationPermissionExplanation() {
        PermissionUtil.showExplanationDialog(requireActivity(),
                getResources().getString(R.string.location_permission_explanation),
                () -> PermissionUtil.startAppPermissionSettings(requireActivity())
        );
    }

    /**
     * Permissions are checked inline, hence the suppressed lint warning. Turns on the my-location
     * layer and shows a button that centers on mCurrentLocation when it is set. While GPS is on,
     * it also requests one more update.
     */
    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        if (getActivity() != null) {
            if (PermissionUtil.isPermissionGranted(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (mGoogleMap != null) {
                    mGoogleMap.setMyLocationEnabled(true);
                }
                if (binding.mapFabMyLocation != null) {
                    binding.mapFabMyLocation.setVisibility(View.VISIBLE);
                    binding.mapFabMyLocation.setOnClickListener(view -> {
                        if (mCurrentLocation != null) {
                            showLocation(mCurrentLocation);
                        }
                    });
                }
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mLocationManager.requestSingleUpdate(mCriteria, MapStoreFragment.this, null);
                }
            }
        }
    }

    private void showLocation(LatLng latLngLocation) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLngLocation, CLOSURE_ZOOM_LEVEL);
        if (mGoogleMap != null) {
            mGoogleMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * The bounds always include mCurrentLocation, so callers must pass it non-null. builder.build
     * then has at least one point even when the store list is empty.
     */
    private void showMeAndSomeStores(ArrayList<LatLng> treeStores) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(mCurrentLocation);
        for (LatLng store : treeStores) {
            builder.include(store);
        }
        // If the padded update throws, the exception goes to Crashlytics and the same bounds are
        // retried with zero padding. A failure of that retry is not caught.
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), MAP_PADDING);
            mGoogleMap.animateCamera(cameraUpdate);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
            mGoogleMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Each call builds a fresh adapter with the location known at that moment, so rows reflect the
     * location as of the last setStores.
     */
    private void setStoreList(ArrayList<Store> stores) {
        mMapStoreListAdapter = new MapStoreListAdapter(stores, getContext(), mCurrentLocation);
        mMapStoreListAdapter.setRecyclerItemClickListener(new MapStoreListAdapter.RecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Click positions refer to the filtered list, so the store is taken from
                // getStoresFiltered rather than from the full list.
                Store clickedStore = mMapStoreListAdapter.getStoresFiltered().get(position);
                ServiceLocator
                        .get(AnalyticsService.class)
                        .clickPerformed("item_list_store", "click_expand_store_list_item");
                MapStoreDetailActivity.call(requireActivity(), clickedStore);
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // setStoreList runs on every setStores, so the divider is added only while the list has no
        // decoration; otherwise dividers would stack.
        if (binding.storesRecyclerList.getItemDecorationCount() == 0) {
            binding.storesRecyclerList.addItemDecoration(dividerItemDecoration);
        }
        binding.storesRecyclerList.setAdapter(mMapStoreListAdapter);
    }

    @Override
    public void setStores(ArrayList<Store> stores) {
        setStoreList(stores);
        // Without a map only the list is updated; onMapReady later redraws the markers from the
        // cache.
        if (mGoogleMap != null) {
            // Clearing first prevents duplicate markers when stores are delivered more than once.
            mGoogleMap.clear();
            for (Store store : stores) {
                // Stores missing either coordinate get no marker but still appear in the list.
                if (store.getLocation().getLat() != null && store.getLocation().getLon() != null) {
                    LatLng latLng = getViewModel().getLatLngFromStore(store);
                    mGoogleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(Util.getStoreName(requireActivity(), store))
                            .snippet(store.getAddress().toString())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place)));
                }
            }
            // Framing needs a location; without one the camera stays on the default view set in
            // onMapReady.
            if (mCurrentLocation != null) {
                showMeAndSomeStores(getViewModel().getTreeNearestStores(mCurrentLocation));
            }
            mGoogleMap.setOnInfoWindowClickListener(marker -> {
                // The store name is recovered by removing every match of the map_store_naming text
                // plus a space from the title. replaceAll treats that text as a regular
                // expression, and a title with no matching store is ignored.
                Store clickedStore = getViewModel().getStoreWithName(marker.getTitle()
                        .replaceAll(getString(R.string.map_store_naming) + " ", ""));

                if (clickedStore != null) {
                    ServiceLocator
                            .get(AnalyticsService.class)
                            .clickPerformed(marker.getTitle(), "click_expand_store_marker");
                    MapStoreDetailActivity.call(requireActivity(), clickedStore);
                }
            });
        }
    }

    /**
     * The analytics click is sent only when expanding, and the arrow points up when collapsed and
     * down when expanded.
     */
    protected void onStoreListExpandableClicked() {
        if (binding.storeListExpandableLayout.isExpanded()) {
            binding.storeListExpandableLayout.collapse(true);
            binding.storeListIconArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
        } else {
            ServiceLocator
                    .get(AnalyticsService.class)
                    .clickPerformed("store_list_expandable", "click_expand_stores_list");
            binding.storeListExpandableLayout.expand(true);
            binding.storeListIconArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
        }
    }

    private void initSearchView() {
        // Clearing the text fires onTextChanged with an empty string, which hides this button and
        // resets the filter. Focus and the soft keyboard are then dropped.
        binding.searchInputClear.setOnClickListener(view -> {
            binding.searchInputEditText.setText("");
            binding.searchInputEditText.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        });

        binding.searchInputEditText.removeTextChangedListener(mSearchTextWatcher);
        mSearchTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text drives both the clear button and the filter. For example, "  ab
                // " filters on "ab" and shows the button, while "   " counts as empty.
                String searchString = s.toString().trim();

                if (!searchString.isEmpty()) {
                    binding.searchInputClear.setVisibility(View.VISIBLE);
                } else {
                    binding.searchInputClear.setVisibility(View.GONE);
                }
                if (mMapStoreListAdapter != null) {
                    mMapStoreListAdapter.getFilter().filter(searchString);
                }
                // Any text change expands a collapsed list and logs the same analytics event as a
                // manual expand.
                if (!binding.storeListExpandableLayout.isExpanded()) {
                    ServiceLocator
                            .get(AnalyticsService.class)
                            .clickPerformed("store_list_expandable", "click_expand_stores_list");
                    binding.storeListExpandableLayout.expand(true);
                    binding.storeListIconArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
        };
        binding.searchInputEditText.addTextChangedListener(mSearchTextWatcher);

        // Brings the clear button in line with any text already in the field when the view
        // resumes.
        if (binding.searchInputEditText.getText().toString().trim().isEmpty()) {
            binding.searchInputClear.setVisibility(View.GONE);
        } else {
            binding.searchInputClear.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // The first fix enables the my-location layer, which requests one more update, and is then
        // stored. A later delivery finds mCurrentLocation set and removes the listener, and so
        // does any callback that arrives after the fragment is detached.
        if (isAdded() && mCurrentLocation == null) {
            enableMyLocation();

            mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Framing needs both the map and cached stores; if either is missing, setStores frames
            // the camera once they exist.
            if (mGoogleMap != null && getViewModel().getCachedStores() != null) {
                showMeAndSomeStores(getViewModel().getTreeNearestStores(mCurrentLocation));
            }
        } else {
            mLocationManager.removeUpdates(this);
        }
    }

    /**
     * Status and provider changes are ignored; a GPS provider turned on later is picked up by the
     * check in onResume.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
