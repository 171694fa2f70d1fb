/*
 * Runs a portrait back-camera screen that watches each preview frame for a rectangular document
 * held at a tilt. Once the detected corners pass the slant checks, it turns the cropped frame into
 * a bitmap and opens a preview or snippet screen. onCreate reads settings from the intent bundle
 * and styles the overlay. onResume secures camera permission, then startCapture launches a
 * DocumentDetectionThread and the Fotoapparat camera, whose FrameProcessingTask does the per-frame
 * work. Frame processing shares croppedMat, analysisRect and captureSucceeded with the capture
 * button and listener callbacks, and posts view changes with runOnUiThread. Cancelling reports a
 * status to the SDK listener through finishWithStatus.
 */
package com.fenmevia.imageprocessing.slantimagecapture;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.views.OverlayView;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.AutoImageCaptureListener;
import com.fenmevia.client.BankStatementResultListener;
import com.fenmevia.client.BirthCertificateResultListener;
import com.fenmevia.client.GenericDocumentResultListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.ProofOfAddressResultListener;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SnippetCaptureResultListener;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.imageprocessing.CapturedImage2;
import com.fenmevia.imageprocessing.DocumentDetectionThread;
import com.fenmevia.imageprocessing.ImageBuffer;
import com.fenmevia.imageprocessing.ImagePreviewActivity;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.SkipImageProcessingActivity;
import com.fenmevia.snippet.SnippetCaptureActivity;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.BitmapPhoto;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.result.WhenDoneListener;
import io.fotoapparat.selector.AspectRatioSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.selector.SensorSensitivitySelectorsKt;
import io.fotoapparat.view.CameraView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Acts as the DocumentDetectionThread listener. The frame processor also calls onDocumentFound and
 * onFrame directly when a slant match is found.
 */
public class SlantedIdCapturePortraitActivity extends AppCompatActivity implements DocumentDetectionThread.DetectionListener
{
	private int captureRetryCount = 60;

	/**
	 * Light, focus and glare limits can each be overridden from the bundle, and are passed
	 * unchanged to the DocumentDetectionThread built in startCapture.
	 */
	private int lightThreshold = 15;
	private int focusThreshold = 25;

	private int glareThreshold = 5;
	/**
	 * When true, each captured bitmap is turned 90 degrees before preview. This covers the manual
	 * shortcut frame, a full photo and an automatic capture. croppedMat is cut before the frame is
	 * turned to portrait.
	 */
	private boolean rotateCapture = true;

	private ProgressDialog progressDialog;

	/**
	 * Output size of the document image. It becomes idTemplate's numerator (width) and denominator
	 * (height), sets the outline's proportions, and is the exact size a full-photo crop is scaled
	 * to. The 1170x830 default gives a width-to-height ratio of about 1.41.
	 */
	private int targetWidth = 1170;
	private int targetHeight = 830;

	/**
	 * Seconds before the timer in setupViews reveals the capture button; 30 becomes a 30000 ms
	 * delay. When autoCaptureDisabled is true there is no timer: the frame processor shows the
	 * button on the first non-empty frame and skips all analysis.
	 */
	private int autoCaptureDelaySeconds = 30;
	private boolean autoCaptureDisabled = false;
	private ImageView titleImage;

	/**
	 * Colour settings are hex strings without a leading '#'. setupViews prefixes '#' and parses
	 * them with Color.parseColor. A blank or unparseable value leaves that colour as int 0, which
	 * is fully transparent.
	 */
	private String outlineColor = "FFAD36";
	private String detectedOutlineColor = "6EB24C";
	private String outsideOutlineColor = "487D95";
	private String detectedOutsideOutlineColor = "487D95";
	private String backButtonColor = "487D95";
	private String textLabelColor = "FFFFFF";
	private String headerTextLabelColor = "FFFFFF";

	/**
	 * Text sizes arrive as strings. A blank value keeps the layout's size; otherwise Float.valueOf
	 * parses it, so a non-blank value must be numeric.
	 */
	private String headerTextSize = "";
	private String textSize = "";
	/**
	 * Alphas run from 0 to 1. Paints get them scaled to 0..255, e.g. 0.5 gives (int) 127.5 = 127,
	 * while views take them unscaled through setAlpha.
	 */
	private float outlineAlpha = 1.0f;
	private float detectedOutlineAlpha = 1.0f;
	private float outsideOutlineAlpha = 1.0f;

	private float detectedOutsideOutlineAlpha = 1.0f;
	private float backButtonAlpha = 1.0f;
	private float textLabelAlpha = 1.0f;
	private float headerTextAlpha = 1.0f;
	/**
	 * Parsed outside-area colour used once a document is found; onDocumentFound(true) applies it
	 * to the overlay background.
	 */
	private int detectedOutsideColor = 0;

	private float cropScale = 1.0f;

	/**
	 * Released in onPause together with the other native Mats.
	 */
	private Vector<Mat> matList = new Vector<Mat>();
	private boolean captureStarted = false;
	/**
	 * Set once a capture is handed off or the screen is finishing. While it is true the frame
	 * processor returns at once, so a second preview launch cannot start from later frames.
	 * onFrame clears it again if conversion fails.
	 */
	private boolean captureSucceeded = false;

	private int frameCounter = 0;
	private int skippedFrameCounter = 0;
	private String pageTitleLabel;
	private String lightLabel;
	private String focusLabel;
	private String glareLabel;
	private String alignDocumentLabel;
	private String tooDarkLabel;
	private String outOfFocusLabel;
	private String tooMuchGlareLabel;
	private String[] blacklistedModels = {"SM-T355Y", "KOB-L09"};
	/**
	 * Persisted under ID_CAPTURE_OUTLINE_SIZE and flipped by the resize button, which setupViews
	 * hides. Only the button's icon depends on this value.
	 */
	private boolean outlineSizeLarge = true;

	private CameraView cameraView;
	private ImageView cameraPreviewImage;
	private OverlayView overlayView;
	private ImageButton resizeOutlineButton;
	private TextView hintText;
	private TextView titleText;
	private ImageButton captureButton;
	private TextView debugText;
	/**
	 * Buffer handed to the detection thread; onPause clears it before stopping that thread.
	 */
	private ImageBuffer detectorHelper = new ImageBuffer();

	/**
	 * Native OpenCV matrices, allocated in startCapture after OpenCV loads and released in
	 * onPause. frameMat is replaced on every frame. croppedMat holds a deep copy of the latest
	 * crop, which the capture button reads.
	 */
	private Mat sourceMat;
	private Mat workMat;
	private Mat croppedMat;
	private Mat frameMat;

	/**
	 * A new thread is created on every startCapture. onPause ends it by clearing its running flag
	 * and joining it.
	 */
	private DocumentDetectionThread processingThread = null;
	private float overlayRatio;

	private int screenHeight;
	private int screenWidth;
	/**
	 * Computed from the first frame's size and then reused for every later frame. computeInsetRect
	 * makes it cover the whole frame.
	 */
	private Rect cropRegion;

	/**
	 * Screen-space template outline, set on the UI thread by configureOverlay.
	 */
	private Rect outlineRect;
	/**
	 * Region of interest inside the crop. It is rebuilt each frame from the overlay's percentages
	 * and read by the detection thread, the capture button and onFrame's caller. It can still be
	 * null on the first startCapture, before any frame has arrived.
	 */
	private Rect analysisRect;
	private Fotoapparat camera;
	private SessionContext idTemplate;
	/**
	 * Device score from DeviceUtils. Above 6.0, and only with a target taller than wide, it
	 * shrinks the template outline to 85% instead of 93%.
	 */
	private double devicePerformance;
	private JSONObject imageConfig = new JSONObject();

