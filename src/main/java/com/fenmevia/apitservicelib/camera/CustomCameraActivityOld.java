/*
 * Runs a full-screen still-capture screen on the legacy android.hardware.Camera API. It opens
 * camera 0, picks a picture size near the one held by the CameraSettings singleton, applies the
 * stored flash and focus choices, shows a live preview, then writes the JPEG bytes to the
 * configured file and shows that file for review. From there the user can retake (the file is
 * deleted and the preview restarts), rotate the saved file in a background task, use it, or
 * cancel. Each exit sets a result code and flags such as "CaptureOnce", "CaptureClose" and
 * "CaptureThumbnail" through APPITSetting. onResume builds the camera and the coded flash and
 * rotate controls, and onPause releases the camera and empties the preview frame, so each resume
 * rebuilds them.
 */
package com.fenmevia.apitservicelib.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenmevia.apitservicelib.APPITSetting;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.camera.CameraResolutionMatcher;
import com.fenmevia.camera.CameraResolutionMatcher.CameraDimension;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.idcs.commons.HandyLogger;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SensorEventListener so onResume can register it for accelerometer readings, which
 * turn the on-screen buttons to match how the device is held.
 */
public class CustomCameraActivityOld extends Activity implements SensorEventListener

{
	/**
	 * Opened by createCamera and set back to null by releaseCamera in onPause, so each resume
	 * opens a new instance.
	 */
	private Camera mCamera;
	private CameraPreview mPreview;
	/**
	 * The flash and rotate buttons are built in code and found by tag in
	 * initializeProgrammatically; the others come from the layout in initialize. The flash buttons
	 * stay null when the stored flash setting contains "NA".
	 */
	private ImageButton bCancelRetake, bCancel, bCapture, bFlashOff, bFlashOn, bFlashAuto, bRetake, bUse, bRotateClockwise, bRotateAntiClockwise, bCamSwitch;
	private ImageView ivLoadingCameraInner, ivLoadingCameraOuter, ivLoadingInner, ivLoadingOuter;
	private ZoomableImageView ivCameraPreview;
	private FrameLayout flBtnContainerCapture,flCameraPreview, flImagePreview, flBtnContainerRetake, flCameraLoading;
	private RelativeLayout rlRotateParent;
	private LinearLayout llFlashDialog, llFlashOff, llFlashOn, llFlashAuto, llRotateDialog, llRotateAntiClockwise, llRotateClockwise;
	private SensorManager sensorManager = null;
	/**
	 * Last reading class picked in onSensorChanged (1, 3, 6 or 8). It starts at 0, so the first
	 * usable reading always turns the buttons; after that, repeated readings in the same class do
	 * nothing.
	 */
	private int orientation;
	/**
	 * Rotation applied to the buttons, and the start angle for getRotateAnimation; -1 until the
	 * first reading sets it.
	 */
	private int degrees = -1;
	/**
	 * Filled by getDisplayHeight in onCreate and used by setupCameraPreview as the preview height.
	 */
	private int deviceHeight;
	private int deviceWidth;
	/**
	 * Singleton from CameraSettings.getInstance in initialize; supplies directory, file name,
	 * format, size and quality for every save, rotate and delete.
	 */
	private CameraSettings mCameraSettings = null;
	/**
	 * Stays true while the last save raised no exception. It is set false by a failed write and
	 * also once RESULT_OK has been reported, and retake sets it back to true.
	 */
	private boolean errorFlag = true;
	private String strModel = null;
	private String strManufacturer = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		// finish() does not return from onCreate, so the rest of this method still runs even when
		// no capture is pending.
		closeErrorneousState();	
		keepScreenOn();
		setContentView(R.layout.custom_camera);
		// Must follow setContentView because it looks up layout views, and must come before the
		// listeners below, which use bCapture and the other buttons.
		initialize();
		storePhoneDetails();
		// deviceHeight must be set here, before onResume calls createCamera, which sizes the
		// preview from it.
		getDisplayHeight();
		
	// on capture button click
		bCapture.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Disabling the capture button so capture is not triggered twice
				bCapture.setEnabled(false);
				
