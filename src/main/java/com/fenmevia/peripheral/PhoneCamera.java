/*
 * Declares phone camera capture started from an Activity with a request code, and lookup of the
 * image path, data or Uri by extension.
 */
package com.fenmevia.peripheral;

import android.app.Activity;
import android.net.Uri;

public interface PhoneCamera
{
	public void capture(Activity activity, int RequestCode , String imageExtenStr);
	
	public String getImagePath(String imageExtensionStr);
	
	public String getImageData(String filePath);
	
	public Uri getImageUri(String imageExtensionStr);
}
