package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.apitservicelib.R;

/**
 * Opened by Splash when a Firefox page asks for the add-on (addon=yes): tells the user to add it
 * in the browser; Continue goes on to pairing (extra configureReq "yes") or closes.
 */
public class InstallPluginActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.real_splash);
		final String configureReq = getIntent().getStringExtra("configureReq");
		((TextView) findViewById(R.id.tvAppitStatus)).setText("Add the AppIt add-on to Firefox, then press Continue.");
		Button btnContinue = (Button) findViewById(R.id.btnInstallCertificate);
		btnContinue.setText("Continue");
		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("yes".equalsIgnoreCase(configureReq)) {
					startActivity(new Intent(InstallPluginActivity.this, PairDeviceActivityOld.class));
				}
				finish();
			}
		});
		((Button) findViewById(R.id.btnExit)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
