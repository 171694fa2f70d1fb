/*
 * Reads and writes string and boolean values in one private SharedPreferences file named by
 * SDK_PREFERENCE, so every key passed to these four methods lives in the same store as any other
 * caller using that file name.
 */
package com.fenmevia.appit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	public static final String CAMERA_WIDTH = "CAMERA_WIDTH";
	public static final String ID_CAPTURE_OUTLINE_SIZE = "ID_CAPTURE_OUTLINE_SIZE";
	public static final String CAMERA_HEIGHT = "CAMERA_HEIGHT";
	public static final String CAMERA_ASPECT_RATION = "CAMERA_ASPECT_RATION";
	public static final String APPIT_XML_DELETED_ONCE = "APPIT_XML_DELETED_ONCE";

	private static final String SDK_PREFERENCE = "SDK_Preference";


	public static void setPreference(Context context, String preference, String newValue) {
		SharedPreferences pref = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(preference, newValue);
		// commit() saves synchronously on the calling thread, and its success flag is ignored
		// here.
		edit.commit();
	}

	public static String getPreference(Context context, String preference, String defaultValue) {
		SharedPreferences pref = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		return pref.getString(preference, defaultValue);
	}

	public static void setPreference(Context context, String preference, boolean newValue) {
		SharedPreferences pref = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(preference, newValue);
		edit.commit();
	}

	/**
	 * SharedPreferences throws ClassCastException if the key was stored with the String setter, so
	 * each key must keep a single type.
	 */
	public static boolean getPreference(Context context, String preference, boolean defaultValue) {
		SharedPreferences pref = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		return pref.getBoolean(preference, defaultValue);
	}


}
