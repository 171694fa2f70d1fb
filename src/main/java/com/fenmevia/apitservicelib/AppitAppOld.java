/*
 * Application object that sets up crash reporting, language, first-launch defaults and the
 * peripheral device objects, and hands out a device-status Intent. The constructor stores the
 * instance in Idm and registers it as its own activity lifecycle listener before onCreate runs.
 * onCreate then starts ACRA, saves the app name, and starts two background tasks, one of which
 * creates the DeviceImpl. The device fields are filled later, through initDevice and that task, so
 * their getters may return null until then. Lifecycle callbacks reapply the language on each
 * activity start and track whether UpdateActivity is the resumed screen.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.appit.bluetooth.BluetoothImpl;
import com.fenmevia.apitservicelib.web.CreateIdValidationEnvironment;
import com.fenmevia.apitservicelib.web.UpdateActivity;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.LanguageUtils;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.imageprocessing.AppitApp;
import com.fenmevia.inform.db.DaoSession;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.DeviceFactory;
import com.fenmevia.peripheral.impl.IDTech.DeviceImpl;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;

/**
 * ACRA builds each crash report from only these fields, which include logcat output, device and
 * installation IDs, shared preferences and system settings.
 */
@ReportsCrashes( 
        formUri = "",
        customReportContent = { 
                ReportField.APP_VERSION_CODE, 
                ReportField.APP_VERSION_NAME, 
                ReportField.PACKAGE_NAME, 
                ReportField.PHONE_MODEL, 
                ReportField.BRAND, 
                ReportField.PRODUCT, 
                ReportField.ANDROID_VERSION, 
                ReportField.BUILD, 
                ReportField.TOTAL_MEM_SIZE, 
                ReportField.AVAILABLE_MEM_SIZE, 
                ReportField.CUSTOM_DATA, 
                ReportField.STACK_TRACE, 
                ReportField.INITIAL_CONFIGURATION, 
                ReportField.CRASH_CONFIGURATION, 
                ReportField.DISPLAY, 
                ReportField.USER_APP_START_DATE, 
                ReportField.USER_CRASH_DATE, 
                ReportField.DUMPSYS_MEMINFO, 
                ReportField.LOGCAT, 
                ReportField.DEVICE_ID, 
                ReportField.INSTALLATION_ID, 
                ReportField.DEVICE_FEATURES, 
                ReportField.ENVIRONMENT, 
                ReportField.SHARED_PREFERENCES, 
                ReportField.SETTINGS_SYSTEM, 
                ReportField.SETTINGS_SECURE
        }
        )

public class AppitAppOld extends AppitApp implements Application.ActivityLifecycleCallbacks{
	
	public static final String TAG = "APPIT:AppitAppOld";
	
    private String serverUrl;
    
    private DeviceFactory mDeviceFactory = null;
	private Device mDevice = null;
	
	private DeviceImpl mAJDevice = null;
	
	
	// Static and written by the lifecycle callbacks: true only between the resume and the pause of
	// an UpdateActivity.
	public static boolean updateActivityInForeground;
		
	private Thread.UncaughtExceptionHandler defaultUEH;

	public static String versionName;
	public static String versionCode;
	
	public static String imei;
	public static String deviceSerialNumber;    
	public static String wifiMacAddress;
	
	// Runs before attachBaseContext and onCreate; WebConstants.firstLaunch is set true again each
	// time the process creates the application.
	public AppitAppOld() {
		setServerUrl("https://lab.example:9043/IDS/service/ids/");

        Idm.setContext(this);
        HandyLogger.debug("::::" + TAG + " Idm.setContext ");
        registerActivityLifecycleCallbacks(this);
        WebConstants.firstLaunch = true;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // ACRA.init must come before getACRASharedPreferences below.
        ACRA.init(this);
        Constants.appName = AppitUtils.getApplicationName(Idm.getContext());
        SharedPreferences sp = ACRA.getACRASharedPreferences();
            SharedPreferences.Editor editor = sp.edit();
            // Turning on the device-ID preference lets reports fill the DEVICE_ID field listed in
            // the annotation.
            editor.putBoolean("acra.deviceid.enable", true);
            editor.commit();

        WebUtils.setSharedPreferencesString("WebTemp", "AppName", getResources().getString(R.string.app_name), Idm.getContext());
        new CreateIdValidationEnvironment().execute();
        // The DeviceImpl is built on a background thread, so getAJDevice can still return null
        // right after startup.
        new InitUniMagReaderTask().execute();


	     // FIRST_LAUNCH defaults to true when no flag is stored, so only a start without the
	     // stored flag sets the timeout to 4; later starts keep whatever value is stored.
	     if(AppSettings.getBoolean("FIRST_LAUNCH", true)) {

	         AppSettings.setInt("ACTUAL_DEVICE_TIMEOUT", 4);
	         AppSettings.setBoolean("FIRST_LAUNCH", false);

	     }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Reapplies the app language to the base context before the framework handles the new
        // configuration.
        LanguageUtils.initLanguage(getBaseContext());

        super.onConfigurationChanged(newConfig);
    }

