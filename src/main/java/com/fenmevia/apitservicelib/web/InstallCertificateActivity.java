package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.security.KeyChain;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.apitservicelib.R;

/**
 * Opened by Splash when a Chrome page needs the CA certificate: Install opens the system's
 * certificate installer; back here, once WebUtils.isCertificateInstalled() holds, it goes on to
 * pairing (extra configureReq "yes") or closes.
 */
public class InstallCertificateActivity extends Activity {

	private TextView tvAppitStatus;
	private String configureReq = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.real_splash);
		if (getIntent().getStringExtra("configureReq") != null)
			configureReq = getIntent().getStringExtra("configureReq");
		tvAppitStatus = (TextView) findViewById(R.id.tvAppitStatus);
		tvAppitStatus.setText(R.string.idmission_llc_ca_msg);
		((Button) findViewById(R.id.btnInstallCertificate)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(KeyChain.createInstallIntent());
			}
		});
		((Button) findViewById(R.id.btnExit)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (WebUtils.isCertificateInstalled()) {
			if (configureReq.equalsIgnoreCase("yes")) {
				startActivity(new Intent(this, PairDeviceActivityOld.class));
			}
			finish();
		}
	}
}