	/**
	 * Must be present in the intent: onCreate reads every setting from it, and openPreview
	 * forwards it unchanged to the next screen.
	 */
	private Bundle extrasBundle;
	private String imageType;
	private String typefaceType = "DEFAULT";
	private String headerTypefaceType = "DEFAULT";
	private int typefaceStyle = Typeface.NORMAL;
	private int headerTypefaceStyle = Typeface.NORMAL;
	private String borderType = "Thick";
	private Timer captureTimer;
	private float outlineStrokeWidth;

	///////////////// Slant Image Params Start ////////////////////
	private MatOfPoint2f contourPoints;

	/**
	 * Minimum segment score for an edge to count as present. onCreate replaces this with
	 * SLANT_RATIO_THRESHOLD / 100, e.g. 70 gives 0.7.
	 */
	double slantRatioThreshold = .7;
	/**
	 * Tilt in degrees used when projecting the expected outline with
	 * SlantImageUtils.projectRectangle.
	 */
	private double templateAngle = 45.0f;
	/**
	 * Passed to the SlantDetector constructor on every frame.
	 */
	private double edgeFactor = .25;
	/**
	 * Expected document width as a share of the portrait frame width; height is width /
	 * aspectRatio and segment spacing is width * spacingRatio. For a 720-pixel-wide frame: width
	 * round(720 * 0.65) = 468, height round(468 / 1.8) = 260, spacing (int) (468 * 0.078125) = 36.
	 */
	private double sizeRatio = .65;
	private double aspectRatio = 1.8;
	double spacingRatio = 0.078125;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The locale is set before setContentView so the layout and later getString calls resolve
		// in the SDK's language.
		LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
		// Keeps the screen awake during scanning and hides the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.skip_image_processing_portrait_layout);
		getSupportActionBar().hide();

		devicePerformance = DeviceUtils.getDevicePerformance(this);
		DeviceUtils.configureDevice();

		// Screen size in pixels sizes the overlay outline in configureOverlay and is given to the
		// detection thread as its frame size in startCapture.
		Display dsp = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		dsp.getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		overlayRatio = .6f;

		extrasBundle = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
		imageType = extrasBundle.getString(Constants2.IMAGE_TYPE);
		// Each bundle read falls back to the field's current default when the key is missing.
		targetWidth = extrasBundle.getInt(Constants2.TARGET_WIDTH, targetWidth);
		targetHeight = extrasBundle.getInt(Constants2.TARGET_HEIGHT, targetHeight);
		autoCaptureDisabled = extrasBundle.getBoolean(Constants2.AUTO_CAPTURE_DISABLED, autoCaptureDisabled);
		autoCaptureDelaySeconds = extrasBundle.getInt(Constants2.AUTO_CAPTURE_DELAY_SECONDS, autoCaptureDelaySeconds);

		captureRetryCount = extrasBundle.getInt(Constants2.CAPTURE_RETRY_COUNT, captureRetryCount);

		lightThreshold = extrasBundle.getInt(Constants2.LIGHT_THRESHOLD, lightThreshold);
		focusThreshold = extrasBundle.getInt(Constants2.FOCUS_THRESHOLD, focusThreshold);
		glareThreshold = extrasBundle.getInt(Constants2.GLARE_THRESHOLD, glareThreshold);
		// An integer percent becomes a ratio. Its 70 default matches the field's initial 0.7, so
		// the field value never survives this line.
		slantRatioThreshold = (double) extrasBundle.getInt(Constants2.SLANT_RATIO_THRESHOLD, 70) / 100;
		rotateCapture = extrasBundle.getBoolean(Constants2.ROTATE_CAPTURE, rotateCapture);

