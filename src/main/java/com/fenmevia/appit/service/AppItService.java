/*
 * Runs an Android service that is both started and bound, serving two kinds of client. Bound
 * clients get an IAppitService stub for fingerprint scanning, camera capture, QR and bulk
 * scanning, card swiping, printing, log upload and device-action setup. A web application is
 * served through two web server threads and handleWebApplicationCall. onStartCommand puts the
 * service in the foreground and picks which web server runs. Each stub method stores its caller's
 * callback in a static field, then launches an activity or starts a background thread, and results
 * reach those callbacks through the static send methods or the worker threads. The paired device
 * object is reached through initDeviceObj and getDeviceObj, using pairing data that getDeviceData
 * loads from shared preferences, and device work for web calls runs on single-use executors that
 * the caller blocks on.
 */
package com.fenmevia.appit.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.StatFs;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.apitservicelib.APPITSetting;
import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.PrintRunInBackground;
import com.fenmevia.apitservicelib.QRCodeActivityOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.RealSplash;
import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.apitservicelib.camera.CameraCaptureActivityOld;
import com.fenmevia.apitservicelib.camera.CameraSettings;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.GPSLocationPlayServices;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebServer;
import com.fenmevia.apitservicelib.web.WebServerSecure;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppConstants;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.DeviceActionService;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.client.FingerType;
import com.fenmevia.client.FingerprintDeviceType;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.log.Logger;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.IDTech.DeviceImpl;
import com.fenmevia.peripheral.impl.amdl.GPSLocation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.Thread.State;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Most state is static, so code without a service reference can reach the callbacks and servers.
 * Each new request overwrites the matching static callback, so only the latest caller of each kind
 * receives results.
 */
public class AppItService extends Service {

    /**
     * The camera, thumbnail and auto-capture callbacks are private and are read only by
     * sendImageCaptureResponse, sendThumbnailCaptureResponse and sendImageCaptureAutoResponse.
     * Each stays null until its capture method has run.
     */
    private static ICameraResponse mCameraCallback;
    private static ICameraThumbnailResponse mCameraThumbnailCallback;
    /**
     * Written by the binder methods and read by worker threads and the static send methods.
     * scanFingerPrint and printdata both store into mFpsCallback, so a print request replaces the
     * callback of a scan still in progress.
     */
    public static IFingerprintScanerResponse mFpsCallback;
    public static IScanQRcodeResponse mQRCodeCallback;
    public static IMagneticCardResponse mMagneticCardCallback;
    
    public static IBulkScanResponse mBulkScanCallback;
    private static ICameraAutoResponse mCameraAutoCallback;

    /**
     * Holds the last captured fingerprint data. runScanFingerprintInExecutorService empties it
     * before each capture, reads it back after an SDK capture and stores any non-empty result
     * here.
     */
    public static String FingerPrintData;
    public static String mDeviceError = "";
    
    /**
     * Application object cast from Idm's context. onCreate, initDeviceObj and the SwipeCard branch
     * each reassign it, so it holds the most recent cast rather than a fixed instance.
     */
    public AppitAppOld mAppitAppOld = null;
    private Logger mLogger = null;
    private CameraSettings mCameraSettings = null;
    private static ILogResponse mLogCallback;
    
    /**
     * Copies the MAC_CODE and DEVICE_TYPE values from a private preferences file into
     * AppGlobalConstants. A missing key leaves the global null, which the print, swipe and
     * magnetic-card paths treat as no pairing data.
     */
    public void getDeviceData() {
        SharedPreferences sharedPref = Idm.getContext().getSharedPreferences("AppIt", 0);
        AppGlobalConstants.MAC_CODE = sharedPref.getString("MAC_CODE", null);
        AppGlobalConstants.DEVICE_TYPE = sharedPref.getString("DEVICE_TYPE", null);
        HandyLogger.debug("APPIT :AppItService:getDeviceData():mac_code::" + AppGlobalConstants.MAC_CODE);
        HandyLogger.debug("APPIT :AppItService:getDeviceData():device_type::" + AppGlobalConstants.DEVICE_TYPE);
    }
    
    /**
     * Fallback location source created by enableBackupGPS. onDestroy disables it only when
     * WebConstants.gpsGooglePlayServices is false.
     */
    public static GPSLocation gpslocation = null;
    /**
     * Set in onCreate only when fine-location permission is granted; otherwise it stays null.
     */
    public static GPSLocationPlayServices gpsLocationPlayServices;
    private Context mContext = null;
    
    /**
     * Plain and secure web server threads. A null reference means a stop dropped that server, and
     * startServer recreates it on the next call.
     */
    public static WebServer mAppitWebServer = null;
    public static WebServerSecure mAppitWebServerSecure = null;
    /**
     * Last non-stop token passed to startServer, used as the fallback when a start intent has no
     * usable Data extra. It starts as the token that selects WebServerSecure.
     */
    public static String currentServer = "chrome";
    
