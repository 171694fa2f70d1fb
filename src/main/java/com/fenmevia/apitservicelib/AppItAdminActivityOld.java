package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenmevia.api.APIInterface;
import com.fenmevia.appit.appmanui.AppListActivityOld;

/**
 * Admin menu for pairing a device, opening the app list and triggering the icon change.
 */
public class AppItAdminActivityOld extends Activity {

	APIInterface apiInterface;	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appit_admin_activity);
		
		findViewById(R.id.btnSelectDevice).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AppItAdminActivityOld.this,PairDeviceActivityOld.class));
				
			}
		});
		
		findViewById(R.id.btnStartAppMan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AppItAdminActivityOld.this,AppListActivityOld.class));
			}
		});
		
		findViewById(R.id.btnStartIconChange).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent timedEventIntent = new Intent();
				// This is a broadcast: only this app's receivers registered for this action get it,
				// and nothing waits for a result.
				timedEventIntent.setAction("com.fenmevia.kyc.action.TIMED_EVENT");
				timedEventIntent.setPackage(getPackageName());
				sendBroadcast(timedEventIntent);
			}
		});
	}
}
