package com.fenmevia.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.fenmevia.core.AppContextHolder;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Process-wide source of the device position. startFusedLocation takes the newest last-known
 * fix of the location providers, keeps it, and answers the listener with SUCCESS, or with
 * RESOLUTION_REQUIRED when location is off or no provider has a fix.
 */
public class LocationHub {

    public interface GpsConnectionListener {
        void onGPSConnectionResponse(Status response);
    }

    private static LocationHub instance;
    private String latitude = "";
    private String longitude = "";

    public static synchronized LocationHub getInstance() {
        if (instance == null) {
            instance = new LocationHub();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startFusedLocation(GpsConnectionListener listener) {
        Location best = null;
        try {
            Context context = AppContextHolder.getContext();
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException | NullPointerException e) {
            e.printStackTrace();
        }
        if (best != null) {
            latitude = String.valueOf(best.getLatitude());
            longitude = String.valueOf(best.getLongitude());
            listener.onGPSConnectionResponse(new Status(CommonStatusCodes.SUCCESS));
        } else {
            listener.onGPSConnectionResponse(new Status(CommonStatusCodes.RESOLUTION_REQUIRED));
        }
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /** "latitude,longitude", or "" while there is no fix. */
    public String getLocation() {
        if (latitude.isEmpty() || longitude.isEmpty()) {
            return "";
        }
        return latitude + "," + longitude;
    }
}
