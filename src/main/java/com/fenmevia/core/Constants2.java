package com.fenmevia.core;

import android.graphics.Bitmap;

import com.fenmevia.crypto.AesCipher;


import java.util.HashMap;
import java.util.Map;

/**
 * Shared statics of the capture, peripheral and video-conference code: the bundle keys of the
 * capture screens and the process-wide capture state. The keys that stand for one setting under
 * several names hold the same key string.
 */
public class Constants2 {

    // Bundle keys of the capture screens
    public static final String AUTO_CAPTURE = "autoCapture";
    public static final String AUTO_CAPTURE_ENABLED = AUTO_CAPTURE;
    public static final String AUTO_CAPTURE_DISABLED = "autoCaptureDisabled";
    public static final String AUTO_CAPTURE_DELAY_SECONDS = "autoCaptureDelaySeconds";
    public static final String BORDER_THICKNESS = "borderThickness";
    public static final String CAPTURE_BUTTON_DELAY = "captureButtonDelay";
    public static final String CAPTURE_RETRY_COUNT = "captureRetryCount";
    public static final String CAPTURE_TIMEOUT = "captureTimeout";
    public static final String CAPTURE_TIMEOUT_SECONDS = CAPTURE_TIMEOUT;
    public static final String timeoutKey = CAPTURE_TIMEOUT;
    public static final String DISABLE_CAPTURE_TIMEOUT = "disableCaptureTimeout";
    public static final String MANUAL_CAPTURE = "manualCapture";
    public static final String CAPTURE_TOLERANCE = "captureTolerance";
    public static final String EDGE_THRESHOLD = "edgeThreshold";
    public static final String ENABLE_IMAGE_RESIZE = "enableImageResize";
    public static final String FOCUS_THRESHOLD = "focusThreshold";
    public static final String MIN_FOCUS_THRESHOLD = "minFocusThreshold";
    public static final String MAX_FOCUS_THRESHOLD = "maxFocusThreshold";
    public static final String SHARP_FOCUS_THRESHOLD = "sharpFocusThreshold";
    public static final String GLARE_THRESHOLD = "glareThreshold";
    public static final String GLARE_PERCENTAGE = "glarePercentage";
    public static final String MAX_GLARE_PERCENT = GLARE_PERCENTAGE;
    public static final String LIGHT_THRESHOLD = "lightThreshold";
    public static final String MIN_LIGHT_THRESHOLD = "minLightThreshold";
    public static final String SLANT_RATIO_THRESHOLD = "slantRatioThreshold";
    public static final String PORTRAIT = "portrait";
    public static final String IS_PORTRAIT = PORTRAIT;
    public static final String PORTRAIT_MODE = PORTRAIT;
    public static final String CAPTURE_PORTRAIT = PORTRAIT;
    public static final String ROTATE_CAPTURE = "rotateCapture";
    public static final String IMAGE_TYPE = "imageType";
    public static final String LABEL_IMAGE_TYPE = IMAGE_TYPE;
    public static final String imageTypeKey = IMAGE_TYPE;
    public static final String objImageType = IMAGE_TYPE;
    public static final String IMAGE_WIDTH = "targetWidth";
    public static final String TARGET_WIDTH = IMAGE_WIDTH;
    public static final String IMAGE_HEIGHT = "targetHeight";
    public static final String TARGET_HEIGHT = IMAGE_HEIGHT;
    public static final String TEMPLATE_WIDTH = "templateWidth";
    public static final String TEMPLATE_HEIGHT = "templateHeight";
    public static final String PREVIEW_WIDTH_KEY = "previewWidth";
    public static final String previewWidthKey = PREVIEW_WIDTH_KEY;
    public static final String PREVIEW_HEIGHT_KEY = "previewHeight";
    public static final String previewHeightKey = PREVIEW_HEIGHT_KEY;
    public static final String snippetCaptureKey = "snippetCapture";

    public static String applicationCode = "";
    public static AesCipher aesCipher = null;

    // Barcode
    public static String barcodeParsedData = "";
    public static String barcodeRawData = "";
    public static String thirdCallData = "";

    // Fingerprint scanner state
    public static int captureState = 0;
    public static int scanStatus = 0;
    public static int scanState = 0;
    public static int captureStatus = 0;
    public static int fingerprintStatus = 0;
    public static int deviceStatus = 0;
    public static int captureErrorCode = 0;
    public static boolean captureActive = false;
    public static int captureAttempts = 0;
    public static int captureRetries = 0;
    public static int connectAttempts = 0;
    public static int captureOffsetX = 0;
    public static int captureOffsetY = 0;
    public static int counterA = 0;
    public static int counterB = 0;
    public static long captureStartTime = 0;
    public static long captureTimeout = 20000;
    public static int deviceTimeout = 20000;
    public static long fingerprintStartTime = 0;
    public static long fingerprintTimeout = 20000;
    public static long lastActivityTime = 0;
    public static int connectionType = 0;
    public static boolean deviceConnected = false;
    public static boolean deviceError = false;
    public static boolean deviceSelected = false;
    public static boolean deviceUnavailable = false;
    public static boolean scannerDetached = false;
    public static boolean fingerprintEnabled = false;
    public static boolean useFingerprintDevice = false;
    public static boolean fingerprintPreviewActive = false;
    public static boolean previewActive = false;
    public static boolean previewDisplayed = false;
    public static boolean previewEnabled = false;
    public static boolean pendingCapture = false;
    public static boolean saveCopy = false;
    public static boolean saveSingleFingerprint = false;
    public static boolean showNfiqWarning = false;
    public static boolean showProgress = false;
    public static int nfiqThreshold = 3;
    public static int nfiqLimit = 3;
    public static int imageWidth = 0;
    public static int imageHeight = 0;
    public static int imageSize = 0;
    public static int currentImageSize = 0;
    public static int lastImageSize = 0;
    public static int previousImageSize = 0;
    public static int minImageSize = 0;
    public static int maxImageSizeKb = 0;
    public static byte[] rawImageData = null;
    public static String jpegData = null;
    public static String reducedImage = null;
    public static Bitmap pendingImage = null;
    public static Object lastResult = null;

    // Video conference
    public static String conferenceId = "";
    public static String videoConferenceId = "";
    public static String conferenceSource = "";
    public static String conferenceDestination = "";
    public static String conferenceOrigin = "";
    public static String conferenceTargetOrigin = "";
    public static String conferenceAppName = "";
    public static String conferenceContext = "";
    public static boolean conferenceEnded = false;
    public static Map<String, Object> conferenceParams = new HashMap<>();
    public static String portalUrl = "";
    public static String videoConferenceUrl = "";
    public static String videoConferenceServerUrl = "";
    public static int callResultCode = 0;
    public static int videoConferenceResultCode = 0;
}
