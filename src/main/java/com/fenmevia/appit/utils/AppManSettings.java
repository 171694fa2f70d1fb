/*
 * Typed accessors over the inherited AppSettings store: each pair reads or writes one value under
 * a private key, and the getters default to an empty string or false when nothing was saved.
 */
package com.fenmevia.appit.utils;

import com.fenmevia.apps.core.AppSettings;

public class AppManSettings extends AppSettings
{
	/**
	 * The stored key is "SERVER_URL", not the constant's name, so any other code reading the same
	 * value must use this string.
	 */
	private static final String STORE_URL = "SERVER_URL"; // String set
	private static final String AUTOMATIC_UPDATE = "automatic_update";//Boolean
	private static final String UPDATE_RESULT = "update_result";
	
	private static final String ACTION_VALUE = "actionValue";
	
	private static final String ACTION_NAME = "actionName";
	private static final String VERSION_NAME = "VersionName";
	private static final String MERCHANT_ID = "merchantId";
	private static final String DEVICE_ID = "deviceId";

	public static void setStoreUrl(String serverUrl)
	{
		setString(STORE_URL, serverUrl);
	}

	public static void setAutomaticUpdate(boolean automaticUpdate)
	{
		setBoolean(AUTOMATIC_UPDATE, automaticUpdate);
	}

	public static String getStoreUrl()
	{
		// Returns "" until setStoreUrl runs; AppmanService checks for emptiness before copying it
		// into Constants.STORE_URL.
		return getString(STORE_URL, "");
	}
	public static boolean getAutomaticUpdate()
	{
		// Defaults to false, so automatic updates stay off until explicitly saved as true.
		return getBoolean(AUTOMATIC_UPDATE, false);
	}

	public static void setUpdateResult(boolean updateResult)
	{
		setBoolean(UPDATE_RESULT, updateResult);
	}
	
	public static boolean getUpdateResult()
	{
		// Also false by default, so a missing record reads the same as a saved false.
		return getBoolean(UPDATE_RESULT, false);
	}	
	
	public static void setActionValue(String actionValue)
	{
		setString(ACTION_VALUE, actionValue);
	}
	
	public static void setActionName(String actionName)
	{
		setString(ACTION_NAME, actionName);
	}
	public static String getActionValue()
	{
		return getString(ACTION_VALUE,"");
	}
	
	public static String getActionName()
	{
		return getString(ACTION_NAME,"");
	}
	
	
	public static String getMerchantId()
	{
		return getString(MERCHANT_ID, "");
	}
	
	public static void setMerchantId(String merchantId)
	{
		setString(MERCHANT_ID, merchantId);
	}

	public static String getDeviceId()
	{
		return getString(DEVICE_ID, "");
	}

	public static void setDeviceId(String deviceId)
	{
		setString(DEVICE_ID, deviceId);
	}

	public static String getSavedVersionName()
	{
		return getString(VERSION_NAME, "");
	}
	
	public static void setSavedVersionName(String versionName)
	{
		setString(VERSION_NAME, versionName);
	}

}
