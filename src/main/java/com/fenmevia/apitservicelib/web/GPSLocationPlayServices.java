package com.fenmevia.apitservicelib.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.fenmevia.idcs.commons.HandyLogger;

/**
 * Keeps the device position for the web path (gpsCoordinates command): starts location updates
 * of the enabled providers when made (location permission granted), keeps the newest fix, and
 * stops the updates when the service ends.
 */
public class GPSLocationPlayServices implements LocationListener {

	private static final long MIN_TIME_MS = 10 * 1000;
	private final LocationManager locationManager;
	private Location lastLocation;

	@SuppressLint("MissingPermission")
	public GPSLocationPlayServices(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		WebConstants.gpsGooglePlayServices = true;
		try {
			for (String provider : locationManager.getProviders(true)) {
				onLocationChanged(locationManager.getLastKnownLocation(provider));
				locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, this, Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			HandyLogger.error(e);
		}
	}

	/** "latitude,longitude" of the newest fix, or "" while there is none. */
	public synchronized String getGPSCoordinates() {
		return lastLocation == null ? "" : lastLocation.getLatitude() + "," + lastLocation.getLongitude();
	}

	public void stopLocationUpdates() {
		locationManager.removeUpdates(this);
	}

	@Override
	public synchronized void onLocationChanged(Location location) {
		if (location != null && (lastLocation == null || location.getTime() >= lastLocation.getTime())) {
			lastLocation = location;
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
