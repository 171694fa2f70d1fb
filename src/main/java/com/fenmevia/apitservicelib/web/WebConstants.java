package com.fenmevia.apitservicelib.web;

import com.fenmevia.crypto.AesUtil;

import org.json.JSONObject;

/**
 * The shared statics of the web path: the command handlers, the WebView bridge, the capture
 * screens and the device drivers hand their state and results to each other through these.
 */
public class WebConstants {

	// Intent/bundle keys of the capture screens, and the request key of the processed image types.
	public static final String CAPTURE_BTN_ENABLE_TIMING = "CAPTURE_BTN_ENABLE_TIMING";
	public static final String CAPTURE_BUTTON_ENABLE = "CAPTURE_BUTTON_ENABLE";
	public static final String CAPTURE_IMAGE_ENABLE = "CAPTURE_IMAGE_ENABLE";
	public static final String CAPTURE_PORTRAIT = "CAPTURE_PORTRAIT";
	public static final String GLARE_PERCENT_THRESHOLD = "GLARE_PERCENT_THRESHOLD";
	public static final String MAX_FOCUS_THRESHOLD = "MAX_FOCUS_THRESHOLD";
	public static final String MIN_FOCUS_THRESHOLD = "MIN_FOCUS_THRESHOLD";
	public static final String MIN_LIGHT_THRESHOLD = "MIN_LIGHT_THRESHOLD";
	public static final String SNIPPET_CAPTURE_FLAG = "SNIPPET_CAPTURE_FLAG";
	public static final String PROCESSED_IMAGES_TYPES = "ProcessedImagesTypes";

	// Settings and application state
	public static String webviewURL = "";
	public static boolean firstLaunch = true;
	public static boolean WEB_APPLICATION = false;
	public static boolean crosswalkWebview = false;
	public static boolean gpsGooglePlayServices = false;
	public static String newServerEndpoints = "Y";
	public static AesUtil WEB_AESUTIL = null;

	// Scan state shared by the handlers and the device drivers; -1 while no result is known.
	public static int scanSafetyResult = -1;
	public static boolean scanComplete = false;
	public static int printResult = 0;
	public static boolean DISPLAY_SCAN_ERROR = false;
	public static int tryConnectAgain = 0;
	public static boolean USB_HOST_SUPPORTED = false;
	public static boolean isFutronicConnected = false;
	public static boolean Upek_Eikon_Touch_Disable = false;
	public static boolean mIsIrisScannerConnected = false;

	// Device timer: timeout in milliseconds and the time the scan started.
	public static int Device_Timeout = 20 * 1000;
	public static long Device_Timeout_Start = 0;

	// Fingerprint data and its quality limits
	public static int MINIMUM_FINGER_NFIQ = 3;
	public static int DEFAULT_IMAGE_SIZE = 20;
	public static int IMAGE_SIZE = 0;
	public static int IMAGE_SIZE2 = 0;
	public static int IMAGE_WIDTH = 0;
	public static int IMAGE_HEIGHT = 0;
	public static String IMAGE_DATA = null;
	public static byte[] IMAGE_DATA_BYTE = null;
	public static boolean FINGERPRINT_PREVIEW_DISPLAYED = false;
	public static boolean USER_REQUEST_TO_DISPLAY_FINGERPRINT_PREVIEW = false;
	public static boolean OFFLINE_FINGERPRINT_VERIFICATION = false;
	public static boolean fourFingerScanning = false;
	public static boolean fourFingerScanningCompleted = false;
	public static boolean deviceFingerPrintScanningCompleted = false;

	// Face, card, iris and template results
	public static String FACE_DETECTION_DATA = "";
	public static boolean isFaceDetectionActive = false;
	public static boolean isFaceDetectionComplete = false;
	public static boolean isFaceDetectionLandscape = false;
	public static boolean stopFaceDetection = false;
	public static int faceNotDetected = 0;
	public static String CARD_IO_DATA = "";
	public static boolean isCardIODetectionActive = false;
	public static boolean isCardIODetectionComplete = false;
	public static boolean killCardIO = false;
	public static String IRIS_DATA = "";
	public static int templateDLState = 0;
	public static int templateDownloadError = 0;

	// Video conference
	public static String VIDEO_CONFERENCE_ID = "";
	public static String VIDEO_CONFERENCE_SOURCE = "";
	public static String VIDEO_CONFERENCE_DESTINATION = "";
	public static String VIDEO_CONFERENCE_SERVER_URL = "";
	public static String VIDEO_CONFERENCE_TARGET_ORIGIN = "";
	public static String VIDEO_CONFERENCE_APP_NAME = "";
	public static String VIDEO_CONFERENCE_DATA = "";
	public static boolean videoConferencingCompleted = false;
	public static JSONObject EXTRA_DATA = new JSONObject();
}
