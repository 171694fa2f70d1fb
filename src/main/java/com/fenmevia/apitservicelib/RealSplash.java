/*
 * A launcher splash screen that prepares the Appit XML configuration, starts AppItService, and
 * then routes the user onward. When the XML WEBVIEW setting is "on" it opens WebKitActivity;
 * otherwise it opens PairDeviceActivityOld once the CA certificate check and OpenCV initialization
 * have both succeeded. SplashRouteTask does UI setup in onPreExecute, starts the service, picks
 * the launcher alias and stores the timeout and app name in the background, then routes in
 * onPostExecute. The static flags certInstalled and Splash.IS_OPENCV_INITIALIZED are shared by the
 * OpenCV callback, onResume and VerifyCertificateTask, and whichever of them sees both flags true
 * starts the pairing screen.
 */
package com.fenmevia.apitservicelib;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.apitservicelib.activities.WebKitActivity;
import com.fenmevia.apitservicelib.web.DatabaseHelper;
import com.fenmevia.apitservicelib.web.Splash;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.LanguageUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.File;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

public class RealSplash extends AppCompatActivity {
	/**
	 * These are default status texts; SplashRouteTask.onPreExecute replaces all three with
	 * localized strings before any of them is shown.
	 */
	private static String Appit_CERT = "IDMission LLC CA Certificate needs to be installed to enable secure communication. Press Install to continue.";
	private static String Appit_OK = "Appit is Running";
	private static String Inform_OK = "Inform is Running";
	/**
	 * Static, so the result lives beyond one activity instance. It is written by SplashRouteTask's
	 * background step (native mode only) and by VerifyCertificateTask.
	 */
	private static boolean certInstalled = false;
	/**
	 * Set by the install button and consumed once by onResume, which resets it before verifying.
	 */
	private static boolean certInstallationAttempted = false;

	private Button btnInstallCertificate, btnExit;
	private RelativeLayout rlFooter;
	private TextView tvAppitStatus;

	/**
	 * Holds the theme's actionBarSize in pixels; it stays 0 until setupActionBar runs, and
	 * setLayoutId skips resizing while it is 0.
	 */
	private static int actionBarHeight;
	/**
	 * Set in SplashRouteTask.onPreExecute and read later by doInBackground and onPostExecute,
	 * which relies on AsyncTask running those steps in that order.
	 */
	private boolean webviewON = false;

