package com.fenmevia.apitservicelib.web;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Installs the AppIt update that Splash or UpdateAppCommandHandler stored under "Web"
 * (WebUpdateURL, WebUpdateChecksum, WebUpdateVersionCode): downloads the APK, refuses it unless its
 * SHA-256 matches the checksum, then hands it to the installer. The waiting command handler reads
 * the outcome from BaseCommandHandler.mResult (0 installed, 8 failed, 11 checksum refused).
 */
public class UpdateActivity extends AppCompatActivity {

	private Button btnInstallContinue;
	private TextView tvUpdateInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_aa_activity);
		btnInstallContinue = (Button) findViewById(R.id.btnInstallContinue);
		tvUpdateInfo = (TextView) findViewById(R.id.tvUpdateInfo);
		tvUpdateInfo.setText("Version " + WebUtils.getSharedPreferencesString("Web", "WebUpdateVersionCode", this)
				+ " is available. Press Install to continue.");
		btnInstallContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (btnInstallContinue.getText().toString().equals("Install")) {
					new AppUpdate().execute(WebUtils.getSharedPreferencesString("Web", "WebUpdateURL", UpdateActivity.this),
							new File(getExternalCacheDir(), "Appit.apk").getPath(),
							WebUtils.getSharedPreferencesString("Web", "WebUpdateChecksum", UpdateActivity.this));
				} else {
					finish();
				}
			}
		});
	}

	/**
	 * True when appitInfo (the page's WebAppitInfo JSON) lists this package in CustomAppitList with
	 * a higher VersionCode than the installed one; that entry's URL, Checksum and VersionCode are
	 * then stored for UpdateActivity. The AppitAssist entry's URL, Checksum and VersionCode are
	 * stored for UpdateAppitAssistActivity and the fingerprint match (WebAAUpdateURL,
	 * WebAAUpdateChecksum, WEBAAVERSION_NAME).
	 */
	public static boolean isAppitUpdateAvailable(String appitInfo) {
		boolean available = false;
		try {
			JSONArray customAppitList = new JSONObject(appitInfo).getJSONArray("CustomAppitList");
			String packageName = AppitUtils.getCurrentAppPackageName();
			for (int i = 0; i < customAppitList.length(); i++) {
				JSONObject appitObj = customAppitList.getJSONObject(i);
				if (packageName.equals(appitObj.optString("PackageName"))) {
					int versionCode = Integer.parseInt(appitObj.getString("VersionCode").trim());
					if (versionCode > AppitUtils.getInstalledVersion(packageName)) {
						WebUtils.setSharedPreferencesString("Web", "WebUpdateURL", AppitUtils.replaceAllCharacters('$', '/', appitObj.getString("URL")), Idm.getContext());
						WebUtils.setSharedPreferencesString("Web", "WebUpdateChecksum", appitObj.getString("Checksum"), Idm.getContext());
						WebUtils.setSharedPreferencesString("Web", "WebUpdateVersionCode", "" + versionCode, Idm.getContext());
						available = true;
					}
				} else if ("com.fenmevia.appitassist".equals(appitObj.optString("PackageName"))) {
					WebUtils.setSharedPreferencesString("Web", "WebAAUpdateURL", AppitUtils.replaceAllCharacters('$', '/', appitObj.getString("URL")), Idm.getContext());
					WebUtils.setSharedPreferencesString("Web", "WebAAUpdateChecksum", appitObj.getString("Checksum"), Idm.getContext());
					Idm.getContext().getSharedPreferences("Web", Context.MODE_PRIVATE).edit().putInt("WEBAAVERSION_NAME", Integer.parseInt(appitObj.getString("VersionCode").trim())).apply();
				}
			}
		} catch (Exception e) {
			HandyLogger.debug("UpdateActivity.isAppitUpdateAvailable: " + e);
		}
		return available;
	}

	/** Downloads params[0] to params[1] and installs it when its SHA-256 equals params[2]. */
	public class AppUpdate extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			try {
				File file = new File(params[1]);
				try (InputStream input = new URL(params[0]).openStream();
						OutputStream output = new FileOutputStream(file)) {
					byte[] data = new byte[4096];
					int count;
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}
				}
				if (!Utils.getChecksumString(params[1]).equalsIgnoreCase(params[2].trim())) {
					file.delete();
					return 11;
				}
				AppitUtils.startInstallationWithoutRoot(params[1]);
				return 0;
			} catch (Exception e) {
				HandyLogger.error(e);
				return 8;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			BaseCommandHandler.mResult = result;
			if (result == 0) {
				btnInstallContinue.setText("Continue");
				tvUpdateInfo.setText("Latest Version has been installed. Press Continue to proceed.");
			} else {
				tvUpdateInfo.setText(result == 11 ? "The download failed its checksum check." : "An error occured during the update.");
			}
		}
	}
}
