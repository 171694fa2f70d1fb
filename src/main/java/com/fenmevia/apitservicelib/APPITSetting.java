/*
 * Keeps runtime settings in a singleton's in-memory map alongside the application context, and
 * offers static helpers that read and write named or default SharedPreferences files. The map
 * values last only as long as the process, while the preference helpers commit each write to
 * storage synchronously. The log file count is stored through the long accessors inherited from
 * AppSettings.
 */
package com.fenmevia.apitservicelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenmevia.apps.core.AppSettings;

import java.util.HashMap;
import java.util.Map;

public class APPITSetting extends AppSettings{
	
	public static final String BLUE_TOOTH_RECONNECT_TIME = "BLUE_TOOTH_RECONNECT_TIME";
	
	private Map<String,Object> appitSettings = null;
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static APPITSetting INSTANCE = new APPITSetting();
	
	private static final String LOGFILE_COUNT = "LOGFILE_COUNT";
	
	private Context applicationContext = null;
	
	private APPITSetting(){
		appitSettings = new HashMap<String, Object>();
	}
	
	public static APPITSetting getInstance(){
		return INSTANCE;
	}
	
	public void set(String key, Object value){
		appitSettings.put(key, value);
	}
	
	public Object getSetting(String key){
		return getSetting(key, null);
	}
	
	/**
	 * A stored null cannot be told apart from a missing key: after set("k", null), getSetting("k",
	 * "d") returns "d".
	 */
	public Object getSetting(String key, Object defaultValue){
		Object value = appitSettings.get(key);
		return value != null? value : defaultValue;
	}
	
	public Context getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
	}
	
	public static void setLogFileCount(long count){
		setLong(LOGFILE_COUNT, count);
	}
	
	/**
	 * Defaults to 1 when no count has been stored.
	 */
	public static long getLogFileCount(){
		return getLong(LOGFILE_COUNT, 1);
	}
	
	public static boolean isEmpty(String text){
		// Null counts as empty, and so does text made only of whitespace.
		return text == null || text.trim().equals("");
	}
	
    public static void setSharedPreferencesString(String PREF_NAME, String KEY , String VALUE, Context ctx)
    {
    	SharedPreferences mPref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    	   SharedPreferences.Editor edit = mPref.edit();
    	   
    	   edit.putString(KEY, VALUE);
    	   edit.commit();
    }

    public static String getSharedPreferencesString(String PREF_NAME, String KEY, Context ctx)
    {
    	   SharedPreferences pref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    	   String text="";
    	   // A missing key yields an empty string rather than null.
    	   if(pref.contains(KEY))
    	   {
    	    text = pref.getString(KEY, "");
    	   } 

    	   return text;  
    }
    
    public static void setSharedPreferencesBoolean(String PREF_NAME, String KEY , Boolean VALUE, Context ctx)
    {
    	SharedPreferences mPref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    	   SharedPreferences.Editor edit = mPref.edit();
    	   
    	   edit.putBoolean(KEY, VALUE);
    	   edit.commit();
    }

    public static Boolean getSharedPreferencesBoolean(String PREF_NAME, String KEY, Context ctx)
    {
    	   // Always returns a non-null Boolean; a missing key reads as false.
    	   SharedPreferences pref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    	   boolean text=false;
    	   if(pref.contains(KEY))
    	   {
    	    text = pref.getBoolean(KEY, false);
    	   } 

    	   return text;  
    }
    
    public static void clearSharedPreferences(String PREF_NAME, Context ctx)
    {
    	SharedPreferences mPref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    	   SharedPreferences.Editor edit = mPref.edit();
    	   
    	   // Removes every key in the named file, not just the keys written by these helpers.
    	   edit.clear();
    	   edit.commit();
    }
    
    public static void setPref(String NAME, String VALUE, Context ctxt)
	{
		// Writes to the app's default preferences file, which is separate from the named files
		// used by the other helpers.
		SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(ctxt);
        SharedPreferences.Editor editor=pref.edit();
        editor.putString(NAME, VALUE);
        editor.commit();
	}
}
