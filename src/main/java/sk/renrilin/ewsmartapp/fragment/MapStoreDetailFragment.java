/*
 * Shows one store's details: name, address, today's opening state, a seven-day hours table, an
 * HTML note, a map with the store's marker, and a navigation button. The Store arrives serialized
 * in the fragment arguments. onCreate reads it, and onViewCreated starts the MapView and fills the
 * text views from it. onMapReady then adds the marker, shows the distance from the
 * LocationProvider's current location and animates the camera. The fragment's resume, pause and
 * destroy-view callbacks are forwarded to the MapView, and every step after onCreate dereferences
 * mStore.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Map;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.FragmentMapStoreDetailBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.service.LocationProvider;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated can hand the ready map back
 * to onMapReady.
 */
public class MapStoreDetailFragment extends ProjectBaseFragment implements OnMapReadyCallback {

    /**
     * Bundle key for the serialized Store; createBundle writes it and onCreate reads it back.
     */
    private final static String ARG_STORE = "MapStoreDetailFragment.ARG_STORE";

    private final static int WEB_VIEW_TEXT_SIZE = 13;
    private static final int MAP_PADDING = 250;

    /**
     * Country-wide starting view. onMapReady jumps here instantly before animating in to the
     * store, so the animation starts from this wide view.
     */
    private static final double CZ_LAT = 49.8037;
    private static final double CZ_LNG = 15.4749;
    private static final float CZ_ZOOM_LEVEL = 6.5f;

    private static final double SK_LAT = 48.7325;
    private static final double SK_LNG = 19.1492;
    private static final float SK_ZOOM_LEVEL = 7f;
    /**
     * Street-level zoom that showLocation uses for the final camera position on the store.
     */
    private static final float CLOSURE_ZOOM_LEVEL = 15f;

    private Store mStore;

    private GoogleMap mGoogleMap;
    private LatLng mCurrentLocation;

    private FragmentMapStoreDetailBinding binding;

    public MapStoreDetailFragment() {
    }

    /**
     * The intended way to create this fragment, because onCreate only reads the store from the
     * arguments.
     */
    public static MapStoreDetailFragment newInstance(Store result) {
        MapStoreDetailFragment fragment = new MapStoreDetailFragment();
        fragment.setArguments(MapStoreDetailFragment.createBundle(result));
        return fragment;
    }

