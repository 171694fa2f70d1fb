/*
 * Implements the generic Device interface for a USB fingerprint scanner by delegating to a
 * MorphoImpl instance, with only capture, connection and scan cancelling doing real work and the
 * print, card, template and licence methods returning fixed values. captureImageData picks one of
 * three paths from the configured timeout and the preview flag, scanning frames through MorphoImpl
 * until the static flags stop it. It then reads the image string from shared static fields in
 * WebConstants and writes device details, a hash and the quality score to the "WebTemp"
 * preferences. Finally it clears those static buffers so the next call starts fresh.
 */
package com.fenmevia.peripheral.impl.morpho;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

public class DeviceImpl implements Device {
	/**
	 * Both flags are static and volatile so that a write made on another thread ends the polling
	 * loops in captureImageData, which stop as soon as either one is true.
	 */
	public static volatile boolean isCancleBtnClick = false;
	public static volatile boolean isCaptureOperationComplete = false;
	/**
	 * The quality gate accepts a frame only when 0 < nfiqValue <=
	 * WebConstants.MINIMUM_FINGER_NFIQ; with the starting value 1, it passes whenever that minimum
	 * is at least 1.
	 */
	int nfiqValue = 1;
	MorphoImpl morphoObj;
	Bitmap bm = null;

	/**
	 * If construction fails, the error is logged and morphoObj stays null; the short-timeout path
	 * of captureImageData then tries to build it again.
	 */
	public DeviceImpl(Context context) {
		try {
			morphoObj = new MorphoImpl(context);
		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}

	@Override
	public String captureImageData() {
		// Both flags are reset before any scan, because values left over from an earlier run would
		// end the loop at once.
		isCaptureOperationComplete = false;
		isCancleBtnClick = false;
		WebConstants.scanSafetyResult = 0;
		String deviceTimeoutValue = AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "0");
		WebConstants.DEFAULT_IMAGE_SIZE = WebUtils.getDeviceMinImageSizeInt();
		// A timeout below 20, including the default "0", takes the single-scan path: "30" polls in
		// a loop, "10" scans once. A non-numeric setting makes parseInt throw
		// NumberFormatException.
		if (Integer.parseInt(deviceTimeoutValue) >= 20) {
			if (WebConstants.USER_REQUEST_TO_DISPLAY_FINGERPRINT_PREVIEW) {
				Intent myIntent = new Intent(Idm.getActivity(), MorphoFingerprintPreviewImageActivity1.class);
				Idm.getActivity().startActivity(myIntent);
				// This loop blocks the calling thread, waking every 200 ms to scan again, until
				// another thread sets one of the two flags.
				while (isCaptureOperationComplete == false && isCancleBtnClick == false) {
					try {
						Thread.sleep(200);
					} catch (Exception e) {
					}
					try {
						bm = morphoObj.scanJPEGISO();
						AppitUtils.bitmapToBase64Size(bm);
						// Preview views may only be touched on the UI thread. The runnable uses
						// the frame from this pass.
						final Bitmap frame = bm;
						Idm.getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The value 8 is View.GONE. While the capture button is hidden,
								// each frame is shown and the button appears once the quality
								// passes. After that, only frames that pass replace the preview,
								// and a null frame shows the error text instead.
								if (frame != null
										&& 8 == MorphoFingerprintPreviewImageActivity1.mCaptureFPBtn.getVisibility()
										&& nfiqValue > 0) {
									if (nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ) {
										MorphoFingerprintPreviewImageActivity1.mCaptureFPBtn.setVisibility(View.VISIBLE);
									}
									MorphoFingerprintPreviewImageActivity1.m_imagePreviewImage.setImageBitmap(frame);
								} else if (frame != null && nfiqValue > 0
										&& nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ) {
									MorphoFingerprintPreviewImageActivity1.m_imagePreviewImage.setImageBitmap(frame);
								} else if (frame == null) {
									setTextInPreview();
								}
							}
						});
					} catch (Exception e) {
						HandyLogger.error(e);
					}
				}
			} else {
				// Without a preview, the loop ends on its own only when a non-null frame passes
				// the quality gate, or when the cancel flag is set from elsewhere.
				while (isCaptureOperationComplete == false && isCancleBtnClick == false) {
					bm = morphoObj.scanJPEGISO();
					AppitUtils.bitmapToBase64Size(bm);
					if (bm != null && nfiqValue > 0 && nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ) {
						isCaptureOperationComplete = true;
					}
				}
			}
		}else{
			// This path rebuilds the scanner from the application context only when the
			// constructor failed, and it connects before making a single scan.
			if(morphoObj == null){
				try {
					morphoObj = new MorphoImpl(Idm.getContext());
				} catch (Exception e) {
					HandyLogger.error(e);
				}
				connect();
			}
			bm = morphoObj.scanJPEGISO();
			AppitUtils.bitmapToBase64Size(bm);
		}
		String IMAGE_DATA = "";
		// When scanSafetyResult is 4, the image is not used and an empty string is returned, but
		// the device details below are still stored.
		if(4 != WebConstants.scanSafetyResult){
			// The image is accepted only when IMAGE_SIZE2 is larger than the minimum size loaded
			// at the start of this method.
			if (WebConstants.IMAGE_SIZE2 > WebConstants.DEFAULT_IMAGE_SIZE) {
				IMAGE_DATA = WebConstants.IMAGE_DATA;
				AppGlobalConstants.IMAGE_TYPE = "JPEG";
			}

			// The image is written to a file, and the safety result reset to 0, only after a
			// completed loop capture or a passing score with scanSafetyResult 1.
			if (!TextUtils.isEmpty(IMAGE_DATA))
				if (isCaptureOperationComplete
						|| (nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ
								&& WebConstants.scanSafetyResult == 1)) {
					WebConstants.scanSafetyResult = 0;
					if (WebConstants.OFFLINE_FINGERPRINT_VERIFICATION) {
						AppitUtils.decodeBase64ToFile(IMAGE_DATA, "single_fingerprint", "jpg");
					}
				}
		}
		// These preferences are written on every outcome, so the stored hash is computed even when
		// IMAGE_DATA is empty.
		WebUtils.setSharedPreferencesString("WebTemp", "WebFPModel",
				getDeviceModel(), Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "WebFPSN",
				getDeviceSerialNumber(), Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "WebFPBC", "W",
				Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp",
				"FingerprintPreview", "Y", Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "image_hash",
				ImageUtilsOld.sha256(IMAGE_DATA), Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "nfiq", nfiqValue+"",
				Idm.getContext());

		// Clearing the static buffers keeps the next capture from returning this image again,
		// while IMAGE_SIZE keeps the last size for later readers.
		WebConstants.IMAGE_DATA = null;
		WebConstants.IMAGE_DATA_BYTE = null;
		bm = null;
		WebConstants.IMAGE_SIZE = WebConstants.IMAGE_SIZE2;
		return IMAGE_DATA;
	}

	/**
	 * The value 4 is View.INVISIBLE, so the error text is shown only if it was invisible, not if
	 * it was GONE. This touches views and must run on the UI thread, as it does from the preview
	 * runnable.
	 */
	public static void setTextInPreview() {
		if (WebConstants.DISPLAY_SCAN_ERROR) {
			if (4 == MorphoFingerprintPreviewImageActivity1.mErrorTv.getVisibility()) {
				MorphoFingerprintPreviewImageActivity1.mErrorTv.setVisibility(View.VISIBLE);
			}
		} else {
			if (View.VISIBLE == MorphoFingerprintPreviewImageActivity1.mErrorTv.getVisibility()) {
				MorphoFingerprintPreviewImageActivity1.mErrorTv.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void setImageInPreview() {
		MorphoFingerprintPreviewImageActivity1.m_imagePreviewImage.setImageBitmap(bm);
	}

	@Override
	public void setMagneticCardCallback(IMagneticCardResponse mReader) {
	}

	@Override
	public boolean connect() {
		return morphoObj.connect();
	}

	@Override
	public boolean isReady() {
		// isReady makes the same connect call as connect(), so it has the same effects on the
		// device.
		return morphoObj.connect();
	}

	@Override
	public boolean disconnect(boolean now) {
		// The now argument is ignored.
		return morphoObj.disconnect();
	}

	@Override
	public boolean activateLiceneses() {
		return false;
	}

	@Override
	public String deactiveLicenses() {
		// This cancels any scan that is running and always returns null.
		morphoObj.cancelScan();
		return null;
	}

	@Override
	public boolean print(String alignment) {
		return false;
	}

	@Override
	public boolean printAdvanced(String alignment) {
		return false;
	}

	@Override
	public boolean printBarCodeData(String data, int barCodeType) {
		return false;
	}

	@Override
	public boolean printImage(String image) {
		return false;
	}

	@Override
	public String magneticCard() {
		return null;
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
	public boolean isSupported() {
		return true;
	}

	@Override
	public String getDeviceModel() {
		return "Morpho MSO1300";
	}

	@Override
	public String getDeviceConnectivityOptions() {
		return "USB";
	}

	@Override
	public String getDeviceFingerprintDataFormats() {
		return "JPEG";
	}

	@Override
	public void stopFingerprintScanner() {

	}

	@Override
	public String captureTemplateData() {
		return null;
	}

	@Override
	public String getDeviceSerialNumber() {
		// The serial number is whatever the static Constants.sensorNames holds when this is
		// called.
		return Constants.sensorNames;
	}

	@Override
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> adapter) {
		return null;
	}

	@Override
	public String getImageData(String imageFormat) {
		return null;
	}

}
