/*
 * Mutable holder that pairs an app name with a version name; the constructor sets both, and
 * setters can replace either without any checks.
 */
package com.fenmevia.appit.appmanui;

public class AppDetails
{
	private String mAppName;
	private String mVersionName;
	
	public AppDetails(String AppName,String VersionName)
	{
		this.mAppName = AppName;
		this.mVersionName = VersionName;
	}
	
	public void setAppName(String AppName) {
		this.mAppName = AppName;
	}
	
	public String getAppName()
	{
		return mAppName;
	}

	public void setVersionName(String VersionName) {
		this.mVersionName = VersionName;
	}

	public String getVersionName() {
		return mVersionName;
	}
	
}
