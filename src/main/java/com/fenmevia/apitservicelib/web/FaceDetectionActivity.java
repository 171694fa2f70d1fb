/*
 * Runs a camera preview that checks each frame for light and focus, finds the largest face with
 * OpenCV cascades, then its mouth, eyes and nose, and waits for a smile measured as a change in
 * the nose-to-mouth gap against a stored baseline frame. Thresholds and the starting camera come
 * from a Bundle in the launching intent, and progress is shown through status text, hint icons and
 * a score line posted to the UI thread. In onCameraFrame the frame is transposed and halved; the
 * third frame with all three features becomes the baseline and later frames are compared with it,
 * while counters held in fields drop the baseline when the subject is too dark, or the face is
 * missing, too small or moving. After two accepted frames the full-size baseline frame and an
 * ellipse-masked copy are stored as base64 JSON in WebConstants.FACE_DETECTION_DATA and the
 * activity finishes with success; the on-screen back button finishes with failure.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.appit.utils.BitmapUtils;
import com.fenmevia.appit.utils.CommonUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

public class FaceDetectionActivity extends Activity implements CameraBridgeViewBase.CvCameraViewListener2, Camera.PictureCallback {
	public static final String TAG = "FACE_DETECT";
	public static final String FACE_DETECTION_BUNDLE = "FACE_DETECTION_BUNDLE";
	public static Bitmap FACE_IMAGE_OVAL = null;
	public static Bitmap PREVIEW_FACE_IMAGE = null;
	public static Bitmap PREVIEW_FACE_IMAGE_ELLIPSE = null;

	public static final String FACE_DETECTED = "Face Detected.";
	public static final String SHOW_YOUR_FACE = "Move Camera Closer To Face.";
	public static final String SMILE_PLEASE = "Smile Please.";
	public static final String TOO_DARK = "Subject Is Too Dark.";

	public static final String LIGHT_THRESHOLD = "LIGHT_THRESHOLD";
	public static final String FOCUS_THRESHOLD = "FOCUS_THRESHOLD";
	public static final String SMILE_THRESHOLD = "SMILE_THRESHOLD";
	public static final String LAUNCH_FRONT_CAMERA = "LAUNCH_FRONT_CAMERA";
	public static final String ALLOW_BOTH_CAMERA = "ALLOW_BOTH_CAMERA";
	public static final String SHOW_PREVIEW_SCREEN = "SHOW_PREVIEW_SCREEN";
	/**
	 * Light scores at or below this count as a dark frame; LIGHT_THRESHOLD in the launch bundle
	 * overrides it. With the default 60, a score of 60 is dark and 61 is not.
	 */
	private int low_light_threshold = 60;
	/**
	 * Focus scores at or below this mark the frame out of focus, and detection is skipped for that
	 * frame; FOCUS_THRESHOLD overrides it.
	 */
	private int focus_threshold = 20;
	/**
	 * Lower edge of the accepted nose-to-mouth change band, in percent; the upper edge is this
	 * value plus 25, so the default 15 accepts changes from 15 up to but not including 40.
	 */
	private int smile_width_percentage_threshold = 15;
	/**
	 * Picks the starting camera in onCreate: true makes backCam false.
	 */
	boolean launch_front_camera = true;
	/**
	 * When false the camera switch button is hidden, so the user stays on the starting camera.
	 */
	private boolean allow_both_camera = false;
	boolean show_preview_screen = true;

	private double face_width_diff_percentage_threshold = 1.5;
	/**
	 * Largest allowed change, in percentage points, of the eye-to-nose height against the baseline
	 * before a frame counts as camera movement.
	 */
	private double face_height_diff_percentage_threshold = 2;
	/**
	 * Largest allowed sideways shift of the nose center, in percentage points of frame width,
	 * against the baseline.
	 */
	private double nose_movement_percentage_threshold = 1.5;

	private int camera_width = 1280;
	private int camera_height = 720;
	private double max_face_percentage = 0.4;

	/**
	 * Extra rotation in degrees, changed by the rotate buttons and added in manageRotation;
	 * cleared on a camera switch and when the display rotation changes.
	 */
	private int orietationFix = 0;
	/**
	 * Last display rotation seen by manageRotation; while it still holds the starting 44, the
	 * first call keeps orietationFix.
	 */
	private int oldOrientation = 44;
	private String orientation = "portrait";
	/**
	 * Only the view chosen by backCam is made visible and enabled here; the other is hidden and
	 * disabled.
	 */
	private CameraJavaView frontCameraView;
	private CameraJavaView backCameraView;
	/**
	 * The cascades stay null when OpenCV fails to load; the detection helpers then return null and
	 * onResume does not enable the views.
	 */
	private CascadeClassifier faceCascade;
	private CascadeClassifier eyeCascade;
	private CascadeClassifier openEyeCascade;
	private CascadeClassifier mouthCascade;
	private CascadeClassifier noseCascade;
	/**
	 * Grayscale copy of the half-size frame; all cascades run on it or on regions of it, never on
	 * the masked color frame.
	 */
	private Mat mGray;
	/**
	 * True while the back camera is active; it picks which view each camera call goes to and the
	 * sign of the rotate buttons.
	 */
	private boolean backCam = true;
	/**
	 * Picture size cached for the active camera; cleared on a camera switch so onCameraViewStarted
	 * picks a new one.
	 */
	private Camera.Size mPictureSize = null;
	// false = portrait & true = landscape
	private boolean isFaceDetectionLandscape = false;
	/**
	 * Computed once as 20% of the first processed half-size frame and reused for every later
	 * frame.
	 */
	private int minFaceHeight = 0;
	private int minFaceWidth = 0;

	/**
	 * HSV planes of the small frame, refilled by Core.split each frame; index 2 is the value plane
	 * used for the light and focus scores.
	 */
	private Vector<Mat> channels = new Vector<Mat>();

	/**
	 * mRgba is the working color frame, mResultRgbaMatOriginal the full-size frame before halving,
	 * secondFrameMatImage the full-size baseline, mRgbaResized the unmasked half-size frame and
	 * mRgbaReturn the frame handed back for display. All but secondFrameMatImage are released and
	 * rebuilt each frame.
	 */
	private Mat mRgba, mResultRgbaMatOriginal, secondFrameMatImage, mRgbaResized, mRgbaReturn;

	/**
	 * While true, frames are only transposed and returned, with no checks.
	 */
	private boolean stopProcessing = false;
	private ImageButton btnFlash, btnCamSwitch, btnRotLeft, btnRotRight, backButton;
	private TextView status, thresholdText;

	private ImageView lightHintImgView, smileHintImgView;

	private Bundle faceBundle;

	/**
	 * Counts consecutive frames at or below low_light_threshold; the too-dark message and a reset
	 * come only once it exceeds maxLowLightDetectionCounter, so with 5 a sixth dark frame in a row
	 * is needed.
	 */
	private int continuousLowLightDetectedCounter = 0;
	private int maxLowLightDetectionCounter = 5;

	/**
	 * Consecutive processed frames without a face; above maxFaceNotDetectedCounter the smile state
	 * is reset.
	 */
	private int continuosFaceNotDetectedCounter = 0;
	private int maxFaceNotDetectedCounter = 10;

	/**
	 * Consecutive compared frames whose face height moved more than
	 * face_height_diff_percentage_threshold from the baseline.
	 */
	private int continuosCameraMovementCounter = 0;
	private int maxCameraMovementCounter = 10;

	/**
	 * Consecutive compared frames whose nose moved sideways more than
	 * nose_movement_percentage_threshold.
	 */
	private int continuosFaceMovementCounter = 0;
	private int maxFaceMovementCounter = 10;
	private Rect faceRectSecondFrame;

	/**
	 * Accepted smile frames since the last rejected compared frame; the capture happens when it
	 * reaches 2. resetResultCalculationValues leaves it untouched.
	 */
	private int goodFaceDetectedCounter = 0;

	private double secondFrameFaceWidthPercentage = 0;
	private double secondFrameSmileDetectionPercentage = 0;

	/**
	 * Baseline values taken from the third frame in which mouth, eyes and nose were all found;
	 * later frames are measured against them.
	 */
	private double secondFrameFaceHeightPercentage = 0;
	private double secondFrameNoseMouthDifPercentage = 0;

	private double secondFrameNosePosition = 0;

	/**
	 * Latest scaled nose-to-mouth change, shown as the smile percentage in the score line; set to
	 * 0 when movement is detected.
	 */
	private double noseMouthDiffPercentage = 0;

	/**
	 * Frames with mouth, both eyes and nose found since the last reset: below 3 the hint asks to
	 * move closer, at 3 the baseline is stored, above 3 frames are compared and getEyeRectInFrame
	 * switches cascade.
	 */
	private int allComponentDetectionCounter = 0;
	/**
	 * Labels for the score line, filled by initializeLabels and kept on one line.
	 */
	private String focus, smile, light;

	/**
	 * Status messages, filled by initializeLabels and already broken into lines by
	 * breakStringMessage.
	 */
	private String smile_please;
	private String out_of_focus_fc_detect;
	private String subject_is_too_dark_fc_detect;
	private String move_camera_closer_to_your_face;
	private String camera_movement_fc_detect;

	private double smileDiffPercentage = 0;
	private int secondFrameXPosition, secondFrameYPosition;

	private static final float MSG_DARK_DP = 180f;
	private static final float MSG_FOCUS_DP = 160f;
	private static final float MSG_FACE_DP = 60f;
	private static final float MSG_SMILE_DP = 100f;

	private String face_detected;

	/**
	 * Device screen size, read in onCreate before the labels are built; it selects the small-face
	 * limit in onCameraFrame and the words per line in breakStringMessage.
	 */
	private double screenSize = 0;

	/**
	 * Called when the activity is first created.
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared flags mark detection as running and clear any result from an earlier run, so
		// FACE_DETECTION_DATA stays empty unless storeResultImages completes.
		WebConstants.isFaceDetectionActive = true;
		WebConstants.FACE_DETECTION_DATA = "";
		Idm.setActivity(this, true);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.face_detect_surface_view);

		// Must come before initializeLabels, because breakStringMessage reads screenSize.
		screenSize = CommonUtils.getDeviceScreenSize(FaceDetectionActivity.this);
		LogUtils.printDebugLog(TAG, "Screen Size : " + screenSize);

		getIntent();
		// The launching intent must carry a Bundle under FACE_DETECTION_BUNDLE; any key missing
		// from it keeps the field default.
		Bundle faceBundle = getIntent().getBundleExtra(FACE_DETECTION_BUNDLE);
		low_light_threshold = faceBundle.getInt(LIGHT_THRESHOLD, low_light_threshold);
		focus_threshold = faceBundle.getInt(FOCUS_THRESHOLD, focus_threshold);
		smile_width_percentage_threshold = faceBundle.getInt(SMILE_THRESHOLD, smile_width_percentage_threshold);
		launch_front_camera = faceBundle.getBoolean(LAUNCH_FRONT_CAMERA, launch_front_camera);
		allow_both_camera = faceBundle.getBoolean(ALLOW_BOTH_CAMERA, allow_both_camera);

		if (launch_front_camera) {
			backCam = false;
		} else {
			backCam = true;
		}
		// Labels are built before the views start, because the frame callbacks enabled in
		// initializeActivity post these messages as soon as frames arrive.
		initializeLabels();
		initializeActivity();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cascades are only loaded when OpenCV initialized, so they mark whether the views may run.
		if (faceCascade != null) {
			if (backCam) {
				backCameraView.enableView();
			} else {
				frontCameraView.enableView();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both views are disabled regardless of backCam, so no camera stays open while paused.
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
	 * Binds the views, shows only the chosen camera, loads the five cascades and wires the
	 * buttons. Both views get this activity as listener, so frames from either reach
	 * onCameraFrame.
	 */
	public void initializeActivity() {
		backCameraView = (CameraJavaView) findViewById(R.id.back_camera_view);
		frontCameraView = (CameraJavaView) findViewById(R.id.front_camera_view);
		btnFlash = (ImageButton) findViewById(R.id.flash_toggle);
		btnCamSwitch = (ImageButton) findViewById(R.id.camera_switch);
		btnRotLeft = (ImageButton) findViewById(R.id.rot_left);
		btnRotRight = (ImageButton) findViewById(R.id.rot_right);
		backButton = (ImageButton) findViewById(R.id.back_img_button);
		status = (TextView) findViewById(R.id.status);
		thresholdText = (TextView) findViewById(R.id.threshold_values);
		lightHintImgView = (ImageView) findViewById(R.id.light_hint_imgview);
		smileHintImgView = (ImageView) findViewById(R.id.smile_hint_imgview);

		// The front view is pointed at camera index 1.
		frontCameraView.setCameraIndex(1);

		if (backCam) {
			backCameraView.setVisibility(View.VISIBLE);
			frontCameraView.setVisibility(View.GONE);
		} else {
			backCameraView.setVisibility(View.GONE);
			frontCameraView.setVisibility(View.VISIBLE);
		}
		backCameraView.setCvCameraViewListener(this);
		frontCameraView.setCvCameraViewListener(this);

		// If OpenCV fails to load, no view is enabled and every cascade stays null, so no preview
		// runs and the detection helpers return null.
		if (OpenCVLoader.initDebug()) {
			LogUtils.printDebugLog(TAG, "OpenCV initialized successfully");
			if (backCam) {
				LogUtils.printDebugLog(TAG, "Enabling back camera view");
				backCameraView.enableView();
				btnCamSwitch.setImageResource(R.drawable.cam_switch_back);
			} else {
				LogUtils.printDebugLog(TAG, "Enabling front camera view");
				frontCameraView.enableView();
				btnCamSwitch.setImageResource(R.drawable.cam_switch_front);
			}
			btnFlash.setImageResource(R.drawable.cam_flash_off);
			btnRotLeft.setImageResource(R.drawable.cam_rot_left);
			btnRotRight.setImageResource(R.drawable.cam_rot_right);
			// Each cascade is copied from a raw resource to a file, loaded by the
			// CascadeClassifier constructor and the file deleted right after, so each file exists
			// only while it is loaded.
			FileUtils.copyRawToSd(R.raw.lbpcascade_frontalface_fd, Constants.FACE_CASCADE_FILEPATH, this);
			faceCascade = new CascadeClassifier(Constants.FACE_CASCADE_FILEPATH);
			if (faceCascade == null) {
				LogUtils.printDebugLog(TAG, "faceCascade not initialized");
			} else {
				LogUtils.printDebugLog(TAG, "faceCascade initialized successfully");
			}
			FileUtils.deleteFile(new File(Constants.FACE_CASCADE_FILEPATH));
			FileUtils.copyRawToSd(R.raw.eye, Constants.EYE_CASCADE2_FILEPATH, this);
			eyeCascade = new CascadeClassifier(Constants.EYE_CASCADE2_FILEPATH);
			if (eyeCascade == null) {
				LogUtils.printDebugLog(TAG, "eyeCascade not initialized");
			}
			FileUtils.deleteFile(new File(Constants.EYE_CASCADE2_FILEPATH));
			FileUtils.copyRawToSd(R.raw.haarcascade_eye, Constants.HAAR_CASCADE_EYE_FILEPATH, this);
			openEyeCascade = new CascadeClassifier(Constants.HAAR_CASCADE_EYE_FILEPATH);
			if (openEyeCascade == null) {
				LogUtils.printDebugLog(TAG, "openEyeCascade not initialized");
			}
			FileUtils.deleteFile(new File(Constants.HAAR_CASCADE_EYE_FILEPATH));
			FileUtils.copyRawToSd(R.raw.mouth, Constants.MOUTH_FILEPATH, this);
			mouthCascade = new CascadeClassifier(Constants.MOUTH_FILEPATH);
			if (mouthCascade == null) {
				LogUtils.printDebugLog(TAG, "mouthCascade not initialized");
			}
			FileUtils.deleteFile(new File(Constants.MOUTH_FILEPATH));
			FileUtils.copyRawToSd(R.raw.nose, Constants.NOSE_CASCADE_FILEPATH, this);
			noseCascade = new CascadeClassifier(Constants.NOSE_CASCADE_FILEPATH);
			if (noseCascade == null) {
				LogUtils.printDebugLog(TAG, "noseCascade not initialized");
			}
			FileUtils.deleteFile(new File(Constants.NOSE_CASCADE_FILEPATH));
		}

		// The on-screen back button is the user's way to cancel; the hardware back key does
		// nothing in onBackPressed.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitWithFailure();
			}
		});

		// The rotate buttons only change orietationFix; the sign is reversed for the front camera,
		// whose frames are flipped in onCameraFrame and manageRotation.
		btnRotLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!backCam) {
					orietationFix = orietationFix - 90;
				} else {
					orietationFix = orietationFix + 90;
				}
			}
		});

		btnRotRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!backCam) {
					orietationFix = orietationFix + 90;
				} else {
					orietationFix = orietationFix - 90;
				}
			}
		});

		// Cycles the back camera's flash between off and torch; any other mode goes to torch. Only
		// the back view is touched, and the button is hidden while the front camera runs.
		btnFlash.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if ("off".equalsIgnoreCase(backCameraView.getFlash())) {
					backCameraView.setFlash("torch");
					btnFlash.setImageResource(R.drawable.cam_flash_on);
				} else if ("torch".equalsIgnoreCase(backCameraView.getFlash())) {
					backCameraView.setFlash("off");
					btnFlash.setImageResource(R.drawable.cam_flash_off);
				} else {
					backCameraView.setFlash("torch");
					btnFlash.setImageResource(R.drawable.cam_flash_on);
				}
			}
		});

		// Switching clears the manual rotation and the cached picture size, so onCameraViewStarted
		// picks a size for the new camera, and resets the smile state so a baseline from one
		// camera is never compared with frames from the other.
		btnCamSwitch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				orietationFix = 0;
				if (backCam) {
					btnFlash.setVisibility(View.GONE);
					backCameraView.setVisibility(View.GONE);
					backCameraView.disableView();
					mPictureSize = null;
					frontCameraView.setCvCameraViewListener(FaceDetectionActivity.this);
					frontCameraView.setVisibility(View.VISIBLE);
					frontCameraView.enableView();
					backCam = false;
					btnCamSwitch.setImageResource(R.drawable.cam_switch_front);
				} else {
					btnFlash.setVisibility(View.VISIBLE);
					frontCameraView.setVisibility(View.GONE);
					frontCameraView.disableView();
					mPictureSize = null;
					backCameraView.setCvCameraViewListener(FaceDetectionActivity.this);
					backCameraView.setVisibility(View.VISIBLE);
					backCameraView.enableView();
					backCam = true;
					btnCamSwitch.setImageResource(R.drawable.cam_switch_back);
				}
				resetResultCalculationValues();
			}
		});

		if (allow_both_camera) {
			btnCamSwitch.setVisibility(View.VISIBLE);
		} else {
			btnCamSwitch.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs whenever a view starts, at launch and after each switch: sets display orientation and
	 * continuous autofocus, hides buttons the hardware can't use and applies the picture size. Any
	 * exception is logged and the preview keeps whatever was set before it.
	 */
	@Override
	public void onCameraViewStarted(int width, int height) {
		try {
			if (backCam) {
				backCameraView.setCameraDisplayOrientation(this, CameraUtils2.findBackCamera());
				backCameraView.setContinuousAutoFocus();
				if (!backCameraView.isFlashSupported()) {
					btnFlash.setVisibility(View.GONE);
				}
				// Only the back branch checks this; the front branch leaves the switch button as
				// it is.
				if (!backCameraView.areMultipleCameraSupported()) {
					btnCamSwitch.setVisibility(View.GONE);
				}

				// The size closest to CameraUtils2.previewWidth by previewHeight is looked up once
				// and reused until a camera switch clears it.
				if (mPictureSize == null) {
					mPictureSize = WebUtils.getClosestCameraSize(backCameraView.getPictureResolutionList(),
							CameraUtils2.previewWidth, CameraUtils2.previewHeight);
				}
				backCameraView.setPictureResolution(mPictureSize);
			} else {
				frontCameraView.setCameraDisplayOrientation(this, CameraUtils2.findFrontCamera());
				frontCameraView.setContinuousAutoFocus();
				if (!frontCameraView.isFlashSupported()) {
					btnFlash.setVisibility(View.GONE);
				}
				if (mPictureSize == null) {
					mPictureSize = WebUtils.getClosestCameraSize(frontCameraView.getPictureResolutionList(),
							CameraUtils2.previewWidth, CameraUtils2.previewHeight);
				}
				frontCameraView.setPictureResolution(mPictureSize);
			}

			Log.d("SDK", ":::getClosestCameraSize mPictureSize Width " + mPictureSize.width + " Height "
					+ mPictureSize.height);

		} catch (Exception e) {
			LogUtils.printErrorLog(TAG, "Exception : onCameraViewStarted : " + e.getMessage());
		}
	}

	@Override
	public void onCameraViewStopped() {
		// Explicitly deallocate Mats
		ImageUtilsOld.releaseMat(mRgba);
		// Frees the per-frame mats and HSV planes when the preview stops; onCameraFrame frees the
		// same set before each new frame.
		ImageUtilsOld.releaseMat(mGray);
		ImageUtilsOld.releaseMat(mResultRgbaMatOriginal);
		ImageUtilsOld.releaseMat(secondFrameMatImage);
		ImageUtilsOld.releaseMat(mRgbaResized);

		ImageUtilsOld.releaseVectorMat(channels);
	}

	/**
	 * Runs once per preview frame and returns the Mat to draw; when processing is on, it also runs
	 * the light, focus, face and smile checks and may finish the activity.
	 */
	@Override public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
		// Mats from the previous frame are freed first because each frame allocates new native
		// ones; without this, native memory grows with every frame.
		ImageUtilsOld.releaseMat(mRgba);
		ImageUtilsOld.releaseMat(mGray);
		ImageUtilsOld.releaseMat(mResultRgbaMatOriginal);
		ImageUtilsOld.releaseMat(mRgbaReturn);
		ImageUtilsOld.releaseMat(mRgbaResized);
		ImageUtilsOld.releaseVectorMat(channels);
		mRgba = new Mat();
		mGray = new Mat();
		// Transposing swaps width and height, e.g. a 1280x720 frame becomes 720 wide and 1280
		// tall; the return path transposes again so the view gets its own shape back.
		Core.transpose(inputFrame.rgba(), mRgba);
		// Front-camera frames are flipped around the horizontal axis unless
		// CameraJavaView.fixOrientation is set.
		if(!(backCam) && !(CameraJavaView.fixOrientation)){
			Core.flip(mRgba,mRgba,0);
		}
		if (!stopProcessing) {
			// The full-size frame is kept before halving because the saved image comes from it,
			// not from the smaller working copy.
			mResultRgbaMatOriginal = mRgba.clone();
			// Detection runs at half size, e.g. 360x640 for a 720x1280 transposed frame; the
			// unmasked half-size copy lets the face mask be undone later.
			Imgproc.resize(mRgba, mRgba, new Size(), 0.5, 0.5, Imgproc.INTER_LINEAR);
			mRgbaResized = mRgba.clone();
			// Converting image from RGBA to GRAY
			Imgproc.cvtColor(mRgba, mGray, Imgproc.COLOR_RGBA2GRAY);
			// Light and focus are scored on a further quarter-size copy, one eighth of the full
			// frame per side, converted to HSV so channel 2 is the value plane.
			Mat temp = new Mat();
			Imgproc.resize(mRgba, temp, new Size(), 0.25, 0.25, Imgproc.INTER_LINEAR);
			Imgproc.cvtColor(temp, temp, Imgproc.COLOR_RGBA2BGR);
			Imgproc.cvtColor(temp, temp, Imgproc.COLOR_BGR2HSV_FULL);
			Core.split(temp, channels);
			ImageUtilsOld.releaseMat(temp);
			int currentFrameLightLevel = ImageUtilsOld.getLightLevelInMat(channels.get(2));
			LogUtils.printDebugLog(TAG, "Reset: Light Score: " + currentFrameLightLevel);
			boolean isLowLightDetected = false;
			// Only consecutive dark frames raise the counter; one brighter frame clears it.
			if (currentFrameLightLevel <= low_light_threshold) {
				continuousLowLightDetectedCounter++;
				isLowLightDetected = true;
			} else {
				continuousLowLightDetectedCounter = 0;
			}
			int currentFrameFocusScore = ImageUtilsOld.focusScore(channels.get(2));
			LogUtils.printDebugLog(TAG, "Reset: Focus Score: " + currentFrameFocusScore);
			boolean isOutOfFocusDetected = false;
			if (currentFrameFocusScore <= focus_threshold) {
				isOutOfFocusDetected = true;
			}

			// Status priority is too dark, then out of focus, then a move-closer hint while fewer
			// than three full detections are counted; the smile branches below may overwrite the
			// status in the same frame.
			if (continuousLowLightDetectedCounter > maxLowLightDetectionCounter) {
				// low light
				LogUtils.printDebugLog(TAG, "Reset: too dark");
				updateStatus(subject_is_too_dark_fc_detect);
				updateStatusIcon(R.drawable.light_gray, R.drawable.smile_gray);
			} else if (isOutOfFocusDetected) {
				// out of focus
				updateStatus(out_of_focus_fc_detect);
				updateStatusIcon(R.drawable.light_gray, R.drawable.smile_gray);
			} else if (allComponentDetectionCounter < 3) {
				updateStatus(move_camera_closer_to_your_face);
				updateStatusIcon(R.drawable.light_green, R.drawable.smile_orange);
			}

			// Any counter past its limit drops the baseline, so the next three full detections
			// build a new one.
			if (continuousLowLightDetectedCounter > maxLowLightDetectionCounter
					|| continuosFaceNotDetectedCounter > maxFaceNotDetectedCounter
					|| continuosCameraMovementCounter > maxCameraMovementCounter
					|| continuosFaceMovementCounter > maxFaceMovementCounter) {
				resetResultCalculationValues();
			}

			// check for low light and out of focus in the image.
			// not checking for face detection here as haar cascade may detect a
			// face in low light environment.
			if (!isLowLightDetected && !isOutOfFocusDetected) {
				LogUtils.printDebugLog(TAG, "Face: processing frames");
				// The 20% minimum face size comes from the first processed frame; a 360x640 frame
				// gives 72 by 128 pixels.
				if (minFaceWidth <= 0) {
					minFaceWidth = (int) (mRgba.width() * 0.2);
				}
				if (minFaceHeight <= 0) {
					minFaceHeight = (int) (mRgba.height() * 0.2);
				}
				Rect faceRect = getBiggestFaceRectInFrame(mGray, minFaceWidth, minFaceHeight);
				if (faceRect != null) {
					LogUtils.printDebugLog(TAG, "Face: Face detected");
					// Masks mRgba outside the face ellipse for display; mGray was built before
					// this, so the feature cascades still see the unmasked image.
					drawFace(faceRect);
					continuosFaceNotDetectedCounter = 0;
					// faceMat is a view into mGray, so crops taken from it share its pixels and
					// use face-relative coordinates.
					Mat faceMat = mGray.submat(faceRect);

					// The mouth is searched in the lower half of the face at full face width; for
					// a 200x200 face the crop starts 100 rows down and is 200x100.
					int mouthCropVerticalOffset = (int) Math.round(faceRect.height * 0.50);
					Mat mouthGray = new Mat(faceMat,
							new Rect(0, mouthCropVerticalOffset, faceRect.width / 1 - 0,
									faceRect.height - mouthCropVerticalOffset));
					Rect mouthRectInFrame = getMouthRectInFrame(mouthGray);

					Rect mouthRect = new Rect();
					ImageUtilsOld.releaseMat(mouthGray);
					boolean mouthDetected = false;
					if (mouthRectInFrame != null) {
						// drawMouth moves the mouth rect from crop to frame coordinates by adding
						// the face corner and the crop offset.
						mouthRect = drawMouth(faceRect, mouthRectInFrame, 0, mouthCropVerticalOffset);

						LogUtils.printDebugLog(TAG, "Face: Mouth detected");
						mouthDetected = true;
					}

					// Each eye region is half the face width minus a sixteenth margin on both
					// sides, starts at face height / 4.5 and is a third of the face high. For a
					// 200x200 face at (50,80) the left region is (62,124,88,66) and the right
					// starts at x 150.
					Rect eyes = new Rect(faceRect.x + faceRect.width / 16,
							(int) (faceRect.y + faceRect.height / 4.5),
							(faceRect.width - 2 * faceRect.width / 16) / 2, (int) (faceRect.height / 3.0));

					Rect eye2 = new Rect(faceRect.x + faceRect.width / 16
							+ (faceRect.width - 2 * faceRect.width / 16) / 2,
							(int) (faceRect.y + faceRect.height / 4.5),
							(faceRect.width - 2 * faceRect.width / 16) / 2, (int) (faceRect.height / 3.0));

					// The eye regions are cut from mGray, not faceMat, so their x and y are
					// already frame coordinates.
					Mat eyeGray = new Mat(mGray, eyes);
					Mat eye2Gray = new Mat(mGray, eye2);

					Rect eye_template = getEyeRectInFrame(eyeGray);
					Rect eye2_template = getEyeRectInFrame(eye2Gray);
					Rect eyesRect = new Rect();
					boolean eyesDetected = false;
					if (eye_template != null && eye2_template != null) {
						// Both eyes must be found; only the left eye's frame rect is kept for the
						// eye center, and drawEyes adds just the region offset because the region
						// is already in frame coordinates.
						eyesRect = drawEyes(faceRect, eye_template, eyes.x, eyes.y);
						drawEyes(faceRect, eye2_template, eye2.x, eye2.y);

						LogUtils.printDebugLog(TAG, "Face: Eyes detected");
						eyesDetected = true;
					}

					ImageUtilsOld.releaseMat(eyeGray);
					ImageUtilsOld.releaseMat(eye2Gray);

					// The nose crop starts at 40% of face height and spans 50% of it, overlapping
					// the mouth crop; for a 200-high face it covers rows 80 to 180.
					int noseCropVerticalOffset = (int) Math.round(faceRect.height * 0.40);
					Mat noseGray = new Mat(faceMat,
							new Rect(0, noseCropVerticalOffset, faceRect.width / 1 - 0,
									(int) (faceRect.height * 0.5)));

					Rect noseRectInFrame = getNoseRectInFrame(noseGray);

					Rect noseRect = new Rect();
					ImageUtilsOld.releaseMat(noseGray);
					boolean noseDetected = false;
					if (noseRectInFrame != null) {
						LogUtils.printDebugLog(TAG, "Face: Nose Detected");
						noseRect = drawNose(faceRect, noseRectInFrame, 0, noseCropVerticalOffset);

						noseDetected = true;
					}

					ImageUtilsOld.releaseMat(faceMat);

					// Only frames with mouth, eyes and nose all found count toward the baseline
					// and the smile test.
					if (mouthDetected && eyesDetected && noseDetected) {
						allComponentDetectionCounter++;
						// Eye and nose centers are vertical positions in the half-size frame;
						// their gap stands for face height.
						double eyeCenter = (eyesRect.tl().y + eyesRect.height / 2);
						LogUtils.printDebugLog(TAG, "Current Frame: rightEyeCenter" + " : " + eyeCenter);

						double noseCenter = (noseRect.tl().y + noseRect.height / 2);
						LogUtils.printDebugLog(TAG, "Current Frame: noseCenter" + " : " + noseCenter);

						// nose_eye_dif is considered as face height. not
						// exactly as nose top to nose bottom. but some extra
						// height
						double nose_eye_dif = noseCenter - eyeCenter;
						// Face height as percent of frame height: eye center 157 and nose center
						// 215 in a 640-high frame give 58 / 640 * 100 = 9.06.
						double current_Frame_Face_Height_Percentage = (nose_eye_dif / (double) mRgba.height()) * 100;
						LogUtils.printDebugLog(TAG,
								"Current Frame: nose_eye_dif" + " : " + nose_eye_dif + " mRgba.height()" + " : "
										+ +mRgba.height());
						LogUtils.printDebugLog(TAG,
								"Current Frame: current_Frame_Face_Height_Percentage" + " : "
										+ current_Frame_Face_Height_Percentage);

						// we consider nose position percentage only by taking
						// nose X position point
						double currentFrameNosePosition = (((noseRect.tl().x + noseRect.width / 2)
								/ (double) mRgba.width())) * 100;
						LogUtils.printDebugLog(TAG,
								"Current Frame: noseRect.tl().x" + " : " + noseRect.tl().x + " mRgba.width()" + " : "
										+ mRgba.width());
						LogUtils.printDebugLog(TAG,
								"Current Frame: currentFrameNosePosition" + " : " + currentFrameNosePosition);

						// Nose top to mouth top as percent of the eye-to-nose gap, so a face twice
						// as large doubles both gaps and keeps the value. Mouth top 210, nose top
						// 190 and a gap of 58 give 34.5.
						double current_Frame_Nose_Mouth_Dif_Percentage = ((mouthRect.tl().y - noseRect.tl().y)
								/ nose_eye_dif) * 100;
						LogUtils.printDebugLog(TAG,
								"Current Frame: Nose : " + "mouthRectInFrame.tl().y" + " : " + mouthRect.tl().y + " "
										+ "noseRectInFrame.tl().y" + " : " + noseRect.tl().y);
						LogUtils.printDebugLog(TAG,
								"Current Frame: Nose : " + "current_Frame_Nose_Mouth_Dif_Percentage: "
										+ current_Frame_Nose_Mouth_Dif_Percentage);
						// A face below 8% height on screens larger than 5, or below 8.5%
						// otherwise, restores the unmasked half-size frame and drops all progress;
						// allComponentDetectionCounter is then 0, so the checks below are skipped
						// for this frame.
						if(current_Frame_Face_Height_Percentage < 8 && screenSize > 5){
							// small face has been detected, selfie mode
							ImageUtilsOld.releaseMat(mRgba);
							mRgba = mRgbaResized.clone();

							resetResultCalculationValues();
						} else if (current_Frame_Face_Height_Percentage < 8.5 && screenSize <= 5){
							// small face has been detected, selfie mode
							ImageUtilsOld.releaseMat(mRgba);
							mRgba = mRgbaResized.clone();

							resetResultCalculationValues();
						}
						// The third full detection becomes the baseline: the full-size frame is
						// kept for the final image, and its height, nose position and
						// nose-to-mouth values are stored.
						if (allComponentDetectionCounter == 3) {

							updateStatus(smile_please);
							updateStatusIcon(R.drawable.light_green, R.drawable.face_smile_orange);
							ImageUtilsOld.releaseMat(secondFrameMatImage);
							secondFrameMatImage = mResultRgbaMatOriginal.clone();
							secondFrameFaceHeightPercentage = current_Frame_Face_Height_Percentage;
							LogUtils.printDebugLog(TAG,
									"Frame 2nd: faceRect.height" + " : " + faceRect.height + " "
											+ "mRgba.height()" + " : " + mRgba.height());
							LogUtils.printDebugLog(TAG,
									"Frame 2nd: second_Frame_Face_Height_Percentage" + " : "
											+ secondFrameFaceHeightPercentage);

							secondFrameNosePosition = currentFrameNosePosition;
							LogUtils.printDebugLog(TAG,
									"Frame 2nd: noseRect.tl().x" + " : " + noseRect.tl().x + " "
											+ "mRgba.width()" + " : " + mRgba.width());

							LogUtils.printDebugLog(TAG, "Frame 2nd: secondFrameNosePosition" + " : "
									+ secondFrameNosePosition);

							secondFrameNoseMouthDifPercentage = current_Frame_Nose_Mouth_Dif_Percentage;
							LogUtils.printDebugLog(TAG,
									"Frame 2nd: Nose : " + "mouthRectInFrame.tl().y" + " : "
											+ mouthRect.tl().y + " " + "noseRectInFrame.tl().y" + " : "
											+ noseRect.tl().y + " " + "faceRect.height"
											+ " : " + faceRect.height);
							LogUtils.printDebugLog(TAG, "Frame 2nd: Nose : "
									+ "second_Frame_Nose_Mouth_Dif_Percentage: "
									+ secondFrameNoseMouthDifPercentage);

						}
						// From the fourth full detection on, each frame is compared with the
						// baseline.
						if (allComponentDetectionCounter > 3) {
							// wait for specific frames before going to increase
							// calculation now.

							double Height_Percentage_Absolute_Difference = Math
									.abs(current_Frame_Face_Height_Percentage - secondFrameFaceHeightPercentage);

							LogUtils.printDebugLog(TAG,
									"Current Frame: Height_Percentage_Absolute_Difference : "
											+ Height_Percentage_Absolute_Difference);

							double nose_X_Movement_Percentage = Math
									.abs(currentFrameNosePosition - secondFrameNosePosition);

							LogUtils.printDebugLog(TAG,
									"Current Frame: nose_X_Movement_Percentage : " + nose_X_Movement_Percentage);

							// using absolute value, instead of just the
							// difference.
							// increase the difference by percent in case of
							// low face height percentage.
							double Nose_Mouth_Absolute_Diff_Percentage = 0;
							Nose_Mouth_Absolute_Diff_Percentage = Math.abs(current_Frame_Nose_Mouth_Dif_Percentage
									- secondFrameNoseMouthDifPercentage);

							LogUtils.printDebugLog(TAG,
									"Current Frame: Nose : " + "Nose_Mouth_Absolute_Diff_Percentage Between Frames: "
											+ Nose_Mouth_Absolute_Diff_Percentage);

							// Small faces get their nose-to-mouth change scaled by 14 / height,
							// capped at 1.4: height 12 gives 1.17, height 9 gives 1.56, cut to
							// 1.4.
							if (current_Frame_Face_Height_Percentage < 14) {
								// increase the calculation of movement (nose to
								// mouth) by not more than 40% in case of low
								// face height
								double increaseValue = 14 / current_Frame_Face_Height_Percentage;
								if (increaseValue > 1.4) {
									increaseValue = 1.4;
								}
								Nose_Mouth_Absolute_Diff_Percentage *= increaseValue;
							}

							noseMouthDiffPercentage = Nose_Mouth_Absolute_Diff_Percentage;

							// Movement counters count consecutive frames over each limit and reset
							// on the first frame within it; past their limit the baseline is
							// dropped at the top of a later frame.
							if (Height_Percentage_Absolute_Difference > face_height_diff_percentage_threshold) {
								continuosCameraMovementCounter++;
							} else {
								continuosCameraMovementCounter = 0;
							}
							if (nose_X_Movement_Percentage > nose_movement_percentage_threshold) {
								// the face has been tilted or moved to side.
								continuosFaceMovementCounter++;
							} else {
								continuosFaceMovementCounter = 0;
							}

							// A frame is accepted when the scaled change lies in [threshold,
							// threshold + 25) and neither height nor nose position moved past its
							// limit; with threshold 15, a change of 22 passes and 40 fails.
							if (Nose_Mouth_Absolute_Diff_Percentage >= smile_width_percentage_threshold &&
									Nose_Mouth_Absolute_Diff_Percentage < smile_width_percentage_threshold + 25
									&& Height_Percentage_Absolute_Difference <= face_height_diff_percentage_threshold
									&& nose_X_Movement_Percentage <= nose_movement_percentage_threshold) {
								// good face detected, we can end this activity
								// here.
								goodFaceDetectedCounter++;

								// Two accepted frames are needed before capture, with no rejected
								// compared frame between them.
								if (goodFaceDetectedCounter > 1) {
									LogUtils.printDebugLog(TAG, "Face detected");

									updateThresholdValue(currentFrameLightLevel, currentFrameFocusScore,
											noseMouthDiffPercentage);
									updateStatus(face_detected);
									updateStatusIcon(R.drawable.light_green, R.drawable.smile_green);

									// The stored image is the full-size baseline frame, not the
									// current smiling frame.
									Bitmap originalBitmap = ImageUtilsOld.matToBitmap_ARGB_8888(secondFrameMatImage);

									// The ellipse copy runs face detection again on the full-size
									// image, so its oval can differ from the one drawn on the
									// preview.
									Bitmap ellipseBitmap = drawEllipseAroundFace(originalBitmap);
									try {
										storeResultImages(originalBitmap, ellipseBitmap);
										exitWithSuccess();
									} catch (Exception e) {
										LogUtils.printDebugLog(TAG,
												"onCameraFrame storeResultImages Exc: " + e.getMessage() );
										exitWithFailure();
									} finally {
										// The bitmaps are recycled even when storing fails, and
										// the activity then exits with the failure result.
										originalBitmap.recycle();
										ellipseBitmap.recycle();
									}
								}
							} else {
								// A rejected frame clears the accepted count; movement shows the
								// movement message and zeroes the shown percentage, otherwise the
								// user is asked to smile.
								goodFaceDetectedCounter = 0;
								if (Height_Percentage_Absolute_Difference > face_height_diff_percentage_threshold
										|| nose_X_Movement_Percentage > nose_movement_percentage_threshold) {

									noseMouthDiffPercentage = 0;

									updateStatus(camera_movement_fc_detect);
									updateStatusIcon(R.drawable.light_green, R.drawable.smile_orange);
								} else {
									// face not smiling
									updateStatus(smile_please);
									updateStatusIcon(R.drawable.light_green, R.drawable.face_smile_orange);
								}
							}
						}
					}
				} else {
					continuosFaceNotDetectedCounter++;
				}
			}

			// Updated for every processed frame, including dark or blurry ones where detection was
			// skipped.
			updateThresholdValue(currentFrameLightLevel, currentFrameFocusScore, noseMouthDiffPercentage);
			// Scales the working frame back to full size before the return transpose.
			Imgproc.resize(mRgba, mRgba, new Size(), 2.0, 2.0, Imgproc.INTER_LINEAR);
		}

		// Kept in a field so the next frame can release it.
		mRgbaReturn = new Mat();
		Core.transpose(mRgba, mRgbaReturn);
		return mRgbaReturn;
	}

	/**
	 * The picture bytes are not used; the callback only restarts the preview of the active view.
	 */
	public void onPictureTaken(byte[] data, Camera camera) {
		resumeCamera();
	}

	/**
	 * Takes a picture on the active view with this activity as callback.
	 */
	public void takePicture() {
		if (backCam) {
			backCameraView.takePicture(FaceDetectionActivity.this);
		} else {
			frontCameraView.takePicture(FaceDetectionActivity.this);
		}
	}

	public void resumeCamera() {
		if (backCam) {
			backCameraView.resumeCamera();
		} else {
			frontCameraView.resumeCamera();
		}
	}

	/**
	 * Turns a bitmap upright for the display rotation: natural rotation uses 90 degrees for the
	 * back camera and 270 for the front, ROTATION_90 none, ROTATION_180 270 and ROTATION_270 180.
	 * With an angle of 0 the same bitmap is returned.
	 */
	private Bitmap rotateBitmapAccordingToDisplay(Bitmap originalBitmap) {

		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		int rotationAngle = 0;
		switch (rotation) {
			case Surface.ROTATION_0:
				if (backCam) {
					rotationAngle = 90;
				} else {
					rotationAngle = 270;
				}
				break;
			case Surface.ROTATION_90:
				rotationAngle = 0;
				break;
			case Surface.ROTATION_180:
				rotationAngle = 270;
				break;
			case Surface.ROTATION_270:
				rotationAngle = 180;
				break;
		}
		Bitmap rotatedBitmap = originalBitmap;
		if (rotationAngle != 0) {
			rotatedBitmap = BitmapUtils.RotateBitmap(originalBitmap, rotationAngle);
		}

		return rotatedBitmap;
	}

	/**
	 * Converts the bitmap to a Mat, masks it and returns a new RGB_565 bitmap; the input bitmap is
	 * not changed and the temporary Mat is freed.
	 */
	private Bitmap drawEllipseAroundFace(Bitmap originalBitmap){
		Mat original = new Mat();
		Bitmap ellipseBitmap = null;
		Utils.bitmapToMat(originalBitmap, original);
		ellipseBitmap = drawEllipseAroundFace(original);
		ImageUtilsOld.releaseMat(original);
		return ellipseBitmap;
	}

	/**
	 * Finds the biggest face at least 30% of the image per side and grays out everything outside
	 * its ellipse in place. With no face, the null rect makes drawFace log the exception and the
	 * image stays unmasked.
	 */
	private Bitmap drawEllipseAroundFace(Mat originalImage){
	drawFace(originalImage, getBiggestFaceRectInFrame(originalImage, (int)(originalImage.width() * 0.3), (int)(originalImage.height() * 0.3)));

	Bitmap ellipseBitmap = ImageUtilsOld.matToBitmap_RGB_565(originalImage);
	return ellipseBitmap;
}

	/**
	 * Writes both bitmaps as quality-90 JPEGs and shrinks them with reduceResize. It then stores
	 * them base64-encoded in FACE_DETECTION_DATA as OriginalImage and EllipseImage and deletes all
	 * four paths. A failed encoding is rethrown as IOException and nothing is stored; an
	 * IOException is logged and rethrown.
	 */
	private void storeResultImages(Bitmap originalBitmap, Bitmap ellipseBitmap) throws IOException {
		try {
			File fileOriginal = new File(Constants.ID_VALIDATION_PATH);
			// Fixed file names under ID_VALIDATION_PATH, so each run writes over the files of the
			// previous one.
			String eliipse_file_name = fileOriginal + File.separator + "Ellipse_Picture_Face.jpeg";
			File fEllipse = new File(eliipse_file_name);

			String orig_file_name = fileOriginal + File.separator + "Original_Picture_Face.jpeg";
			File fOriginal = new File(orig_file_name);
			FileOutputStream outOriginal = new FileOutputStream(fOriginal);
			originalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outOriginal);
			outOriginal.close();

			// reduceResize returns the path whose file is encoded; both it and the file written
			// above are deleted at the end.
			String originalfile = ImageUtilsOld.reduceResize(orig_file_name,ImageUtilsOld.MAX_IMAGE_SIZE);
			File FaceOriginal = new File(originalfile);


			FileOutputStream out = new FileOutputStream(fEllipse);
			ellipseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();

			String ellipseFile = ImageUtilsOld.reduceResize(eliipse_file_name,ImageUtilsOld.MAX_IMAGE_SIZE);

			File FaceEllipse = new File(ellipseFile);
			LogUtils.printDebugLog(TAG,"storeResultImages : Face : Adding file in response ");
			JSONObject json = new JSONObject();
			try {
				json.put("OriginalImage", WebUtils.encodeFileToBase64(FaceOriginal));
				json.put("EllipseImage",WebUtils.encodeFileToBase64(FaceEllipse));
			} catch (Exception ex) {
				throw new IOException(ex);
			}
			// Reached only after both encodings succeed, so on any failure the field keeps its
			// empty value from onCreate.
			WebConstants.FACE_DETECTION_DATA = json.toString();

			FileUtils.deleteFile(fOriginal);
			FileUtils.deleteFile(FaceOriginal);
			FileUtils.deleteFile(fEllipse);
			FileUtils.deleteFile(FaceEllipse);
		} catch (IOException e) {
			LogUtils.printErrorLog(TAG,e.getMessage());
			throw e;
		}
	}


	/**
	 * Rotates the frame in place for the display rotation plus orietationFix. Back camera:
	 * ROTATION_0 turns by -90 plus the fix, ROTATION_90 by the fix, ROTATION_270 by 180 plus the
	 * fix. Front camera: ROTATION_0 uses -90 plus the fix, ROTATION_90 adds 180, ROTATION_270 uses
	 * just the fix, and each result is flipped around the horizontal axis.
	 */
	public void manageRotation(Mat mRgba, Display display) {
		int rotation = display.getRotation();
		// A change of display rotation clears the manual fix; the first call and repeated equal
		// rotations keep it.
		if (!(oldOrientation == 44 || oldOrientation == rotation)) {
			orietationFix = 0;
		}
		oldOrientation = rotation;
		Point center = new Point(mRgba.cols() / 2, mRgba.rows() / 2);
		switch (rotation) {
			case Surface.ROTATION_0:
				orientation = "portrait";
				isFaceDetectionLandscape = false;
				// Angles are in degrees, positive turning counterclockwise, about the frame center
				// with scale 1.
				Mat rotmat = Imgproc.getRotationMatrix2D(center, -90 + orietationFix, 1.0);
				Imgproc.warpAffine(mRgba, mRgba, rotmat, mRgba.size());
				ImageUtilsOld.releaseMat(rotmat);
				if (!backCam) {
					// flipping image
					Core.flip(mRgba, mRgba, 0);
				}
				break;

			case Surface.ROTATION_90:
				orientation = "landscape_right";
				isFaceDetectionLandscape = true;
				int fix = 0 + orietationFix;
				if (!backCam) {
					// flipping image
					fix = fix + 180;
					rotmat = Imgproc.getRotationMatrix2D(center, fix, 1.0);
					Imgproc.warpAffine(mRgba, mRgba, rotmat, mRgba.size());
					ImageUtilsOld.releaseMat(rotmat);

					Core.flip(mRgba, mRgba, 0);
				} else {
					rotmat = Imgproc.getRotationMatrix2D(center, fix, 1.0);
					Imgproc.warpAffine(mRgba, mRgba, rotmat, mRgba.size());
					ImageUtilsOld.releaseMat(rotmat);
				}

				break;

			case Surface.ROTATION_180:
				// upside-down display is left untouched
				break;

			case Surface.ROTATION_270:
				orientation = "landscape_left";
				isFaceDetectionLandscape = true;
				fix = 180 + orietationFix;
				if (!backCam) {
					// flipping image
					fix = fix - 180;
					rotmat = Imgproc.getRotationMatrix2D(center, fix, 1.0);
					Imgproc.warpAffine(mRgba, mRgba, rotmat, mRgba.size());
					ImageUtilsOld.releaseMat(rotmat);
					Core.flip(mRgba, mRgba, 0);
				} else {
					rotmat = Imgproc.getRotationMatrix2D(center, fix, 1.0);
					Imgproc.warpAffine(mRgba, mRgba, rotmat, mRgba.size());
					ImageUtilsOld.releaseMat(rotmat);
				}
				break;
		}
	}

	/**
	 * Frame callbacks run off the UI thread, so the view is updated through runOnUiThread; the
	 * text is set only when it differs from what is shown.
	 */
	private void updateStatus(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (!status.getText().equals(msg)) {
					status.setText(msg);
				}
			}
		});
	}

	/**
	 * Sets both hint icons on the UI thread: the first shows the light state, the second the smile
	 * state.
	 */
	private void updateStatusIcon(final int light_status, final int smile_status) {
		runOnUiThread(new Runnable() {
			public void run() {
				lightHintImgView.setBackgroundResource(light_status);
				smileHintImgView.setBackgroundResource(smile_status);
			}
		});
	}

	/**
	 * Builds the score line on the UI thread, padding light and focus to three digits and the
	 * smile percent to two, e.g. 7, 45 and 23.6 give 007, 045 and 24.
	 */
	private void updateThresholdValue(final int lightScore, final int focusScore, final double smilePercentage) {
		runOnUiThread(new Runnable() {
			public void run() {
				DecimalFormat light_df = new DecimalFormat("000");
				String lightScoreStr = light_df.format(lightScore);

				DecimalFormat focus_df = new DecimalFormat("000");
				String focusScoreStr = focus_df.format(focusScore);

				DecimalFormat smile_df = new DecimalFormat("00");
				String smilePercentageStr = smile_df.format(smilePercentage);

				String textString = light + ": " + lightScoreStr + " " + focus + ": " + focusScoreStr + " "
						+ smile + "%: " + smilePercentageStr;
				thresholdText.setText(textString);
			}
		});
	}

	/**
	 * Runs the face cascade with scale step 1.1, 2 neighbors and no maximum size and returns the
	 * largest match by area, the first one on ties; null when the cascade is missing, the image is
	 * empty or nothing matches.
	 */
	private Rect getBiggestFaceRectInFrame(Mat grayMat, int minFaceWidth, int minFaceHeight) {
		Rect minFaceRect = null;
		if (faceCascade != null && !grayMat.empty() ) {
			MatOfRect faces = new MatOfRect();
			faceCascade.detectMultiScale(grayMat, faces, 1.1, 2, 2,
					new Size(minFaceWidth, minFaceHeight), new Size());

			Rect[] facesArray = faces.toArray();

			for (int i = 0; i < facesArray.length; i++) {
				Rect currentFaceRect = facesArray[i];
				if (minFaceRect == null) {
					minFaceRect = currentFaceRect;
				} else if (minFaceRect.area() < currentFaceRect.area()) {
					minFaceRect = currentFaceRect;
				}
			}
			faces.release();
		}
		return minFaceRect;
	}

	/**
	 * Fills everything outside an ellipse around the face with (247,247,247) in place and returns
	 * the same Mat. The half-axes are 0.52 of face width and 0.7 of face height, so a 100x100 face
	 * gets a 104 by 140 oval centered on its rect.
	 */
	private Mat drawFace(Mat frame, Rect faceRect) {
		try {
			double cx = faceRect.x + faceRect.width / 2;
			double cy = faceRect.y + faceRect.height / 2;
			Point centerPoint = new Point(cx, cy);

			Mat tempFrame = new Mat(frame.size(), frame.type());
			Imgproc.rectangle(tempFrame, new Point(0, 0), new Point(frame.width(), frame.height()),
					new Scalar(247, 247, 247), -1);

			// The mask is nonzero everywhere except the filled ellipse, drawn with zeros, so
			// copyTo writes gray only outside the oval.
			Mat mask = Mat.ones(frame.size(), frame.type());
			Core.bitwise_not(mask, mask);
			Imgproc.ellipse(mask, centerPoint,
					new Size(faceRect.width * 0.52, faceRect.height * 0.7), 0, 0, 360, new Scalar(0, 0, 0), -1,
					-1, 0);

			tempFrame.copyTo(frame, mask);
			ImageUtilsOld.releaseMat(mask);
			ImageUtilsOld.releaseMat(tempFrame);
		} catch (Exception e) {
			// Any exception, including one from a null rect, is logged and the frame is returned
			// as it is.
			LogUtils.printErrorLog(TAG, "Exception : drawFace: " + e.getMessage());
		}
		return frame;
	}

	/**
	 * Same masking as drawFace(Mat, Rect), applied to mRgba, the half-size display frame.
	 */
	private void drawFace(Rect faceRect) {
		try {
			double cx = faceRect.x + faceRect.width / 2;
			double cy = faceRect.y + faceRect.height / 2;
			Point centerPoint = new Point(cx, cy);

			Mat tempFrame = new Mat(mRgba.size(), mRgba.type());
			Imgproc.rectangle(tempFrame, new Point(0, 0), new Point(mRgba.width(), mRgba.height()),
					new Scalar(247, 247, 247), -1);

			Mat mask = Mat.ones(mRgba.size(), mRgba.type());
			Core.bitwise_not(mask, mask);
			Imgproc.ellipse(mask, centerPoint, new Size(faceRect.width * 0.52, faceRect.height * 0.7), 0, 0,
					360, new Scalar(0, 0, 0), -1, -1, 0);
			tempFrame.copyTo(mRgba, mask);
			ImageUtilsOld.releaseMat(mask);
			ImageUtilsOld.releaseMat(tempFrame);
		} catch (Exception e) {
			LogUtils.printErrorLog(TAG, "Exception : drawFace: " + e.getMessage());
		}
	}

	/**
	 * Like drawFace, but keeps the face rect itself instead of an ellipse and fills the rest with
	 * gray.
	 */
	private void returnMaskImage(Mat frame, Rect faceRect) {
		try {
			Mat tempFrame = new Mat(frame.size(), frame.type());
			Imgproc.rectangle(tempFrame, new Point(0, 0), new Point(frame.width(), frame.height()),
					new Scalar(247, 247, 247), -1);

			Mat mask = Mat.ones(frame.size(), frame.type());
			Core.bitwise_not(mask, mask);
			Imgproc.rectangle(mask, new Point(faceRect.tl().x, faceRect.tl().y),
					new Point(faceRect.br().x, faceRect.br().y), new Scalar(0, 0, 0), -1);
			tempFrame.copyTo(frame, mask);
			ImageUtilsOld.releaseMat(mask);
			ImageUtilsOld.releaseMat(tempFrame);
		} catch (Exception e) {
			LogUtils.printErrorLog(TAG, "Exception : drawFace: " + e.getMessage());
		}
	}

	/**
	 * Returns the mouth rect in frame coordinates: crop-relative corners plus face corner plus
	 * crop offsets. Face at (50,80), offset 100 and mouth (40,30,120,50) give (90,210) to
	 * (210,260). On an exception the empty Rect is returned.
	 */
	public Rect drawMouth(Rect faceRect, Rect mouthRect, int mouthCropHorizontalOffset, int mouthCropVerticalOffset) {
		Rect movedMouthRect = new Rect();
		try {
			double cx = faceRect.tl().x + mouthCropHorizontalOffset + mouthRect.x;
			double cy = faceRect.tl().y + mouthCropVerticalOffset + mouthRect.y;

			Point mouthStartLeftPoint = new Point(cx, cy);
			Point mouthCenter = new Point(mouthStartLeftPoint.x + mouthRect.width / 2,
					mouthStartLeftPoint.y + mouthRect.height / 2);

			cx = faceRect.tl().x + mouthCropHorizontalOffset + mouthRect.br().x;
			cy = faceRect.tl().y + mouthCropVerticalOffset + mouthRect.br().y;
			Point mouthStartRightPoint = new Point(cx, cy);

			movedMouthRect = new Rect(mouthStartLeftPoint, mouthStartRightPoint);
		} catch (Exception e) {
			LogUtils.printErrorLog(TAG, "Exception : drawMouth: " + e.getMessage());
		}

		return movedMouthRect;
	}

	/**
	 * Adds only the crop offsets, since eye regions are already in frame coordinates; faceRect is
	 * not read.
	 */
	public Rect drawEyes(Rect faceRect, Rect eyeRect, int eyeCropHorizontalOffset, int eyeCropVerticalOffset) {
		Rect movedEyeRect = new Rect();
		try {
			double cx = eyeRect.x + eyeCropHorizontalOffset;
			double cy = eyeRect.y + eyeCropVerticalOffset;

			Point mouthStartLeftPoint = new Point(cx, cy);
			Point mouthCenter = new Point(mouthStartLeftPoint.x + eyeRect.width / 2,
					mouthStartLeftPoint.y + eyeRect.height / 2);

			cx = eyeCropHorizontalOffset + eyeRect.br().x;
			cy = eyeCropVerticalOffset + eyeRect.br().y;
			Point mouthStartRightPoint = new Point(cx, cy);

			movedEyeRect = new Rect(mouthStartLeftPoint, mouthStartRightPoint);
		} catch (Exception e) {
			LogUtils.printErrorLog(TAG, "Exception : drawMouth: " + e.getMessage());
		}

		return movedEyeRect;
	}

	private void drawEye(Rect eye_template) {
		try {
			Point center = new Point((eye_template.x + eye_template.width + eye_template.x) / 2,
					(eye_template.y + eye_template.y + eye_template.height) / 2);
		} catch (Exception e) {
			LogUtils.printErrorLog(TAG, "Exception : drawEye: " + e.getMessage());
		}
	}

	/**
	 * Same translation as drawMouth, for the nose crop.
	 */
	private Rect drawNose(Rect faceRect, Rect noseRect, int noseCropHorizontalOffset, int noseCropVerticalOffset) {

		Rect movedNoseRect = new Rect();
		try {

			double cx = faceRect.tl().x + noseCropHorizontalOffset + noseRect.x;
			double cy = faceRect.tl().y + noseCropVerticalOffset + noseRect.y;

			Point noseStartLeftPoint = new Point(cx, cy);
			Point noseCenter = new Point(noseStartLeftPoint.x + noseRect.width / 2,
					noseStartLeftPoint.y + noseRect.height / 2);

			cx = faceRect.tl().x + noseCropHorizontalOffset + noseRect.br().x;
			cy = faceRect.tl().y + noseCropVerticalOffset + noseRect.br().y;
			Point noseStartRightPoint = new Point(cx, cy);

			movedNoseRect = new Rect(noseStartLeftPoint, noseStartRightPoint);
		} catch (Exception e) {
			LogUtils.printErrorLog(TAG, "Exception : drawMouth: " + e.getMessage());
		}

		return movedNoseRect;
	}

	/**
	 * Drops the baseline and the miss and movement counters so the next three full detections
	 * start over; goodFaceDetectedCounter and the low-light counter are not touched.
	 */
	private void resetResultCalculationValues() {
		allComponentDetectionCounter = 0;
		continuosFaceNotDetectedCounter = 0;
		continuosCameraMovementCounter = 0;
		continuosFaceMovementCounter = 0;
		secondFrameFaceHeightPercentage = 0;
		secondFrameNoseMouthDifPercentage = 0;
		secondFrameNosePosition = 0;
	}

	/**
	 * Reports success, then finishes.
	 */
	private void exitWithSuccess() {
		sendResponseToCaller(ResponseStatusCode.SUCCESS);
		finish();
	}

	/**
	 * Called by the back button and by a failed store; reports LIVE_FACE_NOT_DETECTED.
	 */
	private void exitWithFailure() {
		this.sendResponseToCaller(ResponseStatusCode.LIVE_FACE_NOT_DETECTED);
		finish();
	}

	/**
	 * Publishes the result through WebConstants: SUCCESS sets isFaceDetectionComplete and
	 * scanSafetyResult 0; any other code sets scanSafetyResult 26 and stopFaceDetection and clears
	 * isFaceDetectionActive, which only this branch does.
	 */
	public void sendResponseToCaller(final ResponseStatusCode statusCode) {
		resetResultCalculationValues();
		if (ResponseStatusCode.SUCCESS == statusCode) {
			WebConstants.isFaceDetectionComplete = true;

			WebConstants.scanSafetyResult = 0;
			finish();
		} else {
			WebConstants.scanSafetyResult = 26;
			WebConstants.stopFaceDetection = true;
			WebConstants.isFaceDetectionActive = false;
			finish();
		}
	}


	@Override
	public void onBackPressed() {
		// DO NOT DO ANYTHING ON BACK PRESSED
	}

	/**
	 * Draws each landmark as a green circle of radius 2 on mRgba, taking points as frame
	 * coordinates.
	 */
	public void drawPoints(List<android.graphics.Point> landmarks) {
		for (android.graphics.Point point : landmarks) {
			Imgproc.circle(mRgba, new org.opencv.core.Point(point.x, point.y), 2,
					new Scalar(0, 255, 0), 2);
		}
	}

	/**
	 * Same, but the points are relative to faceRect and shifted by its top-left corner.
	 */
	public void drawPoints(List<android.graphics.Point> landmarks, Rect faceRect) {
		for (android.graphics.Point point : landmarks) {
			Imgproc.circle(mRgba, new org.opencv.core.Point(point.x + faceRect.tl().x, point.y + faceRect.tl().y),
					2, new Scalar(0, 255, 0), 2);
		}
	}

	/**
	 * Searches with scale step 1.2 and a strict 10 neighbors, sizes from 30% width by 10% height
	 * of the crop up to the whole crop, and returns the largest hit or null.
	 */
	private Rect getMouthRectInFrame(Mat frame) {
		// Detect mouth in the lower half of the face
		Rect mouthRect = null;
		if (mouthCascade != null && !frame.empty()) {
			MatOfRect mouth = new MatOfRect();
			mouthCascade.detectMultiScale(frame, mouth, 1.20, 10, 0,
					new org.opencv.core.Size(frame.width() * 0.30, frame.height() * 0.10),
					new org.opencv.core.Size(frame.width(), frame.height()));
			Rect[] mouth_template = mouth.toArray();
			for (int i = 0; i < mouth_template.length; i++) {
				Rect currentMouth = mouth_template[i];

				if (mouthRect == null) {
					mouthRect = currentMouth;
				} else {
					if (mouthRect.area() < currentMouth.area()) {
						mouthRect = currentMouth;
					}
				}
			}
			mouth.release();
		}
		return mouthRect;
	}

	/**
	 * Uses openEyeCascade until the baseline exists and eyeCascade once
	 * allComponentDetectionCounter is above 3; both must be loaded even though one runs. The
	 * minimum size is a fixed 30x30 pixels, so a region smaller than that finds nothing.
	 */
	private Rect getEyeRectInFrame(Mat frame) {
		Rect eyeRect = null;
		if (eyeCascade != null && openEyeCascade != null && !frame.empty()) {
			MatOfRect eye_stuff = new MatOfRect();
			if (allComponentDetectionCounter > 3) {
				eyeCascade.detectMultiScale(frame, eye_stuff, 1.15, 2,
						6,
						new org.opencv.core.Size(30, 30), new org.opencv.core.Size());
			} else {
				openEyeCascade.detectMultiScale(frame, eye_stuff, 1.15, 2,
						6,
						new org.opencv.core.Size(30, 30), new org.opencv.core.Size());
			}
			Rect[] eye_stuffArray = eye_stuff.toArray();
			for (int i = 0; i < eye_stuffArray.length; i++) {
				Rect currenteye_stuffArray = eye_stuffArray[i];

				if (eyeRect == null) {
					eyeRect = currenteye_stuffArray;
				} else {
					if (eyeRect.area() < currenteye_stuffArray.area()) {
						eyeRect = currenteye_stuffArray;
					}
				}
			}
			eye_stuff.release();
		}
		return eyeRect;
	}

	/**
	 * Scale step 1.13, 2 neighbors and a minimum of 15x15 pixels; the biggest hit is returned, or
	 * null when there is none.
	 */
	private Rect getNoseRectInFrame(Mat frame) {
		// Detect the nose, keeping the biggest match
		Rect noseRect = null;
		if (noseCascade != null && !frame.empty()) {
			MatOfRect nose = new MatOfRect();
			noseCascade.detectMultiScale(frame, nose, 1.13, 2,
					6,
					new org.opencv.core.Size(15, 15), new org.opencv.core.Size());
			Rect[] nose_template = nose.toArray();
			for (int i = 0; i < nose_template.length; i++) {
				Rect currentNose = nose_template[i];

				if (noseRect == null) {
					noseRect = currentNose;
				} else {
					if (noseRect.area() < currentNose.area()) {
						noseRect = currentNose;
					}
				}
			}
			nose.release();
		}

		return noseRect;
	}

	/**
	 * Each text uses the SDK label for its key when that is not empty, else the app string
	 * resource; the status messages are then broken into lines, while the light, focus and smile
	 * labels stay on one line.
	 */
	private void initializeLabels() {
		light = StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("light")) ? getString(R.string.light)
				: ImageProcessingSDK1.getLabelForKey("light");
		focus = StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("focus")) ? getString(R.string.focus)
				: ImageProcessingSDK1.getLabelForKey("focus");
		smile = StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("smile")) ? getString(R.string.smile)
				: ImageProcessingSDK1.getLabelForKey("smile");

		out_of_focus_fc_detect = StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("out_of_focus_fc_detect"))
				? getString(R.string.out_of_focus_fc_detect)
				: ImageProcessingSDK1.getLabelForKey("out_of_focus_fc_detect");
		subject_is_too_dark_fc_detect = StringUtil
				.isEmpty(ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_fc_detect"))
				? getString(R.string.subject_is_too_dark_fc_detect)
				: ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_fc_detect");
		move_camera_closer_to_your_face = StringUtil
				.isEmpty(ImageProcessingSDK1.getLabelForKey("move_camera_closer_to_your_face"))
				? getString(R.string.move_camera_closer_to_your_face)
				: ImageProcessingSDK1.getLabelForKey("move_camera_closer_to_your_face");
		camera_movement_fc_detect = StringUtil
				.isEmpty(ImageProcessingSDK1.getLabelForKey("camera_movement_fc_detect"))
				? getString(R.string.camera_movement_fc_detect)
				: ImageProcessingSDK1.getLabelForKey("camera_movement_fc_detect");
		smile_please = StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("smile_please"))
				? getString(R.string.smile_please)
				: ImageProcessingSDK1.getLabelForKey("smile_please");
		face_detected = StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("face_detected"))
				? getString(R.string.face_detected)
				: ImageProcessingSDK1.getLabelForKey("face_detected");

		out_of_focus_fc_detect = breakStringMessage(out_of_focus_fc_detect);
		subject_is_too_dark_fc_detect = breakStringMessage(subject_is_too_dark_fc_detect);
		move_camera_closer_to_your_face = breakStringMessage(move_camera_closer_to_your_face);
		camera_movement_fc_detect = breakStringMessage(camera_movement_fc_detect);
		smile_please = breakStringMessage(smile_please);
		face_detected = breakStringMessage(face_detected);
	}

	/**
	 * Splits on single spaces and puts a line break after every third word, or every fourth when
	 * screenSize is above 5.5; with 3, "Move Camera Closer To Face." becomes "Move Camera Closer",
	 * then "To Face. " with a trailing space. Empty input is returned unchanged.
	 */
	private String breakStringMessage(String str) {
		if (StringUtil.isEmpty(str)) {
			return str;
		}
		StringBuilder output = new StringBuilder();
		String[] input = str.split(" ");
		int interval = 3;
		if (screenSize > 5.5)
			interval = 4;

		for (int i = 0; i < input.length; i++) {
			if (i != 0 && ((i + 1) % interval == 0)) {
				output.append(input[i] + "\n");
			} else {
				output.append(input[i] + " ");
			}
		}
		return output.toString();
	}

	/**
	 * Returns the given percent of number, e.g. 640 and 20 give 128.
	 */
	private double calculatePercentage(double number, int percentage) {
		return (number * percentage) / 100;
	}
}
