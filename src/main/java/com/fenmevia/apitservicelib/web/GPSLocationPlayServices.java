package com.fenmevia.apitservicelib.web;

import android.content.Context;

import com.fenmevia.peripheral.impl.amdl.GPSLocation;

/**
 * Keeps the device position for the web path (gpsCoordinates command): starts location updates
 * of the enabled providers when made (location permission granted), keeps the newest fix, and
 * stops the updates when the service ends. The provider work is GPSLocation's.
 */
public class GPSLocationPlayServices extends GPSLocation {

	public GPSLocationPlayServices(Context context) {
		super(context);
		WebConstants.gpsGooglePlayServices = true;
		enableGPS();
	}

	public void stopLocationUpdates() {
		disableGPS();
	}
}
