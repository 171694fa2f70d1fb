/*
 * Runs a camera session that captures a face once the user smiles in front of a steady camera.
 * Each preview frame passes through onCameraFrame, which scores brightness and sharpness, finds
 * the largest face with OpenCV cascades, then looks for eyes, nose and mouth in fixed fractions of
 * that face and draws arcs over them on the preview. The third frame with all parts found becomes
 * the key frame and baseline. Later frames compare face size, nose position and nose-to-mouth
 * spacing against it, and a second frame inside the smile band ends the session. reportResult then
 * hands the key frame and a face-masked copy to the preview screen or to the SDK listener, and
 * sets doneFlag so later frames are only passed through.
 */
package com.fenmevia.facedetection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.apitservicelib.web.CameraJavaView;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.FaceDetectionListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

public class FaceDetectionActivity extends Activity implements Camera.PictureCallback, CameraBridgeViewBase.CvCameraViewListener2{

	/**
	 * Static so the captured images outlive this activity; onCreate recycles any left from an
	 * earlier session before a new one starts.
	 */
	public static Bitmap resultImage;
	public static Bitmap resultFace;
	/**
	 * Set to the same Bitmap object as resultFace, so recycling one recycles both.
	 */
	public static Bitmap resultFaceCopy;

	/**
	 * Per-frame working images, freed at the start of the next onCameraFrame call and in
	 * onCameraViewStopped; mRgba is also the preview that the draw methods paint on.
	 */
	private Mat mRgba;
	private Mat mGray;
	/**
	 * Full-size copy of the transposed frame, taken before the half-size resize; it becomes
	 * keyFrame on the third full detection.
	 */
	private Mat fisrtFrame;
	private Mat outImage;
	/**
	 * Half-size copy taken before any overlay is drawn; it is put back into mRgba when the face is
	 * judged too small.
	 */
	private Mat saveFrame;

	/**
	 * Loaded in setupViews only when OpenCV initialises; each detect method returns null while its
	 * classifier is null.
	 */
	private CascadeClassifier mJavaFaceDetector;
	private CascadeClassifier mJavaMouthDetector;
	private CascadeClassifier mJavaEyeDetector;
	private CascadeClassifier mJavaEyeAltDetector;
	private CascadeClassifier mJavaNoseDetector;

	/**
	 * Full-size frame from the third full detection; the result images are made from it, not from
	 * the smiling frame.
	 */
	private Mat keyFrame;

	private String lightLabel;
	private String focusLabel;
	private String smileLabel;

	private String tooDarkMessage;
	private String outOfFocusMessage;
	private String moveCloserMessage;
	private String cameraMovementMessage;
	private String smilePleaseMessage;
	private String faceDetectedMessage;

	private Bundle configBundle;
	private CameraJavaView frontCameraView;
	private CameraJavaView backCameraView;

	private ImageButton btn_back;
	private ImageButton btn_flash_toggle;
	private ImageButton btn_camera_switch;
	private ImageButton btn_rot_left;
	private ImageButton btn_rot_right;

	private ImageView lightHintImgView;
	private ImageView smileHintImgView;
	private TextView thresholdValues;
	private TextView statusText;

	//Thresholds
	private int lightThreshold = 60;
	private int focusThreshold = 20;
	private int smileThreshold = 15;

	boolean launchFrontCamera = true;
	boolean showPreviewScreen = true;

	private double faceRatioMin = 1.5;
	private int previewWidth =  1280;
	private int previewHeight =  720;

	private double mouthRatio = 0.4;

	private int rotationAngle = 0;
	private int frameNumber = 44;
	private String orientation = "portrait";
	private boolean useBackCamera = true;

	/**
	 * Chosen once per camera in onCameraViewStarted and cleared by the camera switch, so the other
	 * camera picks its own size.
	 */
	private Camera.Size mPictureSize = null;

	private boolean captureStarted=false;

	/**
	 * Minimum face width and height for detectFace, set from the first analysed frame at 20
	 * percent of its half-size dimensions and kept afterwards.
	 */
	private int mAbsoluteRelativeFaceSize   = 0;
	private int mAbsoluteRelativeFaceHeight   = 0;

	/**
	 * Receives the H, S and V channels of a small HSV copy of each frame; index 2, the V channel,
	 * feeds the light and focus scores.
	 */
	private Vector<Mat> pyramidList = new Vector<Mat>();

	/**
	 * Set by reportResult; once true, onCameraFrame skips all analysis.
	 */
	private boolean doneFlag = false;
	
	/**
	 * Each failure counter pairs with a limit; a count above its limit makes onCameraFrame call
	 * resetCounters, and the dark counter also gates the too-dark message.
	 */
	private int lightDarkCounter = 0;
	private int lightDarkCounterTh = 5;
	
	private int noFaceDetectedCounter = 0;
	private int noFaceDetectedCounterTh = 10;
	
	private int tooMuchHeightChangeCounter = 0;
	private int tooMuchHeightChangeCounterTh = 10;
	
	private int cameraMovementCounter = 0;
	private int cameraMovementCounterTh = 10;
	
	/**
	 * Frames since the last reset in which the face, mouth, both eyes and nose were all found; 3
	 * marks the key frame and higher values mark comparison frames.
	 */
	private int detectedFrameCounter = 0;
	private int detectedFrameCounterTh = 0;
	
	private double previous_Frame_Face_Height_Percentage = 0;
	private double previous_Frame_Nose_Mouth_Dif_Percentage = 0;
	
	/**
	 * Baseline from the key frame that every later frame is compared with; cleared by
	 * resetCounters.
	 */
	private double second_Frame_Face_Height_Percentage = 0;
	private double second_Frame_Nose_Mouth_Dif_Percentage = 0;
	private double secondFrameNosePosition = 0;
	/**
	 * Scaled smile measure of the latest comparison frame, shown in the readout; set to zero when
	 * movement exceeds the limits.
	 */
	private double nose_mouth_absolute_diff_percentage = 0;

	/**
	 * Limits in percentage points relative to the key frame: the face-size measure may change by
	 * at most 2, and the nose centre may move sideways by at most 1.5 percent of frame width.
	 */
	private double heightPercentageDifThreshold = 2;
	private double nosePositionPercentageThreshold = 1.5;
	
	/**
	 * Comparison frames inside the smile band since the last comparison frame outside it; a count
	 * above one finishes the session.
	 */
	private int frameCount = 0;
	private double checkOnFrameBySmile = 0;
	private int frameCountThForDebug = 0;
	
	/**
	 * Screen width value from DeviceUtils; both wrapLabel and the small-face limit depend on it.
	 */
	private double mScreenWidth = 0;

