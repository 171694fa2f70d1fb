/*
 * Opens PairDeviceActivityOld in a new task on any broadcast it receives, then launches the
 * package stored under "packageName" in the app preferences, if one is stored and has a launch
 * intent.
 */
package com.fenmevia.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.appit.utils.AppGlobalConstants;

public class MyStartupIntentReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctxt, Intent intent) {
		Intent startupIntent = new Intent(ctxt, PairDeviceActivityOld.class);
		// A receiver context is not an activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		startupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctxt.startActivity(startupIntent);
		// Relaunch the previously running package, if one was stored
		SharedPreferences preferences = ctxt.getSharedPreferences(AppGlobalConstants.PREFERENCES, Context.MODE_PRIVATE);
		String packageName= preferences.getString("packageName",null);
		if(packageName!=null){
			PackageManager manager = ctxt.getPackageManager();
			Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launcher activity; nothing is started then.
			if (launchIntent != null) {
				ctxt.startActivity(launchIntent);
			}
		}
	}

}
