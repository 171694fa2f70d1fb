/*
 * Activity that only writes a verbose "APPIT" log line when it is created.
 */
package com.fenmevia.apitservicelib.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class CrosswalkWebKitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("APPIT", "CrosswalkWebKitActivity");
	}
}
