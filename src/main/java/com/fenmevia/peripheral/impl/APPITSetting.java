/*
 * Keeps one eagerly created, process-wide instance that holds arbitrary settings in a
 * key-to-object map, together with an Android application context. Callers store values with set
 * and read them back with getSetting, which returns the supplied default when the key is absent.
 */
package com.fenmevia.peripheral.impl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class APPITSetting {
	
	public static final String BLUE_TOOTH_RECONNECT_TIME = "BLUE_TOOTH_RECONNECT_TIME";
	private static APPITSetting INSTANCE = new APPITSetting();
	
	/**
	 * A plain HashMap with no synchronization; values keep whatever type the caller stored, so
	 * readers must cast them.
	 */
	private Map<String, Object> appitSettings = new HashMap<String, Object>();
	private Context applicationContext = null;
	
	
	
	private APPITSetting() {
		
	}
	
	public static APPITSetting getInstance(){
		return INSTANCE;
	}
	
	public void set(String key, Object value){
		this.appitSettings.put(key, value);
	}
	
	public Object getSetting(String key){
		return getSetting(key, null);
	}
	
	public Object getSetting(String key, Object defaultValue){
		Object r = this.appitSettings.get(key);
		// A key stored with a null value is treated like a missing key, so the default comes back.
		if(r==null) r=defaultValue; 
		return r;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
	}
	
}
