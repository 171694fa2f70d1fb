package com.fenmevia.core;

import android.util.Log;

/**
 * Static logger of the SDK code: tagged messages go to android.util.Log. The one-argument forms
 * use the tag "SDK", as HttpRequester does for its own lines.
 */
public class Logger2 {
    private static final String TAG = "SDK";

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
