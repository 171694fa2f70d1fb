/*
 * Runs a camera capture screen for identity and other documents. It reads styling and scan
 * settings from the launch bundle and builds a ScanOptions config that picks one extraction mode:
 * barcode, passport MRZ, ID MRZ, MRZ plus barcode, text layout, or a plain focus check. It then
 * judges each detector frame for darkness, glare, distance and placement inside the guide
 * rectangle. Accepted crops go into a BestFrameTracker and, depending on the mode, into ML Kit
 * text recognition, an MrzRecognizer, a BarcodeExtractionTask or an OcrTask. Their callbacks and a
 * scan timer all end in finishWithResult, which lets only the first result through to
 * deliverCaptureResult for upload, preview or storage in SessionData. A file picker lets the user
 * upload an image or PDF instead. captureFinished, frameStore, barcodeMrzData and imageConfigJson
 * are shared between the frame thread, the timer thread, task callbacks and the UI thread.
 */
package com.fenmevia.docdetect;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.CalveRia.OCRLayoutDefs;
import com.CalveRia.XsltFormat;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.fenmevia.client.AutoImageCaptureListener;
import com.fenmevia.client.BankStatementResultListener;
import com.fenmevia.client.BirthCertificateResultListener;
import com.fenmevia.client.GenericDocumentResultListener;
import com.fenmevia.client.IdType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ProofOfAddressResultListener;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SnippetCaptureResultListener;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.docdetect.detection.Detector2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.imageprocessing.ImagePreviewActivity;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.SkipImageProcessingActivity;
import com.fenmevia.passivefacedetection.FaceImageAnalyzer;
import com.fenmevia.snippet.SnippetCaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;

/**
 * Activity that implements the frame, text, MRZ and parsed-result listener interfaces. onCreate
 * registers it as the parent's detection listener, so every camera frame and recognizer result
 * comes back through the callbacks below.
 */
