/*
 * Test screen for the remote logger. The init button sets the context and logger, fetches an
 * encryption key and alias on a background thread, then configures the logger with them on the
 * main thread. The log button logs the current timestamp and device make. It relies on init having
 * run first, because mLogger is only assigned in init(); earlier presses fail and are logged by
 * the Throwable handler.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.fenmevia.api.RealtimeAPIInterface;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.log.Logger;
import com.fenmevia.peripheral.Device;
import com.fenmevia.request.data.GetEncrypionKeyRS;

import java.util.Calendar;

public class APPITActivityOld extends Activity {
	
	private Context mContext = null;
	private String mStrKey = null;
	private String mStrAlias = null;
	
	private Logger mLogger = null;
	private Device deviceImpl = null;
	private AppitAppOld appitApp = null;
	
	private static String BASE_URL = "";
	private static String DEVICE_NAME = "Evolute";
	private static String MAC_CODE = "00:12:6F:07:DC:2D";
	private AppItService appItService;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_app_activity);
		
		findViewById(R.id.initBtn).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				init();
				// getKey makes a network call, so it runs off the main thread; onPostExecute runs
				// on the main thread after it returns.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						getKey();
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						// The key and alias stay null unless getKey() succeeded.
						mLogger.config("201", BASE_URL + "uploadAppitLog", mStrKey, mStrAlias, true, 1, 1, 1);
					}
				}.execute();
			}
		});
		
		findViewById(R.id.logBtn).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				try {
					mLogger.log("201", getTimestamp() + "," + getMake());
				} catch (Throwable e) {
					HandyLogger.error(e);
				}
			}
		});		
	}
	
	private void init(){
		mContext = this;
		mLogger = Logger.getInstance(this);
		
	}

	private void getKey(){
		
		GetEncrypionKeyRS getEncrypionKeyRS = RealtimeAPIInterface.getInstance().getEncrypionKeyForApp();
		
		// Only status code "000" counts as success; any other code, or a null response, leaves the
		// key and alias as they were.
		if(getEncrypionKeyRS != null && getEncrypionKeyRS.getStatus().getCode().equals("000")){
			mStrKey =  getEncrypionKeyRS.getKeyDetails().getKeyVal();
			mStrAlias = getEncrypionKeyRS.getKeyDetails().getKeyAlias();
		}
	}
	
	private String getTimestamp(){
		
		final long timestamp = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		int millisecond = calendar.get(Calendar.MILLISECOND);
		// Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded: day 5, month
		// index 2, hour 9, minute 7, second 3 give "5/3/<year> 9:7:3".
		return ""+day+"/"+(month + 1)+"/"+year+" "+hour+":"+minute+":"+second;
	}
	
	private String getMake(){
		// Brand "X" and product "Y" give "X#Y".
		return getManufactureAndBrand() + "#" + getModel();					
	}
	
	private String getImeiNo(){
		
		// mContext is only set in init(); a null device ID becomes an empty string.
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		if(deviceId != null){
			return deviceId;
		}else{
			return "";
		}		
	}
	
	private String getSerialNo(){
		ContentResolver contentResolver = mContext.getContentResolver();
		// Reads Settings.Secure.ANDROID_ID and returns an empty string when it is null.
		String serialNo = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID); 
		if(serialNo != null){
			return serialNo;
		}else{
			return "";
		}	
	}
	
	private String getManufactureAndBrand(){
		if(Build.BRAND != null){
			return Build.BRAND;
		}else if(Build.MANUFACTURER != null){
			return Build.MANUFACTURER;
		}else{
			return "";
		}		
	}
	
	/**
	 * Returns the first non-null of PRODUCT, MODEL, DEVICE and BOARD, or an empty string;
	 * getManufactureAndBrand does the same with BRAND, then MANUFACTURER.
	 */
	private String getModel(){
		if(Build.PRODUCT != null){
			return Build.PRODUCT;
		}else if(Build.MODEL != null){
			return Build.MODEL;
		}else if(Build.DEVICE != null){
			return Build.DEVICE;
		}else if(Build.BOARD != null){
			return Build.BOARD;
		}else {
			return "";
		}	
	}
	
	
	/**
	 * Returns true when the application already holds a device factory or device, or after asking
	 * it to create one from DEVICE_NAME and MAC_CODE. If the application is not an AppitAppOld the
	 * cast throws, the exception is caught, and false is returned.
	 */
	private boolean initDeviceObj() {
		boolean devCreated = false;
		try {
			appitApp = (AppitAppOld)getApplicationContext();

			if(appitApp==null){
				System.out.println("APPIT:AppitService:initDeviceObj:mAppitAppOld::"+appitApp);
			}
			else if(appitApp.getmDeviceFactory()!=null || appitApp.getmDevice()!=null){
				devCreated=true;
			}
			else{
				if(DEVICE_NAME!=null&& MAC_CODE!=null){
					appitApp.initDevice(DEVICE_NAME,MAC_CODE);
				}
				devCreated=true;
			}
		} catch (Exception e) {
			System.out.println("APPIT:AppItService:catch:getApplicationContext is null");
			e.printStackTrace();
		}
		
		return devCreated;
	}
}
