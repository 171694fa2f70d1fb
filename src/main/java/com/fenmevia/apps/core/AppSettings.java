package com.fenmevia.apps.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmevia.config.AppConstants2;
import com.fenmevia.core.AppContextHolder;

/**
 * Static get/set of the app's settings, kept in the SharedPreferences file named by
 * AppConstants2.preferencesName and reached through the context of AppContextHolder. Subclasses
 * (APPITSetting, AppManSettings) add named settings on top.
 */
public class AppSettings {

    protected static SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences(AppConstants2.preferencesName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }
}
