/*
 * Caches the device's last known location as a LatLng, refreshed on demand from the fused location
 * client. Callers call requestLocationUpdate and later read getCurrentLocation, which returns what
 * the most recent successful lookup stored.
 */
package sk.renrilin.ewsmartapp.service;

import android.Manifest;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import sk.renrilin.ewsmartapp.util.PermissionUtil;
import sk.renrilin.ewsmartapp.util.sl.IService;

public class LocationProvider implements IService {

    private LatLng mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;

    public LocationProvider(Context context) {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Returns without a lookup when context is null or either the coarse or the fine location
     * permission is missing, leaving the cached value as it was.
     */
    public void requestLocationUpdate(Context context) {
        if (context == null ||
                !PermissionUtil.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !PermissionUtil.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }

        // The lookup is asynchronous, so getCurrentLocation right after this call still returns
        // the previous value; a success with no known location clears the cache to null, and a
        // failed task changes nothing.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                mCurrentLocation = null;
            }
        });

    }

    /**
     * Null until the first successful lookup that finds a location.
     */
    public LatLng getCurrentLocation() {
        return mCurrentLocation;
    }
}
