package com.fenmevia.apitservicelib.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import com.fenmevia.apitservicelib.APPITSetting;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The capture session that the bound service opens for another app's captureImage,
 * captureThumbnail and captureAutoImage: it runs the camera screen (CustomCameraActivityOld, or
 * CustomCameraAutoCaptureActivityOld when "Temporary"/"CaptureAuto" is set) for its result and
 * answers the caller's callback with the saved picture (its path, size and last-modified time),
 * or with the reason it failed ("CameraCrash" extra, else "Cancelled").
 */
public class CameraCaptureActivityOld extends Activity {

	private static final int REQUEST_CAPTURE = 1;
	public static final String SUCCESS = "Success";
	public static final String CANCELLED = "Cancelled";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			boolean auto = APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureAuto", this);
			startActivityForResult(new Intent(this, auto ? CustomCameraAutoCaptureActivityOld.class : CustomCameraActivityOld.class), REQUEST_CAPTURE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CameraSettings settings = CameraSettings.getInstance();
		File picture = new File(settings.getmImageDirectoryPath() + "/" + settings.getmImageFileName() + "." + settings.getmImageFormat());
		String response = SUCCESS;
		if (resultCode != RESULT_OK || !picture.exists()) {
			response = data != null && data.getStringExtra("CameraCrash") != null ? data.getStringExtra("CameraCrash") : CANCELLED;
		}
		boolean thumbnail = APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureThumbnail", this);
		if (SUCCESS.equals(response) && thumbnail) {
			picture = writeThumbnail(picture, settings);
			if (picture == null) {
				response = CANCELLED;
			}
		}
		String path = SUCCESS.equals(response) ? picture.getAbsolutePath() : "";
		long size = SUCCESS.equals(response) ? picture.length() : 0;
		String lastModified = SUCCESS.equals(response) ? String.valueOf(picture.lastModified()) : "";
		if (APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureAuto", this)) {
			AppItService.sendImageCaptureAutoResponse(response, path, size, lastModified);
		} else if (thumbnail) {
			AppItService.sendThumbnailCaptureResponse(response, path, size, lastModified);
		} else {
			AppItService.sendImageCaptureResponse(response, path, size, lastModified);
		}
		APPITSetting.clearSharedPreferences("Temporary", this);
		finish();
	}

	/** Scales the picture to the thumbnail size into "<name>_thumbnail.<format>"; null when it cannot be read or written. */
	private static File writeThumbnail(File picture, CameraSettings settings) {
		Bitmap bmp = BitmapFactory.decodeFile(picture.getAbsolutePath());
		if (bmp == null) {
			return null;
		}
		File out = new File(settings.getmImageDirectoryPath() + "/" + settings.getmImageFileName() + "_thumbnail." + settings.getmImageFormat());
		Bitmap thumb = Bitmap.createScaledBitmap(bmp, settings.getmThumbnailWidth(), settings.getmThumbnailHeight(), true);
		try (FileOutputStream fos = new FileOutputStream(out)) {
			thumb.compress("png".equalsIgnoreCase(settings.getmImageFormat()) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
					settings.getmImageCompressionQuality(), fos);
		} catch (Exception e) {
			HandyLogger.error(e);
			return null;
		}
		return out;
	}

	/** The bitmap turned by angle degrees (the camera screen's rotate buttons). */
	public static Bitmap RotateBitmap(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
}
