package com.fenmevia.peripheral.impl.amdl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.fenmevia.idcs.commons.HandyLogger;

/**
 * The device position from Android's location providers (the backup when Play Services location
 * is not used). enableGPS starts updates of the enabled providers and disableGPS stops them;
 * getGPSCoordinates gives the newest fix, from the updates or from the providers' last known
 * fixes, so it also answers when updates were never started.
 */
public class GPSLocation implements LocationListener {

	private static final long MIN_TIME_MS = 10 * 1000;
	private final LocationManager locationManager;
	private Location lastLocation;

	public GPSLocation(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@SuppressLint("MissingPermission")
	public void enableGPS() {
		try {
			for (String provider : locationManager.getProviders(true)) {
				locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, this, Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			HandyLogger.error(e);
		}
	}

	public void disableGPS() {
		locationManager.removeUpdates(this);
	}

	/** "latitude,longitude" of the newest fix, or "" while there is none. */
	@SuppressLint("MissingPermission")
	public synchronized String getGPSCoordinates() {
		try {
			for (String provider : locationManager.getProviders(true)) {
				onLocationChanged(locationManager.getLastKnownLocation(provider));
			}
		} catch (SecurityException e) {
			HandyLogger.error(e);
		}
		return lastLocation == null ? "" : lastLocation.getLatitude() + "," + lastLocation.getLongitude();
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
