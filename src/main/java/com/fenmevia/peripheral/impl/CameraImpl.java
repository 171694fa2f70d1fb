/*
 * Starts the system camera so it saves a photo to a fixed folder on external storage, and resolves
 * that same location for later reads. capture, getImagePath and getImageUri all build the path the
 * same way, so a picture captured under a name is found again by passing the same name.
 * getImageData returns no data.
 */
package com.fenmevia.peripheral.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fenmevia.peripheral.PhoneCamera;

import java.io.File;

public class CameraImpl implements PhoneCamera {
	private File mLogDir = null;
	private static final String IMAGE_DIR = "/idpos/images/";
	@Override
	public void capture(Activity activity, int reqNum, String pictureName) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
        File image = new File(Environment.getExternalStorageDirectory() + IMAGE_DIR + pictureName);
        // Creates the folder tree before the camera app writes to it. Any file already under that
        // name is deleted, so the result holds only the new capture.
        image.getParentFile().mkdirs();
        
        if(image.exists()) image.delete();
        
        Uri uriSavedImage = Uri.fromFile(image);
        
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
        
        // reqNum comes back in the activity's onActivityResult, so the caller can match the result
        // to this request.
        activity.startActivityForResult(intent, reqNum);

	}
	
	@Override
	public Uri getImageUri(String pictureName) {
		String pathName = getImagePath(pictureName);
		 
		return Uri.fromFile(new File(pathName));
	}
	
	@Override
	public String getImagePath(String pictureName){
		return (Environment.getExternalStorageDirectory() + IMAGE_DIR + pictureName);
	}

	@Override
	public String getImageData(String pictureName) {
		return null;
	}

	
}
