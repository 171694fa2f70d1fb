/*
 * Runs off the main thread to prepare on-disk working folders, copy bundled cascade resources to
 * storage, and fill missing device identifiers in the static AppitAppOld fields. It also deletes
 * an old XML file. The first exception stops the remaining steps and returns false, and
 * onPostExecute only logs the outcome.
 */
package com.fenmevia.apitservicelib.web;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;

public class CreateIdValidationEnvironment extends AsyncTask<String, Void, Boolean> {
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Boolean singUpResult) {
		super.onPostExecute(singUpResult);
		HandyLogger.debug("createIdValidationEnvironment? "+singUpResult);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			//Create the validation environment
			FileUtils.createDir(Constants.FINGERPRINT_PATH);
			FileUtils.createDir(Constants.TESSDATA_PATH);
			FileUtils.createDir(Constants.ID_TEMPLATE_PATH);
			FileUtils.createDir(Constants.TEMP_MATIMAGE_PATH);
			FileUtils.createDir(Constants.RESULT_IMAGES_BASE_PATH);
			FileUtils.createDir(Constants.CRASH_REPORTS_PATH);
			// Writes an empty .nomedia file into the ID validation folder.
			FileUtils.writeStringToFile(Constants.ID_VALIDATION_PATH,".nomedia","");
			FileUtils.createDir(Constants.CASCADE_PATH);
			// The same raw resource is copied to two different destinations.
			FileUtils.copyRawToSd(R.raw.lbpcascade_frontalface_fd, Constants.FACE_CASCADE_PATH,Idm.getContext());
			FileUtils.copyRawToSd(R.raw.lbpcascade_frontalface_fd, Constants.FACE_CASCADE_FILEPATH,Idm.getContext());
			FileUtils.copyRawToSd(R.raw.eye, Constants.EYE_CASCADE2_FILEPATH,Idm.getContext());
			FileUtils.copyRawToSd(R.raw.haarcascade_eye, Constants.HAAR_CASCADE_EYE_FILEPATH,Idm.getContext());
			FileUtils.copyRawToSd(R.raw.mouth, Constants.MOUTH_FILEPATH,Idm.getContext());
			FileUtils.copyRawToSd(R.raw.nose, Constants.NOSE_CASCADE_FILEPATH,Idm.getContext());
			FileUtils.createDir(Constants.VIDEO_RECORDING_PATH);
			// Each identifier is filled only when it is null or empty, so values already set
			// survive repeated runs.
			if(TextUtils.isEmpty(AppitAppOld.imei)){
				AppitAppOld.imei = WebUtils.getImei();
			}
			if(TextUtils.isEmpty(AppitAppOld.wifiMacAddress)){
				AppitAppOld.wifiMacAddress = WebUtils.getWifiMacAddress();
			}
			if(TextUtils.isEmpty(AppitAppOld.deviceSerialNumber)){
				AppitAppOld.deviceSerialNumber = WebUtils.getDeviceSerialNumber();
			}
			if(TextUtils.isEmpty(AppitAppOld.versionCode)) {
				// The numeric version code is stored as a string by concatenation.
				AppitAppOld.versionCode = ""+Idm.getVersionCode();
			}
			if(TextUtils.isEmpty(AppitAppOld.versionName)) {
				AppitAppOld.versionName = Idm.getVersionName();
			}
			FileUtils.deleteFile(new File(Constants.APPIT_XML_PATH,Constants.APPIT_XML_OLD));
		} catch(Exception e) {
			HandyLogger.error(e);
			return false;
		}
		return true;
	}

}
