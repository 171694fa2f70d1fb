/*
 * Adapts the Device interface onto one WatsonMiniHelper that every DeviceImpl instance shares.
 * Connection, capture, stop and identity calls go to that helper, while the printer,
 * magnetic-card, template and license methods return fixed null or false values. captureImageData
 * first clears the public static flags and WebConstants.scanSafetyResult, then runs the helper's
 * capture. It reads those values again afterwards to decide whether to return the image and record
 * device details in the "WebTemp" shared preferences.
 */
package com.fenmevia.peripheral.impl.integratedbiometrics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.peripheral.Device;
import com.integratedbiometrics.ibscanultimate.IBScanDevice;

public class DeviceImpl implements Device {
	/**
	 * Public static, so code outside this class can set it; captureImageData clears it before each
	 * capture, and its first acceptance path needs it to be true.
	 */
	public static boolean isCaptureOperationComplete = false;
	/**
	 * Set by stopFingerprintScanner and cleared when a capture starts; while it is true, data is
	 * accepted only if scanSafetyResult is 1.
	 */
	public static boolean isCancleBtnClick = false;
	/**
	 * Static and built once, so later constructors ignore their context and the helper keeps the
	 * context of the first DeviceImpl created.
	 */
	private static WatsonMiniHelper watsonMiniHelperObj;

	public DeviceImpl(Context context) {
		if (watsonMiniHelperObj == null) {
			watsonMiniHelperObj = new WatsonMiniHelper(context);
		}

	}

	public void refresh() {
		watsonMiniHelperObj.refresh();
	}

	@Override
	public boolean connect() {
		// The result comes from the helper's isConnected after refresh and open, not from open
		// itself.
		this.refresh();
		watsonMiniHelperObj.open();
		return watsonMiniHelperObj.isConnected();
	}

	@Override
	public boolean disconnect(boolean isCheck) {
		watsonMiniHelperObj.close();
		return false;
	}

	@Override
	public String captureImageData() {
		if (WebConstants.USER_REQUEST_TO_DISPLAY_FINGERPRINT_PREVIEW == true) {
			Intent intent = new Intent(Idm.getActivity(), WatsonMiniFingerprintPreviewImageActivityOld.class);
			Idm.getActivity().startActivity(intent);
		}
		WebConstants.DEFAULT_IMAGE_SIZE = WebUtils.getDeviceMinImageSizeInt();
		isCaptureOperationComplete = false;
		isCancleBtnClick = false;
		// Cleared so that values left by an earlier capture or cancel do not steer the checks
		// below.
		WebConstants.scanSafetyResult = 0;

		String fingerprintImageData = watsonMiniHelperObj.handleTransitionToStartingCapture();

		// Result 4 skips everything and returns "". Otherwise data passes if it is non-empty and
		// either the capture completed with result 0 or 1, or nfiqValue is at most
		// MINIMUM_FINGER_NFIQ. For example, non-empty data with nfiqValue 2 and a minimum of 3 is
		// accepted even when isCaptureOperationComplete is false.
		if (4 != WebConstants.scanSafetyResult) {
			if ((isCancleBtnClick == false && !TextUtils.isEmpty(fingerprintImageData))
					|| 1 == WebConstants.scanSafetyResult) {
				if ((!TextUtils.isEmpty(fingerprintImageData) && isCaptureOperationComplete
						&& (0 == WebConstants.scanSafetyResult
								|| 1 == WebConstants.scanSafetyResult))
						|| (!TextUtils.isEmpty(fingerprintImageData)
								&& WatsonMiniHelper.nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ)) {
					// The result is reset to 0 before storing model, serial, fixed marker values,
					// the ImageUtilsOld.sha256 of the data and lastNfiqValue; the NFIQ check above
					// used nfiqValue instead.
					WebConstants.scanSafetyResult = 0;
					WebUtils.setSharedPreferencesString("WebTemp", "WebFPModel",
							this.getDeviceModel(), Idm.getContext());
					WebUtils.setSharedPreferencesString("WebTemp", "WebFPSN",
							this.getDeviceSerialNumber(), Idm.getContext());
					WebUtils.setSharedPreferencesString("WebTemp", "WebFPBC", "W",
							Idm.getContext());
					WebUtils.setSharedPreferencesString("WebTemp", "FingerprintPreview",
							"Y", Idm.getContext());
					WebUtils.setSharedPreferencesString("WebTemp", "image_hash",
							ImageUtilsOld.sha256(fingerprintImageData), Idm.getContext());
					WebUtils.setSharedPreferencesString("WebTemp", "nfiq",
							WatsonMiniHelper.lastNfiqValue + "", Idm.getContext());
					return fingerprintImageData;
				}
			} else {
				// Reached when the scan was cancelled or returned empty data, unless the result
				// was already 1.
				WebConstants.scanSafetyResult = 12;
			}
		}
		return "";

	}

	public void stopCaptureImageData() {
		watsonMiniHelperObj.stoppingCapture();
	}

	@Override
	public String deactiveLicenses() {
		watsonMiniHelperObj.stoppingCapture();
		return null;
	}

	@Override
	public boolean isReady() {
		// Reconnects through refresh and open only when the helper reports no connection.
		boolean connect = watsonMiniHelperObj.isConnected();
		if (!connect)
			connect = this.connect();
		return connect;
	}

	@Override
	public String getDeviceModel() {
		return watsonMiniHelperObj.getDeviceModel();
	}

	@Override
	public String getDeviceSerialNumber() {
		return watsonMiniHelperObj.getDeviceSerialNumber();
	}

	public int getIFIQScore(IBScanDevice.ImageData image) {
		return watsonMiniHelperObj.getNFIQScore(image);
	}

	@Override
	public boolean activateLiceneses() {
		return false;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public String captureTemplateData() {
		return null;
	}

	@Override
	public boolean printBarCodeData(String encodedBarcodeString, int intConstant) {
		return false;
	}

	@Override
	public String getTrack1Data() {
		return null;
	}

	@Override
	public String getTrack2Data() {
		return null;
	}

	@Override
	public String[] getReturnMessg() {
		return null;
	}

	@Override
	public String getDeviceConnectivityOptions() {
		return "USB";
	}

	@Override
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> mPairedDevicesArrayAdapter) {
		return null;
	}

	@Override
	public String getImageData(String name) {
		return null;
	}

	@Override
	public boolean print(String ImagePrintingData) {
		return false;
	}

	@Override
	public boolean printAdvanced(String toBeprintedData) {
		return false;
	}

	@Override
	public String magneticCard() {
		return null;
	}

	@Override
	public void setMagneticCardCallback(IMagneticCardResponse magneticCardCallback) {
	}

	@Override
	public boolean printImage(String ImagePrintingData) {
		return false;
	}

	@Override
	public String getDeviceFingerprintDataFormats() {
		// Falls back to "JPEG" when no global image type is set.
		if (AppGlobalConstants.IMAGE_TYPE != null) {
			return AppGlobalConstants.IMAGE_TYPE;
		} else {
			return "JPEG";
		}
	}

	@Override
	public void stopFingerprintScanner() {
		// Set before stopping, so a capture already past its flag reset sees the cancel when the
		// helper returns.
		isCancleBtnClick = true;
		watsonMiniHelperObj.stoppingCapture();
	}

	public void captureImageManually() {
		watsonMiniHelperObj.captureImageManually();
	}

}