    @Override
	protected void attachBaseContext(Context base) {
		// MultiDex.install needs the attached base context, so it must follow
		// super.attachBaseContext.
		super.attachBaseContext(base);
		//multi dex support
		MultiDex.install(this);

	}
    
    public void setmDeviceFactory(DeviceFactory mDeviceFactory) {
		this.mDeviceFactory = mDeviceFactory;
	}
	
	public DeviceFactory getmDeviceFactory() {
		return mDeviceFactory;
	}
	
	public void setmDevice(Device mDevice) {
		this.mDevice = mDevice;
	}
	
	public Device getmDevice() {
		return this.mDevice;
	}

    public Device getAJDevice() {
        return this.mAJDevice;
    }
	
	// The factory is assigned before getDeviceInfo runs. If that call throws, the method returns
	// false while getmDeviceFactory is already non-null and mDevice keeps its old value.
	public boolean initDevice(final String strDeviceName, final String strMacCode) {
		boolean status=false;
		try {
			this.mDeviceFactory = DeviceFactory.getInstance(strDeviceName, getApplicationContext());
			this.mDevice = mDeviceFactory.getDeviceInfo(strMacCode);
			status= true;
		} catch (Exception e) {
			HandyLogger.error(e);
			status= false;
		}
		return status;
	}

    public void initDeviceAJ() {
        mAJDevice = new DeviceImpl();
    }

    class InitUniMagReaderTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {

            initDeviceAJ();
            return null;
        }
    }

    // Builds a status intent whose deviceStatus extra is "DisConnected" when neither the reader
    // nor Bluetooth reports a connection and "Connected" otherwise. It becomes "ReadyToSwipe" when
    // a connection exists and either device is ready, because the later putExtra replaces the
    // earlier value. For example, Bluetooth connected with no ready device gives "Connected". If
    // createIntent throws, null is returned; a later exception returns the intent with no extra or
    // with a partly decided one.
    public Intent getIntent() {

    	Intent ajIntent  = null;
    	try{
            ajIntent = new AppitUtils().createIntent();
            boolean ajDeviceStatus = DeviceImpl.isUniMagDeviceStatus();
            boolean btDeviceStatus = BluetoothImpl.isConnect();

            boolean aj_irisPro2 = false;
            if(getAJDevice() != null)
                aj_irisPro2 = getAJDevice().isReady();
            boolean appit = false;
            if(getmDevice() != null)
                appit = getmDevice().isReady();

            if(!ajDeviceStatus && !btDeviceStatus) {
                ajIntent.putExtra("deviceStatus", "DisConnected");
                HandyLogger.debug("" + TAG + "**DISCONNECTED**DisConnected");
            }
            else
            {
                ajIntent.putExtra("deviceStatus", "Connected");
                HandyLogger.debug("" + TAG + "**CONNECTED**Connected");
            }
            if((appit || aj_irisPro2) && (ajDeviceStatus || btDeviceStatus)) {
                ajIntent.putExtra("deviceStatus", "ReadyToSwipe");
                HandyLogger.debug(""+ TAG + "**Connected**Connected");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        HandyLogger.debug(""+ TAG +"**Intent**"+ajIntent);
        return ajIntent;
    }


    public SQLiteDatabase db;
    public DaoSession daoSession;

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LanguageUtils.initLanguage(getBaseContext());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume overwrites the flag, so resuming any other activity sets it false.
        updateActivityInForeground = (activity instanceof UpdateActivity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
		updateActivityInForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
