/*
 * Static string checks used for input validation, plus a numeric version comparison that reports
 * whether a remote version is newer than a local one.
 */
package com.fenmevia.apps.core;

import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtilHelper {
	
	private static final String EMPTY_STRING = "";
	
    public static boolean isEmpty(String mString)
    {
    	// True for null or whitespace-only text, e.g. "  " gives true.
    	return (mString==null || mString.trim().equals(EMPTY_STRING))?true:false;
    }
    
    public static String isEmptyAndSetValue(String toSet, String value)
    {
    	return (isEmpty(toSet))?value:toSet;
    }


	public static boolean isNullOrBlank(String string) {
		return isNullOrBlank(string, false);
	}
	
	public static boolean isNullOrBlank(Object object) {
		// String.valueOf turns a null object into "null", so passing true makes that text count as
		// null too.
		return isNullOrBlank(String.valueOf(object), true);
	}
	
	public static boolean isNullOrBlank(String string, boolean checkNullAsString) {
		boolean isNullOrBlank = isNull(string) || isBlank(string);
		if(isNullOrBlank == false && checkNullAsString){
			// For non-blank text the result then depends only on whether it is exactly "null".
			return String.valueOf(string).equals("null");
		}
		return isNullOrBlank;
	}

	public static boolean isNull(String string) {
		return (string == null);
	}

	public static boolean isBlank(String string) {
		return string != null && string.trim().isEmpty();
	}
	
	public static boolean isIntNumber(String mStr) {
		// The pattern allows zero digits, so an empty string returns true, and any sign or decimal
		// point returns false.
		Pattern regex = Pattern.compile("[0-9]*");
		Matcher m = regex.matcher(mStr);

		return m.matches();
	}

	public static boolean isAlpha(String name) {
		// Spaces are removed before matching, so "Ann Lee" passes and an empty or all-space name
		// passes too.
		String OnlyAlphaSpace=name.replaceAll(" ", "");
		System.out.println("num:::"+OnlyAlphaSpace);
		Pattern regex=Pattern.compile("[a-zA-Z]*");
		Matcher m=regex.matcher(OnlyAlphaSpace);
		return m.matches();

	}

	public static Integer getIntegerOrNull(String string) {
		if(isNullOrBlank(string) == false){
			// parseInt does not trim, so " 5" or "abc" throws NumberFormatException rather than
			// returning null.
			return Integer.parseInt(string);
		}
		
		return null;
	}
	
	/**
	 * @param localVersion
	 * @param remoteVersion
	 * @return   			IF  (remoteVersion > localVersion) THEN "true"  ELSE  "false"
	 */
	public static boolean versionCompare(String localVersion, String remoteVersion)
	{
		
		//This function will return true/false based on the comparison of two versions.
		// versionCompare("1.0.1", "1.1.1");	// Output: true
		// versionCompare("1.0.0", "0.9.1");	// Output: false
		
		localVersion = localVersion.trim();
		remoteVersion = remoteVersion.trim();
		
		long local_version_numericValue = 0;
		long remote_version_numericValue = 0;
		boolean isNewVersionAvailable =false; 
		
		try
		{
			System.out.println("localVersion : " + localVersion);
			System.out.println("remoteVersion : " + remoteVersion);
			
			String[] localVersion_parts = localVersion.split("\\.");
			String[] remoteVersion_parts = remoteVersion.split("\\.");
			
			for (int i = 0; i < Math.max(localVersion_parts.length, remoteVersion_parts.length); i++)
			{
				// Missing parts count as 0, so "1.2" against "1.2.1" reaches i = 2 with 0 against
				// 1 and returns true, while "1.2" against "1.2.0" stays equal and returns false.
				local_version_numericValue = (i < localVersion_parts.length) ? Long.valueOf(localVersion_parts[i]) : 0;
				remote_version_numericValue = (i < remoteVersion_parts.length) ? Long.valueOf(remoteVersion_parts[i]) : 0;
				if (local_version_numericValue != remote_version_numericValue)
				{
					isNewVersionAvailable = (local_version_numericValue<remote_version_numericValue)?true:false;
					break;
				}
			}
			
		}
		
		catch(NumberFormatException e)
		{
			// A part that is not a number shows a toast, which needs a context set in Idm, and the
			// method returns false, since an earlier differing part would have ended the loop
			// before this parse.
			Idm.showToast("Please check versions manually.",Toast.LENGTH_LONG);
			e.printStackTrace();
		}
		
		catch(Exception e)
		{
			Idm.showToast("Please check versions manually.",Toast.LENGTH_LONG);
			e.printStackTrace();
		}
				
		return isNewVersionAvailable;
	
	}

}
