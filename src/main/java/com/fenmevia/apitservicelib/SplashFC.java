/*
 * A headless activity: when the launch extras hold FC=true it starts AppItService with the start
 * action, then it finishes at once without setting a layout. If there are no extras, getExtras
 * returns null, and the resulting exception is logged while the activity still finishes.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmevia.appit.service.AppItService;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

public class SplashFC extends Activity {
	AppItService mAppitService = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HandyLogger.debug("::::SplashFC");
		Idm.setActivity(this, false);
		mAppitService =  new AppItService();
		
		try {
			Bundle startUpBundle = getIntent().getExtras();
			if (startUpBundle.getBoolean("FC")) {
				Intent i = new Intent(this, AppItService.class);
				i.setAction("com.fenmevia.appit.service.action.start");
				startService(i);
			}
		} catch (Exception e) { 
			HandyLogger.debug(e);
		}
		finish();
	}
}