	/**
	 * On SUCCESS this marks OpenCV ready but navigates only if the certificate is already
	 * verified; otherwise the later certificate check does the navigation.
	 */
	private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
		@Override
		public void onManagerConnected(int status) {
			HandyLogger.debug("RealSplash:: onManagerConnected status " + status);
			switch (status) {
				case LoaderCallbackInterface.SUCCESS: {
					HandyLogger.debug("RealSplash:: onManagerConnected SUCCESS");
					Splash.IS_OPENCV_INITIALIZED = true;
					if (certInstalled) {
						RealSplash.this.startActivity(new Intent(RealSplash.this, PairDeviceActivityOld.class));
						RealSplash.this.finish();
					}
				}
				break;
				case LoaderCallbackInterface.INSTALL_CANCELED: {
					HandyLogger.debug("RealSplash:: onManagerConnected INSTALL_CANCELED");
				}
				break;
				default: {
					// Any other status is handled by BaseLoaderCallback's own default.
					super.onManagerConnected(status);
				}
				break;
			}
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HandyLogger.debug("::::RealSplash");
		// When the launcher delivers MAIN/LAUNCHER to a task that already has a root, this
		// duplicate instance finishes before any layout or routing.
		if (!isTaskRoot()
				&& getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
				&& getIntent().getAction() != null
				&& getIntent().getAction().equals(Intent.ACTION_MAIN)) {
			finish();
			return;
		}

		setContentView(R.layout.real_splash);

		Idm.setActivity(this, false);

		// Everything after this point is driven by SplashRouteTask.
		new SplashRouteTask().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//don't release the databaseHelper here as its used by several activities
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	DatabaseHelper databaseHelper;
	/**
	 * The helper is fetched once per instance through ORMLite's OpenHelperManager and then cached
	 * in databaseHelper.
	 */
	public DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		}
		return databaseHelper;
	}

	@Override
	protected void onResume() {
		// initDebug loads OpenCV synchronously from the app's bundled libraries. Any exception is
		// swallowed and the flag stays false, so the next onResume tries again.
		if (!Splash.IS_OPENCV_INITIALIZED) {
			try {
				if (OpenCVLoader.initDebug()) {
					Splash.IS_OPENCV_INITIALIZED = true;
					if (certInstalled) {
						startActivity(new Intent(RealSplash.this, PairDeviceActivityOld.class));
						finish();
					}
				}
			} catch (Exception e) {
			}
		}
		// After the install button is pressed, returning to this activity runs one verification;
		// resetting the flag first keeps each press to a single check.
		if (!certInstalled && certInstallationAttempted) {
			certInstallationAttempted = false;
			new VerifyCertificateTask().execute();
		}

		super.onResume();
	}
	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setLogo(R.drawable.icon);
		//app name is read from shared preferences
		actionBar.setTitle(WebUtils.getSharedPreferencesString("WebTemp", "AppName",Idm.getContext()));
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		TypedArray array = getTheme().obtainStyledAttributes(new int[] {
				android.R.attr.actionBarSize
		});
		// getDimension returns pixels, with 0 when the attribute is missing.
		actionBarHeight = (int) array.getDimension(0, 0);
		array.recycle();
	}

	private void setLayoutId()
	{
		btnInstallCertificate = (Button) findViewById(R.id.btnInstallCertificate);
		btnExit = (Button) findViewById(R.id.btnExit);
		rlFooter = (RelativeLayout) findViewById(R.id.rlFooter);
		tvAppitStatus = (TextView) findViewById(R.id.tvAppitStatus);
		rlFooter.setVisibility(View.VISIBLE);
		if(actionBarHeight != 0) {
			ViewGroup.LayoutParams params = rlFooter.getLayoutParams();
			params.height = actionBarHeight;
			rlFooter.setLayoutParams(params);
			// The exit button gets three quarters of the footer height in integer math, e.g. a 112
			// px bar gives 112*3/4 = 84 px.
			int buttonHeight = actionBarHeight * 3/ 4;
			ViewGroup.LayoutParams btnParams = btnExit.getLayoutParams();
			btnParams.height = buttonHeight;
			btnExit.setLayoutParams(btnParams);
		}

	}

	/**
	 * The button handler only sets a flag; nothing is installed here.
	 */
	private void installCertificate() {
		//the certificate is verified in onResume()
		certInstallationAttempted = true;
	}

	//Clears the app's data directory, keeping lib and only cleaning the IDValidation folders
	public class clearApplicationData extends AsyncTask<String, Void, String> {
		/**
		 * The app directory is the cache directory's parent. Every entry except lib is deleted,
		 * while IDValidation is kept and only four paths under it are emptied.
		 */
		@Override
		protected String doInBackground(String... versionNumber) {
			try {
				File cache = getCacheDir();
				File appDir = new File(cache.getParent());

				if (appDir.exists()) {
					String[] children = appDir.list();

					for (String s : children) {
						if (s.equals("IDValidation")) {
							FileUtils.cleanDir(Constants.FINGERPRINT_PATH);
							FileUtils.cleanDir(Constants.ID_TEMPLATE_PATH,true);
							FileUtils.cleanDir(Constants.RESULT_IMAGES_BASE_PATH);
							FileUtils.cleanDir(Constants.TEMP_MATIMAGE_PATH);
						} else if (!s.equals("lib")) {
						 	FileUtils.deleteDir(new File(appDir, s));
							HandyLogger.debug("**************** File /data/data/APP_PACKAGE/" + s +" DELETED *******************");
						}
					}
				}
			} catch (Exception e) {
				HandyLogger.error(e);
			}
			return null;
		}
	}

	/**
	 * Re-checks the certificate off the UI thread behind a progress dialog, then updates the
	 * native footer.
	 */
	class VerifyCertificateTask extends AsyncTask<String, Void, Boolean> {
		ProgressDialog progressDlg;

		protected void onPreExecute() {
			super.onPreExecute();
			progressDlg = ProgressDialog.show(RealSplash.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.verifying_certificate));
		}

		protected void onPostExecute(Boolean isCertInstalled) {
			super.onPostExecute(isCertInstalled);
			certInstalled = isCertInstalled.booleanValue();
			if (progressDlg != null && progressDlg.isShowing())
				progressDlg.dismiss();
			if (certInstalled) {
				btnInstallCertificate.setVisibility(View.GONE);
				tvAppitStatus.setText(Appit_OK);
				// Navigates only if OpenCV is ready; otherwise the now-true certInstalled lets the
				// OpenCV callback or onResume navigate later.
				if (Splash.IS_OPENCV_INITIALIZED) {
					startActivity(new Intent(RealSplash.this, PairDeviceActivityOld.class));
					finish();
				}
			}
		}

		@Override
		protected Boolean doInBackground(String... versionNumber) {
			boolean isInstalled = WebUtils.isCertificateInstalled();
			return isInstalled;
		}
	}

	/**
	 * Decides between web and native mode, prepares whichever UI that mode needs, starts the
	 * service and then routes.
	 */
	class SplashRouteTask extends AsyncTask<String, Void, String> {
		ProgressDialog progressDlg;


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			HandyLogger.debug("::::SplashRouteTask ");
			// Outside the "com.fenmevia.apitservice" package the XML lives under the internal
			// base path as "Appit_<appName>.xml". This must be set before the existence check
			// below.
			if (!AppitUtils.getCurrentAppPackageName().equals("com.fenmevia.apitservice")) {//in inform
				Constants.APPIT_XML_PATH = Constants.BASE_PATH_INTERNAL;
				Constants.APPIT_XML = "Appit_" + Constants.appName + ".xml";

			}
			//create appitXMLFile if it does not exist,
			//else reload the user object on first launch
			if (WebUtils.appitXMLDefaultObj.isNull("URL")) {
				WebUtils.initAppitXMLObj();
			}
			// Uses the path and file name that may have been rewritten just above.
			boolean fileCreated = new File(Constants.APPIT_XML_PATH, Constants.APPIT_XML).exists();
			if (!fileCreated) {
				WebUtils.createAppitXML();
			}
			else if (WebConstants.firstLaunch) {
				WebConstants.firstLaunch = false;
				WebUtils.initAppitXMLUserObj();
			}
			LanguageUtils.initLanguage(getBaseContext());
			Appit_OK = getResources().getString(R.string.appit_is_running);
			Inform_OK = getResources().getString(R.string.inform_is_running);
			Appit_CERT = getResources().getString(R.string.idmission_llc_ca_msg);
			if (!isFinishing())//to resolve app crash if activity finish
				progressDlg = ProgressDialog.show(RealSplash.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.initializing));

			// Labels the exit button in both modes; a missing view is ignored.
			try {
				TextView tv = (TextView) findViewById(R.id.btnExit);
				tv.setText(getString(R.string.exit));
			} catch (Exception ee) {
			}

			//check WebKit
			if (WebUtils.getWebviewXMLData("WEBVIEW").equals("on")) {
				webviewON = true;
				try {
					Intent intent = getIntent();
					// The clearData extra triggers a separate clearApplicationData task.
					if (intent != null && intent.getExtras() != null && intent.getBooleanExtra("clearData", false)) {
						new clearApplicationData().execute();
					}
				} catch (Exception e) {
				}
			} else {
				// Native mode only: the database helper, action bar, footer sizing and button
				// listeners are set up here on the UI thread.
				databaseHelper = getHelper();
				setupActionBar();
				setLayoutId();

				btnExit.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
				btnInstallCertificate.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						installCertificate();
					}
				});
			}

		}


		/**
		 * Starts AppItService with the inform start action in web mode and the plain start action
		 * otherwise, using startForegroundService on Android O and later.
		 */
		protected String doInBackground(String... versionNumber) {
			if (webviewON) {
				try {
					Intent i = new Intent(RealSplash.this, AppItService.class);
					i.setAction("com.fenmevia.appit.service.inform.action.start");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						startForegroundService(i);
					} else {
						startService(i);
					}

				} catch (Exception e) {
					// An exception from the first start leads to one identical second attempt,
					// which is not caught here.
					Intent intent = new Intent(RealSplash.this, AppItService.class);
					intent.setAction("com.fenmevia.appit.service.inform.action.start");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						startForegroundService(intent);
					} else {
						startService(intent);
					}
				}

			} else {
				try {
					Intent i = new Intent(RealSplash.this, AppItService.class);
					i.setAction("com.fenmevia.appit.service.action.start");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						startForegroundService(i);
					} else {
						startService(i);
					}

				} catch (Exception e) {
					Intent intent = new Intent(RealSplash.this, AppItService.class);
					intent.setAction("com.fenmevia.appit.service.action.start");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						startForegroundService(intent);
					} else {
						startService(intent);
					}
				}
				// The certificate is checked only in native mode; in web mode certInstalled keeps
				// whatever value it had before.
				certInstalled = WebUtils.isCertificateInstalled();
			}


			// IconType enables exactly one of three launcher aliases and disables the other two.
			// "Inform" and "APP MOVIL" match case-insensitively, and any other value, including
			// empty, selects the AppIt alias. DONT_KILL_APP keeps the running process alive while
			// the aliases change.
			if ("Inform".equalsIgnoreCase(WebUtils.getWebviewXMLData("IconType"))) {
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_AppIt"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_AppMovil"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_Inform"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
			} else if ("APP MOVIL".equalsIgnoreCase(WebUtils.getWebviewXMLData("IconType"))) {
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_AppIt"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_Inform"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_AppMovil"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
			} else {
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_Inform"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_AppMovil"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				getPackageManager().setComponentEnabledSetting(new ComponentName(AppitUtils.getCurrentAppPackageName(), "com.fenmevia.apitservicelib.RealSplash_AppIt"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
			}
			//device timeout initialisation
			String timeOut = WebUtils.getWebviewXMLData("DeviceTimeout");
			//To save the device timeout value first after that we are setting the timer
			if (!StringUtil.isEmpty(timeOut)) {
				try {
					int tmpTimeOut = Integer.parseInt(timeOut);
					if (tmpTimeOut < 20) {
						timeOut = String.valueOf(20);
					}
				} catch (Exception e) {
					timeOut = String.valueOf(50);
				}
				AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", timeOut);
			} else {
				//To save the device timeout value first after that we are setting the timer
				AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", String.valueOf(50));
			}

			// setupActionBar runs earlier, in onPreExecute, so it reads the name stored by a
			// previous launch; the native toast below reads the value written here.
			WebUtils.setSharedPreferencesString("WebTemp", "AppName", WebUtils.getWebviewXMLData("AppName"), Idm.getContext());
			return "";
		}

		protected void onPostExecute(String data) {
			super.onPostExecute(data);
			// The dismiss is guarded because the dialog's window may already be gone, and the
			// reference is cleared either way.
			try {
				if (progressDlg != null && progressDlg.isShowing())
					progressDlg.dismiss();
			} catch (Exception e) {
				HandyLogger.error(e);
			} finally {
				progressDlg = null;
			}
			if (webviewON) {
				// The "Inform is running" toast is shown only inside the com.fenmevia.apitservice
				// package.
				if (AppitUtils.getCurrentAppPackageName().equals("com.fenmevia.apitservice")) {
					Toast.makeText(getApplicationContext(), Inform_OK, Toast.LENGTH_LONG).show();
				}

				// Both WebviewType branches open the same WebKitActivity.
				if (WebUtils.getWebviewXMLData("WebviewType").equals("crosswalk")) {
					startActivity(new Intent(RealSplash.this, WebKitActivity.class));
				} else {
					startActivity(new Intent(RealSplash.this, WebKitActivity.class));
				}
				finish();
			} else {
				Toast.makeText(getApplicationContext(), WebUtils.getSharedPreferencesString("WebTemp", "AppName",Idm.getContext()) +" "+getString(R.string.is_running), Toast.LENGTH_LONG).show();
				// Without the certificate, the install button and message are shown and the flow
				// waits for onResume's re-check.
				if (!certInstalled) {
					btnInstallCertificate.setVisibility(View.VISIBLE);
					tvAppitStatus.setText(Appit_CERT);
				} else if (certInstalled) {
					// This path navigates on the certificate alone, without checking
					// Splash.IS_OPENCV_INITIALIZED.
					startActivity(new Intent(RealSplash.this, PairDeviceActivityOld.class));
					finish();
				} else {
					tvAppitStatus.setText(Appit_OK);
				}
			}
		}
	}
}
