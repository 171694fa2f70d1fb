/*
 * Mutable public static fields shared across the process: an initialization flag, a preferences
 * name, format names, and current and pending values that start as null.
 */
package com.fenmevia.config;

/**
 * Holds shared flags and default values.
 */
public class AppConstants2 {

	public static boolean initialized=false;

	public static String preferencesName = "AppItPreferences";
	
	public static String currentUrl = null;
	public static String currentValue = null;
	public static String jpegFormat = "JPEG";
	public static String amdlFormat = "AMDL";
	public static String isoTemplateFormat = "ISOTEMPLATE";
	public static String pendingValue = null;
}
