package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.os.Bundle;

import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Installs the AppIt update that UpdateAppCommandHandler or Splash left in the Web preferences
 * (WebUpdateURL, WebUpdateChecksum): downloads it as temp.apk, checks its checksum, starts the
 * installation and hands the result (0, or 7 when the download or checksum fails) to the waiting
 * handler through BaseCommandHandler.mResult.
 */
public class UpdateActivity extends Activity {

	/**
	 * True when the page's AppIt information names a newer version of this app than the installed
	 * one. The information is the update's "url,checksum,versionCode[,customAppitList]" as the
	 * updateAppit command takes it; the Base64 custom list may name another version for this
	 * package.
	 */
	public static boolean isAppitUpdateAvailable(String appitInfo) {
		if (appitInfo == null || appitInfo.trim().length() == 0) {
			return false;
		}
		String[] data = appitInfo.split(",");
		if (data.length < 3) {
			return false;
		}
		String versionCodeStr = data[2].trim();
		if (data.length > 3) {
			try {
				JSONArray customAppitList = new JSONObject(new String(android.util.Base64.decode(data[3], android.util.Base64.DEFAULT), "UTF-8")).getJSONArray("CustomAppitList");
				for (int i = 0; i < customAppitList.length(); i++) {
					JSONObject appitObj = customAppitList.getJSONObject(i);
					if (appitObj.optString("PackageName").equals(AppitUtils.getCurrentAppPackageName())) {
						versionCodeStr = appitObj.getString("VersionCode").trim();
					}
				}
			} catch (Exception e) {
				HandyLogger.debug("UpdateActivity.isAppitUpdateAvailable custom list: " + e);
			}
		}
		try {
			return Integer.parseInt(versionCodeStr) > Utils.checkVersionCode(AppitUtils.getCurrentAppPackageName(), Idm.getContext());
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Thread() {
			@Override
			public void run() {
				int result = 7;
				try {
					String url = WebUtils.getSharedPreferencesString("Web", "WebUpdateURL", UpdateActivity.this);
					String checksum = WebUtils.getSharedPreferencesString("Web", "WebUpdateChecksum", UpdateActivity.this);
					if (AppitUtils.downloadAndRetry(url, "temp.apk")
							&& Utils.getChecksumString(AppitUtils.getCacheDir().getAbsolutePath() + "/temp.apk").equals(checksum)) {
						AppitUtils.startInstallationWithoutRoot("temp.apk");
						result = 0;
					}
				} catch (Exception e) {
					HandyLogger.error(e);
				}
				BaseCommandHandler.mResult = result;
				finish();
			}
		}.start();
	}
}
