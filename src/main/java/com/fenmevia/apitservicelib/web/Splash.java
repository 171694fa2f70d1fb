/*
 * Entry activity opened from a link. It reads launch settings from the Intent's URI query, records
 * a pending app update, requests a start of the local web server service, and hands off to the
 * next screen. onCreate saves update details to the "Web" preferences when the URI's versioncode
 * exceeds the installed one, then starts one of two AsyncTasks. Both start AppItService in the
 * background; on the main thread they then open the update, certificate, plugin or pairing screen,
 * or show a toast and close. An ORMLite helper is taken in onCreate and released in onDestroy.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.fenmevia.apitservicelib.PairDeviceActivityOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.j256.ormlite.android.apptools.OpenHelperManager;

public class Splash extends Activity {

	DatabaseHelper databaseHelper;
	String browser = "";
	String url = "";
	String checksum = "";
	String product = "";
	String addonReq = "";
	String configureReq = "";
	/**
	 * Stays 0 when the parameter is missing or not a number, which skips the update check below.
	 */
	int versioncode = 0;

	boolean updateAvailable = false;
	boolean certInstalled = false;

	AppItService mAppitService = null;
	public static boolean IS_OPENCV_INITIALIZED = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Idm.setActivity(Splash.this, false);
		databaseHelper = getHelper();

		HandyLogger.debug("::::SPLASH");
		mAppitService = new AppItService();

		try {
			// url and checksum are read before versioncode, so a missing or bad versioncode
			// (Integer.parseInt throws on null or text) still leaves them set. A URI-less Intent
			// throws here and leaves all three at their defaults.
			url = getIntent().getData().getQueryParameter("url");
			checksum = getIntent().getData().getQueryParameter("checksum");
			versioncode = Integer.parseInt(getIntent().getData()
					.getQueryParameter("versioncode"));
		} catch (Exception e) {
			HandyLogger.error(e);
		}

		try {
			// getQueryParameter returns null for a missing parameter, so browser can become null.
			// Later checks use "chrome".equals(browser), except the one in SplashTask, where the
			// exception is caught.
			product = getIntent().getData().getQueryParameter("product");
			browser = getIntent().getData().getQueryParameter("browser");
			addonReq = getIntent().getData().getQueryParameter("addon");
			configureReq=getIntent().getData().getQueryParameter("configure");
		} catch (Exception e) {
			HandyLogger.error(e);
		}

		// Example: versioncode 12 with installed version 10 saves the URL, version code and
		// checksum and sets updateAvailable. A versioncode of 0 or 10 does neither.
		if (url != null && checksum != null) {
			if (versioncode != 0
					&& versioncode > AppitUtils
							.getInstalledVersion(AppitUtils
									.getCurrentAppPackageName())) {
				WebUtils.setSharedPreferencesString("Web", "WebUpdateURL", url,
						Splash.this);
				WebUtils.setSharedPreferencesString("Web",
						"WebUpdateVersionCode", versioncode + "",
						Splash.this);
				WebUtils.setSharedPreferencesString("Web",
						"WebUpdateChecksum", checksum, Splash.this);
				updateAvailable = true;
			}
		}
		// Loads the default and user XML settings only while their URL entry is still null.
		if (WebUtils.appitXMLDefaultObj.isNull("URL"))
			WebUtils.initAppitXMLObj();
		if (WebUtils.appitXMLObj.isNull("URL"))
			WebUtils.initAppitXMLUserObj();
		HandyLogger
				.debug("::::SPLASH updateAvailable" + updateAvailable);
		// The update path runs only when configure equals "no" in any letter case. A missing
		// configure (null) goes to SplashTask, even though the update details were already saved.
		if (updateAvailable && "no".equalsIgnoreCase(configureReq)) {
			new StartAndUpdateTask().execute();
		} else {
			new SplashTask().execute();
		}

	}

	class SplashTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			try {

				// The service is started only when both server threads are still NEW; if either
				// has started, nothing happens. An exception during this check also starts the
				// service.
				if (!(Thread.State.NEW == mAppitService.mAppitWebServer
						.getState())
						|| !(Thread.State.NEW == mAppitService.mAppitWebServerSecure
								.getState())) {

				} else {
					HandyLogger.debug(":::Server Not running browser "
							+ browser);
					Intent intent = new Intent(Splash.this,
							AppItService.class);
					intent.putExtra("Data", browser);
					intent.setAction("com.fenmevia.appit.service.action.start");
					startService(intent);
				}

			} catch (Exception e) {
				HandyLogger.debug(":::Service Not running browser " + browser);
				Intent intent = new Intent(Splash.this, AppItService.class);
				intent.putExtra("Data", browser);
				intent.setAction("com.fenmevia.appit.service.action.start");
				startService(intent);

			}
			WebUtils.setSharedPreferencesString("Web", "WebProduct",
					product, Splash.this);
			try {
				// Only Chrome is checked. certInstalled stays false for other browsers and when
				// the check throws, including on a null browser.
				if (browser.equals("chrome")) {
					certInstalled = WebUtils.isCertificateInstalled();
				}
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground. The first match wins: Chrome without a
			// certificate, then Firefox with addon "yes", then configure "yes", otherwise the
			// toast.
			if (!certInstalled && "chrome".equals(browser)) {
				Intent certIntent = new Intent(Splash.this,
						InstallCertificateActivity.class);
				// These flags start the target as the root of a new, cleared task; finish then
				// closes this screen.
				certIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				certIntent.putExtra("configureReq", configureReq);
				startActivity(certIntent);
				finish();
			} else if ("yes".equalsIgnoreCase(addonReq)
					&& "firefox".equals(browser)) {
				Intent certIntent = new Intent(Splash.this,
						InstallPluginActivity.class);
				certIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				certIntent.putExtra("configureReq", configureReq);
				startActivity(certIntent);
				finish();
			} else if ("yes".equalsIgnoreCase(configureReq)) {
				Intent certIntent = new Intent(Splash.this,
						PairDeviceActivityOld.class);
				certIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(certIntent);
				finish();
			} else {

				try {
					// The pause runs on the main thread, so the UI is held for one second before
					// the toast.
					Thread.sleep(1000);
				} catch (Exception e) {
				}
				Toast.makeText(Splash.this,
						getString(R.string.appit_Started),
						Toast.LENGTH_LONG).show();
				finish();
			}
			HandyLogger.debug(":::Splash FIN " + browser);
		}
	}

	class StartAndUpdateTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			try {

				if (!(Thread.State.NEW == mAppitService.mAppitWebServer
						.getState())
						|| !(Thread.State.NEW == mAppitService.mAppitWebServerSecure
								.getState())) {

				} else {
					HandyLogger.debug(":::Server Not running browser "
							+ browser);
					Intent intent = new Intent(Splash.this,
							AppItService.class);
					intent.putExtra("Data", browser);
					intent.setAction("com.fenmevia.appit.service.action.start");
					startService(intent);
				}

			} catch (Exception e) {
				HandyLogger.debug(":::Service Not running browser " + browser);
				Intent intent = new Intent(Splash.this, AppItService.class);
				intent.putExtra("Data", browser);
				intent.setAction("com.fenmevia.appit.service.action.start");
				startService(intent);

			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Opens the update screen once doInBackground has requested the service start.
			Intent updateIntent = new Intent(Splash.this,
					UpdateActivity.class);
			updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(updateIntent);
			finish();
			HandyLogger.debug(":::Splash FIN " + browser);
		}
	}

	/**
	 * Creates the ORMLite helper once. OpenHelperManager counts each getHelper, so each one needs
	 * a matching releaseHelper.
	 */
	public DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(Splash.this,
					DatabaseHelper.class);
		}
		return databaseHelper;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases only a helper this activity obtained, and clears the field so the count is
		// decremented once.
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}

}
