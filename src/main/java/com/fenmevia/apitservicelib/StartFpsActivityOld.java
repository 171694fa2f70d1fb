/*
 * An activity that moves its task to the background and does its work there. It loads the saved
 * device MAC code and type from the "AppIt" preferences into AppGlobalConstants, initializes the
 * device through the AppitAppOld application object when both values are present, and stores the
 * current GPS coordinates. On every resume, including the first one after onCreate, it moves back
 * again and launches PairDeviceActivityOld.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenmevia.appit.service.IGPSResponse;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.impl.amdl.GPSLocation;

public class StartFpsActivityOld extends Activity {
	public static final int MESSAGE_CONNECTED = 1;
	public static final int MESSAGE_NOTCONNECTED = 2;
	public static final int MESSAGE_CONNECT_LOST = 3;
	public static final int MESSAGE_CONNECTING = 4;
	protected static final int PRINTING_FINISHED = 5;
	protected static final int PRINTING_ERROR = 6;
	public static final int DATA_READING_FINISHED = 7;
	public static final String TOAST = "Message";

	public static IGPSResponse mGpsResponse = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HandyLogger.debug("onCreate StartFpsActivityOld");
		moveTaskToBack(true);
		// The device is initialized before the GPS reading is taken.
		initializeDeviceFactory();
		getGpsCoOrdinates();
	}

	@Override
	protected void onResume() {
		super.onResume();
		moveTaskToBack(true);
		startActivity(new Intent(StartFpsActivityOld.this, PairDeviceActivityOld.class));
	}

	public void initializeDeviceFactory() {
		getDeviceData();
		// Device initialization is skipped unless both preferences were saved.
		if (AppGlobalConstants.MAC_CODE != null && AppGlobalConstants.DEVICE_TYPE != null) {
			initDeviceObj();
		}
	}

	/**
	 * If the application object is not an AppitAppOld, the cast throws; the exception is logged
	 * and false is returned. True means only that initDevice returned without throwing.
	 */
	public boolean initDeviceObj() {
		boolean isInitialized = false;
		try {
			AppitAppOld appGlobal = (AppitAppOld) getApplicationContext();
			if (appGlobal == null) {
				return false;
			}
			appGlobal.initDevice(AppGlobalConstants.DEVICE_TYPE, AppGlobalConstants.MAC_CODE);
			isInitialized = true;
		} catch (Exception e) {
			HandyLogger.error(e);
		}
		return isInitialized;
	}


	public void getDeviceData() {
		SharedPreferences prfs = getSharedPreferences("AppIt", Context.MODE_PRIVATE);
		// Both values become null when they were never saved, which skips initDeviceObj.
		AppGlobalConstants.MAC_CODE = prfs.getString("MAC_CODE", null);
		AppGlobalConstants.DEVICE_TYPE = prfs.getString("DEVICE_TYPE", null);
	}

	public void getGpsCoOrdinates() {
		HandyLogger.debug("Find Location");
		GPSLocation gps = new GPSLocation(this);
		String gpsCoordinates = gps.getGPSCoordinates();
		HandyLogger.debug("GPS CO ORDINATES = " + gpsCoordinates);
		// The reading is stored as returned, with no check for null.
		AppGlobalConstants.gpsCoordinates = gpsCoordinates;
	}
}