public class IDCaptureModelActivity extends DocumentDetectActivity implements
		ImageTextListener, CameraFrameListener ,MrzResultListener,ParsedResultListener{

	/**
	 * Metadata JSON built by buildMetaData just before each finish. It is forwarded to the preview
	 * screen as IMAGE_CONFIG_DATA, or copied into SessionData device info, and notifyCaptureStatus
	 * reads its isAutoCapture value back.
	 */
	private JSONObject imageConfigJson = new JSONObject();
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	public static IDCaptureModelActivity activityInstance;
	private ImageButton exitButton, captureButton,uploadButton;
	/**
	 * Colours are hex strings without the leading '#'. parseColor adds it, so "487D95" becomes an
	 * opaque colour, and any value from the bundle replaces these defaults.
	 */
	private String backButtonColor = "487D95";
	private String textLabelColor = "FFFFFF";
	private String headerTextColor = "FFFFFF"; // For header text.
	private String idOutlineColor = "FFFFFF";
	private String detectedIdOutlineColor = "6EB24C";
	private String idOutsideOutlineColor = "FFFFFF";
	private String captureBackgroundColor = "FFFFFF";
	/**
	 * Alphas run from 0 to 1 and are applied with setAlpha. captureBackgroundAlpha changes the
	 * config only when it is exactly 0.5 (see buildCaptureConfig).
	 */
	private float backButtonAlpha = 1, textLabelAlpha = 1,
			idOutlineAlpha = 1, detectedIdOutlineAlpha = 1,
			idOutsideOutlineAlpha = 1, headerTextAlpha = 1, captureBackgroundAlpha = 1;

	/**
	 * User-facing texts filled by loadLabels, each from an SDK label override when it is
	 * non-empty, otherwise from string resources.
	 */
	private String imageTypeName,moveIdCloserMessage,moveIdAwayMessage,glareMessage,alignBarcodeMessage,alignDocumentMessage,pageTitleMessage,captureSuccessMessage,
	securityKeyMissingMessage,uploadSizeErrorMessage,tooDarkMessage;

	/**
	 * countryId, stateId and idType select the barcode XSLT and MRZ templates in
	 * buildCaptureConfig; all three stay null when the bundle lacks them.
	 */
	private String countryId;
	private String stateId;
	private String idType;
	private String typefaceType = "DEFAULT";
	private String headerTypefaceType = "DEFAULT";
	private int typefaceStyle = Typeface.NORMAL;
	private int headerTypefaceStyle = Typeface.NORMAL;
	/**
	 * Sizes are kept as strings. An empty string keeps the layout's size; otherwise Float.valueOf
	 * parses the value, so a non-numeric value throws during setup.
	 */
	private String textLabelSize = "";
	private String headerTextLabelSize = ""; // For header textSize.
	private TextView hintMessageView,debugDataView;
	private TextView headerMessageView;
	private boolean labelShadowEnabled = true;
	private LinearLayout hintMessageLayout;
	/**
	 * Launch bundle; it is passed unchanged to the preview and snippet activities so they receive
	 * the same settings.
	 */
	private Bundle skipBundle;
	/**
	 * Which of these template objects are non-null decides the extraction mode chosen in
	 * buildCaptureConfig.
	 */
	private XsltFormat barcodeXsltFormat;
	private OCRLayoutDefs mrzLayoutDefs;
	private OCRLayoutDefs textLayoutDefs;
	private boolean disableRectDrawing = true;
	/**
	 * Only one of each task runs at a time: a new task is created only when the field is null or
	 * the previous task reports it is not running.
	 */
	private BarcodeExtractionTask barcodeTask;
	private MrzRecognizer mrzTask;
	private OcrTask textTask;

	/**
	 * Counts onImageText callbacks, including those with empty text.
	 */
	int detectionCount;
	private Timer barcodeExtractionTimer;
	/**
	 * MRZ map with the most entries seen so far; on an equal count the newer map replaces it.
	 */
	Map<String, String> bestMrzData;
	/**
	 * Delay in seconds before barcodeMrzTimer delivers the best frame. With no bundle value it
	 * stays 0, so the timer task runs as soon as it is scheduled.
	 */
	int mrzBarcodeScanTime;
	/**
	 * Set once a result has been delivered or a status reported; finishWithResult and the
	 * training-mode give-up path test it so that only one result is sent.
	 */
	private boolean captureFinished;
	boolean openCvLoaded;

	/**
	 * uploadIdData triggers configureSession and uploadResult; doNotCaptureEnabled makes
	 * finishWithResult and deliverCaptureResult return early, so only the done button ends the
	 * session.
	 */
	private boolean uploadIdData = true;
	private boolean doNotCaptureEnabled = false;
	/**
	 * manualCaptureEnabled switches onFrameCaptured to the manual branch; manualCaptureRequested
	 * is set by the capture button and read on the next frame.
	 */
	private boolean manualCaptureEnabled;
	private boolean manualCaptureRequested;

	/**
	 * Caps on scan attempts: MRZ results before accepting the best MRZ, and barcode tasks started
	 * in barcode and MRZ-plus-barcode modes.
	 */
	private int maxMrzScanCount = 15;
	int hintToggleCount;
	private int maxBarcodeScanCount = 15;
	private int maxMrzBarcodeScanCount = 15;
	
	/**
	 * Filled in postFinalResult just before notifyCaptureStatus, which reads them to choose the
	 * key the extracted data is reported under.
	 */
	boolean mrzScanEnabled;
	boolean barcodeScanEnabled;
	boolean textComponentScanEnabled;
	boolean barcodeMrzScanEnabled;

	/**
	 * Threshold compared with each recognition's getXOffset() value; passport MRZ mode lowers it
	 * by 100, so 500 becomes 400.
	 */
	private int laplaceFocusScore = 500;
	/**
	 * Passed to FaceImageAnalyzer.computeImageMetrics together with the fixed value 250.
	 */
	private int saturationScore=5;
	private Timer captureTimer;
	/**
	 * Formats debug numbers to at most two decimals, e.g. 12.3456 shows as "12.35" and 3.0 as "3".
	 */
	private DecimalFormat scoreFormat = new DecimalFormat("#.##");

	/**
	 * Counts MRZ results whose angle passed the ±5° check; compared with maxMrzScanCount or
	 * maxMrzBarcodeScanCount.
	 */
	int mrzFrameCount;
	boolean mrzScanError;
	boolean barcodeScanError;
	boolean barcodeMrzScanError;
	private ProgressDialog downloadProgressDialog;
	private String modelDownloadingMessage;
    /**
     * "ENABLE" opens the preview screen on success and on failure, "ENABLE_WHEN_FAILED" only on
     * failure statuses, and any other value skips the preview.
     */
    private String previewScreenMode = "ENABLE";
	/**
	 * Their ratio becomes ScanOptions.threshold. In passport modes the width is reduced by 10%
	 * first: 800 becomes 720, giving 1170/720 = 1.625.
	 */
	private int previewHeight2=1170;
	private int previewWidth2=800;

	/**
	 * Keys of the extract-response map built in notifyCaptureStatus for barcode, MRZ and merged or
	 * text data.
	 */
	private String barcodeDataKey = "barcode_data",mrzDataKey = "mrz_data",extractDataKey = "extract_data";
	/**
	 * Unescaped MRZ JSON saved by onMrzResult in MRZ-plus-barcode mode; it is merged with barcode
	 * data when the barcode result or the timer finishes the capture.
	 */
	private String barcodeMrzData = "";
	/**
	 * In MRZ-plus-barcode mode, onFrameCaptured stores the recognition and focus threshold here
	 * when it starts an MRZ task, and onMrzResult reuses them to start text recognition.
	 */
	private Detector2.Recognition pendingDetection;
	private int pendingFocusScore;
	/**
	 * Keeps the best-scoring crop seen so far, scored by getXOffset(); every finish path except
	 * the manual and plain-focus ones delivers its frame.
	 */
	private BestFrameTracker frameStore = new BestFrameTracker();
	private boolean snippetCaptureEnabled =false;
	/**
	 * Seconds before the manual capture button appears for generic documents; 60 schedules
	 * captureTimer for 60000 ms.
	 */
	private int generalTimeoutSeconds = 60 ;
	private boolean genericFileUploadEnabled = false;
	private boolean frameSkipEnabled = true;
	private  String fieldName;
	/**
	 * Width threshold in percent for training mode; onFrameCaptured divides it by 100, so 75
	 * requires a recognition width of at least 0.75.
	 */
	private int realIdThreshold;
	/**
	 * Result of isDataValid for the delivered data; forwarded to the preview screen and passed to
	 * setDetectorEnabled on success.
	 */
	private boolean compressImage;
	private boolean resizeImage = false;
	private Bitmap cachedBitmap = null;

	/**
	 * Frames in the plain mode whose score stayed at or below the focus threshold; 15 of them
	 * deliver the best frame.
	 */
	int noCaptureFrameCount;
	/**
	 * Consecutive training-mode frames below the width threshold; reset whenever a frame passes
	 * the width check.
	 */
	private int lowConfidenceFrameCount;
	private boolean barcodeMrzBarcodeDetected;
	private boolean barcodeMrzMrzDetected;
	/**
	 * Created on the first accepted frame; onPause cancels it and sets it to null, so the first
	 * accepted frame after a resume schedules a new one.
	 */
	private Timer barcodeMrzTimer;
	/**
	 * Barcode tasks started so far; barcode mode and MRZ-plus-barcode mode share this one counter.
	 */
	int barcodeAttemptCount;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The saved state is not passed to the parent, so a recreated activity starts over rather
		// than restoring earlier state.
		super.onCreate(null);
		// Registers this activity with the parent so that detector results arrive in
		// onFrameCaptured.
		detectionListener = this;

		activityInstance = this;
		DeviceUtils.initialize();

		// The load result chooses the rotation routine used in saveFrameToFile.
		if (OpenCVLoader.initDebug()) {
			openCvLoaded = true;
		}


		// Order matters: loadLabels and buildCaptureConfig read imageTypeName, the ids and the
		// colours set by readIntentParams, and setupButtons changes flags on the detectionConfig
		// built just before it.
		this.readIntentParams();
		loadLabels();

		detectionConfig = buildCaptureConfig();

		this.setupButtons();

		// Do-not-capture mode shows a done button. Automatic results are suppressed, so this
		// dialog is the only way to submit.
		if(doNotCaptureEnabled){
			uploadIdData = true;
			((Button)findViewById(R.id.done_button)).setVisibility(View.VISIBLE);
			((Button)findViewById(R.id.done_button)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing isInitialized stops further frames from being saved to the training
					// store while the dialog is open.
					isInitialized = false;
					AlertDialog.Builder builder = new AlertDialog.Builder(IDCaptureModelActivity.this);
					builder.setMessage("Do you want to submit data for training?");
					builder.setCancelable(false);
					builder.setPositiveButton(
							getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int w) {
									final String documentType;
									// Training mode labels the recorded session from the first
									// document of each recorded event. It averages height, width
									// and angle, and the largest average picks the label: averages
									// 0.7, 0.2 and 0.1 give "real". With no events, or a tie for
									// the largest, the label stays empty.
									if(trainingMode){
										String r = "";
										float heightSum = 0, widthSum = 0, angleSum = 0;
										int count = 0;
										if(resultRecorder != null && resultRecorder.events != null){
											for(int i=0;i < resultRecorder.events.size(); i++){
												DetectionEventLog.Event2 event2 = resultRecorder.events.get(i);
												if(event2.documents != null && event2.documents.size() > 0){
													Float height = event2.documents.get(0).getHeight();
													Float width = event2.documents.get(0).getWidth();
													Float angle = event2.documents.get(0).getAngle();
													heightSum += height;
													widthSum += width;
													angleSum += angle;
													count ++;
												}
											}
										}

										if(count > 0) {
											float aveHeight = heightSum / (float) count;
											float aveWidth = widthSum / (float) count;
											float aveAngle = angleSum / (float) count;
											if (aveWidth > aveHeight && aveWidth > aveAngle) {
												r = "real";
											} else if (aveHeight > aveWidth && aveHeight > aveAngle) {
												r = "photo_copy";
											} else if (aveAngle > aveWidth && aveAngle > aveHeight) {
												r = "screen";
											}
										}

										documentType = r;
									} else {
										documentType ="real";
									}
									// After the upload, IMAGE_NOT_CAPTURED is reported, which also
									// finishes the activity.
									uploadResult(documentType);

									notifyCaptureStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED) ;
								}
							});
					// Cancel reports IMAGE_NOT_CAPTURED without uploading.
					builder.setNegativeButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int w) {
									notifyCaptureStatus(
											ResponseStatusCode.IMAGE_NOT_CAPTURED);

								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			});
		} else {
			((Button)findViewById(R.id.done_button)).setVisibility(View.GONE);
		}

		// Sets up the upload session with the document ids, the converted image type and the
		// environment from the bundle.
		if(uploadIdData){
			configureSession(countryId,stateId,idType,
					GenerateXsltTask.convertImageType(imageTypeName),environment);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public synchronized void onResume() {
		super.onResume();
		// Warns when training mode is on but neither the SDK flag nor the parent's flag marks the
		// model as downloaded; onFrameCaptured ignores frames in that state.
		if (trainingMode && !ImageProcessingSDK.isIDModelDownloaded && !idModelDownloaded) {
			Toast.makeText(this, securityKeyMissingMessage, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public synchronized void onPause() {
		super.onPause();
		// barcodeMrzTimer is cancelled and cleared so a resume can schedule a new one; the other
		// two timers are only cancelled, and a cancelled Timer accepts no more tasks.
		try {
			if(barcodeMrzTimer!=null){
				barcodeMrzTimer.cancel();
				barcodeMrzTimer = null;
			}
		}catch (Exception e){
			Logger2.logError("ID_CAPTURE_MODEL", "IDCaptureModelActivity.onPause barcodeMRZWaitingTime : " + e);
		}
		try {
			if(barcodeExtractionTimer!=null){
				barcodeExtractionTimer.cancel();
			}
		}catch (Exception e){
			Logger2.logError("ID_CAPTURE_MODEL", "IDCaptureModelActivity.onPause barcodeExtractionTimer : " + e);
		}
		try {
			if(captureTimer!=null){
				captureTimer.cancel();
			}
		}catch (Exception e){
			Logger2.logError("ID_CAPTURE_MODEL", "IDCaptureModelActivity.onPause myTimer : " + e);
		}
		// Closes any download progress dialog so it does not outlive the paused screen.
		if(trainingMode){
			dismissProgressDialog();
		}
	}


	@Override
	public synchronized void onStop() {
		super.onStop();
	}

	private void readIntentParams() {
		// The launching intent must carry this bundle; every setting below is read from it.
		skipBundle = this.getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
		imageTypeName = skipBundle.getString(Constants2.imageTypeKey);
		// Each getter is given the field's current value as its default, so a key missing from the
		// bundle keeps the initialiser value.
		previewWidth2 = skipBundle.getInt(Constants2.previewWidthKey, previewWidth2);
		previewHeight2 = skipBundle.getInt(Constants2.previewHeightKey,previewHeight2);
		backButtonColor = skipBundle.getString(
				"BACK_BUTTON_COLOR", backButtonColor);
		backButtonAlpha = skipBundle.getFloat(
				"BACK_BUTTON_COLOR_ALPHA",
				backButtonAlpha);
		idOutlineColor = skipBundle.getString(
				"ID_OUTLINE_COLOR", idOutlineColor);
		idOutlineAlpha = skipBundle
				.getFloat(
						"ID_OUTLINE_ALPHA",
						idOutlineAlpha);

		idOutsideOutlineColor = skipBundle
				.getString(
						"ID_OUTSIDE_OUTLINE_COLOR",
						idOutsideOutlineColor);
		idOutsideOutlineAlpha = skipBundle
				.getFloat(
						"ID_OUTSIDE_OUTLINE_ALPHA",
						idOutsideOutlineAlpha);

		detectedIdOutlineColor = skipBundle
				.getString(
						"DETECTED_ID_OUTLINE_COLOR",
						detectedIdOutlineColor);
		detectedIdOutlineAlpha = skipBundle
				.getFloat(
						"DETECTED_ID_OUTLINE_ALPHA",
						detectedIdOutlineAlpha);
		typefaceType = skipBundle.getString(
				"TYPEFACE_TYPE", typefaceType);
		typefaceStyle = skipBundle.getInt(
				"TYPEFACE_STYLE", typefaceStyle);
		textLabelSize = skipBundle.getString(
				"TEXT_LABEL_SIZE", textLabelSize);
		textLabelColor = skipBundle.getString(
				"TEXT_LABEL_COLOR", textLabelColor);
		textLabelAlpha = skipBundle.getFloat(
				"TEXT_LABEL_ALPHA", textLabelAlpha);
		labelShadowEnabled = skipBundle.getBoolean(
				"labelShadeEnable", labelShadowEnabled);
		headerTypefaceType = skipBundle.getString(
				"HEADER_TYPEFACE_TYPE", headerTypefaceType);
		headerTypefaceStyle = skipBundle
				.getInt("HEADER_TYPEFACE_STYLE",
						headerTypefaceStyle);
		headerTextLabelSize = skipBundle.getString(
				"HEADER_TEXT_LABEL_SIZE",
				headerTextLabelSize);
		headerTextAlpha = skipBundle.getFloat(
				"HEADER_TEXT_LABEL_ALPHA",
				headerTextAlpha);
		headerTextColor = skipBundle.getString(
				"HEADER_TEXT_LABEL_COLOR",
				headerTextColor);

		captureBackgroundColor = skipBundle.getString(
				"id_capture_background_color",
				captureBackgroundColor);
		captureBackgroundAlpha = skipBundle.getFloat(
				"id_capture_background_color_alpha",
				captureBackgroundAlpha);

		countryId = skipBundle.getString("country_id",
				countryId);
		stateId = skipBundle.getString("state_id", stateId);
		idType = skipBundle.getString("id_type", idType);
		
		this.maxMrzScanCount = skipBundle.getInt("maxMRZScanCount", maxMrzScanCount);
		this.maxBarcodeScanCount = skipBundle.getInt("maxBarcodeScan", maxBarcodeScanCount);
		this.maxMrzBarcodeScanCount = skipBundle.getInt("maxMRZBarcodeScanCount", maxMrzBarcodeScanCount);

		this.laplaceFocusScore = skipBundle
				.getInt("laplaceFocusScore",
						this.laplaceFocusScore);
		this.saturationScore = skipBundle
				.getInt("idSaturationScore",
						this.saturationScore);

		this.disableRectDrawing = skipBundle.getBoolean(
				"idDisableRectDrawing", disableRectDrawing);
		
		// These flags control uploading and the done-button mode handled in onCreate.
		uploadIdData = skipBundle.getBoolean("idUploadIDData",uploadIdData);
		doNotCaptureEnabled = skipBundle.getBoolean(
				"idEnableDoNotCapture",
				doNotCaptureEnabled);
		environment = skipBundle.getString("idDataUploadEnvironment",environment);


		mrzBarcodeScanTime = skipBundle.getInt("mrzBarcodeScanTime",mrzBarcodeScanTime);

		this.previewScreenMode = skipBundle.getString(
				"idPreviewScreen", previewScreenMode);
		
		snippetCaptureEnabled = skipBundle
				.getBoolean(Constants2.snippetCaptureKey, snippetCaptureEnabled);
		
		generalTimeoutSeconds = skipBundle
				.getInt(Constants2.timeoutKey, generalTimeoutSeconds);
        // The real-ID check flag turns on the parent's trainingMode, which changes the width
        // threshold and the give-up path in onFrameCaptured.
        trainingMode = skipBundle.getBoolean("id_enable_real_id_check",
				trainingMode);

		genericFileUploadEnabled = skipBundle.getBoolean("id_generic_file_upload_enable",
				genericFileUploadEnabled);

		fieldName = skipBundle.getString("FIELD_NAME", fieldName);
		realIdThreshold  = skipBundle.getInt("id_real_id_capturing_threshold", realIdThreshold);

		// A threshold of 0 is replaced by an image-type default only when the key is missing: the
		// re-read returns 75 for front types and 60 for BACK. An explicit 0 in the bundle is
		// returned again and stays 0, and other image types keep 0.
		if(realIdThreshold == 0){
			if (imageTypeName.equalsIgnoreCase(ImageType.FRONT.toString()) || imageTypeName.equals(ImageType.FRONT_SECONDARY.toString())) {
				realIdThreshold = skipBundle.getInt("id_real_id_capturing_threshold", 75);
			} else if (imageTypeName.equalsIgnoreCase(ImageType.BACK.toString())) {
				realIdThreshold = skipBundle.getInt("id_real_id_capturing_threshold", 60);
			}
		}

		// Forwarded to the preview screen as IS_IMAGE_RESIZE.
		resizeImage = skipBundle.getBoolean("id_enable_image_resize", resizeImage);


		Log.d("", "");
	}

	private void setupButtons(){

		// Recycles the preview bitmap left in the static field by an earlier capture before a new
		// one is stored there.
		if(SkipImageProcessingActivity.previewBitmap!=null&&!SkipImageProcessingActivity.previewBitmap.isRecycled()) {
			SkipImageProcessingActivity.previewBitmap.recycle();
			
		}
		exitButton = (ImageButton) this.findViewById(R.id.exit_img_button);
		exitButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
		exitButton.setColorFilter(parseColor(backButtonColor));
		exitButton.setAlpha(backButtonAlpha);
		exitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The exit button records an analytics event with the image type and elapsed time,
				// then reports IMAGE_NOT_CAPTURED, which finishes the activity.
				JSONObject eventRecord = KinesisFirehose.getEventRecordJson("","ID Capture", KinesisFirehose.convertImageTypeFieldName(imageTypeName),"Image", KinesisFirehose.getIdCaptureEventCount(imageTypeName),String.valueOf(DeviceUtils.getElapsedSeconds()), DeviceUtils.formatTime(System.currentTimeMillis()));
				KinesisFirehose.getInstance(IDCaptureModelActivity.this).saveKinesisRecords(IDCaptureModelActivity.this, eventRecord);

				notifyCaptureStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
			}
		});

		captureButton = (ImageButton) this.findViewById(R.id.capture_img_btn);
		// The capture button stays hidden until showCaptureButton runs. A tap hides it again and
		// sets manualCaptureRequested, which the next manual-mode frame consumes.
		captureButton.setColorFilter(Color.DKGRAY);
		captureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				captureButton.setVisibility(View.GONE);
				manualCaptureRequested = true;
			}
		});

		uploadButton = (ImageButton) this.findViewById(R.id.upload_img_btn);
		uploadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openFilePicker();
			}
		});


		// Snippet capture forces snippet mode. detectionConfig already exists because onCreate
		// builds it before calling this method.
		if (imageTypeName.equals(ImageType.SNIPPET_CAPTURE.toString())) {
			snippetCaptureEnabled = true;
			if(detectionConfig != null){
				detectionConfig.snippetCapture = true;
			}
		}

		// Generic documents turn off training and snippet mode so neither path applies to them.
		if (imageTypeName.equals(ImageType.GENERIC_DOCUMENT.toString())) {
			trainingMode = false;
			snippetCaptureEnabled = false;
			if(detectionConfig != null){
				detectionConfig.genericDocument = true;
			}
		}

		// Snippet capture offers the manual button at once. Generic documents get it only after
		// generalTimeoutSeconds, via captureTimer on a background thread; showCaptureButton moves
		// the change to the UI thread.
		if (snippetCaptureEnabled) {
			showCaptureButton();
		} else if (imageTypeName.equals(ImageType.GENERIC_DOCUMENT.toString())) {
			try {
				TimerTask myTimerTask = new TimerTask() {
					@Override
					public void run() {
						showCaptureButton();
					}
				};
				captureTimer = new Timer();
				int interval = generalTimeoutSeconds * 1000;
				captureTimer.schedule(myTimerTask, interval);
			} catch (Exception e){
				e.printStackTrace();
			}
		}

		hintMessageView = (TextView) this.findViewById(R.id.hint_message_center);
		Typeface typeface = FontUtils.getTypeface(typefaceType);
		hintMessageView.setTypeface(typeface, typefaceStyle);
		// TextView.setTextSize(float) takes scaled pixels, so "18" means 18sp.
		if (!StringUtils2.isEmpty(textLabelSize)) {
			hintMessageView.setTextSize(Float.valueOf(textLabelSize));
		}

		debugDataView = this.findViewById(R.id.debug_data_txtview);

		hintMessageLayout = this
				.findViewById(R.id.hint_message_layout);

		headerMessageView = this.findViewById(R.id.header_message);
		headerMessageView.setText(pageTitleMessage);
		Typeface header_typeface = FontUtils
				.getTypeface(headerTypefaceType);
		headerMessageView.setTypeface(header_typeface,
				headerTypefaceStyle);
		headerMessageView.setTextColor(parseColor(headerTextColor));
		headerMessageView.setAlpha(headerTextAlpha);
		if (!StringUtils2.isEmpty(headerTextLabelSize)) {
			headerMessageView.setTextSize(Float.valueOf(headerTextLabelSize));
		}

		// A zero radius with a transparent colour removes the text shadow from both labels.
		if (!labelShadowEnabled) {
			hintMessageView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
			headerMessageView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
		} 
	}

	/**
	 * Per-frame detector callback; UI changes are posted through runOnUiThread. Frames pass a
	 * darkness check, a glare check, a width and distance check and a guide-rectangle check before
	 * the crop goes to frameStore and the mode's extractor. Each frame ends with one hint update,
	 * except in the manual and barcode-only branches, which return early.
	 */
	@Override
	public void onFrameCaptured(List<Detector2.Recognition> recognitions, long nowPrecise, Bitmap bitmap, Bitmap rotatedBitmap, Bitmap grayscaleBitmap) {
		String hintMessage = "";
		String debugMessage = "";
		boolean showTracker = true;

		// In training mode nothing runs until the model is downloaded; once it is, the download
		// dialog is closed.
		if (trainingMode) {
			if (!ImageProcessingSDK.isIDModelDownloaded) {
				return;
			}
			dismissProgressDialog();
		}

		// ------------------------
		// 1. MANUAL CAPTURE BRANCH
		// ------------------------
		if (manualCaptureEnabled) {
			// Manual mode hides all hints and skips detection. Each later frame is dropped until
			// the button sets manualCaptureRequested.
			showHintMessage("", "", true);

			if (manualCaptureRequested) {
				// Rotate the frame by 90 degrees
				Bitmap bmp = com.fenmevia.graphics.ImageUtils.rotate(bitmap, 90);
				// Crops the rotated frame to the guide fractions. For a 1080x1920 frame and a
				// guide of 0.05, 0.25, 0.95, 0.75, this gives x 54, y 480, width 972 and height
				// 960.
				int w = bmp.getWidth();
				int h = bmp.getHeight();

				// Crop to the guide rectangle
				float[] gr = {detectionConfig.guideRect.left,detectionConfig.guideRect.top,detectionConfig.guideRect.right,detectionConfig.guideRect.bottom};
				int startX = (int) (w * gr[0]);
				int startY = (int) (h * gr[1]);
				int cropWidth = (int) (w * (gr[2] - gr[0]));
				int cropHeight = (int) (h * (gr[3] - gr[1]));
				Bitmap newMap = Bitmap.createBitmap(bmp, startX, startY, cropWidth, cropHeight);

				// "N" marks the result as not auto-captured in the metadata.
				imageConfigJson = buildMetaData("N",
						String.valueOf(DeviceUtils.getElapsedSeconds()));

				// Frames that arrive while the request is still set call this again, but
				// finishWithResult lets only the first one through.
				finishWithResult(
						newMap, // cropped
						"", "", "", "", "");
			}

			// Already rendered the final hint above → skip further processing
			return;
		}

		// -------------------------------
		// 2. BARCODE-ONLY ROTATED MODE
		// (barcodeOnly == true)
		// -------------------------------
		if (detectionConfig.barcodeOnly) {
			// Rotate the frame by 90 degrees
			Bitmap bmp = com.fenmevia.graphics.ImageUtils.rotate(bitmap, 90);

			// Barcode-only mode crops the rotated frame to frameRect, not guideRect, and skips the
			// quality and placement checks.
			int w = bmp.getWidth();
			int h = bmp.getHeight();

			float[] fr = new float[4];
			if (detectionConfig.barcodeOnly) {
				fr[0] = detectionConfig.frameRect.left;
				fr[1] = detectionConfig.frameRect.top;
				fr[2] = detectionConfig.frameRect.right;
				fr[3] = detectionConfig.frameRect.bottom;
			}

			int startX = (int) (w * fr[0]);
			int startY = (int) (h * fr[1]);
			int cropWidth = (int) (w * (fr[2] - fr[0]));
			int cropHeight = (int) (h * (fr[3] - fr[1]));

			// Crop
			Bitmap newMap = Bitmap.createBitmap(bmp, startX, startY, cropWidth, cropHeight);

			// Show processing message
			if (StringUtils2.isEmpty(hintMessage)) {
				// Only the align-barcode hint is shown here, since hintMessage is always empty at
				// this point.
				hintMessage = alignBarcodeMessage;
			}
			showHintMessage(hintMessage, "", true);

			// Start barcode task if not running
			if (barcodeTask == null || !barcodeTask.running) {
				// Starts one extraction task at a time on the shared thread pool; mode argument 4
				// is used here, while the ID paths pass 1.
				barcodeTask = new BarcodeExtractionTask(this, newMap,
						barcodeXsltFormat, 4);
				barcodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				Log.d("BARCODE", "##### BARCODE ONLY #####  start barcode extraction");
			} else {
				Log.d("BARCODE", "##### BARCODE ONLY #####  task already running");
			}

			// The hint is posted a second time for this frame, as for every other frame below
			showHintMessage(hintMessage, debugMessage, showTracker);
			return;
		}


		// Quality gates come first: a too-dark frame shows the dark hint, and a frame the analyzer
		// does not mark as bright shows the glare hint. Detections are examined only when neither
		// applies.
		FaceImageAnalyzer analyzer = new FaceImageAnalyzer();
		analyzer.computeImageMetrics(rotatedBitmap, 250, saturationScore);
		if (analyzer.checkDarkness(rotatedBitmap)) {
            hintMessage = tooDarkMessage;
        } else if (analyzer.isBright) {
			// Each recognition can overwrite the hint, so with several detections the last one
			// processed decides what is shown.
			for (Detector2.Recognition recognition : recognitions) {
				if (recognition.getLocation() == null) {
					continue;
				}
				RectF location = recognition.getLocation();
				if (location != null) {
					// x = left
					int x = (int) location.left;
					// y = top
					int y = (int) location.top;
					// w = right - left
					int w = (int) (location.right - location.left);
					// h = bottom - top
					int h = (int) (location.bottom - location.top);


					// Default minimum recognition width is 0.85; training mode uses
					// realIdThreshold/100, e.g. 75 gives 0.75.
					float th = 0.85f;

					if (trainingMode) {
						th = ((float) realIdThreshold) / 100f;
					}

                    int finalLaplaceThreshold = laplaceFocusScore;

                    if (detectionConfig.mrzPassport) {
						finalLaplaceThreshold = laplaceFocusScore - 100;
					}

					// A YOffset below 0.8 asks the user to move closer and one above 1.05 to move
					// away; 0.75 gives the closer hint, and values from 0.8 to 1.05 give no
					// distance hint.
					if (recognition.getYOffset() < 0.8f) {
						hintMessage = moveIdCloserMessage;
					} else if (recognition.getYOffset() > 1.05) {
						hintMessage = moveIdAwayMessage;
					}

					// A frame is accepted only when the width reaches the threshold, YOffset is
					// within 0.8 to 1.05, and getXOffset() is above 50.
					if (recognition.getWidth() >= th) {
						if (recognition.getWidth() >= th
								&& recognition.getYOffset() >= 0.8f
								&& recognition.getYOffset() <= 1.05
								&& recognition.getXOffset() > 50) {

							int newWidth = bitmap.getWidth();
							int newHeight = bitmap.getHeight();

							// check that the bounding box is within the frame
							x = Math.max(0, x);
							// Clamps the box into the frame: in a 1920-wide frame, x 1800 with w
							// 200 becomes w 120.
							y = Math.max(0, y);

							if (newWidth < (x + w)) {
								w = newWidth - x;
							}
							if (newHeight < (y + h)) {
								h = newHeight - y;
							}

							// Boxes that touch the left or top edge, or have no area after
							// clamping, are not cropped; the tracker stays visible.
							if ((x <= 0 || y <= 0 || w <= 0 || h <= 0 || newWidth < (x + w)
									|| newHeight < (y + h))) {
								showTracker = true;
							} else {
								boolean isIdInsideFrame = true;
								boolean isIDHeightWithInFrame = true;

								// The guide is rotated into the unrotated frame's axes and scaled
								// to pixels. With guide 0.05–0.95 by 0.25–0.75 on a 1920x1080
								// frame it spans x 480 to 1440, so the box must lie inside the
								// guide grown by 3% and 5% and be wider than 768 px (80% of 960).
								if(detectionConfig != null && detectionConfig.guideRect!= null){
									RectF rectF = detectionConfig.guideRect;
									rectF = rotateRect(rectF);
									rectF = new RectF(rectF.left*newWidth,rectF.top*newHeight,rectF.right*newWidth,rectF.bottom*newHeight);

									RectF ex = expandRect(detectionConfig.guideRect, 0.03f, 0.05f, 0.03f, 0.05f);
									ex = rotateRect(ex);
									RectF rectEx = new RectF(ex.left*newWidth,ex.top*newHeight,ex.right*newWidth,ex.bottom*newHeight);

									RectF idRect = new RectF(x,y,x+w,y+h);
									isIdInsideFrame = rectEx.contains(idRect);

									float idRectPercent = (idRect.width()/rectF.width())*100;
									if(idRectPercent > 80)
										isIDHeightWithInFrame = true;
									else
										isIDHeightWithInFrame = false;


									Log.d("ID", "ID height % :" + idRectPercent );
								}

								if (isIdInsideFrame && isIDHeightWithInFrame) {
									// location1 is the box cropped and rotated upright; location2
									// is the same box scaled into the grayscale frame, e.g. a
									// 960-wide grayscale against a 1920-wide frame halves every
									// coordinate.
									Bitmap location1 = com.fenmevia.graphics.ImageUtils.rotate(
											Bitmap.createBitmap(bitmap, x, y, w, h), 90);
									Bitmap location2 = null;
									if (grayscaleBitmap != null) {
										float scaleX = grayscaleBitmap.getWidth() * 1.0f/ bitmap.getWidth();
										float scaleY = grayscaleBitmap.getHeight() * 1.0f/ bitmap.getHeight();
										location2 = Bitmap.createBitmap(grayscaleBitmap, (int)(scaleX * x),
												(int)(scaleY * y), (int)(scaleX * w), (int)(scaleY * h));
										Log.d("", "");
									}
									Bitmap sl = location2;

									// When initialized, every accepted frame is also saved with
									// its detections for the training archive.
									if (isInitialized) {
										Log.d("ZIP", "Storing image for zip -Portrait");
										saveFrameToFile(bitmap, recognitions);
									}

									// frameStore keeps the crop pair with the best getXOffset()
									// score; later finishes deliver that frame, not the current
									// one.
									this.frameStore.update(
											recognition.getXOffset(),
											location1, location2);

									try {
										// The timer starts on the first accepted frame, and again
										// after a resume. After mrzBarcodeScanTime seconds it
										// delivers the best frame, whether or not extraction has
										// finished.
										if (barcodeMrzTimer == null) {
											// In MRZ-plus-barcode mode the timer merges the saved
											// MRZ JSON with a barcode map parsed from an empty
											// string. The barcode side therefore adds no keys and
											// leaves barcodeMrzBarcodeDetected unchanged.
											TimerTask myTimerTask = new TimerTask() {
												@Override
												public void run() {
													Log.d("BARCODE", "BARCODE MRZ timer ends");
													imageConfigJson = buildMetaData("Y", String.valueOf(DeviceUtils.getElapsedSeconds()));
													if (detectionConfig.mrzBarcode){
														HashMap<String, String> mrzData = parseMrzData(barcodeMrzData);
														String bcData = "";
														HashMap<String, String> barcodeData = showDebugText(bcData);

														Log.d("ID_CAPTURE_MODEL", "#########BARCODEDATA###########" + barcodeData);
														Log.d("ID_CAPTURE_MODEL", "#########MRZEDATA#############" + mrzData);

														if (!StringUtils2.isEmpty(barcodeMrzData.replace("{}", ""))) {
															barcodeMrzMrzDetected = true;
														}
														if (!StringUtils2.isEmpty(bcData.replace("{}", ""))) {
															barcodeMrzBarcodeDetected = true;
														}
														JSONObject extractData = mergeIdData(mrzData, barcodeData);
														String extractDataFormat = "";
														if (!extractData.toString().equalsIgnoreCase("{}")) {
															extractDataFormat = extractData.toString();
														}
														finishWithResult(frameStore.getBestFrame(), "", "", "", extractDataFormat, frameStore.describeFocus());
													} else {
														finishWithResult(frameStore.getBestFrame(),"","","","",frameStore.describeFocus());
													}
												}
											};

											barcodeMrzTimer = new Timer();
											// Seconds become milliseconds, so 10 schedules the
											// task 10000 ms later on the timer's own thread.
											int interval = mrzBarcodeScanTime * 1000;
											barcodeMrzTimer.schedule(myTimerTask, interval);
											Log.d("BARCODE", "BARCODE MRZ timer start");
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									// Only one mode flag is set by buildCaptureConfig, so this
									// chain sends the crop to exactly one extractor. The final
									// branch covers configs with no extraction mode and uses only
									// the focus check in recognizeIdText.
									if (detectionConfig.barcode) {
										recognizeIdText(location1, recognition, finalLaplaceThreshold, analyzer, sl);
									} else if (detectionConfig.mrzPassport || detectionConfig.mrzNid) {
										// While an MRZ task is busy, accepted frames still update
										// frameStore but start no new recognition.
										if (mrzTask == null || !mrzTask.isProcessing) {
											mrzTask = new MrzRecognizer(this,
													location1, mrzLayoutDefs, detectionConfig, analyzer, sl);
											mrzTask.recognize();

											Log.d("MRZ", "##### MRZ #####  start mrz extraction");
										} else {
											Log.d("MRZ", "##### MRZ #####  task already running");
										}
									} else if (detectionConfig.textComponentScan) {
										recognizeIdText(location1, recognition, finalLaplaceThreshold, analyzer, sl);
									} else if (detectionConfig.mrzBarcode) {
										if (mrzTask == null || !mrzTask.isProcessing) {
											// MRZ-plus-barcode mode saves the recognition and
											// threshold for onMrzResult and passes no grayscale
											// crop to the recognizer.
											pendingDetection = recognition;
											pendingFocusScore = finalLaplaceThreshold;
											mrzTask = new MrzRecognizer(this,
													location1, mrzLayoutDefs, detectionConfig, analyzer, null);
											mrzTask.recognize();

											Log.d("BARCODE_MRZ", "##### MRZ #####  start mrz extraction");
										} else {
											Log.d("BARCODE_MRZ", "##### MRZ #####  task already running");
										}
									} else {
										recognizeIdText(location1, recognition, finalLaplaceThreshold, analyzer, sl);
									}

									// Hides the tracker outline for an accepted frame;
									// updateHintText copies this into
									// detectionConfig.trackerHidden.
									showTracker = false;
								} else {
									hintMessage = StringUtils2.isEmpty(hintMessage)?alignDocumentMessage:hintMessage;
									showTracker = true;
								}
							}
							// Any frame that meets the width threshold resets the low-confidence
							// run, even if its placement then fails.
							lowConfidenceFrameCount = 0;
						} else {
							hintMessage = StringUtils2.isEmpty(hintMessage)?alignDocumentMessage:hintMessage;
							showTracker = true;
						}

                    } else {
						// Training mode counts low-width frames without a reset. The count goes 0
						// to 16 while it is at most 15, so the 17th such frame gives up with
						// REAL_ID_NOT_DETECTED and no image.
						if (trainingMode) {
							if (lowConfidenceFrameCount <= 15) {
								lowConfidenceFrameCount++;
								Log.d("INFERENCE", "FRAME COUNT::: " + lowConfidenceFrameCount);
							} else {
								if (ImageProcessingSDK.isEnableDebug()) {
									debugMessage = "Mean: "
											+ scoreFormat.format(analyzer.meanBrightness)
											+ "\nAbove: "
											+ scoreFormat
											.format(analyzer.aboveThresholdPercent)
											+ "\nThresh: "
											+ scoreFormat
											.format(analyzer.adjustedScore);

									if (recognitions.size() > 0)
										debugMessage = debugMessage + "\nAverage: "
												+ recognitions.get(0).getWidth();
								}
								showHintMessage("", debugMessage, false);

								// captureFinished ensures the give-up result is sent once even
								// though later frames keep landing here.
								if (!captureFinished) {
									captureFinished = true;

									String s = "";
									// The give-up label compares the recognition's height and
									// angle values: a larger height gives "photo_copy", otherwise
									// "screen".
									if (recognition.getHeight() > recognition.getAngle()) {
										s = "photo_copy";
									} else {
										s = "screen";
									}

									deliverCaptureResult(null, "", "", "", "", ResponseStatusCode.REAL_ID_NOT_DETECTED, "", s);
								}
							}
							// A low-width box that still sits inside the guide is saved for
							// training when initialized and clears the hint; continue moves on to
							// the next recognition.
							if (isIdInsideFrame(bitmap, x, y, w, h)) {
								if (isInitialized) {
									Log.d("ZIP", "Storing image for zip -Portrait");
									saveFrameToFile(bitmap, recognitions);
								}
								hintMessage = "";
								showTracker = false;
								continue;
							}
							hintMessage = alignDocumentMessage;
						} else if (StringUtils2.isEmpty(hintMessage)) {
							hintMessage = alignDocumentMessage;
						}
						showTracker = true;
                    }
				}
			}
		} else {
			hintMessage = glareMessage;
			showTracker = true;
		}


		// The debug overlay lists brightness mean, percent above threshold, adjusted score and,
		// when present, the first recognition's width.
		if (ImageProcessingSDK.isEnableDebug()) {
			debugMessage = "Mean: "
					+ scoreFormat.format(analyzer.meanBrightness)
					+ "\nAbove: "
					+ scoreFormat
					.format(analyzer.aboveThresholdPercent)
					+ "\nThresh: "
					+ scoreFormat
					.format(analyzer.adjustedScore);


			if (recognitions.size() > 0)
				debugMessage = debugMessage + "\nAverage: "
						+ recognitions.get(0).getWidth();


		}
		// One hint update per frame; because updateHintText skips every second text change, the
		// visible text changes at most every other call.
		showHintMessage(hintMessage, debugMessage, showTracker);

	}

	/**
	 * Saves the full frame as a JPEG named by the millisecond timestamp in the detection store and
	 * records the detections under that timestamp. It rewrites the first recognition's location in
	 * place into rotated coordinates; onFrameCaptured has already taken x, y, w and h from it.
	 */
	private void saveFrameToFile(Bitmap bitmap, List<Detector2.Recognition> recognitions) {
		if (recognitions != null && recognitions.size() > 0) {
			RectF rectF = recognitions.get(0).getLocation();

			// With OpenCV loaded, rotateBitmapOpenCv is called with 0; otherwise the frame is
			// rotated by 90 degrees.
			Bitmap rotatedBitmap = openCvLoaded ?
					com.fenmevia.acquisitionapp.format.ImageUtils.rotateBitmapOpenCv(bitmap, 0) :
					com.fenmevia.graphics.ImageUtils.rotate(bitmap, 90);

			// For a frame 1080 high, a box left 100, top 200, right 500, bottom 400 becomes left
			// 680, top 100, right 880, bottom 500.
			rectF = new RectF(bitmap.getHeight() - rectF.bottom, rectF.left,
					bitmap.getHeight() - rectF.bottom + rectF.height(), rectF.left + rectF.width());
			recognitions.get(0).setLocation(rectF);

			long t = System.currentTimeMillis();
			File f = new File(detectionStorage.directory + "/" + t + ".jpg");
			try (FileOutputStream out = new FileOutputStream(f)) {
				rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// These recorded events are what the done-button dialog averages to label the session.
			resultRecorder.addEvent(t, recognitions);
		}
	}

	@Override
	public void onFrameSize(Size frameSize, int rotation, RectF frameRect) {
        // The frame's width is used as the vertical extent for placing the hint.
        int h = frameSize.getWidth();
        RelativeLayout.LayoutParams r =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
        r.addRule(RelativeLayout.CENTER_HORIZONTAL);
        float v = 0.02f;
        if (ImageProcessingSDK.isEnableDebug()) {
            v = 0.2f;
        }
        // Places the hint just below the guide top: width 1920, guide top 0.25 and offset 0.02
        // give a top margin of 518 px. Debug builds use 0.2, giving 864 px to leave room for the
        // debug text.
        r.topMargin = (int) (h * (detectionConfig.guideRect.top+v));
        r.leftMargin = 10;
        r.rightMargin = 10;

        hintMessageLayout.setLayoutParams(r);
	}

	/**
	 * Turns a normalised rectangle a quarter turn and swaps its width and height. Guide 0.05,
	 * 0.25, 0.95, 0.75 becomes 0.25, 0.05, 0.75, 0.95: the new left is the old top, and the new
	 * top is 1 minus the old right.
	 */
	private RectF rotateRect(RectF rectF){
		float l = rectF.top;
		float t = 1.0f - (rectF.left + rectF.width());
		float r = l + rectF.height();
		float b = t + rectF.width();
		return new RectF(l,t,r,b);
	}

	/**
	 * Grows a normalised rectangle by the given margins and clamps it to 0..1. Left 0.05 minus
	 * 0.03 gives 0.02, and left 0.01 minus 0.03 gives 0.
	 */
	private RectF expandRect(RectF rectF, float l, float t, float r, float b) {
		float left = rectF.left - l > 0 ? rectF.left - l : 0;
		float top = rectF.top - t > 0 ? rectF.top - t : 0;
		float right = Math.min(rectF.right + r, 1f);
		float bottom = Math.min(rectF.bottom + b, 1f);
		return new RectF(left, top, right, bottom);
	}

	/**
	 * Callback from barcode and text tasks. Empty text is ignored so scanning continues, and
	 * non-empty text finishes the capture with the best stored frame rather than the bitmap passed
	 * in.
	 */
	@Override
	public void onImageText(Bitmap bitmap, String s) {
		this.detectionCount++;

		if (!StringUtils2.isEmpty(s)) {
			imageConfigJson = buildMetaData("Y", String.valueOf(DeviceUtils.getElapsedSeconds()));


            // MRZ-plus-barcode mode merges the MRZ saved by onMrzResult with this barcode result
            // and passes it in the merged slot.
            if (detectionConfig.mrzBarcode) {
                HashMap<String, String> mrzData = parseMrzData(barcodeMrzData);
                HashMap<String, String> barcodeData = showDebugText(s);

                Log.d("ID_CAPTURE_MODEL", "#########BARCODEDATA###########" + barcodeData);
                Log.d("ID_CAPTURE_MODEL", "#########MRZEDATA#############" + mrzData);

                // Removing "{}" tells an empty JSON object apart from real data when setting the
                // detected flags the preview reads.
                if (!StringUtils2.isEmpty(barcodeMrzData.replace("{}", ""))) {
                    barcodeMrzMrzDetected = true;
                }
                if (!StringUtils2.isEmpty(s.replace("{}", ""))) {
                    barcodeMrzBarcodeDetected = true;
                }
                // MRZ values are XML-escaped by mergeIdData and barcode values are added after
                // them, so a barcode key replaces an MRZ key with the same name.
                JSONObject extractData = mergeIdData(mrzData, barcodeData);
                String extractDataFormat = "";
                if (!extractData.toString().equalsIgnoreCase("{}")) {
                    extractDataFormat = extractData.toString();
                }
                finishWithResult(frameStore.getBestFrame(), "", "", "", extractDataFormat, frameStore.describeFocus());
            } else {
                // Other modes pass the text as the barcode result slot.
                finishWithResult(frameStore.getBestFrame(), s, "", "", "", frameStore.describeFocus());
            }
            Log.d("BARCODE", "##### BARCODE #####  send image and barcode data");
		}
	}

	/**
	 * MRZ recognizer callback. Results at under 5° or over 355° of skew count toward the MRZ scan,
	 * e.g. 3° or 357° is accepted and 10° shows the align hint.
	 */
	@Override
	public void onMrzResult(Bitmap bitmap, Map<String, String> mrzData,double angle,FaceImageAnalyzer analyzer,Bitmap rotatedBitmap) {

		String hintMessage = "";

		String debugMessage = "";
		boolean showTracker = true;
		if (angle < 5 || angle > 355) {

			mrzFrameCount++;
			JSONObject extractDataJson = new JSONObject();

			//MRZ Data
			if(mrzData != null && mrzData.size() > 0) {

				Log.d("ID_CAPTURE_MODEL", "onMRZFrameProcessed   count size: " + mrzData.size());
				if(ImageProcessingSDK.isEnableDebug()) {
					String data = mrzData.get("MRZData");
					if (!StringUtils2.isEmpty(data)) {
						postDebugMessage(data);
					}
				}
				// Keeps the richest MRZ map seen: a map with as many or more entries than the
				// stored one replaces it.
				if(bestMrzData == null)
					bestMrzData = mrzData;
				else {
					if (mrzData.size() >= bestMrzData.size()) {
						bestMrzData = mrzData;
					}
				}
			}
			// "MRZValid" set to "Y" marks the MRZ as valid. IDData is built only once the MRZ is
			// valid or the frame cap is reached, with each key suffixed "_MRZ", so "MRZValid"
			// becomes the "MRZValid_MRZ" key isDataValid checks.
			boolean mrzValid = false;
			try {
				if (bestMrzData != null && !bestMrzData.isEmpty() && bestMrzData.containsKey("MRZValid"))
				{
					mrzValid = "Y".equalsIgnoreCase(bestMrzData.get("MRZValid"));
				}

				if(mrzValid || mrzFrameCount >= maxMrzScanCount)
				{
					Log.d("ID_CAPTURE_MODEL", "onMRZFrameProcessed   count final: " + bestMrzData.size());
					JSONObject idDataJson = new JSONObject();
					for (String key : bestMrzData.keySet()) {
						String value = bestMrzData.get(key);
						idDataJson.put(key + "_MRZ", value);
					}
					extractDataJson.put("IDData", idDataJson);
				} else {
					Log.d("ID_CAPTURE_MODEL", "onMRZFrameProcessed   count: " + mrzFrameCount);
				}
			} catch (Exception e) {
				// When the cap is reached before any MRZ map arrived, bestMrzData is null and the
				// exception lands here, leaving extractDataJson empty.
				Log.d("ID_CAPTURE_MODEL", "onMRZFrameProcessed   count: " + mrzFrameCount);
			}

			// MRZ-only modes finish only on a valid MRZ; otherwise the scan timer later finishes
			// with the best frame and no MRZ data.
			if (!detectionConfig.mrzBarcode) {
				if (mrzValid) {
                    JSONObject extractData = extractDataJson;
                    // The JSON text is XML-unescaped before delivery.
                    String extractDataFormat = StringEscapeUtils.unescapeXml(extractData.toString());
                    imageConfigJson = buildMetaData("Y", String.valueOf(DeviceUtils.getElapsedSeconds()));
					if (mrzValid) {
						finishWithResult(frameStore.getBestFrame(), "", extractDataFormat, "", "", frameStore.describeFocus());
					} else {
						finishWithResult(frameStore.getBestFrame(), "", extractDataFormat, "", "", frameStore.describeFocus());
					}
                }
			} else {
                // MRZ-plus-barcode mode saves the latest MRZ JSON on every call, even "{}" before
                // anything is valid. Once the MRZ is valid or the cap is hit, it runs text
                // recognition on this bitmap, which then starts the barcode task.
                JSONObject extractData = extractDataJson;
				String extractDataFormat = StringEscapeUtils.unescapeXml(extractData.toString());
				imageConfigJson = buildMetaData("Y", String.valueOf(DeviceUtils.getElapsedSeconds()));
                barcodeMrzData = StringEscapeUtils.unescapeXml(extractDataFormat);
				if (mrzValid || mrzFrameCount >= maxMrzBarcodeScanCount) {
					recognizeIdText(bitmap, pendingDetection, pendingFocusScore, analyzer, rotatedBitmap);
				}
            }
			hintMessage = "";
			showTracker = false;
		}	 else {
			hintMessage = alignDocumentMessage;
			showTracker = true;
		}
		// The debug overlay adds the MRZ skew angle to the brightness figures.
		if (ImageProcessingSDK.isEnableDebug()) {

			debugMessage = "Mean: "
					+ scoreFormat.format(analyzer.meanBrightness)
					+ "\nAbove: "
					+ scoreFormat
					.format(analyzer.aboveThresholdPercent)
					+ "\nThresh: "
					+ scoreFormat
					.format(analyzer.adjustedScore);

			debugMessage = debugMessage
					+ "\nAngle: "
					+ scoreFormat.format(angle);

		}
		showHintMessage(hintMessage, debugMessage, showTracker);

	}

	/**
	 * Callback for parsed results. All keys are copied into IDData without a suffix and delivered
	 * in the text slot with the best stored frame.
	 */
	@Override
	public void onParsedResult(Bitmap bitmap, Map<String, String> mrzData) {
		JSONObject extractDataJson = new JSONObject();
		JSONObject idDataJson = new JSONObject();
		try
		{
			for(String str : mrzData.keySet())
			{
				String val = mrzData.get(str);
				idDataJson.put(str, val);
			}
			extractDataJson.put("IDData", idDataJson);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		imageConfigJson = buildMetaData("Y", String.valueOf(DeviceUtils.getElapsedSeconds()));
		String extractDataFormat = extractDataJson.toString();
		finishWithResult(frameStore.getBestFrame(), "", "", extractDataFormat, "",frameStore.describeFocus());

	}

	/**
	 * Single exit for successful captures. Slots are barcode, MRZ, text, merged MRZ-plus-barcode,
	 * then the focus description. The bitmap must be non-null because its size is logged.
	 */
	private void finishWithResult(final Bitmap bitmap, final String s,
			final String mrzData, final String text, final String barcodeMrzData,final String debugResult) {

		if(doNotCaptureEnabled){
			return;
		}

		// Frame, timer and task callbacks arrive on different threads; this locked test-and-set
		// lets exactly one of them continue.
		boolean firstResult;
		synchronized (this) {
			firstResult = !captureFinished;
			captureFinished = true;
		}
		if (firstResult) {

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					GenerateXsltTask.barcodeScanErrorMessage(detectionConfig.barcode,s);
                    GenerateXsltTask.mrzScanErrorMessage(detectionConfig.mrzPassport || detectionConfig.mrzNid, mrzData);
					// Barcode-only mode hides the hint box; the other modes show the success text
					// on the success background.
					if (detectionConfig.barcodeOnly){
						hintMessageLayout.setVisibility(View.GONE);
					} else {
						hintMessageLayout.setVisibility(View.VISIBLE);
						hintMessageView.setText(captureSuccessMessage);
						hintMessageLayout.setBackground(getDrawable(R.drawable.background_success_message_style));
					}

				}
			});

			Log.d("################","FINAL BITMAP:SIZE:  "+bitmap.getWidth()+ " "+bitmap.getHeight());
			deliverCaptureResult(bitmap, s, mrzData, text, barcodeMrzData, ResponseStatusCode.SUCCESS,debugResult,"real");

		}
	}

	/**
	 * Routes a result by image type. Snippet captures go to SnippetCaptureActivity, FRONT and BACK
	 * go to postFinalResult, and every other type opens the preview screen directly. Upload and
	 * analytics run first.
	 */
	private void deliverCaptureResult(final Bitmap bitmap, final String s,
			final String mrzData, final String text, final String barcodeMrzData, final ResponseStatusCode statusCode, final String debugResult,
			final String documentType) {

		if(doNotCaptureEnabled){
			return;
		}

		// In this path, uploads are labelled "real" except in the training give-up, which passes
		// "photo_copy" or "screen".
		if(uploadIdData)
			uploadResult(documentType);

		JSONObject gaEventParamsJson = KinesisFirehose.getEventRecordJson("","ID Capture", KinesisFirehose.convertImageTypeFieldName(imageTypeName),"Image", "Camera",String.valueOf(DeviceUtils.getElapsedSeconds()), DeviceUtils.formatTime(System.currentTimeMillis()));
		KinesisFirehose.getInstance(this).saveKinesisRecords(this, gaEventParamsJson);

		if (imageTypeName.equals(ImageType.SNIPPET_CAPTURE.toString())){
			// The snippet image travels through SessionData as single-line base64, not through the
			// intent.
			final String encoded = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(bitmap);
			SessionData.setSecureDetail(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(encoded));

			ImageProcessingSDK imageProcessingSDK = ImageProcessingSDK.getInstance();
			imageProcessingSDK.clearSnippetData();
			Intent i = new Intent(IDCaptureModelActivity.this,
					SnippetCaptureActivity.class);
			i.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE",skipBundle);
			startActivity(i);
			finish();
		}else if (imageTypeName.equals(ImageType.FRONT.toString()) || imageTypeName.equals(ImageType.BACK.toString())) {
			postFinalResult(bitmap, s, mrzData, text, barcodeMrzData, statusCode,debugResult);
		} else {
			// compressImage records whether the first non-empty result JSON holds valid data for
			// this mode.
			compressImage = isDataValid(parseFirstNonEmptyJson(s, mrzData, text, barcodeMrzData));
			// The bitmap reaches the preview through this static field, since the intent carries
			// only strings and flags.
			SkipImageProcessingActivity.previewBitmap = bitmap;
			Intent i = new Intent(IDCaptureModelActivity.this,
					ImagePreviewActivity.class);
			i.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE",skipBundle);
			i.putExtra("IMAGE_CONFIG_DATA", imageConfigJson.toString());
			i.putExtra("BARCODE_ERROR_MESSAGE", GenerateXsltTask.barcodeScanErrorMessage(detectionConfig.barcode,s));
			i.putExtra("MRZ_ERROR_MESSAGE", GenerateXsltTask.mrzScanErrorMessage(detectionConfig.mrzPassport || detectionConfig.mrzNid, mrzData));
			i.putExtra("BARCODE_MRZ_ERROR_MESSAGE",
					GenerateXsltTask.barcodeMrzScanErrorMessage(detectionConfig.mrzBarcode, barcodeMrzMrzDetected,barcodeMrzBarcodeDetected));
			i.putExtra("SCAN_BARCODE_DATA",detectionConfig.barcode);
			i.putExtra("SCAN_MRZ_DATA",detectionConfig.mrzPassport || detectionConfig.mrzNid);
			i.putExtra("SCAN_BARCODE_MRZ_DATA",detectionConfig.mrzBarcode);
			i.putExtra("SCAN_TEXT_COMPONENT_DATA",detectionConfig.textComponentScan);
			i.putExtra("BARCODE_RESULT", s);
			i.putExtra("MRZ_RESULT", mrzData);
			i.putExtra("TEXT_RESULT", text);
			i.putExtra("MRZ_BARCODE_RESULT", barcodeMrzData);
			i.putExtra("IS_BARCODE_MRZ_BARCODE_DETECT",barcodeMrzBarcodeDetected);
            i.putExtra("IS_BARCODE_MRZ_MRZ_DETECT", barcodeMrzMrzDetected);
			i.putExtra("RESPONSE_STATUS_CODE", statusCode);
			i.putExtra("RESULT_FRAME_FOCUS_SCORE", debugResult);
			i.putExtra("IS_COMPRESS_IMAGE", compressImage);
			i.putExtra("IS_IMAGE_RESIZE", resizeImage);
			// CLEAR_TOP removes activities above an existing preview instance in the stack before
			// it is shown.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}

	}


	/**
	 * Handles FRONT and BACK results on the UI thread: success shows a preview or stores the
	 * result, a not-detected or timeout status may show a preview, and other statuses are reported
	 * to the SDK listener.
	 */
	private void postFinalResult(final Bitmap bitmap, final String s,
			final String mrzData, final String text, final String barcodeMrzData, final ResponseStatusCode statusCode, final String debugResult) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (ResponseStatusCode.SUCCESS == statusCode) {
					if (previewScreenMode.equalsIgnoreCase("ENABLE")) {
						startPreviewActivity(bitmap, s,
								mrzData, text, barcodeMrzData, statusCode, debugResult);
					} else {
						// Without a preview, these fields must be set before notifyCaptureStatus,
						// which reads them to build the response.
						SkipImageProcessingActivity.previewBitmap = bitmap;
						barcodeScanError = GenerateXsltTask.barcodeScanErrorMessage(detectionConfig.barcode, s);
						mrzScanError = GenerateXsltTask.mrzScanErrorMessage(detectionConfig.mrzPassport || detectionConfig.mrzNid, mrzData);
						mrzScanEnabled = detectionConfig.mrzPassport || detectionConfig.mrzNid;
						barcodeScanEnabled = detectionConfig.barcode;
						// Reads GenerateXsltTask.barcodeExtractData before the lines below replace
						// it with this capture's data.
						barcodeMrzScanError = GenerateXsltTask.mrzScanErrorMessage(detectionConfig.mrzBarcode,GenerateXsltTask.barcodeExtractData);
						barcodeMrzScanEnabled = detectionConfig.mrzBarcode;
						textComponentScanEnabled = detectionConfig.textComponentScan;

						// Takes the first non-empty result in order barcode, MRZ, text: an empty
						// barcode with MRZ JSON stores the MRZ.
						GenerateXsltTask.barcodeExtractData = s != null ? s : "";
						if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
							GenerateXsltTask.barcodeExtractData = mrzData != null ? mrzData : "";
							if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
								GenerateXsltTask.barcodeExtractData = text != null ? text : "";
							}
						}

						// With MRZ-plus-barcode off, only a valid MRZ result is stored, as label
						// text. A barcode success with no errors and non-empty data takes the else
						// branch and becomes the secure attachment reported as barcode_data.
						if ((mrzScanEnabled || mrzScanError || barcodeScanError || barcodeMrzScanError || StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) && !barcodeMrzScanEnabled) {
							if (mrzScanEnabled && !mrzScanError) {
								SessionData.setLabelText(GenerateXsltTask.barcodeExtractData);
							}
						} else {
							SessionData.setSecureAttachment(GenerateXsltTask.barcodeExtractData);
						}

						// A copy of the metadata is added to device info before the image is
						// saved. saveCapturedImage recycles the bitmap, so the finally block's
						// isRecycled check then does nothing.
						try {
							JSONObject gaEventParamsJson = new JSONObject(imageConfigJson.toString());
							SessionData.addDeviceInfoEntry(imageTypeName, gaEventParamsJson);
							saveCapturedImage(SkipImageProcessingActivity.previewBitmap);
							notifyCaptureStatus(ResponseStatusCode.SUCCESS);
						} catch (Exception e) {
							Log.d("SDK", "isEnablePreviewScreen : " + e);
						} finally {
							if (SkipImageProcessingActivity.previewBitmap != null && !SkipImageProcessingActivity.previewBitmap.isRecycled()) {
								SkipImageProcessingActivity.previewBitmap.recycle();
							}
						}
						finish();
                    }
				} else if (ResponseStatusCode.REAL_ID_NOT_DETECTED == statusCode || ResponseStatusCode.OPERATION_TIMEOUT == statusCode) {
					// Not-detected and timeout statuses open the preview without merged data in
					// "ENABLE" and "ENABLE_WHEN_FAILED" modes. Otherwise REAL_ID_NOT_DETECTED is
					// reported for either status.
					if (previewScreenMode.equalsIgnoreCase("ENABLE") || previewScreenMode.equalsIgnoreCase("ENABLE_WHEN_FAILED")){
						startPreviewActivity(bitmap, s,
								mrzData, text, "", statusCode, debugResult);
					} else {
						// The image-processing listener is preferred; without one, the generic SDK
						// listener is cast to AutoImageCaptureListener.
						if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(new HashMap<String, String>(),ResponseStatusCode.getResponse(ResponseStatusCode.REAL_ID_NOT_DETECTED));
						}else {
							AutoImageCaptureListener _listener = (AutoImageCaptureListener) ImageProcessingSDK
									.getInstance().getSDKResponseListener();
							_listener.onAutoImageCaptureResultAvailable(
									new HashMap<String, String>(),
									ResponseStatusCode.getResponse(ResponseStatusCode.REAL_ID_NOT_DETECTED));
						}
						
						finish();
					}
				} else {
					if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(new HashMap<String, String>(),ResponseStatusCode.getResponse(statusCode));
					}else {
						AutoImageCaptureListener _listener = (AutoImageCaptureListener) ImageProcessingSDK
								.getInstance().getSDKResponseListener();
						_listener.onAutoImageCaptureResultAvailable(
								new HashMap<String, String>(),
								ResponseStatusCode.getResponse(statusCode));
					}
					
					finish();
				}
			}
		});

	}

	/**
	 * Same extras as the preview launch in deliverCaptureResult; the bitmap again travels through
	 * the static previewBitmap field.
	 */
	private void startPreviewActivity(Bitmap bitmap, String s,
									  String mrzData, String text, String barcodeMrzData,ResponseStatusCode statusCode, String debugResult) {
		compressImage = isDataValid(parseFirstNonEmptyJson(s, mrzData, text, barcodeMrzData));
		SkipImageProcessingActivity.previewBitmap = bitmap;
		Intent i = new Intent(IDCaptureModelActivity.this,
				ImagePreviewActivity.class);
		i.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE",skipBundle);
		i.putExtra("IMAGE_CONFIG_DATA", imageConfigJson.toString());
		i.putExtra("BARCODE_ERROR_MESSAGE", GenerateXsltTask.barcodeScanErrorMessage(detectionConfig.barcode,s));
		i.putExtra("MRZ_ERROR_MESSAGE", GenerateXsltTask.mrzScanErrorMessage(detectionConfig.mrzPassport || detectionConfig.mrzNid, mrzData));
		i.putExtra("BARCODE_MRZ_ERROR_MESSAGE",GenerateXsltTask.barcodeMrzScanErrorMessage(detectionConfig.mrzBarcode, barcodeMrzMrzDetected,barcodeMrzBarcodeDetected));
		i.putExtra("SCAN_BARCODE_DATA",detectionConfig.barcode);
		i.putExtra("SCAN_MRZ_DATA",detectionConfig.mrzPassport || detectionConfig.mrzNid);
		i.putExtra("SCAN_BARCODE_MRZ_DATA",detectionConfig.mrzBarcode);
		i.putExtra("SCAN_TEXT_COMPONENT_DATA",detectionConfig.textComponentScan);
		i.putExtra("BARCODE_RESULT", s);
		i.putExtra("MRZ_RESULT", mrzData);
		i.putExtra("TEXT_RESULT", text);
		i.putExtra("MRZ_BARCODE_RESULT", barcodeMrzData);
		i.putExtra("IS_BARCODE_MRZ_BARCODE_DETECT",barcodeMrzBarcodeDetected);
        i.putExtra("IS_BARCODE_MRZ_MRZ_DETECT", barcodeMrzMrzDetected);
		i.putExtra("RESPONSE_STATUS_CODE", statusCode);
		i.putExtra("RESULT_FRAME_FOCUS_SCORE", debugResult);
		i.putExtra("IS_COMPRESS_IMAGE", compressImage);
		i.putExtra("IS_IMAGE_RESIZE", resizeImage);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

    /**
     * Stores the image as base64 by side. A FRONT capture with clear_back_image removes BACK from
     * the session's image types. The bitmap is recycled, so callers must not draw it afterwards.
     */
    private void saveCapturedImage(Bitmap bitmap) {
    	final String encoded = com.fenmevia.acquisitionapp.format.ImageUtils
				.bitmapToBase64(bitmap);
    	if (imageTypeName.equals(ImageType.FRONT.toString())) {
			SessionData.setFrontImage(encoded);
			if(ImageProcessingSDK.clear_back_image) {
				SessionContext.imageTypes.remove(ImageType.BACK.toString());
			}
		} else if(imageTypeName.equals(ImageType.BACK.toString())) {
			SessionData.setBackImage(encoded);

		}

        bitmap.recycle();
    }

    /**
     * Marks the capture finished and reports the status on the UI thread. Not-captured and
     * permission statuses go to the callback for the image type, and SUCCESS builds a data map
     * only for FRONT and BACK. Errors are printed, not rethrown, and finish is requested after the
     * runnable is posted.
     */
    public void notifyCaptureStatus(final ResponseStatusCode statusCode) {
		try {
			captureFinished = true;
			if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
				IDCaptureModelActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Each image type has its own callback, so a new ImageType needs a branch
						// here and in the fallback listener branch below.
						if (statusCode == ResponseStatusCode.IMAGE_NOT_CAPTURED) {
							HashMap<String, String> extractResponseData = new HashMap<>();

							if (imageTypeName.equals(ImageType.POA_IMAGE.toString())) {
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
							} else if (imageTypeName.equals(ImageType.BANK_STATEMENT.toString())) {
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
							} else if (imageTypeName.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
							} else if (imageTypeName.equals(ImageType.FRONT.toString()) || imageTypeName.equals(ImageType.BACK.toString())) {
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
							} else if (imageTypeName.equals(ImageType.FRONT_SECONDARY.toString()) || imageTypeName.equals(ImageType.BACK_SECONDARY.toString())) {
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
							} else if (imageTypeName.equals(ImageType.GENERIC_DOCUMENT.toString())){
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
							} else if(imageTypeName.equals(ImageType.SNIPPET_CAPTURE.toString())){
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
							}
						}

						else if (statusCode == ResponseStatusCode.PERMISSION_NOT_GRANTED)
						{
							HashMap<String, String> extractResponseData = new HashMap<>();
							if (imageTypeName.equals(ImageType.POA_IMAGE.toString()))
							{
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
							}
							else if (imageTypeName.equals(ImageType.BANK_STATEMENT.toString()))
							{
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
							}
							else if (imageTypeName.equals(ImageType.BIRTH_CERTIFICATE.toString()))
							{
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
							}
							else if (imageTypeName.equals(ImageType.FRONT.toString()) || imageTypeName.equals(ImageType.BACK.toString()))
							{
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
							}else if (imageTypeName.equals(ImageType.FRONT_SECONDARY.toString()) || imageTypeName.equals(ImageType.BACK_SECONDARY.toString()))
							{
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
							}else if (imageTypeName.equals(ImageType.GENERIC_DOCUMENT.toString())){
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
							} else if(imageTypeName.equals(ImageType.SNIPPET_CAPTURE.toString())){
								ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
							}
						}

						else if (statusCode == ResponseStatusCode.SUCCESS)
						{
							HashMap<String, String> extractResponseData = new HashMap<>();

							if (imageTypeName.equals(ImageType.FRONT.toString())) {

								// Key choice order: text mode gives extract_data, a valid MRZ
								// gives mrz_data, valid MRZ-plus-barcode gives extract_data,
								// otherwise the stored secure attachment gives barcode_data. The
								// static extract string is cleared once used so the next capture
								// starts empty.
								if (barcodeScanEnabled || mrzScanEnabled || barcodeMrzScanEnabled || textComponentScanEnabled) {


									if (textComponentScanEnabled) {
										extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData = "";
									} else if(mrzScanEnabled && !mrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
										extractResponseData.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData = "";
									}
									else if(barcodeMrzScanEnabled && !barcodeMrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
										extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData = "";
									} else if(!barcodeScanError && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
										extractResponseData.put(barcodeDataKey, SessionData.getSecureAttachment());
									}
								}
								try {
									String documentType ="";
									JSONObject jb = new JSONObject(imageConfigJson.toString());
									// The metadata's isAutoCapture value ("Y" or "N") is stored
									// through SessionData and returned as Is_Auto_Capture_Front.
									if(jb.has("isAutoCapture")){
										 documentType = jb.getString("isAutoCapture");
                                        SessionData.setDocumentType(documentType);
										 extractResponseData.put("Is_Auto_Capture_Front",documentType);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}

								// The image itself is returned under the image type's name, read
								// back from SessionData.
								extractResponseData.put(imageTypeName.toString(), SessionData.getFrontImageText());
							} else if (imageTypeName.equals(ImageType.BACK.toString())) {
								if (barcodeScanEnabled || mrzScanEnabled || barcodeMrzScanEnabled || textComponentScanEnabled) {
									if (textComponentScanEnabled) {
										extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData = "";
									} else if (mrzScanEnabled && !mrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
										extractResponseData.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData = "";
									} else if (barcodeMrzScanEnabled && !barcodeMrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
										extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData = "";
									} else if(!barcodeScanError && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
										extractResponseData.put(barcodeDataKey, SessionData.getSecureAttachment());
									}
								}
								try {
									String documentType = "";
									JSONObject jb = new JSONObject(imageConfigJson.toString());
									// The back side stores the same flag through setCountryCode
									// and returns it as Is_Auto_Capture_Back.
									if(jb.has("isAutoCapture")){
										documentType = jb.getString("isAutoCapture");
                                        SessionData.setCountryCode(documentType);
										extractResponseData.put("Is_Auto_Capture_Back",documentType);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}

								extractResponseData.put(imageTypeName.toString(), SessionData.getBackImageText());
							}

                           // When the extracted data is valid, the stored image is re-encoded at
                           // reduced size before the result is reported.
                           setDetectorEnabled(compressImage);

						    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(extractResponseData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
					}
				});
			} else {

				// Fallback with no image-processing listener: the same logic, with the SDK
				// listener cast to each result interface. A failed cast is caught and printed by
				// the outer catch.
				IDCaptureModelActivity.this
						.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (statusCode == ResponseStatusCode.IMAGE_NOT_CAPTURED)
								{
									HashMap<String, String> extractResponseData = new HashMap<>();
									if (imageTypeName.equals(ImageType.POA_IMAGE.toString()))
									{
										((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
									}
									else if (imageTypeName.equals(ImageType.BANK_STATEMENT.toString()))
									{
										((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
									}
									else if (imageTypeName.equals(ImageType.BIRTH_CERTIFICATE.toString()))
									{
										((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
									}
									else if (imageTypeName.equals(ImageType.FRONT.toString()) || imageTypeName.equals(ImageType.BACK.toString()))
									{
										((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
									}
									else if (imageTypeName.equals(ImageType.FRONT_SECONDARY.toString()) || imageTypeName.equals(ImageType.BACK_SECONDARY.toString()))
									{
										((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
									}else if (imageTypeName.equals(ImageType.GENERIC_DOCUMENT.toString())){
										((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
									} else if(imageTypeName.equals(ImageType.SNIPPET_CAPTURE.toString())){
										((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
									}
								}

								else if (statusCode == ResponseStatusCode.PERMISSION_NOT_GRANTED)
								{
									HashMap<String, String> extractResponseData = new HashMap<>();
									if (imageTypeName.equals(ImageType.POA_IMAGE.toString()))
									{
										((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
									}
									else if (imageTypeName.equals(ImageType.BANK_STATEMENT.toString()))
									{
										((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
									}
									else if (imageTypeName.equals(ImageType.BIRTH_CERTIFICATE.toString()))
									{
										((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
									}
									else if (imageTypeName.equals(ImageType.FRONT.toString()) || imageTypeName.equals(ImageType.BACK.toString()))
									{
										((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
									}else if (imageTypeName.equals(ImageType.FRONT_SECONDARY.toString()) || imageTypeName.equals(ImageType.BACK_SECONDARY.toString()))
									{
										((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
									}else if (imageTypeName.equals(ImageType.GENERIC_DOCUMENT.toString())){
										((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
									} else if(imageTypeName.equals(ImageType.SNIPPET_CAPTURE.toString())){
										((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
									}
								}

								else if (statusCode == ResponseStatusCode.SUCCESS)
								{
									HashMap<String, String> extractResponseData = new HashMap<>();
									// Same key selection and auto-capture handling as the branch
									// above, for the AutoImageCaptureListener route.
									if (imageTypeName.equals(ImageType.FRONT.toString())) {
										if (barcodeScanEnabled || mrzScanEnabled || barcodeMrzScanEnabled || textComponentScanEnabled) {

											if (textComponentScanEnabled) {
												extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
												GenerateXsltTask.barcodeExtractData = "";
											} else if(mrzScanEnabled && !mrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
												extractResponseData.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
												GenerateXsltTask.barcodeExtractData = "";
											}
											else if(barcodeMrzScanEnabled && !barcodeMrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
												extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
												GenerateXsltTask.barcodeExtractData = "";
											} else if(!barcodeScanError && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
												extractResponseData.put(barcodeDataKey, SessionData.getSecureAttachment());
											}
										}
										try {

											JSONObject jb = new JSONObject(imageConfigJson.toString());
											String isAutoCaptureFront ="";
											if(jb.has("isAutoCapture")){
												isAutoCaptureFront = jb.getString("isAutoCapture");
												SessionData.setDocumentType(isAutoCaptureFront);
												extractResponseData.put("Is_Auto_Capture_Front",isAutoCaptureFront);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}

										extractResponseData.put(imageTypeName.toString(), SessionData.getFrontImageText());
									} else if (imageTypeName.equals(ImageType.BACK.toString())) {
										if (barcodeScanEnabled || mrzScanEnabled || barcodeMrzScanEnabled || textComponentScanEnabled) {

											if (textComponentScanEnabled) {
												extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
												GenerateXsltTask.barcodeExtractData = "";
											} else if(mrzScanEnabled && !mrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
												extractResponseData.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
												GenerateXsltTask.barcodeExtractData = "";
											}
											else if(barcodeMrzScanEnabled && !barcodeMrzScanError && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
												extractResponseData.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
												GenerateXsltTask.barcodeExtractData = "";
											} else if(!barcodeScanError && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
												extractResponseData.put(barcodeDataKey, SessionData.getSecureAttachment());
											}
										}
										try {
											JSONObject jb = new JSONObject(imageConfigJson.toString());
											String isAutoCaptureBack = "";
											if(jb.has("isAutoCapture")){
												isAutoCaptureBack = jb.getString("isAutoCapture");
												SessionData.setCountryCode(isAutoCaptureBack);
												extractResponseData.put("Is_Auto_Capture_Back",isAutoCaptureBack);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}

										extractResponseData.put(imageTypeName.toString(), SessionData.getBackImageText());
									}


                                    setDetectorEnabled(compressImage);

									((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(extractResponseData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
								}
							}
						});
			}

			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back behaves like the exit button, including its analytics event and the
		// IMAGE_NOT_CAPTURED report.
		exitButton.performClick();

	}

	/**
	 * Adds '#' and parses the hex string, so "487D95" gives 0xFF487D95. Empty or unparseable input
	 * returns 0, which is transparent black, and logs a warning.
	 */
	int parseColor(String color_string) {
		int color = 0;
		try {
			if (!StringUtils2.isEmpty(color_string)) {
				color = Color.parseColor("#" + color_string);
			}
		} catch (Exception e) {
			Logger2.logWarning("ID_CAPTURE_MODEL", "Unable to parse color_string " + e);
		}
		return color;
	}

	private void showHintMessage(final String message,final String debugMessage,final boolean showTracker)
	{
		// The debug text goes on its own line below the hint, and no newline is added when it is
		// empty.
		final String finalMessage = message+(StringUtils2.isEmpty(debugMessage) ?"" : ("\n"+debugMessage));
		runOnUiThread(() -> updateHintText(showTracker, finalMessage));
	}

	// Only every other call updates the hint text, to avoid flicker
	private void updateHintText(boolean showTracker, String message) {
		// toggle counts 1 then 2: the first call writes the text, and the second resets it to 0
		// and keeps the old text. The tracker flag and the box's visibility still update on every
		// call, and an empty text hides the box.
		detectionConfig.trackerHidden=!showTracker;
		boolean updateMessageText = true;
		hintToggleCount++;
		if(hintToggleCount==2) {
			hintToggleCount=0;
			updateMessageText=false;
		}
		if(updateMessageText){
			hintMessageView.setText(message);
		}
		if(StringUtils2.isEmpty(hintMessageView.getText().toString())) {
			hintMessageLayout.setVisibility(View.GONE);
		} else {
			hintMessageLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Posts the raw MRZ text to the debug view from any thread.
	 */
	private void postDebugMessage(String message) {
		runOnUiThread(() -> setDebugText(message));
	}
	
	private void setDebugText(String message) {
		debugDataView.setText(message);
	}
	/**
	 * Each label takes the SDK override when non-empty, else the bundled string. imageTypeName
	 * must already be read, because proof-of-address captures get a different page title.
	 */
	private void loadLabels(){

		moveIdCloserMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_id_closer"))) ? ImageProcessingSDK.getLabelForKey("move_id_closer") : getString(R.string.move_id_closer);
		moveIdAwayMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("move_id_away"))) ? ImageProcessingSDK.getLabelForKey("move_id_away") : getString(R.string.move_id_away);
		glareMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture"))) ? ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);
		alignBarcodeMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle"))) ? ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle") : getString(R.string.align_barcode_inside_rectangle);
		alignDocumentMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("align_document_inside_rectangle"))) ? ImageProcessingSDK.getLabelForKey("align_document_inside_rectangle") : getString(R.string.align_document_inside_rectangle);
		modelDownloadingMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_model_downloading"))) ? ImageProcessingSDK.getLabelForKey("id_model_downloading") : getString(R.string.id_model_downloading);
		if (imageTypeName.equalsIgnoreCase(ImageType.POA_IMAGE.toString()))
		{
			pageTitleMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_image_capture"))) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.address_capturing_identification);
		}
		else
		{
			pageTitleMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("page_title_image_capture"))) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.capturing_identification);
		}
		captureSuccessMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_capture_success_message"))) ? ImageProcessingSDK.getLabelForKey("id_capture_success_message") : getString(R.string.id_capture_success_message);
		securityKeyMissingMessage =	(!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_security_key_not_present"))) ? ImageProcessingSDK.getLabelForKey("id_security_key_not_present") : getString(R.string.id_security_key_not_present);
		uploadSizeErrorMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("upload_image_size_error_message"))) ? ImageProcessingSDK.getLabelForKey("upload_image_size_error_message") : getString(R.string.upload_image_size_error_message);
		tooDarkMessage = (!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture"))) ? ImageProcessingSDK.getLabelForKey("subject_is_too_dark_img_capture") : getString(R.string.subject_is_too_dark_img_capture);

    }

	/**
	 * Builds the capture config. The guide is the middle of the frame, 5%–95% across and 25%–75%
	 * down. Parsed colours and the template lookups choose the single extraction mode and its crop
	 * band.
	 */
	private ScanOptions buildCaptureConfig()
	{
		ScanOptions rc = new ScanOptions();

		RectF rectF = new RectF();

		rectF.left = 0.05f;
		rectF.top = 0.25f;

		rectF.right = 0.95f;
		rectF.bottom = 0.75f;
		rc.guideRect = rectF;
		// The parsed label, outline and detected-outline colours are stored in these ScanOptions
		// fields as named.
		rc.frameWidth = parseColor(textLabelColor);
		rc.frameHeight = parseColor(idOutlineColor);
		// Only an alpha of exactly 0.5 prefixes an alpha byte: "FFFFFF" becomes "#50FFFFFF". Any
		// other alpha gives "#FFFFFF".
		if(captureBackgroundAlpha == 0.5){
			rc.countryCode = "#"+ (int)(captureBackgroundAlpha*100) + captureBackgroundColor;
		} else {
			rc.countryCode = "#"+ captureBackgroundColor;
		}
		rc.rotation = parseColor(detectedIdOutlineColor);
		rc.rectDrawingDisabled = disableRectDrawing;
		
		// The barcode XSLT is looked up whatever the ids are, but MRZ templates only when an id is
		// present. A passport without an MRZ template still gets an empty layout so MRZ scanning
		// is enabled.
		barcodeXsltFormat = GenerateXsltTask.getXsltNodeForBarcode(countryId, stateId, idType, GenerateXsltTask.convertImageType(imageTypeName));
		if(!StringUtils2.isEmpty(countryId) || !StringUtils2.isEmpty(stateId) || !StringUtils2.isEmpty(idType)){
			mrzLayoutDefs = GetTemplateInfoTask.isTemplateFoundForMRZ(countryId, stateId, idType, GenerateXsltTask.convertImageType(imageTypeName));
			if(mrzLayoutDefs==null && idType.equalsIgnoreCase(IdType.PASSPORT.getIdType())){
				mrzLayoutDefs = new OCRLayoutDefs();
			}
		}
		// Mode order: both templates give MRZ-plus-barcode, then passport MRZ, then other MRZ,
		// then barcode, then text layout. Passports use crop percentages 80–100 and other MRZ
		// documents 63–100.
		if (mrzLayoutDefs != null && barcodeXsltFormat != null) {
			rc.mrzBarcode = true;
			rc.title = "align_id_and_mrz_inside_rectangle";
			if (idType.equalsIgnoreCase(IdType.PASSPORT.getIdType())) {
				rc.cropTopPercent = 80;
				rc.cropBottomPercent = 100;
				previewWidth2 -= previewWidth2 * 0.10;
			} else {
				rc.cropTopPercent = 63;
				rc.cropBottomPercent = 100;
			}
		} else if(idType.equalsIgnoreCase(IdType.PASSPORT.getIdType()) && mrzLayoutDefs != null) {
			rc.mrzPassport = true;
			rc.cropTopPercent = 80;
			rc.cropBottomPercent = 100;
			rc.title = "align_id_and_mrz_inside_rectangle";
			previewWidth2 -= previewWidth2 * 0.10;
		} else if( mrzLayoutDefs != null) {
			rc.mrzNid = true;
			rc.cropTopPercent = 63;
			rc.cropBottomPercent = 100;
			rc.title = "align_id_and_mrz_inside_rectangle";
		} else if (barcodeXsltFormat != null) {
			rc.barcode = true;
			rc.title = "align_id_and_mrz_inside_rectangle";
		} else if (mrzLayoutDefs == null && barcodeXsltFormat == null && textLayoutDefs != null) {
			rc.textComponentScan = true;
			rc.title = "align_id_inside_rectangle";
		}
		// Height over width of the preview: 1170/800 = 1.4625, or 1.625 after the passport width
		// cut.
		rc.threshold = (float) previewHeight2/previewWidth2;
		return rc;
	}

	/**
	 * Runs on the UI thread. It enables manual mode only for snippet and generic captures, and
	 * onFrameCaptured then takes its manual branch on the next frame.
	 */
	private void showCaptureButton(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(imageTypeName.equals(ImageType.SNIPPET_CAPTURE.toString()) || imageTypeName.equals(ImageType.GENERIC_DOCUMENT.toString())){
					manualCaptureEnabled = true;
					captureButton.setVisibility(View.VISIBLE);
				}
			}
		});


	}

	
	/**
	 * Runs ML Kit on-device text recognition on the crop, estimates skew from the largest text
	 * block and acts only on frames within ±5°. Such frames update frameStore and go to the mode's
	 * extractor or the focus check. Recognition failures are dropped without a hint update.
	 */
	private void recognizeIdText(final Bitmap bitmap, final Detector2.Recognition recognition, final int laplaceFocusScore, FaceImageAnalyzer analyzer, Bitmap rotatedBitmap) {
		InputImage image = InputImage.fromBitmap(bitmap, 0);
		TextRecognition.getClient().process(image)
				.addOnSuccessListener(new OnSuccessListener<Text>() {
					@Override
					public void onSuccess(Text text) {
						double angle = computeIdAngle(text);
						Log.d("ID DETECT ANGLE:  ", "############### FINAL ID DETECT ANGLE ###############" + angle);
						String debugMessage = "";
						boolean showBoundingBox = false;
						String hintMessage = "";
						if (ImageProcessingSDK.isEnableDebug()) {
							debugMessage = "Mean: "
									+ scoreFormat.format(analyzer.meanBrightness)
									+ "\nAbove: "
									+ scoreFormat
									.format(analyzer.aboveThresholdPercent)
									+ "\nThresh: "
									+ scoreFormat
									.format(analyzer.adjustedScore)
									+ "\nAngle: "
									+ scoreFormat.format(angle);
						}
						if (angle < 5 || angle > 355) {
							frameStore.update(recognition.getXOffset(), bitmap, rotatedBitmap);
							if (detectionConfig.barcode) {
								// The check uses >=, so a cap of 15 lets counts 0 to 15 start
								// tasks, i.e. 16 tasks. The count rises only when a task actually
								// starts.
								if (maxBarcodeScanCount >= barcodeAttemptCount) {
									if(barcodeTask == null || !barcodeTask.running){
										barcodeAttemptCount++;
										barcodeTask = new BarcodeExtractionTask(IDCaptureModelActivity.this,
												bitmap, barcodeXsltFormat, 1);
										barcodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
										Log.d("BARCODE", "##### BARCODE #####  start barcode extraction");
									} else {
										Log.d("BARCODE", "##### BARCODE #####  task already running");
									}

								}
							} else if (detectionConfig.textComponentScan) {
								if (textTask == null || !textTask.running) {
									// Text mode scales the crop to the template's size for OCR and
									// also passes the unscaled crop.
									Bitmap bm = Bitmap.createScaledBitmap(bitmap, (int) textLayoutDefs.getSize().width, (int) textLayoutDefs.getSize().height, true);

									textTask = new OcrTask(IDCaptureModelActivity.this, bm, bitmap, textLayoutDefs);

									textTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

									Log.d("TEXT", "##### TEXT #####  start Text extraction");
								} else {
									Log.d("TEXT", "##### TEXT #####  task already running");
								}
							} else if (detectionConfig.mrzBarcode) {
								// MRZ-plus-barcode mode shares the barcode attempt counter but
								// uses its own cap.
								if (maxMrzBarcodeScanCount >= barcodeAttemptCount) {
									if(barcodeTask == null || !barcodeTask.running){
										barcodeAttemptCount++;
										barcodeTask = new BarcodeExtractionTask(IDCaptureModelActivity.this,
												bitmap, barcodeXsltFormat, 1);
										barcodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
										Log.d("BARCODE_MRZ", "##### BARCODE #####  start barcode extraction");
									} else {
										Log.d("BARCODE_MRZ", "##### BARCODE #####  task already running");
									}
								}
							} else {
								// Plain mode finishes at once with this crop when its score beats
								// the threshold, e.g. 620 against 500. Otherwise the 15th frame at
								// or below the threshold finishes with the best stored frame.
								if (recognition.getXOffset() > laplaceFocusScore) {
									imageConfigJson = buildMetaData("Y", String.valueOf(DeviceUtils.getElapsedSeconds()));
									finishWithResult(bitmap,"", "", "", "", "");
								}else {
									noCaptureFrameCount++;
									if(noCaptureFrameCount >= 15){
										imageConfigJson = buildMetaData("Y", String.valueOf(DeviceUtils.getElapsedSeconds()));
										finishWithResult(frameStore.getBestFrame(),"", "", "", "", frameStore.describeFocus());
									}
								}
							}
						} else {
							// A skewed frame shows the align hint and keeps the outline visible.
							hintMessage = StringUtils2.isEmpty(hintMessage)?alignDocumentMessage:hintMessage;
							showBoundingBox = true;
						}

						showHintMessage(hintMessage, debugMessage, showBoundingBox);

					}
				})
				.addOnFailureListener(
						new OnFailureListener() {
							@Override
							public void onFailure(Exception e) {
							}
						});
	}

	/**
	 * Estimates text skew from the ML Kit block with the largest area computed from its corner
	 * points. Its top edge gives an angle in degrees folded into 0–360: -3° becomes 357° and 0°
	 * becomes 360°. No blocks, or no block with positive area, returns 0, which the callers'
	 * under-5° check accepts.
	 */
	public static double computeIdAngle(final Text text) {
		double idAngle = 0;
		List<Text.TextBlock> blockList = text.getTextBlocks();
		if (blockList.size() == 0) {
			return 0;
		} else {
			float largestRectArea = 0;
			Text.TextBlock biggestTextBlock = null;

			for (int i = 0; i < blockList.size(); i++) {
				Text.TextBlock block = blockList.get(i);
				float area = 0;
				Point[] blockCornerPoints = block.getCornerPoints();
				Log.d("ID DETECT:  ", "############### ID BLOCK CORNER POINT #################"+ i);
				// Width comes from points 0 and 1 and height from point 2's y minus point 1's y.
				// Only an area larger than the best so far is kept, so zero or negative areas are
				// skipped.
				if(blockCornerPoints!=null && blockCornerPoints.length>0){
					Log.d("ID DETECT:  ", "############### ID BLOCK CORNER POINT 0 ###############"+blockCornerPoints[0]);
					Log.d("ID DETECT:  ", "############### ID BLOCK CORNER POINT 1 ###############"+blockCornerPoints[1]);
					Log.d("ID DETECT:  ", "############### ID BLOCK CORNER POINT 2 ###############"+blockCornerPoints[2]);
					Log.d("ID DETECT:  ", "############### ID BLOCK CORNER POINT 3 ###############"+blockCornerPoints[3]);
					Point topLeft = blockCornerPoints[0];
					Point topRight = blockCornerPoints[1];
					Point bottomLeft = blockCornerPoints[2];
					float blockWidth = topRight.x - topLeft.x;
					float blockHeight = bottomLeft.y - topRight.y;
					area = blockWidth * blockHeight;
					Log.d("ID DETECT:  ", "############### ID AREA OF BLOCK #################"+area);
					if (largestRectArea < area) {
						largestRectArea = area;
						biggestTextBlock = blockList.get(i);
					}
				}
			}

			if (biggestTextBlock != null) {
				Point[] blockCornerPoints = biggestTextBlock.getCornerPoints();
				if(blockCornerPoints.length>0){
					Point topLeft = blockCornerPoints[0];
					Point topRight = blockCornerPoints[1];
					Log.d("ID DETECT:  ", "############### ID BIGGEST BLOCK CORNER POINT 0 ###############"+blockCornerPoints[0]);
					Log.d("ID DETECT:  ", "############### ID BIGGEST BLOCK CORNER POINT 1 ###############"+blockCornerPoints[1]);
					Log.d("ID DETECT:  ", "############### ID BIGGEST BLOCK CORNER POINT 2 ###############"+blockCornerPoints[2]);
					Log.d("ID DETECT:  ", "############### ID BIGGEST BLOCK CORNER POINT 3 ###############"+blockCornerPoints[3]);

					double angle = calculateAngle(topLeft, topRight);
					Log.d("ID DETECT:  ", "############### ID CALCULATE ANGLE ###############"+angle);

					// The result is the same folded angle either way: a value above 0 stays,
					// anything else has 360 added.
					idAngle = angle > 0 ? angle : 360 + angle;

					if (!(angle > 0)) {
						angle += 360;
					}

					if (!(angle > 0)) {
						idAngle = 0;
					} else {
						idAngle = angle;
					}
				}
			}

		}
		return idAngle;
	}
	/**
	 * Angle of the line from point1 to point2 in degrees. The y difference is reversed because
	 * screen y grows downward. (0,10) to (100,5) gives atan2(5, 100) ≈ 2.86°.
	 */
	public static double calculateAngle(Point point1, Point point2) {
		int y1=point1.y;
		int y2=point2.y;
		int x1=point1.x;
		int x2=point2.x;
		int deltaY = y1 - y2;
		int deltaX = x2 - x1;
		return Math.toDegrees(Math.atan2(deltaY, deltaX));

	}

	
	/**
	 * Same clamp, edge and guide checks as the inline version in onFrameCaptured. Boxes at the
	 * left or top edge, or with no area, return false, and with no guide rectangle any valid box
	 * passes.
	 */
	private boolean isIdInsideFrame(Bitmap bitmap, int x, int y, int w, int h) {
		int inputImageWidth = bitmap.getWidth();
		int inputImageHeight = bitmap.getHeight();

		x = Math.max(0, x);
		y = Math.max(0, y);
		boolean isIdInsideFrame = false;

		if (inputImageWidth < (x + w)) {
			w = inputImageWidth - x;
		}
		if (inputImageHeight < (y + h)) {
			h = inputImageHeight - y;
		}
		boolean isIDHeightWithInFrame = false;
		if ((x <= 0 || y <= 0 || w <= 0 || h <= 0 || inputImageWidth < (x + w) || inputImageHeight < (y + h))) {
			return isIdInsideFrame;
		}else {
			if (detectionConfig != null && detectionConfig.guideRect != null) {
				RectF rectF = detectionConfig.guideRect;
				rectF = rotateRect(rectF);
				rectF = new RectF(rectF.left * inputImageWidth, rectF.top * inputImageHeight, rectF.right * inputImageWidth, rectF.bottom * inputImageHeight);

				RectF ex = expandRect(detectionConfig.guideRect, 0.03f, 0.05f, 0.03f, 0.05f);

				ex = rotateRect(ex);

				RectF rectEx = new RectF(ex.left * inputImageWidth, ex.top * inputImageHeight, ex.right * inputImageWidth, ex.bottom * inputImageHeight);

				RectF idRect = new RectF(x, y, x + w, y + h);
				isIdInsideFrame = rectEx.contains(idRect);

				float idRectPercent = (idRect.width() / rectF.width()) * 100;
				if (idRectPercent > 80)
					isIDHeightWithInFrame = true;

				Log.d("ID", "ID height % :" + idRectPercent);
			}else {
			    isIdInsideFrame = true;
                isIDHeightWithInFrame = true;
            }
        }

		return isIdInsideFrame && isIDHeightWithInFrame;
	}

	/**
	 * Builds the capture metadata, adding only non-empty values. ("Y", "12") gives
	 * {"isAutoCapture":"Y","operationTime":"12"}, plus AvgReal when the parent's average score is
	 * above 0.
	 */
	public static JSONObject buildMetaData(final String isAutoCapture, final String operationTime) {
		JSONObject gaEventParamsJson = new JSONObject();
		try {
			if(!StringUtils2.isEmpty(isAutoCapture))
			gaEventParamsJson.put("isAutoCapture", isAutoCapture);

			if(!StringUtils2.isEmpty(operationTime))
				gaEventParamsJson.put("operationTime", operationTime);
			if(DocumentDetectActivity.averageScore > 0) gaEventParamsJson.put("AvgReal", "" + DocumentDetectActivity.averageScore);
		} catch (JSONException e) {
			Log.d("MetaData JSON", "getAdditionalDataJSON Exc : " + e);
		}
		return gaEventParamsJson;
	}

	/**
	 * Dismissed on the UI thread; exceptions are ignored so a dialog whose window is already gone
	 * does not stop the caller.
	 */
	private void dismissProgressDialog(){
		IDCaptureModelActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if(downloadProgressDialog != null && downloadProgressDialog.isShowing()){
						downloadProgressDialog.dismiss();
					}
				} catch(Exception ignore){}
			}
		});
	}

	/**
	 * Reads the "IDData" object of a JSON string into a flat map. Empty input, invalid JSON or a
	 * missing IDData gives a map holding whatever was read before the failure, usually nothing.
	 */
	public static HashMap<String, String> showDebugText(String data) {
		HashMap<String, String> extractData = new HashMap<String, String>();
		if (!StringUtils2.isEmpty(data)) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				JSONObject inObj = jsonObject.getJSONObject("IDData");
				Iterator<String> keys = inObj.keys();
				String key;
				while (keys.hasNext()) {
					key = keys.next();
					extractData.put(key, inObj.getString(key));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return extractData;
	}

	/**
	 * Same parsing as showDebugText, used for the MRZ side of merged results.
	 */
	public static HashMap<String, String> parseMrzData(String data) {
		HashMap<String, String> mrzData = new HashMap<String, String>();
		if (!StringUtils2.isEmpty(data)) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				JSONObject inObj = jsonObject.getJSONObject("IDData");
				Iterator<String> keys = inObj.keys();
				String key;
				while (keys.hasNext()) {
					key = keys.next();
					mrzData.put(key, inObj.getString(key));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mrzData;
	}

	/**
	 * Combines MRZ values, XML-escaped, with barcode values under one IDData object. Barcode
	 * values replace MRZ values with the same key, and two empty maps give "{}", which callers
	 * test for.
	 */
	public static JSONObject mergeIdData(HashMap<String, String> mrzData, HashMap<String, String> barcodeData) {
		JSONObject rootObject = new JSONObject();
		JSONObject idDataJson = new JSONObject();
		try {
			if(mrzData!=null && mrzData.size()>0) {
				for (String key : mrzData.keySet()) {
					idDataJson.put(key, StringEscapeUtils.escapeXml10(mrzData.get(key)));
				}
			}

			if(barcodeData!=null && barcodeData.size()>0) {
				for (String key : barcodeData.keySet()) {
					idDataJson.put(key, barcodeData.get(key));
				}
			}
			if(idDataJson.length() > 0) {
				rootObject.put("IDData", idDataJson);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return rootObject;
	}

	private void openFilePicker() {

		Intent target = new Intent(Intent.ACTION_GET_CONTENT);
		target.addCategory(Intent.CATEGORY_OPENABLE);
		final String[] extraMimeTypes = {
				"image/*",
				"application/pdf"};
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			target.setType("*/*");
			target.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
		} else {
			StringBuilder mimeTypesString = new StringBuilder();
			for (String mimeType : extraMimeTypes) {
				mimeTypesString.append(mimeType).append("|");
			}
			target.setType(mimeTypesString.substring(0, mimeTypesString.length() - 1));
		}
		Intent intent = new Intent(Intent.ACTION_CHOOSER);
		intent.putExtra(Intent.EXTRA_INTENT, target);
		intent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(intent, 1);
	}


	/**
	 * Only request code 1 with an OK result and a URI is handled; anything else reports
	 * IMAGE_NOT_CAPTURED, which finishes the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1) {

			if (resultCode == RESULT_OK && data != null && data.getData() != null) {

				final Uri imageUri = data.getData();

				boolean isPdf = isPdfUri(IDCaptureModelActivity.this, imageUri);

				if(isPdf) {
					// PDFs are read from a resolved file path. 2097152 bytes is 2 × 1024 × 1024,
					// and a larger file only shows a toast, leaving the screen open for another
					// try.
					String path = ContentPathResolver.getPath(IDCaptureModelActivity.this, imageUri);

					try {

						File file = new File(path);
						if(file.length() > 2097152L){
							Toast.makeText(getApplicationContext(), uploadSizeErrorMessage, Toast.LENGTH_LONG).show();
						} else {
							// The PDF is base64-encoded before the path is deleted, then reported
							// as a success.
							String pdfStr = FileUtils2.encodeFileBase64(new File(path));
							FileUtils2.deleteDirectory(path);
							notifyDocumentUploadStatus(ResponseStatusCode.SUCCESS, null, pdfStr);

						}
					} catch (IOException e) {
						e.printStackTrace();
						notifyDocumentUploadStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED, null, null);
					}

				} else {

					Bitmap bitMap = null;
					try {
						bitMap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageUri);

						// Images are limited by the size of their JPEG encoding, using the same 2
						// MiB limit as PDFs.
						if(com.fenmevia.graphics.ImageUtils.jpegSize(bitMap) > 2097152L){
							Toast.makeText(getApplicationContext(), uploadSizeErrorMessage, Toast.LENGTH_LONG).show();
						} else if (bitMap != null) {
							notifyDocumentUploadStatus(ResponseStatusCode.SUCCESS, bitMap, null);
						} else {
							notifyDocumentUploadStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED, bitMap, null);
						}
					} catch (IOException e) {
						e.printStackTrace();
						notifyDocumentUploadStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED, bitMap, null);
					}
				}
			} else {
				notifyDocumentUploadStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED, null, null);
			}
		} else {
			notifyDocumentUploadStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED, null, null);
		}

	}


    /**
     * Reports an uploaded file to the generic-document callback. On success it records "N"
     * metadata and stores the base64 with fieldName and an IMAGE or PDF format. A bitmap is chosen
     * only when no PDF string is given, and it is recycled after encoding. The activity finishes
     * after the runnable is posted.
     */
    public void notifyDocumentUploadStatus(final ResponseStatusCode statusCode, Bitmap bitMap, String pdfStr) {
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            IDCaptureModelActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(statusCode == ResponseStatusCode.SUCCESS){
                        String base64="";
                        String format ="";
                        JSONObject objectAfter = buildMetaData("N", String.valueOf(DeviceUtils.getElapsedSeconds()));
                        SessionData.addDeviceInfoEntry(imageTypeName, objectAfter);
                        if (bitMap != null && StringUtils2.isEmpty(pdfStr)) {
                            base64 = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(bitMap);
                            base64 = com.fenmevia.acquisitionapp.format.ImageUtils
                                    .stripLineBreaks(base64);
                            bitMap.recycle();
                            format = "IMAGE";
                        } else {
                            base64 = com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(pdfStr);
                            format = "PDF";
                        }
                        // The response carries the stored value under the image type's name, with
                        // the field name and format beside it.
                        SessionData.storeFieldValue(base64, fieldName, format);
                        HashMap<String, String> extractResponseData = new HashMap<>();
                        extractResponseData.put(imageTypeName,SessionData.getLastFieldValue());
                        extractResponseData.put("fieldName",fieldName);
                        extractResponseData.put("format",format);
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(extractResponseData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        HashMap<String, String> extractResponseData = new HashMap<>();
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(extractResponseData,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                    }
                }
            });
        }else {
            // Fallback when no image-processing listener is set: the SDK listener is cast to
            // GenericDocumentResultListener.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (statusCode == ResponseStatusCode.SUCCESS) {
                        String base64 = "";
                        String format = "";
                        JSONObject objectAfter = buildMetaData("N", String.valueOf(DeviceUtils.getElapsedSeconds()));
                        SessionData.addDeviceInfoEntry(imageTypeName, objectAfter);
                        if (bitMap != null && StringUtils2.isEmpty(pdfStr)) {
                            base64 = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(bitMap);
                            base64 = com.fenmevia.acquisitionapp.format.ImageUtils
                                    .stripLineBreaks(base64);
                            bitMap.recycle();
                            format = "IMAGE";
                        } else {
                            base64 = com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(pdfStr);
                            format = "PDF";
                        }
                        SessionData.storeFieldValue(base64, fieldName, format);
                        HashMap<String, String> extractResponseData = new HashMap<>();
                        extractResponseData.put(imageTypeName, SessionData.getLastFieldValue());
                        extractResponseData.put("fieldName", fieldName);
                        extractResponseData.put("format", format);
                        GenericDocumentResultListener _listener = (GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                        _listener.onCaptureGenericDocumentResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        HashMap<String, String> extractResponseData = new HashMap<>();
                        GenericDocumentResultListener _listener = (GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                        _listener.onCaptureGenericDocumentResultAvailable(extractResponseData, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                    }
                }
            });
        }
        finish();
    }
	/**
	 * Decides by the display name reported by the content resolver. Both the name and size columns
	 * must exist, and "Scan.PDF" counts because the suffix test ignores case. No cursor or no
	 * columns returns false.
	 */
	public boolean isPdfUri(Context context, Uri uri) {
		if(uri != null && context != null) {
			Cursor returnCursor =
					context.getContentResolver().query(uri, null, null, null, null);
			if(returnCursor != null) {
				try {
					int nameIndex = returnCursor.getColumnIndex("_display_name");
					int sizeIndex = returnCursor.getColumnIndex("_size");

					// get file details
					returnCursor.moveToFirst();
					if (nameIndex >= 0 && sizeIndex >= 0) {
						String name = returnCursor.getString(nameIndex);
						return isPdfName(name);
					}
				} finally {
					returnCursor.close();
				}
			}
		}

		return false;
	}

	/**
	 * Null or empty names are rejected before the ".pdf" suffix test.
	 */
	private boolean isPdfName(String name){
		return !StringUtils2.isEmpty(name) && name.toLowerCase().endsWith(".pdf");
	}

	/**
	 * With barcode or MRZ extraction on, the data is valid only for the four ID image types and
	 * only when IDData has the mode's flag set to "Y" (both flags for MRZ-plus-barcode). Missing
	 * IDData throws and leaves false. With no extraction mode every ID image type is valid, and
	 * other types never are.
	 */
	public boolean isDataValid(JSONObject extractData) {

		boolean isDataValid = false;

		boolean isIdImage = imageTypeName.equals(ImageType.FRONT.toString()) || imageTypeName.equals(ImageType.BACK.toString()) || imageTypeName.equals(ImageType.FRONT_SECONDARY.toString()) || imageTypeName.equals(ImageType.BACK_SECONDARY.toString());

		if (detectionConfig.mrzPassport || detectionConfig.mrzNid || detectionConfig.barcode || detectionConfig.mrzBarcode){

			if (isIdImage)
			{
				if (extractData != null )
				{
					try
					{
						if (extractData.length() > 0)
						{
							if (detectionConfig.mrzPassport || detectionConfig.mrzNid)
							{
								if (extractData.getJSONObject("IDData").has("MRZValid_MRZ") && extractData.getJSONObject("IDData").getString("MRZValid_MRZ").equals("Y"))
								{
									isDataValid = true;
								}
							}
							else if (detectionConfig.barcode)
							{
								if (extractData.getJSONObject("IDData").has("BarcodeDataParsed") && extractData.getJSONObject("IDData").getString("BarcodeDataParsed").equals("Y"))
								{
									isDataValid = true;
								}
							}
							else if (detectionConfig.mrzBarcode)
							{
								if (extractData.getJSONObject("IDData").has("MRZValid_MRZ") && extractData.getJSONObject("IDData").getString("MRZValid_MRZ").equals("Y") && extractData.getJSONObject("IDData").has("BarcodeDataParsed") && extractData.getJSONObject("IDData").getString("BarcodeDataParsed").equals("Y"))
								{
									isDataValid = true;
								}
							}
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		else if (isIdImage)
		{
			isDataValid = true;
		}
		return isDataValid;
	}

	/**
	 * Picks the first non-empty result in the order shown. All-empty or non-JSON input fails to
	 * parse and returns null, which isDataValid treats as invalid.
	 */
	public static JSONObject parseFirstNonEmptyJson( String barcodeResult, String mrzResult, String textResult, String barcodeMrzResult) {
		// Priority: barcode, MRZ, barcode+MRZ, then text
		String json;
		if (!StringUtils2.isEmpty(barcodeResult != null ? barcodeResult : "")) {
			json = barcodeResult;
		} else if (!StringUtils2.isEmpty(mrzResult != null ? mrzResult : "")) {
			json = mrzResult;
		} else if (!StringUtils2.isEmpty(barcodeMrzResult != null ? barcodeMrzResult : "")) {
			json = barcodeMrzResult;
		} else {
			json = (textResult != null ? textResult : "");
		}

		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * When the flag is true, decodes the stored base64 image for this capture's type, scales it
	 * with scaleDownTo800, re-encodes it and stores it back. Secondary types read
	 * getEncodedPayloadSingleLine or getEncodedContentSingleLine and write setProcessedFace or
	 * setCardImage. A false flag or empty stored data leaves everything unchanged.
	 */
	private void setDetectorEnabled(final boolean isOpenCvCompressEnabled){

		if (isOpenCvCompressEnabled)
        {

            if (imageTypeName.equals(ImageType.FRONT.toString())){
                final String storedImage = SessionData.getFrontImageText();
				if(!StringUtils2.isEmpty(storedImage)) {
					byte[] decodedString = Base64.decode(storedImage, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap frontScaleBitmap = com.fenmevia.graphics.ImageUtils.scaleDownTo800(decodedByte);
					final String encoded = com.fenmevia.acquisitionapp.format.ImageUtils
							.bitmapToBase64(frontScaleBitmap);
					SessionData.setFrontImage(encoded);
				}
            }
			else if (imageTypeName.equals(ImageType.BACK.toString())) {
				final String storedImage = SessionData.getBackImageText();
				if(!StringUtils2.isEmpty(storedImage)) {
					byte[] decodedString = Base64.decode(storedImage, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap frontScaleBitmap = com.fenmevia.graphics.ImageUtils.scaleDownTo800(decodedByte);
					final String encoded = com.fenmevia.acquisitionapp.format.ImageUtils
							.bitmapToBase64(frontScaleBitmap);
					SessionData.setBackImage(encoded);
				}
            }
			else if (imageTypeName.equals(ImageType.FRONT_SECONDARY.toString())){
				final String storedImage = SessionData.getEncodedPayloadSingleLine();
				if(!StringUtils2.isEmpty(storedImage)) {
					byte[] decodedString = Base64.decode(storedImage, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap frontScaleBitmap = com.fenmevia.graphics.ImageUtils.scaleDownTo800(decodedByte);
					final String encoded = com.fenmevia.acquisitionapp.format.ImageUtils
							.bitmapToBase64(frontScaleBitmap);
					SessionData.setProcessedFace(encoded);
				}


            }
			else if (imageTypeName.equals(ImageType.BACK_SECONDARY.toString()))
			{

				final String storedImage = SessionData.getEncodedContentSingleLine();
				if(!StringUtils2.isEmpty(storedImage)) {
					byte[] decodedString = Base64.decode(storedImage, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap frontScaleBitmap = com.fenmevia.graphics.ImageUtils.scaleDownTo800(decodedByte);
					final String encoded = com.fenmevia.acquisitionapp.format.ImageUtils
							.bitmapToBase64(frontScaleBitmap);
					SessionData.setCardImage(encoded);
				}
			}
		}
	}

}
