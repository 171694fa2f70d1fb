package com.fenmevia.client;

import android.graphics.Bitmap;
import android.util.ArrayMap;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ImageProcessingSDK class contains methods , initialization logic, constants required at client application side
 */

public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener
{
	private static final String TAG = "ImageProcessingSDK";
	/**
	 * Holds the shared instance. The constructor is private, so only this class can create one,
	 * but this public field and setImageProcessingSDK let any caller replace or clear it.
	 */
	public static ImageProcessingSDK imageProcessingSDK;

	/**
	 * Static, so one listener serves the whole process. Assigning a new one replaces it for every
	 * instance.
	 */
	private static ImageProcessingResponseListener imageProcessingResponseListener;
	private static boolean isInitialized;

	/**
	 * Static references keep these bitmaps, and their pixel memory, reachable until the fields are
	 * set to null.
	 */
	private static Bitmap fdTitleImageBitmap;
	private static Bitmap titleImageCaptureBitmap;

	/**
	 * These flags are strings, not booleans, and start as empty strings until a value is assigned.
	 */
	public static String postDataAPIRequired = "";
	public static String idBackImageRequired = "";
	public static String verifyDataWithHost = "";
	public static String needImmediateResponse = "";
	public static String initServiceID = "";
	public static String manualReviewRequired = "";
	public static String bypassAgeValidation = "";
	public  static String deduplicationRequired = "";
	public static boolean enableKinesisFirehose = false;

	public static String sendInputImagesPOST = "";
	public static String sendProcessedImagesPOST = "";
	public static String deduplicationManualReviewRequired = "";
	public static String bypassNameMatching = "";

	public static boolean isIDModelDownloaded = false;
	public static boolean isIDDocModelDownloaded = false;
	public static boolean isModelDownloaded = false;
	public static boolean isFaceMaskModelDownloaded = false;
	/**
	 * Has no initializer, so url is null until set, while loginID and password start as empty
	 * strings.
	 */
	private static String url;
	private static String loginID = "";
	private static String password = "";
	private static String merchantID;
	private static String companyName = "";
	private static String companyId = "";
	/**
	 * The boxed Integer fields are unboxed by the int getters. Every field read that way starts
	 * non-null, and the int setters cannot store null. The default of 500 equals dImageSize.
	 */
	private static Integer maxImageSize = 500;
	private static String language;
	private static Integer productID;
	private static String productName;

	private static String idShowCaseUserEmailId = "";
	private static String fdShowCaseUserEmailId = "";



	/**
	 * These are the live values behind the instance accessors below. Each setter stores its
	 * argument as given, with no range check. Nothing keeps minimumFocusThreshold (15) at or below
	 * focusThreshold (25).
	 */
	private static Integer focusThreshold = 25;
	private static Integer minimumFocusThreshold = 15;
	private static Integer imageHeight =830;
	private static Integer imageWidth = 1170;
	private static Integer minimumLightThreshold = 60;
	private static Integer enableCaptureButtonTime = 15;
	private static Integer glarePercentageThreshold = 2;


	private static boolean enableDebug = false;

	/* Constant maintain the xml node values  */
	private static final String XML_NODE_REGULAR_EXPRESSION = "[a-zA-Z_:]([a-zA-Z0-9_:.])*";
	public static boolean clear_back_image = false;

	/**
	 * Colors are six hex digits in RRGGBB order with no leading '#'.
	 */
	public static final String textLabelColor = "FFFFFF";
	public static final String backButtonColor = "FFAD36";
	public static final String confirmButtonColor = "FFAD36";
	public static final String confirmButtonStyle = "FFFFFF";
	public static final String retryButtonBorderColor = "FFAD36";
	public static final String retryButtonColor = "FFAD36";
	public static final String instructionContinueButtonColor = "FFFFFF";
	public static final String instructionContinueButtonTextColor = "487D95";
	public static final String typeFaceType = "DEFAULT";
	public static final String typeFaceStyle= "NORMAL";
	public static final String DEVICE_SERIAL = "Device_Serial";
	public static final String DEVICE_MODEL = "Device_Model";

	public static final String FINGER_TYPE = "FingerType";

	/* Default configuration values */
	public static final int dAggressivenessFactor4F = 0;
	public static final int dAlpha = 1;
	public static final boolean dAutoPlay = true;
	public static final boolean dBabyCapture = true;
	/**
	 * Each finger's 4F threshold pairs with a Min value at half of it: 150 and 75 for baby, index,
	 * middle and ring fingers alike.
	 */
	public static final int dBabyFingerThreshold4F = 150;
	public static final int dBabyFingerThreshold4FMin = 75;
	public static final boolean dBabyKeep = false;
	public static final int dBarcodeRetryCount = 15;
	public static final int dCaptureBtnEnableTime = 60;
	public static final int dCaptureBtnEnableTimePOA = 60;
	public static final boolean dCaptureLeftHand = true;
	public static final String dCaptureSuccessMessageBackgroundColor = "33CC33";
	/**
	 * Label sizes, font sizes and dVoiceRecordingTime are kept as numeric strings such as "40" and
	 * "16". They must be parsed before they can be compared or used in arithmetic.
	 */
	public static final String dCounterLabelSize = "40";
	public static final String dDetectedFaceOutlineColor = "6EB24C";
	public static final String dDetectedIdOutlineColor = "6EB24C";
	public static final String dDetectedOutsideFaceOutlineColor = "FFFFFF";
	public static final String dDetectedOutsideIdOutlineColor = "487D95";
	public static final boolean dDisableRectDrawing = true;
	public static final String dDisplayPosition = "Center";
	public static final int dEdgeThresh = 70;
	public static final boolean dEnableBGR = false;
	public static final boolean dEnableCapture = false;
	public static final int dEnableCaptureTime = 60;
	public static final boolean dEnableDoNotCaptureID = false;
	public static final boolean dEnableGenericFileUpload = false;
	public static final boolean dFDHintIconOnTop = true;
	public static final boolean dFDHintOnTop = true;
	public static final boolean dFDTitleImageOnTop = true;
	public static final boolean dFDTitleOnTop = false;
	public static final String dFaceContour = "Zero";
	public static final String dFaceDataUploadEnvironment = "KYC";
	public static final int dFaceDetectionThreshold = 20;
	public static final String dFaceDummyImageColor = "5CBAEA";
	public static final boolean dFaceEnableCropping = false;
	public static final boolean dFaceEnableToggleButton = false;
	public static final int dFaceFocusThreshold = 15;
	public static final int dFaceGlareThreshold = 5;
	public static final boolean dFaceLaunchFrontCamera = true;
	public static final int dFaceLightThreshold = 60;
	public static final String dFaceOutlineColor = "FF0000";
	public static final boolean dFacePassiveFaceDetection = true;
	public static final String dFacePreviewType = "ENABLE";
	public static final boolean dFaceShowInstructionScreen = true;
	public static final boolean dFaceShowPreviewScreen = false;
	public static final int dFarPercentage = 60;
	public static final String dFingerBackgroundColor = "487D95";
	public static final int dFingerLengthPercentage = 40;
	public static final int dFingerWidthAverageCounter = 5;
	public static final int dFingerprintDeviceTimeout = 50;
	public static final int dFingerprintImageSize = 20;
	public static final int dFingerprintNFIQValue = 3;
	public static final int dFocus4f = 15;
	public static final int dGlare4f = 30;
	public static final int dGlarePercentage = 25;
	public static final int dGlarePercentagePOA = 25;
	public static final int dIDCaptureAlpha = 50;
	public static final int dIDCaptureMRZRetryCount = 15;
	/**
	 * Unlike the defaults around them, these two are not final. Any assignment changes the value
	 * that every later reader sees for the rest of the process.
	 */
	public static int dIDImageResolutionHeight = 1080;
	public static int dIDImageResolutionWidth = 1920;
	public static final String dIDPreviewType = "ENABLE";
	public static final int dIDSaturationScore = 5;
	public static final int dIDZoomScore = 20;
	public static final String dIdCaptureBorder = "Thick";
	public static final String dIdDummyImageColor = "5CBAEA";
	public static final String dIdOutlineColor = "FFFFFF";
	public static final int dImageHeight = 800;
	public static final int dImageHeightPOA = 1170;
	public static final boolean dImageResizeEnable = false;
	public static final int dImageSize = 500;
	public static final int dImageSizeForFace = 500;
	public static final int dImageSizePOA = 500;
	/**
	 * The POA pair swaps these dimensions: height 1170 and width 800, against 800 and 1170 here.
	 */
	public static final int dImgaeWidth = 1170;
	public static final int dImgaeWidthPOA = 800;
	public static final boolean dIndexCapture = true;
	public static final int dIndexFingerThreshold4F = 150;
	public static final int dIndexFingerThreshold4FMin = 75;
	public static final boolean dIndexKeep = true;
	public static final int dInitialFrameHeight = 0;
	public static final String dInstructionPreviewBackgroundColor = "FFFFFF";
	public static final boolean dIsEmbossedCard = true;
	public static final boolean dIsEnableKinesisFirehose = true;
	public static final boolean dIsEnableManualCapture = false;
	public static final boolean dIsRealIDRequired = false;
	public static final int dLaplaceFocus = 500;
	public static final int dLightThreshold = 70;
	public static final int dLightThresholdPOA = 70;
	public static final int dMRZBarcodeRetryCount = 15;
	public static final int dMRZBarcodeRetryTime = 5;
	public static final int dMRZRetryCount = 15;
	public static final int dManualCaptureRetryCount = 2;
	public static final boolean dMaskUnwantedPart = false;
	public static final int dMaxFocusThreshold = 35;
	public static final int dMaxFocusThresholdPOA = 35;
	public static final boolean dMiddleCapture = true;
	public static final int dMiddleFingerThreshold4F = 150;
	public static final int dMiddleFingerThreshold4FMin = 75;
	public static final boolean dMiddleKeep = false;
	public static final int dMinFocusThreshold = 12;
	public static final int dMinFocusThresholdPOA = 12;
	public static final int dNumberOfFingerToCheck = 1;
	public static final boolean dOpenCamera = true;
	public static final String dOutsideFaceOutlineColor = "FFFFFF";
	public static final String dOutsideIdOutlineColor = "FFFFFF";
	public static final int dPassiveAlpha = 1;
	public static final int dPassiveFaceDetectionThreshold = 90;
	public static final String dPassiveOutsideFaceOutlineColor = "FFFFFF";
	public static final String dPassiveTextHintColor = "FFFFFF";
	public static final int dPassive_EyesOpenThreshold = 40;
	public static final int dPassive_SpoofDetectionThreshold = 90;
	public static final boolean dPortraitOrientation = false;
	public static final boolean dPortraitOrientation_Slant = true;
	public static final boolean dProcessCapturedFrame = true;
	public static final int dRealIDCaptureBackThreshold = 60;
	public static final int dRealIDCaptureFrontThreshold = 75;
	public static final int dRidgeWidth = 45;
	public static final boolean dRingCapture = true;
	public static final int dRingFingerThreshold4F = 150;
	public static final int dRingFingerThreshold4FMin = 75;
	public static final boolean dRingKeep = false;
	public static final int dSaturationValue = 5;
	public static final int dSaveImageWidth4F = 450;
	public static final boolean dShadeEnable = true;
	public static final int dSharpThreshold = 20;
	public static final boolean dShowBarcodeMRZExtractedData = false;
	public static final boolean dShowInstruction = false;
	public static final String dSignatureTextLabelColor = "000000";
	public static final String dSignatureTitleLabel = "";
	public static final String dSuccessFontSize = "23";
	public static final String dSuccessTypeFaceStyle = "BOLD";
	public static final String dSuccessTypeFaceType = "DEFAULT_BOLD";
	public static final String dTextLabelSize = "16";
	public static final String dTitleLabelSize = "18";
	public static final int dTooFarPercenatge = 50;
	public static final boolean dUploadFaceData = true;
	public static final boolean dUploadIDData = true;
	public static final String dVCTextLabelColor = "FFFFFF";
	public static final String dVCTextLabelSize = "16";
	public static final String dVCTypeFaceStyle = "BOLD";
	public static final String dVCTypeFaceType = "DEFAULT_BOLD";
	public static final int dVideoConferenceFrameRate = 15;
	public static final int dVideoConferenceHeight = 480;
	public static final int dVideoConferenceWidth = 640;
	public static final String dVoiceBackgroundColor = "F2F7FA";
	public static final String dVoiceButtonColor = "FFFFFF";
	public static final String dVoiceRecordingTime = "15";
	public static final String dVoiceTextLabelColor = "000000";
	public static final String dVoiceTitleLabelColor = "FFFFFF";
	public static final boolean dVoiceTitleLabelTop = true;
	public static final int dZoom4F = 10;

	public static final int deltaDownThreshold = 12;
	public static final int deltaLeftThreshold = 25;
	public static final int deltaRightThreshold = 25;
	public static final int deltaUpThreshold = 8;

	public static final int maxBarcodeScan = 15;


	/**
	 * All four label maps are static HashMaps shared by every instance. A key that is absent
	 * returns null from get.
	 */
	private static HashMap<String, String> customizedLabels = new HashMap<>();
	private static HashMap<String, String> defaultLabels = new HashMap<>();
	private static HashMap<String, String> englishLabels = new HashMap<>();
	private static HashMap<String, String> spanishLabels = new HashMap<>();


	public static final int selfieCameraMinMegaPixel = 1;

	private static boolean fdTitleOnTop = false;
	private static boolean fdHintOnTop = true;
	private static boolean fdHintIconOnTop = true;
	private static boolean fdTitleImageOnTop = true;
	public static boolean hideIdCaptureTitle = false;
	public static boolean hideIdCaptureHintMsg = false;
	public static boolean hideIdCaptureTitleImg = false;
	public static boolean hideFaceTitle = false;
	public static boolean hideFacehintMsg = false;
	public static boolean hideFacehintIcon = false;
	public static boolean hideFacetitleImage = false;
	public static String idTitleAlignment = "Top";
	public static String idHintMsgAlignment = "Center";
	public static String idTitleImgMsgAlignment = "Bottom";


	/** Constants related to Finger Print*/
	private static String HARDWARE_ID = "";
	private static boolean isGPSFromInitializeCall = false;


	public static final String PROCESS_IMAGE_MATCH_FACE_RESPONSE = "processImageMatchFaceResponse";
	public static final String PROCESS_IMAGE_MATCH_FACE_WIT_BASE64_REQUEST = "processImageMatchFaceWitBase64Request";
	public static final String PROCESS_IMAGE_MATCH_FACE_REQUEST = "processImageMatchFaceRequest";
	public static final String PROCESS_IMAGE_WITHOUT_BASE64_REQUEST = "processImageWithoutBase64Request";
	public static final String PROCESS_IMAGE_REQUEST = "processImageRequest";
	public static final String PROCESS_IMAGE_RESPONSE = "processImageResponse";

	public static final String VERIFY_CUST_REQUEST = "verifyCustRequest";
	public static final String VERIFY_CUST_RESPONSE = "verifyCustResponse";
	public static final String VERIFY_CUST_WITHOUT_BASE64_REQUEST = "verifyCustWithoutBase64Request";

	public static final String MATCH_FACE_REQUEST = "matchFaceRequest";
	public static final String MATCH_FACE_RESPONSE = "matchFaceResponse";
	public static final String MATCH_FACE_WITHOUT_BASE64_REQUEST = "matchFaceWithoutBase64Request";

	public static final String COMPLETE_OPERATION_REQUEST = "completeOperationRequest";
	public static final String COMPLETE_OPERATION_RESPONSE = "completeOperationResponse";
	public static final String COMPLETE_OPERATION_WITHOUT_BASE64_REQUEST = "completeOperationWithoutBase64Request";
	/**
	 * Each of these image and data keys has a value equal to its constant's name, so renaming the
	 * value breaks that correspondence.
	 */
	public static final String FRONT_IMAGE = "FRONT_IMAGE";
	public static final String BACK_IMAGE = "BACK_IMAGE";
	public static final String FRONT_SECONDARY_IMAGE = "FRONT_SECONDARY_IMAGE";
	public static final String BACK_SECONDARY_IMAGE  = "BACK_SECONDARY_IMAGE";
	public static final String FACE_IMAGE = "FACE_IMAGE";
	public static final String POA_IMAGE = "POA_IMAGE";
	public static final String GENERIC_DOCUMENT_IMAGE = "GENERIC_DOCUMENT_IMAGE";
	public static final String BIRTH_CERTIFICATE_IMAGE = "BIRTH_CERTIFICATE_IMAGE";
	public static final String BANK_STATEMENT_IMAGE = "BANK_STATEMENT_IMAGE";
	public static final String SLANT_DOCUMENT_IMAGE = "SLANT_DOCUMENT_IMAGE";
	public static final String SIGNATURE_IMAGE = "SIGNATURE_IMAGE";
	public static final String OVAL_FACE_IMAGE = "OVAL_FACE_IMAGE";
	public static final String PROCESSED_FACE_IMAGE = "PROCESSED_FACE_IMAGE";
	public static final String VOICE_DATA = "VOICE_DATA";
	public static final String FINGERPRINT_DATA = "FINGERPRINT_DATA";
	public static final String BARCODE_IMAGE = "BARCODE_IMAGE";
	public static final String BARCODE_CONTENT = "BARCODE_CONTENT";
	public static final String BARCODE_TYPE = "BARCODE_TYPE";

	public static final String FINGERPRINT = "Fingerprint";
	public static final String FINGERPRINT_COUNT = "Fingerprint_Count";
	public static final String FINGERPRINT_FORMAT = "Fingerprint_Format";
	public static final String FINGER_NFIQ = "Finger_NFIQ";


	private static final String EMP_ROLE_BANK_AGENT = "BANK_AGENT";

	/**
	 * Service IDs are held as decimal strings in ascending numeric order. String equality needs
	 * the exact text, so "010" does not equal "10".
	 */
	private static String[] defaultServiceID = new String[]{"10","20", "25","30", "50", "55", "60", "65", "70", "75", "77", "78", "80","100", "105", "155", "160", "165", "175", "180", "185", "186", "190","191", "200", "300", "305", "310", "320", "330", "360", "361", "400", "401", "410","500", "505", "510", "515","620","660"};

	private static final boolean isFPDeviceSupportEnabled = true;

	private static boolean isBarcodeScreenPortrait = false;

	/**
	 * Starts at 0. verificationResponse starts as an empty map rather than null.
	 */
	private static int verificationStatus = 0;
	private static Map<String, String> verificationResponse =  new HashMap<>();

	private static ArrayList<String> servicesList =  new ArrayList<>();

	/**
	 * Unlike the settings above, these are instance fields, so they belong to whichever instance
	 * is in use. Replacing imageProcessingSDK leaves them behind on the old instance.
	 */
	private IDMSDKCallBackListener sdkResponseListener;
	private VoiceRecordingCommandHandler2 voiceRecording;

	/**
	 * Both maps start as empty ArrayMaps. The setters store the caller's map itself, not a copy,
	 * so later changes the caller makes are seen here, and the getters return that same map. Null
	 * passed to a setter is stored as is.
	 */
	private Map<String, String> faceCaptureConfiguration = new ArrayMap<>();
	private Map<String, String> idCaptureConfiguration = new ArrayMap<>();

	/**
	 * The message begins with a space, so text placed directly before it needs no separator.
	 */
	private String SERVICE_ID_ERROR = " Selected Service ID is not supported";

	public static String prev_id_type = "";
	public static String prev_id_country = "";


	private static boolean isAppitEnabled = false;
	public static boolean isTransparentBackground = false;
	public static boolean dIsDetectCoordinates = true;
	public static boolean callNewIdDetection = true;

	/**
	 * Private, so instances can only be created inside this class.
	 */
	private ImageProcessingSDK()
	{

	}


	public Map<String, String> getFaceCaptureConfiguration() {
		return faceCaptureConfiguration;
	}

	public void setFaceCaptureConfiguration(Map<String, String> faceCaptureConfiguration) {
		this.faceCaptureConfiguration = faceCaptureConfiguration;
	}

	public Map<String, String> getIdCaptureConfiguration() {
		return idCaptureConfiguration;
	}

	public void setIdCaptureConfiguration(Map<String, String> idCaptureConfiguration) {
		this.idCaptureConfiguration = idCaptureConfiguration;
	}

	public static boolean isIsAppitEnabled() {
		return isAppitEnabled;
	}

	public static void setIsAppitEnabled(boolean isAppitEnabled) {
		ImageProcessingSDK.isAppitEnabled = isAppitEnabled;
	}

	public static boolean isIsModelDownloaded() {
		return isModelDownloaded;
	}

	public static void setIsModelDownloaded(boolean isModelDownloaded) {
		ImageProcessingSDK.isModelDownloaded = isModelDownloaded;
	}

	public static boolean isIsIDModelDownloaded() {
		return isIDModelDownloaded;
	}

	public static void setIsIDModelDownloaded(boolean isIDModelDownloaded) {
		ImageProcessingSDK.isIDModelDownloaded = isIDModelDownloaded;
	}

	public static boolean isIsIDDocModelDownloaded() {
		return isIDDocModelDownloaded;
	}

	public static void setIsIDDocModelDownloaded(boolean isIDDocModelDownloaded) {
		ImageProcessingSDK.isIDDocModelDownloaded = isIDDocModelDownloaded;
	}

	public static boolean isIsFaceMaskModelDownloaded() {
		return isFaceMaskModelDownloaded;
	}

	public static void setIsFaceMaskModelDownloaded(boolean isFaceMaskModelDownloaded) {
		ImageProcessingSDK.isFaceMaskModelDownloaded = isFaceMaskModelDownloaded;
	}

	public static boolean getIsBarcodeScreenPortrait() {
		return isBarcodeScreenPortrait;
	}

	public static void setBarcodeScreenPortrait(boolean isBarcodeScreenPortrait) {
		ImageProcessingSDK.isBarcodeScreenPortrait = isBarcodeScreenPortrait;
	}

	/**
	 * These instance accessors read and write static fields, so a value set through one instance
	 * is seen through every other instance and stays after that instance is gone.
	 */
	public int getMaxImageSize() {
		return maxImageSize;
	}

	public void setMaxImageSize(int maxImageSize) {
		ImageProcessingSDK.maxImageSize = maxImageSize;
	}

	public int getFocusThreshold() {
		return focusThreshold;
	}

	public void setFocusThreshold(int focusThreshold) {
		ImageProcessingSDK.focusThreshold = focusThreshold;
	}

	/**
	 * Despite the "score" in its name, this reads minimumFocusThreshold, which defaults to 15.
	 */
	public int getMinFocusScoreThreshold() {
		return minimumFocusThreshold;
	}

	public void setMinFocusScoreThreshold(int minimumFocusThreshold) {
		ImageProcessingSDK.minimumFocusThreshold = minimumFocusThreshold;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		ImageProcessingSDK.imageHeight = imageHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	/**
	 * Sets the field that getImageWidth returns, which defaults to 1170.
	 */
	public void seImageWidth(int imageWidth) {
		ImageProcessingSDK.imageWidth = imageWidth;
	}

	public int getMinimumLightThreshold() {
		return minimumLightThreshold;
	}

	public void setMinimumLightThreshold(int minimumLightThreshold) {
		ImageProcessingSDK.minimumLightThreshold = minimumLightThreshold;
	}

	public int getEnableCaptureButtonTime() {
		return enableCaptureButtonTime;
	}

	public void setEnableCaptureButtonTime(int enableCaptureButtonTime) {
		ImageProcessingSDK.enableCaptureButtonTime = enableCaptureButtonTime;
	}

	public int getGlarePercentageThreshold() {
		return glarePercentageThreshold;
	}

	public void setGlarePercentageThreshold(int glarePercentageThreshold) {
		ImageProcessingSDK.glarePercentageThreshold = glarePercentageThreshold;
	}

	/**
	 * Returns null until an instance has been stored.
	 */
	public static ImageProcessingSDK getImageProcessingSDK() {
		return imageProcessingSDK;
	}

	public static void setImageProcessingSDK(ImageProcessingSDK imageProcessingSDK) {
		ImageProcessingSDK.imageProcessingSDK = imageProcessingSDK;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		ImageProcessingSDK.url = url;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		ImageProcessingSDK.loginID = loginID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		ImageProcessingSDK.password = password;
	}

	/**
	 * Returns null until a merchant ID has been stored, because the field has no initializer.
	 */
	public String getMerchantID() {
		return merchantID;
	}

}