	/**
	 * Extra scores for the result, filled when the smile is accepted and passed to the preview
	 * screen as a string.
	 */
	private JSONObject jsonImageConfig = new JSONObject();

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		AppContextHolder.setActivity(this, true);
		LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.face_detect_surface_view);

		// Read before loadLabels, because wrapLabel chooses words per line from this value.
		mScreenWidth = DeviceUtils.getScreenWidth(this);
		Logger2.info("FACE_DETECT", "Screen Size : " + mScreenWidth);

		// Drops bitmaps left by a previous session; resultFaceCopy is the same object as
		// resultFace.
		if(resultImage!= null && !resultImage.isRecycled())
			resultImage.recycle();

		if(resultFace != null && !resultFace.isRecycled())
			resultFace.recycle();

		// The same bundle is forwarded unchanged to the preview screen in reportResult.
		configBundle = getIntent().getBundleExtra("FACE_DETECTION_BUNDLE");
		// Keys missing from the bundle keep the field defaults.
		lightThreshold = configBundle.getInt("LIGHT_THRESHOLD", lightThreshold);
		focusThreshold = configBundle.getInt("FOCUS_THRESHOLD", focusThreshold);
		smileThreshold = configBundle.getInt("SMILE_THRESHOLD", smileThreshold);

		launchFrontCamera = configBundle.getBoolean("LAUNCH_FRONT_CAMERA", launchFrontCamera);
		showPreviewScreen = configBundle.getBoolean("SHOW_PREVIEW_SCREEN", showPreviewScreen);
		// useBackCamera is set here to the inverse of the launch flag, before setupViews reads it.
		if(launchFrontCamera)
			useBackCamera = false;
		else
			useBackCamera = true;

		loadLabels();
		setupViews();

		DeviceUtils.applyFullScreen();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Stops whichever camera view is running while the activity is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (frontCameraView != null)
			frontCameraView.disableView();

		if (backCameraView != null)
			backCameraView.disableView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Must run after useBackCamera is set, since it picks which view to show and enable. Binds the
	 * views, starts the chosen camera, loads the cascades and attaches the button handlers.
	 */
	public void setupViews() {
		backCameraView = (CameraJavaView) findViewById(R.id.back_camera_view);
		frontCameraView = (CameraJavaView) findViewById(R.id.front_camera_view);

		btn_flash_toggle = (ImageButton) findViewById(R.id.flash_toggle);
		btn_camera_switch = (ImageButton) findViewById(R.id.camera_switch);

		btn_rot_left = (ImageButton) findViewById(R.id.rot_left);
		btn_rot_right = (ImageButton) findViewById(R.id.rot_right);

		btn_back = (ImageButton) findViewById(R.id.back_img_button);
		statusText = (TextView) findViewById(R.id.status);
		thresholdValues = (TextView) findViewById(R.id.threshold_values);

		lightHintImgView = (ImageView) findViewById(R.id.light_hint_imgview);
		smileHintImgView = (ImageView) findViewById(R.id.smile_hint_imgview);

		// Pins the front view to camera index 1.
		frontCameraView.setCameraIndex(1);

		if(useBackCamera){
			backCameraView.setVisibility(View.VISIBLE);
			frontCameraView.setVisibility(View.GONE);
		} else {
			backCameraView.setVisibility(View.GONE);
			frontCameraView.setVisibility(View.VISIBLE);
		}

		// Both views report to this activity, but only the enabled one runs.
		backCameraView.setCvCameraViewListener(this);
		frontCameraView.setCvCameraViewListener(this);

		// Cameras and cascades are set up only when OpenCV initialises. Otherwise every classifier
		// stays null, every detect method returns null and no face can be accepted.
		if ( OpenCVLoader.initDebug() ) {

			Logger2.info("FACE_DETECT", "OpenCV initialized successfully");
			if(useBackCamera)
			{

				// A negative index means no such camera, so a toast is shown and no view is
				// enabled.
				if(CameraUtils2.findBackCamera() > -1)
				{
					Logger2.info("FACE_DETECT", "Enabling back camera view");
					backCameraView.enableView();

					btn_camera_switch.setImageResource(R.drawable.cam_switch_back);

				}
				else
					Toast.makeText(FaceDetectionActivity.this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
			}
			else
			{	
				if(CameraUtils2.findFrontCamera() > -1)
				{
					Logger2.info("FACE_DETECT", "Enabling front camera view");
					frontCameraView.enableView();

					btn_camera_switch.setImageResource(R.drawable.cam_switch_front);
				}
				else
					Toast.makeText(FaceDetectionActivity.this, getString(R.string.front_camera_not_found), Toast.LENGTH_LONG).show();
			}

			btn_flash_toggle.setImageResource(R.drawable.cam_flash_off);
			btn_rot_left.setImageResource(R.drawable.cam_rot_left);
			btn_rot_right.setImageResource(R.drawable.cam_rot_right);

			// Each classifier reads its file when constructed, and the file is deleted right
			// after. The constructor must come first, and the file must be written again before
			// another session loads it.
			mJavaFaceDetector = new CascadeClassifier( AppConstants2.faceCascadePath);
			Logger2.info("FACE_DETECT", "faceCascade initialized successfully");

			FileUtils2.deleteFileObject(new File(AppConstants2.faceCascadePath));
			
			mJavaEyeDetector = new CascadeClassifier(AppConstants2.eyeCascadePath);
			FileUtils2.deleteFileObject(new File(AppConstants2.eyeCascadePath));
			
			mJavaEyeAltDetector = new CascadeClassifier(AppConstants2.eyeCascadeAltPath);
			FileUtils2.deleteFileObject(new File(AppConstants2.eyeCascadeAltPath));
			
			mJavaMouthDetector = new CascadeClassifier(AppConstants2.mouthCascadePath);
			FileUtils2.deleteFileObject(new File(AppConstants2.mouthCascadePath));
			
			mJavaNoseDetector = new CascadeClassifier(AppConstants2.noseCascadePath);
			FileUtils2.deleteFileObject(new File(AppConstants2.noseCascadePath));
			
		}

		btn_back.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v){
				finishFailure();
			}
		});

		btn_rot_left.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v){
				// The sign depends on the camera, so the same button turns the angle the other way
				// on the front camera; the camera switch resets it to 0.
				if (!useBackCamera)
					rotationAngle = rotationAngle -90;
				else
					rotationAngle = rotationAngle +90;
			}

		});

		btn_rot_right.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v){
				if (!useBackCamera)
					rotationAngle = rotationAngle +90;
				else
					rotationAngle = rotationAngle -90;
			}


		});

		btn_flash_toggle.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v){

				// Acts on the back camera only. Off turns the torch on, torch turns it off, and
				// any other mode is treated like off.
				if(Parameters.FLASH_MODE_OFF.equalsIgnoreCase(backCameraView.getFlash())){
					backCameraView.setFlash(Parameters.FLASH_MODE_TORCH);
					btn_flash_toggle.setImageResource(R.drawable.cam_flash_on);
				} else if(Parameters.FLASH_MODE_TORCH.equalsIgnoreCase(backCameraView.getFlash())){
					backCameraView.setFlash(Parameters.FLASH_MODE_OFF);
					btn_flash_toggle.setImageResource(R.drawable.cam_flash_off);
				} else {
					backCameraView.setFlash(Parameters.FLASH_MODE_TORCH);
					btn_flash_toggle.setImageResource(R.drawable.cam_flash_on);
				}

			}


		});


		// Disables the active view before enabling the other, and clears mPictureSize so
		// onCameraViewStarted picks a resolution from the new camera's list.
		btn_camera_switch.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v){

				rotationAngle =  0;

				if(useBackCamera){

					// The flash button is shown only while the back camera is active.
					btn_flash_toggle.setVisibility(View.GONE);
					backCameraView.setVisibility(View.GONE);
					backCameraView.disableView();
					mPictureSize = null;

					frontCameraView.setCvCameraViewListener(FaceDetectionActivity.this);
					frontCameraView.setVisibility(View.VISIBLE);
					frontCameraView.enableView();

					useBackCamera = false;
					btn_camera_switch.setImageResource(R.drawable.cam_switch_front);

				} else {

					btn_flash_toggle.setVisibility(View.VISIBLE);
					frontCameraView.setVisibility(View.GONE);
					frontCameraView.disableView();
					mPictureSize = null;

					backCameraView.setCvCameraViewListener(FaceDetectionActivity.this);
					backCameraView.setVisibility(View.VISIBLE);
					backCameraView.enableView();

					useBackCamera = true;
					btn_camera_switch.setImageResource(R.drawable.cam_switch_back);
				}
			}
		});

		// The switch button is hidden once setup ends; the score readout stays visible only in SDK
		// debug mode.
		btn_camera_switch.setVisibility(View.GONE);
		if(!ImageProcessingSDK.isEnableDebug()){
			thresholdValues.setVisibility(View.GONE);
		}

	}

	/**
	 * Sets orientation, continuous autofocus, button visibility and picture size for the active
	 * camera; any exception is logged and swallowed.
	 */
	@Override
	public void onCameraViewStarted(int width, int height) {
		try {
			if(useBackCamera)
			{
				backCameraView.setCameraDisplayOrientation(this, CameraUtils2.findBackCamera());
				backCameraView.setContinuousAutoFocus();
				if(!backCameraView.isFlashSupported())
					btn_flash_toggle.setVisibility(View.GONE);

				if(!backCameraView.areMultipleCameraSupported())
					btn_camera_switch.setVisibility(View.GONE);

				// Picked once per camera from its picture resolutions against the CameraUtils2
				// preview size, then reused whenever the view restarts.
				if (mPictureSize == null) {
					mPictureSize = CameraUtils2.pickPreviewSize(backCameraView.getPictureResolutionList(), CameraUtils2.previewWidth, CameraUtils2.previewHeight);
				}
				backCameraView.setPictureResolution(mPictureSize);

			}
			else
			{
				frontCameraView.setCameraDisplayOrientation(this, CameraUtils2.findFrontCamera());
				frontCameraView.setContinuousAutoFocus();
				if(!frontCameraView.isFlashSupported())
					btn_flash_toggle.setVisibility(View.GONE);

				if (mPictureSize == null) {
					mPictureSize = CameraUtils2.pickPreviewSize(frontCameraView.getPictureResolutionList(), CameraUtils2.previewWidth, CameraUtils2.previewHeight);
				}

				frontCameraView.setPictureResolution(mPictureSize);
			}
			Log.d("SDK", ":::getClosestCameraSize mPictureSize Width "+ mPictureSize.width+" Height "+ mPictureSize.height);
		} catch (Exception e) {
			Logger2.error("FACE_DETECT", "Exception : onCameraViewStarted : " + e.getMessage());
		}
	}

	/**
	 * Frees the per-frame Mats when the camera stops.
	 */
	@Override
	public void onCameraViewStopped() {
		ImageUtils.releaseMat(mRgba);
		ImageUtils.releaseMat(mGray);
		ImageUtils.releaseMat(fisrtFrame);
		ImageUtils.releaseMat(keyFrame);
		ImageUtils.releaseMat(saveFrame);
		ImageUtils.releaseMats(pyramidList);
	}

	/**
	 * Called for each preview frame; returns the image the view displays.
	 */
	@Override
	public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {

		// Mats from the previous call are freed here rather than at the end, because the returned
		// outImage must stay valid while the view draws it.
		ImageUtils.releaseMat(mRgba);
		ImageUtils.releaseMat(mGray);
		ImageUtils.releaseMat(fisrtFrame);
		ImageUtils.releaseMat(outImage);
		ImageUtils.releaseMat(saveFrame);
		ImageUtils.releaseMats(pyramidList);

		mRgba = new Mat();
		mGray = new Mat();

		// Transposing swaps the axes, so a 1280 by 720 landscape frame becomes 720 wide and 1280
		// high for portrait analysis; the final transpose turns it back for display.
		Core.transpose(inputFrame.rgba(), mRgba);

		//flip the image frontcamera portrait, as it comes upside down
		if(!useBackCamera && !CameraJavaView.fixOrientation)
			Core.flip(mRgba, mRgba, 0);
		// After reportResult sets doneFlag, the frame is only transposed back and shown.
		if(!doneFlag){
			fisrtFrame= mRgba.clone();
			// Analysis runs at half size, for example 720 by 1280 becomes 360 by 640, and every
			// rectangle below is in this half-size space.
			Imgproc.resize(mRgba, mRgba, new  org.opencv.core.Size(), 0.5,0.5, Imgproc.INTER_LINEAR);
			saveFrame = mRgba.clone();

			Imgproc.cvtColor(mRgba, mGray, Imgproc.COLOR_RGBA2GRAY);
			Mat tmp = new Mat();
			// Light and focus use a further quarter-size copy, 90 by 160 in the example, converted
			// to HSV through BGR channel order.
			Imgproc.resize(mRgba, tmp, new org.opencv.core.Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
			Imgproc.cvtColor(tmp, tmp, Imgproc.COLOR_RGBA2BGR);
			Imgproc.cvtColor(tmp, tmp, Imgproc.COLOR_BGR2HSV_FULL); 

			Core.split(tmp, pyramidList);
			ImageUtils.releaseMat(tmp);

			// The dark counter rises on each dark frame and returns to zero on the first bright
			// one.
			int light_score = ImageUtils.meanBrightness(pyramidList.get(2));
			Logger2.info("FACE_DETECT", "Reset: Light Score: " + light_score);
			boolean tooDark = light_score <= lightThreshold;
			if(tooDark)
				lightDarkCounter++;
			else
				lightDarkCounter = 0;
			 
			
			int focus_score =  ImageUtils.measureEdgeStrength(pyramidList.get(2));
			Logger2.info("FACE_DETECT", "Reset: Focus Score: " + focus_score);
			// Focus has no counter, so a single blurred frame skips face processing.
			boolean tooBlur = focus_score <= focusThreshold;

			// Status priority: too dark only after more than five dark frames in a row, then blur,
			// then the move-closer prompt until three full detections exist.
			if(lightDarkCounter > lightDarkCounterTh){
				Logger2.info("FACE_DETECT", "Reset: too dark");
				showStatus(tooDarkMessage);
				setHintBackgrounds(R.drawable.light_gray, R.drawable.smile_gray);
			} else if(tooBlur){
				showStatus(outOfFocusMessage);
				setHintBackgrounds(R.drawable.light_gray, R.drawable.smile_gray);
			} else if (detectedFrameCounter < 3 ) {
				showStatus(moveCloserMessage);
				setHintBackgrounds(R.drawable.light_green, R.drawable.smile_orange); 
			}
			
			// Any counter over its limit drops the baseline so a new key frame is taken. The light
			// counter is not reset here, so a dark scene triggers a reset on every frame.
			if(lightDarkCounter > lightDarkCounterTh || noFaceDetectedCounter > noFaceDetectedCounterTh 
					|| tooMuchHeightChangeCounter > tooMuchHeightChangeCounterTh 
					|| cameraMovementCounter > cameraMovementCounterTh){
				resetCounters();
			}
		
			// One dark frame already skips detection, even before the too-dark message appears.
			if(!tooDark && !tooBlur){
				Logger2.info("FACE_DETECT", "Face: processing frames");
				
				// Computed once; a 360 by 640 frame, for example, gives a minimum face of 72 by
				// 128.
				if(mAbsoluteRelativeFaceSize <= 0)
				{
					mAbsoluteRelativeFaceSize = (int) (0.2 * (double)mRgba.width());
				}
				if(mAbsoluteRelativeFaceHeight <= 0)
				{
					mAbsoluteRelativeFaceHeight = (int) (0.2 * (double)mRgba.height());
				}
				
				Rect faceRectLocal = detectFace(mGray, mAbsoluteRelativeFaceSize, mAbsoluteRelativeFaceHeight);
				if(faceRectLocal != null){
					Logger2.info("FACE_DETECT", "Face: Face detected");
					
					// Paints the colour preview light gray outside the face ellipse; detection
					// keeps using mGray, so the overlay does not affect it.
					drawFaceOutline(faceRectLocal); //outer boundry for face
					noFaceDetectedCounter = 0;
					Mat faceGray2 = mGray.submat(faceRectLocal);
					
					// The mouth is searched in the lower half of the face. Its rectangle is
					// relative to that region, so drawMouth adds the face corner plus mouthY.
					int mouthY = (int)Math.round(faceRectLocal.height * 0.5);
					Mat mouthArea = new Mat(faceGray2, new Rect(0, mouthY, faceRectLocal.width- 0, faceRectLocal.height - mouthY));
					Rect mouth_XY = detectMouth(mouthArea);

					boolean foundMouth = false;
					Rect mouthRectInOriginalPic = new Rect();
					ImageUtils.releaseMat(mouthArea);

					if (mouth_XY != null) {
						mouthRectInOriginalPic = drawMouth(faceRectLocal, mouth_XY, 0, mouthY);
						Logger2.info("FACE_DETECT", "Face: Mouth detected");  
						foundMouth = true;
					}
					// Each eye region is one half of the face width left after a 1/16 margin on
					// each side, starting 1/4.5 of the face height down and 1/3 of it tall. For a
					// 160-pixel face at (100,100), the left region is 70 by 53 at (110,135), and
					// the right one starts at x 180.
					Rect left_eye_area =  new Rect(faceRectLocal.x + faceRectLocal.width/16, (int) (faceRectLocal.y + (faceRectLocal.height/4.5)), (faceRectLocal.width - 2*faceRectLocal.width/16)/2, (int) (faceRectLocal.height/3.0));
					Rect right_eye_area = new Rect(faceRectLocal.x + faceRectLocal.width/16 + (faceRectLocal.width - 2*faceRectLocal.width/16)/2,
							(int) (faceRectLocal.y + (faceRectLocal.height/4.5)), (faceRectLocal.width - 2*faceRectLocal.width/16)/2, (int) (faceRectLocal.height/3.0));

					//eyes
					Mat left_eye_Mat=new Mat(mGray, left_eye_area); 
					Mat right_eye_Mat=new Mat(mGray, right_eye_area); 

					// These regions are cut from mGray in frame coordinates, so drawLowerMouth
					// gets the region corner directly and adds no face corner.
					Rect left_eye_rect=detectEyes(left_eye_Mat); 
					Rect right_eye_rect=detectEyes(right_eye_Mat); 

					boolean foundEyes = false;
					Rect eyeRectInOriginalPic = new Rect();
					Rect dummyNoseRectInOriginalPic = new Rect();

					// Both eyes must be found; eyeRectInOriginalPic holds the left eye, whose
					// centre is used by the size measures.
					if (left_eye_rect != null && right_eye_rect != null) {
						eyeRectInOriginalPic = drawLowerMouth(faceRectLocal, left_eye_rect, left_eye_area.x, left_eye_area.y);
						dummyNoseRectInOriginalPic = drawLowerMouth(faceRectLocal, right_eye_rect, right_eye_area.x, right_eye_area.y);
						Logger2.info("FACE_DETECT", "Face: Eyes detected");
						foundEyes = true;
					}

					ImageUtils.releaseMat(left_eye_Mat);
					ImageUtils.releaseMat(right_eye_Mat);
					//nose

					int noseY = (int)Math.round(faceRectLocal.height * 0.4);
					// The nose region starts at 40 percent of the face height and is half the face
					// tall, so it overlaps the mouth region between 50 and 90 percent.
					Mat noseArea = new Mat(faceGray2, new Rect(0, noseY, faceRectLocal.width- 0, (int)(faceRectLocal.height * 0.5)));
					Rect nose_XY = detectNose(noseArea);

					boolean foundNose = false;
					Rect noseRectInOriginalPic = new Rect();
					ImageUtils.releaseMat(noseArea);

					if (nose_XY != null) {
						Logger2.info("FACE_DETECT", "Face: Nose Detected");  
						
						noseRectInOriginalPic = drawNose(faceRectLocal, nose_XY, 0, noseY);
						foundNose = true;
					}

					ImageUtils.releaseMat(faceGray2);
					
					
					
					// A frame that finds the face but misses a part changes neither
					// detectedFrameCounter nor any comparison counter.
					if (foundMouth && foundEyes && foundNose) {
						detectedFrameCounter++;
						
						double eyeCenter = eyeRectInOriginalPic.tl().y + eyeRectInOriginalPic.height/2;
						Logger2.info("FACE_DETECT", "Current Frame: rightEyeCenter : " + eyeCenter);


						double noseCenter = noseRectInOriginalPic.tl().y + noseRectInOriginalPic.height/2;
						Logger2.info("FACE_DETECT", "Current Frame: noseCenter : " + noseCenter);
						
						double nose_eye_dif = noseCenter - eyeCenter;
						// Eye-to-nose vertical distance as a percentage of frame height stands for
						// face size; eye centre 200 and nose centre 260 in a 640-high frame give
						// 9.375.
						double current_Frame_Face_Height_Percentage = (nose_eye_dif/mRgba.height())*100;
						Logger2.info("FACE_DETECT", "Current Frame: nose_eye_dif : " + nose_eye_dif + " mRgba.height() : " + mRgba.height());
						Logger2.info("FACE_DETECT", "Current Frame: current_Frame_Face_Height_Percentage : " + current_Frame_Face_Height_Percentage);

						// Horizontal nose centre as a percentage of frame width; its change
						// between frames is treated as camera or head movement.
						double currentFrameNosePosition = ((noseRectInOriginalPic.tl().x + noseRectInOriginalPic.width/2)/mRgba.width())*100;
						Logger2.info("FACE_DETECT", "Current Frame: noseRect.tl().x : " + noseRectInOriginalPic.tl().x + " mRgba.width() : " + mRgba.width());
						Logger2.info("FACE_DETECT", "Current Frame: currentFrameNosePosition : " + currentFrameNosePosition);
						

						// Gap from nose top to mouth top as a percentage of the eye-to-nose
						// distance; nose top 250, mouth top 290 and distance 60 give about 66.7.
						// Only its change from the key frame is judged.
						double current_Frame_Nose_Mouth_Dif_Percentage = ((mouthRectInOriginalPic.tl().y - noseRectInOriginalPic.tl().y)/nose_eye_dif)*100;
						Logger2.info("FACE_DETECT", "Current Frame: Nose : mouthRectInFrame.tl().y : " + mouthRectInOriginalPic.tl().y + " noseRectInFrame.tl().y : " + noseRectInOriginalPic.tl().y);
						Logger2.info("FACE_DETECT", "Current Frame: Nose : current_Frame_Nose_Mouth_Dif_Percentage: " + current_Frame_Nose_Mouth_Dif_Percentage);

						
						double threshold1 = 8.5;
						double threshold2 = 14;
						
						// A screen width above 5.0 lowers the small-face limit from 8.5 to 8.0;
						// threshold2 is where smile scaling starts.
						if(mScreenWidth > 5.0)
							threshold1 = 8.0;

						// A face that is too small replaces the drawn preview with the clean
						// half-size copy and zeroes detectedFrameCounter. The key-frame and
						// comparison branches below are then both skipped for this frame.
						if(current_Frame_Face_Height_Percentage < threshold1) //Face too small 
						{
							ImageUtils.releaseMat(mRgba);
							mRgba = saveFrame.clone();
							resetCounters();
						}
						
						

						// The key frame stores the full-size image and this frame's three measures
						// as the baseline; it is reached only if the face-size check above passed.
						if(detectedFrameCounter ==3 ) // first frame
						{ 
							showStatus(smilePleaseMessage);
							setHintBackgrounds(R.drawable.light_green, R.drawable.face_smile_orange);

							ImageUtils.releaseMat(keyFrame);
							keyFrame = fisrtFrame.clone();

							second_Frame_Face_Height_Percentage = current_Frame_Face_Height_Percentage;
							Logger2.info("FACE_DETECT", "Frame 2nd: faceRect.height : " + faceRectLocal.height + " mRgba.height() : " + mRgba.height());
							Logger2.info("FACE_DETECT", "Frame 2nd: second_Frame_Face_Height_Percentage : " + second_Frame_Face_Height_Percentage);
							
							secondFrameNosePosition = currentFrameNosePosition;
							Logger2.info("FACE_DETECT", "Frame 2nd: noseRect.tl().x : " + noseRectInOriginalPic.tl().x + " mRgba.width() : " + mRgba.width());
							Logger2.info("FACE_DETECT", "Frame 2nd: secondFrameNosePosition : " + secondFrameNosePosition);
							

							second_Frame_Nose_Mouth_Dif_Percentage = current_Frame_Nose_Mouth_Dif_Percentage;
							Logger2.info("FACE_DETECT", "Frame 2nd: Nose : mouthRectInFrame.tl().y : " + mouthRectInOriginalPic.tl().y + " noseRectInFrame.tl().y : " + noseRectInOriginalPic.tl().y + " faceRect.height : " + faceRectLocal.height);
							Logger2.info("FACE_DETECT", "Frame 2nd: Nose : second_Frame_Nose_Mouth_Dif_Percentage: " + second_Frame_Nose_Mouth_Dif_Percentage);
						}

						if(detectedFrameCounter > 3) // compare against the key frame
						{
							// Each later frame is measured against the baseline in face size, nose
							// position and nose-to-mouth spacing.
							double height_Percentage_Absolute_Difference =  Math.abs(current_Frame_Face_Height_Percentage-second_Frame_Face_Height_Percentage);
							Logger2.info("FACE_DETECT", "Current Frame: Height_Percentage_Absolute_Difference : " + height_Percentage_Absolute_Difference);

							double nose_X_Movement_Percentage = Math.abs(currentFrameNosePosition - secondFrameNosePosition);
							Logger2.info("FACE_DETECT", "Current Frame: nose_X_Movement_Percentage : " + nose_X_Movement_Percentage);

							nose_mouth_absolute_diff_percentage = Math.abs(current_Frame_Nose_Mouth_Dif_Percentage - second_Frame_Nose_Mouth_Dif_Percentage);
							Logger2.info("FACE_DETECT", "Current Frame: Nose : Nose_Mouth_Absolute_Diff_Percentage Between Frames: " + nose_mouth_absolute_diff_percentage);

							// Scale up the nose-mouth difference for a smaller face, at most by 1.4
							if(current_Frame_Face_Height_Percentage < threshold2)
							{
								// A face measure of 10 gives 1.4 through the cap, and 12 gives
								// about 1.17, turning a raw change of 12 into 14.
								double ratio = threshold2/current_Frame_Face_Height_Percentage;
								if(ratio>1.4)
								{
									ratio = 1.4;
								}
								
								nose_mouth_absolute_diff_percentage = nose_mouth_absolute_diff_percentage * ratio;
							}

							// Each movement counter counts consecutive frames over its limit and
							// returns to zero on a frame within it.
							if(height_Percentage_Absolute_Difference > heightPercentageDifThreshold)
							{
								tooMuchHeightChangeCounter++;
							}
							else
								tooMuchHeightChangeCounter = 0;
							
							if(nose_X_Movement_Percentage > nosePositionPercentageThreshold)
							{
								cameraMovementCounter++;
							}
							else
								cameraMovementCounter = 0;

							// With the default threshold the band is a scaled change of at least
							// 15 and below 40, while face size and nose position stay within their
							// limits.
							if(nose_mouth_absolute_diff_percentage >= smileThreshold
									&& nose_mouth_absolute_diff_percentage < (smileThreshold + 25)
									&& height_Percentage_Absolute_Difference <= heightPercentageDifThreshold 
									&& nose_X_Movement_Percentage <=  nosePositionPercentageThreshold)
							{
								frameCount ++;
								// resetCounters does not clear frameCount; only a comparison frame
								// outside the band zeroes it.
								if( frameCount > 1) // second consecutive smiling frame
								{ 
									Logger2.info("FACE_DETECT", "Face detected");
									showThresholdValues(light_score, focus_score, nose_mouth_absolute_diff_percentage);
									showStatus(faceDetectedMessage);
									setHintBackgrounds(R.drawable.light_green, R.drawable.smile_green);
									String diffStr = new DecimalFormat("#.##").format(nose_mouth_absolute_diff_percentage);
									String lightStr = String.valueOf(light_score);
									String focusStr = String.valueOf(focus_score);
									// Stores the scores as strings, with the smile change rounded
									// to at most two decimals, together with the device rotation.
									jsonImageConfig = com.fenmevia.facedetection.mlkit.FaceContourDetectionActivity.buildAdditionalData(lightStr, focusStr, diffStr, String.valueOf(DeviceUtils.getRotation()));
									// The saved image is the key frame, not the smiling frame;
									// processBitmap runs the face detector on it again and masks
									// the background.
									Bitmap last_img_to_show = ImageUtils.matToBitmap(keyFrame);    				    			
									Bitmap res  = processBitmap(last_img_to_show);

									try{
										resultImage = last_img_to_show;
										resultFace = res;
										resultFaceCopy = res;
									}catch(Exception ex){
										Logger2.info("FACE_DETECT", "onCameraFrame storeResultImages Exc: " + ex.getMessage());
									}

									// reportResult sets doneFlag, so frames still arriving skip
									// analysis.
									finishSuccess();
								}
							}
							else
							{
								frameCount = 0;
								// Outside the band, a steady face gets the smile prompt; otherwise
								// the smile measure is cleared and the movement message is shown.
								if(height_Percentage_Absolute_Difference <= heightPercentageDifThreshold 
										&& nose_X_Movement_Percentage <=  nosePositionPercentageThreshold)
								{
									showStatus(smilePleaseMessage);
									setHintBackgrounds(R.drawable.light_green, R.drawable.face_smile_orange);
								}
								else// camera movement exceed threshold
								{
									nose_mouth_absolute_diff_percentage = 0;
									showStatus(cameraMovementMessage);
									setHintBackgrounds(R.drawable.light_green, R.drawable.smile_orange);
								}
							}

						}

					}
				}
				else {//No face
					// Counts consecutive frames without a face; after more than ten, the baseline
					// is dropped.
					noFaceDetectedCounter ++;
				}
			}

			// Runs for every analysed frame, including dark and blurred ones, so the readout stays
			// current.
			showThresholdValues(light_score, focus_score, nose_mouth_absolute_diff_percentage);
			
			// Doubles back to the transposed full size, so the final transpose yields an image the
			// size of the camera frame.
			Imgproc.resize(mRgba, mRgba, new  org.opencv.core.Size(),2, 2, Imgproc.INTER_LINEAR);
			}
			outImage = new Mat();
			Core.transpose(mRgba, outImage);

		return outImage;
	}

	/**
	 * Drops the baseline and the counters except lightDarkCounter and frameCount, so the next
	 * three full detections form a new key frame.
	 */
	private void resetCounters(){
		detectedFrameCounter = 0;
		noFaceDetectedCounter = 0;
		tooMuchHeightChangeCounter = 0;
		cameraMovementCounter = 0;
		second_Frame_Face_Height_Percentage = 0;
		second_Frame_Nose_Mouth_Dif_Percentage = 0;
		secondFrameNosePosition = 0;
	}

	/**
	 * Picture callback; the bytes are not stored, and the active view's preview is resumed.
	 */
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		finishCapture();
	}

	public void finishCapture(){
		if(useBackCamera)
			backCameraView.resumeCamera();
		else
			frontCameraView.resumeCamera();
	}


	/**
	 * Copies the bitmap into a Mat, masks it through applyFaceMask and frees the Mat; the input
	 * bitmap keeps its pixels.
	 */
	private  Bitmap processBitmap(Bitmap bitmap){ 


		Mat mRgba=new Mat();
		Utils.bitmapToMat(bitmap, mRgba);
		
		Bitmap newBitmap = applyFaceMask(mRgba);
		ImageUtils.releaseMat(mRgba);
		return newBitmap;
		

	}

	/**
	 * On the full-size key frame the minimum face is 30 percent of each side, 216 by 384 for a 720
	 * by 1280 image; the result is an RGB565 bitmap.
	 */
	private Bitmap applyFaceMask(Mat imageMat){
		org.opencv.core.Rect faceRectLocal = detectFace(imageMat, (int)(0.3 * (double)imageMat.width()), (int)(0.3 * (double)imageMat.height()));
		drawFaceMask(imageMat, faceRectLocal);

		Bitmap retVal = ImageUtils.matToBitmapRgb565(imageMat);

		return retVal;
	}


	/**
	 * Posts to the UI thread so onCameraFrame can call it; the text is replaced only when it
	 * differs.
	 */
	private void showStatus(final String status){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(!statusText.getText().equals(status))
					statusText.setText(status);
			}
		});
	}
	
	/**
	 * Sets the light and smile hint images together on the UI thread.
	 */
	private void setHintBackgrounds(final int bgLight, final int bgSmile){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				lightHintImgView.setBackgroundResource(bgLight);
				smileHintImgView.setBackgroundResource(bgSmile);
			}
		});
	}


	/**
	 * Light 7, focus 45 and smile 5.6 show as 007, 045 and 06 after their labels.
	 */
	private void showThresholdValues(final int lightScore, final int focusScore, final double smileScore){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				DecimalFormat df = new DecimalFormat("000");
				String lightStr = df.format(lightScore);
				String focusStr = df.format(focusScore);

				df = new DecimalFormat("00");
				String smileStr = df.format(smileScore);

				String val = lightLabel + ": "+ lightStr+ " " + 
						focusLabel +": "+focusStr + " " + 
						smileLabel + "%: "+smileStr;

				thresholdValues.setText(val);
			}
		});
	}
	/**
	 * Returns the largest detection by area, keeping the first of equal ones. Returns null when
	 * nothing is found, the classifier is missing or the frame is empty; there is no upper size
	 * limit.
	 */
	private Rect detectFace(Mat aInputFrame, int minSize_w, int minSize_h) {

		if (mJavaFaceDetector != null && !aInputFrame.empty()) {

			MatOfRect faces = new MatOfRect();
			mJavaFaceDetector.detectMultiScale(aInputFrame, faces, 1.1 /*scaleFactor*/, 2 /*minNeighbors*/,  2 /*CASCADE_SCALE_IMAGE*/,
					new Size(minSize_w, minSize_h), new Size());
			// list of faces
			Rect[] facesArray = faces.toArray();

			Rect maxFace = null;

			for (int i = 0; i < facesArray.length; i++) {
				if(maxFace == null || maxFace.area() < facesArray[i].area())
					maxFace = facesArray[i];
			}
			
			faces.release();
			
			return  maxFace;
			
		}
		
		return null;
	}

	/**
	 * Paints everything outside a face-centred ellipse light gray and returns the same Mat. The
	 * half-axes are 0.52 of face width and 0.70 of face height, 104 by 182 for a 200 by 260 face;
	 * errors are logged.
	 */
	private Mat drawFaceMask(Mat mRgba, Rect faceRect){

		try{

			double faceX_Center = faceRect.x + (faceRect.width / 2);
			double faceY_Center = faceRect.y + (faceRect.height / 2);

			org.opencv.core.Point faceCenter = new org.opencv.core.Point(faceX_Center, faceY_Center);

			Mat bgToDraw = new Mat(mRgba.size(), mRgba.type());

			Imgproc.rectangle(bgToDraw, new org.opencv.core.Point(0d, 0d), new org.opencv.core.Point(mRgba.width(), mRgba.height()), new Scalar(247, 247, 247), -1);

			// The mask is nonzero everywhere except the filled ellipse drawn next, so copyTo
			// covers only the area around the face.
			Mat mask = Mat.ones(mRgba.size(), mRgba.type());
			Core.bitwise_not(mask, mask);

			Imgproc.ellipse(mask, faceCenter, new Size(((faceRect.width * 0.52)), ((faceRect.height * 0.70))), 0, 0, 360, new Scalar(0, 0, 0), -1, -1, 0);
			bgToDraw.copyTo(mRgba, mask);

			ImageUtils.releaseMat(mask);
			ImageUtils.releaseMat(bgToDraw);

		} catch(Exception e) {
			Logger2.error("FACE_DETECT", "Exception : drawFace: " + e.getMessage());
		}

		return mRgba;

	}
	/**
	 * Same masking as drawFaceMask, applied to the preview frame mRgba.
	 */
	private void drawFaceOutline(Rect faceRect){

		try{

			double faceX_Center = faceRect.x + (faceRect.width / 2);
			double faceY_Center = faceRect.y + (faceRect.height / 2);

			org.opencv.core.Point faceCenter = new org.opencv.core.Point(faceX_Center, faceY_Center);
			Mat bgToDraw = new Mat(mRgba.size(), mRgba.type());

			Imgproc.rectangle(bgToDraw, new org.opencv.core.Point(0d, 0d), new org.opencv.core.Point(mRgba.width(), mRgba.height()), new Scalar(247, 247, 247), -1);

			Mat mask = Mat.ones(mRgba.size(), mRgba.type());
			Core.bitwise_not(mask, mask);

			Imgproc.ellipse(mask, faceCenter, new Size(((faceRect.width * 0.52)), ((faceRect.height * 0.70))), 0, 0, 360, new Scalar(0, 0, 0), -1, -1, 0);
			bgToDraw.copyTo(mRgba, mask);

			ImageUtils.releaseMat(mask);
			ImageUtils.releaseMat(bgToDraw);

		} catch(Exception e) {
			Logger2.error("FACE_DETECT", "Exception : drawFace: " + e.getMessage());
		}


	}

	/**
	 * Maps a rectangle found in a face sub-region to frame coordinates by adding the face corner
	 * and the offsets, and draws the lower half of an ellipse there on mRgba. Returns the mapped
	 * rectangle, or an empty one on error. Face (100,100), offset (0,80) and mouth (40,20,60,30)
	 * give (140,200) to (200,230).
	 */
	public org.opencv.core.Rect drawMouth(org.opencv.core.Rect faceRect, org.opencv.core.Rect mouthRect, int offSet_X, int offSet_Y){

		org.opencv.core.Rect mouthRectInOriginalPic = new org.opencv.core.Rect();
		try{
			//adding up the offsets 
			org.opencv.core.Point mouthRectTl  = new org.opencv.core.Point(faceRect.tl().x + offSet_X + mouthRect.x, faceRect.tl().y + offSet_Y + mouthRect.y);
			//creating the inner ellipse center
			org.opencv.core.Point mouthEllipseCenter  = new org.opencv.core.Point(mouthRectTl.x + (mouthRect.width / 2), mouthRectTl.y + (mouthRect.height / 2));
			
			Imgproc.ellipse(mRgba, mouthEllipseCenter, new Size(((mouthRect.width * 0.6)), ((mouthRect.height * 0.4))), 0, 0, 180, new 	Scalar(0, 250, 0, 80), 2, 16, 0);

			//returning the mouth top left(tl) and bottom right (br) as rect
			org.opencv.core.Point mouthRectTl2 = new org.opencv.core.Point(faceRect.tl().x + offSet_X + mouthRect.br().x, faceRect.tl().y + offSet_Y + mouthRect.br().y);
			mouthRectInOriginalPic = new org.opencv.core.Rect(mouthRectTl, mouthRectTl2);

		}catch(Exception e) {

			Logger2.error("FACE_DETECT", "Exception : drawMouth: " + e.getMessage());
		}

		return mouthRectInOriginalPic;
	} 

	/**
	 * Like drawMouth, but the offsets must already be frame coordinates and faceRect is not read;
	 * it is used for the eye rectangles, with an arc 0.7 of their width.
	 */
	public org.opencv.core.Rect drawLowerMouth(org.opencv.core.Rect faceRect, org.opencv.core.Rect mouthRect, int offSet_X, int offSet_Y){

		org.opencv.core.Rect mouthRectInOriginalPic = new org.opencv.core.Rect();
		try{
			//adding up the offsets 
			org.opencv.core.Point mouthRectTl  = new org.opencv.core.Point( offSet_X + mouthRect.x, offSet_Y + mouthRect.y);
			//creating the inner ellipse center
			org.opencv.core.Point mouthEllipseCenter  = new org.opencv.core.Point(mouthRectTl.x + (mouthRect.width / 2), mouthRectTl.y + (mouthRect.height / 2));
			
			Imgproc.ellipse(mRgba, mouthEllipseCenter, new Size(((mouthRect.width * 0.7)), ((mouthRect.height * 0.4))), 0, 0, 180, new Scalar(0, 250, 0, 80), 2, 16, 0);

			org.opencv.core.Point mouthRectTl2 = new org.opencv.core.Point(offSet_X + mouthRect.br().x, offSet_Y + mouthRect.br().y);
			mouthRectInOriginalPic = new org.opencv.core.Rect(mouthRectTl, mouthRectTl2);

		}catch(Exception e) {

			Logger2.error("FACE_DETECT", "Exception : drawMouth: " + e.getMessage());
		}

		return mouthRectInOriginalPic;
	}

	/**
	 * Same mapping as drawMouth, with a smaller arc of 0.4 by 0.3 of the nose rectangle.
	 */
	private org.opencv.core.Rect drawNose(org.opencv.core.Rect faceRect, org.opencv.core.Rect mouthRect, int offSet_X, int offSet_Y){

		org.opencv.core.Rect mouthRectInOriginalPic = new org.opencv.core.Rect();
		try{
			//adding up the offsets 
			org.opencv.core.Point mouthRectTl  = new org.opencv.core.Point(faceRect.tl().x + offSet_X + mouthRect.x, faceRect.tl().y + offSet_Y + mouthRect.y);
			//creating the inner ellipse center
			org.opencv.core.Point mouthEllipseCenter  = new org.opencv.core.Point(mouthRectTl.x + (mouthRect.width / 2), mouthRectTl.y + (mouthRect.height / 2));
			Imgproc.ellipse(mRgba, mouthEllipseCenter, new Size(((mouthRect.width * 0.4)), ((mouthRect.height * 0.3))), 0, 0, 180, new 				Scalar(0, 250, 0, 80), 2, 16, 0);

			//returning the nose top left(tl) and bottom right (br) as rect
			org.opencv.core.Point mouthRectTl2 = new org.opencv.core.Point(faceRect.tl().x + offSet_X + mouthRect.br().x, faceRect.tl().y + offSet_Y + mouthRect.br().y);
			mouthRectInOriginalPic = new org.opencv.core.Rect(mouthRectTl, mouthRectTl2);

		}catch(Exception e) {

			Logger2.error("FACE_DETECT", "Exception : drawMouth: " + e.getMessage());
		}

		return mouthRectInOriginalPic;
	}

	/**
	 * Sets doneFlag and resets the counters before posting, so onCameraFrame stops analysing; the
	 * result is then delivered on the UI thread.
	 */
	public void reportResult(final ResponseStatusCode responseStatusCode){
		doneFlag = true;
		resetCounters();

		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(ResponseStatusCode.SUCCESS == responseStatusCode)
				{
					// With the preview screen, the images stay in the static fields. Otherwise
					// they are stored here with flag "N" and recycled, even when storing fails.
					if(showPreviewScreen){
						Intent intent = new Intent(FaceDetectionActivity.this, FaceImagePreviewActivity.class);
						intent.putExtra("FACE_DETECTION_BUNDLE", configBundle);
						intent.putExtra("IMAGE_CONFIG_DATA", jsonImageConfig.toString());
						startActivity(intent);
					} else {
						try
						{
							FaceImagePreviewActivity.storeResultImages(FaceDetectionActivity.this, resultImage, resultFace, resultFaceCopy, "N");

						}catch (IOException e) {

							Logger2.info("FACE_DETECT", "confirmButton storeResultImages Exc: " + e.getMessage());
						} finally {
							if(resultImage != null && !resultImage.isRecycled())
								resultImage.recycle();
							if(resultFace != null && !resultFace.isRecycled())
								resultFace.recycle();
							if(resultFaceCopy != null && !resultFaceCopy.isRecycled())
								resultFaceCopy.recycle();
						}
						

						// Prefers the image processing listener, else casts the SDK listener to
						// FaceDetectionListener; success passes the session labels, failure an
						// empty map.
						if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(SessionContext.stringLabels, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						else
							((FaceDetectionListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFaceDetectionResultAvailable(SessionContext.stringLabels, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					}



				}
				else
				{
					if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(responseStatusCode));
					else
						((FaceDetectionListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(responseStatusCode));
				}
			}
		});

	}

	private void finishSuccess(){
		reportResult(ResponseStatusCode.SUCCESS);
		finish();
	}

	/**
	 * The on-screen back button leads here, reporting that no live face was detected.
	 */
	private void finishFailure(){
		reportResult(ResponseStatusCode.LIVE_FACE_NOT_DETECTED);
		finish();
	}

	/**
	 * Returns the largest mouth, requiring ten neighbouring hits. Sizes run from 30 percent of the
	 * region width and 10 percent of its height, 48 by 8 for a 160 by 80 region, up to the whole
	 * region.
	 */
	private org.opencv.core.Rect detectMouth(Mat aInputFrame) {

		if (mJavaMouthDetector != null && !aInputFrame.empty()) {
			MatOfRect mouth = new MatOfRect();

			mJavaMouthDetector.detectMultiScale(aInputFrame, mouth, 1.2, 10, 0, new Size(aInputFrame.width()* 0.3, aInputFrame.height()* 0.1),
					new Size(aInputFrame.width(), aInputFrame.height()));

			Rect[] mouthArray = mouth.toArray();
			Rect maxMouth = null;

			for (int i = 0; i < mouthArray.length; i++) {
				if(maxMouth == null || maxMouth.area() < mouthArray[i].area())
					maxMouth = mouthArray[i];
			}
			mouth.release();
			return maxMouth;
		} 
		return null;
	}
	
	/**
	 * Returns the largest eye or null. The counter is read before this frame increments it, so the
	 * primary cascade first runs on the fifth full detection; flags 6 combine scale-image and
	 * biggest-object modes.
	 */
	private Rect detectEyes(Mat aInputFrame) {

		if (mJavaEyeDetector != null && mJavaEyeAltDetector!= null && !aInputFrame.empty()) {
			MatOfRect eye = new MatOfRect();

			// after the key frame the primary eye cascade is used, before it the alternative one
			if(detectedFrameCounter>3){
				int minNeigb_eye_new=2;
				double eye_scaleFactor_new = 1.15;
				Size minSize_eye_new = new Size(30,30);
				mJavaEyeDetector.detectMultiScale(aInputFrame, eye, eye_scaleFactor_new, minNeigb_eye_new, 6,minSize_eye_new, new Size());
			}
			else{
				int minNeigb_eye_new=2;
				double eye_scaleFactor_new = 1.15;
				Size minSize_eye_new = new Size(30,30);
				mJavaEyeAltDetector.detectMultiScale(aInputFrame, eye, eye_scaleFactor_new, minNeigb_eye_new, 6,minSize_eye_new, new Size());
			}
			

			Rect[] eyeArray = eye.toArray();
			Rect maxEye = null;

			for (int i = 0; i < eyeArray.length; i++) {
				if(maxEye == null || maxEye.area() < eyeArray[i].area())
					maxEye = eyeArray[i];
			}
			
			eye.release();
			return maxEye;
		} 
		return null;
	}
	
	/**
	 * Returns the largest nose of at least 15 by 15 pixels, or null.
	 */
	private Rect detectNose(Mat aInputFrame) {

		if (mJavaNoseDetector != null && !aInputFrame.empty()) {
			MatOfRect nose = new MatOfRect();

			int minNeigb_eye_new=2;
			double eye_scaleFactor_new = 1.13;
			Size minSize_eye_new = new Size(15,15);
			mJavaNoseDetector.detectMultiScale(aInputFrame, nose, eye_scaleFactor_new, minNeigb_eye_new, 6,minSize_eye_new, new Size());

			Rect[] noseArray = nose.toArray();
			Rect maxEye = null;

			for (int i = 0; i < noseArray.length; i++) {
				if(maxEye == null || maxEye.area() < noseArray[i].area())
					maxEye = noseArray[i];
			}
			
			nose.release();
			return maxEye;
		} 
		return null;
	}


	/**
	 * Each text is the SDK label for its key when not blank, otherwise the string resource;
	 * messages then get line breaks from wrapLabel.
	 */
	private void loadLabels(){
		lightLabel = StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("light")) ? getString(R.string.light) : ImageProcessingSDK.getLabelForKey("light");
		focusLabel = StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("focus")) ? getString(R.string.focus) : ImageProcessingSDK.getLabelForKey("focus");
		smileLabel = StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("smile")) ? getString(R.string.smile) : ImageProcessingSDK.getLabelForKey("smile");

		outOfFocusMessage  = (StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("out_of_focus_fc_detect"))) ?  getString(R.string.out_of_focus_fc_detect) : ImageProcessingSDK.getLabelForKey("out_of_focus_fc_detect");
		tooDarkMessage = (StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_fc_detect"))) ?  getString(R.string.subject_is_too_dark_fc_detect) : ImageProcessingSDK.getLabelForKey("subject_is_too_dark_fc_detect");
		moveCloserMessage = (StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("move_camera_closer_to_your_face"))) ?  getString(R.string.move_camera_closer_to_your_face) : ImageProcessingSDK.getLabelForKey("move_camera_closer_to_your_face");
		cameraMovementMessage = (StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("camera_movement_fc_detect"))) ?  getString(R.string.camera_movement_fc_detect) : ImageProcessingSDK.getLabelForKey("camera_movement_fc_detect");
		smilePleaseMessage = (StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("smile_please"))) ?  getString(R.string.smile_please) : ImageProcessingSDK.getLabelForKey("smile_please");
		faceDetectedMessage = (StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("face_detected"))) ?  getString(R.string.face_detected) : ImageProcessingSDK.getLabelForKey("face_detected");
		
		outOfFocusMessage = wrapLabel(outOfFocusMessage);
		tooDarkMessage = wrapLabel(tooDarkMessage);
		moveCloserMessage = wrapLabel(moveCloserMessage);
		cameraMovementMessage = wrapLabel(cameraMovementMessage);
		smilePleaseMessage = wrapLabel(smilePleaseMessage);
		faceDetectedMessage = wrapLabel(faceDetectedMessage);
		
	}
	
	/**
	 * Splits on single spaces and ends every third word, or every fourth on a screen width above
	 * 5.5, with a newline; the last separator stays. "Move camera closer to your face" becomes two
	 * three-word lines, each followed by a newline.
	 */
	private String wrapLabel(String label){
		if(StringUtils2.isBlank(label))
			return label;
		
		StringBuilder sb = new StringBuilder();
		String[] words = label.split(" ");
		
		int wordsPerLine = 3;
		if(mScreenWidth > 5.5)
			wordsPerLine = 4;
		
		for(int i =0; i< words.length; i++){
			
			if(i != 0 && ((i+1) % wordsPerLine) == 0)
				sb.append(words[i] + "\n"); 
			else
				sb.append(words[i] + " "); 
		}
		
		return sb.toString();
	}

	/**
	 * Left empty, so the hardware back key does nothing; only the on-screen back button ends the
	 * session.
	 */
	@Override
	public void onBackPressed() {
		
	}

}