    /**
     * Public so that code hosting this fragment can build the same arguments; putSerializable
     * requires Store to be Serializable.
     */
    public static Bundle createBundle(Store store) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_STORE, store);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mStore stays null, and setBaseInfoAboutStore would then throw a
        // NullPointerException in onViewCreated.
        if (getArguments() != null) {
            mStore = (Store) getArguments().getSerializable(ARG_STORE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentMapStoreDetailBinding.inflate(inflater, container, false);
        binding.storeDetailExpandable.setOnClickListener(this::onExpandableClicked);
        binding.storeDetailFabNavigation.setOnClickListener(this::onNavigationClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A standalone MapView needs its onCreate, with the saved state, before getMapAsync. The
        // map then arrives later in onMapReady, after the text below is already set.
        binding.storeDetailMapView.onCreate(savedInstanceState);
        binding.storeDetailMapView.getMapAsync(this);

        setBaseInfoAboutStore();
    }

    private void setBaseInfoAboutStore() {
        binding.storeDetailItemName.setText(mStore.getName());
        binding.storeDetailAddress.setText(mStore.getAddress().toString());

        // The opening label's format argument is filled with an empty string; only its color
        // changes with the open state.
        binding.storeDetailItemOpening.setText(getResources().getString(R.string.store_detail_opening_hours, ""));
        // Opening hours are keyed by the day number as a string, so day 3 is looked up under "3".
        int dayOfWeek = Util.getDayOfWeek();
        setStoreOpeningTextViewColor(binding.storeDetailItemOpening, mStore, dayOfWeek);

        // With no hours map the text becomes null, and the branch below hides the view anyway.
        binding.storeDetailItemOpeningHours.setText(mStore.getOpenHours() != null ? mStore.getOpenHours().get("" + dayOfWeek) : null);
        // Today's hours and the dot show only if Util.isStoreOpen accepts today's entry; a missing
        // map or a missing day entry hides both.
        if (mStore.getOpenHours() != null && Util.isStoreOpen(mStore.getOpenHours().get("" + dayOfWeek))) {
            binding.storeDetailItemOpeningHours.setVisibility(View.VISIBLE);
            binding.storeDetailOpeningDot.setVisibility(View.VISIBLE);
        } else {
            binding.storeDetailItemOpeningHours.setVisibility(View.GONE);
            binding.storeDetailOpeningDot.setVisibility(View.GONE);
        }

        // Row i of the table shows the entry for key i + 1, so the first row reads key "1".
        // Today's row is tinted with the primary color only while the store is open, and a missing
        // key leaves its row empty.
        if (mStore.getOpenHours() != null) {
            TextView[] daysLabels = {binding.storeDetailDayLabel1, binding.storeDetailDayLabel2, binding.storeDetailDayLabel3,
                    binding.storeDetailDayLabel4, binding.storeDetailDayLabel5, binding.storeDetailDayLabel6, binding.storeDetailDayLabel7};
            TextView[] daysValues = {binding.storeDetailDay1, binding.storeDetailDay2, binding.storeDetailDay3,
                    binding.storeDetailDay4, binding.storeDetailDay5, binding.storeDetailDay6, binding.storeDetailDay7};
            for (int i = 0; i < 7; i++) {
                String value = mStore.getOpenHours().get(String.valueOf(i + 1));
                daysValues[i].setText(value);
                if (((i + 1) == Util.getDayOfWeek()) && Util.isStoreOpen(value)) {
                    daysValues[i].setTextColor(getResources().getColor(R.color.colorPrimary));
                    daysLabels[i].setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        }
        // The note is HTML rendered in a WebView with a fixed default font size of 13.
        final WebSettings webSettings = binding.storeDetailNote.getSettings();
        webSettings.setDefaultFontSize(WEB_VIEW_TEXT_SIZE);
        webSettings.setStandardFontFamily("@font/robotolight");
        // Both the base URL and the history URL are null, and the note is loaded as UTF-8 HTML.
        binding.storeDetailNote.loadDataWithBaseURL(null, mStore.getNote(), "text/html",
                "UTF-8", null);
    }

    /**
     * Green when today's entry counts as open, grey otherwise, including when the store has no
     * hours at all.
     */
    private void setStoreOpeningTextViewColor(TextView storeOpening, Store store, int dayOfWeek) {
        if (store.getOpenHours() != null && Util.isStoreOpen(store.getOpenHours().get("" + dayOfWeek))) {
            storeOpening.setTextColor(getResources().getColor(R.color.price_green));
        } else {
            storeOpening.setTextColor(getResources().getColor(R.color.icon_less_grey));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.storeDetailMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.storeDetailMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed while the binding still holds it, before the base class tears
        // down the view.
        binding.storeDetailMapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Toggles the details section. The analytics click is sent only when expanding, and the arrow
     * points up when collapsed and down when expanded.
     */
    protected void onExpandableClicked(View view) {
        if (binding.storeDetailExpandableLayout.isExpanded()) {
            binding.storeDetailExpandableLayout.collapse(true);
            binding.storeDetailIconArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
        } else {
            ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_expand_store_detail");
            binding.storeDetailExpandableLayout.expand(true);
            binding.storeDetailIconArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
        }
    }

    protected void onNavigationClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_store_navigation");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The navigation query joins street, zip and city with '+'. For example, street "Main 5",
        // zip "01001" and city "Town" give "google.navigation:q=Main 5+01001+Town".
        intent.setData(Uri.parse("google.navigation:q=" + mStore.getAddress().getStreet()
                + "+" + mStore.getAddress().getZip() + "+" + mStore.getAddress().getCity()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle the navigation intent
            DialogUtil.showInfo(requireActivity(), R.string.intent_activity_no_found_exception);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Enables 3D buildings and hides the my-location button. The store's latitude and
        // longitude are strings parsed with Double.parseDouble, which throws on null or
        // non-numeric text.
        mGoogleMap = googleMap;
        mGoogleMap.setBuildingsEnabled(true);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(CZ_LAT, CZ_LNG), CZ_ZOOM_LEVEL));

        // Add a marker for closure store and move the camera
        LatLng closureStore = new LatLng(Double.parseDouble(mStore.getLocation().getLat()), Double.parseDouble(mStore.getLocation().getLon()));
        // The current location may be null when none is known yet. In that case no distance is
        // shown and the location icon is hidden.
        mCurrentLocation = ServiceLocator.get(LocationProvider.class).getCurrentLocation();
        if (mCurrentLocation != null) {
            // Util.calculateDistance's result is divided by 1000 before formatting, so 2500
            // becomes 2.5.
            float distance = Util.calculateDistance(mCurrentLocation, mStore.getLocation()) / 1000f;
            binding.storeDetailItemDistance.setText(getString(R.string.store_list_distance_format, distance));
        } else {
            binding.locationImage.setVisibility(View.GONE);
        }

        // The marker's title comes from Util.getStoreName, and its snippet is the address text;
        // both are shown in the marker's info window.
        mGoogleMap.addMarker(new MarkerOptions().position(closureStore).title(Util.getStoreName(requireActivity(), mStore))
                .snippet(mStore.getAddress().toString()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place)));
        showLocation(closureStore);
    }

    /**
     * Animates rather than jumps, starting from the country view that onMapReady set.
     */
    private void showLocation(LatLng location) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, CLOSURE_ZOOM_LEVEL);
        mGoogleMap.animateCamera(cameraUpdate);
    }
}