    /**
     * Handles two start actions. The first goes foreground and stops both web servers. The second,
     * also taken when both server threads are still unstarted, goes foreground and starts the
     * server named by the Data extra. Any other action, or an exception such as a null intent,
     * returns START_NOT_STICKY at once. Only the second path goes on to load pairing data and
     * connect a Bluetooth device that is not yet connected.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
    	try{
	        // Start in the foreground for the Inform action
	        if (intent.getAction().equals("com.fenmevia.appit.service.inform.action.start")) {
	            HandyLogger.debug(":::STARTFOREGROUND_ACTION_INFORM");
	
	            Intent notificationIntent;
	            
		           // getRunningTasks(1) returns at most the top task, and that task's base
		           // activity becomes the notification target. An empty list falls back to
		           // RealSplash, so tapping the notification reopens the running task or opens the
		           // splash screen.
		           List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
			       ComponentName ca = tasks.isEmpty() ? new ComponentName(this, RealSplash.class) : tasks.get(0).baseActivity;
		            
		            notificationIntent = new Intent(this, RealSplash.class);
		            // setComponent replaces the RealSplash component given to the constructor, so
		            // the target chosen above wins. MAIN plus LAUNCHER makes the intent look like
		            // a launcher start.
		            notificationIntent.setComponent(ca);
		            notificationIntent.setAction(Intent.ACTION_MAIN);
		            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		        // Both start paths use request code 0 with FLAG_UPDATE_CURRENT, so they share one
		        // PendingIntent that is updated in place rather than duplicated.
		        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		        
			    // The channel id is the running app's package name and the channel name is the app
			    // name. Notification channels exist only from API 26, so older systems skip
			    // creating one.
			    String NOTIFICATION_CHANNEL_ID = AppitUtils.getCurrentAppPackageName();
			    String channelName = Constants.appName;
			    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
			        chan.setLightColor(Color.BLUE);
			        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			        manager.createNotificationChannel(chan);
			    }
			    
			    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
		        
			    // Apps other than the library's own package build drawable names from the app
			    // name. For example, "My App" becomes my_app, giving my_app_icon and
			    // my_app_notification.
			    if(!AppitUtils.getCurrentAppPackageName().equals("com.fenmevia.apitservice")) {
			    	String fileName = Constants.appName.replace(" ", "_").toLowerCase();
			    	int iconResId = AppitUtils.getResourceId(fileName + "_icon", "drawable", getPackageName());
			        int notificationIconId = AppitUtils.getResourceId(fileName + "_notification", "drawable", getPackageName());
			    	
			    	setNotificationIcon(builder, iconResId, notificationIconId);
			        builder.setContentTitle(Constants.appName);
			        builder.setTicker(Constants.appName);
			        builder.setContentText(Constants.appName + " is Running");
			    } else {
			    	// The library's own package chooses between two icon pairs by the IconType
			    	// value from the web view XML data, compared case-insensitively.
			    	if ("Inform".equalsIgnoreCase(WebUtils.getWebviewXMLData("IconType"))) {
				    	setNotificationIcon(builder, R.drawable.inform_icon, R.drawable.ic_notification_infom);
				    } else {
				    	setNotificationIcon(builder, R.drawable.icon, R.drawable.ic_notification);
				    }
			    	                
			        builder.setContentTitle("Inform");
			        builder.setTicker("Inform");
			        builder.setContentText("Inform is Running");
			    }
		        
			    builder.setContentIntent(pendingIntent);
			    Notification notification = builder.build();
		        // Both start paths use id 949, so a second startForeground replaces the existing
		        // notification instead of adding another.
		        startForeground(949, notification);
		        // This path only stops the servers and returns, skipping the device setup after
		        // the try block.
		        startServer("stop");
		        return Service.START_NOT_STICKY;
	            
	        } else if (intent.getAction().equals("com.fenmevia.appit.service.action.start")
	                || (mAppitWebServer != null
	                && mAppitWebServer.getState() == State.NEW
	                && mAppitWebServerSecure != null
	                && mAppitWebServerSecure.getState() == State.NEW)) {
	        	
	        	// Marks the process as serving the web application before any server starts;
	        	// handleWebApplicationCall sets the same flag.
	        	WebConstants.WEB_APPLICATION = true;
	        	
	            HandyLogger.debug(":::STARTFOREGROUND_ACTION");
	
	            Intent notificationIntent;
	            
		            List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
		            ComponentName ca = tasks.isEmpty() ? new ComponentName(this, RealSplash.class) : tasks.get(0).baseActivity;
		             
		             notificationIntent = new Intent(this, RealSplash.class);
		             notificationIntent.setComponent(ca);
		             notificationIntent.setAction(Intent.ACTION_MAIN);
		             notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	        	PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	        	
	        	String NOTIFICATION_CHANNEL_ID = AppitUtils.getCurrentAppPackageName();
			    String channelName = Constants.appName;
			    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
			        chan.setLightColor(Color.BLUE);
			        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			        manager.createNotificationChannel(chan);
			    }
			    
			    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
		        
		        if(!AppitUtils.getCurrentAppPackageName().equals("com.fenmevia.apitservice")) {
		        	// Uses the same naming rule as the first path: spaces become underscores, the
		        	// name is lowercased, and _icon or _notification is appended.
		        	int iconResId = AppitUtils.getResourceId(Constants.appName.replace(" ", "_").toLowerCase() + "_icon", "drawable", getPackageName());
			        int notificationIconId = AppitUtils.getResourceId(Constants.appName.replace(" ", "_").toLowerCase() + "_notification", "drawable", getPackageName());
			    	
			    	setNotificationIcon(builder, iconResId, notificationIconId);
			        builder.setContentTitle(Constants.appName);
			        builder.setTicker(Constants.appName);
			        builder.setContentText(Constants.appName + " is Running");
			    } else {
			    	// In this path the library's own package gets the default icon pair without
			    	// any IconType check.
			    	setNotificationIcon(builder, R.drawable.icon, R.drawable.ic_notification);
			                
			        builder.setContentTitle("Appit");
			        builder.setTicker("Appit");
			        builder.setContentText(this.getString(R.string.appit_is_running));
			    }
		        
			    builder.setContentIntent(pendingIntent);
			    Notification notification = builder.build();
		        startForeground(949, notification);
		        
		        // start the web server for the requested browser
		            String browser = currentServer;
			        try {
			        	// A missing or empty Data extra, or any failure reading it, falls back to
			        	// currentServer, so a start without extras brings back the last chosen
			        	// server.
			        	browser = intent.getStringExtra("Data");
			        	if(StringUtil.isEmpty(browser)){
			        		browser = currentServer;
			        	}
			        }
			        catch(Exception ex){
			        	browser = currentServer;
			        }
		        	startServer(browser);
	        } else {
	        	return Service.START_NOT_STICKY;
	        }
    	}
    	catch(Exception ex){
    		HandyLogger.error(ex);
    		return Service.START_NOT_STICKY;
    	}
        
    	try {
    		// Waits one second after the server request before touching the device. An
    		// interruption only cuts the wait short; setup still runs.
    		Thread.sleep(1000);
    	} catch(Exception ex){}
    	
    	try {
            getDeviceData();
            // initDevice gets the freshly loaded pairing data as it is, nulls included. Any
            // exception here, including one from a null mAppitAppOld, is only logged by the catch
            // below.
            mAppitAppOld.initDevice(AppGlobalConstants.DEVICE_TYPE, AppGlobalConstants.MAC_CODE);
            Device d = getDeviceObj();
            //if device is BT else USB
            if(d != null && "BT" == d.getDeviceConnectivityOptions()){
            	if(!Constants.isConnected){
            		if(AppGlobalConstants.MAC_CODE != null){
            			Constants.BTBusy = true;
            			HandyLogger.debug(":::Connecting worked? " + d.connect());
            			Constants.BTBusy = false;
            		}
            	}
            }
        } catch (Exception e) { HandyLogger.error(e); }
    	
        return Service.START_NOT_STICKY;
    }
    
    /**
     * Picks the small icon by API level. Below Lollipop the first id is used. From Lollipop on,
     * the second id is used and the accent colour comes from notification_bg_color, looked up
     * through Idm.getActivity(), so that path depends on an activity being available.
     */
    public static void setNotificationIcon(NotificationCompat.Builder builder, int icon, int iconForLollipop) {
    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    		// lower android versions
	        builder.setSmallIcon(icon);
	    }
	    else {
	    	// Lollipop == 5.0    
	    	builder.setSmallIcon(iconForLollipop);
	    	builder.setColor(Idm.getActivity().getResources().getColor(R.color.notification_bg_color));
	    }
    }
    
    /**
     * Chooses which web server thread runs from substring tokens in browser. A stop token stops
     * and drops both servers; otherwise the requested server is started, but only while its thread
     * is still State.NEW, and never both in one call. For example, with both new, a
     * WebServerSecure token starts only the secure server. Once startThread has moved that thread
     * out of NEW, a later WebServer token stops and nulls the secure server and starts the plain
     * one. Other combinations change nothing.
     */
    public static void startServer(String browser){

        HandyLogger.debug(":::Starting server NOW browser " + browser);
        // Stop requests leave currentServer alone, so the last real choice survives a stop.
        // Matching uses contains, so any string holding a token counts as that token.
        if(!browser.contains("stop")){
            currentServer = browser;
        }

        try {
            // Recreates any server that a previous stop nulled. A construction error is logged and
            // leaves that reference null, which every branch below checks.
            if(mAppitWebServer == null){
        		mAppitWebServer = new WebServer(Idm.getContext());
        	}
	        if(mAppitWebServerSecure == null){
	        	mAppitWebServerSecure = new WebServerSecure(Idm.getContext());
	        }
        } catch(Exception ex){
        	HandyLogger.error(ex);
		}
        
        if(browser.contains("stop")){
        	HandyLogger.debug(":::WebServer Stop");
        	HandyLogger.debug(":::WebServerSecure Stop");
        	
        	if(mAppitWebServer != null){
        		mAppitWebServer.stopThread();
        	}
 
        	if(mAppitWebServerSecure != null){
        		mAppitWebServerSecure.stopThread();
        	}
        	
        	// Nulling both forces new thread objects on the next start. A stopped thread is no
        	// longer State.NEW, and every start branch requires NEW.
        	mAppitWebServer = null;
        	mAppitWebServerSecure = null;

        } else if (mAppitWebServer != null && mAppitWebServer.getState() == State.NEW 
        		&& mAppitWebServerSecure != null && mAppitWebServerSecure.getState() == State.NEW){
        	
        	//start
        	if(browser.contains("firefox")){
	        	// With both threads still new, only the requested server starts. The other stays
	        	// new, so a later call can still choose it.
	        	HandyLogger.debug(":::WebServer Start");
	        	
	        	if(mAppitWebServer != null){
	        		mAppitWebServer.startThread();
	        	}
	        	
        	}
        	else if(browser.contains("chrome")){
	        	HandyLogger.debug(":::WebServerSecure Start");
	        	
	        	if(mAppitWebServerSecure != null){
	        		mAppitWebServerSecure.startThread();
	        	}
	        	        		
        	}
        	
        } else if(mAppitWebServer != null && mAppitWebServer.getState() == State.NEW && browser.contains("firefox")){
        	
        	// Only the plain server is still new and it was requested, so the secure server is
        	// stopped and dropped before the plain one starts.
        	HandyLogger.debug(":::WebServerSecure Stop");
        	HandyLogger.debug(":::WebServer Start");
        		
        	if(mAppitWebServerSecure != null){
        		mAppitWebServerSecure.stopThread();
        	}
        	
        	mAppitWebServerSecure = null;
        		
        	if(mAppitWebServer != null){
        		mAppitWebServer.startThread();
        	}
        	        		
        } 
        else if(mAppitWebServerSecure != null && mAppitWebServerSecure.getState() == State.NEW && browser.contains("chrome")){
        	
        	// Mirrors the branch above for the secure server. A request for a server whose thread
        	// has already left NEW matches no branch and changes nothing.
        	HandyLogger.debug(":::WebServer Stop");
        	HandyLogger.debug(":::WebServerSecure Start");
        	
        	if(mAppitWebServer != null){
        		mAppitWebServer.stopThread();
        	}
        	
        	mAppitWebServer = null;
        	
        	if(mAppitWebServerSecure != null){
        		mAppitWebServerSecure.startThread();
        	}
        	
        }
    }

    public void unregisterBluetoothConnectionReceiver() {
    }
    
    /**
     * Casts Idm's context to AppitAppOld, so that context must be the application object of that
     * type, or the ClassCastException ends onCreate. It then replaces both static servers with
     * fresh ones and creates the location source only when fine-location permission is held.
     * Finally it registers the screen receiver that onDestroy unregisters.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Create the Object for Appit App interface.
        mAppitAppOld = (AppitAppOld) Idm.getContext();
        
        try {
        
	        mAppitWebServer = new WebServer(Idm.getContext());
	        mAppitWebServerSecure = new WebServerSecure(Idm.getContext());
	    
        } catch(Exception ex){
        	HandyLogger.error(ex);
		}
        
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            gpsLocationPlayServices = new GPSLocationPlayServices(Idm.getContext());
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        registerReceiver(mDeviceActiveReceiver, filter);
    }
    
    /**
     * Builds a GPSLocation from the current activity and enables it; any failure, including one
     * from Idm.getActivity(), is only logged.
     */
    public static void enableBackupGPS() {
        try {
            gpslocation = new GPSLocation(Idm.getActivity());
            gpslocation.enableGPS();
        }
        catch (Exception ex) {
            HandyLogger.error(ex);
        }
    }
    
    /**
     * Stops both server threads and the location source chosen by the gpsGooglePlayServices flag,
     * then unregisters the screen receiver. An unregister failure, such as for a receiver that was
     * never registered, is swallowed.
     */
    @Override
    public void onDestroy() {
        HandyLogger.debug(":::SERVICE DESTROYED!!!");

		if(mAppitWebServer != null){
		    mAppitWebServer.stopThread();
		}

		if(mAppitWebServerSecure != null){
		    mAppitWebServerSecure.stopThread();
		}

		if(WebConstants.gpsGooglePlayServices) {
	        if (gpsLocationPlayServices != null) { gpsLocationPlayServices.stopLocationUpdates(); }
	    }
	    else {
	        if (gpslocation != null) { gpslocation.disableGPS(); }
	    }

		try {
	        unregisterReceiver(mDeviceActiveReceiver);
		}
		catch (Exception e) {
		}

		super.onDestroy();
    }

    /**
     * Loads the logger and camera settings and prepares the device object, then returns a new stub
     * for each bind. Every stub method first stores its callback in the shared static field, so
     * answers produced later go to the most recent caller.
     */
    @Override
    public IBinder onBind(Intent intent) {
    	HandyLogger.debug("APPIT:AppItService:onBind");
    	init();
        initDeviceObj();

        IAppitService.Stub mAppitServiceObj = new IAppitService.Stub() {
            
           
            @Override
            public void config(ILogResponse cb, String logAppID, String logServerUrl, String logServerKey, String alias, boolean isScheduledLogUpload, int schedulerDuration, int logFileSize, int minutesElapsed) throws RemoteException{
            	// Stores the log callback and passes every logging setting to Logger. Without a
            	// logger, which only init sets, the call just stores the callback.
            	mLogCallback = cb;
            	try {
            		if (mLogger != null) {
            			mLogger.config(logAppID, logServerUrl, logServerKey, alias, isScheduledLogUpload, schedulerDuration, logFileSize, minutesElapsed);
            		}
            	} catch (Exception ex){
            		HandyLogger.error(ex);
            	}
            }
            
            @Override
            public void log(ILogResponse cb, String logAppID, String logMessg) throws RemoteException{
            	mLogCallback = cb;
            	try {
            		if (mLogger != null) {
            			System.out.println("APPIT: Log: " + logMessg);
            			mLogger.log(logAppID, logMessg);
            		}
                } catch (Throwable t) { 
                	HandyLogger.error(t);
            	}
            }
            
            @Override
            public void logFromFile(ILogResponse cb, String logAppID, String filePath) throws RemoteException{
                mLogCallback = cb;
                try {
                    if (mLogger != null) {
                        File file = new File(filePath);
                        if(file.exists()){
                            BufferedReader bufferedReader;
                            FileInputStream fis;
                            String line;
                            // about 2 MB must be free, or three times the size of a larger file
                            double neededFreeSpace = 2.097E06;
                            File useFile = new File(filePath);

                            if(neededFreeSpace < useFile.length()){
                                neededFreeSpace = useFile.length() * 3;
                            }
                            System.err.println("APPIt use file size :" + useFile.length());
                            System.out.println("APPIt Available space in bytes :" + getAvailableSpaceInBytes());
                            // The check uses strictly greater, so free space exactly equal to the
                            // need leads to the no-free-space result.
                            if (getAvailableSpaceInBytes() > neededFreeSpace) {
                                fis = new FileInputStream(file);
                                bufferedReader = new BufferedReader(new InputStreamReader(fis));
                                try {
                                    line = bufferedReader.readLine();
                                    while (line != null) {
                                        System.out.println("APPIT: Log: " + line);
                                        mLogger.log(logAppID, line);
                                        line = bufferedReader.readLine();
                                    }
                                } finally {
                                    // Closing the reader in finally also closes the
                                    // FileInputStream it wraps, even when a log call throws.
                                    bufferedReader.close();
                                }
                            } else {
                                // Returns right after reporting, so the SUCCESS callback at the
                                // end is not also sent.
                                mLogCallback.onLog(AppConstants.ERROR_APPT_NO_FREE_SPACE, filePath);
                                return;
                            }
                        }
                    }
                } catch (Throwable t) {
                	mLogCallback.onLog(AppConstants.ERROR_APPT_RUNTIME_EXCEPTION, filePath);
                	HandyLogger.error(t);
                    return;
                }
                mLogCallback.onLog(AppConstants.SUCCESS, filePath);
            }
            
            // Passes the capture settings to CameraSettings, then clears the Temporary preferences
            // and sets CaptureOnce before launching CameraCaptureActivityOld. Clearing first
            // removes flags left by the other capture kinds, such as CaptureThumbnail or
            // CaptureAuto, so only this request's flag remains. The stored callback is answered
            // through sendImageCaptureResponse.
            @Override
            public void captureImage(ICameraResponse cb, String imageDirectoryPath, String imageFileName, int imageWidth,
                                     int imageHeight, String imageFormat, int imageQuality, int maxImageSizeBytes)
                    throws RemoteException {
                mCameraCallback = cb;
                if (mCameraSettings != null) {
                    mCameraSettings.initCamera(imageDirectoryPath, imageFileName, imageWidth, imageHeight, imageFormat, imageQuality, maxImageSizeBytes);
                }
                APPITSetting.clearSharedPreferences("Temporary",AppItService.this);
                APPITSetting.setSharedPreferencesBoolean("Temporary","CaptureOnce",true,AppItService.this);
                Intent intent = new Intent(AppItService.this, CameraCaptureActivityOld.class);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            // Follows the captureImage flow with extra thumbnail size and compression settings. It
            // sets both CaptureOnce and CaptureThumbnail, and the callback is answered through
            // sendThumbnailCaptureResponse.
            @Override
            public void captureThumbnail(ICameraThumbnailResponse cb,String imageDirectoryPath, String imageFileName, int imageWidth, int imageHeight,
                                        int thumbnailWidth, int thumbnailHeight,String imageFormat, int imageQuality, int imageCompressionQuality) throws RemoteException {
                mCameraThumbnailCallback = cb;
                if (mCameraSettings != null) {
                    mCameraSettings.initThumbnailCamera(imageDirectoryPath, imageFileName, imageWidth, imageHeight, thumbnailWidth, thumbnailHeight, imageFormat, imageQuality, imageCompressionQuality);
                }
                APPITSetting.clearSharedPreferences("Temporary",AppItService.this);
                APPITSetting.setSharedPreferencesBoolean("Temporary","CaptureOnce",true,AppItService.this);
                APPITSetting.setSharedPreferencesBoolean("Temporary","CaptureThumbnail",true,AppItService.this);
                
                Intent intent = new Intent(AppItService.this, CameraCaptureActivityOld.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            
            @Override
            public void captureAutoImage(ICameraAutoResponse cb, String imageDirectoryPath, String imageFileName, int imageWidth,
                    int imageHeight, String imageFormat, int imageQuality, int maxImageSizeBytes, String flashOption)
            		throws RemoteException {
                // After clearing the Temporary preferences it sets only CaptureAuto, not
                // CaptureOnce, and passes flashOption to CameraSettings.
                // sendImageCaptureAutoResponse answers this callback.
                mCameraAutoCallback = cb;
                if (mCameraSettings != null) {
                    mCameraSettings.initCameraAuto(imageDirectoryPath, imageFileName, imageWidth, imageHeight, imageFormat, imageQuality, maxImageSizeBytes, flashOption);
                }
                
                APPITSetting.clearSharedPreferences("Temporary",AppItService.this);
                APPITSetting.setSharedPreferencesBoolean("Temporary","CaptureAuto",true,AppItService.this);
                
                Intent intent = new Intent(AppItService.this, CameraCaptureActivityOld.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
             

            @Override
            public void startDeviceActionService(String appCode, String url, String merchantId, String deviceId, String packageName, String splashName,String apkName) throws RemoteException {
                // Hands the identifiers to DeviceActionService.init before broadcasting the
                // timed-event action; the broadcast itself carries no extras.
                DeviceActionService.init(appCode, url, merchantId, deviceId, packageName, splashName, apkName);
                Intent intent = new Intent();
                intent.setAction("com.fenmevia.timetracker.action.TIMED_EVENT");
                sendBroadcast(intent);
            }
             
            @Override
            public void scanFingerPrint(IFingerprintScanerResponse cb, boolean isScanFingerprintPreviewLocal) throws RemoteException {
            	// Clears any WebCancelScan flag left by an earlier cancel and records whether the
            	// preview should show. It then starts runScanTask on a background thread, or, when
            	// no device is ready, answers at once with "2" and false. That answer's format is
            	// the device's data format, or empty when no device could be obtained.
            	WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", false, Idm.getContext());
                mFpsCallback = cb;
                WebConstants.USER_REQUEST_TO_DISPLAY_FINGERPRINT_PREVIEW = isScanFingerprintPreviewLocal;
                Device d = getDeviceObj();
                getDeviceData();
                if(d != null && d.isReady()){
                	// Records the device's data format globally before the scan thread starts.
                	AppGlobalConstants.IMAGE_TYPE = d.getDeviceFingerprintDataFormats();
		            runScanTask();
				}else{
					mFpsCallback.onScanFingerprint("2", false, d != null ? d.getDeviceFingerprintDataFormats() : "");
				}
            }
            
            
            @Override
            public void stopFingerprintScanner() {
            	// Cancels the web-side scan first, then stops the device. A null device makes the
            	// second call throw, which the catch turns into a debug log.
            	try {
                    AppitJavascriptInterface.cancelScan(getApplicationContext());
            	    getDeviceObj().stopFingerprintScanner();
            	} catch (Exception e){
            		HandyLogger.debug("Exception in stopFingerprintscanner");
            	}
            }
            
            
            @Override
            public void scanQrCode(IScanQRcodeResponse cb) throws RemoteException {
                // Only stores the callback and opens QRCodeActivityOld; sendQrCodeResponse answers
                // this callback.
                mQRCodeCallback = cb;
                try {
                    Intent intent = new Intent(AppItService.this, QRCodeActivityOld.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void magneticCard(IMagneticCardResponse cb) throws RemoteException {
                // Runs on a new thread, so the binder call returns before the read. A present
                // audio-jack device whose status flag in DeviceImpl is set takes priority. It
                // receives the callback directly, and the thread returns after one read.
                // Otherwise, a paired MAC code and device type lead to readMagneticCard, and
                // missing pairing data is answered with a failure message and false.
                mMagneticCardCallback = cb;
                new Thread() {

                    @Override
                    public void run() {
                        if (mAppitAppOld != null && mAppitAppOld.getAJDevice() != null) {
                        	System.out.println("APPIT:magneticCard:mAppitAppOld");
                            // The audio-jack device is given the callback here, so any answer on
                            // this path comes from that device; strResponse is only printed.
                            mAppitAppOld.getAJDevice().setMagneticCardCallback(mMagneticCardCallback);
                            if (DeviceImpl.isUniMagDeviceStatus()) {
                            	System.out.println("APPIT:magneticCard:mAppitApp2");
                                String strResponse=mAppitAppOld.getAJDevice().magneticCard();
                                
                                System.out.println("APPIT:AppItService:AudioJack:strResponse::"+strResponse);
                                return;
                            }
                        }
                        getDeviceData();
                        if (AppGlobalConstants.MAC_CODE != null && AppGlobalConstants.DEVICE_TYPE != null) {
                            try {
                                readMagneticCard();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (AppGlobalConstants.MAC_CODE == null) {
                                    mMagneticCardCallback.onMagneticCard("","","","","","Please pair fingerprint scanner device", false);
                                } else {
                                    mMagneticCardCallback.onMagneticCard("","","","","","Please pair fingerprint scanner device", false);
                                }
    
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        super.run();
                    }

                }.start();
            }
            
            @Override
			public void startBulkScanning(IBulkScanResponse cb) throws RemoteException {
            	 // Opens the same QRCodeActivityOld as scanQrCode but adds the QR_CODE_FEATURE
            	 // extra BULK_SCAN. The callback is answered through sendBulkSacnResponse.
            	 mBulkScanCallback = cb;
                 try {
                     Intent intent = new Intent(AppItService.this, QRCodeActivityOld.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     intent.putExtra("QR_CODE_FEATURE", "BULK_SCAN");
                     startActivity(intent);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
			}
            
            @Override
			public void printdata(IFingerprintScanerResponse cb,
					String printData) throws RemoteException {

				mFpsCallback = cb;

				// With both pairing values present it prints through printData. Otherwise a
				// missing MAC code and a missing device type give different messages, and the MAC
				// check comes first when both are absent.
				getDeviceData();
				if (AppGlobalConstants.MAC_CODE != null
						&& AppGlobalConstants.DEVICE_TYPE != null) {
						printData(printData);
				} else {
					try {
						if (AppGlobalConstants.MAC_CODE == null) {
							mFpsCallback.onScanFingerprint(
									"Please pair Fingerprint scaner.", false,"");
						} else {
							mFpsCallback.onScanFingerprint(
									"Please select Fingerprint device.", false,"");
						}

					} catch (RemoteException e) {
                        HandyLogger.error(e);
					}
				}
			}
            
        };
        return mAppitServiceObj;
    }
    
    /* Handles calls coming from the web application. */
    public int handleWebApplicationCall(String action, String data, Context c) {
    	
    	int returnValue = 9;
    	WebConstants.WEB_APPLICATION = true;
    	
    	// Tests whether the service is running
    	if (action.contains("testService")) {
    	    // A USB device is judged by the readiness of the device object, a Bluetooth one by
    	    // Constants.isConnected. Either way the result is 0 when usable and 2 otherwise.
    	    if(AppGlobalConstants.USB_DEVICE){
                Device d = getDeviceObj();
                if(d != null && d.isReady()){
                    returnValue = 0;
                } else {
                    returnValue = 2;
                }
            }else{
                if (Constants.isConnected) {
                    returnValue = 0;
                } else {
                    returnValue = 2;
                }
            }
        }
    	else if(action.contains("startAppit")) {
            // startAppit passes data straight to startServer and keeps the starting value 9 as its
            // result.
            startServer(data);
        }
    	else if(action.contains("Print")){
			getDeviceData();
			if (AppGlobalConstants.MAC_CODE != null && AppGlobalConstants.DEVICE_TYPE != null) {
			    // If print is started successfully the result is success
			    if(runPrintInExecutorService(data)){
			        returnValue = 0;
			    }else{
			        returnValue = 9;
			    }
			} else {
				returnValue = 2;
			}
		}
        else if(action.contains("batchprint")){
           getDeviceData();
           // Batch printing also needs a device type containing the model token checked here. Null
           // data gives 11. A failed print returns WebConstants.printResult when that is nonzero,
           // else 9.
           if (AppGlobalConstants.MAC_CODE != null && AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.DEVICE_TYPE.contains("P25")) {
               String url = data;
               if(url != null){
                   if(runPrintAdvancedInExecutorService(url)){
                       returnValue = 0;
                   }else{
                       if(WebConstants.printResult != 0) {
                           returnValue = WebConstants.printResult;
                       }
                       else{
                           returnValue = 9;
                       }
                   }
               }else{
                   returnValue = 11;
               }
           } else {
               returnValue = 2;
           }
       }
        else if(action.contains("ScanFingerprint")) {
            // not handled here; reported with the error result
        }
        else if(action.contains("SwipeCard")) {
            // Re-reads the application object before choosing a reader. An audio-jack device with
            // its DeviceImpl status set is used; otherwise the Bluetooth path runs. Both paths
            // save track data to WebTemp preferences before returning 0, after which
            // WebUtils.parseTrackData runs.
            AppitAppOld mAppitAppBle = (AppitAppOld) Idm.getContext().getApplicationContext();
            mAppitAppOld = mAppitAppBle;
            if(mAppitAppBle != null && mAppitAppBle.getAJDevice() != null && DeviceImpl.isUniMagDeviceStatus()){
                returnValue = runCardSwipeAudiojackDeviceInExecutorService();
            }
            else {
                returnValue = runCardSwipeBluetoothDeviceInExecutorService();
            }
            if (returnValue == 0) {
                    WebUtils.parseTrackData();
            }
        }
        else if(action.contains("UpdateAppit")) {
            // data holds three comma-separated fields: download URL, checksum and version code;
            // for example "u,c,42" gives version 42. A non-numeric version returns 11. Fewer than
            // three fields throws out of the method, since only NumberFormatException is caught.
            String[] param = data.split(",");
            String downloadUrl = param[0];
            String formCheckSum = param[1];
            String formVerCodeStr = param[2];
            int formVerCode;
            try {
                formVerCode = Integer.parseInt(formVerCodeStr);
            } catch (NumberFormatException ne) {
                return 11;
            }
            int existingVerCode = com.fenmevia.apps.core.Utils.checkVersionCode(AppitUtils.getCurrentAppPackageName(), Idm.getContext());
            // The condition reduces to existing < form. Installed 41 with form 42 goes on to the
            // update; 42 or higher returns 3.
            if (!(existingVerCode == formVerCode || existingVerCode >= formVerCode)) {
                // With 50 MB or less of external space the result is 8 and nothing is downloaded;
                // 51 MB goes ahead.
                if (AppitUtils.getExternalAvailableSpaceInMB() <= 50L) {
    				returnValue = 8;
    			} else {
    				// The URL passes through replaceAllCharacters with '$' and '/' before it is
    				// stored. URL and checksum go to the Web preferences, where
    				// runUpdateAppInExecutorService reads them back.
    				String tempUrl = AppitUtils.replaceAllCharacters('$', '/', downloadUrl);
    				WebUtils.setSharedPreferencesString("Web", "DownloadURL", tempUrl, Idm.getContext());
                    WebUtils.setSharedPreferencesString("Web", "Checksum", formCheckSum, Idm.getContext());
                    returnValue = runUpdateAppInExecutorService();
                }
            } else {
            	returnValue = 3;
            }
        } else {
            return returnValue;
        }
    	
        return returnValue;
    }

    /**
     * Checks the pairing data again before printing. If either value is null, nothing happens and
     * no callback is sent.
     */
    private void printData(String printData) {
   	 
    	HandyLogger.debug("APPIT :AppItService:mac_code1"
    			+ AppGlobalConstants.MAC_CODE);
    	HandyLogger.debug("APPIT :AppItService:device_type1"
    			+ AppGlobalConstants.DEVICE_TYPE);

    	if (AppGlobalConstants.MAC_CODE != null && AppGlobalConstants.DEVICE_TYPE != null) {
    		runPrintInTask(printData);
    	}
	}

	/**
	 * Returns without any callback when initDeviceObj fails or no device exists. Otherwise
	 * PrintRunInBackground is given the device and data and run with execute.
	 */
	private void runPrintInTask(String printData) {

    	if (!initDeviceObj()) {
                return;
    	}
    	
    	if (mAppitAppOld.getmDevice() != null) {
    		new PrintRunInBackground(mAppitAppOld.getmDevice(), printData).execute();
    	}
	}

	/**
	 * Keeps Constants.deviceActive in step with the screen. On SCREEN_OFF the flag is set false
	 * and then replaced by the PowerManager's current interactive state, so a screen already back
	 * on at delivery leaves it true. isInteractive exists from API 20 (KITKAT_WATCH); older
	 * systems use isScreenOn. Any exception, such as one from a null action, is swallowed.
	 */
	private final BroadcastReceiver mDeviceActiveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    Constants.deviceActive = false;
                    PowerManager pm = (PowerManager) Idm.getContext().getSystemService(Context.POWER_SERVICE);
                    boolean screenOn;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        screenOn = pm.isInteractive();
                    } else {
                        screenOn = pm.isScreenOn();
                    }
                    Constants.deviceActive = screenOn;

                } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    Constants.deviceActive = true;
                }
            } catch (Exception exp) {
            }
        }
    };

    /**
     * Runs from onBind before the stub is built. Until then mLogger and mCameraSettings are null,
     * and the binder methods check for that before using them.
     */
    private void init() {
        mContext = this;
        mLogger = Logger.getInstance(this);
        mCameraSettings = CameraSettings.getInstance();
    }
    
    /**
     * Free external space is available blocks times block size, with both widened to long before
     * multiplying. For example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000, which would
     * overflow an int.
     */
    public static long getAvailableSpaceInBytes() {
        long availableSpace;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        return availableSpace;
    }
    
    /**
     * Runs one task on a new single-thread executor and shuts the executor down at once. Shutdown
     * still lets the submitted task finish but accepts no more, so each call gets its own thread,
     * which ends after the task.
     */
    private static <T> Future<T> submitAndShutdown(Callable<T> task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task);
        } finally {
            executor.shutdown();
        }
    }
    
    /**
     * Captures one fingerprint on a worker thread and blocks the caller until it ends. It returns
     * true only when a non-empty template was stored in FingerPrintData. The two SDK-backed device
     * types go through sdkAPICall; other devices are captured by data format. Any failure,
     * including an interrupted wait, gives false.
     */
    public Boolean runScanFingerprintInExecutorService() {
        
        final AtomicBoolean scanFingerSuccess = new AtomicBoolean();
        Callable<Boolean> scanTask = new Callable<Boolean>() {
            public Boolean call() {
                String template = "";
                try {
                    Device d = getDeviceObj();
                    if (d != null) {
                        // Emptying FingerPrintData first means a capture that produces nothing
                        // cannot pass on the previous scan's data.
                        FingerPrintData="";
                        
                        if (d instanceof com.fenmevia.peripheral.impl.futronic.DeviceImpl) {
                            sdkAPICall(FingerprintDeviceType.FUTRONIC);
                            template = FingerPrintData;
                            
                        }
                        else if (d instanceof com.fenmevia.peripheral.impl.morpho.DeviceImpl) {
                            sdkAPICall(FingerprintDeviceType.MORPHO);
                            template = FingerPrintData;
                            
                        }
                        else {
                            // JPEG, WSQ and RAW use captureImageData, and ISOTEMPLATE uses
                            // captureTemplateData, with Constants.MatchData set to the matching
                            // short name. Any other format leaves template empty and the result
                            // false.
                            if ("JPEG".equals(d.getDeviceFingerprintDataFormats())) {
                                Constants.MatchData = "jpg";
                                template = d.captureImageData(); //FOR IMAGE
                            } else if ("ISOTEMPLATE".equals(d.getDeviceFingerprintDataFormats())) {
                                Constants.MatchData = "iso";
                                template = d.captureTemplateData(); //FOR ISO TEMPLATE
                            } else if ("WSQ".equals(d.getDeviceFingerprintDataFormats())) {
                                Constants.MatchData = "wsq";
                                template = d.captureImageData(); //FOR WSQ
                            } else if ("RAW".equals(d.getDeviceFingerprintDataFormats())) {
                                Constants.MatchData = "raw";
                                template = d.captureImageData(); //FOR RAW
                            }
                        }
                        
                        if(!StringUtil.isEmpty(template)){
                            FingerPrintData = template;
                            scanFingerSuccess.set(true);
                        }
                    }
     
                } catch (Exception e) {
                	HandyLogger.error(e);
                }
                
                return scanFingerSuccess.get();
            }
        };
        
        Future<Boolean> future = submitAndShutdown(scanTask);
        try{
            return future.get();
        }
        catch(Exception e){
            return false;
        }
    }
    
    /**
     * Starts an SDK capture and waits by polling WebConstants.deviceFingerPrintScanningCompleted
     * every 200 ms. The flag is reset before the call, so a completion from an earlier scan cannot
     * end this wait. The loop ends only when other code sets the flag true. The timeout comes from
     * ACTUAL_DEVICE_TIMEOUT_VALUE, default "50", and a non-numeric setting or minimum image size
     * throws NumberFormatException.
     */
    private void sdkAPICall(FingerprintDeviceType fpDeviceType){
        
        WebConstants.deviceFingerPrintScanningCompleted = false;
        
        int minImageSize = Integer.valueOf(WebUtils.getDeviceMinImageSize());
        FingerType fingerType = FingerType.RIFINGER;
        int timeout = Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE","50") );
        
        new SDKAPICall().captureFPDeviceAPICall(Idm.getActivity(), fpDeviceType, fingerType, WebConstants.MINIMUM_FINGER_NFIQ, timeout, minImageSize);
		
		// wait until the SDK reports that scanning is finished
		while(!WebConstants.deviceFingerPrintScanningCompleted){
			try{Thread.sleep(200);} catch(Exception ex){}
		}
		
	}
    
    /**
     * Sends printData to device.print on a worker thread and blocks for the outcome. False covers
     * no device, a print that reports failure, an exception inside the task, and a failed or
     * interrupted wait.
     */
    public Boolean runPrintInExecutorService(final String printData) {
        final AtomicBoolean printFileSuccess = new AtomicBoolean();
        
        Callable<Boolean> printFileTask = new Callable<Boolean>() {
            public Boolean call() {
                try {
                    Device d = getDeviceObj();
                    if (d != null) {
                        if (d.print(printData)) {
                            printFileSuccess.set(true);
                            return printFileSuccess.get();
                        }
                    }

                } catch (Exception e) {
                    HandyLogger.error(e);
                }
                return printFileSuccess.get();
            }
        };
        
        Future<Boolean> future = submitAndShutdown(printFileTask);
        try{
            return future.get();
        }
        catch(Exception e){
            return false;
        }
    }
    
    
    /**
     * Same pattern as runPrintInExecutorService, but the device call is printImage.
     */
    public Boolean runPrintImageInExecutorService(final String printData) {
        final AtomicBoolean printFileSuccess = new AtomicBoolean();
        
        Callable<Boolean> printFileTask = new Callable<Boolean>() {
            public Boolean call() {
                try {
                    Device d = getDeviceObj();
                    if (d != null) {
                        if (d.printImage(printData)) {
                            printFileSuccess.set(true);
                            return printFileSuccess.get();
                        }
                    }

                } catch (Exception e) {
                    HandyLogger.error(e);
                }
                return printFileSuccess.get();
            }
        };
        
        Future<Boolean> future = submitAndShutdown(printFileTask);
        try{
            return future.get();
        }
        catch(Exception e){
            return false;
        }
    }
    
    
    /**
     * Same pattern through printAdvanced. The batchprint action uses it and falls back to
     * WebConstants.printResult when it returns false.
     */
    public Boolean runPrintAdvancedInExecutorService(final String printData) {
        final AtomicBoolean printFileSuccess = new AtomicBoolean();
        
        Callable<Boolean> printFileTask = new Callable<Boolean>() {
            public Boolean call() {
                try {
                    Device d = getDeviceObj();
                    if (d != null) {
                        if (d.printAdvanced(printData)) {
                            printFileSuccess.set(true);
                            return printFileSuccess.get();
                        }
                    }

                } catch (Exception e) {
                    HandyLogger.error(e);
                }
                return printFileSuccess.get();
            }
        };
        
        Future<Boolean> future = submitAndShutdown(printFileTask);
        try{
            return future.get();
        }
        catch(Exception e){
            return false;
        }
    }
    
    
    /**
     * Downloads the APK from the URL stored in the Web preferences as temp.apk. It installs only
     * when the download succeeded and the file's checksum equals the stored one. Returns 0 after
     * starting installation, 7 on a failed download or checksum mismatch, and 9 on any exception
     * or failed wait.
     */
    public int runUpdateAppInExecutorService() {
        
        Callable<Integer> updateAppTask = new Callable<Integer>() {
            public Integer call() {
                int returnval = 9;
                try {
                    boolean fileDownloaded = false;
                    
                    fileDownloaded = AppitUtils.downloadAndRetry(WebUtils.getSharedPreferencesString("Web", "DownloadURL", Idm.getContext()), "temp.apk");
                    // The checksum is taken from temp.apk in the cache directory, the same file
                    // name passed to downloadAndRetry.
                    String apkPath = AppitUtils.getCacheDir().getAbsolutePath() + "/temp.apk";
                    String checkSumApk = Utils.getChecksumString(apkPath);
                    if (fileDownloaded && checkSumApk.equals(WebUtils.getSharedPreferencesString("Web", "Checksum", Idm.getContext()))) {
                        AppitUtils.startInstallationWithoutRoot(apkPath);
                        returnval = 0;
                    } else {
                        returnval = 7;
                    }
                } catch (Exception e) {
                    HandyLogger.error(e);
                }
                return returnval;
            }
        };
        
        Future<Integer> future = submitAndShutdown(updateAppTask);
        try{
            return future.get();
        }
        catch(Exception e){
            return 9;
        }
    }
    

    /**
     * Reads a card through the paired Bluetooth device on a worker thread. It returns 2 when
     * pairing data or the device is missing, and 6 for an empty response or one containing either
     * error marker. It returns 0 after saving both tracks to WebTemp preferences, and 9 on any
     * exception.
     */
    public int runCardSwipeBluetoothDeviceInExecutorService() {
        
        Callable<Integer> swipeCardTask = new Callable<Integer>() {
            public Integer call() {
                try {
                	getDeviceData();
                    if (!Utils.isEmpty(AppGlobalConstants.MAC_CODE) && !Utils.isEmpty(AppGlobalConstants.DEVICE_TYPE)
                            && initDeviceObj() && mAppitAppOld.getmDevice() != null) {
                        String strResponse = mAppitAppOld.getmDevice().magneticCard();
                        
                        if (Utils.isEmpty(strResponse) || strResponse.contains("Swipe Error \ufffd") || strResponse.contains("LRC ERROR")) {
                            return 6;
                        }
                        
                        WebUtils.setSharedPreferencesString("WebTemp", "Track1Data", mAppitAppOld.getmDevice().getTrack1Data(), Idm.getContext());
                        WebUtils.setSharedPreferencesString("WebTemp", "Track2Data", mAppitAppOld.getmDevice().getTrack2Data(), Idm.getContext());
                        return 0;
                    }
                    return 2;
                    
                } catch (Exception e) {
                	HandyLogger.error(e);
                	return 9;
                }
            }
        };

        Future<Integer> future = submitAndShutdown(swipeCardTask);
        try{
            return future.get();
        }
        catch(Exception e){
            return 9;
        }
    }
    
    /**
     * Reads a card through the audio-jack device. After a non-empty magneticCard response it loops
     * while DeviceImpl reports ready to swipe, returning 0 as soon as track 1 data appears. If
     * readiness ends first, it returns 5 when the device status flag is off and 6 otherwise. An
     * empty response or an exception gives 9.
     */
    public int runCardSwipeAudiojackDeviceInExecutorService() {
        
        Callable<Integer> swipeCardTask = new Callable<Integer>() {
            public Integer call() {
                try {
                    if(!Utils.isEmpty(mAppitAppOld.getAJDevice().magneticCard())) {
                        // wait for the track data while the reader is ready to swipe
                        while (DeviceImpl.getReadyToSwipe()) {
                            if (mAppitAppOld.getAJDevice().getTrack1Data() != null) {
                            	WebUtils.setSharedPreferencesString("WebTemp", "Track1Data", mAppitAppOld.getAJDevice().getTrack1Data(), Idm.getContext());
                                WebUtils.setSharedPreferencesString("WebTemp", "Track2Data", mAppitAppOld.getAJDevice().getTrack2Data(), Idm.getContext());
                                return 0;
                            }
                        }
                        if (!DeviceImpl.isUniMagDeviceStatus()) {
                            return 5;
                        }
                        return 6;
                    }
                } catch (Exception e) {
                	HandyLogger.error(e);
                }
                return 9;
            }
        };
        
        Future<Integer> future = submitAndShutdown(swipeCardTask);
        try{
            return future.get();
        }
        catch(Exception e){
            return 9;
        }
    }
    
    /**
     * Re-reads the application object and creates the device only when neither a device factory
     * nor a device exists. A Bluetooth device needs both DEVICE_TYPE and MAC_CODE; a USB device
     * needs only DEVICE_TYPE and gets an empty MAC. It still returns true when no device could be
     * created, for example with DEVICE_TYPE null, so callers must check getmDevice for null. It
     * returns false only for a null application object or an exception such as a failed cast.
     */
    private boolean initDeviceObj() {
        boolean bReturn = false;
        try {
        	AppitAppOld mAppitAppBle = (AppitAppOld) Idm.getContext().getApplicationContext();
        	mAppitAppOld = mAppitAppBle;
    		if(mAppitAppBle == null){
    			HandyLogger.debug("APPIT:AppitService:initDeviceObj:mAppitAppOld::"+mAppitAppOld);
    			return false;
    		}
    		
			if ( mAppitAppOld.getmDeviceFactory() == null && mAppitAppOld.getmDevice() == null) {
				if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.MAC_CODE != null && !AppGlobalConstants.USB_DEVICE) {
					mAppitAppOld.initDevice(AppGlobalConstants.DEVICE_TYPE, AppGlobalConstants.MAC_CODE);
				}
				// USB scanners have no MAC code
				else if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE) {
					mAppitAppOld.initDevice(AppGlobalConstants.DEVICE_TYPE, "");
				}
		    }
			bReturn = true;
    	} catch(Exception ex){
	        HandyLogger.debug("APPIT:AppItService:catch:getApplicationContext is null");
	        HandyLogger.error(ex);
	    }
        
		return bReturn;
    }
    
    /**
     * Returns null when initialization fails; otherwise whatever device the application object
     * holds, which may itself be null.
     */
    public Device getDeviceObj() {
        if (!initDeviceObj()) {
            return null;
        }
        return mAppitAppOld.getmDevice();
    }

    
    /**
     * Answers the callback stored by captureImage. Only RemoteException is caught, so this must
     * follow a captureImage call, or the null callback throws.
     */
    public static void sendImageCaptureResponse(String response, String imagePath, long imageSize, String imageLastModified) {
        try {
        	HandyLogger.debug("APPIT:AppITService:onBind:sendImageCaptureResponse"
        			+ response);
            mCameraCallback.onImageCapture(response, imagePath, imageSize, imageLastModified);
        } catch (RemoteException e) {
        	HandyLogger.error(e);
        }
    }

    /**
     * Answers the callback stored by captureAutoImage, under the same ordering rule.
     */
    public static void sendImageCaptureAutoResponse(String response, String imagePath, long imageSize, String imageLastModified) {
        try {
        	HandyLogger.debug("APPIT:AppITService:onBind:sendImageCaptureResponse"
        			+ response);
            mCameraAutoCallback.onImageCaptureAuto(response, imagePath, imageSize, imageLastModified);
        } catch (RemoteException e) {
        	HandyLogger.error(e);
        }
    }
    
    /**
     * Answers the callback stored by captureThumbnail, under the same ordering rule.
     */
    public static void sendThumbnailCaptureResponse(String response, String imagePath, long imageSize, String imageLastModified) {
        try {
        	HandyLogger.debug("APPIT:AppITService:onBind:sendThumbnailCaptureResponse"
        			+ response);
            mCameraThumbnailCallback.onThumbnailCapture(response, imagePath, imageSize, imageLastModified);
        } catch (RemoteException e) {
        	HandyLogger.error(e);
        }
    }
    
    /**
     * Logs the pairing data and starts runScanTask. The result goes to mFpsCallback, which
     * scanFingerPrint or printdata must have set.
     */
    public void captureFingerprint(){
    	HandyLogger
    			.debug("APPIT :AppItService:mac_code" + AppGlobalConstants.MAC_CODE);
    	HandyLogger.debug("APPIT :AppItService:device_type"
    			+ AppGlobalConstants.DEVICE_TYPE);

		runScanTask();
	}

    /**
     * Background capture that uses captureTemplateData whatever the device's format, and reports
     * success with whatever comes back, null included.
     */
    private void runScanTaskOld() {
        Thread runOnUiThread = new Thread() {
            @Override
            public void run() {
                boolean isInitDeviceObj = initDeviceObj();
                if (!isInitDeviceObj) {
                    System.out.println("APPIT:runScanTask():isInitDeviceObj::" + isInitDeviceObj);
                    return;
                }
                Device d = mAppitAppOld.getmDevice();

                System.out.println("APPIT:device::device" + d);
                if (d != null) {
                    HandyLogger.debug("APPIT: runScanTask: 1");
                    String template = d.captureTemplateData();
                    System.out.println("APPIT:template::" + template);

                    try {
                        mFpsCallback.onScanFingerprint(template, true, d.getDeviceFingerprintDataFormats());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        runOnUiThread.start();
    }

    /**
     * Captures on a new background thread and answers mFpsCallback. When
     * WebConstants.scanSafetyResult is 0, the template is sent with true, or "0" with false if it
     * is empty. Any other value is sent as the result with false, and the fingerprint folder and
     * WebTemp preferences are cleared. With no device, no callback is sent.
     */
    private void runScanTask() {
        Thread runOnUiThread = new Thread() {
            @Override
            public void run() {
                Device d = getDeviceObj();
                String template = "";
                
                if (d != null) {
                    if ("JPEG".equals(d.getDeviceFingerprintDataFormats())) {
                        Constants.MatchData = "jpg";
                        template = d.captureImageData(); //FOR IMAGE
                    } else if ("ISOTEMPLATE".equals(d.getDeviceFingerprintDataFormats())) {
                        Constants.MatchData = "iso";
                        template = d.captureTemplateData(); //FOR ISO TEMPLATE
                    } else if ("WSQ".equals(d.getDeviceFingerprintDataFormats())) {
                        Constants.MatchData = "wsq";
                        template = d.captureImageData(); //FOR WSQ
                    } else if ("RAW".equals(d.getDeviceFingerprintDataFormats())) {
                        Constants.MatchData = "raw";
                        template = d.captureImageData(); //FOR RAW
                    } 
                    
                    if(WebConstants.scanSafetyResult == 0){
                    
	                    System.out.println("APPIT:template::" + template);
	                    if (template != null){
	                        // Line breaks are removed, so a template of AB, CR, LF, CD becomes
	                        // ABCD.
	                        template = template.replaceAll("[\r\n]+", "");            
	                    }
	                    
	                    try {
	                        if(StringUtil.isEmpty(template)){
	                            mFpsCallback.onScanFingerprint(WebConstants.scanSafetyResult+"", false, d.getDeviceFingerprintDataFormats());
	                        }else{
	                            mFpsCallback.onScanFingerprint(template, true, d.getDeviceFingerprintDataFormats());
	                        }
	                    } catch (RemoteException e) {
	                        e.printStackTrace();
	                    }
	                }else{
	                    
	                    try{
	                        WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", false, Idm.getContext());
	                        mFpsCallback.onScanFingerprint(WebConstants.scanSafetyResult+"", false, d.getDeviceFingerprintDataFormats());
	                    } catch (Exception ex){ }
	                    // Cleanup runs even if the callback failed, since that failure is
	                    // swallowed just above.
	                    FileUtils.cleanDir(Constants.FINGERPRINT_PATH);
	                    //clean temp folder data
	                    WebUtils.clearSharedPreferences("WebTemp", Idm.getContext());
	                }
                    
                }
            }
        };
        runOnUiThread.start();
    }

    /**
     * Reads a card from the paired device. Every callback it sends has success true, the first
     * three slots empty and the tracks in the fourth and fifth. An error marker in the response
     * puts "Swipe Error" in the error slot. It returns with no callback when initialization fails
     * or the response is null, and reports empty tracks when no device exists.
     */
    private void readMagneticCard() throws RemoteException {
        boolean isInitDeviceObj = initDeviceObj();
        if (!isInitDeviceObj) {
            return;
        }
        String strResponse = "";
        String track1 = "";
        String track2 = "";
        String error = "";
        if (mAppitAppOld.getmDevice() != null) {
            strResponse = mAppitAppOld.getmDevice().magneticCard();
            System.out.println("APPIT:APPITService:magneticCard:strResponse::" + strResponse);
            if (strResponse == null) {
                return;
            }
            track1 = mAppitAppOld.getmDevice().getTrack1Data();
            track2 = mAppitAppOld.getmDevice().getTrack2Data();
            if (strResponse.contains("Swipe Error Ò") || strResponse.contains("LRC ERROR")) {
                error = "Swipe Error";
            }
            if (track1 != null && !strResponse.contains("Swipe Error Ò")) {
            	System.out.println("APPIT:APPITService:track1Data::" + track1);
            }
            if (track2 != null && !strResponse.contains("Swipe Error Ò")) {
            	System.out.println("APPIT:APPITService:track2Data::" + track2);
            }
        } else {
            track1 = "";
            track2 = "";
            error = "";
        }
        mMagneticCardCallback.onMagneticCard("","","",track1,track2,error, true);
    }
    
    /**
     * Answers the callback stored by scanQrCode, which must have been set first.
     */
    public static void sendQrCodeResponse(String format, String decodedValue) {
        try {
            System.out.println("APPIT:onBind:sendQrCodeResponse:strContents::"+decodedValue);
            mQRCodeCallback.onScanQrCode(format,decodedValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sends only decodedValue to the callback stored by startBulkScanning.
     */
    public static void sendBulkSacnResponse(String format, String decodedValue) {
        try {
            System.out.println("APPIT:onBind:sendQrCodeResponse:strContents::"+decodedValue);
            mBulkScanCallback.onBulkScan(decodedValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