		outlineColor = extrasBundle.getString("ID_OUTLINE_COLOR", outlineColor);
		outlineAlpha = extrasBundle.getFloat("ID_OUTLINE_ALPHA", outlineAlpha);
		detectedOutlineColor = extrasBundle.getString("DETECTED_ID_OUTLINE_COLOR", detectedOutlineColor);
		detectedOutlineAlpha = extrasBundle.getFloat("DETECTED_ID_OUTLINE_ALPHA", detectedOutlineAlpha);
		outsideOutlineColor = extrasBundle.getString("ID_OUTSIDE_OUTLINE_COLOR", outsideOutlineColor);
		outsideOutlineAlpha = extrasBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", outsideOutlineAlpha);
		detectedOutsideOutlineColor = extrasBundle.getString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detectedOutsideOutlineColor);
		detectedOutsideOutlineAlpha = extrasBundle.getFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", detectedOutsideOutlineAlpha);
		typefaceType = extrasBundle.getString("TYPEFACE_TYPE", typefaceType);
        typefaceStyle = extrasBundle.getInt("TYPEFACE_STYLE", typefaceStyle);
		backButtonColor = extrasBundle.getString("BACK_BUTTON_COLOR", backButtonColor);
		backButtonAlpha = extrasBundle.getFloat("BACK_BUTTON_COLOR_ALPHA", backButtonAlpha);
		textLabelColor = extrasBundle.getString("TEXT_LABEL_COLOR", textLabelColor);
		textLabelAlpha = extrasBundle.getFloat("TEXT_LABEL_ALPHA", textLabelAlpha);
		headerTextLabelColor = extrasBundle.getString("HEADER_TEXT_LABEL_COLOR", headerTextLabelColor);
		headerTextAlpha = extrasBundle.getFloat("HEADER_TEXT_LABEL_ALPHA", headerTextAlpha);
		headerTextSize = extrasBundle.getString("HEADER_TEXT_LABEL_SIZE", headerTextSize);
		textSize = extrasBundle.getString("TEXT_LABEL_SIZE", textSize);
        headerTypefaceType = extrasBundle.getString("HEADER_TYPEFACE_TYPE", headerTypefaceType);
        headerTypefaceStyle = extrasBundle.getInt("HEADER_TYPEFACE_STYLE", headerTypefaceStyle);
		borderType = extrasBundle.getString("ID_CAPTURE_BORDER", borderType);
		// numerator holds the target width and denominator the height.
		// computeTemplateRectOrientation divides a width by the template ratio to get a height.
		idTemplate = new SessionContext();
		idTemplate.denominator = targetHeight;
		idTemplate.numerator = targetWidth;

		// Recycles the static bitmap left by an earlier preview before this capture begins;
		// openPreview later stores a new one there.
		if (SkipImageProcessingActivity.previewBitmap != null && !SkipImageProcessingActivity.previewBitmap.isRecycled()) {
			SkipImageProcessingActivity.previewBitmap.recycle();
		}
		// The order matters. Labels come first because setupViews writes pageTitleLabel into the
		// title. setupViews must run before configureOverlay, which uses overlayView and hintText.
		loadLabels();
		setupViews();
		configureOverlay(screenWidth, screenHeight, idTemplate, overlayRatio);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (ContextCompat.checkSelfPermission(SlantedIdCapturePortraitActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			// The permission is requested whether or not a rationale would be shown. A denial
			// finishes the screen with PERMISSION_NOT_GRANTED in onRequestPermissionsResult.
			if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
			{
				// Request code 0 ties this request to the check in onRequestPermissionsResult.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
			} else
			{
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
			}
		} else
		{
			startCapture();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		if (requestCode == 0)
		{
			// An empty result array, as when the request is interrupted, is ignored and the screen
			// stays open without a camera.
			if (grantResults.length > 0)
			{
				boolean cameraPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
				// When granted, onResume follows this callback and starts capture.
				if (!cameraPermissionGranted)
				{
					finishWithStatus(ResponseStatusCode.PERMISSION_NOT_GRANTED);
				}
			}
		}
	}

	private void startCapture()
	{
		// The thread receives the current analysisRect, which may be null here. Each frame then
		// supplies the real region through setRegionOfInterest. The arguments after the three
		// thresholds are fixed flags and counts.
		processingThread = new DocumentDetectionThread(detectorHelper, this, analysisRect, lightThreshold, focusThreshold, glareThreshold, false, null, 0, false, false,0, false, false);
		processingThread.setPriority(Thread.MAX_PRIORITY);
		processingThread.start();

		processingThread.frameHeight = screenHeight;
		processingThread.frameWidth = screenWidth;
		processingThread.rotated = true;
		try
		{
			// The camera is built only if a back camera exists and OpenCV's native libraries load.
			// Otherwise camera stays null, start is skipped and no frames arrive.
			if (CameraUtils2.findBackCamera() > -1)
			{
				if (OpenCVLoader.initDebug())
				{
					// These Mats must exist before the first frame, since the frame processor
					// releases, replaces and reads them.
					sourceMat = new Mat();
					croppedMat = new Mat();
					frameMat = new Mat();
					// A fresh empty point set makes the frame processor project the outline again
					// on the first frame after each resume.
					contourPoints = new MatOfPoint2f();
					initCamera();
				}
			} else
			{
				Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
			}

			if (camera != null)
			{
				camera.start();
			}
		} catch (Throwable e)
		{
			// Any failure here, including a camera start error, shows the same back-camera message
			// and leaves the screen open.
			Logger2.error("SKIP_FOTO_PORTRAIT", "SkipImageProcessingFotoapparat.onResume exc : " + e);

			Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();

		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		try
		{
			// The camera stops first so no new frames arrive while the Mats below are released.
			if (camera != null)
			{
				camera.stop();
			}

			ImageUtils.releaseMat(sourceMat);
			ImageUtils.releaseMat(workMat);
			ImageUtils.releaseMats(matList);
			ImageUtils.releaseMat(croppedMat);
			ImageUtils.releaseMat(frameMat);
			ImageUtils.releaseMat(contourPoints);

			// The buffer is cleared and the detection thread is told to stop, then joined. The
			// join blocks the UI thread until that thread exits.
			detectorHelper.clear();
			processingThread.running.set(false);
			processingThread.join();
			DeviceUtils.releaseDevice();
		} catch (Throwable e)
		{
			// Errors are only logged; if capture never started, fields such as processingThread
			// may be null at this point.
			Logger2.error("SKIP_FOTO_PORTRAIT", "SkipImageProcessingFotoapparat.onPause exc : " + e);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancels a pending button reveal so the TimerTask cannot run after the activity is
		// destroyed.
		if (captureTimer != null)
		{
			captureTimer.cancel();
		}
	}

	private void setupViews()
	{
		cameraView = (CameraView) findViewById(R.id.camera_view);
		cameraPreviewImage = findViewById(R.id.camera_preview_image);

		overlayView = (OverlayView) findViewById(R.id.overlay_view);
		overlayView.cornersHidden = true;

		ImageButton backButton = (ImageButton) findViewById(R.id.exit_img_button);
		resizeOutlineButton = findViewById(R.id.resize_outline_window_button);
		// The resize button is never shown on this screen, though its state, icon and tint are
		// still maintained.
		resizeOutlineButton.setVisibility(View.GONE);
		captureButton = findViewById(R.id.capture_btn);

		TextView headerTextView1 = findViewById(R.id.header_textview_1);
		TextView headerTextView2 = findViewById(R.id.header_textview_2);
		ImageView headerTitleImage = findViewById(R.id.page_title_image_header);

		TextView centerTextView1 = findViewById(R.id.center_textview_1);
		TextView centerTextView2 = findViewById(R.id.center_textview_2);
		ImageView centerTitleImage = findViewById(R.id.page_title_image_center);

		TextView bottomTextView1 = findViewById(R.id.bottom_textview_1);
		TextView bottomTextView2 = findViewById(R.id.bottom_textview_2);
		ImageView bottomTitleImage = findViewById(R.id.page_title_image_bottom);

		debugText = findViewById(R.id.bottom_portrait_textview3);

		// Indeterminate, non-cancellable spinner shown while a full photo is decoded; showProgress
		// sets its content layout.
		progressDialog = new ProgressDialog(SlantedIdCapturePortraitActivity.this);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);

		// Three alignment settings choose, case-insensitively, the Top, Center or Bottom slot for
		// the title image, title text and hint text. The chosen title and hint views are styled
		// right after, so their alignments must match one of the three values.
		if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Top")) {
			titleImage = headerTitleImage;
			if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
				titleImage.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
			}
		}
		if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Center")) {
			titleImage = centerTitleImage;
			if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
				titleImage.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
			}
		}
		if (ImageProcessingSDK.idTitleImgMsgAlignment.equalsIgnoreCase("Bottom")) {
			titleImage = bottomTitleImage;
			if (ImageProcessingSDK.getTitleImageCaptureBitmap() != null) {
				titleImage.setImageBitmap(ImageProcessingSDK.getTitleImageCaptureBitmap());
			}
		}

		if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Top")) {
			titleText = headerTextView1;
		}
		if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Center")) {
			titleText = centerTextView1;
		}
		if (ImageProcessingSDK.idTitleAlignment.equalsIgnoreCase("Bottom")) {
			titleText = bottomTextView1;
		}

		// The header typeface and optional size go to the title; the body typeface and size go to
		// the hint below.
		Typeface headerTypeface = FontUtils.getTypeface(headerTypefaceType);
        titleText.setTypeface(headerTypeface, headerTypefaceStyle);
		if (!StringUtils2.isBlank(headerTextSize)) {
			titleText.setTextSize(Float.valueOf(headerTextSize));
		}

		if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Top")) {
			hintText = headerTextView2;
		}
		if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Center")) {
			hintText = centerTextView2;
		}
		if (ImageProcessingSDK.idHintMsgAlignment.equalsIgnoreCase("Bottom")) {
			hintText = bottomTextView2;
		}

		Typeface typeface = FontUtils.getTypeface(typefaceType);
        hintText.setTypeface(typeface, typefaceStyle);
		if (!StringUtils2.isBlank(textSize)) {
			hintText.setTextSize(Float.valueOf(textSize));
		}

		// The score readout is visible only in SDK debug mode. showScores still writes its text
		// every frame.
		if (!ImageProcessingSDK.isEnableDebug()) {
			debugText.setVisibility(View.GONE);
		}

		// This on-screen back arrow is the only exit, since onBackPressed is empty. It reports
		// IMAGE_NOT_CAPTURED and finishes.
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishWithStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
			}
		});

		// Restores the saved outline size choice, defaulting to large.
		outlineSizeLarge = PreferenceUtils.getPreference(SlantedIdCapturePortraitActivity.this, "ID_CAPTURE_OUTLINE_SIZE", outlineSizeLarge);

		resizeOutlineButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				outlineSizeLarge = !outlineSizeLarge;
				PreferenceUtils.setPreference(SlantedIdCapturePortraitActivity.this, "ID_CAPTURE_OUTLINE_SIZE", outlineSizeLarge);
				updateResizeIcon();
			}
		});

		// Manual capture has two paths. It reuses the last analysed crop when one exists, which is
		// immediate. Otherwise it takes a full photo whose bitmap arrives asynchronously in the
		// WhenDoneListener.
		captureButton.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v)
            {
				try
                {
					boolean usingCpature = true;
					try
					{
						// Use the last analysed frame if there is one, otherwise take a photo
						if (!croppedMat.empty())
						{
							// Cuts the region of interest out of the last crop. If analysisRect is
							// null or lies outside croppedMat, OpenCV fails and the catch below
							// switches to the photo path.
							Bitmap bitmap = ImageUtils.matToBitmap(croppedMat.submat(analysisRect));

							if (rotateCapture)
							{
								bitmap = com.fenmevia.graphics.ImageUtils.rotate(bitmap, 90);
							}

							// Records the flag 'N' with null scores, whereas onFrame passes 'Y'
							// with its three scores for an automatic capture.
							imageConfig = ImagePreviewActivity.buildAdditionalDataJson(null, null, null, "N",String.valueOf(DeviceUtils.getAppVersionCode()));
							openPreview(bitmap);
							usingCpature = false;
						}
					} catch (CvException exc)
					{
						Logger2.info("SKIP_FOTO_PORTRAIT", "captureButton exc: " + exc);
						usingCpature = true;
					}

					if (usingCpature)
					{
						// The camera is stopped right after the shot, so preview and frame
						// processing pause while the photo is decoded.
						showProgress();
						PhotoResult photoResult = camera.takePicture();
						camera.stop();
						photoResult.toBitmap().whenDone(new WhenDoneListener()
						{
							@Override
							public void whenDone(Object photo)
							{
								handlePhoto((BitmapPhoto) photo);
							}


							public void handlePhoto(BitmapPhoto photo)
							{
								Bitmap bitmap = null;

								if (photo != null && photo.bitmap != null)
								{
									Bitmap resultBitmap = photo.bitmap;
									// The photo is compressed to a size limit through a base64
									// round trip, rotated if configured, cropped to the template
									// rectangle, then scaled to exactly targetWidth x
									// targetHeight. For a 1080x1440 bitmap with ratio about 1.41
									// and scale 0.93, the crop is about 1004 by 712, starting near
									// (38, 364).
									resultBitmap = ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(SlantedIdCapturePortraitActivity.this, resultBitmap, ImageUtils.glareThreshold));
									if (rotateCapture)
									{
										resultBitmap = com.fenmevia.graphics.ImageUtils.rotate(resultBitmap, 90);
									}

									Rect rect = computeTemplateRect(resultBitmap.getWidth(), resultBitmap.getHeight(), idTemplate);
									bitmap = Bitmap.createBitmap(resultBitmap, rect.x, rect.y, rect.width, rect.height);
									bitmap = Bitmap.createScaledBitmap(bitmap, idTemplate.numerator, idTemplate.denominator, true);
									imageConfig = ImagePreviewActivity.buildAdditionalDataJson(null, null, null, "N",String.valueOf(DeviceUtils.getAppVersionCode()));
									openPreview(bitmap);
									hideProgress();
								} else
								{
									// With no usable photo the camera restarts, so the user can
									// try again.
									hideProgress();
									camera.start();
									Toast.makeText(SlantedIdCapturePortraitActivity.this, R.string.unable_to_capture_image, Toast.LENGTH_LONG).show();
								}
								hideProgress();

							}
						});
					}
				} catch (Exception e)
				{
					// Any other failure, for example a camera that was never built, only logs and
					// shows the unable-to-capture toast.
					Log.d("SKIP_FOTO_PORTRAIT", "" + e);
					Toast.makeText(SlantedIdCapturePortraitActivity.this, getString(R.string.unable_to_capture_image), Toast.LENGTH_LONG).show();
				}
			}
		});

		// Without auto capture disabled, the button appears only after the delay. The TimerTask
		// runs on the timer's own thread, so enableCaptureButton posts the change to the UI
		// thread.
		if (!autoCaptureDisabled)
		{
			try
			{
				final TimerTask task = new TimerTask()
				{
					@Override
					public void run()
					{
						enableCaptureButton();
					}
				};

				captureTimer = new Timer();
				// The delay is in milliseconds, so seconds are multiplied by 1000: 30 becomes
				// 30000.
				captureTimer.schedule(task, autoCaptureDelaySeconds * 1000);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Loads OpenCV early when a back camera exists. startCapture calls initDebug again and
		// builds the camera only if that call returns true.
		if (CameraUtils2.findBackCamera() > -1)
		{
			OpenCVLoader.initDebug();
		} else
		{
			Toast.makeText(this, getString(R.string.back_camera_not_found), Toast.LENGTH_LONG).show();
		}

		// Each colour is parsed separately so one bad value only zeroes that colour and is logged,
		// instead of aborting setup.
		int outlineColorInt = 0;
		try
		{
			if (!StringUtils2.isBlank(outlineColor))
			{
				outlineColorInt = Color.parseColor("#" + outlineColor);
			}
		} catch (Exception e1)
		{
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to parse face_outline_color " + e1);
		}

		int detectedOutlineColorInt = 0;
		try
		{
			if (!StringUtils2.isBlank(detectedOutlineColor))
			{
				detectedOutlineColorInt = Color.parseColor("#" + detectedOutlineColor);
			}
		} catch (Exception e1)
		{
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to parse detected_id_outline_color " + e1);
		}

		int outsideOutlineColorInt = 0;
		try
		{
			if (!StringUtils2.isBlank(outsideOutlineColor))
			{
				outsideOutlineColorInt = Color.parseColor("#" + outsideOutlineColor);
			}
		} catch (Exception e1)
		{
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to parse id_outside_outline_color " + e1);
		}

		// The detected outside colour goes to a field rather than a local, because onDocumentFound
		// applies it later from the frame processor.
		try
		{
			if (!StringUtils2.isBlank(detectedOutsideOutlineColor))
			{
				detectedOutsideColor = Color.parseColor("#" + detectedOutsideOutlineColor);
			}
		} catch (Exception e1)
		{
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to parse id_outside_outline_color " + e1);
		}

		int backButtonColorInt = 0;
		try
		{
			if (!StringUtils2.isBlank(backButtonColor))
			{
				backButtonColorInt = Color.parseColor("#" + backButtonColor);
			}
		} catch (Exception e1)
		{
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to parse back_button_color " + e1);
		}

		int textLabelColorInt = 0;
		try
		{
			if (!StringUtils2.isBlank(textLabelColor))
			{
				textLabelColorInt = Color.parseColor("#" + textLabelColor);
			}
		} catch (Exception e1)
		{
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to parse text_label_color " + e1);
		}

		int headerTextLabelColorInt = 0;
		try
		{
			if (!StringUtils2.isBlank(headerTextLabelColor))
			{
				headerTextLabelColorInt = Color.parseColor("#" + headerTextLabelColor);
			}
		} catch (Exception e1)
		{
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to parse text_label_color " + e1);
		}

		// A border type of 'Thick' in any letter case gives stroke width 20; any other value gives
		// 10.
		try{
			if(!borderType.equalsIgnoreCase("Thick")){
				outlineStrokeWidth = 10;
			}else{
				outlineStrokeWidth = 20;
			}
		}catch (Exception e1){
			Logger2.info("SKIP_FOTO_PORTRAIT", "Unable to get Border Type " + e1);

		}
		// Corner paint takes the outline colour and side paint the detected-outline colour.
		// backgroundPaint starts with the outside colour and is switched by onDocumentFound(true).
		overlayView.cornerPaint.setColor(outlineColorInt);
		overlayView.cornerPaint.setAlpha((int) (255 * outlineAlpha));

		overlayView.sidePaint.setColor(detectedOutlineColorInt);
		overlayView.sidePaint.setAlpha((int) (255 * detectedOutlineAlpha));

		overlayView.backgroundPaint.setColor(outsideOutlineColorInt);
		overlayView.backgroundPaint.setAlpha((int) (255 * outsideOutlineAlpha));
		overlayView.drawFrame = false;

		overlayView.mirrored = false;

		overlayView.strokeWidth = outlineStrokeWidth;

		backButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.back_cancel_arrow));
		backButton.setColorFilter(backButtonColorInt);
		backButton.setAlpha(backButtonAlpha);
		// The hidden resize button is still given its icon and tinted with the outline colour and
		// alpha.
		updateResizeIcon();
		resizeOutlineButton.setColorFilter(outlineColorInt);
		resizeOutlineButton.setAlpha(outlineAlpha);

		titleText.setText(pageTitleLabel);
		titleText.setTextColor(headerTextLabelColorInt);
		titleText.setAlpha(headerTextAlpha);

		hintText.setTextColor(textLabelColorInt);
		hintText.setAlpha(textLabelAlpha);

		// SDK flags hide or show the title, hint and title image independently, after all three
		// have been styled.
		if(ImageProcessingSDK.hideIdCaptureTitle) {
			titleText.setVisibility(View.GONE);
		}else{
			titleText.setVisibility(View.VISIBLE);
		}

		if(ImageProcessingSDK.hideIdCaptureHintMsg) {
			hintText.setVisibility(View.GONE);
		}else{
			hintText.setVisibility(View.VISIBLE);
		}

		if(ImageProcessingSDK.hideIdCaptureTitleImg) {
			titleImage.setVisibility(View.GONE);
		}else{
			titleImage.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Shows the expand icon while the outline is large and the compress icon while it is small,
	 * clearing the background in both cases.
	 */
	private void updateResizeIcon()
	{
		if (outlineSizeLarge)
		{
			resizeOutlineButton.setBackgroundColor(Color.TRANSPARENT);
			resizeOutlineButton.setImageDrawable(ContextCompat.getDrawable(SlantedIdCapturePortraitActivity.this, R.drawable.expand));
		} else
		{
			resizeOutlineButton.setBackgroundColor(Color.TRANSPARENT);
			resizeOutlineButton.setImageDrawable(ContextCompat.getDrawable(SlantedIdCapturePortraitActivity.this, R.drawable.compress));
		}
	}

	private void initCamera()
	{
		camera = buildFotoapparat();
	}

	/**
	 * The preview fills the camera view with a center crop. Photos use the highest standard-ratio
	 * resolution when the device reports more than 1024 MB of memory, and the lowest otherwise.
	 * Focus takes the first mode supported among continuous video focus, auto and fixed. Sensor
	 * sensitivity depends on CameraUtils2.orientationFixed. Every preview frame goes to
	 * FrameProcessingTask.
	 */
	private Fotoapparat buildFotoapparat()
	{
		return Fotoapparat
				.with(this)
				.into(cameraView)
				.previewScaleType(ScaleType.CenterCrop)
				.photoResolution(AspectRatioSelectorsKt.standardRatio(DeviceUtils.getTotalMemoryMb() > 1024 ? ResolutionSelectorsKt.highestResolution() : ResolutionSelectorsKt.lowestResolution()))
				.lensPosition(LensPositionSelectorsKt.back())
				.focusMode(SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusVideo(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed()))
				.sensorSensitivity(CameraUtils2.orientationFixed ? SensorSensitivitySelectorsKt.highestSensorSensitivity() : SensorSensitivitySelectorsKt.lowestSensorSensitivity())
				.frameProcessor(new FrameProcessingTask())
				.logger(LoggersKt.loggers(LoggersKt.logcat(), LoggersKt.fileLogger(this)))
				.cameraErrorCallback(new CameraErrorListener()
				{
					// Camera errors only show the exception text in a toast; capture state is left
					// as it is.
					@Override
					public void onError(@NotNull CameraException exc)
					{
						Toast.makeText(SlantedIdCapturePortraitActivity.this, String.valueOf(exc), Toast.LENGTH_LONG).show();
					}
				})
				.build();
	}

	/**
	 * Per-frame pipeline. It converts the frame, crops it and keeps a copy for manual capture,
	 * then updates the region of interest and scores light, focus and glare. It then tests the
	 * projected outline's edges and the detector's corners for the slant pose, and hands a match
	 * to onFrame. Any OpenCV or other exception is logged and only that frame is lost.
	 */
	private class FrameProcessingTask implements FrameProcessor
	{
		@Override
		public void process(@NotNull Frame frame)
		{
			// Once a capture is handed off or the screen is finishing, frames are ignored so no
			// second preview is launched.
			if (captureSucceeded)
			{
				return;
			}
			try
			{
				// The previous frame's Mat is released before being replaced;
				// DeviceUtils.releaseDevice is also called on every frame.
				ImageUtils.releaseMat(frameMat);
				DeviceUtils.releaseDevice();

				frameMat = SlantImageUtils.yuvFrameToBgr(frame);

				// An empty conversion clears the drawn rectangles and skips the rest of the frame.
				if (frameMat.empty())
				{
					drawDetectedRects(new Vector<Rect>(), frameMat);
					return;
				}

				// The crop region is computed once from the first frame's size, so later frames
				// are assumed to keep that size.
				if (cropRegion == null)
				{
					cropRegion = computeInsetRect(frameMat.width(), frameMat.height());
				}

				// clone is a view into frameMat. croppedMat gets a deep copy so the capture button
				// can still read it after frameMat is released on the next frame.
				Mat clone = new Mat();
				clone = frameMat.submat(cropRegion);
				ImageUtils.releaseMat(croppedMat);
				croppedMat = clone.clone();

				// A landscape frame is turned to portrait in place after cropping. croppedMat
				// therefore keeps the unrotated layout, while the overlay size and slant tests
				// below use the portrait frame.
				if (frameMat.cols() > frameMat.rows())
				{
					Core.rotate(frameMat, frameMat, Core.ROTATE_90_CLOCKWISE);
				}
				overlayView.designWidth = frameMat.width();
				overlayView.designHeight = frameMat.height();

				// Insets come from the overlay: x uses the crop width times getTopPercentage, and
				// y uses the crop height times getLeftPercentage. If those returned 10 and 5 on a
				// 1280x720 crop, the insets are 128 and 36, and analysisRect runs from (128, 36)
				// to (1152, 684).
				int topPixels = (int) (clone.width() * overlayView.getTopPercentage() / 100.0f);
				int leftPixels = (int) (clone.height() * overlayView.getLeftPercentage() / 100.0f);

				Point top = new Point(topPixels, leftPixels);
				Point bottom = new Point(clone.width() - topPixels, clone.height() - leftPixels);
				analysisRect = new Rect(top, bottom);
				processingThread.setRegionOfInterest(analysisRect);

				// With auto capture off, the button is shown and all scoring and slant detection
				// is skipped for every frame.
				if (autoCaptureDisabled)
				{
					enableCaptureButton();
					ImageUtils.releaseMat(clone);
					return;
				}
				Mat smallMat = new Mat();
				Vector<Mat> planes0 = new Vector<Mat>();
				int width = 0;
				double ratio;

				// Light is measured on the whole crop, while focus and glare use only the region
				// of interest. Both are shrunk by a quarter per side, so 1280x720 becomes 320x180,
				// then converted to full-range HSV, where plane 2 is the value (brightness)
				// channel.
				double factor = 0.25;
				Size dsize = new Size();
				Imgproc.resize(clone, smallMat, dsize, factor, factor, Imgproc.INTER_LINEAR);
				Imgproc.cvtColor(smallMat, smallMat, Imgproc.COLOR_RGBA2BGR);
				Imgproc.cvtColor(smallMat, smallMat, Imgproc.COLOR_BGR2HSV_FULL);
				Core.split(smallMat, planes0);

				Mat newClone = clone.submat(analysisRect);
				Mat smallNewClone = new Mat();
				Vector<Mat> planes1 = new Vector<Mat>();
				double factor1 = 0.25;
				Size dsizenew = new Size();

				Imgproc.resize(newClone, smallNewClone, dsizenew, factor1, factor1, Imgproc.INTER_LINEAR);

				Imgproc.cvtColor(smallNewClone, smallNewClone, Imgproc.COLOR_RGBA2BGR);
				Imgproc.cvtColor(smallNewClone, smallNewClone, Imgproc.COLOR_BGR2HSV_FULL);
				Core.split(smallNewClone, planes1);

				int lightCoef = ImageUtils.meanBrightness(planes0.get(2));
				int focusCoef = ImageUtils.measureEdgeStrength(planes1.get(2));
				// isUseFrame is true, so glare is measured on the whole rotated region-of-interest
				// plane rather than on a template crop of it.
				double prc = measureGlare(planes1.get(2), true, lightCoef, focusCoef);

				Logger2.info("SKIP_FOTO_PORTRAIT", "Threshold Light Score: " + lightCoef);
				Logger2.info("SKIP_FOTO_PORTRAIT", "Threshold Focus Score: " + focusCoef);
				Logger2.info("SKIP_FOTO_PORTRAIT", "Threshold Glare% Score: " + prc);
				Log.d("SKIP_FOTO", "QUAD :::  Focus Score: " + focusCoef);
				showScores(lightCoef, focusCoef, prc);

				// The hint is cleared on every frame; onQuadResult is the only other place that
				// sets it.
				showHintText("");

				// The expected outline size scales with the portrait frame width; see sizeRatio
				// for worked numbers.
				width = frameMat.cols();
				ratio = aspectRatio;
				width = (int) Math.round(width * sizeRatio);

				int height = (int) Math.round(width / ratio);

				// The projected outline is built once, while contourPoints is still empty. It is
				// then reused until onPause releases it and startCapture allocates an empty one
				// again.
				if (contourPoints.size().width * contourPoints.size().height == 0f)
				{
					contourPoints = SlantImageUtils.projectRectangle(new Size(width, height), frameMat.size(), templateAngle);
				}

				List<ScoredSegment> lastSegments = new ArrayList<>();
				List<Point> alignedRectangle = contourPoints.toList();
				int spacing = (int) (width * spacingRatio);
				ArrayList<DetectionBox> segments = new ArrayList<>();

				// The detector scores each side of the projected outline against the portrait
				// frame and stores the corners it finds in sd.corners.
				SlantDetector sd = new SlantDetector(edgeFactor);
				ArrayList<ScoredSegment> scores = sd.detectSegments(frameMat, alignedRectangle, spacing, slantRatioThreshold);
				boolean allSlanted = true;
				// the index advances inside the loop body, once per segment
				for (int i = 0; i < scores.size(); )
				{
					ScoredSegment segment = scores.get(i);

					boolean slanted = allSlanted ? segment.score > slantRatioThreshold : false;
					allSlanted = slanted;
					boolean isEdgePresent = !(segment.score <= slantRatioThreshold);
					// Side i joins point i to point (i + 1) mod size, so with four points the last
					// side closes from point 3 back to point 0. A side scoring above
					// slantRatioThreshold is marked present. Each box is appended to
					// overlayView.edges, and the overlay takes the detector's corner list.
					DetectionBox detectionBox = new DetectionBox(isEdgePresent, alignedRectangle.get(i), alignedRectangle.get(++i % alignedRectangle.size()), spacing);
					overlayView.edges.add(detectionBox);
					overlayView.points = sd.corners;
				}
				// Corners are read as upper-left, upper-right, lower-right and lower-left. With
				// fewer than four, get throws, and the catch below drops the frame.
				Point a = sd.corners.get(0); //upperleft
				Point b = sd.corners.get(1); //rightupper
				Point c = sd.corners.get(2); //rightLower
				Point d = sd.corners.get(3); //leftLower

				//upper side
				double ydownUpper = d.y - 15;
				// isUpperHorizontal needs a.y strictly within 15 pixels of d.y, and
				// isLowerHorizontal needs b.y strictly within 15 of c.y. For example, with d.y =
				// 400, a.y must lie in the open range (385, 415).
				double yUpUpper = d.y + 15;

				double ydownLower = c.y - 15;
				double ygUpLower = c.y + 15;

				// leftWidth is lower-left x minus lower-right x, and rightWidth is upper-right x
				// minus upper-left x. Both must be positive, and the shorter must exceed 70% of
				// the longer. With 300 and 400, 300 > 280 passes; with 250 and 400 it fails.
				double leftWidth = d.x - c.x;
				double rightWidth = b.x - a.x;

				boolean isUpperHorizontal = false;
				boolean isLowerHorizontal = false;
				boolean isSLantedLeftRightSides = false;
				if (ydownUpper < a.y && yUpUpper > a.y)
				{
					isUpperHorizontal = true;
				}

				if (ydownLower < b.y && ygUpLower > b.y)
				{
					isLowerHorizontal = true;
				}

				if(leftWidth > 0 && rightWidth > 0) {

					double left;
					double right;
					if (leftWidth > rightWidth) {
						left = rightWidth;
						right = leftWidth;
					} else {
						left = leftWidth;
						right = rightWidth;
					}

					if (left > right * 70 / 100) {
						isSLantedLeftRightSides = true;
					}
				}

				Log.d("SLANT", "SLANT Upper: " + isUpperHorizontal + " Lower: " + isLowerHorizontal + " RightLeft: " + isSLantedLeftRightSides);
				// Auto capture needs all three corner tests to pass on the same frame; the edge
				// scores above only affect what the overlay draws.
				boolean captureImageBySlantDetection = isUpperHorizontal && isLowerHorizontal && isSLantedLeftRightSides;

				if (captureImageBySlantDetection)
				{
					// SLANT IMAGE FOUND!
					onDocumentFound(true);
					// onDocumentFound recolours the overlay first. onFrame then gets the region of
					// interest of the unrotated croppedMat, plus a CapturedImage2 built from two
					// new empty Mats and this frame's focus, light and glare scores.
					Mat finalClone = croppedMat.submat(analysisRect);
					onFrame(finalClone,
							new CapturedImage2(new Mat(), new Mat(), focusCoef, lightCoef, prc));

				}

				// Per-frame temporaries are released on every pass that reaches here, whether or
				// not a slant was found.
				ImageUtils.releaseMat(smallMat);
				ImageUtils.releaseMats(planes0);
				ImageUtils.releaseMat(clone);
				ImageUtils.releaseMat(smallNewClone);
				ImageUtils.releaseMats(planes1);
				ImageUtils.releaseMat(newClone);

				// The overlay's rectangles come from the detection thread's latest results and are
				// redrawn every frame.
				drawDetectedRects(processingThread.getLastResults(), null);
			} catch (CvException exc)
			{
				// OpenCV errors are logged separately from other exceptions; in both cases
				// processing simply continues with the next frame.
				Logger2.error("SKIP_FOTO_PORTRAIT", "SlantedIdCapturePortraitActivity.processFrame exc : " + exc);
			} catch (Exception exc)
			{
				Logger2.error("SKIP_FOTO_PORTRAIT", "SlantedIdCapturePortraitActivity.processFrame exc : " + exc);
			}
		}
	}

	/**
	 * Both rects span the full frame, so both margin percentages are 0 and the result is the whole
	 * frame: 1280x720 gives Rect(0, 0, 1280, 720). Only non-empty frames reach here, so the
	 * divisions by width and height are by non-zero values.
	 */
	private Rect computeInsetRect(int originalWidth, int originalHeight)
	{
		android.graphics.Rect originalRect = new android.graphics.Rect(0, 0, originalWidth, originalHeight);
		android.graphics.Rect marginRect = new android.graphics.Rect(0, 0, originalWidth, originalHeight);

		int leftMarginPercentage = Math.abs(marginRect.top) * 100 / marginRect.bottom;
		int topMarginPercentage = Math.abs(marginRect.left) * 100 / marginRect.right;

		int leftMargin = originalRect.right * leftMarginPercentage / 100;
		int topMargin = originalRect.bottom * topMarginPercentage / 100;

		int width = originalRect.right - leftMargin * 2;
		int height = originalRect.bottom - topMargin * 2;

		return new Rect(leftMargin, topMargin, width, height);
	}

	/**
	 * Sizes the overlay on the UI thread from the screen dimensions. frameRect is the template
	 * outline's size placed at the origin, and referenceRect is the full screen. The hint is
	 * capped at 95% of the outline width: on a 1080-pixel-wide screen at scale 0.93, the outline
	 * is about 1004 wide and the hint 954.
	 */
	private void configureOverlay(final int width, final int height, final SessionContext template, float r)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				outlineRect = computeTemplateRect(width, height, template);
				overlayView.frameRect = new RectF(0f, 0f, outlineRect.width, outlineRect.height);
				overlayView.setTemplate(template);
				overlayView.drawRegions = true;
				overlayView.drawRects = true;
				overlayView.referenceRect = new RectF(0, 0, width, height);
				overlayView.invalidate();
				hintText.setWidth((int) (overlayView.frameRect.width() * 95 / 100));
			}
		});
	}

	/**
	 * Tries a width-fitted rectangle first; computeTemplateRectOrientation falls back to fitting
	 * the height when needed.
	 */
	private Rect computeTemplateRect(int width, int height, SessionContext template)
	{
		return computeTemplateRectOrientation(width, height, template, true);
	}

	/**
	 * Centers a rectangle with the template's proportions. Fitting width uses w = width * scale
	 * and h = w / ratio; fitting height uses h = height * scale and w = h * ratio. The scale is
	 * 0.85 when devicePerformance exceeds 6 and the target is taller than wide, otherwise 0.93.
	 */
	private Rect computeTemplateRectOrientation(int width, int height, SessionContext template, boolean horizontal)
	{
		Rect result = null;

		double s = template.getRatio();

		double scaleRatio;

		if (devicePerformance > 6.0 && (targetHeight > targetWidth))
		{
			scaleRatio = 0.85;

		} else
		{
			scaleRatio = 0.93;
		}

		double w, h;
		if (horizontal)
		{
			w = width * scaleRatio;
			h = w / s;
		} else
		{
			h = height * scaleRatio;
			w = h * s;
		}

		// Example with an 830x1170 target (ratio about 0.709) on a 1920x1080 frame at scale 0.93:
		// w = 1785.6 gives h of about 2518, so pt1.y is negative. The height fit then gives h
		// about 1004 and w about 712, at x near 604. Since the height fit keeps h below height,
		// the recursion stops after one step.
		Point pt1 = new Point((width - w) / 2.0d, (height - h) / 2.0d);
		Point pt2 = new Point(pt1.x + w, pt1.y + h);

		// The template does not fit horizontally, so fit it to the height instead
		if (pt1.y < 0)
		{
			result = computeTemplateRectOrientation(width, height, template, false);
		} else
		{
			result = new Rect(pt1, pt2);
		}

		return result;
	}

	/**
	 * Works on a clone turned 90 degrees counter-clockwise, so the caller's plane is not modified.
	 * With isUseFrame false it first crops to the template rectangle. The frame processor passes
	 * true, so the whole rotated plane goes to ImageUtils.calculateGlareArea.
	 */
	private double measureGlare(Mat mat, boolean isUseFrame, int lightCoef, int focusCoef)
	{
		double result = 0.0f;

		Mat pline = ImageUtils.rotateMat(mat.clone(), Core.ROTATE_90_COUNTERCLOCKWISE); // 2
		Mat cc;
		if (!isUseFrame)
		{
			Rect rect = computeTemplateRect(pline.width(), pline.height(), idTemplate);
			cc = new Mat(pline, rect);
		} else
		{
			cc = pline;
		}

		result = ImageUtils.calculateGlareArea(cc, lightCoef, focusCoef);
		ImageUtils.releaseMat(cc);
		ImageUtils.releaseMat(pline);

		return result;
	}

	/**
	 * Called from the timer thread and from the frame processor, so the visibility change is
	 * posted to the UI thread; repeated calls just set VISIBLE again.
	 */
	private void enableCaptureButton()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				captureButton.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Hands the rectangle list to the overlay and redraws it on the UI thread.
	 */
	private void drawDetectedRects(Vector<Rect> rects, Mat sourceMat)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				overlayView.detectedRects = rects;
				overlayView.invalidate();
			}
		});
	}

	/**
	 * Formats the scores as zero-padded integers: light 7 and focus 45 become 007 and 045. Glare
	 * 4.6 becomes 05 with DecimalFormat's default half-even rounding. Wider values keep all their
	 * digits, so 123.4 gives 123.
	 */
	private void showScores(int light, int focus, double prc)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				DecimalFormat df = new DecimalFormat("000");
				String lightText = df.format(light);
				String focusText = df.format(focus);

				DecimalFormat df2 = new DecimalFormat("00");
				String glareText = df2.format(prc);

				String s = lightLabel + ": " + lightText + " " + focusLabel + ": " + focusText + " " + glareLabel + "%: " + glareText;
				debugText.setText(s);
			}
		});
	}

	/**
	 * Sets the hint text on the UI thread; it can be called from any thread.
	 */
	private void showHintText(String s)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				hintText.setText(s);
			}
		});
	}

	/**
	 * Both paths finish this screen, so the next screen replaces it. Snippet captures store the
	 * image as base64 with line breaks removed in SessionData. Every other type leaves the bitmap
	 * in the static previewBitmap, which onCreate recycles on the next capture, and passes
	 * imageConfig as JSON text.
	 */
	private void openPreview(Bitmap bitmap)
	{
		if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
			SessionData.setSecureDetail(ImageUtils.stripLineBreaks(ImageUtils.bitmapToBase64(bitmap)));
			Intent intent = new Intent(this, SnippetCaptureActivity.class);
			intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extrasBundle);
			startActivity(intent);
			finish();
		} else {
			SkipImageProcessingActivity.previewBitmap = bitmap;

			Intent intent = new Intent(this, ImagePreviewActivity.class);
			intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extrasBundle);
			intent.putExtra("IMAGE_CONFIG_DATA", imageConfig.toString());

			startActivity(intent);
			finish();
		}
	}

	/**
	 * The hardware back key does nothing. Leaving goes through the on-screen back button, so the
	 * listener always receives IMAGE_NOT_CAPTURED.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Only a positive result switches the outside colour. false just turns the sides off and keeps
	 * whatever background colour is set. The paint changes happen on the calling thread; only
	 * invalidate is posted.
	 */
	@Override public void onDocumentFound(boolean isDocument)
	{
		if (isDocument)
		{
			overlayView.backgroundPaint.setColor(detectedOutsideColor);
			overlayView.backgroundPaint.setAlpha((int) (255 * detectedOutsideOutlineAlpha));
		}
		overlayView.setSidesOn(isDocument);
		runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				overlayView.invalidate();
			}
		});
	}

	/**
	 * Stores per-corner glare flags on the overlay without redrawing. They appear at the next
	 * invalidate, such as the one drawDetectedRects posts every frame.
	 */
	@Override
	public void setGlareFlags(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight)
	{

		overlayView.showTopLeftInfo = topLeft;
		overlayView.showTopRightInfo = topRight;
		overlayView.showBottomLeftInfo = bottomLeft;
		overlayView.showBottomRightInfo = bottomRight;
	}

	/**
	 * Stores per-corner focus values on the overlay; they are drawn at the next invalidate.
	 */
	@Override
	public void setFocusValues(int topLeft, int topRight, int bottomLeft, int bottomRight)
	{

		overlayView.focusTopLeft = topLeft;
		overlayView.focusTopRight = topRight;
		overlayView.focusBottomLeft = bottomLeft;
		overlayView.focusBottomRight = bottomRight;
	}

	/**
	 * Stores per-corner glare values on the overlay; they are drawn at the next invalidate.
	 */
	@Override
	public void setGlareValues(int topLeft, int topRight, int bottomLeft, int bottomRight)
	{

		overlayView.glareTopLeft = topLeft;
		overlayView.glareTopRight = topRight;
		overlayView.glareBottomLeft = bottomLeft;
		overlayView.glareBottomRight = bottomRight;
	}

	/**
	 * tooSmall shows the glare label, tooDark shows the out-of-focus label, and otherwise the
	 * align prompt is shown. showHintText posts once more to the UI thread.
	 */
	@Override
	public void onQuadResult(boolean tooSmall, boolean tooDark)
	{

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (tooSmall)
				{
					showHintText(tooMuchGlareLabel);
				} else if (tooDark)
				{
					showHintText(outOfFocusLabel);
				} else
				{
					showHintText(alignDocumentLabel);
				}
			}
		});
	}

	@Override
	public void onFrame(Mat clone, CapturedImage2 image)
	{

		Log.d("SDK", ":::::::::::::::sendSuccessResult");
		try

		{
			// The pattern '#.00' keeps two decimals and no forced integer digit: 3.456 gives 3.46
			// and 0.5 gives .50.
			DecimalFormat df = new DecimalFormat("#.00");
			String gloveScoreString = df.format(image.glareScore);
			imageConfig = ImagePreviewActivity.buildAdditionalDataJson(String.valueOf(image.focusScore), String.valueOf(image.lightScore), gloveScoreString, "Y",String.valueOf(DeviceUtils.getAppVersionCode()));

			// Set before the slower conversion so frames arriving in the meantime return early.
			captureSucceeded = true;

			Bitmap bitmap = ImageUtils.matToBitmap(clone);

			// Compresses to a size limit through a base64 round trip before the optional 90-degree
			// turn.
			bitmap = ImageUtils.base64ToBitmap(ImageUtils.compressToSizeLimit(this, bitmap, ImageUtils.glareThreshold));
			if (rotateCapture)
			{
				bitmap = ImageUtils.rotateBitmap(bitmap, 90);
			}
			openPreview(bitmap);
		} catch (Exception ex)

		{
			// On failure the flag is cleared and the overlay reset, so detection resumes on later
			// frames.
			Log.d("SDK", ":::::::::::::::sendSuccessResult Exception ::: " + ex.toString());
			Log.d("SDK", ":::::::::::::::sendSuccessResult Exception occurred continuing process");
			captureSucceeded = false;
			onDocumentFound(false);
		}
	}

	@Override
	public void onFinalFrame(Mat clone, CapturedImage2 image, boolean previewSizeBool)
	{

	}

	/**
	 * Reports IMAGE_NOT_CAPTURED or PERMISSION_NOT_GRANTED to the app, then finishes.
	 * captureSucceeded is set first so frame processing stops. If the SDK has a general response
	 * listener, that listener gets the type-specific callback. Otherwise the SDK response listener
	 * is cast to the interface matching imageType. Each callback receives an empty map and the
	 * status response.
	 */
	public void finishWithStatus(final ResponseStatusCode status)
	{
		captureSucceeded = true;

		if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// SLANTED_IMAGE_CAPTURE, like FRONT and BACK, reaches
					// onAutoImageCaptureResultAvailable in the first matching branch. An image
					// type that matches no branch sends nothing.
					if (status == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
						HashMap<String, String> data = new HashMap<String, String>();
						;

						if (imageType.equals(ImageType.POA_IMAGE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}

					} else if (status == ResponseStatusCode.PERMISSION_NOT_GRANTED) {
						// Same routing as above, carrying the permission status; any other status
						// posts a runnable that sends nothing.
						HashMap<String, String> data = new HashMap<String, String>();
						;

						if (imageType.equals(ImageType.POA_IMAGE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						}
					}
				}
			});
		}else{
			// In this path the registered SDK listener must implement the interface for the
			// current imageType, or the cast throws ClassCastException on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
						HashMap<String, String> data = new HashMap<String, String>();
						;

						if (imageType.equals(ImageType.POA_IMAGE.toString())) {
							((ProofOfAddressResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
							((BankStatementResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
							((BirthCertificateResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
							((GenericDocumentResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
							((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}

					} else if (status == ResponseStatusCode.PERMISSION_NOT_GRANTED) {
						HashMap<String, String> data = new HashMap<String, String>();
						;

						if (imageType.equals(ImageType.POA_IMAGE.toString())) {
							((ProofOfAddressResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
							((BankStatementResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
							((BirthCertificateResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.FRONT.toString()) || imageType.equals(ImageType.BACK.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.FRONT_SECONDARY.toString()) || imageType.equals(ImageType.BACK_SECONDARY.toString())  || imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
							((AutoImageCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
							((GenericDocumentResultListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
							((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(data, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
						}
					}
				}
			});
		}
		// finish() runs right after posting, so the listener callback runs later, when the UI
		// thread handles the post.
		finish();
	}

	/**
	 * The custom layout is set after show, once the dialog window exists; any failure is only
	 * logged.
	 */
	private void showProgress()
	{
		try
		{
			progressDialog.show();
			progressDialog.setContentView(R.layout.custom_progress_dialog);
		} catch (Exception e)
		{
			Log.d("SKIP_FOTO_PORTRAIT", "" + e);
		}
	}

	/**
	 * Dismisses the spinner; any exception is only logged.
	 */
	private void hideProgress()
	{
		try
		{
			if (progressDialog != null || progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
		} catch (Exception e)
		{
			Log.d("SKIP_FOTO_PORTRAIT", "" + e);
		}
	}

	/**
	 * Each label uses the SDK's text for its key when that text is non-blank, and otherwise the
	 * bundled string resource. This must run after imageType is read, since the title default
	 * depends on it.
	 */
	private void loadLabels() {
		lightLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("light")) ? ImageProcessingSDK.getLabelForKey("light"): getString(R.string.light);
		focusLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("focus")) ? ImageProcessingSDK.getLabelForKey("focus"): getString(R.string.focus);
		glareLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("glare")) ? ImageProcessingSDK.getLabelForKey("glare"): getString(R.string.glare);

		alignDocumentLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("align_document_img_capture")) ? ImageProcessingSDK.getLabelForKey("align_document_img_capture"): getString(R.string.align_document_img_capture);
		tooDarkLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture")) ? ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture"): getString(R.string.subject_is_too_dark_img_capture);
		outOfFocusLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture")) ? ImageProcessingSDK.getLabelForKey("out_of_focus_img_capture"): getString(R.string.out_of_focus_img_capture);
		tooMuchGlareLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture")) ? ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture"): getString(R.string.too_much_glare_img_capture);

		// Proof-of-address captures get a different default title; a custom
		// page_title_image_capture label overrides both defaults.
		if(imageType.equalsIgnoreCase(ImageType.POA_IMAGE.toString())) {
			pageTitleLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.address_capturing_identification);
		}else{
			pageTitleLabel = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.capturing_identification);
		}
	}
}