				// "FocusAvailable" is written by createCamera when the camera lists the "auto"
				// focus mode. When it is set, the picture is taken inside the autofocus callback;
				// otherwise it is taken at once.
				if(APPITSetting.getSharedPreferencesBoolean("Temporary", "FocusAvailable", CustomCameraActivityOld.this)){
					try
					{
						mCamera.autoFocus(new AutoFocusCallback() 
						{		
							@Override
							public void onAutoFocus(boolean success, Camera camera) 
							{
								// The picture is taken whether or not focusing succeeded. Only the
								// JPEG callback mPicture is passed; the shutter and raw callbacks
								// are null.
								camera.takePicture(null, null, mPicture);
								// The preview is hidden and the spinner shown until mPicture stops
								// the spinner and shows the image preview.
								hideCameraPreview();
								flCameraLoading.setVisibility(View.VISIBLE);
								CameraSettings.startLoadingAnimation(ivLoadingCameraInner, ivLoadingCameraOuter);
		
							}		
						});				
					}
					catch(Exception e)
					{
						HandyLogger.error(e);
						// Re-enables capture so the user can try again after autoFocus or
						// takePicture throws.
						bCapture.setEnabled(true);
					}
				}else{
					try
					{
						mCamera.takePicture(null, null, mPicture);
						hideCameraPreview();
						flCameraLoading.setVisibility(View.VISIBLE);
						CameraSettings.startLoadingAnimation(ivLoadingCameraInner, ivLoadingCameraOuter);
					}
					catch(Exception e)
					{
						HandyLogger.error(e);
						bCapture.setEnabled(true);
					}				
				}
						
			}
		});
		
	// on retake button click
		bRetake.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				flBtnContainerRetake.setEnabled(false);  
			    // A Handler made on the main thread posts the retake steps to run after this click
			    // has been handled.
			    Handler handler = new Handler();
				handler.post(new Runnable()
				{
					@Override
					public void run() 
					{
						// Deletes the saved file and resets errorFlag, so a new save counts as
						// good until it fails. "CaptureOnce" is set true again because mPicture
						// cleared it.
						discardOldImage();
						errorFlag = true;
						APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureOnce", true, CustomCameraActivityOld.this);
						hideImagePreview();
						// The legacy camera stops its preview after takePicture, so it has to be
						// restarted before the preview frame is shown again.
						mCamera.startPreview();
						showCameraPreview();
					}
				});
			}	
		});
		
	// On use button click
		bUse.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// errorFlag stays true while the image was saved without error
				hideImagePreview();
				// First use after a good save reports RESULT_OK. Otherwise (a failed save) no
				// result is set, and "CaptureClose" is written when thumbnail plus once, auto, or
				// once mode is on. Example: the write threw and "CaptureAuto" is true, so
				// "CaptureClose" becomes true and the default canceled result stands.
				if(errorFlag){
					setResult(Activity.RESULT_OK);
					errorFlag = false;
				}else if((APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureThumbnail", CustomCameraActivityOld.this))&&
						(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this))){
					APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
				}else if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureAuto", CustomCameraActivityOld.this)){
					APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
				}else if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this)){
					APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
				}
				finish();
			}
		});
		
	// On cancel button click (cancel BUTTON set at camera preview)
		bCancel.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				
				// Cancel from the live preview: "CaptureClose" is set for thumbnail-plus-once or
				// once-only capture but left alone in auto mode. Both once and thumbnail flags are
				// then cleared, and no result is set here.
				hideCameraPreview();				
				if((APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureThumbnail", CustomCameraActivityOld.this))&&
						(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this))){
					APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
				}else if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureAuto", CustomCameraActivityOld.this)){
					// nothing to close in automatic capture
				}else if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this)){
					APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
				}
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureOnce", false, CustomCameraActivityOld.this);
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureThumbnail", false, CustomCameraActivityOld.this);
				finish();
			}
		});
		
	// On cancel button click(cancel BUTTON set at image preview)
		bCancelRetake.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				// Cancel from the image preview leaves the saved file on disk. "CaptureClose" is
				// set in every case except auto mode without thumbnail-plus-once, and then both
				// once and thumbnail flags are cleared.
				hideImagePreview();
				
				if((APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureThumbnail", CustomCameraActivityOld.this))&&
						(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this))){
					APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
				}else if(!APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureAuto", CustomCameraActivityOld.this)){
					if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this)){
						APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
					}else{
						APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureClose", true, CustomCameraActivityOld.this);
					}
				}
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureOnce", false, CustomCameraActivityOld.this);
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureThumbnail", false, CustomCameraActivityOld.this);
				finish();
			}	
		});
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Each early exit returns RESULT_CANCELED with a "CameraCrash" extra that
		// tells the caller the cause: "noCamera", "noSD", "getCameraInstance",
		// "getSupportedPictureSizes" or "createCamera".
		if (!CameraSettings.checkCameraHardware(this)) 
	    {
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("CameraCrash", "noCamera");
	    	setResult(Activity.RESULT_CANCELED, intent);
	    	finish();
			// The return keeps createCamera from running after the activity has been told to
			// finish.
			return;
	    }
		
	    else if(!CameraSettings.checkSDCard())
	    {
	    	Intent intent = new Intent();
	   	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   	    intent.putExtra("CameraCrash", "noSD");
	   	    setResult(Activity.RESULT_CANCELED, intent);
	   	    finish();
	   	    return;
		}
		createCamera(); // Using onResume() to create Camera() and resume Camera() as well.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL); // accelerometer drives the button rotation
	}

	@Override
	protected void onPause() // called when activity goes in background
	{
		super.onPause();
			// isFinishing() is false when the screen is left without finishing, as with the home
			// key. In that case the visit is recorded under "HomeClick", all three capture-mode
			// flags are cleared, and the activity finishes instead of waiting to be resumed.
			if(!isFinishing())// HOME/ NOTIFICATION button pressed and camera activity hidden
			{
				APPITSetting.setSharedPreferencesBoolean("Permanent", "HomeClick", true, CustomCameraActivityOld.this); // Home button clicked
				if((APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureThumbnail", CustomCameraActivityOld.this))&&
						(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this))){
				}else if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureThumbnail", CustomCameraActivityOld.this)){
				}else if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureAuto", CustomCameraActivityOld.this)){
				}else if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this)){
				}
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureOnce", false, CustomCameraActivityOld.this); 
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureAuto", false, CustomCameraActivityOld.this);
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureThumbnail", false, CustomCameraActivityOld.this);
				finish();
			}
		// The camera is released on every pause and reopened by createCamera in onResume.
		releaseCamera(); // release method
		sensorManager.unregisterListener(this);
		// Emptying the preview frame lets the getChildAt(0) check in setupCameraPreview pass on
		// the next resume, so a new CameraPreview bound to the new camera is added.
		FrameLayout fl = (FrameLayout)findViewById(R.id.fl_camera_preview);
    	fl.removeAllViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	/* Opens the default camera; returns null if the camera is unavailable.
	 */
	public static Camera getCameraInstance()
	{
		// Below API 9 the no-argument Camera.open() is used; from API 9 on, camera id 0 is opened.
		// Any exception is logged and null is returned, which createCamera reports as
		// "getCameraInstance".
		Camera c = null;
		try
		{
			if (Build.VERSION.SDK_INT < 9)
				c = Camera.open(); // attempt to get a Camera instance
			else
				c = Camera.open(0);
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
				// Camera is not available
		}
		return c; // returns null if camera is unavailable
	}

	/**
	 * Opens the camera if needed, sets picture size, JPEG format, quality, flash and focus, and
	 * applies them in one setParameters call. Then it builds the preview and the coded controls.
	 * Each failure finishes with RESULT_CANCELED and a "CameraCrash" reason.
	 */
	private void createCamera()  
	{
		try
		{
			// An instance that is still open is reused; after onPause it is null and a new one is
			// opened.
			if(mCamera==null)
			mCamera = getCameraInstance();
			if (mCamera == null)
			{
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("CameraCrash", "getCameraInstance");
				setResult(Activity.RESULT_CANCELED, intent);
				finish();
				return;
			}
			else
			{
				Parameters param = mCamera.getParameters();
				List<Size> pictureSizes = param.getSupportedPictureSizes();

				if (pictureSizes != null)
				{
					// Setting default height and width in case of it is 0
					if((mCameraSettings.getmImageWidth()==0)&&(mCameraSettings.getmImageHeight()==0)){
						// The 640x480 default applies only when both width and height are zero; a
						// single zero side is passed on unchanged.
						mCameraSettings.setmImageWidth(640);
						mCameraSettings.setmImageHeight(480);
					}
					List<CameraDimension> list = new ArrayList<>();
					// Copies the supported sizes into CameraDimension objects in reverse of the
					// camera's order, for CameraResolutionMatcher.findBestDimension to match
					// against the intended size.
					for (int i = pictureSizes.size()-1; i >= 0 ; i--)
					{
						Size size = pictureSizes.get(i);
						list.add(new CameraDimension(size.width, size.height));
					}
					CameraDimension intendedDimension = new CameraDimension(mCameraSettings.getmImageWidth(), mCameraSettings.getmImageHeight());
					CameraDimension closestDimension = new CameraResolutionMatcher().findBestDimension(list, intendedDimension);
					param.setPictureSize(closestDimension.width, closestDimension.height);
				}
				else
				{
					// With no size list the activity is told to finish with the
					// "getSupportedPictureSizes" reason.
					Intent intent = new Intent();
					intent.putExtra("CameraCrash", "getSupportedPictureSizes");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					setResult(Activity.RESULT_CANCELED, intent);
					finish();
				}
				
				param.setPictureFormat(ImageFormat.JPEG);	
				// Sets the raw "jpeg-quality" parameter from the settings' image quality.
				param.set("jpeg-quality",mCameraSettings.getmImageQuality());
				
				List<String> flash = param.getSupportedFlashModes(); // flash modes to handle 
				if(flash!=null){
					
					// The choice runs in this order: stored "AUTO" picks auto, or on if auto is
					// not listed; stored "ON" picks on; stored "OFF" picks off. Otherwise it falls
					// back to auto, then on, and stores that choice. Example: stored "OFF" on a
					// camera listing only auto and on reaches the auto fallback and stores "AUTO".
					// If none of these modes is listed, nothing is set.
					if(APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("AUTO") && flash.contains(Camera.Parameters.FLASH_MODE_AUTO)) // check auto mode is supported
					{
						param.set("flash-mode", Camera.Parameters.FLASH_MODE_AUTO);
					}
					else if(APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("AUTO") && flash.contains(Camera.Parameters.FLASH_MODE_ON)){ // auto not supported, fall back to on
						param.set("flash-mode", Camera.Parameters.FLASH_MODE_ON);
					}
					else if(APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("ON") && flash.contains(Camera.Parameters.FLASH_MODE_ON)) // check on mode is supported
					{
						param.set("flash-mode", Camera.Parameters.FLASH_MODE_ON);
					}
					else if(APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("OFF") && flash.contains(Camera.Parameters.FLASH_MODE_OFF)) // check off mode is supported
					{
						param.set("flash-mode", Camera.Parameters.FLASH_MODE_OFF);
					}
					else if(flash.contains(Camera.Parameters.FLASH_MODE_AUTO))
					{
						APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "AUTO", CustomCameraActivityOld.this);

						param.set("flash-mode", Camera.Parameters.FLASH_MODE_AUTO);
					}
					else if(flash.contains(Camera.Parameters.FLASH_MODE_ON))
					{
						APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "ON", CustomCameraActivityOld.this);

						param.set("flash-mode", Camera.Parameters.FLASH_MODE_ON);
					}
				}
				else
				{
					// "NA" makes setupCameraPreview skip the flash dialog, and makes
					// initializeProgrammatically and onClickListenerProgrammatically skip the
					// flash views.
					APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "NA", CustomCameraActivityOld.this); // no flash support
				}
				List<String> focus = param.getSupportedFocusModes(); // focus handling

				if (focus!= null && focus.contains("auto"))
				{
					// This flag chooses between the autofocus path and the direct capture path in
					// the capture click handler.
					APPITSetting.setSharedPreferencesBoolean("Temporary", "FocusAvailable", true, CustomCameraActivityOld.this);
					param.setFocusMode("auto"); // set auto camera mode
				}
				else
				{
					APPITSetting.setSharedPreferencesBoolean("Temporary", "FocusAvailable", false, CustomCameraActivityOld.this);
				}

				// All parameters go in together before the preview is built.
				mCamera.setParameters(param);
				// The order matters. The two setup calls build the tagged views,
				// initializeProgrammatically finds them by tag, and
				// onClickListenerProgrammatically adds listeners to them. Swapping these steps
				// would leave the fields null.
				setupCameraPreview();
				setupImagePreview();
				initializeProgrammatically();
				onClickListenerProgrammatically();
			}
		}
		catch(Exception e)
		{
			// Any exception while opening or configuring the camera ends the screen with the
			// "createCamera" reason.
			HandyLogger.error(e);
			Intent intent = new Intent();
			intent.putExtra("CameraCrash", "createCamera");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			setResult(Activity.RESULT_CANCELED, intent); 
			finish();
		}
	}

	/**
	 * JPEG callback. It writes the bytes over the target file and clears errorFlag if the write
	 * throws. It then swaps the spinner for the image preview and shows the file as read back from
	 * disk. It clears "CaptureOnce", and in auto mode it finishes at once, reporting RESULT_OK
	 * only after a good save.
	 */
	private PictureCallback mPicture = new PictureCallback()
	{
		@Override
		public void onPictureTaken(byte[] data, Camera camera)
		{
			try {
				// Saving Image Logic
				final Context context = getApplicationContext();
				try
				{
					File file = new File(mCameraSettings.getmImageDirectoryPath());
					if (!file.exists())
					{
						// Creates the directory and any missing parents before the file is opened.
						file.mkdirs();
					}
					file = new File(mCameraSettings.getmImageDirectoryPath()+"/"+mCameraSettings.getmImageFileName()+"."+mCameraSettings.getmImageFormat());
					FileOutputStream fos = new FileOutputStream(file, false); // false constant is to overwrite the file
					fos.write(data);
					fos.flush(); // forcing to write
					fos.close();
				} catch (Exception e) {
					errorFlag = false;
					HandyLogger.error(e);
				}
											

				CameraSettings.stopLoadingAnimation(ivLoadingCameraInner, ivLoadingCameraOuter);
				flCameraLoading.setVisibility(View.GONE);
				showImagePreview();
				File file = new File(mCameraSettings.getmImageDirectoryPath()+"/"+mCameraSettings.getmImageFileName()+"."+mCameraSettings.getmImageFormat());
				// The image is decoded from the written file, not from data, so the preview shows
				// what was stored. BitmapFactory.decodeFile returns null when the file cannot be
				// decoded.
				Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
				ivCameraPreview.setImageBitmap(bmp);
	
				// Prevents a second capture from being treated as the first one
				APPITSetting.setSharedPreferencesBoolean("Temporary", "CaptureOnce", false, CustomCameraActivityOld.this);
	// scan automatic and thumbnail display on/off 
				if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureAuto", context)){
					// In auto mode there is no review step, so the result is set here and
					// errorFlag is cleared as in the use handler.
					if(errorFlag){
						setResult(Activity.RESULT_OK);
						errorFlag = false;
					}
					finish();
				}
			} catch (Exception e) {
				// Any failure outside the write block also ends the screen, reported with the
				// "createCamera" reason.
				Intent intent = new Intent();
				intent.putExtra("CameraCrash", "createCamera");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				setResult(Activity.RESULT_CANCELED, intent); 
				finish();
			}

		}
	};
	
	
	/**
	 * Builds a 250 ms rotation about the view centre from the current degrees to toDegrees, going
	 * the short way round when the gap is over 180. Example: degrees 270 to 0 gives a gap of 270,
	 * so compensation becomes -360 and the end is 360, a 90 degree turn. From -90 to 180,
	 * compensation is 360 and the end is -180.
	 */
	private RotateAnimation getRotateAnimation(float toDegrees)
	{
		float compensation = 0;
		if (Math.abs(degrees-toDegrees) > 180.0f)
		{
			compensation = 360.0f;
			if (toDegrees == 0.0f)
				compensation = -compensation;
		}
		RotateAnimation animation = new RotateAnimation(degrees, toDegrees-compensation, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(250);
		animation.setFillAfter(true);
		return animation;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	

	/**
	 * If x is within ±4, the sign of y picks class 6 or 8; otherwise, if y is within ±4, the sign
	 * of x picks 1 or 3. When both exceed ±4 (for example x=6, y=6) nothing changes. Example:
	 * x=0.5, y=9.6 gives class 6 and degrees -90, or 270 below SDK 11, or 0 on tablets running SDK
	 * 14 or 15.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) 
	{
		// Auto rotation buttons
		synchronized (this)
		{
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			{
				View view1 = findViewById(R.id.ivCancel);
				View view2 = findViewById(R.id.ivCancelRetake);
				View view3 = findViewById(R.id.ibUse);
				View view4 = findViewById(R.id.ibRetake);
				View view5 = flImagePreview.findViewWithTag("ibRotateClockwise");
				View view6 = flImagePreview.findViewWithTag("ibRotateAntiClockwise");
				View view7 = flCameraPreview.findViewWithTag("ibFlashOff");
				View view8 = flCameraPreview.findViewWithTag("ibFlashOn");
				View view9 = flCameraPreview.findViewWithTag("ibFlashAuto");
				// The RotateAnimation is only tested for null below, as a sign that the class
				// changed; the turning itself is done by ObjectAnimator.
				RotateAnimation animation = null;
				if ((event.values[0] < 4 && event.values[0] > -4))
				{
					if (event.values[1] > 0 && orientation != 6)
					{
						orientation = 6;
						animation = getRotateAnimation(270.0f);
						if (Build.VERSION.SDK_INT < 11)
							degrees = 270;
						else if (AppitUtils.isTablet(this) && (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 15))
							degrees = 0;
						else
							degrees=-90;
					}
					else if (event.values[1] < 0 && orientation != 8)
					{
						orientation = 8;
						animation = getRotateAnimation(90.0f);
						if (Build.VERSION.SDK_INT < 11)
							degrees = 90;
						else if (AppitUtils.isTablet(this) && (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 15))
							degrees = 180;
						else
							degrees=90;
					}
				}
				else
				{
					if (event.values[1] < 4 && event.values[1] > -4)
					{
						if (event.values[0] > 0 && orientation != 1)
						{
							orientation = 1;
							animation = getRotateAnimation(0.0f);	
							if (Build.VERSION.SDK_INT < 11)
								degrees = 0;
							else if (AppitUtils.isTablet(this) && (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 15))
								degrees = 90;
							else
								degrees=0;
						}
						else if (event.values[0] < 0 && orientation != 3)
						{
							orientation = 3;
							animation = getRotateAnimation(180.0f);
							if (Build.VERSION.SDK_INT < 11)
								degrees = 180;
							else if (AppitUtils.isTablet(this) && (Build.VERSION.SDK_INT == 14 || Build.VERSION.SDK_INT == 15))
								degrees = 270;
							else
								degrees=180;
						}
					}
				}
				// Each view is turned to degrees over 200 ms. The four layout views are always
				// present, while the tagged rotate and flash views are checked for null because
				// they exist only after createCamera, and the flash views not at all when flash is
				// "NA".
				if(animation != null)
				{
					if (Build.VERSION.SDK_INT > 1)
					{
						ObjectAnimator.ofFloat(view1, "rotation", degrees).setDuration(200).start();
						ObjectAnimator.ofFloat(view2, "rotation", degrees).setDuration(200).start();
						ObjectAnimator.ofFloat(view3, "rotation", degrees).setDuration(200).start();
						ObjectAnimator.ofFloat(view4, "rotation", degrees).setDuration(200).start();
						if(view5 != null)
							ObjectAnimator.ofFloat(view5, "rotation", degrees).setDuration(200).start();
						if(view6 != null)
							ObjectAnimator.ofFloat(view6, "rotation", degrees).setDuration(200).start();
						if(view7 != null)
							ObjectAnimator.ofFloat(view7, "rotation", degrees).setDuration(200).start();
						if(view8 != null)
							ObjectAnimator.ofFloat(view8, "rotation", degrees).setDuration(200).start();
						if(view9 != null)
							ObjectAnimator.ofFloat(view9, "rotation", degrees).setDuration(200).start();
					}
				}
			}
		}
	}

	/**
	 * Binds the layout views and the sensor service; it must run after setContentView, and it also
	 * fetches the CameraSettings singleton used by every file path.
	 */
	private void initialize() 
	{
		mCameraSettings = CameraSettings.getInstance(); // initializing Camera Settings singleton object 
		bCancel = (ImageButton)findViewById(R.id.ivCancel);
		bCancelRetake = (ImageButton)findViewById(R.id.ivCancelRetake);
		bRetake = (ImageButton)findViewById(R.id.ibRetake);
		bUse = (ImageButton)findViewById(R.id.ibUse);
		bCapture = (ImageButton)findViewById(R.id.ibCapture);
		flBtnContainerCapture = (FrameLayout)findViewById(R.id.flBtnContainerCapture);
		flBtnContainerRetake = (FrameLayout)findViewById(R.id.flBtnContainerRetake);
		flCameraPreview = (FrameLayout)findViewById(R.id.fl_camera_preview);
		flImagePreview = (FrameLayout)findViewById(R.id.fl_image_preview);
		flCameraLoading = (FrameLayout)findViewById(R.id.fl_camera_loading);
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		
		
		ivLoadingCameraInner = (ImageView)findViewById(R.id.iv_camera_loading_inner);
		ivLoadingCameraOuter = (ImageView)findViewById(R.id.iv_camera_loading_outer);
		ivCameraPreview= (ZoomableImageView)findViewById(R.id.iv_image_preview);
		rlRotateParent = (RelativeLayout)findViewById(R.id.rl_image_preview);		
	}

	
	
	
	/**
	 * Finds by tag the views built in setupCameraPreview and setupImagePreview. The flash lookups
	 * are skipped under "NA", using the same check as onClickListenerProgrammatically, so the
	 * flash fields are only used when they were found.
	 */
	private void initializeProgrammatically() 
	{
		if(!APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("NA"))
		{	
			bFlashOff = (ImageButton)flCameraPreview.findViewWithTag("ibFlashOff");
			bFlashOn = (ImageButton)flCameraPreview.findViewWithTag("ibFlashOn");
			bFlashAuto = (ImageButton)flCameraPreview.findViewWithTag("ibFlashAuto");
			llFlashOff = (LinearLayout)flCameraPreview.findViewWithTag("llFlashDialogOff");
			llFlashOn = (LinearLayout)flCameraPreview.findViewWithTag("llFlashDialogOn");
			llFlashAuto = (LinearLayout)flCameraPreview.findViewWithTag("llFlashDialogAuto");
			llFlashDialog = (LinearLayout)flCameraPreview.findViewWithTag("llFlashDialog");
		}
		
		bRotateAntiClockwise = (ImageButton)flImagePreview.findViewWithTag("ibRotateAntiClockwise");
		bRotateClockwise = (ImageButton)flImagePreview.findViewWithTag("ibRotateClockwise");
		llRotateAntiClockwise = (LinearLayout)flImagePreview.findViewWithTag("llRotateAntiClockwise");
		llRotateClockwise = (LinearLayout)flImagePreview.findViewWithTag("llRotateClockwise");
		llRotateDialog = (LinearLayout)flImagePreview.findViewWithTag("llRotateDialog");
		ivLoadingInner = (ImageView)flImagePreview.findViewWithTag("ivLoadingInner");
		ivLoadingOuter = (ImageView)flImagePreview.findViewWithTag("ivLoadingOuter");
		
	}
	
	/**
	 * Each flash button and its surrounding row does the same thing. It disables the dialog,
	 * highlights the chosen icon, writes "flash-mode" to the live camera, stores the choice under
	 * "FlashSetting", then enables the dialog again. The rotate controls start a RotateImage of
	 * +90 or -90 on the saved file.
	 */
	private void onClickListenerProgrammatically() 
	{
		if(!APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("NA"))
		{	
			bFlashOff.setOnClickListener(new OnClickListener() 
			{	
				@Override
				public void onClick(View v) 
				{
					enableViewGroup(llFlashDialog, false);
					bFlashOff.setImageResource(R.drawable.flash_off_click);
					bFlashOn.setImageResource(R.drawable.flash_on);
					bFlashAuto.setImageResource(R.drawable.flash_automatic);
					Camera.Parameters p = mCamera.getParameters();
					p.set("flash-mode", "off");
					mCamera.setParameters(p);
					APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "OFF", CustomCameraActivityOld.this);
					enableViewGroup(llFlashDialog, true);
				}
			});
			
			bFlashOn.setOnClickListener(new OnClickListener() 
			{	
				@Override
				public void onClick(View v) 
				{
					enableViewGroup(llFlashDialog, false);
					bFlashOn.setImageResource(R.drawable.flash_on_click);
					bFlashOff.setImageResource(R.drawable.flash_off);
					bFlashAuto.setImageResource(R.drawable.flash_automatic);
					Camera.Parameters p = mCamera.getParameters();
					p.set("flash-mode", "on");
					mCamera.setParameters(p);
					APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "ON", CustomCameraActivityOld.this);
					enableViewGroup(llFlashDialog, true);
					
				}
			});
			
			bFlashAuto.setOnClickListener(new OnClickListener() 
			{	
				@Override
				public void onClick(View v) 
				{
					enableViewGroup(llFlashDialog, false);
					bFlashAuto.setImageResource(R.drawable.flash_automatic_click);
					bFlashOff.setImageResource(R.drawable.flash_off);
					bFlashOn.setImageResource(R.drawable.flash_on);
					Camera.Parameters p = mCamera.getParameters();
					p.set("flash-mode", "auto");
					mCamera.setParameters(p);
					APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "AUTO", CustomCameraActivityOld.this);
					enableViewGroup(llFlashDialog, true);
					
				}
			});
			
			llFlashOff.setOnClickListener(new OnClickListener() 
			{	
				@Override
				public void onClick(View v) 
				{
					enableViewGroup(llFlashDialog, false);
					bFlashOff.setImageResource(R.drawable.flash_off_click);
					bFlashOn.setImageResource(R.drawable.flash_on);
					bFlashAuto.setImageResource(R.drawable.flash_automatic);
					Camera.Parameters p = mCamera.getParameters();
					p.set("flash-mode", "off");
					mCamera.setParameters(p);
					APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "OFF", CustomCameraActivityOld.this);
					enableViewGroup(llFlashDialog, true);
				}
			});
			
			llFlashOn.setOnClickListener(new OnClickListener() 
			{	
				@Override
				public void onClick(View v) 
				{
					enableViewGroup(llFlashDialog, false);
					bFlashOn.setImageResource(R.drawable.flash_on_click);
					bFlashOff.setImageResource(R.drawable.flash_off);
					bFlashAuto.setImageResource(R.drawable.flash_automatic);
					Camera.Parameters p = mCamera.getParameters();
					p.set("flash-mode", "on");
					mCamera.setParameters(p);
					APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "ON", CustomCameraActivityOld.this);
					enableViewGroup(llFlashDialog, true);
					
				}
			});
			
			llFlashAuto.setOnClickListener(new OnClickListener() 
			{	
				@Override
				public void onClick(View v) 
				{
					enableViewGroup(llFlashDialog, false);
					bFlashAuto.setImageResource(R.drawable.flash_automatic_click);
					bFlashOff.setImageResource(R.drawable.flash_off);
					bFlashOn.setImageResource(R.drawable.flash_on);
					Camera.Parameters p = mCamera.getParameters();
					p.set("flash-mode", "auto");
					mCamera.setParameters(p);
					APPITSetting.setSharedPreferencesString("Permanent", "FlashSetting", "AUTO", CustomCameraActivityOld.this);
					enableViewGroup(llFlashDialog, true);
					
				}
			});
		}
		
		bRotateClockwise.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				new RotateImage(mCameraSettings.getmImageDirectoryPath()+"/"+mCameraSettings.getmImageFileName()+"."+mCameraSettings.getmImageFormat(), mCameraSettings.getmImageFormat(), 90).execute();
			}
		});
		
		bRotateAntiClockwise.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				new RotateImage(mCameraSettings.getmImageDirectoryPath()+"/"+mCameraSettings.getmImageFileName()+"."+mCameraSettings.getmImageFormat(), mCameraSettings.getmImageFormat(), -90).execute();
			}
		});
		
		llRotateClockwise.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				new RotateImage(mCameraSettings.getmImageDirectoryPath()+"/"+mCameraSettings.getmImageFileName()+"."+mCameraSettings.getmImageFormat(), mCameraSettings.getmImageFormat(), 90).execute();
			}
		});
		
		llRotateAntiClockwise.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				new RotateImage(mCameraSettings.getmImageDirectoryPath()+"/"+mCameraSettings.getmImageFileName()+"."+mCameraSettings.getmImageFormat(), mCameraSettings.getmImageFormat(), -90).execute();
			}
		});
	}

	/**
	 * Rotates the saved file in place off the main thread. onPreExecute disables the rotate dialog
	 * and starts the spinner, doInBackground decodes, rotates and re-encodes to the same path, and
	 * onPostExecute reloads the preview and restores the controls.
	 */
	private class RotateImage extends AsyncTask<String, Void, Boolean> // third parameter is for result 
	{
		String filepath;
		String format;
		int angle;

		public RotateImage(String filepath, String format, int angle) 
		{
			this.filepath = filepath;
			this.format = format;
			this.angle = angle;
		}

		@Override 
		protected void onPreExecute()
		{
			super.onPreExecute();	
			enableViewGroup(llRotateDialog, false);
			CameraSettings.startLoadingAnimation(ivLoadingInner, ivLoadingOuter);
			// Only an angle of exactly 90 counts as clockwise; any other angle updates the
			// anticlockwise icon.
			if(angle==90)
				bRotateClockwise.setImageResource(R.drawable.rotate_clockwise_click);
			else
				bRotateAntiClockwise.setImageResource(R.drawable.rotate_anticlockwise_click);
				
		}
		
		@Override
		protected Boolean doInBackground(String... params) {
			File file = new File(filepath);
			if(file.exists())
			{
				Options options = new Options();
			    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			    // Decoding as ARGB_8888 keeps full colour; the bitmap comes back rotated from
			    // CameraCaptureActivityOld.RotateBitmap.
			    Bitmap bmp = BitmapFactory.decodeFile(filepath, options);	
			    bmp = CameraCaptureActivityOld.RotateBitmap(bmp, angle);
				try 
				{
					FileOutputStream out = new FileOutputStream(filepath);
					// Thumbnail mode encodes at the settings' compression quality and other modes
					// at 80. A format containing "png" is written as PNG, where Android ignores
					// the quality value, and anything else as JPEG.
					if(APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureThumbnail", CustomCameraActivityOld.this)){
						if (mCameraSettings.getmImageFormat().contains("png"))
							bmp.compress(Bitmap.CompressFormat.PNG, mCameraSettings.getmImageCompressionQuality(), out);
						else
							bmp.compress(Bitmap.CompressFormat.JPEG, mCameraSettings.getmImageCompressionQuality(), out);
					}else{
						if (mCameraSettings.getmImageFormat().contains("png"))
							bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
						else
							bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
					}
					out.close();
				} 
				catch (Exception e) {/* Ignore this exception */}
				// true here only means the file existed; an exception while writing is swallowed
				// and still returns true.
				return true;
			}
			return false;
		}
		
		@Override
		protected void onPostExecute(Boolean successFlag)
		{							
		      if(successFlag)
		      {
		       	File file = new File(filepath);
		       	Bitmap bmp;
                try {
		             bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
			         ivCameraPreview.setImageBitmap(bmp);
				} catch (OutOfMemoryError e) {
					HandyLogger.error(e);
					System.gc();
                    try {
                        bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ivCameraPreview.setImageBitmap(bmp);
                    } catch (OutOfMemoryError e2) {
                        HandyLogger.error(e2);
                        // hence the image will not be set
                    }
                }
		      }
		      // Restores the unpressed icon set in onPreExecute, then enables the dialog and stops
		      // the spinner whether or not the rotation succeeded.
		      if(angle==90)
					bRotateClockwise.setImageResource(R.drawable.rotate_clockwise);
		      else
					bRotateAntiClockwise.setImageResource(R.drawable.rotate_anticlockwise);
		      enableViewGroup(llRotateDialog, true);
		      CameraSettings.stopLoadingAnimation(ivLoadingInner, ivLoadingOuter);
		}
	}
	
	
	private void keepScreenOn() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}


	/**
	 * The preview height is the display height; the width is height×16/14 when R.string.Small
	 * reads "true", else height×4/3. Example: 720 gives 823 or 960. Both preview frames get this
	 * size, and a three-row flash dialog is built with the stored choice highlighted.
	 */
	private void setupCameraPreview() 
	{
		int previewHeight = deviceHeight;
		int cameraPreviewWidth = Math.round(getResources().getString(R.string.Small).equalsIgnoreCase("true")?(float)(previewHeight*(16.0/14.0)):previewHeight*4.0f/3.0f);
		//Camera Preview layout 
		LayoutParams params = new LinearLayout.LayoutParams(cameraPreviewWidth, previewHeight);
		flCameraPreview.setLayoutParams(params);
		flImagePreview.setLayoutParams(params);

		mPreview = new CameraPreview(this, mCamera, cameraPreviewWidth, previewHeight);
			
		//Button Inner Layout
		RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				
		//Button Outer Layout
		RelativeLayout.LayoutParams outerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		outerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
		//Seperator View Layout
		RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(AppitUtils.dipToPixels(1, this), LayoutParams.MATCH_PARENT);
		viewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
		//Button layout
		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1.0f);
		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 17.0f);
		
		RelativeLayout flashLayout = new RelativeLayout(this);
		flashLayout.setTag("llFlashDialogParent");
		
		//Dialog Layout
		LinearLayout flashDialog = new LinearLayout(this);
		flashDialog.setBackgroundColor(Color.TRANSPARENT);
		flashDialog.setOrientation(LinearLayout.VERTICAL);
		// Three rows at weight 1 each out of a sum of 3 share the dialog height equally.
		flashDialog.setWeightSum(3);
		flashDialog.setTag("llFlashDialog");
		flashDialog.setLayoutParams(outerParams);
			
		//Separator View Line
		ImageView viewRect = new ImageView(this);
		viewRect.setBackgroundColor(0xff0099cc);
		viewRect.setTag("ivFlashDialogSeperator");
		viewRect.setLayoutParams(viewParams);		
			
		//Flash Off Linear Layout
		LinearLayout llFlashOff = new LinearLayout(this);
		llFlashOff.setBackgroundColor(0x1a000000);
		llFlashOff.setTag("llFlashDialogOff");
			
		ImageButton ibFlashOff = new ImageButton(this);
		ibFlashOff.setBackgroundColor(Color.TRANSPARENT);
		ibFlashOff.setTag("ibFlashOff");
		
		//Highlight if flash off is selected
		if(APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("OFF"))
			ibFlashOff.setImageResource(R.drawable.flash_off_click);
		else
			ibFlashOff.setImageResource(R.drawable.flash_off);
			
		llFlashOff.setLayoutParams(buttonParams1);
		ibFlashOff.setLayoutParams(buttonParams2);
			
		//Flash On Linear Layout
		LinearLayout llFlashOn = new LinearLayout(this);
		llFlashOn.setBackgroundColor(0x1a000000);
		llFlashOn.setTag("llFlashDialogOn");
			
		ImageButton ibFlashOn = new ImageButton(this);
		ibFlashOn.setBackgroundColor(Color.TRANSPARENT);
		ibFlashOn.setTag("ibFlashOn");
		
		//Highlight if flash on is selected
		if(APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("ON"))
			ibFlashOn.setImageResource(R.drawable.flash_on_click);
		else
			ibFlashOn.setImageResource(R.drawable.flash_on);
				
		llFlashOn.setLayoutParams(buttonParams1);
		ibFlashOn.setLayoutParams(buttonParams2);
			
		//Flash Auto Linear Layout
		LinearLayout llFlashAuto = new LinearLayout(this);	
		llFlashAuto.setBackgroundColor(0x1a000000);
		llFlashAuto.setTag("llFlashDialogAuto");
			
		ImageButton ibFlashAuto = new ImageButton(this);
		ibFlashAuto.setBackgroundColor(Color.TRANSPARENT);
		ibFlashAuto.setTag("ibFlashAuto");
		
			//Highlight if auto flash is selected
			if(APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("AUTO"))
				ibFlashAuto.setImageResource(R.drawable.flash_automatic_click);
			else
				ibFlashAuto.setImageResource(R.drawable.flash_automatic);
				
		llFlashAuto.setLayoutParams(buttonParams1);
		ibFlashAuto.setLayoutParams(buttonParams2);
			
		//Adding UI elements
		llFlashOff.addView(ibFlashOff);
		llFlashOn.addView(ibFlashOn);
		llFlashAuto.addView(ibFlashAuto);
		flashDialog.addView(llFlashOff);
		flashDialog.addView(llFlashOn);
		flashDialog.addView(llFlashAuto);
		flashLayout.addView(flashDialog);
		flashLayout.addView(viewRect);
	
		//Adding UI elements to Parent Layout
		if(flCameraPreview.getChildAt(0)==null)
		{	
			flCameraPreview.addView(mPreview, 0);
			//If flash is supported , only then this is enabled
			if(!APPITSetting.getSharedPreferencesString("Permanent", "FlashSetting", CustomCameraActivityOld.this).contains("NA"))
				flCameraPreview.addView(flashLayout, 1);
		}
	}

	private void showCameraPreview()
	{	
		flBtnContainerCapture.setVisibility(View.VISIBLE); 
		flCameraPreview.setVisibility(View.VISIBLE);
		// Re-enables capture, which the capture click disabled.
		bCapture.setEnabled(true);
	}

	private void hideCameraPreview() 
	{
		flBtnContainerCapture.setVisibility(View.GONE); 
		flCameraPreview.setVisibility(View.GONE);
	}
	
	/**
	 * Builds the spinner pair, a two-row rotate dialog and a separator line for the image preview.
	 * They are only added while rlRotateParent has no children, and that parent is not cleared on
	 * pause, so on later resumes the views built here are dropped and the tag lookups find the
	 * first ones.
	 */
	private void setupImagePreview()
	{
		// Revolving Loading Image layout
		RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		innerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		//Dialog Layout
		RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		dialogParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		//Seperator View Layout
		RelativeLayout.LayoutParams seperatorParams = new RelativeLayout.LayoutParams(AppitUtils.dipToPixels(1, this), LayoutParams.MATCH_PARENT);
		seperatorParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		//Button layout
		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1.0f);
		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 17.0f);
		
		//Revolving Loading
		ImageView ivLoadingInner = new ImageView(this);
		ivLoadingInner.setTag("ivLoadingInner");
		ivLoadingInner.setVisibility(View.GONE);
		ivLoadingInner.setBackgroundColor(Color.TRANSPARENT);
		ivLoadingInner.setImageResource(R.drawable.spinner_76_inner_holo);	
		ivLoadingInner.setLayoutParams(innerLayoutParams);
			
		ImageView ivLoadingOuter = new ImageView(this);
		ivLoadingOuter.setTag("ivLoadingOuter");
		ivLoadingOuter.setVisibility(View.GONE);
		ivLoadingOuter.setBackgroundColor(Color.TRANSPARENT);
		ivLoadingOuter.setImageResource(R.drawable.spinner_76_outer_holo);
		ivLoadingOuter.setLayoutParams(innerLayoutParams);
			
		// Rotate Dialog
		LinearLayout llRotateDialog = new LinearLayout(this);
		llRotateDialog.setBackgroundColor(Color.TRANSPARENT);
		llRotateDialog.setOrientation(LinearLayout.VERTICAL);
		llRotateDialog.setWeightSum(2);
		llRotateDialog.setTag("llRotateDialog");
		llRotateDialog.setLayoutParams(dialogParams);
			
		// Rotate separator view line
		ImageView ivRotateSeperator = new ImageView(this);
		ivRotateSeperator.setBackgroundColor(0xff0099cc);
		ivRotateSeperator.setTag("ivRotateSeperator");
		ivRotateSeperator.setLayoutParams(seperatorParams);
	
		// Rotate clockwise layout
		LinearLayout llRotateClockwise = new LinearLayout(this);
		llRotateClockwise.setTag("llRotateClockwise");
		llRotateClockwise.setBackgroundColor(0x1a000000);
		llRotateClockwise.setLayoutParams(buttonParams1);
			
		// Rotate clockwise
		ImageButton ibRotateClockwise = new ImageButton(this);
		ibRotateClockwise.setBackgroundColor(Color.TRANSPARENT);
		ibRotateClockwise.setImageResource(R.drawable.rotate_clockwise);
		ibRotateClockwise.setTag("ibRotateClockwise");
		ibRotateClockwise.setLayoutParams(buttonParams2);
			
		// Anti clockwise layout
		LinearLayout llRotateAntiClockwise = new LinearLayout(this);
		llRotateAntiClockwise.setTag("llRotateAntiClockwise");
		llRotateAntiClockwise.setBackgroundColor(0x1a000000);
		llRotateAntiClockwise.setLayoutParams(buttonParams1);
			
		// anti clockwise
		ImageButton ibRotateAntiClockwise = new ImageButton(this);
		ibRotateAntiClockwise.setBackgroundColor(Color.TRANSPARENT);
		ibRotateAntiClockwise.setImageResource(R.drawable.rotate_anticlockwise);
		ibRotateAntiClockwise.setTag("ibRotateAntiClockwise");
		ibRotateAntiClockwise.setLayoutParams(buttonParams2);  // so that two buttons are of same size
			
		//Adding Rotate Components
		llRotateAntiClockwise.addView(ibRotateAntiClockwise);
		llRotateClockwise.addView(ibRotateClockwise);
		llRotateDialog.addView(llRotateClockwise);
		llRotateDialog.addView(llRotateAntiClockwise);
			
		//Adding UI elements to Parent Layout 
		if(rlRotateParent.getChildAt(0)==null)
		{
			rlRotateParent.addView(ivLoadingInner);
			rlRotateParent.addView(ivLoadingOuter);
			rlRotateParent.addView(llRotateDialog);
			rlRotateParent.addView(ivRotateSeperator);
		}
	}
	
	private void showImagePreview()
	{	
		flBtnContainerRetake.setVisibility(View.VISIBLE); 
		flImagePreview.setVisibility(View.VISIBLE);
	}

	private void hideImagePreview() 
	{
		flBtnContainerRetake.setVisibility(View.GONE); 
		flImagePreview.setVisibility(View.GONE);
	} 

	/**
	 * Recursively sets every descendant of vg to the given enabled state; vg itself is left as it
	 * is.
	 */
	private static void enableViewGroup(ViewGroup vg, Boolean value) {
		for(int i=0; i< vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			v.setEnabled(value);
			if(v instanceof ViewGroup) {
				enableViewGroup((ViewGroup) v, value);
			}
		}
	}

	/**
	 * Uses the same directory/name.format path as the save and rotate code; the result of delete
	 * is ignored.
	 */
	private void discardOldImage() 
	{
		File file = new File(mCameraSettings.getmImageDirectoryPath()+"/"+mCameraSettings.getmImageFileName()+"."+mCameraSettings.getmImageFormat());
		file.delete();
	}

	private void closeErrorneousState() 
	{
		// "CaptureOnce" false means no capture request is pending, so the screen closes.
		if(!APPITSetting.getSharedPreferencesBoolean("Temporary", "CaptureOnce", CustomCameraActivityOld.this)){
			finish(); // Finishing if Capture Once is false
		}
	}

	private void storePhoneDetails() 
	{
		//Saving phone make and manufacturer for the first time
		if((APPITSetting.getSharedPreferencesString("Permanent", "PhoneModel", CustomCameraActivityOld.this)== "")&&(APPITSetting.getSharedPreferencesString("Permanent", "PhoneManufacturer", CustomCameraActivityOld.this)== "")){
			// Build.MANUFACTURER and Build.MODEL are stored under "Permanent" only when the check
			// on both stored entries passes, and they are also kept in strManufacturer and
			// strModel.
			strManufacturer = Build.MANUFACTURER;
			strModel = Build.MODEL;
			APPITSetting.setSharedPreferencesString("Permanent", "PhoneModel", strModel, CustomCameraActivityOld.this);
			APPITSetting.setSharedPreferencesString("Permanent", "PhoneManufacturer", strManufacturer, CustomCameraActivityOld.this);
		}
	}


	private void getDisplayHeight() {
		
		// The deprecated Display getters give the display size in pixels for the current
		// orientation.
		Display display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
		deviceHeight= display.getHeight();
		deviceWidth=display.getWidth(); 
	}
	
	
	@SuppressWarnings("deprecation")
	private void getCameraInfo() // stores whether the device has more than one camera
	{
		// From API 9 on, more than one camera counts as two; below that, having both the front and
		// the back camera features does. The result is stored under "MultipleCameras".
		Boolean twoCameras = false;
		// API 9 and above
		if (Build.VERSION.SDK_INT >= 9) 
		{
			if (Camera.getNumberOfCameras() > 1) 
				twoCameras = true;
			else
				twoCameras=false;
		} 
		// Below API 9
		else
		{
			boolean frontCamera =  getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
			boolean backCamera =  getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
			if (frontCamera && backCamera)
				twoCameras=true;
			else
				twoCameras=false;
		}
		
		if(twoCameras)
			APPITSetting.setSharedPreferencesBoolean("Permanent", "MultipleCameras", true, CustomCameraActivityOld.this);
		else
			APPITSetting.setSharedPreferencesBoolean("Permanent", "MultipleCameras", false, CustomCameraActivityOld.this);		
	}

	// Consume back button click
	@Override
	public void onBackPressed() {
		// Consuming Back Button Clicks
	}

	/**
	 * Clearing mCamera after release makes createCamera open a new instance, and a second call
	 * does nothing.
	 */
	private void releaseCamera()
	{
		if (mCamera != null)
		{
			mCamera.release();
			mCamera = null;
		}
	}

	
}
