/*
 * Wrappers around android.util.Log that log only when Constants.DEBUG_MODE is true. printTime logs
 * the current local time under the tag, prefixed with colons.
 */
package com.fenmevia.appit.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

	/**
	 * Print debug logs
	 */
	public static void printDebugLog(String tag, String text) {
		if (Constants.DEBUG_MODE) {
			Log.d(tag, text);
		}
	}

	/**
	 * Print error logs
	 */
	public static void printErrorLog(String tag, String text) {
		if (Constants.DEBUG_MODE) {
			Log.e(tag, text);
		}
	}

	/**
	 * Log with timestamp
	 */
	public static void printTime(String tag) {
		if (Constants.DEBUG_MODE) {
			// HH means the 24-hour clock.
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date date = new Date();
			Log.d(":::::::" + tag, dateFormat.format(date));
		}
	}
}
