package com.fenmevia.client;

import android.graphics.Bitmap;
import android.util.ArrayMap;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.labels.LabelRepository;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.CustomizedProductExecutionActivity;
import com.fenmevia.imageprocessing.OperationGate;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.passivefacedetection.EncryptedModel;
import com.fenmevia.passivefacedetection.SecureDataCache;
import java.io.File;
import org.json.JSONObject;
import org.apache.commons.lang3.StringEscapeUtils;
import android.os.Bundle;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.Constants2;
import com.fenmevia.docdetect.IDCaptureModelActivity;
import com.fenmevia.docdetect.IDCaptureModelLandscapeActivity;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SkipImageProcessingFotoapparat;
import com.fenmevia.imageprocessing.SkipImageProcessingPortraitActivity;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCaptureLandscapeActivity;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCapturePortraitActivity;
import com.fenmevia.snippet.SnippetCaptureActivity;
import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.CalveRia.OCRLayoutDefs;
import com.CalveRia.XsltFormat;
import com.fenmevia.imageprocessing.ImageProcessingUploadActivity;
import com.fenmevia.imageprocessing.fastfillfeature.FastFillModelActivity;
import java.util.Calendar;
import org.json.JSONException;
import com.fenmevia.passivefacedetection.FaceProcessor;
import com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity;
import com.fenmevia.facedetection.FaceMatchingActivity;
import com.fenmevia.imageprocessing.ImageProcessingAndFaceMatchingActivity;
import com.fenmevia.imageprocessing.UpdateCustomerActivity;
import com.fenmevia.imageprocessing.VerifyCustomerActivity;
import com.fenmevia.carddetection.CardDetectionActivity;
import com.fenmevia.carddetection.CardDetectionModelActivity;
import com.fenmevia.imageprocessing.GenericServiceCallActivity;
import com.fenmevia.imageprocessing.IDValidationAndVideoMatchingActivity;
import com.fenmevia.imageprocessing.VerifyAddressTask;
import com.fenmevia.imageprocessing.EmployeeCreateTask;
import com.fenmevia.imageprocessing.GenerateOtpTask;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.UpdateEmployeeTask;
import com.fenmevia.imageprocessing.VerifyEmployeeTask;
import com.fenmevia.imageprocessing.VerifyTokenTask;
import com.fenmevia.imageprocessing.VerifyOtpTask;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import com.fenmevia.voicerecording.VoiceRecordingActivity;
import com.fenmevia.voicerecording.VoiceRecordingScreenActivity;
import android.widget.Toast;
import com.fenmevia.fourFingCapture.FingerDetectionModelActivity;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.integratedbiometrics.WatsonMiniFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.morpho.MorphoFingerprintPreviewImageActivity;
import com.fenmevia.imageprocessing.FingerprintEnrolmentTask;
import com.fenmevia.imageprocessing.FingerprintVerificationTask;
import android.content.Context;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.scanbarcode.MLkitBarcodeScannerActivity;
import com.fenmevia.signature.CaptureSignatureActivity;
import com.fenmevia.videoConference.VideoConference;
import com.fenmevia.videorecording.VideoRecordingActivity;
import com.fenmevia.videorecording.VideoRecordingFragment;
import com.fenmevia.videorecording.VideoRecordingFragment2;
import java.util.Iterator;
import android.app.Dialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.fenmevia.apitservicelib.web.FaceDetectionNewActivity;
import com.fenmevia.launch.GeoLocation;
import com.CalveRia.GenerateTemplateTask;
import com.CalveRia.Template;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.docdetect.ModelDownloadTask2;
import com.fenmevia.docdetect.detection.TfLiteDetector2;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.passivefacedetection.FaceMaskModelDownloadTask;
import com.fenmevia.passivefacedetection.FaceModelDownloadTask;
import com.fenmevia.passivefacedetection.TfLiteFaceMaskDetector;
import com.fenmevia.snippet.SnippetView;
import java.util.Arrays;
import java.util.List;

/**
 * ImageProcessingSDK class contains methods , initialization logic, constants required at client application side
 */

public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2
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
	 * non-null except productID, which getProductID reports as 0 until it is set, and the int
	 * setters cannot store null. The default of 500 equals dImageSize.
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
	private static volatile int verificationStatus = 0;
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


    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public int getProductID() {
        return productID == null ? 0 : productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        ImageProcessingSDK.language = language;
    }

    public static boolean isEnableDebug() {
        return enableDebug;
    }

    public static void setEnableDebug(boolean enableDebug) {
        ImageProcessingSDK.enableDebug = enableDebug;
    }

    public static String getHardwareId() {
        return HARDWARE_ID;
    }

    public static void setHardwareId(String mHardwareId) {
        HARDWARE_ID = mHardwareId;
    }

    /**
     * Lookup order: customized labels first. "es" then uses the Spanish map. "my", "ar" and "fr"
     * go straight to the English map and skip the default labels. Other languages use the default
     * labels when they hold the key, and fall back to English otherwise. customizedLabels must be
     * set before this is called. A key found in no map returns null.
     */
    public static String getLabelForKey(String key) {
        if (customizedLabels.containsKey(key))
            return customizedLabels.get(key);
        else {
            if("es".equals(language)) {
                return spanishLabels.get(key);
            }
            else if("my".equals(language)) {
                return englishLabels.get(key);
            }
            else if("ar".equals(language)) {
                return englishLabels.get(key);
            }
            else if("fr".equals(language)) {
                return englishLabels.get(key);
            }
            else if (defaultLabels.containsKey(key))
                return defaultLabels.get(key);
        }
        return englishLabels.get(key);
    }

    public static boolean isFdTitleOnTop() {
        return fdTitleOnTop;
    }

    public static void setFdTitleOnTop(boolean fdTitleOnTop) {
        ImageProcessingSDK.fdTitleOnTop = fdTitleOnTop;
    }

    public static boolean isFdHintOnTop() {
        return fdHintOnTop;
    }

    public static void setFdHintOnTop(boolean fdHintOnTop) {
        ImageProcessingSDK.fdHintOnTop = fdHintOnTop;
    }

    public static boolean isFdHintIconOnTop() {
        return fdHintIconOnTop;
    }

    public static void setFdHintIconOnTop(boolean fdHintIconOnTop) {
        ImageProcessingSDK.fdHintIconOnTop = fdHintIconOnTop;
    }

    public static boolean isFdTitleImageOnTop() {
        return fdTitleImageOnTop;
    }

    public static void setFdTitleImageOnTop(boolean fdTitleImageOnTop) {
        ImageProcessingSDK.fdTitleImageOnTop = fdTitleImageOnTop;
    }

    public static Bitmap getFdTitleImageBitmap() {
        return fdTitleImageBitmap;
    }

    public static void setFdTitleImageBitmap(Bitmap fdTitleImageBitmap) {
        ImageProcessingSDK.fdTitleImageBitmap = fdTitleImageBitmap;
    }

    public static Bitmap getTitleImageCaptureBitmap() {
        return titleImageCaptureBitmap;
    }

    public static void setTitleImageCaptureBitmap(Bitmap titleImageCaptureBitmap) {
        ImageProcessingSDK.titleImageCaptureBitmap = titleImageCaptureBitmap;
    }

    public static void initializeAsync(final Activity activity, final String url, final String loginId, final String password,
                                       final String merchantId, final Integer productId, final String productName, final String language, boolean finalSubmit) {

        initializeAsync(activity, url, loginId, password, merchantId, productId, productName, language, false, finalSubmit);

    }

    /**
     * Checks the inputs in a fixed order: rooted device, URL, product name, login, password,
     * merchant, product ID, language. The first failure is reported through
     * onInitializeRequestComplete with a null result, and nothing is started. When verification is
     * not required, success is reported at once without starting the task.
     */
    public static void initializeAsync(final Activity activity, final String url, final String loginId, final String password,
                                       final String merchantId, final Integer productId, final String productName, final String language, boolean finalSubmit, boolean clearFormKey) {

        // The activity is registered before AppConstants2.init reads from it. The generic API
        // operation is marked completed so a later canStart check for it is not held by an earlier
        // run.
        AppContextHolder.setActivity(activity, true);
        AppConstants2.init(activity);
        OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);

        if (isRootedDevice(activity)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.DEVICE_NOT_SUPPORTED);
            errorResponse.setStatusMessage("Error in Processing : Device is Rooted");
            onInitializeRequestComplete(null, errorResponse);
        } else if (!DeviceUtils.isValidUrl(url)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : URL");
            onInitializeRequestComplete(null, errorResponse);

        } else if (StringUtils2.isEmpty(productName) || !productName.matches("[a-zA-Z_:]([a-zA-Z0-9_:.])*")) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Product Name");
            onInitializeRequestComplete(null, errorResponse);
        } else if (StringUtils2.isEmpty(loginId)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Login ID");
            onInitializeRequestComplete(null, errorResponse);
        } else if (StringUtils2.isEmpty(password)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Password");
            onInitializeRequestComplete(null, errorResponse);
        } else if (StringUtils2.isEmpty(merchantId)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Merchant ID");
            onInitializeRequestComplete(null, errorResponse);
        } else if (productId == null || productId == 0) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Product ID");
            onInitializeRequestComplete(null, errorResponse);
        } else if (!StringUtils2.isEmpty(language) && !LocaleUtils.isSupportedLanguage(language)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Language");
            onInitializeRequestComplete(null, errorResponse);
        } else if (!isInitializationRequired(loginId, password)) {
            onInitializeSuccess(null, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS), activity, url, loginId, password, merchantId, productId, productName, language, finalSubmit, clearFormKey);
        } else {
            // Resets the shared result before starting the task, so a status or message left by an
            // earlier run is not read as this run's result.
            verificationStatus = 0;
            verificationResponse = new HashMap<>();
            new InitializeSDKTask(activity, url, loginId, password, true, merchantId, productId, productName, language, finalSubmit, clearFormKey).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Uses no .dat removal, final submit on and no UI config.
     */
    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language) throws InitializationException {
        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, false, true);
    }

    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile) throws InitializationException {
        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, false, removeDatFile);
    }

    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile, JSONObject jsonObject) throws InitializationException {
        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, false, removeDatFile, jsonObject);
    }

    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile, boolean isFinalSubmit) throws InitializationException {

        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, removeDatFile, isFinalSubmit, null);

    }

    /**
     * Clears the showcase emails and loads the face and face-mask models before any parameter is
     * checked. The rooted-device and input checks then throw InitializationException with the same
     * messages the async path reports.
     */
    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile, boolean isFinalSubmit, JSONObject jsonObject) throws InitializationException {

        fdShowCaseUserEmailId = "";
        idShowCaseUserEmailId = "";

        AppContextHolder.setContext(activity);
        // Downloaded model path, e.g. version "3" gives FACE_MODEL_DIRECTORY +
        // "PassiveFaceTrainingModel_3" + separator + FACE_MODEL_FILE_NAME. The bundled path uses
        // DEFAULT_FACE_MODEL_FOLDER instead.
        String trainingModelFileName = AppConstants2.FACE_MODEL_DIRECTORY + "PassiveFaceTrainingModel_"+SessionData.getFaceModelVersion() +  File.separator + AppConstants2.FACE_MODEL_FILE_NAME;
        String faceModelDatFileName = AppConstants2.FACE_MODEL_DIRECTORY + AppConstants2.DEFAULT_FACE_MODEL_FOLDER+ File.separator+AppConstants2.FACE_MODEL_FILE_NAME;

        // Use the downloaded face model when it is present, else the bundled one
        if (!StringUtils2.isEmpty(SessionData.getFaceModelVersion()) && !StringUtils2.isEmpty(SessionData.getFaceModelKey()) && FileUtils2.fileExists(trainingModelFileName)) {
            EncryptedModel.getInstance(trainingModelFileName, SessionData.getFaceModelKey());
            setIsModelDownloaded(true);
        }
        else{
            EncryptedModel.getInstance(faceModelDatFileName, SessionData.getDefaultModelKey());
        }

        String faceMaskTrainingModelFileName = AppConstants2.FACE_MASK_MODEL_DIRECTORY+ "PassiveFaceMaskTrainingModel_"+SessionData.getFaceMaskModelVersion() +  File.separator + AppConstants2.FACE_MASK_MODEL_FILE_NAME;
        String faceMaskDatFileName = AppConstants2.FACE_MASK_MODEL_DIRECTORY + AppConstants2.DEFAULT_FACE_MASK_MODEL_FOLDER+File.separator +AppConstants2.FACE_MASK_MODEL_FILE_NAME;

        // Same rule as the face model: the downloaded mask model needs a version, a key and an
        // existing file. Otherwise the bundled file is opened with the default model key.
        if (!StringUtils2.isEmpty(SessionData.getFaceMaskModelVersion()) && !StringUtils2.isEmpty(SessionData.getFaceMaskModelKey()) && FileUtils2.fileExists(faceMaskTrainingModelFileName)) {
            SecureDataCache.getInstance(faceMaskTrainingModelFileName, SessionData.getFaceMaskModelKey());
            setIsFaceMaskModelDownloaded(true);
        }
        else{
            SecureDataCache.getInstance(faceMaskDatFileName,SessionData.getDefaultModelKey());
        }

        DeviceUtils.initialize();
        AppConstants2.init(activity);
        // jsonObject may be null here, since the overloads without UI config pass null.
        enableKinesisFirehose = getBooleanUIConfig(jsonObject, null, null, "enable_kinesis_firehose", true);

        if (isRootedDevice(activity)) {
            throw new InitializationException("Error in Processing : Device is Rooted");

        } else if (!DeviceUtils.isValidUrl(url)) {
            throw new InitializationException("Invalid request parameter : URL");
        } else if (StringUtils2.isEmpty(productName) || !productName.matches("[a-zA-Z_:]([a-zA-Z0-9_:.])*")) {
            throw new InitializationException("Invalid request parameter : Product Name");
        } else if (StringUtils2.isEmpty(loginId)) {
            throw new InitializationException("Invalid request parameter : Login ID");
        } else if (StringUtils2.isEmpty(password)) {
            throw new InitializationException("Invalid request parameter : Password");
        } else if (StringUtils2.isEmpty(merchantId)) {
            throw new InitializationException("Invalid request parameter : Merchant ID");
        } else if (productId == null || productId == 0) {
            throw new InitializationException("Invalid request parameter : Product ID");
        } else if (!StringUtils2.isEmpty(language) && !LocaleUtils.isSupportedLanguage(language)) {
            throw new InitializationException("Invalid request parameter : Language");
        } else if (!isInitializationRequired(loginId, password)) {
            initializeSuccess(activity, url, loginId, password, merchantId, productId, productName, language, removeDatFile, isFinalSubmit);
            return ImageProcessingSDK.getInstance();
        } else {
            verificationStatus = 0;
            verificationResponse = new HashMap<>();
            new InitializeSDKTask(activity, url, loginId, password, false, merchantId, productId, productName, language, removeDatFile, isFinalSubmit).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Block until the verification task reports a result
            while (verificationStatus == 0) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }

            // isInitialized is set before initializeSuccess runs. The model and template downloads
            // start only after it.
            if (verificationStatus == 1) {
                isInitialized = true;
                verificationResponse.clear();
                initializeSuccess(activity, url, loginId, password, merchantId, productId, productName, language, removeDatFile, isFinalSubmit);


                downloadFaceModel(activity);
                downloadIdModel(activity);
                downloadTemplateDetail(activity);

            } else {
                isInitialized = false;
                // An empty map means the task reported no details, so a generic message is thrown.
                // Otherwise the server's Status_Message is included.
                if (verificationResponse.isEmpty()) {
                    throw new InitializationException("An error has occurred, please try again");
                } else {
                    throw new InitializationException("Error : " + verificationResponse.get("Status_Message"));
                }
            }

            return ImageProcessingSDK.getInstance();
        }
    }

    /**
     * Returns null unless isAppitEnabled and forceInitialize are both true. When they are, all
     * parameter checks and server verification are skipped and the SDK is marked initialized
     * directly.
     */
    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean isFinalSubmit, boolean removeDatFile, boolean forceInitialize) throws IllegalArgumentException {
        if (!isAppitEnabled) {
            return null;
        }
        AppContextHolder.setContext(activity);
        AppConstants2.init(activity);

        if (forceInitialize) {
            isInitialized = true;
            initializeSuccess(activity, url, loginId, password, merchantId, productId, productName, language, isFinalSubmit, removeDatFile);
            return ImageProcessingSDK.getInstance();
        }
        return null;
    }

    /**
     * Reads the keys "loginId", "password", "IDServerUrl", "merchantId" and "applicationCode"
     * from the given JSON object.
     */
    public static void downloadXslt(Activity activity, JSONObject jsonObject) {

        String loginId = getStringUIConfig(jsonObject, null, null, "loginId", "");
        String password = getStringUIConfig(jsonObject, null, null, "password", "");
        String url = getStringUIConfig(jsonObject, null, null, "IDServerUrl", "");
        String merchantId = getStringUIConfig(jsonObject, null, null, "merchantId", "");
        String appCode = getStringUIConfig(jsonObject, null, null, "applicationCode", "");

        // Network availability is checked before any key. Each failure goes to
        // imageProcessingResponseListener when it is set. Otherwise the SDK response listener is
        // cast to DownloadXsltResultListener, so it must implement that interface.
        if (!isNetworkAvailable(activity)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            }
        } else if (StringUtils2.isEmpty(loginId)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(password)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(url)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(merchantId)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(appCode)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else {

            try {
                // Keeps the text before the first "service" and appends the fixed endpoint path.
                // "host/app/service/abc" becomes "host/app/service/integ/idm/thirdparty/upsert". A
                // URL without "service" gets the path appended to the whole string. A URL equal to
                // "service" splits to an empty array and is left unchanged.
                String[] newURLArray = url.split("service");
                if (newURLArray.length > 0) {
                    url = newURLArray[0] + "service/integ/idm/thirdparty/upsert";
                }
            } catch (Exception e) {
                Log.d("downloadXslt", "downloadXslt Exc : " + e);
            }
            // Stored globally before initialization starts, because executeGenericRequest later
            // passes AppConstants2.applicationCode to the launched activity.
            AppConstants2.applicationCode = appCode;
            // Product ID 1 and the product name are fixed here. The language is taken from the
            // static field.
            initializeAsync(activity, url, loginId, password, merchantId, 1, "Identity_Validation_and_Face_Matching", language, false, false);

        }
    }


    /**
     * Created on first call and reused afterwards.
     */
    public static ImageProcessingSDK getInstance() {
        if (imageProcessingSDK == null)
            imageProcessingSDK = new ImageProcessingSDK();

        return imageProcessingSDK;
    }

    /**
     * Writes the static field, so the listener is shared by every caller of the SDK.
     */
    public void setImageProcessingResponseListener(ImageProcessingResponseListener imageProcessingResponseListener) {
        this.imageProcessingResponseListener = imageProcessingResponseListener;
    }

    public ImageProcessingResponseListener getImageProcessingResponseListener() {
        return imageProcessingResponseListener;
    }

    public void setSDKResponseListener(IDMSDKCallBackListener mSDKResponseListener) {
        this.sdkResponseListener = mSDKResponseListener;
    }

    public IDMSDKCallBackListener getSDKResponseListener() {
        return sdkResponseListener;
    }


    /**
     * Stored in static fields read by getLabelForKey. The English map is the final fallback there
     * and must be set before labels are requested.
     */
    public void initializeLabels(HashMap<String, String> englishLabels, HashMap<String, String> spanishLabels) {
        this.englishLabels = englishLabels;
        this.spanishLabels = spanishLabels;

    }

    public void customizeUserInterface(boolean isTitleOnTop, boolean isHintOnTop, boolean isHintIconOnTop, boolean isFDTitleImageOnTop, String fdFallBackTitle, String fdFallBackHint, String fdHintIconName) {
        imageProcessingSDK.customizeUserInterface(isTitleOnTop, false, isHintOnTop, false, isHintIconOnTop, false, isFDTitleImageOnTop, false, fdFallBackTitle, false, fdFallBackHint, false, fdHintIconName, false, this);
    }

    /**
     * A null object is ignored and leaves the current UI config in place.
     */
    public void customizeUserInterface(JSONObject jsonObject) {
        if (jsonObject != null) {
            customizeUserInterface(jsonObject.toString());
        }
    }

    public void customizeUserInterface(String uiConfig) {
        LabelRepository.applyUIConfig(uiConfig);
    }


    /**
     * Claims the custom-product gate before any other check. isAccessible is 1 only when this call
     * moved the gate to in-progress, and 0 when another execution already holds it.
     */
    public void executeGenericRequest(Activity activity, JSONObject productDefinition, JSONObject additionalDataJSON, JSONObject employeeDataJSON, boolean isFinalSubmit, boolean isClearFormKey) {

        int isAccessible = 0;
        if (OperationGate.canStart(OperationGate.Operation.CUSTOM_PRODUCT_EXECUTION)) {
            isAccessible = 1;
            OperationGate.markInProgress(OperationGate.Operation.CUSTOM_PRODUCT_EXECUTION);
        }
        // Errors are reported in a fixed priority: an execution already running, then missing
        // initialization, then an unsupported service ID. Only the first of these ever reaches
        // the listener.
        if (isAccessible == 0) {
            this.onExecuteCustomProductRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        } else if (!isSDKInitialized()) {
            // This branch reports an empty map, while the other error branches report null, so
            // listeners must handle both.
            this.onExecuteCustomProductRequestComplete(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isCorrectServiceID(additionalDataJSON)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage(errorResponse.getStatusMessage() + SERVICE_ID_ERROR);
            this.onExecuteCustomProductRequestComplete(null, errorResponse);
        } else {

            // Resets the session ID only when asked, before the activity starts, so that activity
            // begins with a new session.
            if (isClearFormKey) {
                SessionContext.resetSessionId();
            }

            Intent customizedProductIntent = new Intent(activity, CustomizedProductExecutionActivity.class);
            // The credentials come from the static fields set during initialization. productID is
            // turned into a string, so a value that was never set arrives as "null".
            customizedProductIntent.putExtra("loginId", loginID);
            customizedProductIntent.putExtra("password", password);
            customizedProductIntent.putExtra("applicationCode", AppConstants2.applicationCode);
            customizedProductIntent.putExtra("merchantId", merchantID);
            customizedProductIntent.putExtra("productId", "" + productID);
            customizedProductIntent.putExtra("productName", productName + "");
            customizedProductIntent.putExtra("IDServerUrl", url);

            // Each optional JSON extra is added only when non-null and non-empty, so the launched
            // activity must handle a missing key.
            if (additionalDataJSON != null && additionalDataJSON.length() > 0) {
                customizedProductIntent.putExtra("additionalDataJSON", "" + additionalDataJSON.toString());
            }
            if (employeeDataJSON != null && employeeDataJSON.length() > 0) {
                customizedProductIntent.putExtra("employeeDataJSON", "" + employeeDataJSON.toString());
            }
            if (productDefinition != null && productDefinition.length() > 0) {
                customizedProductIntent.putExtra("productDefinitionJSON", "" + productDefinition.toString());
            }
            customizedProductIntent.putExtra("final_submit", isFinalSubmit);
            customizedProductIntent.putExtra("clear_form_key", isClearFormKey);
            activity.startActivity(customizedProductIntent);
        }
    }

    /**
     * Validates the request, resolves the settings for the image type from uiConfiguration and the
     * stored configuration, then starts the matching screen with all settings in one bundle.
     * snippetFieldValue is required only for SNIPPET_CAPTURE.
     */
    public void autoCapture(final Activity activity,
                            final ImageType imageType,
                            final JSONObject uiConfiguration,
                            final JSONObject additionalData,
                            HashMap<String, String> snippetFieldValue){

        // Set only for FRONT and BACK when id type or country is missing. It causes a rejection
        // only when isAppitEnabled is false.
        boolean flag = false;
        String id_type, id_country;
        //detect a change of id type or country between front and back captures
        if(imageType.toString().equals(ImageType.FRONT.toString()) || imageType.toString().equals(ImageType.BACK.toString())) {
            // Only uiConfiguration is read here, with no repository maps. An id type or country
            // that exists only in the stored configuration still counts as missing for this check.
            id_type = getStringUIConfig(uiConfiguration, null, null, "id_type", "");
            id_country = getStringUIConfig(uiConfiguration, null, null, "id_country", "");

            if (StringUtils2.isNullOrEmpty(id_type) || StringUtils2.isNullOrEmpty(id_country))
                //id type and country are required
                flag = true;
            else{
                // prev_id_type and prev_id_country must be non-null before the first FRONT or BACK
                // call, because equals is called on them. A change in either value since the
                // previous FRONT or BACK call sets clear_back_image.
                if (prev_id_type.equals(id_type) && prev_id_country.equals(id_country))
                    ImageProcessingSDK.clear_back_image = false;
                else ImageProcessingSDK.clear_back_image = true;

                // The new values are stored before the initialization and parameter checks below.
                // A call that is then rejected still counts as the previous capture for the next
                // comparison.
                ImageProcessingSDK.prev_id_type = id_type;
                ImageProcessingSDK.prev_id_country = id_country;
            }
        }

        // Checks run in a fixed order and only the first failure is reported: initialization, then
        // snippet fields, then id type and country. Each failure goes to
        // imageProcessingResponseListener if it is set, otherwise to sdkResponseListener. In that
        // case sdkResponseListener must be an AutoImageCaptureListener for the cast to succeed.
        // With neither listener set, a failed call returns without any report.
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                        ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else if (sdkResponseListener != null)
                ((AutoImageCaptureListener) getInstance().getSDKResponseListener()).
                        onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                                ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));

        } else if (imageType.toString().equals(ImageType.SNIPPET_CAPTURE.toString()) &&
                (snippetFieldValue == null || snippetFieldValue.isEmpty())) {
            // Snippet capture needs at least one field value, and null and empty maps are both
            // rejected.
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                        ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else if (sdkResponseListener != null)
                ((AutoImageCaptureListener) getInstance().getSDKResponseListener()).
                        onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                                ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }else if(!isAppitEnabled && flag){
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                        ResponseStatusCode.getResponse(ResponseStatusCode.ID_TYPE_COUNTRY_REQUIRED));
            else if (sdkResponseListener != null)
                ((AutoImageCaptureListener) getInstance().getSDKResponseListener()).
                        onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                                ResponseStatusCode.getResponse(ResponseStatusCode.ID_TYPE_COUNTRY_REQUIRED));
        }
        else {
            boolean capturePortraitCfg, disableRectDrawCfg, isRealIDCheckRequired,
                    uploadIDDATA, enableDoNotCapture, enableGenericFileUpload, showInstructionCfg, openCamera, labelShadowBool,
                    enableRealIdCheck, uploadIdData, genericFileUploadEnable;

            HashMap<String, String> cstmConfig = null;
            HashMap<String, String> cstmLabels = null;
            HashMap<String, String> defaultConfig = null;
            HashMap<String, String> defaultLabels = null;

            // Image types are compared by their string form. Each listed type has its own custom
            // and default configuration and label sets, and any other type uses the front sets.
            if (imageType.toString().equals(ImageType.FRONT.toString())) {
                cstmConfig = LabelRepository.front().getConfiguration();
                defaultConfig = LabelRepository.frontDefault().getConfiguration();
                cstmLabels = LabelRepository.front().getLabels();
                defaultLabels = LabelRepository.frontDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.BACK.toString())) {
                cstmConfig = LabelRepository.back().getConfiguration();
                defaultConfig = LabelRepository.backDefault().getConfiguration();
                cstmLabels = LabelRepository.back().getLabels();
                defaultLabels = LabelRepository.backDefault().getLabels();

                // Each of the four back maps falls back to a front map on its own when it is null
                // or empty. A back capture can therefore mix back and front sources.
                if (cstmConfig == null || cstmConfig.isEmpty())
                    cstmConfig = LabelRepository.front().getConfiguration();
                if (defaultConfig == null || defaultConfig.isEmpty())
                    defaultConfig = LabelRepository.frontDefault().getConfiguration();

                if (cstmLabels == null || cstmLabels.isEmpty())
                    cstmLabels = LabelRepository.front().getLabels();
                if (defaultLabels == null || defaultLabels.isEmpty())
                    defaultLabels = LabelRepository.frontDefault().getLabels();

            } else if (imageType.toString().equals(ImageType.GENERIC_DOCUMENT.toString())) {
                cstmConfig = LabelRepository.genericDocument().getConfiguration();
                defaultConfig = LabelRepository.genericDocumentDefault().getConfiguration();
                cstmLabels = LabelRepository.genericDocument().getLabels();
                defaultLabels = LabelRepository.genericDocumentDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.SNIPPET_CAPTURE.toString())) {
                cstmConfig = LabelRepository.snippet().getConfiguration();
                defaultConfig = LabelRepository.snippetDefault().getConfiguration();
                cstmLabels = LabelRepository.snippet().getLabels();
                defaultLabels = LabelRepository.snippetDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
                cstmConfig = LabelRepository.slanted().getConfiguration();
                defaultConfig = LabelRepository.slantedDefault().getConfiguration();
                cstmLabels = LabelRepository.slanted().getLabels();
                defaultLabels = LabelRepository.slantedDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.FRONT_SECONDARY.toString())) {
                cstmConfig = LabelRepository.frontSecondary().getConfiguration();
                defaultConfig = LabelRepository.frontSecondaryDefault().getConfiguration();
                cstmLabels = LabelRepository.frontSecondary().getLabels();
                defaultLabels = LabelRepository.frontSecondaryDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.BACK_SECONDARY.toString())) {
                cstmConfig = LabelRepository.backSecondary().getConfiguration();
                defaultConfig = LabelRepository.backSecondaryDefault().getConfiguration();
                cstmLabels = LabelRepository.backSecondary().getLabels();
                defaultLabels = LabelRepository.backSecondaryDefault().getLabels();
            } else {
                cstmConfig = LabelRepository.front().getConfiguration();
                defaultConfig = LabelRepository.frontDefault().getConfiguration();
                cstmLabels = LabelRepository.front().getLabels();
                defaultLabels = LabelRepository.frontDefault().getLabels();
            }

            // The shared label maps are emptied on every call, so labels from an earlier image
            // type never carry over. A null or empty resolved set leaves them empty.
            customizedLabels.clear();
            if (cstmLabels != null && !cstmLabels.isEmpty())
                customizedLabels.putAll(cstmLabels);

            // The local defaultLabels shadows the static field, so the class-qualified name is
            // needed to reach the shared map.
            ImageProcessingSDK.defaultLabels.clear();
            if (defaultLabels != null && !defaultLabels.isEmpty())
                ImageProcessingSDK.defaultLabels.putAll(defaultLabels);


            capturePortraitCfg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_portrait", false);
            showInstructionCfg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_show_instruction", false);
            openCamera = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_open_camera", true);
            labelShadowBool = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_label_shadow", true);
            disableRectDrawCfg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_disable_rectangle_drawing", true);
            // Both names in each pair hold the same value, and the code below reads either one.
            // Changing one assignment means changing both.
            isRealIDCheckRequired = enableRealIdCheck = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_real_id_check", false);
            uploadIDDATA = uploadIdData = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_upload_id_data", true);
            enableDoNotCapture = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_do_not_capture", false);
            enableGenericFileUpload = genericFileUploadEnable = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_generic_file_upload_enable", false);

            // Kept in a static field, so the value outlasts this call and is overwritten on the
            // next one.
            idShowCaseUserEmailId = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_showcase_user_email_id","");

            int lightThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_light_threshold", 70);
            int minFocusThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_min_focus_threshold", 12);
            int maxFocusThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_max_focus_threshold", 35);
            int glarePercentage = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_glare_percentage", 25);
            int maxImageSize = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_max_image_size", 500);
            int imageHeightCfg = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_height", 800);
            int imageWidthCfg = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_width", 1170);

            int instructionImagResId = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_instruction_img_resource_id", 0);
            int edgeThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_edge_threshold", 70);
            int focusScore = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_focus_score", 500);
            int saturationScore = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_saturation_score", 5);

            int mrzBarcodeRetryTimeCfg = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_mrz_barcode_retry_time", 5);
            int capturingRealIdThres = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_real_id_capturing_threshold", 0);
            // Falls back to the static defaults, not a literal, so changing those statics changes
            // the fallback for later calls.
            int imageResolutionWidth = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_resolution_width", dIDImageResolutionWidth);
            int imageResolutionHeight = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_resolution_height", dIDImageResolutionHeight);
            String genericDocFieldName = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_generic_doc_fieldname", "");

            String typeFaceType = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_typeface_type", "DEFAULT");
            String typeFaceStyle = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_typeface_style", "NORMAL");
            String headerTextLabelTypeFaceType = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_typeface_type", "DEFAULT");
            String headerTextLabelTypeFaceStyle = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_typeface_style", "NORMAL");

            String headerTextLabelFontSize = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_label_size", "");
            String labelTextSize = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_size", "");

            String captureBorderStyle = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_border_style", "Thick");


            // Read again here with the repository maps as fallbacks. These values, not the ones
            // checked above, are what the launched screen receives.
            id_country = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_country", "");
            String id_state = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_state", "");
            id_type = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_type", "");
            String idDataUploadEnv = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_data_upload_environment", "KYC");
            idDataUploadEnv = url.startsWith("https://kyc") ? "KYC" : "DEMO";
            String idPreviewScreen = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_preview_screen", "ENABLE");

           // The current static value is the fallback, so a hide flag set on one call stays in
           // effect for later calls until a configuration sets it again.
           hideIdCaptureTitle = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hide_id_title_label", ImageProcessingSDK.hideIdCaptureTitle);
            hideIdCaptureHintMsg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hide_id_hint_message", ImageProcessingSDK.hideIdCaptureHintMsg);
            hideIdCaptureTitleImg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hide_id_title_image", ImageProcessingSDK.hideIdCaptureTitleImg);

            ColorCode idOutLineColorCode = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_outline_color", "FFFFFF", "id_outline_color_alpha", "1");
            ColorCode idDetectedOutlineColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_detected_id_outline_color", "6EB24C", "id_detected_id_outline_color_alpha", "1");
            // Keys are matched exactly, so this alpha key must be supplied with the spelling
            // shown.
            ColorCode idOutsideOutlineColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_outside_outline_color", "FFFFFF", "id_outside_outline_color_aplha", "1");
            ColorCode idDetectedOutsideOutlineColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_detected_id_outside_outline_color", "487D95", "id_detected_id_outside_outline_color_alpha", "1");
            ColorCode backButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_back_button_color", "FFAD36", "id_back_button_color_alpha", "1");
            ColorCode retryButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_retry_button_color", "FFAD36", "id_retry_button_color_alpha", "1");
            ColorCode retryButtonBorderColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_retry_button_border_color", "FFAD36", "id_retry_button_border_color_alpha", "1");
            ColorCode confirmButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_confirm_button_color", "FFAD36", "id_confirm_button_color_alpha", "1");
            ColorCode confirmButtonBackgroundColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_confirm_button_background_color", "FFFFFF", "id_confirm_button_background_color_alpha", "1");
            ColorCode labelTextColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_color", "FFFFFF", "id_label_text_alpha", "1");
            ColorCode instructionImageButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_instruction_button_color", "FFFFFF", "id_instruction_button_alpha", "1");
            ColorCode instructionImageButtonTextColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_instruction_button_txt_color", "487D95", "id_instruction_button_txt_alpha", "1");
            ColorCode headerTextLabelColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_label_color", "FFFFFF", "id_header_text_label_alpha", "1");
            ColorCode idCaptureButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_button_color", "", "id_capture_button_alpha", "1");
            ColorCode captureBackgroundColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_background_color", "", "id_capture_background_color_alpha", "50");
            ColorCode captureSuccessMessageColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_success_message_color", "33CC33", "id_capture_success_message_color_alpha", "1");

            ColorCode dummyImageColor =  getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_dummy_image_color", "5CBAEA", "id_dummy_image_color_alpha", "1");

            //title image as a base64-encoded bitmap
            String titleImageBitmapBase64 = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_title_img_bitmap_base64", "");

            // As with the hide flags, an alignment persists across calls until a configuration
            // supplies a new one.
            ImageProcessingSDK.idTitleAlignment = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_title_label_alignment", ImageProcessingSDK.idTitleAlignment);
            ImageProcessingSDK.idHintMsgAlignment = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hint_message_alignment", ImageProcessingSDK.idHintMsgAlignment);
            ImageProcessingSDK.idTitleImgMsgAlignment = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_title_image_alignment", ImageProcessingSDK.idTitleImgMsgAlignment);


            AppContextHolder.setActivity(activity, true);
            ImageUtils.glareThreshold = maxImageSize;

            // A supplied base64 image replaces the title bitmap. Without one, any earlier bitmap
            // is recycled and cleared so it is not shown again. The catch absorbs the exception
            // raised when there is no earlier bitmap to recycle.
            if (!StringUtils2.isNullOrEmpty(titleImageBitmapBase64))
                ImageProcessingSDK.titleImageCaptureBitmap = ImageUtils.base64ToBitmap(titleImageBitmapBase64);
            else {
                try {
                    ImageProcessingSDK.titleImageCaptureBitmap.recycle();
                } catch (Exception e) {
                }
                ImageProcessingSDK.titleImageCaptureBitmap = null;
            }

            // Every value is stored as text, so true becomes "true" and 70 becomes "70". The map
            // is kept on the shared instance.
            Map<String, String> cameraConfiguration = new ArrayMap<>();
            cameraConfiguration.put("capturePortrait", capturePortraitCfg + "");
            cameraConfiguration.put("disableRectDrawing", disableRectDrawCfg + "");
            cameraConfiguration.put("isRealIDCheckRequired", isRealIDCheckRequired + "");
            cameraConfiguration.put("uploadIDData", uploadIDDATA + "");
            cameraConfiguration.put("enableDoNotCapture", enableDoNotCapture + "");
            cameraConfiguration.put("enableGenericFileUpload", enableGenericFileUpload + "");
            // Image resizing is always off, here and in the bundle.
            cameraConfiguration.put("enableImageResize", false + "");
            cameraConfiguration.put("lightThreshold", lightThreshold + "");
            cameraConfiguration.put("minFocusThreshold", minFocusThreshold + "");
            cameraConfiguration.put("maxFocusThreshold", maxFocusThreshold + "");
            cameraConfiguration.put("glarePercentage", glarePercentage + "");
            cameraConfiguration.put("maxImageSize", maxImageSize + "");
            cameraConfiguration.put("imageHeight", imageHeightCfg + "");
            cameraConfiguration.put("imageWidth", imageWidthCfg + "");
            cameraConfiguration.put("edgeThresh", edgeThreshold + "");
            cameraConfiguration.put("laplaceFocus", focusScore + "");
            cameraConfiguration.put("saturation", saturationScore + "");
            cameraConfiguration.put("mrzBarcodeRetryTime", mrzBarcodeRetryTimeCfg + "");
            cameraConfiguration.put("real_id_capture_threshold",capturingRealIdThres+"");
            cameraConfiguration.put("imageResolutionWidth", imageResolutionWidth+"");
            cameraConfiguration.put("imageResolutionHeight", imageResolutionHeight+"");
            ImageProcessingSDK.getInstance().setIdCaptureConfiguration(cameraConfiguration);

            // Every activity started below receives this same bundle.
            Bundle skipImageProcessingBundle = new Bundle();
            skipImageProcessingBundle.putBoolean(Constants2.CAPTURE_PORTRAIT, capturePortraitCfg);
            skipImageProcessingBundle.putBoolean(Constants2.AUTO_CAPTURE_ENABLED, true);
            skipImageProcessingBundle.putInt(Constants2.IMAGE_HEIGHT, imageHeightCfg);
            skipImageProcessingBundle.putInt(Constants2.IMAGE_WIDTH, imageWidthCfg);
            skipImageProcessingBundle.putBoolean(Constants2.ENABLE_IMAGE_RESIZE, false);
            skipImageProcessingBundle.putString(Constants2.IMAGE_TYPE, imageType.toString());
            // 60 is the timeout on every path except new ID detection, which replaces it with
            // id_enable_capture_button_time.
            skipImageProcessingBundle.putInt(Constants2.CAPTURE_TIMEOUT, 60);
            skipImageProcessingBundle.putInt(Constants2.LIGHT_THRESHOLD, lightThreshold);
            skipImageProcessingBundle.putInt(Constants2.MIN_FOCUS_THRESHOLD, minFocusThreshold);
            skipImageProcessingBundle.putInt(Constants2.MAX_FOCUS_THRESHOLD, maxFocusThreshold);
            skipImageProcessingBundle.putInt(Constants2.GLARE_PERCENTAGE, glarePercentage);
            skipImageProcessingBundle.putInt(Constants2.EDGE_THRESHOLD, edgeThreshold);
            skipImageProcessingBundle.putString("ID_OUTLINE_COLOR", idOutLineColorCode.getHexColorCode());
            // The four outline alphas are passed as getAlpha() unchanged. Every other alpha below
            // goes through percentToFraction(getTransparency()), so keep each key on the
            // convention it uses now.
            skipImageProcessingBundle.putFloat("ID_OUTLINE_ALPHA", idOutLineColorCode.getAlpha());
            skipImageProcessingBundle.putString("DETECTED_ID_OUTLINE_COLOR", idDetectedOutlineColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("DETECTED_ID_OUTLINE_ALPHA", idDetectedOutlineColor.getAlpha());
            skipImageProcessingBundle.putString("ID_OUTSIDE_OUTLINE_COLOR", idOutsideOutlineColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("ID_OUTSIDE_OUTLINE_ALPHA", idOutsideOutlineColor.getAlpha());
            skipImageProcessingBundle.putString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", idDetectedOutsideOutlineColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", idDetectedOutsideOutlineColor.getAlpha());
            //1st param - bundle tag, 2nd param - bundle value
            skipImageProcessingBundle.putString("FIELD_NAME", genericDocFieldName);
            // Stored even when null, which is accepted for every type other than SNIPPET_CAPTURE.
            skipImageProcessingBundle.putSerializable("SNIPPET_FIELD", snippetFieldValue);

            skipImageProcessingBundle.putString("TYPEFACE_TYPE", typeFaceType);
            skipImageProcessingBundle.putInt("TYPEFACE_STYLE", FontUtils.getTextStyle(typeFaceStyle));
            skipImageProcessingBundle.putString("BACK_BUTTON_COLOR", backButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("BACK_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(backButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("RETRY_BUTTON_COLOR", retryButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("RETRY_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(retryButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("RETRY_BUTTON_BORDER_COLOR", retryButtonBorderColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("RETRY_BUTTON_BORDER_COLOR_ALPHA", ImageUtils.percentToFraction(retryButtonBorderColor.getTransparency()));
            skipImageProcessingBundle.putString("CONFIRM_BUTTON_COLOR", confirmButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("CONFIRM_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(confirmButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("CONFIRM_BUTTON_STYLE", confirmButtonBackgroundColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("CONFIRM_BUTTON_STYLE_ALPHA", ImageUtils.percentToFraction(confirmButtonBackgroundColor.getTransparency()));
            skipImageProcessingBundle.putString("TEXT_LABEL_COLOR", labelTextColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(labelTextColor.getTransparency()));
            skipImageProcessingBundle.putString("INST_BTN_COLOR", instructionImageButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("INST_BTN_ALPHA", ImageUtils.percentToFraction(instructionImageButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("INST_BTN_TXT_COLOR", instructionImageButtonTextColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("INST_BTN_TXT_ALPHA", ImageUtils.percentToFraction(instructionImageButtonTextColor.getTransparency()));
            skipImageProcessingBundle.putString("HEADER_TEXT_LABEL_COLOR", headerTextLabelColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("HEADER_TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(headerTextLabelColor.getTransparency()));
            skipImageProcessingBundle.putString("HEADER_TYPEFACE_TYPE", headerTextLabelTypeFaceType);
            skipImageProcessingBundle.putInt("HEADER_TYPEFACE_STYLE", FontUtils.getTextStyle(headerTextLabelTypeFaceStyle));
            skipImageProcessingBundle.putString("HEADER_TEXT_LABEL_SIZE", headerTextLabelFontSize);
            skipImageProcessingBundle.putString("TEXT_LABEL_SIZE", labelTextSize);

            skipImageProcessingBundle.putString("ID_CAPTURE_BORDER", captureBorderStyle);

            skipImageProcessingBundle.putString("idCaptureButtonColor", idCaptureButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("idCaptureButtonAlpha", ImageUtils.percentToFraction(idCaptureButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("id_capture_background_color", captureBackgroundColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_capture_background_color_alpha", ImageUtils.percentToFraction(captureBackgroundColor.getTransparency()));
            skipImageProcessingBundle.putString("id_capture_success_message_color", captureSuccessMessageColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_capture_success_message_color_alpha", ImageUtils.percentToFraction(captureSuccessMessageColor.getTransparency()));


            skipImageProcessingBundle.putString("id_capture_success_message_color", captureSuccessMessageColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_capture_success_message_color_alpha", ImageUtils.percentToFraction(captureSuccessMessageColor.getTransparency()));
            skipImageProcessingBundle.putString("id_dummy_image_color", dummyImageColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_dummy_image_color_alpha", ImageUtils.percentToFraction(dummyImageColor.getTransparency()));
            //end of color configuration



            skipImageProcessingBundle.putString("IDServerUrl", ImageProcessingSDK.url);
            skipImageProcessingBundle.putString("loginId", ImageProcessingSDK.loginID);
            skipImageProcessingBundle.putString("password", ImageProcessingSDK.password);
            skipImageProcessingBundle.putString("applicationCode", AppConstants2.applicationCode);
            skipImageProcessingBundle.putString("merchantId", ImageProcessingSDK.merchantID);
            // String concatenation turns an unset productID into the text "null", and the same
            // holds for productName below.
            skipImageProcessingBundle.putString("productId", ImageProcessingSDK.productID + "");
            skipImageProcessingBundle.putString("productName", ImageProcessingSDK.productName + "");
            skipImageProcessingBundle.putString("country_id", id_country);
            skipImageProcessingBundle.putString("state_id", id_state);
            skipImageProcessingBundle.putString("id_type", id_type);
            // Scan counts and the zoom score are fixed values here and are not read from any
            // configuration.
            skipImageProcessingBundle.putInt("maxBarcodeScan", 15);
            skipImageProcessingBundle.putBoolean("labelShadeEnable", labelShadowBool);
            skipImageProcessingBundle.putInt("maxMRZScanCount", 15);
            skipImageProcessingBundle.putInt("laplaceFocusScore", focusScore);
            skipImageProcessingBundle.putInt("idSaturationScore", saturationScore);
            skipImageProcessingBundle.putInt("idZoomScore", 20);
            skipImageProcessingBundle.putBoolean("idDisableRectDrawing", disableRectDrawCfg);
            skipImageProcessingBundle.putBoolean("id_enable_real_id_check", enableRealIdCheck);
            skipImageProcessingBundle.putBoolean("idUploadIDData", uploadIdData);
            skipImageProcessingBundle.putBoolean("idEnableDoNotCapture", enableDoNotCapture);
            skipImageProcessingBundle.putString("idDataUploadEnvironment", idDataUploadEnv);
            skipImageProcessingBundle.putString("idPreviewScreen", idPreviewScreen);
            skipImageProcessingBundle.putInt("maxMRZBarcodeScanCount", 15);
            skipImageProcessingBundle.putInt("mrzBarcodeScanTime", mrzBarcodeRetryTimeCfg);
            skipImageProcessingBundle.putBoolean("id_generic_file_upload_enable", enableGenericFileUpload);
            skipImageProcessingBundle.putInt("id_real_id_capturing_threshold",capturingRealIdThres);
            skipImageProcessingBundle.putInt("id_image_resolution_height",imageResolutionHeight);
            skipImageProcessingBundle.putInt("id_image_resolution_width",imageResolutionWidth);
            skipImageProcessingBundle.putBoolean("id_enable_image_resize",false);


            // The key is left out entirely when additionalData is null or an empty object.
            if (additionalData != null && additionalData.length() > 0) {
                skipImageProcessingBundle.putString("additionalDataJSON", additionalData.toString());
            }

            skipImageProcessingBundle.putString("INSTRUCTION_TYPE", "ID_INSTRUCTION");
            // A positive configured resource id wins. The default 0 selects a drawable by image
            // type: front and back each have their own, and every other type gets the generic one.
            if (instructionImagResId > 0) {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", instructionImagResId);
            } else if (imageType == ImageType.FRONT) {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", R.drawable.id_front_instruction);
            } else if (imageType == ImageType.BACK) {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", R.drawable.id_back_instruction);
            }else {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", R.drawable.id_capture_instruction);
            }

            // Routing order matters. Snippet capture with the camera disabled comes first. The
            // instruction screen comes next and takes precedence over every capture screen,
            // including slanted and new ID detection.
            if (imageType.equals(ImageType.SNIPPET_CAPTURE) && !openCamera) {
                Intent snippetCaptureFragmentIntent = new Intent(activity, SnippetCaptureActivity.class);
                snippetCaptureFragmentIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(snippetCaptureFragmentIntent);
            } else if (showInstructionCfg) {
                // Marks a slanted capture for the instruction screen, and other types leave this
                // key unset.
                if (imageType == ImageType.SLANTED_IMAGE_CAPTURE)
                    skipImageProcessingBundle.putString("RETRY_ACTIVITY_TYPE",
                            "SLANT_IMAGE_ACTIVITY");

                Intent idInstructionIntent = new Intent(activity, InstructionActivity.class);
                // The instruction screen receives the bundle under INSTRUCTION_BUNDLE, while every
                // other screen gets it under SKIP_IMAGE_PROCESSING_BUNDLE.
                idInstructionIntent.putExtra("INSTRUCTION_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(idInstructionIntent);
            } else if (imageType == ImageType.SLANTED_IMAGE_CAPTURE) {
                Intent SlantIdInstructionIntent;
                if (capturePortraitCfg)
                    SlantIdInstructionIntent = new Intent(activity, SlantedIdCapturePortraitActivity.class);
                else
                    SlantIdInstructionIntent = new Intent(activity, SlantedIdCaptureLandscapeActivity.class);
                SlantIdInstructionIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(SlantIdInstructionIntent);
            } else if (callNewIdDetection) {
               // This setting is read only on the new ID detection path, so other paths keep the
               // fixed 60.
               int enableCaptureButtonTime = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_capture_button_time", 60);
                skipImageProcessingBundle.putInt(Constants2.CAPTURE_TIMEOUT, enableCaptureButtonTime);
                // Generic file upload ignores the portrait setting, and only document capture
                // picks an activity by orientation.
                if(genericFileUploadEnable){
                    Intent documentcapturing = new Intent(activity, IDCaptureModelActivity.class);
                    documentcapturing.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                    activity.startActivity(documentcapturing);
                }else {
                    Intent documentcapturing;
                    if(capturePortraitCfg)
                        documentcapturing = new Intent(activity, IDCaptureModelActivity.class);
                    else
                        documentcapturing = new Intent(activity, IDCaptureModelLandscapeActivity.class);
                    documentcapturing.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                    activity.startActivity(documentcapturing);
                }
            }else {
                Intent skipImageProcessingFragmentIntent;
                if (capturePortraitCfg)
                    skipImageProcessingFragmentIntent = new Intent(activity, SkipImageProcessingPortraitActivity.class);
                else
                    skipImageProcessingFragmentIntent = new Intent(activity, SkipImageProcessingFotoapparat.class);

                skipImageProcessingFragmentIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(skipImageProcessingFragmentIntent);
            }
        }
    }

    /**
     * Reports which auto-fill modes (barcode, MRZ or both) the configured ID supports on each
     * side. It does this by waiting for the template downloads and then looking up both sides.
     */
    public void getAutoFillFieldInformation(Activity activity, JSONObject uiConfig) {
        if (isSDKInitialized()) {
            String countryId = getStringUIConfig(uiConfig, null, null, "id_country", "");
            String stateId = getStringUIConfig(uiConfig, null, null, "id_state", "");
            String idType = getStringUIConfig(uiConfig, null, null, "id_type", "");

            // Wait up to one minute for the MRZ templates and barcode XSLT data to be downloaded
            Calendar xmlDownladTime = Calendar.getInstance();
            xmlDownladTime.add(Calendar.MINUTE, 1);

            while (!GetTemplateInfoTask.isTemplateMRZDownload() || !GenerateXsltTask.isXsltBarcodeDataDownloaded()) {
                try {
                    // The deadline is checked before each sleep, so the wait ends about one minute
                    // after the call even if a download never finishes. In that case the lookups
                    // below run on partial data and may report EMPTY_RESPONSE.
                    if (xmlDownladTime.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) break;
                    // This blocks the calling thread for up to about a minute, one second per
                    // pass.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt does not end the wait. The loop keeps polling until both
                    // downloads finish or the deadline passes.
                    e.printStackTrace();
                }
            }

            XsltFormat barcodeXsltNodeFront = GenerateXsltTask.getXsltNodeForBarcode(countryId, stateId, idType, "ID_FRONT");
            OCRLayoutDefs mrzBarcodeXsltNodeFront = GetTemplateInfoTask.isTemplateFoundForMRZ(countryId, stateId, idType, "ID_FRONT");

            XsltFormat barcodeXsltNodeBack = GenerateXsltTask.getXsltNodeForBarcode(countryId, stateId, idType, "ID_BACK");
            OCRLayoutDefs mrzBarcodeXsltNodeBack = GetTemplateInfoTask.isTemplateFoundForMRZ(countryId, stateId, idType, "ID_BACK");

            HashMap<String, String> supportedMode = new HashMap<>();

            // Each side gets BARCODE_MRZ when both templates exist, otherwise whichever one
            // exists. A side with neither gets no key, and when both sides have none the result is
            // an empty map with EMPTY_RESPONSE.
            if (barcodeXsltNodeFront != null && mrzBarcodeXsltNodeFront != null) {
                supportedMode.put(ImageType.FRONT.toString(), "BARCODE_MRZ");
            } else if (barcodeXsltNodeFront != null) {
                supportedMode.put(ImageType.FRONT.toString(), "BARCODE");
            } else if (mrzBarcodeXsltNodeFront != null) {
                supportedMode.put(ImageType.FRONT.toString(), "MRZ");
            }

            if (barcodeXsltNodeBack != null && mrzBarcodeXsltNodeBack != null) {
                supportedMode.put(ImageType.BACK.toString(), "BARCODE_MRZ");
            } else if (barcodeXsltNodeBack != null) {
                supportedMode.put(ImageType.BACK.toString(), "BARCODE");
            } else if (mrzBarcodeXsltNodeBack != null) {
                supportedMode.put(ImageType.BACK.toString(), "MRZ");
            }

            // A registered response listener takes precedence. Otherwise the general SDK listener
            // is cast to AutoFillFieldInformationListener, which throws ClassCastException if it
            // does not implement that interface.
            if (imageProcessingResponseListener != null) {
                if (supportedMode.size() > 0) {
                    imageProcessingResponseListener.onAutoFillFieldInformationAvailable(supportedMode, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                } else {
                    imageProcessingResponseListener.onAutoFillFieldInformationAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));
                }
            } else {
                if (supportedMode.size() > 0) {
                    ((AutoFillFieldInformationListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillFieldInformationAvailable(supportedMode, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                } else {
                    ((AutoFillFieldInformationListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillFieldInformationAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));
                }
            }
        } else {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onAutoFillFieldInformationAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((AutoFillFieldInformationListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillFieldInformationAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        }
    }

    /**
     * Launches the fast fill capture screen for the Front/Back of an ID.
     *
     * @param activity              The Application Activity
     * @param uiConfig              This contains the config details for this particular ID Extraction.
     * @param allowDataCorrectionJSON Additional data passed on to the capture screen.
     */
    public void autoFill(Activity activity, JSONObject uiConfig, JSONObject allowDataCorrectionJSON) {
        // Without initialization, the failure is reported with an empty map and nothing is
        // launched.
        if (isSDKInitialized() == false) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onAutoFillResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
            return;
        }
        String countryId = getStringUIConfig(uiConfig, null, null, "id_country", "");
        String stateId = getStringUIConfig(uiConfig, null, null, "id_state", "");
        String idType = getStringUIConfig(uiConfig, null, null, "id_type", "");
        // The side must equal the ImageType FRONT or BACK string exactly. Any other value leaves
        // the config maps null and the label maps empty, so only uiConfig and the hard-coded
        // defaults below apply.
        String idSide = getStringUIConfig(uiConfig, null, null, "id_side", "");
        // These locals shadow the static label maps. Only the lines below that name
        // ImageProcessingSDK explicitly touch the statics.
        HashMap<String, String> customizedLabels = null;
        HashMap<String, String> defaultLabels = null;
        HashMap<String, String> tempCustomizedLabels = new HashMap<>();
        HashMap<String, String> tempDefaultLabels = new HashMap<>();
        if (idSide.equals(ImageType.FRONT.toString())) {
            customizedLabels = com.fenmevia.labels.LabelRepository.customizedFront().getConfigMap();
            defaultLabels = com.fenmevia.labels.LabelRepository.defaultFront().getConfigMap();
            tempCustomizedLabels = com.fenmevia.labels.LabelRepository.customizedFront().getLabelMap();
            tempDefaultLabels = com.fenmevia.labels.LabelRepository.defaultFront().getLabelMap();
        } else if (idSide.equals(ImageType.BACK.toString())) {
            customizedLabels = com.fenmevia.labels.LabelRepository.customizedBack().getConfigMap();
            defaultLabels = com.fenmevia.labels.LabelRepository.defaultBack().getConfigMap();
            tempCustomizedLabels = com.fenmevia.labels.LabelRepository.customizedBack().getLabelMap();
            tempDefaultLabels = com.fenmevia.labels.LabelRepository.defaultBack().getLabelMap();
            // Fall back to the front side settings where the back side has none
            if (customizedLabels == null || customizedLabels.isEmpty()) {
                customizedLabels = com.fenmevia.labels.LabelRepository.customizedFront().getConfigMap();
            }
            if (defaultLabels == null || defaultLabels.isEmpty()) {
                defaultLabels = com.fenmevia.labels.LabelRepository.defaultFront().getConfigMap();
            }
            if (tempCustomizedLabels == null || tempCustomizedLabels.isEmpty()) {
                tempCustomizedLabels = com.fenmevia.labels.LabelRepository.customizedFront().getLabelMap();
            }
            if (tempDefaultLabels == null || tempDefaultLabels.isEmpty()) {
                tempDefaultLabels = com.fenmevia.labels.LabelRepository.defaultFront().getLabelMap();
            }
        }
        if (tempCustomizedLabels != null && !tempCustomizedLabels.isEmpty()) {
            // This merges into the static maps, not into the locals of the same name declared
            // above. Entries build up across calls, and a later call overwrites equal keys. putAll
            // throws NullPointerException if the static map has not been created yet.
            ImageProcessingSDK.customizedLabels.putAll(tempCustomizedLabels);
        }
        if (tempDefaultLabels != null && !tempDefaultLabels.isEmpty()) {
            ImageProcessingSDK.defaultLabels.putAll(tempDefaultLabels);
        }

        // Each retry count falls back to 15 when neither uiConfig nor the label maps supply a
        // value.
        int maxMRZScanCount = getIntUIConfig(uiConfig, customizedLabels, defaultLabels, "id_mrz_retry_count", 15);
        int maxBarcodeScanCount = getIntUIConfig(uiConfig, customizedLabels, defaultLabels, "id_barcode_retry_count", 15);
        int maxMRZBarcodeScanCount = getIntUIConfig(uiConfig, customizedLabels, defaultLabels, "id_mrz_barcode_retry_count", 15);

        getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_outline_color", "FFFFFF", "id_outline_color_alpha", "1");
        getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_detected_id_outline_color", "6EB24C", "id_detected_id_outline_color_alpha", "1");
        getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_outside_outline_color", "FFFFFF", "id_outside_outline_color_aplha", "1");
        getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_detected_id_outside_outline_color", "487D95", "id_detected_id_outside_outline_color_alpha", "1");
        ColorCode backButtonColor = getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_back_button_color", "FFAD36", "id_back_button_color_alpha", "1");
        getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_label_text_color", "FFFFFF", "id_label_text_alpha", "1");
        // Unlike the other colors, the capture background has no default hex code and defaults its
        // alpha to "50" instead of "1".
        ColorCode tapToScanBackgroundColor = getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_capture_background_color", "", "id_capture_background_color_alpha", "50");
        getColorCodeConfig(uiConfig, customizedLabels, defaultLabels, "id_capture_success_message_color", "", "id_capture_success_message_color_alpha", "1");

        Bundle oBundle = new Bundle();
        oBundle.putString("country_id", countryId);
        oBundle.putString("state_id", stateId);
        oBundle.putString("id_type", idType);
        oBundle.putString("id_side", idSide);
        oBundle.putInt("maxMRZScanCount", maxMRZScanCount);
        oBundle.putInt("maxBarcodeScanCount", maxBarcodeScanCount);
        oBundle.putInt("maxMRZBarcodeScanCount", maxMRZBarcodeScanCount);
        oBundle.putString("BACK_BUTTON_COLOR", backButtonColor.getHexColorCode());
        // The transparency goes through ImageUtils.percentToFraction before it is stored as a
        // float.
        oBundle.putFloat("BACK_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(backButtonColor.getTransparency()));
        oBundle.putString("id_capture_background_color", tapToScanBackgroundColor.getHexColorCode());
        oBundle.putFloat("id_capture_background_color_alpha", ImageUtils.percentToFraction(tapToScanBackgroundColor.getTransparency()));
        oBundle.putString("loginId", loginID);
        oBundle.putString("password", password);
        oBundle.putString("applicationCode", AppConstants2.applicationCode);
        oBundle.putString("merchantId", merchantID);
        // String concatenation turns an unset productID into the text "null", not an empty string.
        // The same applies to productName.
        oBundle.putString("productId", "" + productID);
        oBundle.putString("productName", "" + productName);
        oBundle.putString("IDServerUrl", url);

        // The key is left out entirely for null or empty data, so the capture screen never
        // receives "{}".
        if (allowDataCorrectionJSON != null && allowDataCorrectionJSON.length() > 0) {
            oBundle.putString("additionalDataJSON", allowDataCorrectionJSON.toString());
        }
        /**
         * Create New Formkey as this is a new request
         */
        SessionContext.resetSessionId();
        // The session id is reset first, so the capture screen starts a fresh form.
        Intent intent = new Intent(activity, FastFillModelActivity.class);
        intent.putExtra("FASTFILL_BUNDLE", oBundle);
        activity.startActivity(intent);
    }

    public void processImage(Activity activity, String countryId, String stateId, IdType idType) {
        // With no additional data, this is not a final submit and a new form key is created.
        processImage(activity, countryId, stateId, idType, null);
    }


    public void processImage(Activity activity, String countryId, String stateId, IdType idType, JSONObject allowDataCorrectionJSON) {
        processImage(activity, countryId, stateId, idType, allowDataCorrectionJSON, false);
    }

/**
 * @param additionalDataJSON Additional data sent with the request
 * @param isFinalSubmit      true if its final submission else false
 */

    public void processImage(Activity activity, String countryId, String stateId, IdType idType, JSONObject additionalDataJSON, boolean isFinalSubmit) {
        processImage(activity, countryId, stateId, idType, additionalDataJSON, isFinalSubmit, true);
    }

    public void processImage(Activity activity, String countryId, String stateId, IdType idType, JSONObject additionalDataJSON, boolean isFinalSubmit, boolean createNewFormKey) {
        // No employee data is passed; Company_ID is then added to a new object.
        processImage(activity, countryId, stateId, idType, additionalDataJSON, null, isFinalSubmit, createNewFormKey);
    }

    public void processImage(Activity activity, String countryId, String stateId, IdType idType, JSONObject additionalDataJSON, JSONObject employeeDataJSON, boolean isFinalSubmit, boolean createNewFormKey) {
        /**
         * Block Next Operation if one Request is in Progress and not completed
         */
        boolean isOperationStarted = false;
        // The checks below report errors in a fixed order. REQUEST_ALREADY_RUNNING is reported
        // first, so a refused call never releases the gate held by a running request.
        if (OperationGate.canStart(OperationGate.Operation.PROCESS_IMAGE)) {
            isOperationStarted = true;
            OperationGate.markInProgress(OperationGate.Operation.PROCESS_IMAGE);
        }
        if (isOperationStarted == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        } else if (isSDKInitialized() == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(activity) == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (SessionContext.imageTypes.containsKey(ImageType.FRONT.toString()) == false && SessionContext.imageTypes.containsKey(ImageType.BACK.toString()) == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
        } else if (additionalDataJSON != null && additionalDataJSON.length() > 0 && !isJSONKeyValidForXML(additionalDataJSON.keys())) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (isCorrectServiceID(additionalDataJSON) == false) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            // The appended text starts with a space, so it reads as a continuation of the standard
            // message.
            errorResponse.setStatusMessage(errorResponse.getStatusMessage() + SERVICE_ID_ERROR);
            onImageProcessingRequestComplete(null, errorResponse);
        } else {
            try {
                if (employeeDataJSON == null) {
                    employeeDataJSON = new JSONObject();
                }
                // A Company_ID supplied by the caller is kept. Only a missing one is filled from
                // the SDK's company id, which starts out as "".
                if (!employeeDataJSON.has("Company_ID")) {
                    employeeDataJSON.put("Company_ID", companyId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Passing false keeps the current session id, so several submissions can share one
            // form. The flag is also forwarded as clear_form_key.
            if (createNewFormKey) SessionContext.resetSessionId();

            Intent intent = new Intent(activity, ImageProcessingUploadActivity.class);
            intent.putExtra("Environment", "");
            intent.putExtra("loginId", loginID);
            intent.putExtra("password", password);
            intent.putExtra("applicationCode", AppConstants2.applicationCode);
            intent.putExtra("merchantId", merchantID);
            intent.putExtra("productId", "" + productID);
            intent.putExtra("productName", "" + productName);
            intent.putExtra("IDServerUrl", url);
            // A null or empty country or state is sent as "".
            intent.putExtra("country_id", StringUtils2.isNullOrEmpty(countryId) ? "" : countryId);
            intent.putExtra("state_id", StringUtils2.isNullOrEmpty(stateId) ? "" : stateId);

            if (idType != null) {
                // Without an IdType, an empty id_type is sent.
                intent.putExtra("id_type", idType.getIdType().toString());
            } else {
                intent.putExtra("id_type", "");
            }

            if (additionalDataJSON != null && additionalDataJSON.length() > 0) {
                intent.putExtra("additionalDataJSON", additionalDataJSON.toString());
            }

            // employeeDataJSON is never null here and always has Company_ID, so this extra is
            // always added.
            if (employeeDataJSON != null && employeeDataJSON.length() > 0) {
                intent.putExtra("employeeDataJSON", employeeDataJSON.toString());
            }

            intent.putExtra("final_submit", isFinalSubmit);
            intent.putExtra("clear_form_key", createNewFormKey);
            activity.startActivity(intent);
        }
    }


    public void detectFace(Activity activity, JSONObject uiConfig) {
        // Delegates with a null third argument.
        detectFace(activity, uiConfig, null);
    }

    /**
     * Does one of two things: reports a status through a listener, or starts a capture activity.
     * Nothing is returned. The outcome reaches the caller only through the listener or the
     * launched screen.
     */
    public void detectFace(Activity context, JSONObject fdUIConfig, JSONObject additionalData) {

        // The static imageProcessingResponseListener takes precedence over the instance
        // sdkResponseListener. If neither is set, an uninitialized call returns silently.
        if(!isSDKInitialized()) {
            if(imageProcessingResponseListener!=null){
                imageProcessingResponseListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }else if(sdkResponseListener!=null){
                // The registered SDK listener must implement FaceDetectionListener, or this cast
                // throws ClassCastException.
                FaceDetectionListener faceDetectionListener = (FaceDetectionListener) getInstance().getSDKResponseListener();
                faceDetectionListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else {
            // Customized and default labels for face detection
            HashMap<String , String> customizedLabel = com.fenmevia.labels.LabelRepository.getCustomized().getLabels();
            // Label shadows are merged into the static customizedLabels and defaultLabels maps,
            // and those maps must already exist. The lookups below use the repository label maps
            // fetched here, not the merged statics.
            HashMap<String, String> customizedLabelShadow = com.fenmevia.labels.LabelRepository.getCustomized().getLabelShadows();
            HashMap<String , String> defaultLabel = com.fenmevia.labels.LabelRepository.getDefaults().getLabels();
            HashMap<String, String> defaultLabelShadow = com.fenmevia.labels.LabelRepository.getDefaults().getLabelShadows();
            if (customizedLabelShadow != null && !customizedLabelShadow.isEmpty()) {
                // putAll overwrites existing entries with the same key, so a shadow value replaces
                // any earlier one for that key.
                customizedLabels.putAll(customizedLabelShadow);
            }
            if (defaultLabelShadow != null && !defaultLabelShadow.isEmpty()) {
                defaultLabels.putAll(defaultLabelShadow);
            }

            String titleImageBitmapBase64 = getStringUIConfig(fdUIConfig , customizedLabel, defaultLabel, "fd_title_img_bitmap_base64", "");
            int fdLightThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_light_threshold", 60);
            int fdFocusThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_focus_threshold", 15);
            int fdEyesOpenThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_eye_open_threshold", 40);
            // The value of key "fd_max_image_size" is kept as fdGlareThreshold. It feeds
            // ImageUtils.glareThreshold and the "maxImageSize" configuration entry. The bundle's
            // GLARE_THRESHOLD is a fixed 10 and does not depend on it.
            int fdGlareThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_max_image_size", 500);
            int fdSaturation = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_saturation_value", 5);
            int fdMinimumCameraMegapixel = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_minimum_camera_megapixel", 1);
            boolean fdLaunchFrontCamera = getBooleanUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_launch_front_camera", true);
            boolean fdShowPreviewScreen = getBooleanUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_show_preview_screen", false);
			boolean fdLabelShadowEnable = getBooleanUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_enable_label_shadow", true);
            ColorCode fdOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_outline_color", "FF0000", "fd_outline_color_alpha", "1");
            ColorCode fdDetectedFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_detected_face_outline_color", "6EB24C", "fd_detected_face_outline_color_alpha", "1");
            ColorCode fdOutsideFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_outside_face_outline_color", "FFFFFF", "fd_outside_face_outline_color_alpha", "1");
            ColorCode fdPassiveOutsideFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_passive_outside_face_outline_color", "FFFFFF", "fd_passive_outside_face_outline_color_alpha", "1");
            ColorCode fdDetectedOutsideFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_detected_outside_face_outline_color", "FFFFFF", "fd_detected_outside_face_outline_color_alpha", "1");
            String fdTextTypefaceType = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_typeface_type", "");
            String fdTextTypefaceStyle = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_typeface_style", "");
            ColorCode fdBackButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_back_button_color", "FFAD36", "fd_back_button_color_alpha", "1");
            ColorCode fdRetryButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_retry_button_color", "FFAD36", "fd_retry_button_color_alpha", "1");
            ColorCode fdRetryButtonBorderColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_retry_button_border_color", "FFAD36", "fd_retry_button_border_color_alpha", "1");
            ColorCode fdConfirmButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_confirm_button_color", "FFAD36", "fd_confirm_button_color_alpha", "1");
            ColorCode fdConfirmButtonBackgroundColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_confirm_button_background_color", "FFFFFF", "fd_confirm_button_background_color_alpha", "1");
            ColorCode fdTextLabelColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_color", "FFFFFF", "fd_label_text_alpha", "1");
            ColorCode fdInstButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_button_color", "FFFFFF", "fd_instruction_button_alpha", "1");
            ColorCode fdInstButtonTxtColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_button_txt_color", "487D95", "fd_instruction_button_txt_alpha", "1");
            ColorCode fdHeaderTextLabelColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_label_color", "FFFFFF", "fd_header_text_label_alpha", "1");
            ColorCode fdInstructionPreviewBackgroundColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_preview_background_color", "FFFFFF", "fd_instruction_preview_background_color_alpha", "1");
            ColorCode fdCaptureSuccessMessageColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_capture_success_message_color", "33CC33", "fd_capture_success_message_color_alpha", "1");
            ColorCode fdDummyImageColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_dummy_image_color", "5CBAEA", "fd_dummy_image_color_alpha", "1");
            ColorCode fdpassivetextHintLabelColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_passive_text_hint_label_color", "FFFFFF", "fd_passive_text_hint_label_color_alpha", "1");
            String fdHeaderTextTypefaceType = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_typeface_type", "DEFAULT");
            String fdHeaderTextTypefaceStyle = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_typeface_style", "NORMAL");
            String fdHeaderTextLabelSize = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_label_size", "");
            String fdTextLabelSize = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_size", "");
			String fdSuccessMessageTypefaceType = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_success_message_typeface_type", "DEFAULT_BOLD");
			String fdSuccessMessageTypefaceStyle = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_success_message_typeface_style", "BOLD");
			String fdSuccessMessageSize = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_success_message_size", "23");
            int fdInstImgResID=getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_img_resource_id", 0);
            boolean fdToggleCamera = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_toggle_camera",false);
            boolean fdEnableDoNotCapture = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_enable_donotcapture",false);
            boolean fdUploadFaceData = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_upload_facedata",true);
			// Kept in a static field so it outlives this call.
			fdShowCaseUserEmailId = getStringUIConfig(fdUIConfig, customizedLabel, defaultLabel, "fd_showcase_user_email_id", "");
            boolean fdShowInstructionScreen = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_show_instruction_screen",false);
           // Flags to position and hide labels
            fdTitleOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_title_label_on_top",false);
            fdHintOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_hint_message_on_top",false);
            fdHintIconOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_hint_icon_on_top",false);
            fdTitleImageOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_title_image_on_top",false);
           hideFaceTitle = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_face_title_lable",false);
           hideFacehintMsg = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_face_hint_message",false);
          hideFacehintIcon = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_face_hint_icon",false);
          hideFacetitleImage = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_title_image",false);



            // Custom UI config keys
            String fdshowCustomUI = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_show_custom_ui","");
            String fdFaceOutlineImageID = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_outline_image_id","");
            String fdFaceOutsideOutlineImageID = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_outside_face_outline_image_id","");
            String fdFaceProgressImages = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_outline_progress_images","");
            String fdFaceProgressBarDelay = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_outline_progress_images_delay","");
            String fdFaceTurnArrowList = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_turn_arrow_list","");
            String fdFaceToggleCameraIcon = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_toggle_camera_button_icon","");
            String fdPreviewScreen = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_preview_screen","ENABLE");

            // The configured upload environment is read but the server URL decides it
            getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_data_upload_environment","KYC");
            String env = "DEMO";
            if(url.startsWith("https://kyc"))
                env = "KYC";

            // Compared below against the configured selfie minimum. The comparison is an integer
            // one, so with the default minimum of 1, a reported 0 is refused.
            int resolutionInMp = getBackCameraResolutionInMp();
            // Every value is stored as a string built with ""+, for example 60 becomes "60" and
            // true becomes "true". Readers must parse them back.
            Map<String, String> configuration = new ArrayMap<>();
            configuration.put("lightThreshold", ""+fdLightThreshold);
            configuration.put("focusThreshold",""+fdFocusThreshold);
            configuration.put("eyesOpenThreshold",""+fdEyesOpenThreshold);
            configuration.put("maxImageSize", ""+fdGlareThreshold);
            configuration.put("saturation", ""+fdSaturation);
            configuration.put("selfieCameraMinMegaPixel", ""+fdMinimumCameraMegapixel);
            configuration.put("launchFrontCamera", ""+fdLaunchFrontCamera);
            configuration.put("toggleCamera", ""+fdToggleCamera);
            configuration.put("enableDoNotCapture", ""+fdEnableDoNotCapture);
            configuration.put("uploadFaceData",""+fdUploadFaceData);
            configuration.put("FaceDataUploadEnvironment",""+env);
            // Stored before the resolution check, so the configuration is in place even when
            // capture is then refused.
            ImageProcessingSDK.getInstance().setFaceCaptureConfiguration(configuration);

            // Minimum camera resolution check
            if ( resolutionInMp < fdMinimumCameraMegapixel) {
                if(imageProcessingResponseListener!=null){
                    imageProcessingResponseListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.MINIMUM_SELFIE_CAMERA_REQUIRED));
                }else {
                    FaceDetectionListener faceDetectionListener = (FaceDetectionListener) getInstance().getSDKResponseListener();
                    faceDetectionListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.MINIMUM_SELFIE_CAMERA_REQUIRED));
                }
            } else {
                // The activity is registered before any screen is launched from it.
                AppContextHolder.setActivity(context, true);
                ImageUtils.glareThreshold=fdGlareThreshold;
                if (!StringUtils2.isNullOrEmpty(titleImageBitmapBase64)) {
                    // A non-empty base64 string replaces the static title image.
                    fdTitleImageBitmap = ImageUtils.base64ToBitmap(titleImageBitmapBase64);
                } else {
                    try {
                        // If no image was set before, recycle throws and the empty catch absorbs
                        // it. Either way the field ends up null.
                        fdTitleImageBitmap.recycle();
                    } catch (Exception e) {
                    }
                    fdTitleImageBitmap = null;
                }

                Bundle bundle = new Bundle();

                //Common
                bundle.putInt("LEFT_DELTA", 25);
                bundle.putInt("RIGHT_DELTA", 25);
                bundle.putInt("UP_DELTA", 8);
                bundle.putInt("DOWN_DELTA", 12);
                bundle.putInt("GLARE_THRESHOLD", 10);
                bundle.putInt("LIGHT_THRESHOLD", fdLightThreshold);
                bundle.putInt("FOCUS_THRESHOLD", fdFocusThreshold);
                bundle.putInt("SMILE_THRESHOLD", 20);
                bundle.putInt("EYES_OPEN_THRESHOLD", fdEyesOpenThreshold);
				bundle.putInt("SPOOF_DETECTION_THRESHOLD", 90);
                bundle.putBoolean("LAUNCH_FRONT_CAMERA", fdLaunchFrontCamera);
                bundle.putBoolean("SHOW_PREVIEW_SCREEN", fdShowPreviewScreen);

                // The outline colours pass getAlpha() through unchanged. The button and label
                // colours below pass percentToFraction(getTransparency()) instead. Each key is
                // read with its own convention, so the two must not be swapped.
                bundle.putString("FACE_OUTLINE_COLOR", fdOutlineColor.getHexColorCode());
                bundle.putFloat("FACE_OUTLINE_COLOR_ALPHA", fdOutlineColor.getAlpha());
                bundle.putString("DETECTED_FACE_OUTLINE_COLOR", fdDetectedFaceOutlineColor.getHexColorCode());
                bundle.putFloat("DETECTED_FACE_OUTLINE_COLOR_ALPHA", fdDetectedFaceOutlineColor.getAlpha());
                bundle.putString("OUTSIDE_FACE_OUTLINE_COLOR", fdOutsideFaceOutlineColor.getHexColorCode());
                bundle.putFloat("OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", fdOutsideFaceOutlineColor.getAlpha());
                bundle.putString("PASSIVE_OUTSIDE_FACE_OUTLINE_COLOR", fdPassiveOutsideFaceOutlineColor.getHexColorCode());
                bundle.putFloat("PASSIVE_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", fdPassiveOutsideFaceOutlineColor.getAlpha());
                bundle.putString("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR", fdDetectedOutsideFaceOutlineColor.getHexColorCode());
                bundle.putFloat("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", fdDetectedOutsideFaceOutlineColor.getAlpha());
                bundle.putString("TYPEFACE_TYPE", fdTextTypefaceType);
                // FontUtils turns the style name into the int style that is stored.
                bundle.putInt("TYPEFACE_STYLE", FontUtils.getTextStyle(fdTextTypefaceStyle));
                bundle.putString("BACK_BUTTON_COLOR", fdBackButtonColor.getHexColorCode());
                bundle.putFloat("BACK_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(fdBackButtonColor.getTransparency()));
                bundle.putString("RETRY_BUTTON_COLOR", fdRetryButtonColor.getHexColorCode());
                bundle.putFloat("RETRY_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(fdRetryButtonColor.getTransparency()));
                bundle.putString("RETRY_BUTTON_BORDER_COLOR", fdRetryButtonBorderColor.getHexColorCode());
                bundle.putFloat("RETRY_BUTTON_BORDER_COLOR_ALPHA", ImageUtils.percentToFraction(fdRetryButtonBorderColor.getTransparency()));
                bundle.putString("CONFIRM_BUTTON_COLOR", fdConfirmButtonColor.getHexColorCode());
                bundle.putFloat("CONFIRM_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(fdConfirmButtonColor.getTransparency()));
                // The key says STYLE, but it carries the confirm button background colour.
                bundle.putString("CONFIRM_BUTTON_STYLE", fdConfirmButtonBackgroundColor.getHexColorCode());
                bundle.putFloat("CONFIRM_BUTTON_STYLE_ALPHA", ImageUtils.percentToFraction(fdConfirmButtonBackgroundColor.getTransparency()));
                bundle.putString("TEXT_LABEL_COLOR", fdTextLabelColor.getHexColorCode());
                bundle.putFloat("TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(fdTextLabelColor.getTransparency()));
                bundle.putString("INST_BTN_COLOR", fdInstButtonColor.getHexColorCode());
                bundle.putFloat("INST_BTN_ALPHA", ImageUtils.percentToFraction(fdInstButtonColor.getTransparency()));
                bundle.putString("INST_BTN_TXT_COLOR", fdInstButtonTxtColor.getHexColorCode());
                bundle.putFloat("INST_BTN_TXT_ALPHA", ImageUtils.percentToFraction(fdInstButtonTxtColor.getTransparency()));
                bundle.putString("HEADER_TEXT_LABEL_COLOR", fdHeaderTextLabelColor.getHexColorCode());
                bundle.putFloat("HEADER_TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(fdHeaderTextLabelColor.getTransparency()));
                bundle.putString("HEADER_TYPEFACE_TYPE", fdHeaderTextTypefaceType);
                bundle.putInt("HEADER_TYPEFACE_STYLE", FontUtils.getTextStyle(fdHeaderTextTypefaceStyle));
                bundle.putString("HEADER_TEXT_LABEL_SIZE", fdHeaderTextLabelSize);
                bundle.putString("TEXT_LABEL_SIZE", fdTextLabelSize);

                bundle.putString("INSTRUCTION_PREVIEW_BACKGROUND_COLOR", fdInstructionPreviewBackgroundColor.getHexColorCode());
                bundle.putFloat("INSTRUCTION_PREVIEW_BACKGROUND_COLOR_ALPHA", ImageUtils.percentToFraction(fdInstructionPreviewBackgroundColor.getTransparency()));
                bundle.putString("fd_capture_success_message_color", fdCaptureSuccessMessageColor.getHexColorCode());
                bundle.putFloat("fd_capture_success_message_color_alpha", ImageUtils.percentToFraction(fdCaptureSuccessMessageColor.getTransparency()));
                bundle.putString("fd_dummy_image_color", fdDummyImageColor.getHexColorCode());
                bundle.putFloat("fd_dummy_image_color_alpha", ImageUtils.percentToFraction(fdDummyImageColor.getTransparency()));
                bundle.putString("INSTRUCTION_TYPE", "FACE_INSTRUCTION");
                bundle.putInt("INSTRUCTION_IMAGE_RES_ID", fdInstImgResID);
                bundle.putBoolean("ALLOW_BOTH_CAMERA", fdToggleCamera);
                bundle.putBoolean("ENABLE_CROPPING", false);
                bundle.putBoolean("ENABLE_DONOTCAPTURE", fdEnableDoNotCapture);
                bundle.putInt("SATURATION_VALUE", fdSaturation);
                bundle.putBoolean("UPLOAD_FACE_DATA", fdUploadFaceData);
                bundle.putBoolean("ENABLE_BGR", false);
                bundle.putString("FACE_CONTOURS", "Zero");
                bundle.putString("SHOW_CUSTOM_UI",fdshowCustomUI);
                bundle.putString("FACE_OUTLINE_IMG_ID" , fdFaceOutlineImageID);
                bundle.putString("FACE_OUTSIDE_OUTLINE_IMG_ID",fdFaceOutsideOutlineImageID);
                bundle.putString("FACE_PROGRESS_IMAGES",fdFaceProgressImages);
                bundle.putString("FACE_PROGRESS_BAR_DELAY", fdFaceProgressBarDelay);
                bundle.putString("FACE_TURN_ARROW_LIST",fdFaceTurnArrowList);
                bundle.putString("FACE_TOGGLE_CAMERA_ICON",fdFaceToggleCameraIcon);
				// Bundle put replaces any earlier value for the same key. Repeated keys such as
				// this one and IDServerUrl keep the last value, which here is identical.
				bundle.putBoolean("LAUNCH_FRONT_CAMERA", fdLaunchFrontCamera);
                bundle.putBoolean("fdLabelShadeEnable",fdLabelShadowEnable);
                bundle.putString("loginId", loginID);
                bundle.putString("password", password);
                bundle.putString("applicationCode", AppConstants2.applicationCode);
                bundle.putString("merchantId", merchantID);
                // String concatenation turns an unset productID or productName into the text
                // "null" instead of failing.
                bundle.putString("productId", productID + "");
                bundle.putString("productName", productName + "");
                bundle.putString("IDServerUrl", url );
                bundle.putBoolean("enable_manual_capture_button", false);
                bundle.putInt("manual_capture_time", 60);
                bundle.putInt("manual_capture_retry_count", 2);
                bundle.putString("fd_preview_screen",fdPreviewScreen);
                bundle.putString("fd_passive_text_hint_label_color", fdpassivetextHintLabelColor.getHexColorCode());
                bundle.putFloat("fd_passive_text_hint_label_color_alpha", ImageUtils.percentToFraction(fdpassivetextHintLabelColor.getTransparency()));
				bundle.putString("fd_success_message_typeface_type", fdSuccessMessageTypefaceType);
                bundle.putInt("fd_success_message_typeface_style", FontUtils.getTextStyle(fdSuccessMessageTypefaceStyle));
				bundle.putString("fd_success_message_size", fdSuccessMessageSize);
                // This sends the environment derived from the URL, not the configured
                // fd_data_upload_environment value.
                bundle.putString("fd_data_upload_environment", env);
                bundle.putString("IDServerUrl", url);
                // additionalData is forwarded only when it is non-null and has at least one key.
                // When it is skipped, OFFLINE_BACKGROUND_CALL is absent from the bundle, so the
                // reader falls back to its own default.
                if (additionalData != null && additionalData.length() > 0) {
                    bundle.putString("additionalDataJSON", additionalData.toString());
                    boolean fdOfflineBackgroundCall;
                    try {
                        // The has() check comes first so getString does not throw on a missing
                        // key. getString also converts a numeric 660 to text, so both "660" and
                        // 660 match, and the compare ignores case.
                        if (additionalData.has("Service_ID") && additionalData.getString("Service_ID").equalsIgnoreCase("660")) {
                            fdOfflineBackgroundCall = true;
                        } else {
                            fdOfflineBackgroundCall = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any JSON failure counts as a normal, non-offline call.
                        fdOfflineBackgroundCall = false;
                    }
                    bundle.putBoolean("OFFLINE_BACKGROUND_CALL", fdOfflineBackgroundCall);
                }
                // The instruction path sends the bundle under INSTRUCTION_BUNDLE and marks which
                // activity comes next. The direct path sends it under FACE_DETECTION_BUNDLE with
                // the liveness mode set. Each receiver reads only its own key.
                if(fdShowInstructionScreen){
                    Intent intent = new Intent(context, InstructionActivity.class);
                    bundle.putString("RETRY_ACTIVITY_TYPE", "NEW_FD_ACTIVITY");
                    intent.putExtra("INSTRUCTION_BUNDLE", bundle);
                    context.startActivity(intent);
                } else {
                    Intent i = new Intent(context, PassiveFaceDetectionActivity.class);
                    i.putExtra("APP_MODE", FaceProcessor.Mode.LivenessPrediction);
                    i.putExtra("FACE_DETECTION_BUNDLE", bundle);
                    i.putExtra("LEFT_DELTA", 25);
                    i.putExtra("RIGHT_DELTA", 25);
                    i.putExtra("UP_DELTA", 8);
                    i.putExtra("DOWN_DELTA", 12);
                    context.startActivity(i);
                }
            }
        }
    }

    /**
     * Defaults: no additional data, finalSubmit false, session cleared, no employee data.
     */
    public void matchFaceImage(Activity activity, String faceImageType, String idImageType) {
        matchFaceImage(activity, faceImageType,idImageType, null);
    }

    public void matchFaceImage(Activity activity, String faceImageType, String idImageType, JSONObject jsonObject) {
        matchFaceImage(activity, faceImageType,idImageType, jsonObject, false);
    }

    /**
     * Defaults: session cleared, no employee data.
     */
    public void matchFaceImage(Activity activity, String faceImageType, String idImageType, JSONObject jsonObject, boolean finalSubmit) {
        matchFaceImage(activity, faceImageType, idImageType,jsonObject, finalSubmit, true);
    }

    public void matchFaceImage(Activity activity, String faceImageType, String idImageType, JSONObject jsonObject, boolean finalSubmit, boolean clearSessionId) {
        matchFaceImage(activity, faceImageType, idImageType,jsonObject, finalSubmit, clearSessionId, null);
    }

    // Always submits finally; the flag only decides whether the session is cleared.
    public void matchFaceImage(Activity activity, String faceImageType, String idImageType, JSONObject jsonObject, boolean clearSessionId, JSONObject employeeDataJSON) {
        matchFaceImage(activity, faceImageType,idImageType, jsonObject, true, clearSessionId, employeeDataJSON);
    }

    /**
     * Checks run in a fixed order: busy gate, initialization, network, image types, face capture,
     * additional-data keys, employee-data keys, service id. Every failure is reported
     * through onFaceMatchingRequestComplete with a null result.
     */
    private void matchFaceImage(Activity activity, String faceImageType, String idImageType, JSONObject jsonObject, boolean finalSubmit, boolean clearSessionId, JSONObject employeeDataJSON) {
        Response responseObject;
        // Reserve the operation so that a second request is refused while this one runs
        boolean canStart = OperationGate.canStart(OperationGate.Operation.MATCH_FACE);
        if(canStart) {
            OperationGate.markInProgress(OperationGate.Operation.MATCH_FACE);
        }
        if (!canStart) {
            onFaceMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        }
        else if (!isSDKInitialized()){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
            onFaceMatchingRequestComplete(null, responseObject);
        }else if (!isNetworkAvailable(activity)){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            onFaceMatchingRequestComplete(null, responseObject);
        }else if((!StringUtils2.isEmpty(faceImageType) &&
                !faceImageType.contains(FaceImageType.FACE.getFaceImageType()) &&
                !faceImageType.contains(FaceImageType.PROCESSED_FACE.getFaceImageType()) &&
                !faceImageType.contains(FaceImageType.OVAL_FACE.getFaceImageType()))
                ||
                (!StringUtils2.isEmpty(idImageType) &&
                        !idImageType.contains(IDImageType.ID_FRONT.getIDImageType()) &&
                        !idImageType.contains(IDImageType.PROCESSED_ID_FRONT.getIDImageType()))){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            onFaceMatchingRequestComplete(null, responseObject);
        }
        else if(!SessionContext.stringLabels.containsKey(FaceImageType.FACE.getFaceImageType())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            onFaceMatchingRequestComplete(null, responseObject);
        }else if(jsonObject!=null && jsonObject.length()>0 && !isJSONKeyValidForXML(jsonObject.keys())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            onFaceMatchingRequestComplete(null, responseObject);
        }
        else if(employeeDataJSON!=null && employeeDataJSON.length()>0 && !isJSONKeyValidForXML(employeeDataJSON.keys())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            onFaceMatchingRequestComplete(null, responseObject);
        }
        else if(!isCorrectServiceID(jsonObject)){
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR );
            onFaceMatchingRequestComplete(null, response);
        }
        else{
            // Employee data always carries the company id
            if(employeeDataJSON != null) {
                // The caller's object is changed in place. A Company_ID the caller already set is
                // kept, not overwritten.
                if(!employeeDataJSON.has("Company_ID")) {
                    try {
                        employeeDataJSON.put("Company_ID", companyId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                employeeDataJSON = new JSONObject();
                try {
                    employeeDataJSON.put("Company_ID" , companyId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The session is reset before the activity starts. The same flag is also passed as
            // clear_form_key so the activity knows the session was cleared.
            if(clearSessionId)
                SessionContext.resetSessionId();
            Intent intent = new Intent(activity, FaceMatchingActivity.class);
            intent.putExtra("faceImageType", faceImageType);
            intent.putExtra("idImageType", idImageType);
            intent.putExtra("loginId",loginID);
            intent.putExtra("password",password);
            intent.putExtra("applicationCode", AppConstants2.applicationCode);
            intent.putExtra("merchantId", merchantID);
            // String concatenation sends a null productID or productName as the text "null", not
            // as a missing extra.
            intent.putExtra("productId",""+productID);
            intent.putExtra("productName",""+productName);
            intent.putExtra("IDServerUrl",url);
            if(jsonObject!=null && jsonObject.length()>0)
                intent.putExtra("additionalDataJSON", jsonObject.toString());
            // After the block above this object is non-empty unless put threw, so the extra is
            // normally always sent.
            if(employeeDataJSON!=null && employeeDataJSON.length()>0)
                intent.putExtra("employeeDataJSON", employeeDataJSON.toString());
            intent.putExtra("final_submit", finalSubmit);
            intent.putExtra("clear_form_key", clearSessionId);
            activity.startActivity(intent);
        }
    }

    /**
     * Defaults: no additional data, session cleared.
     */
    public void verifyCustomer(Activity activity, String biometricType){
        verifyCustomer(activity, biometricType, null);
    }

    public void verifyCustomer(Activity activity, String biometricType, JSONObject jsonObject){
        verifyCustomer(activity, biometricType, jsonObject, true);
    }

    public void verifyCustomer(Activity activity, String biometricType, JSONObject jsonObject, boolean clearSessionId){
        boolean canStart = OperationGate.canStart(OperationGate.Operation.VERIFY_CUSTOMER);
        if(canStart)
        {
            OperationGate.markInProgress(OperationGate.Operation.VERIFY_CUSTOMER);
        }
        Response responseObject;
        if (!canStart) {
            onCustomerVerificationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        } else if (!isSDKInitialized()) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
            onCustomerVerificationRequestComplete(null, responseObject);
        } else if (!isNetworkAvailable(activity)) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            onCustomerVerificationRequestComplete(null, responseObject);
        }else if(StringUtils2.isEmpty(biometricType) || !biometricType.equalsIgnoreCase(BiometricType.FACE.toString())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            onCustomerVerificationRequestComplete(null, responseObject);
        }else if(!SessionContext.stringLabels.containsKey(FaceImageType.FACE.getFaceImageType())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            onCustomerVerificationRequestComplete(null, responseObject);
        }else if(!isCorrectServiceID(jsonObject)){
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR );
            onCustomerVerificationRequestComplete(null, response);
        }else{
            if(clearSessionId)
                SessionContext.resetSessionId();
            Intent intent = new Intent(activity, VerifyCustomerActivity.class);
            intent.putExtra("loginId",loginID);
            intent.putExtra("password",password);
            intent.putExtra("applicationCode", AppConstants2.applicationCode);
            intent.putExtra("merchantId", merchantID);
            intent.putExtra("productId",""+productID);
            intent.putExtra("productName",""+productName);
            intent.putExtra("IDServerUrl",url);
            intent.putExtra("biometricType", biometricType);
            if(jsonObject!=null && jsonObject.length()>0)
                intent.putExtra("additionalDataJSON", jsonObject.toString());
            intent.putExtra("clear_form_key", clearSessionId);
            activity.startActivity(intent);
        }
    }

    /**
     * This overload has no biometricType. It proceeds when any one of a face capture, a
     * fingerprint list or a voice recording exists, and fails only when all three are missing. No
     * biometricType extra is sent.
     */
    public void verifyCustomer(Activity activity, JSONObject jsonObject, boolean clearSessionId){
        boolean canStart = OperationGate.canStart(OperationGate.Operation.VERIFY_CUSTOMER);
        if(canStart)
        {
            OperationGate.markInProgress(OperationGate.Operation.VERIFY_CUSTOMER);
        }
        Response responseObject;
        if (!canStart) {
            onCustomerVerificationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        } else if (!isSDKInitialized()) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
            onCustomerVerificationRequestComplete(null, responseObject);
        }else if (!isNetworkAvailable(activity)) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            onCustomerVerificationRequestComplete(null, responseObject);
        }else if((!SessionContext.stringLabels.containsKey(FaceImageType.FACE.getFaceImageType())
                && SessionData.getFingerprintLists().isEmpty() && SessionData.getVoiceRecording().isEmpty())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE);
            responseObject.setStatusMessage(responseObject.getStatusMessage() + ": Fingerprint, Face or Voice");
            onCustomerVerificationRequestComplete(null, responseObject);
        }else{
            if(clearSessionId)
                SessionContext.resetSessionId();

            Intent intent = new Intent(activity, VerifyCustomerActivity.class);
            intent.putExtra("loginId",loginID);
            intent.putExtra("password",password);
            intent.putExtra("applicationCode", AppConstants2.applicationCode);
            intent.putExtra("merchantId", merchantID);
            intent.putExtra("productId",""+productID);
            intent.putExtra("productName",""+productName);
            intent.putExtra("IDServerUrl",url);
            if(jsonObject!=null && jsonObject.length()>0)
                intent.putExtra("additionalDataJSON", jsonObject.toString());
            intent.putExtra("clear_form_key", clearSessionId);
            activity.startActivity(intent);
        }
    }

    /**
     * Unlike the other requests, this takes no OperationGate reservation and does not validate
     * faceImageType or JSON keys. Errors are reported only for initialization, network and service
     * id.
     */
    public void updateCustomer(Activity activity, String faceImageType, JSONObject jsonObject) {
        Response responseObject;
        if (!isSDKInitialized()) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onUpdateCustomerFinished(null, responseObject);
            else
                ((UpdateCustomerListener)(getInstance().getSDKResponseListener())).onUpdateCustomerFinished(null, responseObject);
        } else if (!isNetworkAvailable(activity)) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onUpdateCustomerFinished(null, responseObject);
            else
                ((UpdateCustomerListener)(getInstance().getSDKResponseListener())).onUpdateCustomerFinished(null, responseObject);
        }else if(!isCorrectServiceID(jsonObject)){
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR );
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onUpdateCustomerFinished(null, response);
            else
                ((UpdateCustomerListener)(getInstance().getSDKResponseListener())).onUpdateCustomerFinished(null, response);
        }else{
            Intent intent = new Intent(activity, UpdateCustomerActivity.class);
            intent.putExtra("faceImageType", faceImageType);
            intent.putExtra("loginId",loginID);
            intent.putExtra("password",password);
            intent.putExtra("applicationCode", AppConstants2.applicationCode);
            intent.putExtra("merchantId", merchantID);
            intent.putExtra("productId",""+productID);
            intent.putExtra("productName",""+productName);
            intent.putExtra("IDServerUrl",url);
            if(jsonObject!=null && jsonObject.length()>0)
                intent.putExtra("additionalDataJSON", jsonObject.toString());
            activity.startActivity(intent);
        }
    }

    /**
     * Defaults: no additional data, finalSubmit false, session cleared, no employee data.
     */
    public void processImageAndMatchFace(Activity activity, String countryId, String stateId, IdType idType, String faceImageType) {
        processImageAndMatchFace(activity, countryId, stateId, idType, faceImageType, null);
    }

    public void processImageAndMatchFace(Activity activity, String countryId, String stateId, IdType idType, String faceImageType, JSONObject jsonObject) {
        processImageAndMatchFace(activity, countryId, stateId, idType, faceImageType, jsonObject, false);
    }

    public void processImageAndMatchFace(Activity activity, String countryId, String stateId, IdType idType, String faceImageType, JSONObject jsonObject, boolean finalSubmit) {
        processImageAndMatchFace(activity, countryId, stateId, idType, faceImageType, jsonObject, finalSubmit, true);
    }

    public void processImageAndMatchFace(Activity activity, String countryId, String stateId, IdType idType, String faceImageType, JSONObject jsonObject, boolean finalSubmit, boolean clearSessionId) {
        // Employee data defaults to null here and is then filled with the company id before
        // launch.
        processImageAndMatchFace(activity, countryId, stateId, idType, faceImageType, jsonObject, null, finalSubmit, clearSessionId);
    }

    public void processImageAndMatchFace(Activity activity, String countryId, String stateId, IdType idType, String faceImageType, JSONObject jsonObject, JSONObject employeeDataObject, boolean finalSubmit, boolean clearSessionId) {
        Response responseObject;
        boolean canStart = OperationGate.canStart(OperationGate.Operation.PROCESS_IMAGE_MATCH_FACE);
        if(canStart)
        {
            OperationGate.markInProgress(OperationGate.Operation.PROCESS_IMAGE_MATCH_FACE);
        }
        if (!canStart) {
            onImageProcessingAndFaceMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        }else if (!isSDKInitialized()) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
            onImageProcessingAndFaceMatchingRequestComplete(null, responseObject);
        }else if (!isNetworkAvailable(activity)) {
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            onImageProcessingAndFaceMatchingRequestComplete(null, responseObject);
        }else if(!StringUtils2.isEmpty(faceImageType) &&
                !faceImageType.contains(FaceImageType.FACE.getFaceImageType()) &&
                !faceImageType.contains(FaceImageType.PROCESSED_FACE.getFaceImageType()) &&
                !faceImageType.contains(FaceImageType.OVAL_FACE.getFaceImageType())){
                responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                onImageProcessingAndFaceMatchingRequestComplete(null, responseObject);
        }else if(!SessionContext.stringLabels.containsKey(FaceImageType.FACE.getFaceImageType()) || !SessionContext.imageTypes.containsKey(ImageType.FRONT.toString())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED);
            onImageProcessingAndFaceMatchingRequestComplete(null, responseObject);
        }else if(jsonObject!=null && jsonObject.length()>0 && !isJSONKeyValidForXML(jsonObject.keys())){
            responseObject = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            onImageProcessingAndFaceMatchingRequestComplete(null, responseObject);
        }else if(!isCorrectServiceID(jsonObject)){
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR );
            onImageProcessingAndFaceMatchingRequestComplete(null, response);
        }
        else{
            // Employee data always carries the company id
            if(employeeDataObject != null) {
                if(!employeeDataObject.has("Company_ID")) {
                    try {
                        employeeDataObject.put("Company_ID", companyId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                employeeDataObject = new JSONObject();
                try {
                    employeeDataObject.put("Company_ID" , companyId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(clearSessionId)
                SessionContext.resetSessionId();
            Intent intent = new Intent(activity, ImageProcessingAndFaceMatchingActivity.class);
            intent.putExtra("faceImageType", faceImageType);
            String environment="";
            intent.putExtra("Environment", environment);

            intent.putExtra("loginId",loginID);
            intent.putExtra("password",password);
            intent.putExtra("applicationCode", AppConstants2.applicationCode);
            intent.putExtra("merchantId", merchantID);
            intent.putExtra("productId",""+productID);
            intent.putExtra("productName",""+productName);
            intent.putExtra("IDServerUrl",url);
            intent.putExtra("country_id",StringUtils2.isEmpty(countryId)?"":countryId);
            intent.putExtra("state_id",StringUtils2.isEmpty(stateId) ? "" : stateId);
            // id_type is always sent, as an empty string when idType is null, just as country_id
            // and state_id fall back to an empty string.
            if(idType != null)
                intent.putExtra("id_type", idType.getIdType().toString());
            else
                intent.putExtra("id_type", "");
            if(jsonObject!=null && jsonObject.length()>0)
                intent.putExtra("additionalDataJSON", jsonObject.toString());
            if(employeeDataObject!=null && employeeDataObject.length()>0)
                intent.putExtra("employeeDataJSON", employeeDataObject.toString());
            intent.putExtra("final_submit", finalSubmit);
            intent.putExtra("clear_form_key", clearSessionId);
            activity.startActivity(intent);
        }
    }

    /**
     * Sends an arbitrary request through GenericServiceCallActivity. The caller's JSON is changed
     * in place: Company_ID and the credential keys are added to it.
     */
    public void genericApiCall(Activity activity, JSONObject requestParametersJSON) {

        // The busy slot is claimed before any other check. A call made while another one runs gets
        // the initialization, network or key error first, if one applies, and
        // REQUEST_ALREADY_RUNNING only after those checks pass.
        boolean okToProceed = false;

        /* Allow the call if no other com.fenmevia.client.ImageProcessingSDK.genericApiCall() is running */
        if (OperationGate.canStart(OperationGate.Operation.PROCESS_GENERIC_API_CALL)) {
            okToProceed = true;
            OperationGate.markInProgress(OperationGate.Operation.PROCESS_GENERIC_API_CALL);
        }

        if (!isSDKInitialized()) {
            if (okToProceed) OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);
            // Errors go to the static instance's response listener when one is set. Otherwise
            // getSDKResponseListener() is cast, so that listener must implement
            // GenericApiCallResponseListener or a ClassCastException is thrown.
            if (imageProcessingSDK != null && imageProcessingSDK.getImageProcessingResponseListener() != null)
                imageProcessingSDK.getImageProcessingResponseListener().genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((GenericApiCallResponseListener) getInstance().getSDKResponseListener()).genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(activity) == false) {
            if (okToProceed) OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);
            if (imageProcessingSDK != null && imageProcessingSDK.getImageProcessingResponseListener() != null)
                imageProcessingSDK.getImageProcessingResponseListener().genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((GenericApiCallResponseListener) getInstance().getSDKResponseListener()).genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (requestParametersJSON != null && requestParametersJSON.length() > 0 && false == isJSONKeyValidForXML(requestParametersJSON.keys())) {
            if (okToProceed) OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);
            if (imageProcessingSDK != null && imageProcessingSDK.getImageProcessingResponseListener() != null)
                imageProcessingSDK.getImageProcessingResponseListener().genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else
                ((GenericApiCallResponseListener) getInstance().getSDKResponseListener()).genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!okToProceed) {    // We know that OperationGate.canStart(OperationGate.Operation.PROCESS_GENERIC_API_CALL) == false.
            // Unlike the branches above, the busy reply is routed through this instance's
            // completion callback.
            this.onGenericApiRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        } else {
            try {
                if (requestParametersJSON != null) {
                    // Company_ID is added only when it is absent, so a caller-supplied value
                    // always wins.
                    if (requestParametersJSON.has("employeeDataJSON")) {
                        JSONObject employeeDataJson = (JSONObject) requestParametersJSON.get("employeeDataJSON");
                        if (!employeeDataJson.has("Company_ID")) {
                            employeeDataJson.put("Company_ID", companyId);
                        }
                        requestParametersJSON.put("employeeDataJSON", employeeDataJson);
                    } else {
                        JSONObject employeeDataJson = new JSONObject();
                        employeeDataJson.put("Company_ID", companyId);
                        requestParametersJSON.put("employeeDataJSON", employeeDataJson);
                    }
                } else {
                    requestParametersJSON = new JSONObject();
                    JSONObject employeeDataJson = new JSONObject();
                    employeeDataJson.put("Company_ID", companyId);
                    requestParametersJSON.put("employeeDataJSON", employeeDataJson);
                }
            } catch (JSONException e) {
                // A JSON failure here is only logged, and the call continues with whatever was
                // built so far.
                e.printStackTrace();
            }

            // If clear form key is found, then clear all the session info, so that it starts a
            // new session in subsequent activities.
            try {
                // The flag matches "Y" in any case. A missing flag or any other value keeps the
                // current session.
                if (requestParametersJSON != null && requestParametersJSON.has("clear_form_key")
                        && requestParametersJSON.get("clear_form_key").toString().equalsIgnoreCase("Y")) {
                    SessionContext.resetSessionId();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // These puts overwrite any same-named keys the caller sent. Environment is always
                // sent as an empty string.
                requestParametersJSON.put("Environment", "");
                requestParametersJSON.put("loginId", loginID);
                requestParametersJSON.put("password", password);
                requestParametersJSON.put("applicationCode", AppConstants2.applicationCode);
                requestParametersJSON.put("merchantId", merchantID);
                requestParametersJSON.put("productId", productID + "");
                requestParametersJSON.put("productName", productName + "");
                requestParametersJSON.put("IDServerUrl", url);
                Intent intent = new Intent(activity, GenericServiceCallActivity.class);
                // The whole request travels as one JSON string extra instead of as separate
                // extras.
                intent.putExtra("serviceCallJson", requestParametersJSON.toString());
                activity.startActivity(intent);
            } catch (Exception e) {
                // Failures in building or starting the activity are only printed here.
                e.printStackTrace();
            }
        }
    }

    /**
     * NOTE: Running this method requires access to network.
     */
    public void idValidationAndMatchVideo(Activity activity, String countryId, String stateId,
                                          IdType idType, JSONObject additionalDataJSON,
                                          JSONObject employeeDataJSON,
                                          boolean finalSubmit, boolean clearKey) {

        // Claim the slot and refuse a call made while another one runs before any other check, so
        // the refusal never releases the running call's slot. Then check initialization, network
        // and keys, with the service ID checked last.
        boolean okToProceed = false;

        /* Allow the call if no other com.fenmevia.client.ImageProcessingSDK.idValidationAndMatchVideo() is running */
        if (OperationGate.canStart(OperationGate.Operation.PROCESS_IMAGE_MATCH_VIDEO)) {
            okToProceed = true;
            OperationGate.markInProgress(OperationGate.Operation.PROCESS_IMAGE_MATCH_VIDEO);
        }

        if (!okToProceed) {    // We know that OperationGate.canStart(OperationGate.Operation.PROCESS_IMAGE_MATCH_VIDEO) == false.
            this.onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        } else if (!isSDKInitialized()) {
            onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(activity) == false) {
            onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (additionalDataJSON != null && additionalDataJSON.length() > 0 && false == isJSONKeyValidForXML(additionalDataJSON.keys())) {
            onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!isCorrectServiceID(additionalDataJSON)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR);
            onImageProcessingAndVideoMatchingRequestComplete(null, response);
        } else {
            try {
                // After this block the employee data holds a Company_ID whenever put succeeds, so
                // the length test below normally passes.
                if (employeeDataJSON != null) {
                    if (!employeeDataJSON.has("Company_ID")) {
                        employeeDataJSON.put("Company_ID", companyId);
                    }
                } else {
                    employeeDataJSON = new JSONObject();
                    employeeDataJSON.put("Company_ID", companyId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If clear form key is set, then clear all the session info, so that it starts a
            // new session in subsequent activities.
            if (clearKey) {
                // The session is reset before the activity starts. The same flag is also passed on
                // as clear_form_key.
                SessionContext.resetSessionId();
            }
            Intent intent = new Intent(activity, IDValidationAndVideoMatchingActivity.class);
            // Unlike genericApiCall, the credentials go as individual extras, not inside a JSON
            // string.
            intent.putExtra("Environment", "");
            intent.putExtra("loginId", loginID);
            intent.putExtra("password", password);
            intent.putExtra("applicationCode", AppConstants2.applicationCode);
            intent.putExtra("merchantId", merchantID);
            intent.putExtra("productId", productID + "");
            intent.putExtra("productName", productName + "");
            intent.putExtra("IDServerUrl", url);
            // A null or empty country or state is sent as "" so the extra is always present.
            intent.putExtra("country_id", StringUtils2.isEmpty(countryId) ? "" : countryId);
            intent.putExtra("state_id", StringUtils2.isEmpty(stateId) ? "" : stateId);
            // A missing ID type becomes "" instead of leaving the extra out.
            if (idType != null)
                intent.putExtra("id_type", idType.getIdType().toString());
            else
                intent.putExtra("id_type", "");

            // Empty additional data is left out entirely rather than sent as "{}".
            if (additionalDataJSON != null && additionalDataJSON.length() > 0)
                intent.putExtra("additionalDataJSON", additionalDataJSON.toString());

            if (employeeDataJSON != null && employeeDataJSON.length() > 0)
                intent.putExtra("employeeDataJSON", employeeDataJSON.toString());

            // For clearing the form data
            intent.putExtra("final_submit", finalSubmit);
            intent.putExtra("clear_form_key", clearKey);

            activity.startActivity(intent);
        }
    }

    /**
     * This method launches an activity for card detection.
     */
    public void detectCard(Activity currentActivity) {
        // Passes null additional data, so only the credentials are forwarded.
        detectCard(currentActivity, null);
    }

    /**
     * This method launches an activity for card detection, the currentActivity passed is used as a reference.
     */
    public void detectCard(Activity currentActivity, JSONObject additionalDataJSON) {
        // Passes null employee data, so the embossed-card setting below is read without caller
        // input.
        detectCard(currentActivity, additionalDataJSON, null);
    }

    /**
     * There is no busy-slot tracking or XML key validation here, unlike the other flows. The
     * employee data is used only to choose the activity and is not forwarded.
     */
    public void detectCard(Activity currentActivity, JSONObject additionalDataJSON, JSONObject employeeDataJSON) {
        // This is evaluated before the initialization check, so it runs even when the SDK is not
        // ready.
        boolean uiConfigCardIsEmbossed = getBooleanUIConfig(employeeDataJSON, null, null, "card_is_embossed_card", true);

        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((CardCaptureListener) getInstance().getSDKResponseListener()).onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(currentActivity) == false) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((CardCaptureListener) getInstance().getSDKResponseListener()).onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else {

            // Non-embossed cards go to the model-based activity. That activity receives the
            // credentials bundled under CARD_DETECTION_BUNDLE and no Environment entry. The
            // embossed path below uses flat extras. Keep each shape matched to its activity.
            if (!uiConfigCardIsEmbossed) {
                Bundle bundle = new Bundle();
                bundle.putString("loginId", loginID);
                bundle.putString("password", password);
                bundle.putString("applicationCode", AppConstants2.applicationCode);
                bundle.putString("merchantId", merchantID);
                bundle.putString("productId", productID + "");
                bundle.putString("productName", productName + "");
                bundle.putString("IDServerUrl", url);

                if (additionalDataJSON != null && additionalDataJSON.length() > 0)
                    bundle.putString("additionalDataJSON", additionalDataJSON.toString());

                Intent cameraIntent = new Intent(currentActivity, CardDetectionModelActivity.class);
                cameraIntent.putExtra("CARD_DETECTION_BUNDLE", bundle);
                currentActivity.startActivity(cameraIntent);
            } else {

                Intent cameraIntent = new Intent(currentActivity, CardDetectionActivity.class);
                cameraIntent.putExtra("Environment", "");
                cameraIntent.putExtra("loginId", loginID);
                cameraIntent.putExtra("password", password);
                cameraIntent.putExtra("applicationCode", AppConstants2.applicationCode);
                cameraIntent.putExtra("merchantId", merchantID);
                cameraIntent.putExtra("productId", productID + "");
                cameraIntent.putExtra("productName", productName + "");
                cameraIntent.putExtra("IDServerUrl", url);

                if (additionalDataJSON != null && additionalDataJSON.length() > 0)
                    cameraIntent.putExtra("additionalDataJSON", additionalDataJSON.toString());

                currentActivity.startActivity(cameraIntent);
            }
        }
    }


    public void captureProofOfAddress(Activity currentActivity) {

        // This starts on side A with the default layout.
        captureProofOfAddress(currentActivity, true);
    }

    public void captureProofOfAddress(Activity currentActivity, boolean enteringSideA) {
        // Default layout: image A at 70% height with a 12% left/right margin and a 35% top margin,
        // and image B at 25% height with a 60% margin. Minimum resolutions are 500 x 1170 for
        // image A and 800 for the image B height.
        captureProofOfAddress(currentActivity, enteringSideA, 70, 12, 35, 25, 60, 500, 1170, 800);
    }

    public void captureProofOfAddress(Activity currentActivity, boolean enteringSideA,
                                      int imageAHeightPercent, int imageAMarginPercentLR, int imageAMarginPercentTop,
                                      int imageBHeightPercent, int imageBMarginPercentLR, int imageAminimumResolutionHeight, int imageAminimumResolutionWidth, int imageBminimumResolutionHeight) {
        captureProofOfAddress(currentActivity, enteringSideA, imageAHeightPercent, imageAMarginPercentLR, imageAMarginPercentTop, imageBHeightPercent, imageBMarginPercentLR, imageAminimumResolutionHeight, imageAminimumResolutionWidth, imageBminimumResolutionHeight, null);
    }

    public void captureProofOfAddress(Activity currentActivity, boolean enteringSideA, int imageAHeightPercent, int imageAMarginPercentLR, int imageAMarginPercentTop, int imageBHeightPercent, int imageBMarginPercentLR, int imageAminimumResolutionHeight, int imageAminimumResolutionWidth, int imageBminimumResolutionHeight, JSONObject employeeDataJSON) {
        // Default tooltip text, tooltip background and info icon colours, each with 1 as the
        // second argument.
        captureProofOfAddress(currentActivity, enteringSideA, imageAHeightPercent, imageAMarginPercentLR, imageAMarginPercentTop, imageBHeightPercent, imageBMarginPercentLR, imageAminimumResolutionHeight, imageAminimumResolutionWidth, imageBminimumResolutionHeight, employeeDataJSON, new ColorCode("FFFFFF", 1), new ColorCode("6EB24C", 1), new ColorCode("FFFFFF", 1));
    }

    public void captureProofOfAddress(Activity currentActivity, boolean enteringSideA,
                                      int imageAHeightPercent, int imageAMarginPercentLR, int imageAMarginPercentTop,
                                      int imageBHeightPercent, int imageBMarginPercentLR, int imageAminimumResolutionHeight, int imageAminimumResolutionWidth, int imageBminimumResolutionHeight, JSONObject employeeDataJSON, ColorCode toolTipTextColor, ColorCode toolTipBgColor, ColorCode infoIconColor) {

        // Adds a default guide-line colour and no footer logo.
        captureProofOfAddress(currentActivity, enteringSideA, imageAHeightPercent, imageAMarginPercentLR, imageAMarginPercentTop, imageBHeightPercent, imageBMarginPercentLR, imageAminimumResolutionHeight, imageAminimumResolutionWidth, imageBminimumResolutionHeight, employeeDataJSON, toolTipTextColor, toolTipBgColor, infoIconColor, new ColorCode("487D95", 1), null);
    }


    public void captureProofOfAddress(Activity currentActivity, boolean enteringSideA, int imageAHeightPercent, int imageAMarginPercentLR, int imageAMarginPercentTop, int imageBHeightPercent, int imageBMarginPercentLR, int imageAminimumResolutionHeight, int imageAminimumResolutionWidth, int imageBminimumResolutionHeight, JSONObject employeeDataJSON, ColorCode toolTipTextColor, ColorCode toolTipBgColor, ColorCode infoIconColor, ColorCode guideLinesColor, Bitmap footerLogo) {
        // By default the tap-to-capture screen is not skipped and the skip time is 0.
        captureProofOfAddress(currentActivity, enteringSideA, imageAHeightPercent, imageAMarginPercentLR, imageAMarginPercentTop, imageBHeightPercent, imageBMarginPercentLR, imageAminimumResolutionHeight, imageAminimumResolutionWidth, imageBminimumResolutionHeight, employeeDataJSON, toolTipTextColor, toolTipBgColor, infoIconColor, guideLinesColor, footerLogo, false, 0);
    }

    public void captureProofOfAddress(Activity currentActivity, boolean enteringSideA, int imageAHeightPercent, int imageAMarginPercentLR, int imageAMarginPercentTop, int imageBHeightPercent, int imageBMarginPercentLR, int imageAminimumResolutionHeight, int imageAminimumResolutionWidth, int imageBminimumResolutionHeight, JSONObject employeeDataJSON, ColorCode toolTipTextColor, ColorCode toolTipBgColor, ColorCode infoIconColor, ColorCode guideLinesColor, Bitmap footerLogo, boolean skipTapToCaptureScreen, int skipTime) {

        // Check order: initialization, network, employee-data keys, then service ID. Each error
        // goes to the static listener if one is set; otherwise the SDK listener is cast to
        // ProofOfAddressResultListener.
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCaptureProofOfAddressResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((ProofOfAddressResultListener) getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(currentActivity) == false) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCaptureProofOfAddressResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((ProofOfAddressResultListener) getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (employeeDataJSON != null && employeeDataJSON.length() > 0 && false == isJSONKeyValidForXML(employeeDataJSON.keys())) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCaptureProofOfAddressResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else
                ((ProofOfAddressResultListener) getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!isCorrectServiceID(employeeDataJSON)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCaptureProofOfAddressResultAvailable(null, response);
            else
                ((ProofOfAddressResultListener) getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(null, response);
        } else {
            autoCapture(currentActivity, ImageType.POA_IMAGE, null, employeeDataJSON, null);
        }
    }

    /**
     * Method to verify Proof of Address
     */
    public void verifyAddress(Activity activity,
                              JSONObject addressProofJSON,
                              JSONObject aboutUserJSON,
                              boolean setFaceDetectRequiredTrue,
                              boolean setImageLiveRequiredTrue,
                              boolean faceDetectionReviewFlow) {

        // There is no busy-slot tracking, so overlapping calls each start their own task.
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((VerifyAddressListener) getInstance().getSDKResponseListener()).onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(activity) == false) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((VerifyAddressListener) getInstance().getSDKResponseListener()).onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (aboutUserJSON != null && aboutUserJSON.length() > 0 && false == isJSONKeyValidForXML(aboutUserJSON.keys())) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else
                ((VerifyAddressListener) getInstance().getSDKResponseListener()).onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (SessionData.getSecureText() == null) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
            else
                ((VerifyAddressListener) getInstance().getSDKResponseListener()).onVerifyAddressFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
        } else if (!isCorrectServiceID(aboutUserJSON)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyAddressFinished(null, response);
            else
                ((VerifyAddressListener) getInstance().getSDKResponseListener()).onVerifyAddressFinished(null, response);
        } else {
            // Null inputs become empty objects, so the task always receives "{}" rather than null.
            if (aboutUserJSON == null) {
                aboutUserJSON = new JSONObject();
            }
            if (addressProofJSON == null) {
                addressProofJSON = new JSONObject();
            }

            VerifyAddressTask vat = new VerifyAddressTask(activity,
                    loginID,
                    password,
                    url,
                    merchantID,
                    String.valueOf(productID),
                    productName,
                    addressProofJSON.toString(),
                    aboutUserJSON.toString(),
                    setFaceDetectRequiredTrue,
                    setImageLiveRequiredTrue,
                    faceDetectionReviewFlow
            );

            vat.execute();
        }
    }

    /**
     * Create Employee
     *
     * @param employeeData
     * @param draftFlag
     */
    public void createEmployee(Activity activity, JSONObject employeeData, JSONObject serviceData, boolean draftFlag, boolean resetSession) {
        // Checks run in a fixed order and only the first failure is reported: initialization,
        // network, XML-safe keys, then service ID. The shared imageProcessingResponseListener
        // wins; otherwise the registered SDK listener must implement CreateEmployeeListener or the
        // cast throws.
        if (!isSDKInitialized()) {
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCreateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((CreateEmployeeListener) getInstance().getSDKResponseListener()).onCreateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCreateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((CreateEmployeeListener) getInstance().getSDKResponseListener()).onCreateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (employeeData != null && employeeData.length() > 0 && !isJSONKeyValidForXML(employeeData.keys())){
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCreateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else
                ((CreateEmployeeListener) getInstance().getSDKResponseListener()).onCreateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!isCorrectServiceID(serviceData)) {
            // The suffix is appended to the status message of this response, so the caller gets
            // the generic text plus the service ID detail.
            Response response=ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage()+SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null)
                    imageProcessingResponseListener.onCreateEmployeeFinished(null, response);
                else
                    ((CreateEmployeeListener) getInstance().getSDKResponseListener()).onCreateEmployeeFinished(null, response);
        } else {
            if (serviceData == null)
                serviceData = new JSONObject();

            try {
                // A Company_ID the caller already set is kept. Otherwise the configured companyId
                // is added to the caller's own JSONObject, which is changed in place.
                if(employeeData != null){
                    if(!employeeData.has("Company_ID")) {
                        employeeData.put("Company_ID", companyId);
                    }
                }
                else{
                    employeeData = new JSONObject();
                    employeeData.put("Company_ID", companyId);
                }
            } catch (JSONException e) {
                // A JSONException is only printed, and the task still starts with whatever
                // employeeData holds.
                e.printStackTrace();
            }

            // The session ID is reset before the task is created, and only when the caller asks
            // for it.
            if(resetSession) {
                SessionContext.resetSessionId();
            }
            // Both objects are non-null here, so toString() cannot fail; they reach the task as
            // JSON text.
            new EmployeeCreateTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, null, null, employeeData.toString(), serviceData.toString(), draftFlag).execute();
        }
    }

    /**
     * Verify Employee
     *
     * @param userID
     * @param verifyData
     * @param draftFlag
     */
    public void verifyEmployee(Activity activity, String userID, JSONObject verifyData, boolean draftFlag, boolean resetSession) {
        // Same check order as createEmployee, with two more checks after key validation: at least
        // one biometric must be present, and then userID must be non-empty.
        if (!isSDKInitialized()) {
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((VerifyEmployeeListener) getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((VerifyEmployeeListener) getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (verifyData != null && verifyData.length() > 0 && !isJSONKeyValidForXML(verifyData.keys())){
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else
                ((VerifyEmployeeListener) getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (StringUtils2.isEmpty(SessionContext.stringLabels.get(FaceImageType.FACE.toString())) && SessionData.getFingerprintLists().isEmpty() && SessionData.getVoiceRecording().isEmpty()) {
            if (imageProcessingResponseListener != null) {
                Response response=ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE);
                // Gives the generic message plus ": Fingerprint, Face or Voice" so the caller
                // knows which inputs count.
                response.setStatusMessage(response.getStatusMessage()+  ": Fingerprint, Face or Voice");
                imageProcessingResponseListener.onVerifyEmployeeFinished(null, response);
            }
            else {
                Response response=ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE);
                response.setStatusMessage(response.getStatusMessage()+  ": Fingerprint, Face or Voice");
                ((VerifyEmployeeListener) getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(null, response);
            }
        } else if (StringUtils2.isEmpty(userID)) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE));
            else
                ((VerifyEmployeeListener) getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE));
        } else if (!isCorrectServiceID(verifyData)) {
            Response response=ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage()+SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyEmployeeFinished(null, response);
            else
                ((VerifyEmployeeListener) getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(null, response);
        } else {
            if (verifyData == null)
                verifyData = new JSONObject();
            // Read only after validation passed. It may be empty when verification rests on
            // fingerprint or voice data alone.
            String userFaceImage = SessionData.getFaceImageText();
            if(resetSession) {
                SessionContext.resetSessionId();
            }
            new VerifyEmployeeTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, userFaceImage, userID, verifyData.toString(), draftFlag).execute();
        }
    }

    /**
     * Update Employee
     *
     * @param userID
     * @param updateEmployeeData
     * @param updateFileData
     * @param draftFlag
     */
    public void updateEmployee(Activity activity, String userID, JSONObject updateEmployeeData, JSONObject updateFileData, boolean draftFlag, boolean resetSession) {
        // Same check order as createEmployee. Keys are checked on updateEmployeeData, but the
        // service ID is checked on updateFileData.
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onUpdateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
		    else
                ((UpdateEmployeeListener) getInstance().getSDKResponseListener()).onUpdateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onUpdateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((UpdateEmployeeListener) getInstance().getSDKResponseListener()).onUpdateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (updateEmployeeData != null && updateEmployeeData.length() > 0 && !isJSONKeyValidForXML(updateEmployeeData.keys())){
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onUpdateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else
                ((UpdateEmployeeListener) getInstance().getSDKResponseListener()).onUpdateEmployeeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!isCorrectServiceID(updateFileData)) {
            Response response=ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage()+SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onUpdateEmployeeFinished(null, response);
            else
                ((UpdateEmployeeListener) getInstance().getSDKResponseListener()).onUpdateEmployeeFinished(null, response);
        } else {

            if (updateFileData == null)
                updateFileData = new JSONObject();

            try {
                // As in createEmployee, an existing Company_ID is kept and the configured one is
                // added only when it is absent.
                if(updateEmployeeData != null){
                    if(!updateEmployeeData.has("Company_ID")) {
                        updateEmployeeData.put("Company_ID", companyId);
                    }
                }
                else{
                    updateEmployeeData = new JSONObject();
                    updateEmployeeData.put("Company_ID", companyId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reset happens only on request and before the update task is built.
            if(resetSession) {
                SessionContext.resetSessionId();
            }
            new UpdateEmployeeTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, userID, null, null, updateEmployeeData.toString(), updateFileData.toString(), draftFlag).execute();
        }
    }

    /**
     * Generate Token
     */
    public void generateToken(Activity activity) {
        // Token calls carry no request payload to check, so only initialization and network are
        // tested before the task starts with the device info.
        if (!isSDKInitialized()) {
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onGenerateTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((GenerateTokenListener) getInstance().getSDKResponseListener()).onGenerateTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onGenerateTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((GenerateTokenListener) getInstance().getSDKResponseListener()).onGenerateTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else {
            new GenerateTokenTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, null, DeviceUtils.getDeviceInfo(activity)).execute();
        }
    }

    /**
     * Verify Token
     */
    public void verifyToken(Activity activity) {
        // Mirrors generateToken: only initialization and network are checked before the task runs.
        if (!isSDKInitialized()) {
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((VerifyTokenListener) getInstance().getSDKResponseListener()).onVerifyTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onVerifyTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((VerifyTokenListener) getInstance().getSDKResponseListener()).onVerifyTokenFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else {
            new VerifyTokenTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, null, DeviceUtils.getDeviceInfo(activity)).execute();
        }
    }

	/**
	 * Generate OTP
	 */
	public void generateOTP(Activity activity, JSONObject generateOptData, String emailId, String phoneNumber, String deliveryMode) {
		// deliveryMode must be non-null, since it is compared with equalsIgnoreCase before any
		// other input is checked.
		if (!isSDKInitialized()) {
            if(imageProcessingResponseListener != null)
                imageProcessingResponseListener.onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((GenerateOTPListener) getInstance().getSDKResponseListener()).onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));		} else if (!isNetworkAvailable(activity)) {
			if (imageProcessingResponseListener != null)
				imageProcessingResponseListener.onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
			else
				((GenerateOTPListener) getInstance().getSDKResponseListener()).onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));		
		} else if(deliveryMode.equalsIgnoreCase("Email") && StringUtils2.isEmpty(emailId)) {
			if (imageProcessingResponseListener != null)
				imageProcessingResponseListener.onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
			else
				((GenerateOTPListener) getInstance().getSDKResponseListener()).onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));	
		} else if(deliveryMode.equalsIgnoreCase("SMS") && StringUtils2.isEmpty(phoneNumber)) {
			if (imageProcessingResponseListener != null)
				imageProcessingResponseListener.onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
			else
				((GenerateOTPListener) getInstance().getSDKResponseListener()).onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));	
		} else if(deliveryMode.equalsIgnoreCase("Both") && (StringUtils2.isEmpty(emailId) || StringUtils2.isEmpty(phoneNumber))) {
			if (imageProcessingResponseListener != null)
				imageProcessingResponseListener.onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
			else
				((GenerateOTPListener) getInstance().getSDKResponseListener()).onGenerateOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));	
		} else if (!isCorrectServiceID(generateOptData)) {
            Response response=ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage()+SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onGenerateOTPFinished(null, response);
            else
                ((GenerateOTPListener) getInstance().getSDKResponseListener()).onGenerateOTPFinished(null, response);
        } else {
            // The empty-object default comes after the service ID check, the same as in the
            // employee methods.
            if(generateOptData == null)
                generateOptData = new JSONObject();
			new GenerateOtpTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, generateOptData.toString(), emailId, phoneNumber, deliveryMode).execute();
		}
	}


    /**
     * Checks run in this order: initialization, network, a non-empty OTP code, then the service
     * ID. Only the first failing check is reported.
     */
    public void verifyOTP(Activity activity, JSONObject serviceDataJson, String otpCode) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                // Returning here keeps the outcome to one callback. Without it the fallback
                // listener below would be called as well.
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, response);
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, response);
        } else if (StringUtils2.isEmpty(otpCode)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!isCorrectServiceID(serviceDataJson)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            // The constant starts with a space, so the suffix stays separated from the standard
            // status message.
            errorResponse.setStatusMessage(errorResponse.getStatusMessage() + this.SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, errorResponse);
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, errorResponse);
        } else {
            // A null serviceDataJson is sent as the empty object "{}".
            if (serviceDataJson == null) {
                serviceDataJson = new JSONObject();
            }
            // String.valueOf on a null productID yields the text "null" and does not throw.
            new VerifyOtpTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, serviceDataJson.toString(), otpCode).execute(new String[0]);
        }
    }


    public void captureBankStatement(Activity activity) {
        // Guidelines are shown by default.
        captureBankStatement(activity, true);
    }

    /**
     * Defaults in parameter order are frameHeightRatio 70, frameWidthRatio 12, leftPaddingRatio
     * 35, rightPaddingRatio 25, cropFrameHeightRatio 60, cropFrameWidthRatio 500, guideXaxis 1170
     * and guideYAxis 800. The generic document and birth certificate overloads use the same
     * values.
     */
    public void captureBankStatement(Activity activity, boolean showGuidelines) {
        captureBankStatement(activity, showGuidelines, 70, 12, 35, 25, 60, 500, 1170, 800);
    }

    public void captureBankStatement(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis) {
        // No service data by default. A null serviceDataJson passes the key and emptiness checks
        // in the full overload.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, null);
    }

    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson) {
        // Default colors are text FFFFFF, title 6EB24C and header background FFFFFF.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, new ColorCode("FFFFFF", 1), new ColorCode("6EB24C", 1), new ColorCode("FFFFFF", 1));
    }


    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground) {
        // Defaults are guide border 487D95 and no custom camera icon.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, new ColorCode("487D95", 1), null);
    }

    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon) {
        // Defaults are isManualClick false and imageCaptureTimeout 0.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, guideBorderColor, openCameraIcon, false, 0);
    }

    /**
     * Checks run in this order: initialization, network, serviceDataJson keys, then the service
     * ID.
     */
    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon, boolean isManualClick, int imageCaptureTimeout) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                return;
            }
            ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, response);
                return;
            }
            ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, response);
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            // isCorrectServiceID is reached with null or an empty object as well as with validated
            // data.
            if (!isCorrectServiceID(serviceDataJson)) {
                Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                errorResponse.setStatusMessage(errorResponse.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, errorResponse);
                    return;
                }
                ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, errorResponse);
            } else {
                autoCapture(activity, ImageType.BANK_STATEMENT, null, serviceDataJson, null);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else {
            ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }


    public void captureGenericDocument(Activity activity) {
        captureGenericDocument(activity, true);
    }

    public void captureGenericDocument(Activity activity, boolean showGuidelines) {
        captureGenericDocument(activity, showGuidelines, 70, 12, 35, 25, 60, 500, 1170, 800);
    }

    public void captureGenericDocument(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis) {
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, null);
    }

    public void captureGenericDocument(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis, JSONObject serviceDataJson) {
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, new ColorCode("FFFFFF", 1), new ColorCode("6EB24C", 1), new ColorCode("FFFFFF", 1));
    }

    public void captureGenericDocument(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground) {
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, new ColorCode("487D95", 1), null);
    }


    public void captureGenericDocument(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon) {
        // Defaults are isManualClick false, imageCaptureTimeout 0 and documentName null.
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, guideBorderColor, openCameraIcon, false, 0, null);
    }

    /**
     * Checks run in the same order as for bank statements: initialization, network,
     * serviceDataJson keys, then the service ID.
     */
    public void captureGenericDocument(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon, boolean isManualClick, int imageCaptureTimeout, String documentName) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                return;
            }
            ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, response);
                return;
            }
            ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, response);
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            if (!isCorrectServiceID(serviceDataJson)) {
                Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                errorResponse.setStatusMessage(errorResponse.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, errorResponse);
                    return;
                }
                ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, errorResponse);
            } else {
                autoCapture(activity, ImageType.GENERIC_DOCUMENT, null, serviceDataJson, null);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else {
            ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }


    /**
     * This overload starts auto-capture of GENERIC_DOCUMENT once every check passes. Unlike the
     * overloads above it has no fallback to getSDKResponseListener(). With no static listener set,
     * a rejected request ends without any callback.
     */
    public void captureGenericDocument(Activity activity, JSONObject userInfo, JSONObject serviceDataJson) {


        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, response);
            }
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            if (!isCorrectServiceID(serviceDataJson)) {
                Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                errorResponse.setStatusMessage(errorResponse.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, errorResponse);
                }
            } else {
                // userInfo is passed on unchanged and is not checked here. The final null argument
                // is handed to autoCapture as is.
                autoCapture(activity, ImageType.GENERIC_DOCUMENT, userInfo, serviceDataJson, null);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }


    public void captureBirthCertificate(Activity activity) {
        // Guidelines are shown by default.
        captureBirthCertificate(activity, true);
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines) {
        // Uses the same default frame, padding, crop and guide values as the bank statement
        // overloads.
        captureBirthCertificate(activity, showGuidelines, 70, 12, 35, 25, 60, 500, 1170, 800);
    }

    public void captureBirthCertificate(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis) {
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, null);
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson) {
        // Default colors are text FFFFFF, title 6EB24C and header background FFFFFF.
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, new ColorCode("FFFFFF", 1), new ColorCode("6EB24C", 1), new ColorCode("FFFFFF", 1));
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground) {
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, new ColorCode("487D95", 1), headerBackground, null);
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon) {
        // Defaults are isManualClick false and imageCaptureTimeout 0.
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, guideBorderColor, openCameraIcon, false, 0);
    }

    /**
     * Checks run in this order: initialization, network, serviceDataJson keys, then the service
     * ID. Only the first failure is reported.
     */
    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon, boolean isManualClick, int imageCaptureTimeout) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                return;
            }
            ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, response);
                return;
            }
            ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, response);
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            if (!isCorrectServiceID(serviceDataJson)) {
                Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                errorResponse.setStatusMessage(errorResponse.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, errorResponse);
                    return;
                }
                ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, errorResponse);
            } else {
                autoCapture(activity, ImageType.BIRTH_CERTIFICATE, null, serviceDataJson, null);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else {
            ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }

    // Takes externally captured images, keyed by image type
    public void setImages(HashMap<String, String> setImages) {
        // One deviceInfo object is built once and passed for every matched key, each time with the
        // same setExternalImage flag.
        JSONObject deviceInfo = new JSONObject();

        // A null or empty map changes nothing in SessionData and sets no flag.
        if (setImages != null && !setImages.isEmpty()) {

            try {
                deviceInfo.put("setExternalImage", "Y");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // HashMap iteration order is unspecified. If the map holds both "front" and "FRONT",
            // both match FRONT and whichever comes last wins.
            for (Map.Entry<String, String> entry : setImages.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A null value is stored as an empty string, so stripLineBreaks never receives
                // null.
                if (value == null) {
                    value = "";
                }
                value = ImageUtils.stripLineBreaks(value);
                // Keys are compared case-insensitively with the enum names. Keys matching none of
                // the types are skipped without any callback.
                if (key.equalsIgnoreCase(ImageType.FRONT.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setFrontImage(value);
                } else if (key.equalsIgnoreCase(ImageType.BACK.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setBackImage(value);
                } else if (key.equalsIgnoreCase(FaceImageType.FACE.getFaceImageType())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setFaceImage(value);
                } else if (key.equalsIgnoreCase(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setProcessedFace(value);
                } else if (key.equalsIgnoreCase(FaceImageType.OVAL_FACE.getFaceImageType())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setOvalFace(value);
                } else if (key.equalsIgnoreCase(CardImageType.CARD.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setCardImage(value);
                } else if (key.equalsIgnoreCase(ImageType.POA_IMAGE.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setSecureText(value);
                } else if (key.equalsIgnoreCase(ImageType.BANK_STATEMENT.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setSecureInput(value);
                } else if (key.equalsIgnoreCase(ImageType.BIRTH_CERTIFICATE.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setSecureReference(value);
                } else if (key.equalsIgnoreCase(ImageType.GENERIC_DOCUMENT.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    // Generic documents have no dedicated setter and are stored as a field value
                    // tagged "IMAGE".
                    SessionData.storeFieldValue(value, ImageType.GENERIC_DOCUMENT.toString(), "IMAGE");
                } else if (key.equalsIgnoreCase(ImageType.SNIPPET_CAPTURE.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setSecureDetail(value);
                } else if (key.equalsIgnoreCase(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setSecureNote(value);
                } else if (key.equalsIgnoreCase(ImageType.FRONT_SECONDARY.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setEncodedPayload(value);
                } else if (key.equalsIgnoreCase(ImageType.BACK_SECONDARY.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setEncodedContent(value);
                }
            }
        }
    }

    // Completes the operation without showing the capture UI again
    public void completeOperation(Activity mContext) {
        // The gate is checked and a refusal reported before any validation, so a refused call never
        // releases the gate held by a running request.
        boolean isProcessing = OperationGate
                .canStart(OperationGate.Operation.COMPLETE_OPERATION);
        if (!isProcessing) {
            onCompleteOperationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
            return;
        }
        OperationGate
                .markInProgress(OperationGate.Operation.COMPLETE_OPERATION);
        if (!isSDKInitialized()) {
            onCompleteOperationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            return;
        }
        // check for the internet connectivity
        if (!isNetworkAvailable(mContext)) {
            onCompleteOperationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            return;
        }
        if (StringUtils2.isEmpty(SessionContext.getSessionId())) {
            onCompleteOperationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE));
            return;
        }

        Intent intent = new Intent(mContext, com.fenmevia.imageprocessing.CompleteOperation.class);
        intent.putExtra("Environment", "");
        intent.putExtra("loginId", loginID);
        intent.putExtra("password", password);
        intent.putExtra("applicationCode", AppConstants2.applicationCode);
        intent.putExtra("merchantId", merchantID);
        // productID is an Integer, so an unset ID is sent as the string "null" rather than
        // omitted.
        intent.putExtra("productId", productID+"");
        intent.putExtra("IDServerUrl", url);

        mContext.startActivity(intent);
    }

    public void startVoiceRecording(Activity mActivity, int recordTime) {
        // Uses the SDK screen and sends no request data.
        startVoiceRecording(mActivity, recordTime, true);
    }

    public void startVoiceRecording(Activity mActivity, int recordTime, boolean isDefaultSDKScreen) {
        startVoiceRecording(mActivity, recordTime, isDefaultSDKScreen, null);
    }

    public void startVoiceRecording(Activity mActivity, int recordTime, boolean isDefaultSDKScreen, JSONObject requestDataJSON) {
        if (!isSDKInitialized()) {
            // The fallback path casts the SDK response listener, so that listener must implement
            // VoiceRecordingListener. Otherwise the cast throws ClassCastException.
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
            return;
        }
        if (!isCorrectServiceID(requestDataJSON)) {
            Response iErrorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            // SERVICE_ID_ERROR starts with a space, which separates it from the base status
            // message.
            iErrorResponse.setStatusMessage(iErrorResponse.getStatusMessage() + SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVoiceRecordingFinished(null, iErrorResponse);
            } else {
                ((VoiceRecordingListener) getInstance().getSDKResponseListener()).onVoiceRecordingFinished(null, iErrorResponse);
            }
            return;
        }
        // True opens VoiceRecordingActivity. False records in the background with no screen, and
        // only that path can be stopped by stopVoiceRecording.
        if (isDefaultSDKScreen) {
            Intent voiceIntent = new Intent(mActivity, VoiceRecordingActivity.class);
            voiceIntent.putExtra("RECORDING_TIME", recordTime);
            voiceIntent.putExtra("Environment", "");
            voiceIntent.putExtra("loginId", loginID);
            voiceIntent.putExtra("password", password);
            voiceIntent.putExtra("applicationCode", AppConstants2.applicationCode);
            voiceIntent.putExtra("merchantId", merchantID);
            voiceIntent.putExtra("productId", productID + "");
            // An unset productName likewise becomes the string "null".
            voiceIntent.putExtra("productName", productName + "");
            voiceIntent.putExtra("IDServerUrl", url);
            // additionalDataJSON is sent only for a non-null, non-empty object. A null or {}
            // request leaves the extra absent.
            if(requestDataJSON != null && requestDataJSON.length() > 0) {
                voiceIntent.putExtra("additionalDataJSON", requestDataJSON.toString());
            }
            mActivity.startActivity(voiceIntent);
        } else {
            // Only one background recording per instance may run. A handler that has stopped is
            // replaced by a new one.
            if (voiceRecording != null && !voiceRecording.isRecordingStopped()) {
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.VOICE_RECORDING_ALREADY_RUNNING));
                } else {
                    ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.VOICE_RECORDING_ALREADY_RUNNING));
                }
                return;
            }
            // The listener handed to the background task is the static imageProcessingSDK field,
            // not necessarily this instance. Results go to whatever that field holds.
            voiceRecording = new VoiceRecordingCommandHandler2(mActivity, recordTime, ImageProcessingSDK.imageProcessingSDK);
            // THREAD_POOL_EXECUTOR lets the recording run alongside other AsyncTasks instead of
            // queueing behind them on the default serial executor.
            voiceRecording.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }
    public void startVoiceRecording(Activity activity, JSONObject config, JSONObject requestDataJSON) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((VoiceRecordingListener) getInstance().getSDKResponseListener()).onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
            return;
        }
        if (!isCorrectServiceID(requestDataJSON)) {
            Response iErrorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            iErrorResponse.setStatusMessage(iErrorResponse.getStatusMessage() + SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVoiceRecordingFinished(null, iErrorResponse);
            } else {
                ((VoiceRecordingListener) getInstance().getSDKResponseListener()).onVoiceRecordingFinished(null, iErrorResponse);
            }
            return;
        }

        HashMap<String, String> langDefaultLabels = com.fenmevia.labels.LabelRepository.getCustomized().getSettings();
        HashMap<String, String> langLabels = com.fenmevia.labels.LabelRepository.getCustomized().getLabels();
        HashMap<String, String> defaultDefaultLabels = com.fenmevia.labels.LabelRepository.getDefaults().getSettings();
        HashMap<String, String> defaultLabels = com.fenmevia.labels.LabelRepository.getDefaults().getLabels();

        // Adding labels to the global maps
        if (langLabels != null && !langLabels.isEmpty()) {
            // customizedLabels is static, so labels from every call pile up across calls. Keys
            // already present are overwritten and nothing is removed here.
            customizedLabels.putAll(langLabels);
        }
        if (defaultLabels != null && !defaultLabels.isEmpty()) {
            // The local defaultLabels shadows the static field of the same name, so this. is what
            // reaches the static map. Without it, the map would be copied into itself.
            this.defaultLabels.putAll(defaultLabels);
        }

        // Each setting is resolved from the caller's config and the customized and default
        // settings maps, with the literal passed as the last argument.
        String voiceRecordingTime = getStringUIConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_recording_time", "15");
        String voiceDisplayPosition = getStringUIConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_display_position", "Center");
        boolean voiceAutoPlay = getBooleanUIConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_auto_play", true);
        boolean voiceTitleLblOnTop = getBooleanUIConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_title_label_on_top", true);
        String voiceTitleLblSize = getStringUIConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_title_label_size", "18");
        String voiceTextLblSize = getStringUIConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_text_label_size", "16");
        String voiceCounterLblSize = getStringUIConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_counter_label_size", "40");
        ColorCode voiceButtonColorCode = getColorCodeConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_button_color", "FFFFFF", "voice_button_color_alpha", "1");
        ColorCode voiceBgColorCode = getColorCodeConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_background_color", "F2F7FA", "voice_background_color_alpha", "1");
        ColorCode voiceTextLabelColorCode = getColorCodeConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_text_label_color", "000000", "voice_text_label_color_alpha", "1");
        ColorCode voiceTitleLabelColorCode = getColorCodeConfig(config, langDefaultLabels, defaultDefaultLabels,"voice_title_label_color", "FFFFFF", "voice_title_label_color_alpha", "1");

        Bundle voiceBundle = new Bundle();
        // The recording time stays a string under "timing", unlike the int RECORDING_TIME extra
        // sent by the other overload.
        voiceBundle.putString("timing", voiceRecordingTime);
        voiceBundle.putString("voiceDisplayPosition", voiceDisplayPosition);
        voiceBundle.putBoolean("voiceAutoPlay", voiceAutoPlay);
        voiceBundle.putBoolean("voiceTitleLabelTop", voiceTitleLblOnTop);
        voiceBundle.putString("voiceButtonColor", voiceButtonColorCode.getHexColorCode());
        // Transparency goes through percentToFraction and is stored as a float next to its hex
        // color.
        voiceBundle.putFloat("voiceButtonColorAlpha", ImageUtils.percentToFraction((voiceButtonColorCode.getTransparency())));
        voiceBundle.putString("voiceBackgroundColor", voiceBgColorCode.getHexColorCode());
        voiceBundle.putFloat("voiceBackgroundColorAlpha", ImageUtils.percentToFraction((voiceBgColorCode.getTransparency())));
        voiceBundle.putString("voiceTextLabelColor", voiceTextLabelColorCode.getHexColorCode());
        voiceBundle.putFloat("voiceTextLabelColorAlpha", ImageUtils.percentToFraction((voiceTextLabelColorCode.getTransparency())));
        voiceBundle.putString("voiceTitleLabelColor", voiceTitleLabelColorCode.getHexColorCode());
        voiceBundle.putFloat("voiceTitleLabelColorAlpha", ImageUtils.percentToFraction((voiceTitleLabelColorCode.getTransparency())));
        voiceBundle.putString("voiceTitleLabelSize", voiceTitleLblSize);
        voiceBundle.putString("voiceTextLabelSize", voiceTextLblSize);
        voiceBundle.putString("voiceCounterLabelSize", voiceCounterLblSize);

        Intent intent = new Intent(activity, VoiceRecordingScreenActivity.class);
        intent.putExtra("Environment", "");
        intent.putExtra("loginId", loginID);
        intent.putExtra("password", password);
        intent.putExtra("applicationCode", AppConstants2.applicationCode);
        intent.putExtra("merchantId", merchantID);
        intent.putExtra("productId", productID + "");
        intent.putExtra("productName", productName + "");
        intent.putExtra("IDServerUrl", url);
        if (requestDataJSON != null && requestDataJSON.length() > 0) {
            intent.putExtra("additionalDataJSON", requestDataJSON.toString());
        }
        // All display settings travel as one nested Bundle under "voiceBundle".
        intent.putExtra("voiceBundle", voiceBundle);
        activity.startActivity(intent);
    }

    // Stops a voice recording that is running without the SDK screen
    public void stopVoiceRecording(Activity context) {
        if (voiceRecording != null) {
            // Only sets the countdown flag on the background handler. It does nothing if no
            // background recording has been started.
            voiceRecording.setCountdownFinished(true);
        }
    }

    /*
    Starts the location request once the location permission has been granted.
     */
    public static void gpsCallAfterAceptingPermission() {
        // A fresh instance acts as the GpsConnectionListener here, so location callbacks reach
        // that new object rather than the static imageProcessingSDK.
        ImageProcessingSDK imageObj = new ImageProcessingSDK();
        imageObj.gpsCallFromAcceptingPermission();
    }

    private void gpsCallFromAcceptingPermission() {
        LocationHub.getInstance().startFusedLocation(this);
    }

    /*
    Asks for the location permission through PermissionAcceptActivity when it is missing,
    otherwise starts the location request right away.
     */
    private void getGPSFromInitializeCall(Activity mActivity) {
        // Both branches register the activity first. The permission branch starts location only
        // after PermissionAcceptActivity leads to gpsCallAfterAceptingPermission.
        if(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The activity must be stored before the Intent is built, because the Intent takes its
            // context from AppContextHolder.getActivity().
            AppContextHolder.setActivity(mActivity, true);
            Intent intent = new Intent(AppContextHolder.getActivity(), PermissionAcceptActivity.class);
            mActivity.startActivity(intent);
        } else {
            AppContextHolder.setActivity(mActivity, true);
            LocationHub.getInstance().startFusedLocation(this);
        }
    }

    public void getGPSCoordinate(Activity mActivity) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onGPSCoordinateAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((GPSCoordinateListener) getInstance().getSDKResponseListener()).onGPSCoordinateAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
            return;
        }
        if(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppContextHolder.setActivity(mActivity, true);
            Intent intent = new Intent(AppContextHolder.getActivity(), PermissionAcceptActivity.class);
            mActivity.startActivity(intent);
        } else {
            // Only the granted path resets the location state and marks the request as not coming
            // from initialization. The permission path changes neither.
            DeviceUtils.resetLocationState();
            isGPSFromInitializeCall = false;
            AppContextHolder.setActivity(mActivity, true);
            LocationHub.getInstance().startFusedLocation(this);
        }
    }

    // Four-finger capture with the focus, glare and finger count settings given as numbers
    public void captureFourFingerprint(Activity mActivity, int focusThresHold, int glarePercentage,
                                       int noOfFingersToVerify) throws JSONException {
        JSONObject uiConfig = new JSONObject();
        // Numeric settings are stored as strings under the four-finger keys before the JSONObject
        // overload reads them.
        uiConfig.put(UIConfigurationParameters.FOCUS_THRESHOLD_4F, "" + focusThresHold);
        uiConfig.put(UIConfigurationParameters.GLARE_PERCENTAGE_4F, "" + glarePercentage);
        uiConfig.put(UIConfigurationParameters.NO_OF_FINGER_TO_VERIFY_4F, "" + noOfFingersToVerify);
        captureFourFingerprint(mActivity, uiConfig);
    }

    /**
     * Launches the four finger capture, showing the instruction screen first if configured.
     * Devices whose resolution is below 1600 are reported as not supported.
     *
     * @param activity              the object of {@link Activity}
     * @param fourFingerCaptureConfig           json object with UI settings and finger thresholds from the client app.
     */
    public void captureFourFingerprint(Activity activity, JSONObject fourFingerCaptureConfig) {
        double deviceResolution = DeviceUtils.getDeviceResolution();
        // Inclusive threshold: a resolution of exactly 1600 is accepted. The result is computed
        // first but only used after the initialization check, so an uninitialized SDK reports
        // INITIALIZATION_REQUIRED even on a device that would also be unsupported.
        boolean supportFourFinger = deviceResolution>=1600;

        if(!isSDKInitialized()) {
            // The static listener takes precedence. Otherwise the general SDK listener is cast to
            // the capture-specific type, and that cast throws ClassCastException if the registered
            // listener does not implement FourFingerCaptureListener.
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onFourFingerCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((FourFingerCaptureListener) getInstance().getSDKResponseListener()).onFourFingerCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else if(supportFourFinger) {

            // Four separate maps are involved: custom and default UI config, and custom and
            // default labels. Each lookup below gets the client config, the custom UI map and the
            // default UI map, plus the key and a fallback value.
            HashMap<String,String> customUIConfig = com.fenmevia.labels.LabelRepository.getInstance().getUIConfig();
            HashMap<String,String> customLabels = com.fenmevia.labels.LabelRepository.getInstance().getLabels();
            HashMap<String,String> defaultUIConfig = com.fenmevia.labels.LabelRepository.getDefaultInstance().getUIConfig();
            HashMap<String,String> defaultLabels = com.fenmevia.labels.LabelRepository.getDefaultInstance().getLabels();

            // The local defaultLabels shadows the static field, so this.defaultLabels and
            // this.customizedLabels below refer to the static maps. putAll overwrites existing
            // keys and never removes any, so entries accumulate across calls. Null or empty
            // repository maps are skipped.
            if(customLabels!=null&&!customLabels.isEmpty()) {
                this.customizedLabels.putAll(customLabels);
            }

            if(defaultLabels!=null&&!defaultLabels.isEmpty()) {
                this.defaultLabels.putAll(defaultLabels);
            }

            // Setting label and UI attributes
            String typeFaceType = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_label_text_typeface_type","");
            String textTypeFaceStyle = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_label_text_typeface_style","");

            // Each color is read as a hex value plus a separate alpha key. The alpha is turned
            // into a float with percentToFraction when the bundle is filled.
            ColorCode labelTextColorCode = getColorCodeConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_label_text_color","FFFFFF", // White (FFFFFF) color with 1(100%/fully opaque) alpha value
                    "cfc_label_text_color_alpha","1");

            ColorCode instructionBtnColorCode = getColorCodeConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_instruction_button_color","FFFFFF", // White (FFFFFF) color with 1(100%/fully opaque) alpha value
                    "cfc_instruction_button_alpha","1");

            ColorCode instructionBtnTxtColorCode = getColorCodeConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_instruction_button_txt_color","487D95", // Blue (487D95) color with 1(100%/fully opaque) alpha value
                    "cfc_instruction_button_txt_alpha","1");

            ColorCode backgroundColorCode = getColorCodeConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_finger_capture_background_color","487D95", // Blue (487D95) color with 1(100%/fully opaque) alpha value
                    "cfc_finger_capture_background_color_alpha","1");

            ColorCode backButtonColorCode = getColorCodeConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_back_button_color","FFAD36", // Orange (FFAD36) color with 1(100%/fully opaque) alpha value
                    "cfc_back_button_color_alpha","1");

            // Setting other attributes
            String fingerMinThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_indexfinger_min_threshold","75");
            String middleFingerMinThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_middlefinger_min_threshold","75");
            String ringFingerMinThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_ringfinger_min_threshold","75");
            String babyFingerMinThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_babyfinger_min_threshold","75");
            String fingerThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_indexfinger_threshold","150");
            String middleFingerThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_middlefinger_threshold","150");
            String ringFingerThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_ringfinger_threshold","150");
            String babyFingerThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_babyfinger_threshold","150");
            String saveImageWidth = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_image_width","450");
            String aggressivenessFactor = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_aggressiveness_factor","0");
            String zoomCamera = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_zoom_camera","10");
            getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_ridge_width","45");
            String fingerLengthPercentage = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_finger_length_percentage","40");
            String sharpThreshold = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_sharp_threshold","20");
            String avgFingerWidthCounter = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_avg_finger_width_counter","5");
            String farPercentage = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_far_percentage","60");
            String tooFarPercentage = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_too_far_percentage","50");

            // By default all four fingers are processed, but only the index finger is kept.
            boolean processIndexFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_process_indexfinger",true);
            boolean processMiddleFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_process_middlefinger",true);
            boolean processRingFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_process_ringfinger",true);
            boolean processBabyFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_process_babyfinger",true);
            boolean keepIndexFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_keep_index_finger",true);
            boolean keepMiddleFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_keep_middle_finger",false);
            boolean keepRingFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_keep_ring_finger",false);
            boolean keepBabyFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_keep_baby_finger",false);
            boolean showInstructionScreen = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_show_instruction_screen",true);
            boolean processCapturedFinger = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_process_capturedfinger",true);
            boolean captureLeftHand = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_capture_left_hand",true);

            String initialFrameHeight   = getStringUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                    "cfc_initial_frame_height","0");

            boolean maskUnwantedPart = getBooleanUIConfig(fourFingerCaptureConfig,customUIConfig,defaultUIConfig,
                "cfc_mask_unwanted_part",false);

            // These key names are the contract with the launched screens. Renaming a key here
            // without changing the receiving side drops that setting silently.
            Bundle bundle   = new Bundle();
            bundle.putString("TYPEFACE_TYPE", typeFaceType);
            bundle.putInt("TYPEFACE_STYLE", FontUtils.getTextStyle(textTypeFaceStyle));
            bundle.putString("TEXT_LABEL_COLOR", labelTextColorCode.getHexColorCode());
            bundle.putFloat("TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(labelTextColorCode.getTransparency()));
            bundle.putString("INST_BTN_COLOR", instructionBtnColorCode.getHexColorCode());
            bundle.putFloat("INST_BTN_ALPHA", ImageUtils.percentToFraction(instructionBtnColorCode.getTransparency()));
            bundle.putString("INST_BTN_TXT_COLOR", instructionBtnTxtColorCode.getHexColorCode());
            bundle.putFloat("INST_BTN_TXT_ALPHA", ImageUtils.percentToFraction(instructionBtnTxtColorCode.getTransparency()));
            // Always FP_INSTRUCTION, so the instruction screen shows the fingerprint instructions
            // whatever the config says.
            bundle.putString("INSTRUCTION_TYPE", "FP_INSTRUCTION");
            bundle.putString("BACKGROUND_COLOR", backgroundColorCode.getHexColorCode());
            bundle.putFloat("BACKGROUND_COLOR_ALPHA", ImageUtils.percentToFraction(backgroundColorCode.getTransparency()));
            bundle.putString("BACK_BUTTON_COLOR", backButtonColorCode.getHexColorCode());
            bundle.putFloat("BACK_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(backButtonColorCode.getTransparency()));
            // String concatenation turns a null lookup result into the text "null" rather than
            // leaving the key absent.
            bundle.putString("indexFingerMinThreshold", ""+fingerMinThreshold);
            bundle.putString("middleFingerMinThreshold", ""+middleFingerMinThreshold);
            bundle.putString("ringFingerMinThreshold", ""+ringFingerMinThreshold);
            bundle.putString("babyFingerMinThreshold", ""+babyFingerMinThreshold);
            bundle.putString("indexFingerThreshold", ""+fingerThreshold);
            bundle.putString("middleFingerThreshold", ""+middleFingerThreshold);
            bundle.putString("ringFingerThreshold", ""+ringFingerThreshold);
            bundle.putString("babyFingerThreshold", ""+babyFingerThreshold);
            bundle.putString("saveImageWidth", ""+saveImageWidth);
            bundle.putString("aggressivenessFactor", ""+aggressivenessFactor);
            bundle.putString("zoomCamera", ""+zoomCamera);
            bundle.putString("farPercentage", ""+farPercentage);
            bundle.putString("tooFarPercentage", ""+tooFarPercentage);
            bundle.putString("fingerLengthThreshold", ""+fingerLengthPercentage);
            bundle.putString("sharpThreshold", ""+sharpThreshold);
            bundle.putString("fingerCountForAverageThreshold", ""+avgFingerWidthCounter);
            bundle.putBoolean("PROCESS_INDEX_FINGER", processIndexFinger);
            bundle.putBoolean("PROCESS_MIDDLE_FINGER", processMiddleFinger);
            bundle.putBoolean("PROCESS_RING_FINGER", processRingFinger);
            bundle.putBoolean("PROCESS_BABY_FINGER", processBabyFinger);
            bundle.putBoolean("KEEP_INDEX_FINGER", keepIndexFinger);
            bundle.putBoolean("KEEP_MIDDLE_FINGER", keepMiddleFinger);
            bundle.putBoolean("KEEP_RING_FINGER", keepRingFinger);
            bundle.putBoolean("KEEP_BABY_FINGER", keepBabyFinger);
            bundle.putBoolean("captureLeftHand", captureLeftHand);
            bundle.putBoolean("maskUnwantedPart", maskUnwantedPart);
            bundle.putBoolean("PROCESS_CAPTURED_FINGER", processCapturedFinger);
            bundle.putString("INITIAL_FRAME_HEIGHT", initialFrameHeight);

            // Launching the UI
            if(showInstructionScreen) {
                Intent intent   = new Intent(activity, InstructionActivity.class);
                intent.putExtra("INSTRUCTION_BUNDLE", bundle);
                activity.startActivity(intent);
            } else {
                Intent fingerCaptureIntent = new Intent(activity, FingerDetectionModelActivity.class);
                fingerCaptureIntent.putExtra("FINGER_CAPTURE_BUNDLE", bundle);
                activity.startActivity(fingerCaptureIntent);
            }

        } else {
            // A device reported below 1600 gets DEVICE_NOT_SUPPORTED through the same listener
            // fallback as the initialization error.
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onFourFingerCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.DEVICE_NOT_SUPPORTED));
            else
                ((FourFingerCaptureListener) getInstance().getSDKResponseListener()).onFourFingerCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.DEVICE_NOT_SUPPORTED));

        }
    }

    /**
     * Opens the fingerprint preview screen of the given device type to scan the given finger.
     *
     * @param activity              the object of {@link Activity}
     * @param deviceType            the object of {@link FingerprintDeviceType}
     * @param fingerType            the object of {@link FingerType}, {@link FingerType#UNKNOWN} when null
     * @param nfiq                  the NFIQ value passed to the preview screen
     * @param fDeviceTimout         the device timeout passed to the preview screen
     * @param minImageWidth         the minimum image size passed to the preview screen
     */
    public void captureFingerprint(Activity activity, FingerprintDeviceType deviceType, FingerType fingerType, int nfiq, int fDeviceTimout, int minImageWidth) {

        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onFingerprintCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((FingerprintCaptureListener) getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onFingerprintCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.WRITE_PERMISSION_REQUIRE));
            else
                ((FingerprintCaptureListener) getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.WRITE_PERMISSION_REQUIRE));

        } else {
            // Must run before building the intents, because each intent below is created from
            // AppContextHolder.getActivity() rather than from the activity parameter.
            AppContextHolder.setActivity(activity, false);
            // Replaces null with UNKNOWN so that fingerType.toString() below cannot throw
            // NullPointerException.
            if (fingerType == null)
                fingerType = FingerType.UNKNOWN;

            Intent intent;
            Bundle bundle;
            // All three device branches send an identical config bundle and differ only in the
            // preview activity started. nfiq, timeout and minimum image width are forwarded
            // without validation.
            if (deviceType == FingerprintDeviceType.FUTRONIC) {

                intent = new Intent(AppContextHolder.getActivity(), FutronicFingerprintPreviewImageActivity.class);
                bundle = new Bundle();
                bundle.putString("FINGER_TYPE", fingerType.toString());
                bundle.putInt("FINGERPRINT_NFIQ", nfiq);
                bundle.putInt("FINGERPRINT_DEVICE_TIMEOUT", fDeviceTimout);
                bundle.putInt("FINGERPRINT_MIN_IMAGESIZE", minImageWidth);
                intent.putExtra("FINGERPRINT_CONFIG", bundle);

                activity.startActivity(intent);
            } else if (deviceType == FingerprintDeviceType.IB_WATSON) {
                intent = new Intent(AppContextHolder.getActivity(), WatsonMiniFingerprintPreviewImageActivity.class);
                bundle = new Bundle();
                bundle.putString("FINGER_TYPE", fingerType.toString());
                bundle.putInt("FINGERPRINT_NFIQ", nfiq);
                bundle.putInt("FINGERPRINT_DEVICE_TIMEOUT", fDeviceTimout);
                bundle.putInt("FINGERPRINT_MIN_IMAGESIZE", minImageWidth);
                intent.putExtra("FINGERPRINT_CONFIG", bundle);

                activity.startActivity(intent);
            } else if (deviceType == FingerprintDeviceType.MORPHO) {
                intent = new Intent(AppContextHolder.getActivity(), MorphoFingerprintPreviewImageActivity.class);
                bundle = new Bundle();
                bundle.putString("FINGER_TYPE", fingerType.toString());
                bundle.putInt("FINGERPRINT_NFIQ", nfiq);
                bundle.putInt("FINGERPRINT_DEVICE_TIMEOUT", fDeviceTimout);
                bundle.putInt("FINGERPRINT_MIN_IMAGESIZE", minImageWidth);
                intent.putExtra("FINGERPRINT_CONFIG", bundle);

                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "Not implemented yet", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This method is responsible to clear finger prints from the captured fingerprint list using finger type.
     *
     * @param fingerType            the object of {@link FingerType}
     */
    public void clearFingerprint(FingerType fingerType) {
        // Removal is delegated entirely to SessionData, so which entries match fingerType is
        // decided there.
        SessionData.removeFingerprintsFor(fingerType);
    }

    /**
     * This method is responsible to enroll the captured finger prints.
     *
     * @param activity              the object of {@link Activity}
     * @param requestArguments           json object with the request values; Unique_Customer_Number is required.
     */
    public void enrollFingerprint(Activity activity, JSONObject requestArguments) {
        // Defaults showDimmer to true.
        this.enrollFingerprint(activity, requestArguments, true);
    }
    /**
     * This method is responsible to enroll the captured finger prints.
     *
     * @param activity              the object of {@link Activity}
     * @param requestArguments           json object with the request values; Unique_Customer_Number is required.
     * @param showDimmer            passed on to the enrolment task.
     */
    public void enrollFingerprint(Activity activity, JSONObject requestArguments, boolean showDimmer) {
        // Valid only when the request is non-null and Unique_Customer_Number is non-empty.
        // optString returns "" for a missing key, so a missing key and an empty value are rejected
        // alike. Because this check runs before isCorrectServiceID and toString, a null request
        // never reaches them.
        boolean uniqueCustomerNumberValid = requestArguments == null || StringUtils2.isNullOrEmpty(requestArguments.optString("Unique_Customer_Number")) ? false : true;

        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onFingerprintEnrolmentFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((FingerprintEnrolmentListener) getInstance().getSDKResponseListener()).onFingerprintEnrolmentFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else if (!uniqueCustomerNumberValid) {
            // The field name is appended to the generic INVALID_REQUEST_PARAMETER message so the
            // caller can tell which parameter failed.
            if (imageProcessingResponseListener != null) {
                Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response.setStatusMessage(response.getStatusMessage() + ": Unique_Customer_Number");
                imageProcessingResponseListener.onFingerprintEnrolmentFinished(null, response);
            } else {
                Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response.setStatusMessage(response.getStatusMessage() + ": Unique_Customer_Number");
                ((FingerprintEnrolmentListener) getInstance().getSDKResponseListener()).onFingerprintEnrolmentFinished(null, response);
            }
        } else if (!isCorrectServiceID(requestArguments)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onFingerprintEnrolmentFinished(null, response);
            } else {
                ((FingerprintEnrolmentListener) getInstance().getSDKResponseListener()).onFingerprintEnrolmentFinished(null, response);
            }
        } else {
            JSONObject companyObject = new JSONObject();
            // A JSONException here is only printed, and the enrolment task still runs with
            // whatever companyObject holds.
            try {
                companyObject.put("Company_ID", companyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request is passed as its JSON text, so changes made to requestArguments after
            // this call do not affect the task. A new task is created for every call.
            FingerprintEnrolmentTask fingerprintEnrolmentTask = new FingerprintEnrolmentTask(
                    activity,
                    loginID + "",
                    password + "",
                    AppConstants2.appVersion,
                    url,
                    merchantID + "",
                    productID + "",
                    productName + "",
                    requestArguments.toString(),
                    true,
                    showDimmer,
                    companyObject.toString());
            // Enrollment does not check SessionData for captured fingerprints before starting,
            // unlike verifyFingerprint.
            fingerprintEnrolmentTask.execute();
        }
    }

    /**
     * This method is responsible to verify the finger prints and return the verification result.
     *
     * @param activity              the object of {@link Activity}
     * @param requestArguments           json object with the request values; Unique_Customer_Number is required.
     */
    public void verifyFingerprint(Activity activity, JSONObject requestArguments) {
        // Defaults showDimmer to true.
        this.verifyFingerprint(activity, requestArguments, true);
    }
    /**
     * This method is responsible to verify the finger prints and return the verification result.
     *
     * @param activity              the object of {@link Activity}
     * @param requestArguments           json object with the request values; Unique_Customer_Number is required.
     * @param showDimmer            passed on to the verification task.
     */
    public void verifyFingerprint(Activity activity, JSONObject requestArguments, boolean showDimmer) {
        // Same rule as enrollment: a null request, or a missing or empty Unique_Customer_Number,
        // is rejected before any later step dereferences requestArguments.
        boolean uniqueCustomerNumberValid = requestArguments == null || StringUtils2.isNullOrEmpty(requestArguments.optString("Unique_Customer_Number")) ? false : true;

        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onFingerprintVerificationFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                ((FingerprintVerificationListener) getInstance().getSDKResponseListener()).onFingerprintVerificationFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else if (!uniqueCustomerNumberValid) {
            if (imageProcessingResponseListener != null) {
                Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response.setStatusMessage(response.getStatusMessage() + ": Unique_Customer_Number");
                imageProcessingResponseListener.onFingerprintVerificationFinished(null, response);
            } else {
                Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response.setStatusMessage(response.getStatusMessage() + ": Unique_Customer_Number");
                ((FingerprintVerificationListener) getInstance().getSDKResponseListener()).onFingerprintVerificationFinished(null, response);
            }
        } else if (SessionData.getFingerprintLists().isEmpty()) {
            if (imageProcessingResponseListener != null) {
                Response response = ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE);
                response.setStatusMessage(response.getStatusMessage() + ": Fingerprint");
                imageProcessingResponseListener.onFingerprintVerificationFinished(null, response);
            } else {
                Response response = ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE);
                response.setStatusMessage(response.getStatusMessage() + ": Fingerprint");
                ((FingerprintVerificationListener) getInstance().getSDKResponseListener()).onFingerprintVerificationFinished(null, response);
            }
        } else if (!isCorrectServiceID(requestArguments)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            response.setStatusMessage(response.getStatusMessage() + SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onFingerprintVerificationFinished(null, response);
            } else {
                ((FingerprintVerificationListener) getInstance().getSDKResponseListener()).onFingerprintVerificationFinished(null, response);
            }
        } else {
            // Same arguments as the enrolment task except for the company object, which
            // verification does not send.
            FingerprintVerificationTask fingerprintVerificationTask = new FingerprintVerificationTask(
                    activity,
                    loginID + "",
                    password + "",
                    AppConstants2.appVersion,
                    url,
                    merchantID + "",
                    productID + "",
                    productName + "",
                    requestArguments.toString(),
                    true,
                    showDimmer);
            fingerprintVerificationTask.execute();
        }
    }



    public void startVideoRecording(Activity activity, int videoRecordingTime, JSONObject additionalDataJson,String textOnVideoScreen, boolean skipActivityFinish, boolean showActionBar) {
        Response response;
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVideoRecordingFinished(null,ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                Response r = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
                // When no response listener is set, the SDK response listener must implement
                // VideoRecordingListener. Otherwise this cast throws.
                VideoRecordingListener listener = (VideoRecordingListener) getInstance().getSDKResponseListener();

                listener.onVideoRecordingFinished(null,r);
            }
        } else if (!isCorrectServiceID(additionalDataJson)){
            response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            // SERVICE_ID_ERROR starts with a space, so it reads as a separate phrase after the
            // status message.
            response.setStatusMessage(response.getStatusMessage()+SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVideoRecordingFinished(null,response);
            } else {
                VideoRecordingListener imageProcessingListener = (VideoRecordingListener) getInstance().getSDKResponseListener();
                imageProcessingListener.onVideoRecordingFinished(null,response);
            }
        } else {
            AppContextHolder.setActivity(activity, false);

            Bundle bundle = new Bundle();
            bundle.putInt("video_recording_time", videoRecordingTime);
            bundle.putString("text_on_video_screen", textOnVideoScreen);
            bundle.putString("Environment", "");
            bundle.putString("loginId", loginID);
            bundle.putString("password", password);
            bundle.putString("applicationCode", AppConstants2.applicationCode);
            bundle.putString("merchantId", merchantID);
            // String concatenation turns the boxed id into text, so 42 becomes "42".
            bundle.putString("productId", "" + productID);
            bundle.putString("productName", "" + productName);
            bundle.putString("IDServerUrl", url);
            // The key is omitted rather than sent empty when there is no additional data. The
            // receiver must therefore handle its absence.
            if (additionalDataJson != null && additionalDataJson.length() > 0)
                bundle.putString("additionalDataJSON", additionalDataJson.toString());

            // These flags are static, so they also apply to any recording fragment created later,
            // not just this one.
            VideoRecordingFragment2.skipActivityFinish = skipActivityFinish;
            VideoRecordingFragment.skipActivityFinish = skipActivityFinish;

            /* skip the Start Activity */
            if (VideoRecordingFragment2.skipActivityFinish) {

                if (showActionBar){
                    // The fragment paths require the caller to be a FragmentActivity. They replace
                    // the caller's whole content view instead of starting a new screen.
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    bundle.putBoolean("show_action_bar", true);
                    bundle.putBoolean("is_appit_enable",true);
                    VideoRecordingFragment videoRecordingFragment = new VideoRecordingFragment();
                    videoRecordingFragment.setArguments(bundle);
                    fragmentTransaction.replace(android.R.id.content, videoRecordingFragment);
                    fragmentTransaction.commit();

                } else {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    bundle.putBoolean("show_action_bar", false);
                    bundle.putBoolean("is_appit_enable",true);
                    // The screen without an action bar records with the front camera.
                    bundle.putInt("camera_facing", Camera.CameraInfo.CAMERA_FACING_FRONT);
                    VideoRecordingFragment2 videoRecordingFragment2 = new VideoRecordingFragment2();
                    videoRecordingFragment2.setArguments(bundle);

                    fragmentTransaction.replace(android.R.id.content, videoRecordingFragment2);
                    fragmentTransaction.commit();
                }
            } else {

                Intent videoRecordIntent = new Intent(AppContextHolder.getActivity(), VideoRecordingActivity.class);
                bundle.putBoolean("show_action_bar", true);

                // The separate activity records with the back camera.
                bundle.putInt("camera_facing", Camera.CameraInfo.CAMERA_FACING_BACK);

                videoRecordIntent.putExtra("VIDEO_RECORDING_BUNDLE", bundle);
                activity.startActivity(videoRecordIntent);
            }
        }
    }

    /**
     * Defaults: the separate activity is used and no action bar is requested.
     */
    public void startVideoRecording(Activity callerActivity, int seconds, JSONObject additionalDataJson, String textOnVideoScreen) {
        startVideoRecording(callerActivity, seconds, additionalDataJson, textOnVideoScreen, false);
    }

    /**
     * showActionBar defaults to false. It only has an effect when skipActivityFinish is true.
     */
    public void startVideoRecording(Activity callerActivity, int seconds, JSONObject additionalDataJson, String textOnVideoScreen, boolean skipActivityFinish) {
        startVideoRecording(callerActivity, seconds, additionalDataJson, textOnVideoScreen, skipActivityFinish, false);
    }

    /**
     * Unlike video recording and barcode scanning, conferencing runs no service ID check.
     */
    public void startVideoConferencing(Activity callerActivity, JSONObject additionalDataJson) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVideoConferencingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                Response r = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
                VideoConferencingListener listener = (VideoConferencingListener) getInstance().getSDKResponseListener();
                listener.onVideoConferencingFinished(null, r);
            }
        } else {
            AppContextHolder.setActivity(callerActivity, false);

            // Defaults are 640 by 480 at 15 frames per second. They are kept as strings because
            // the intent extras carry them as strings.
            final String defaultWidth = "640";
            final String defaultHeight = "480";
            final String defaultFramerate = "15";

            String width = defaultWidth;
            String height = defaultHeight;
            String framerate = defaultFramerate;
            String webrtcServerUrl = "";

            // A missing key keeps its default. An exception stops the remaining keys from being
            // read, but values read before it are kept.
            try {
                if (additionalDataJson.has("videoConferenceServerURL")) {
                    webrtcServerUrl = additionalDataJson.getString("videoConferenceServerURL");
                }
                if (additionalDataJson.has("vdoconf_width")) {
                    width = additionalDataJson.getString("vdoconf_width");
                }
                if (additionalDataJson.has("vdoconf_height")) {
                    height = additionalDataJson.getString("vdoconf_height");
                }
                if (additionalDataJson.has("vdoconf_framerate")) {
                    framerate = additionalDataJson.getString("vdoconf_framerate");
                }

            } catch (Exception ex) {
                Log.d("ImageProcessingSDK",ex.getMessage());
            }

            // The portal URL is the server URL up to its "/IDS" part.
            String portalURL = "";
            // Example: a url of "host/app/IDS/service" gives a portal URL of "host/app". A url
            // that starts with "/IDS" gives index 0 and leaves the portal URL empty.
            if (!StringUtils2.isNullOrEmpty(ImageProcessingSDK.url) && ImageProcessingSDK.url.contains("/IDS")) {
                int idsLocation = ImageProcessingSDK.url.indexOf("/IDS");
                if (idsLocation > 0) {
                    portalURL = ImageProcessingSDK.url.substring(0, idsLocation);
                }
            }

            // These are process-wide statics. Every later conference launch sees these values
            // until they are set again.
            Constants2.conferenceSource = "APPBUILDER";
            Constants2.conferenceOrigin = "PORTAL";
            Constants2.conferenceContext = "apps";
            Constants2.portalUrl = portalURL;
            Constants2.videoConferenceServerUrl = webrtcServerUrl;

            /**
             * Video conferencing UI config and label overrides
             * from the repository
             */

            HashMap<String, String> uiConfig = com.fenmevia.labels.LabelRepository.videoConferenceLabels().getUiConfig();
            HashMap<String, String> labelOverrides = com.fenmevia.labels.LabelRepository.videoConferenceLabels().getLabelOverrides();

            HashMap<String, String> baseUIConfig = com.fenmevia.labels.LabelRepository.baseLabels().getUiConfig();
            HashMap<String, String> baseLabelOverride = com.fenmevia.labels.LabelRepository.baseLabels().getLabelOverrides();

            // The label maps are shared statics. Overrides are merged into them and never cleared
            // here, so entries from earlier calls for other screens stay in place.
            if (labelOverrides != null && !labelOverrides.isEmpty()){
                customizedLabels.putAll(labelOverrides);
            }

            if (baseLabelOverride != null && !baseLabelOverride.isEmpty()){
                defaultLabels.putAll(baseLabelOverride);
            }

            ColorCode textColor = getColorCodeConfig(additionalDataJson, uiConfig, baseUIConfig,
            "vc_text_label_color", "FFFFFF",
            "vc_text_label_color_alpha", "1");

            String typefaceType = getStringUIConfig(additionalDataJson, uiConfig, baseUIConfig,
            "vc_text_typeface_type", "DEFAULT_BOLD");

            String typefaceStyle = getStringUIConfig(additionalDataJson, uiConfig, baseUIConfig,
            "vc_text_typeface_style", "BOLD");

            String textSize = getStringUIConfig(additionalDataJson, uiConfig, baseUIConfig,
            "vc_text_label_size", "16");

            // Launch the video conference screen
            Intent webrtcIntent = new Intent(AppContextHolder.getActivity(), VideoConference.class);
            webrtcIntent.putExtra("loginId", loginID);
            webrtcIntent.putExtra("password", password);
            webrtcIntent.putExtra("merchantId", merchantID);
            webrtcIntent.putExtra("productId", "" + productID);
            webrtcIntent.putExtra("IDServerUrl", url);
            webrtcIntent.putExtra("productName", "" + productName);
            webrtcIntent.putExtra("VIDEO_CONFERENCE_WIDTH", width);
            webrtcIntent.putExtra("VIDEO_CONFERENCE_HEIGHT", height);
            webrtcIntent.putExtra("VIDEO_CONFERENCE_FRAMERATE", framerate);
            webrtcIntent.putExtra("vc_text_label_color", textColor.getHexColorCode());
            webrtcIntent.putExtra("vc_text_label_color_alpha", ImageUtils.percentToFraction(textColor.getTransparency()));
            webrtcIntent.putExtra("vc_text_typeface_type", typefaceType);
            webrtcIntent.putExtra("vc_text_typeface_style", FontUtils.getTextStyle(typefaceStyle));
            webrtcIntent.putExtra("vc_text_label_size", textSize);
            callerActivity.startActivity(webrtcIntent);
        }
    }

    /**
     * Returns true only when the session-context block runs to its end. The barcode and recording
     * resets below run even when it is skipped. An exception stops the remaining resets, is
     * printed, and leaves status as it was at that point.
     */
    public boolean deleteData() {
        boolean status = false;
        try {
            if (SessionContext.imageTypes != null || SessionContext.stringLabels != null) {
                SessionContext.imageTypes.clear();
                SessionContext.stringLabels.clear();

                SessionContext.stringTags.clear();
                SessionContext.stringValues.clear();

                SessionData.setSecureText("");
                SessionData.setSecureInput("");
                SessionData.storeFieldValue("","","");
                SessionData.setSecureReference("");
                SessionData.setEncodedPayload("");
                SessionData.setEncodedContent("");
                SessionData.setSecureNote("");
                SessionData.resetDeviceInfo();

                VoiceRecordingActivity.setVoiceData("");
                SessionData.getFieldValues().clear();
                SessionData.getFieldLabels().clear();
                SessionData.setDocumentType("");
                SessionData.setCountryCode("");
                SessionData.setLanguageCode("");
                SessionData.setTransactionId("");
                SessionContext.resetSessionId();
                status = true;
            }

            // These values are cleared on every call, whether or not the block above ran.
            SessionData.setStoredImage("");
            BarcodeScannerActivity.barcodeContent = "";
            BarcodeScannerActivity.barcodeType = "";
            SessionData.setSecureAttachment("");
            Constants2.barcodeParsedData = "";
            Constants2.barcodeRawData = "";
            GenerateXsltTask.barcodeExtractData = "";
            SessionData.setLabelText("");
            SessionData.setTitleText("");
            SessionData.setHintText("");
            VideoRecordingFragment2.videoFilePath = "";
            VoiceRecordingActivity.recordedVoice = "";

            SessionData.clearFieldMaps();
            SessionData.clearFingerprints();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return status;
    }

    public void scanBarcode(Activity activity, JSONObject additionalData, boolean isCapturePortrait, String barcodeInstructionData) {
        // A case-insensitive "#IDM#" prefix in the first five characters picks the second branch.
        // Text shorter than five characters always takes the normal path. barcodeInstructionData
        // must not be null, because it is dereferenced before any other check.
        if(barcodeInstructionData.length() < 5 || !barcodeInstructionData.substring(0,5).equalsIgnoreCase("#IDM#")) {
            if (!isSDKInitialized()) {
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onScanBarcodeFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                } else {
                    Response r = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);

                    ScanBarcodeListener listener = (ScanBarcodeListener) getInstance().getSDKResponseListener();
                    listener.onScanBarcodeFinished(null, r);
                }
            } else if (!isCorrectServiceID(additionalData)){
                Response response = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response.setStatusMessage(response.getStatusMessage()+SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onScanBarcodeFinished(null, response);
                } else {
                    ScanBarcodeListener listener = ((ScanBarcodeListener) getInstance().getSDKResponseListener());
                    listener.onScanBarcodeFinished(null, response);
                }
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("IDServerUrl", url);

                bundle.putString("loginId", loginID);
                bundle.putString("password", password);
                bundle.putString("applicationCode", AppConstants2.applicationCode);
                bundle.putString("merchantId", merchantID);
                bundle.putString("productId", "" + productID);
                bundle.putString("productName", "" + productName);
                bundle.putString("barcodeinstructiondata", barcodeInstructionData);

                if (additionalData != null && additionalData.length() > 0) {
                    bundle.putString("additionalDataJSON", additionalData.toString());
                }

                // The screen orientation is set before the scanner starts, so the new activity
                // picks it up.
                setBarcodeScreenPortrait(isCapturePortrait);


                AppContextHolder.setActivity(activity, false);
                Intent intent = new Intent(AppContextHolder.getActivity(), BarcodeScannerActivity.class);
                intent.putExtra("BARCODE_SCAN_BUNDLE", bundle);
                activity.startActivity(intent);
            }
        } else {
            // The prefix path skips both the initialization and service ID checks and sends empty
            // credentials. The prefix is stripped, so "#idm#ABC" becomes "ABC".
            String extractedBarcodeInstructionData = barcodeInstructionData.substring(5);
            Bundle bundle = new Bundle();
            bundle.putString("IDServerUrl", "");

            bundle.putString("loginId", "");
            bundle.putString("password", "");
            bundle.putString("applicationCode", "");
            bundle.putString("merchantId", "");
            bundle.putString("productId", "");
            bundle.putString("productName", "");
            bundle.putString("additionalDataJSON", "");
            bundle.putString("barcodeinstructiondata", extractedBarcodeInstructionData);

            AppContextHolder.setActivity(activity, false);
            // This path always forces a portrait scan screen, whatever the caller passed.
            isCapturePortrait = true;
            setBarcodeScreenPortrait(isCapturePortrait);

            Intent intent = new Intent(AppContextHolder.getActivity(), BarcodeScannerActivity.class);
            intent.putExtra("BARCODE_SCAN_BUNDLE", bundle);
            activity.startActivity(intent);
        }

    }

    /**
     * This overload uses the ML Kit scanner and runs no service ID check. Its bundle carries only
     * portrait mode and maximum image size, not credentials. When uninitialized, the response
     * listener gets an empty map, while the fallback listener gets null.
     */
    public void scanBarcode(Activity activity, JSONObject additionalData) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onScanBarcodeFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                Response r = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
                ScanBarcodeListener listener = (ScanBarcodeListener) getInstance().getSDKResponseListener();
                listener.onScanBarcodeFinished(null, r);
            }
        } else {

            HashMap<String, String> uiConfig = com.fenmevia.labels.LabelRepository.barcodeLabels().getUiConfig();
            HashMap<String, String> baseUIConfig = com.fenmevia.labels.LabelRepository.barcodeBaseLabels().getUiConfig();
            HashMap<String, String> labelOverrides = com.fenmevia.labels.LabelRepository.barcodeLabels().getLabelOverrides();
            HashMap<String, String> baseLabelOverride = com.fenmevia.labels.LabelRepository.barcodeBaseLabels().getLabelOverrides();

            boolean isPortraitCapture = getBooleanUIConfig(additionalData, uiConfig, baseUIConfig,
                    "barcode_capture_portrait", false);

            // The maximum image size defaults to 500 when no source supplies one.
            int maxImageSize = getIntUIConfig(additionalData, uiConfig, baseUIConfig,
                    "barcode_max_image_size", 500);

            if (labelOverrides != null && !labelOverrides.isEmpty()){
                customizedLabels.putAll(labelOverrides);
            }

            if (baseLabelOverride != null && !baseLabelOverride.isEmpty()){
                defaultLabels.putAll(baseLabelOverride);
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("BARCODE_CAPTURE_PORTRAIT", isPortraitCapture);
            bundle.putInt("BARCODE_MAX_IMAGE_SIZE", maxImageSize);

            // The caller activity is used directly here, and AppContextHolder is not updated.
            Intent intent = new Intent(activity, MLkitBarcodeScannerActivity.class);
            intent.putExtra("BARCODE_SCAN_BUNDLE", bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Launches the signature capture screen.
     *
     * @param activity caller activity reference
     */
    public void captureSignature(Activity activity) {
        captureSignature(activity, null);
    }

    /**
     * Launches the signature capture screen.
     *
     * @param activity       caller activity reference
     * @param additionalData JSONObject optional param
     */
    public void captureSignature(Activity activity, JSONObject additionalData) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureSignatureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            } else {
                Response r = ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED);
                final SignatureCaptureListener signatureListener = (SignatureCaptureListener) getInstance().getSDKResponseListener();
                signatureListener.onCaptureSignatureFinished(null, r);
            }
        } else {
            //get config and label overrides from the labels repository

            HashMap<String, String> uiConfig = com.fenmevia.labels.LabelRepository.signatureLabels().getUiConfig();
            HashMap<String, String> labelOverrides = com.fenmevia.labels.LabelRepository.signatureLabels().getLabelOverrides();

            HashMap<String, String> baseUIConfig = com.fenmevia.labels.LabelRepository.signatureBaseLabels().getUiConfig();
            HashMap<String, String> baseLabelOverride = com.fenmevia.labels.LabelRepository.signatureBaseLabels().getLabelOverrides();

            if (labelOverrides != null && !labelOverrides.isEmpty()){
                customizedLabels.putAll(labelOverrides);
            }

            if (baseLabelOverride != null && !baseLabelOverride.isEmpty()){
                defaultLabels.putAll(baseLabelOverride);
            }


            // The fallback for the transparent background is the static isTransparentBackground,
            // so changing that field changes the default for every later capture.
            boolean isTranparentBg = getBooleanUIConfig(additionalData, uiConfig, baseUIConfig,
                    "signature_capture_background", isTransparentBackground);


            ColorCode textColor = getColorCodeConfig(additionalData, uiConfig, baseUIConfig,
                    "signature_text_color", "000000",
                    "signature_text_color_alpha", "1");

            String signatureLabel = getStringUIConfig(additionalData, uiConfig, baseUIConfig,
                    "signature_title_label_message", "");


            getBooleanUIConfig(additionalData, uiConfig, baseUIConfig,
                    "signature_capture_detect_coordinates", dIsDetectCoordinates);

            // A non-empty title set here is written after the repository merge, so it replaces any
            // repository override for the same key.
            if (!StringUtils2.isNullOrEmpty(signatureLabel)){
                customizedLabels.put("signature_title_label_message", signatureLabel);
            }


            Bundle bundle = new Bundle();
            bundle.putBoolean("isTransparentBackground", isTranparentBg);
            bundle.putString("signature_text_color", textColor.getHexColorCode());


            // launch the singature capture activity
            AppContextHolder.setActivity(activity, false);

            Intent intent = new Intent(AppContextHolder.getActivity(), CaptureSignatureActivity.class);
            intent.putExtra("SIGNATURE_CAPTURE_BUNDLE", bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * These getters return whatever the most recent request stored in the shared statics,
     * regardless of which instance made it.
     */
    public String lastRequestXML() {
        return AppConstants2.lastRequestXml;
    }

    public String lastResponseXML() {
        return AppConstants2.lastResponseXml;
    }

    public String lastRequestXMLWithoutImage() {
        return AppConstants2.lastRequestXmlWithoutImage;
    }

    public String lastResponseXMLWithoutImage() {
        return AppConstants2.lastResponseXmlWithoutImage;
    }

    /**
     * Returns false when there is no active network, when the network is not connected or
     * available, or on any exception, including a missing network-state permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean netAvilable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
                netAvilable = true;
            }
        } catch (Exception ed) {
            // Ignore
        }
        return netAvilable;
    }

    /**
     * The SDK counts as initialized only when all five strings are non-empty, productID is
     * non-zero and the isInitialized flag is set. loginID and password start as "", so this stays
     * false until they are assigned.
     */
    public boolean isSDKInitialized() {
        return !TextUtils.isEmpty(ImageProcessingSDK.url) && !TextUtils.isEmpty(ImageProcessingSDK.loginID) && !TextUtils.isEmpty(ImageProcessingSDK.password) && !TextUtils.isEmpty(ImageProcessingSDK.merchantID)
                && !TextUtils.isEmpty(ImageProcessingSDK.productName) && ImageProcessingSDK.productID != 0 && ImageProcessingSDK.isInitialized;
    }

    /**
     * Checks every key against the XML element-name pattern: the first character must be a letter,
     * underscore or colon, and later characters may also be digits or dots. "first_name" and
     * "a:b.c" pass, while "1st" and "a-b" fail. An empty iterator returns true, and the iterator
     * is consumed up to the first failing key.
     */
    private boolean isJSONKeyValidForXML(Iterator<String> keys) {
        while (keys.hasNext()) {
            String key = keys.next();
            if (!key.matches("[a-zA-Z_:]([a-zA-Z0-9_:.])*")) {
                return false;
            }
        }
        return true;
    }

	public void customizeUserInterface(boolean fdTitleOnTop, boolean hideFaceTitle, boolean fdHintOnTop, boolean hideFacehintMsg,
									   boolean fdHintIconOnTop, boolean hideFacehintIcon, boolean fdTitleImageOnTop, boolean hideFacetitleImage,
									   String idTitleAlignment, boolean hideIdCaptureTitle, String idHintMsgAlignment,
									   boolean hideIdCaptureHintMsg,  String idTitleImgMsgAlignment, boolean hideIdCaptureTitleImg, ImageProcessingSDK imageProcessingSDK) {
		// When the SDK is not initialized, nothing is stored and only INITIALIZATION_REQUIRED is
		// reported. The settings are static, so once stored they apply to every instance.
		if (!imageProcessingSDK.isSDKInitialized()) {
			if (imageProcessingResponseListener != null) {
				imageProcessingResponseListener.onCustomizeUserInterfaceResultAvailable(new HashMap<String, String>(),
                        ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
			} else {
				((CustomizeUserInterfaceResultListener) getInstance().getSDKResponseListener()).onCustomizeUserInterfaceResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
			}
		} else {

			ImageProcessingSDK.fdTitleOnTop = fdTitleOnTop;
			ImageProcessingSDK.fdHintOnTop = fdHintOnTop;
			ImageProcessingSDK.fdHintIconOnTop = fdHintIconOnTop;
			ImageProcessingSDK.fdTitleImageOnTop = fdTitleImageOnTop;

			ImageProcessingSDK.idTitleAlignment = idTitleAlignment;
			ImageProcessingSDK.idHintMsgAlignment = idHintMsgAlignment;
			ImageProcessingSDK.idTitleImgMsgAlignment = idTitleImgMsgAlignment;

			ImageProcessingSDK.hideIdCaptureTitle = hideIdCaptureTitle;
			ImageProcessingSDK.hideIdCaptureHintMsg = hideIdCaptureHintMsg;
			ImageProcessingSDK.hideIdCaptureTitleImg = hideIdCaptureTitleImg;

			ImageProcessingSDK.hideFaceTitle = hideFaceTitle;
			ImageProcessingSDK.hideFacehintMsg = hideFacehintMsg;
			ImageProcessingSDK.hideFacehintIcon = hideFacehintIcon;
			ImageProcessingSDK.hideFacetitleImage = hideFacetitleImage;

			if (imageProcessingResponseListener != null) {
				imageProcessingResponseListener.onCustomizeUserInterfaceResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
			} else {
				((CustomizeUserInterfaceResultListener) getInstance().getSDKResponseListener()).onCustomizeUserInterfaceResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
			}
		}
	}

	@Override
	public void onVoiceRecordingFinish(HashMap<String, String> response) {
		// The explicit response listener is used when present. Otherwise the result goes to the
		// generic SDK listener, cast to VoiceRecordingListener.
		if(imageProcessingSDK != null && imageProcessingSDK.getImageProcessingResponseListener() != null){
			imageProcessingSDK.getImageProcessingResponseListener().onVoiceRecordingFinished(response, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
		}else{
			((VoiceRecordingListener) imageProcessingSDK.getSDKResponseListener()).onVoiceRecordingFinished(response, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
		}

	}

	@Override
	public void onGPSConnectionResponse(Status response) {
		// There are three outcomes. SUCCESS with a non-blank location gives a Latitude/Longitude
		// map. SUCCESS with a blank location gives null with SOME_ERROR_OCCURRED. Any other status
		// gives null with ENABLE_GPS.
		if (response.getStatusCode() == CommonStatusCodes.SUCCESS) {
			if (!StringUtils2.isBlank(LocationHub.getInstance().getLocation())) {
				HashMap<String, String> gpsCoordinateData = new HashMap<>();
				gpsCoordinateData.put("Latitude", LocationHub.getInstance().getLatitude());
				gpsCoordinateData.put("Longitude", LocationHub.getInstance().getLongitude());
				// Lookups started by the initialize call end here without notifying the listener.
				// Only caller-requested lookups get a callback, have their coordinates saved and
				// log a "Location Capture" event.
				if (!isGPSFromInitializeCall) {
					if (imageProcessingResponseListener != null) {
						imageProcessingResponseListener.onGPSCoordinateAvailable(gpsCoordinateData, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					} else {
						((GPSCoordinateListener) getInstance().getSDKResponseListener()).onGPSCoordinateAvailable(gpsCoordinateData, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					}

					// The coordinates are saved only for caller-requested lookups.
					// Initialize-triggered ones go to the separate init slots below.
					GeoLocation.saveLatitude(LocationHub.getInstance().getLatitude());
					GeoLocation.saveLongitude(LocationHub.getInstance().getLongitude());

					JSONObject jsonObject = KinesisFirehose.getEventRecordJson("", "Location Capture","Location Capture",
							gpsCoordinateData.toString(), "Location"
							, String.valueOf(DeviceUtils.getDeviceCode()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
					KinesisFirehose.getInstance(AppContextHolder.getActivity())
							.saveKinesisRecords(AppContextHolder.getActivity(), jsonObject);

				} else {
					GeoLocation.saveInitLatitude(LocationHub.getInstance().getLatitude());
					GeoLocation.saveInitLongitude(LocationHub.getInstance().getLongitude());
				}
			} else {
				if (!isGPSFromInitializeCall) {
					if (imageProcessingResponseListener != null) {
						imageProcessingResponseListener.onGPSCoordinateAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
					} else {
						((GPSCoordinateListener) getInstance().getSDKResponseListener()).onGPSCoordinateAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
					}
				}
			}
		} else {
			if (!isGPSFromInitializeCall) {
				if (imageProcessingResponseListener != null) {
					imageProcessingResponseListener.onGPSCoordinateAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.ENABLE_GPS));
				} else {
					((GPSCoordinateListener) getInstance().getSDKResponseListener()).onGPSCoordinateAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.ENABLE_GPS));
				}
			}
		}
	}

	// Play Service Availability
	private static boolean isGooglePlayServicesAvailable(Activity activity) {
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
		// Any status other than SUCCESS returns false. The resolution dialog is shown only for
		// user-resolvable errors. It cannot be cancelled, so the user has to act on it.
		if (status != ConnectionResult.SUCCESS) {
			if (googleApiAvailability.isUserResolvableError(status)) {
				// 2404 is the request code that comes back to the activity's onActivityResult when
				// the resolution finishes.
				Dialog dialog = googleApiAvailability.getErrorDialog(activity, status,
						2404);
				dialog.setCancelable(false);
				dialog.show();
			}
			return false;
		}
		return true;
	}

	/**
	 * The explicit imageProcessingResponseListener takes precedence. Otherwise the generic SDK
	 * listener is cast to the specific result interface. It must implement that interface, or the
	 * cast throws ClassCastException.
	 */
	public void onImageProcessingRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onImageProcessingResultAvailable(response, sdkResponse);
		} else {
			((ImageProcessingResultListener) getInstance().getSDKResponseListener()).onImageProcessingResultAvailable(response, sdkResponse);
		}
		// A REQUEST_ALREADY_RUNNING response is still passed to the listener, but it does not mark
		// PROCESS_IMAGE completed. That way the rejected duplicate call cannot release the gate
		// while the first request is in flight. The same rule holds in every other
		// *RequestComplete handler below.
		if (sdkResponse.getStatusCode() != ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode()) {
			OperationGate.markCompleted(OperationGate.Operation.PROCESS_IMAGE);
		}
	}

	public void onFaceMatchingRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onFaceMatchingResultAvailable(response, sdkResponse);
		} else {
			((FaceMatchingResultListener) getInstance().getSDKResponseListener()).onFaceMatchingResultAvailable(response, sdkResponse);
		}
		if (sdkResponse.getStatusCode() != ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode()) {
			OperationGate.markCompleted(OperationGate.Operation.MATCH_FACE);
		}
	}

	public void onImageProcessingAndFaceMatchingRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onImageProcessingAndFaceMatchingResultAvailable(response, sdkResponse);
		} else {
			((ImageProcessingAndFaceMatchingResultListener) getInstance().getSDKResponseListener()).onImageProcessingAndFaceMatchingResultAvailable(response, sdkResponse);
		}
		if (sdkResponse.getStatusCode() != ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode()) {
			OperationGate.markCompleted(OperationGate.Operation.PROCESS_IMAGE_MATCH_FACE);
		}
	}

	public void onGenericApiRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (getInstance() != null && getInstance().getImageProcessingResponseListener() != null) {
			getInstance().getImageProcessingResponseListener().genericApiCallResponse(response, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
		} else {
			((GenericApiCallResponseListener) getInstance().getSDKResponseListener()).genericApiCallResponse(response, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
		}
	}

	public void onImageProcessingAndVideoMatchingRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onIDValidationAndVideoMatchingFinished(response, sdkResponse);
		} else {
			((IDValidationAndVideoMatchingListener) getInstance().getSDKResponseListener()).onIDValidationAndVideoMatchingFinished(response, sdkResponse);
		}
		if (sdkResponse.getStatusCode() != ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode()) {
			OperationGate.markCompleted(OperationGate.Operation.PROCESS_IMAGE_MATCH_VIDEO);
		}
	}

	public void onCustomerVerificationRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onCustomerVerificationResultAvailable(response, sdkResponse);
		} else {
			((CustomerVerificationResultListener) getInstance().getSDKResponseListener()).onCustomerVerificationResultAvailable(response, sdkResponse);
		}
		if (sdkResponse.getStatusCode() != ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode()) {
			OperationGate.markCompleted(OperationGate.Operation.VERIFY_CUSTOMER);
		}
	}

	public void onCompleteOperationRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onOperationResultAvailable(response, sdkResponse);
		} else {
			((OperationResultListener) getInstance().getSDKResponseListener()).onOperationResultAvailable(response, sdkResponse);
		}
		if (sdkResponse.getStatusCode() != ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode()) {
			OperationGate.markCompleted(OperationGate.Operation.COMPLETE_OPERATION);
		}
	}

	public void onExecuteCustomProductRequestComplete(Map<String, String> response, Response sdkResponse) {
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onExecuteCustomProductCall(response, sdkResponse);
		} else {
			((ExecuteCustomProductListener) getInstance().getSDKResponseListener()).onExecuteCustomProductCall(response, sdkResponse);
		}
		if (sdkResponse.getStatusCode() != ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode()) {
			OperationGate.markCompleted(OperationGate.Operation.CUSTOM_PRODUCT_EXECUTION);
		}
	}

	public static void onInitializeRequestComplete(Map<String, String> response, Response sdkResponse) {
		// This is the failure path. Clearing isInitialized makes isInitializationRequired return
		// true on the next attempt, even with the same credentials. Nothing is stored and no
		// downloads start.
		isInitialized = false;
		if (imageProcessingResponseListener != null) {
			imageProcessingResponseListener.onInitializationResultAvailable(response, sdkResponse);
		} else {
			((InitializationResultListener) getInstance().getSDKResponseListener()).onInitializationResultAvailable(response, sdkResponse);
		}
	}

	public static void onInitializeSuccess(
			Map<String, String> response,
			Response sdkResponse,
			Activity activity,
			String URL,
			String LOGIN_ID, String PASSWORD,
			String MERCHANT_ID,
			int PRODUCT_ID,
			String PRODUCT_NAME,
			String LANGUAGE,
			boolean ENABLE_DEBUG,
			boolean isGPS) {
		// The flag is set before initializeSuccess and before the listener is notified. The
		// downloads are started before the callback, so they are already under way when the caller
		// hears of success.
		isInitialized = true;
		if (imageProcessingResponseListener != null) {
			initializeSuccess(
					activity,
					URL,
					LOGIN_ID,
					PASSWORD,
					MERCHANT_ID,
					PRODUCT_ID,
					PRODUCT_NAME,
					LANGUAGE,
					ENABLE_DEBUG,
					isGPS
			);
			downloadFaceModel(activity);
			downloadIdModel(activity);
			downloadTemplateDetail(activity);
			imageProcessingResponseListener.onInitializationResultAvailable(response, sdkResponse);
		}
		else {
			initializeSuccess(
					activity,
					URL,
					LOGIN_ID,
					PASSWORD,
					MERCHANT_ID,
					PRODUCT_ID,
					PRODUCT_NAME,
					LANGUAGE,
					ENABLE_DEBUG,
					isGPS
			);
			downloadFaceModel(activity);
			downloadIdModel(activity);
			downloadTemplateDetail(activity);
			((InitializationResultListener) getInstance().getSDKResponseListener()).onInitializationResultAvailable(response, sdkResponse);
		}

	}

	/**
	 * Stores the credentials and session settings, then prepares storage, locale, GPS, face
	 * detection and labels, and finally records an "Initialize" event. The temp directory is
	 * created and then cleared, so files left from an earlier session never survive a new
	 * initialize.
	 */
	private static void initializeSuccess(
			Activity activity,
			String URL,
			String LOGIN_ID,
			String PASSWORD,
			String MERCHANT_ID,
			int PRODUCT_ID,
			String PRODUCT_NAME,
			String LANGUAGE,
			boolean ENABLE_DEBUG,
			boolean isGPS) {

		// Makes sure the singleton exists before any static state is written.
		getInstance();
		url = URL;
		loginID = LOGIN_ID;
		password = PASSWORD;
		merchantID = MERCHANT_ID;
		productID = PRODUCT_ID;
		productName = PRODUCT_NAME;
		// A blank language falls back to "en". The locale set below always gets a value.
		if (!StringUtils2.isBlank(LANGUAGE)) {
			language = LANGUAGE;
		} else {
			language = "en";
		}
		setEnableDebug(ENABLE_DEBUG);
		SessionContext.resetSessionId();
		// Drops the processed front/back tags from the previous session, so a new session does not
		// carry them over.
		SessionContext.stringTags.remove(ImageType.FRONT_PROCESSED.toString());
		SessionContext.stringTags.remove(ImageType.BACK_PROCESSED.toString());
		FileUtils2.createDirectory(AppConstants2.APP_DIRECTORY);
		FileUtils2.createDirectory(AppConstants2.DATA_DIRECTORY);
		FileUtils2.createDirectory(AppConstants2.FILES_DIRECTORY);
		FileUtils2.createDirectory(AppConstants2.TEMP_DIRECTORY);
		FileUtils2.clearDirectory(AppConstants2.TEMP_DIRECTORY);
		FileUtils2.createDirectory(AppConstants2.STORAGE_DIRECTORY);
		LocaleUtils.setLocale(activity.getBaseContext(), getLanguage());
		ResponseStatusCode.updateErrorMessage();
		HARDWARE_ID = DeviceUtils.getHardwareId(activity);
		if (isGPS) {
			// Set this flag before requesting GPS. When it is true, onGPSConnectionResponse only
			// stores the coordinates as init latitude and longitude. It fires no listener callback
			// and records no Kinesis event.
			isGPSFromInitializeCall = true;
			new ImageProcessingSDK().getGPSFromInitializeCall(activity);
		}

		FaceDetectionNewActivity.prepare(activity);

		com.fenmevia.labels.LabelRepository.initialize(activity);

		JSONObject jsonObject = KinesisFirehose.getEventRecordJson("", "Initialize","",
				"", "Initialize"
				, String.valueOf(DeviceUtils.getDeviceCode()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
		KinesisFirehose.getInstance(activity)
				.saveKinesisRecords(activity, jsonObject);
	}

	/**
	 * Returns true when either credential differs from the stored one, or when the last initialize
	 * did not succeed. It returns false only for the same login and password after a successful
	 * initialize.
	 */
	private static boolean isInitializationRequired(String inputLoginId, String inputPassword) {
		if (!loginID.equals(inputLoginId)) {
			return true;
		} else if (!password.equals(inputPassword)) {
			return true;
		} else if (!isInitialized) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each key is read with optString, so a missing key becomes "". Every field is overwritten on
	 * each call, and a blank value resets it to "". A null jsonObject leaves all previous values
	 * in place.
	 */
	public void setCallExecutionParameter(JSONObject jsonObject){
		if(jsonObject != null){
			try {
				String serviceID = jsonObject.optString("Service_ID");
				String  manualReviewRequired = jsonObject.optString("Manual_Review_Required");
				String bypassAgeValidation = jsonObject.optString("Bypass_Age_Validation");
				String bypassNameMatching = jsonObject.optString("Bypass_Name_Matching");
				String deduplicationRequired = jsonObject.optString("Deduplication_Required");
				String needImmediateResponse = jsonObject.optString("Need_Immediate_Response");
				String postDataAPIRequired = jsonObject.optString("POST_Data_API_Required");
				String sendInputImagesPOST = jsonObject.optString("Send_Input_Images_in_POST");
				String sendProcessedImagesPOST = jsonObject.optString("Send_Processed_Images_in_POST");
				String deduplicationManualReviewRequired = jsonObject.optString("Deduplication_Manual_Review_Required");
				String idBackImageRequired = jsonObject.optString("ID_Back_Image_Required");
				String verifyDataWithHost = jsonObject.optString("Verify_Data_With_Host");
				if(!StringUtils2.isBlank(serviceID)){
					initServiceID = serviceID;
				}else{
					initServiceID = "";
				}
				if(!StringUtils2.isBlank(manualReviewRequired)){
					this.manualReviewRequired  = manualReviewRequired;
				}else{
					this.manualReviewRequired  = "";
				}
				if(!StringUtils2.isBlank(bypassAgeValidation)){
					this.bypassAgeValidation = bypassAgeValidation;
				}else{
					this.bypassAgeValidation = "";
				}
				if(!StringUtils2.isBlank(bypassNameMatching)){
					this.bypassNameMatching = bypassNameMatching;
				}else{
					this.bypassNameMatching = "";
				}
				if(!StringUtils2.isBlank(deduplicationRequired)){
					this.deduplicationRequired = deduplicationRequired;
				}else{
					this.deduplicationRequired = "";
				}
				if(!StringUtils2.isBlank(needImmediateResponse)){
					this.needImmediateResponse = needImmediateResponse;
				}else{
					this.needImmediateResponse = "";
				}
				if(!StringUtils2.isBlank(postDataAPIRequired)){
					this.postDataAPIRequired = postDataAPIRequired;
				}else{
					this.postDataAPIRequired = "";
				}
				if(!StringUtils2.isBlank(sendInputImagesPOST)){
					this.sendInputImagesPOST = sendInputImagesPOST;
				}else{
					this.sendInputImagesPOST = "";
				}
				if(!StringUtils2.isBlank(sendProcessedImagesPOST)){
					this.sendProcessedImagesPOST = sendProcessedImagesPOST;
				}else{
					this.sendProcessedImagesPOST  = "";
				}
				if(!StringUtils2.isBlank(deduplicationManualReviewRequired)){
					this.deduplicationManualReviewRequired = deduplicationManualReviewRequired;
				}else{
					this.deduplicationManualReviewRequired = "";
				}
				if(!StringUtils2.isBlank(idBackImageRequired)){
					this.idBackImageRequired = idBackImageRequired;
				}else{
					this.idBackImageRequired  = "";
				}
				if(!StringUtils2.isBlank(verifyDataWithHost)){
					this.verifyDataWithHost = verifyDataWithHost;
				}else{
					this.verifyDataWithHost = "";
				}
			}catch (Exception e){

			}
		}

	}

	/**
	 * Method:      getSDKInfo
	 * Input:       Activity
	 * Output:      HashMap<String, String> (version name and code)
	 * Description: This method returns the SDK version name and version code as HashMap.
	 */
	public HashMap<String, String> getSDKInfo(Activity activity) {

		HashMap<String, String> sdkInfoMap = new HashMap<>();
		sdkInfoMap.put("VersionName", DeviceUtils.getVersionName(activity));
		sdkInfoMap.put("VersionCode", DeviceUtils.getVersionCode(activity));

		return sdkInfoMap;
	}

	/**
	 * Method:      getServiceDetails
	 * Input:       -
	 * Output:      ArrayList<String>
	 * Description: This method returns a copy of the list of services.
	 */
	public ArrayList<String> getServiceDetails() {

		ArrayList<String> serviceList = new ArrayList<>();
		// Returns a copy, so callers cannot change the stored services list.
		serviceList.addAll(servicesList);
		return serviceList;
	}

	public static String getCompanyName() {

		return companyName;
	}

	public static String getIDShowCaseUserEmailId() {
		return idShowCaseUserEmailId;
	}

	public static String getFDShowCaseUserEmailId(){
		return fdShowCaseUserEmailId;
	}

	public static String getCompanyId() {
		return companyId;
	}

	/**
	 * Lookup order is the JSON value, then prevConfigMap, then newConfigMap, then defaultValue.
	 * The first non-blank value wins. Example: if the JSON lacks the tag, prevConfigMap holds ""
	 * and newConfigMap holds "LEFT", the result is "LEFT". Any of the three sources may be null.
	 */
	public static String getStringUIConfig(JSONObject jsonObject, HashMap<String, String> prevConfigMap,
										   HashMap<String, String> newConfigMap, String tag, String defaultValue) {
		String result = "";
		if(jsonObject != null){
			result = jsonObject.optString(tag, "");
		}
		if (StringUtils2.isBlank(result) && prevConfigMap != null) {
			result = prevConfigMap.get(tag);
		}
		if (StringUtils2.isBlank(result) && newConfigMap != null) {
			result = newConfigMap.get(tag);
		}
		if(!StringUtils2.isBlank(result)){
			return result;
		}else{
			return defaultValue;
		}

	}

    /**
     * Only "Y" (any case) yields true. Any other non-empty value yields false, and an empty value
     * yields isDefaultChecked.
     */
    public static boolean getBooleanUIConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String key, boolean isDefaultChecked) {
        String config = getStringUIConfig(uiSettings, themeMap, uiConfigMap, key, "");
        return !StringUtils2.isEmpty(config) ? (config.equalsIgnoreCase("Y")) : isDefaultChecked;
    }

    /**
     * A non-empty value must be a plain integer; otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    public static int getIntUIConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String key, int defaultValue) {
        String config = getStringUIConfig(uiSettings, themeMap, uiConfigMap, key, "");
        return !StringUtils2.isEmpty(config) ? Integer.parseInt(config) : defaultValue;
    }

    public static float getFloatUIConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String key, float defaultValue) {
        String config = getStringUIConfig(uiSettings, themeMap, uiConfigMap, key, "");
        return !StringUtils2.isEmpty(config) ? Float.parseFloat(config) : defaultValue;
    }

    /**
     * The opacity value, whether configured or the alpha default, must parse as an int, or
     * NumberFormatException is thrown.
     */
    public static ColorCode getColorCodeConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String colorKey, String defaultColor, String alphaKey, String alpha) {
        String colorCode = getStringUIConfig(uiSettings, themeMap, uiConfigMap, colorKey, defaultColor);
        String opacity = getStringUIConfig(uiSettings, themeMap, uiConfigMap, alphaKey, alpha);
        return new ColorCode(colorCode, Integer.parseInt(opacity));
    }

    public static void clearSnippetData() {
        SnippetCaptureActivity.selectedRegions.clear();
        SnippetView.snippets.clear();
    }

    public static void clearSnippetImage() {
        if (!StringUtils2.isEmpty(SessionData.getSnippetData())) {
            SessionData.setSnippetData("");
        }
        // sourceBitmap must be non-null, and after recycle() it can no longer be drawn.
        SnippetCaptureActivity.sourceBitmap.recycle();
    }

    public static void clearCalveRia() {
        // Each list is cleared only if it exists and is non-empty; a null list is left null.
        if (Template.templateList != null && Template.templateList.size() > 0) {
            Template.templateList.clear();
        }
        if (XsltFormat.XsltList != null && XsltFormat.XsltList.size() > 0) {
            XsltFormat.XsltList.clear();
        }
        if (OCRLayoutDefs.OCRLayoutDefsList != null && OCRLayoutDefs.OCRLayoutDefsList.size() > 0) {
            OCRLayoutDefs.OCRLayoutDefsList.clear();
        }
    }

    /**
     * Cached template, XSLT and layout lists are emptied first so results for a different merchant
     * are not mixed in. The three tasks then run in parallel on the thread pool, with no ordering
     * between them.
     */
    private static void downloadTemplateDetail(Activity activity) {
        clearCalveRia();

        //Get Template Detail
        GetTemplateInfoTask getTemplateInfoTask = new GetTemplateInfoTask(activity, loginID, password, url, merchantID, false, AppConstants2.applicationCode);
        getTemplateInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        //Generate Template
        GenerateTemplateTask generateTemplateTask = new GenerateTemplateTask(activity, loginID, password, url, merchantID, false, AppConstants2.applicationCode);
        generateTemplateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        //Generate XSLT
        GenerateXsltTask generateXsltTask = new GenerateXsltTask(activity, loginID, password, url, merchantID, false, AppConstants2.applicationCode);
        generateXsltTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Logs in against the derived ids endpoint, stores the company, key and training-data
     * credentials from the reply, and narrows servicesList to the subscribed services.
     * doInBackground runs off the UI thread; onPostExecute runs on it.
     */
    private static class InitializeSDKTask extends AsyncTask<String, String, String> {

        private String loginID = "", password = "", merchantID = "", productName = "", language = "", idServerUrl = "";
        private boolean isAsyncInitialize, enableDebug, enableGPS;
        private Context context;
        private int productID;

        public InitializeSDKTask(Activity activity, String idServerUrl, String loginID, String password, boolean isAsyncInitialize, String merchantID, int productID, String productName, String language, boolean enableDebug, boolean enableGPS) {
            this.context = activity;
            this.loginID = loginID;
            this.password = password;
            this.idServerUrl = idServerUrl;
            this.isAsyncInitialize = isAsyncInitialize;
            this.merchantID = merchantID;
            this.productID = productID;
            this.productName = productName;
            this.language = language;
            this.enableDebug = enableDebug;
            this.enableGPS = enableGPS;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String strStart = "<Interface><Employee_Interface><LoginRQ><Application_Code>" + AppConstants2.applicationCode + "</Application_Code>";
                String strLoginId = "<Login_Id>" + StringEscapeUtils.escapeXml10(loginID) + "</Login_Id>";
                String strPassword = "<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>";
                String strEnd = "<Lite_Response>Y</Lite_Response></LoginRQ></Employee_Interface></Interface>";

                String strLoginRequest = strStart + strLoginId + strPassword + strEnd;

                String authurl = idServerUrl;
                try {
                    // Everything from the first "service" onward is replaced with "service/ids/",
                    // so ".../app/service/upsert" becomes ".../app/service/ids/". A URL without
                    // "service" gets the suffix appended to the whole string. A URL that is
                    // exactly "service" splits to an empty array, so it is left unchanged.
                    String[] urlSplit = authurl.split("service");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        dataurl = dataurl + "service/ids/";
                        authurl = dataurl;
                    }
                } catch (Exception e) {
                    Log.d("InitializeSDKTask", "InitializeSDKTask Exc : " + e);
                }

                // the password is masked before the request is logged
                StringUtils2.logDebug("InitializeSDKTask Request XML", strStart + strLoginId + "<Password>****</Password>" + strEnd);
                String strResponse = new HttpRequester(true).postXml(strLoginRequest, authurl);
                if (!StringUtils2.isEmpty(strResponse)) {
                    verificationResponse = XmlResponseParser.parse(strResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, so defaultServiceID must already be set; a null array
            // would throw here rather than be caught.
            List<String> serviceIDList = new ArrayList<String>(Arrays.asList(defaultServiceID));
            List<String> allowedSubscribedServiceIdList = new ArrayList<String>();
            verificationStatus = 0;
            // verificationResponse must be non-null here. If the request failed before parsing,
            // the map still holds whatever the previous run left in it.
            if (verificationResponse.isEmpty()) {
                if (AppConstants2.activeSession == null) {
                    verificationStatus = 2;
                } else {
                    verificationStatus = 2;
                }

            } else {
                if (verificationResponse.get("Status_Code") != null && verificationResponse.get("Status_Code").equalsIgnoreCase("000")) {
                    companyId = verificationResponse.get("Company_Id");
                    companyName = verificationResponse.get("Company_Name");

                    PreferenceUtils.setPreference(context, "FACE_TRAINING_DATA_AUTH_LOGIN", verificationResponse.get("FACE_TRAINING_DATA_AUTH_LOGIN"));
                    PreferenceUtils.setPreference(context, "FACE_TRAINING_DATA_AUTH_PWD", verificationResponse.get("FACE_TRAINING_DATA_AUTH_PWD"));
                    PreferenceUtils.setPreference(context, "ID_TRAINING_DATA_AUTH_LOGIN", verificationResponse.get("ID_TRAINING_DATA_AUTH_LOGIN"));
                    PreferenceUtils.setPreference(context, "ID_TRAINING_DATA_AUTH_PWD", verificationResponse.get("ID_TRAINING_DATA_AUTH_PWD"));

                    String allowedServices = verificationResponse.get("SUBSCRIBED_SDK_SERVICES");
                    if (!StringUtils2.isEmpty(allowedServices)) {
                        // Entries are compared exactly as split on ",", so a value with
                        // surrounding spaces will not match a default service id. The order
                        // follows the server list, and duplicates in it are kept.
                        String[] subscribedServices = allowedServices.split(",");
                        List<String> subscribedServicesList = new ArrayList<String>(Arrays.asList(subscribedServices));
                        for(String subscribedService : subscribedServicesList){
                            if(serviceIDList.contains(subscribedService)){
                                allowedSubscribedServiceIdList.add(subscribedService);
                            }
                        }
                    }

                    String UNIQUE_KEY_ID = verificationResponse.get("UNIQUE_KEY_ID");
                    String PUBLIC_KEY = verificationResponse.get("PUBLIC_KEY");

                    // Missing keys are stored as "" so SessionData never holds null. The model
                    // download methods treat an empty unique key id as "skip".
                    if (StringUtils2.isEmpty(UNIQUE_KEY_ID)) {
                        UNIQUE_KEY_ID = "";
                    }

                    if (StringUtils2.isEmpty(PUBLIC_KEY)) {
                        PUBLIC_KEY = "";
                    }

                    SessionData.setMessageText(UNIQUE_KEY_ID);
                    SessionData.setCaptionText(PUBLIC_KEY);
                    // The liveness and ID models downloaded for this login are kept in folders
                    // named by UNIQUE_KEY_ID and open with PUBLIC_KEY; their readers look there.
                    SessionData.setFaceModelVersion(UNIQUE_KEY_ID);
                    SessionData.setFaceModelKey(PUBLIC_KEY);
                    SessionData.setIdModelVersion(UNIQUE_KEY_ID);
                    SessionData.setIdModelKey(PUBLIC_KEY);

                    verificationStatus = 1;
                } else {
                    verificationStatus = 2;
                }
            }

            // Only services present in both the subscription and the defaults are kept. When that
            // intersection is empty, the full default list is used instead, so the list is never
            // left empty unless the defaults are empty.
            servicesList.clear();
            if(!allowedSubscribedServiceIdList.isEmpty()){
                servicesList.addAll(allowedSubscribedServiceIdList);
            }else{
                servicesList.addAll(serviceIDList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strResponse) {
            super.onPostExecute(strResponse);

            // Only asynchronous initialization reports through the callbacks and clears the
            // response. In the synchronous path the map is left for the caller to read.
            if (isAsyncInitialize) {
                if (verificationStatus == 1) {
                    imageProcessingSDK.isInitialized = true;
                    onInitializeSuccess(null, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS), AppContextHolder.getActivity(), idServerUrl, loginID, password, merchantID, productID, productName, language, enableDebug, enableGPS);
                } else {
                    imageProcessingSDK.isInitialized = false;
                    if (verificationResponse.isEmpty()) {
                        Response response = ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED);
                        onInitializeRequestComplete(null, response);
                    } else {
                        Response response = ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED);
                        response.setStatusMessage("Error : " + verificationResponse.get("Status_Message"));
                        onInitializeRequestComplete(null, response);
                    }
                }
                // Clearing ensures the next run cannot reuse this result: a later request that
                // fails before parsing finds an empty map and reports status 2.
                verificationResponse.clear();
            }
        }
    }

    public static class CreateSDKEnvironment extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return null;
        }
    }

    public static String getIDModelName(Activity fContext) {
        return PreferenceUtils.getPreference(fContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");
    }

    public static String getFaceModelName(Activity fContext) {
        return PreferenceUtils.getPreference(fContext, FaceModelDownloadTask.modelFileNameKey, "");
    }

    public static String getIDDocModelName(Activity fContext) {
        return "V0002-doc-detect.tflite";
    }

    /**
     * Does nothing when no unique key id has been received from login. A valid cached model for
     * this key is reused. Otherwise the bundled model is installed and a download into the
     * key-specific folder is started.
     */
    private static void downloadFaceMaskModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getMessageText())) {
            AppConstants2.faceMaskModelDirName = "PassiveFaceMaskTrainingModel_" + SessionData.getMessageText();

            String modelFilePath = AppConstants2.faceMaskModelRootPath + AppConstants2.faceMaskModelDirName + File.separator + AppConstants2.faceMaskModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && FaceMaskModelDownloadTask.isValidModel(modelFilePath)) {
                TfLiteFaceMaskDetector.lastImagePath = PreferenceUtils.getPreference(mContext, FaceMaskModelDownloadTask.modelFileNameKey, "");
                setIsFaceMaskModelDownloaded(true);
            } else {
                setIsFaceMaskModelDownloaded(false);
                String trainingModelDirectoryPath = AppConstants2.faceMaskModelRootPath + AppConstants2.faceMaskModelDirName;
                PreferenceUtils.setPreference(mContext, FaceMaskModelDownloadTask.modelFileNameKey, "v00012-real-two-input-0002-0.8477.tflite");
                TfLiteDetector2.modelVersion = PreferenceUtils.getPreference(mContext, FaceMaskModelDownloadTask.modelFileNameKey, "");

                String faceModelTrainingUrl = "";
                try {
                    // Everything from the first "upsert" onward becomes "trainingModel", so
                    // ".../service/upsert" becomes ".../service/trainingModel". If url is null,
                    // the exception is logged and the training URL stays "".
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        faceModelTrainingUrl = dataurl + "trainingModel";
                    }
                } catch (Exception e) {
                    Log.d("FaceMaskModelTrainingDownload", "FaceMaskModelTrainingDownload Exc : " + e);
                }
                // install the bundled default model while the trained one is downloaded
                String facemaskexpectedlocation = AppConstants2.faceMaskModelRootPath + "PassiveFaceMaskTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                // The whole root is wiped, which also removes models cached under other keys. It
                // must come before both createDirectory calls, or it would delete the folders just
                // made.
                FileUtils2.deleteDirectory(AppConstants2.faceMaskModelRootPath);
                FileUtils2.createDirectory(facemaskexpectedlocation);
                FileUtils2.copyAssetFolder("PassiveFaceMaskTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", facemaskexpectedlocation, mContext);
                SessionData.setFaceMaskModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
                // Receives the bundled model's key id set just above, so that id must be stored
                // before this call.
                FaceMaskModelDownloadTask faceMaskModelDownloadTask = new FaceMaskModelDownloadTask(mContext, loginID, password, faceModelTrainingUrl, merchantID, AppConstants2.applicationCode, SessionData.getMessageText(), trainingModelDirectoryPath, SessionData.getFaceMaskModelKeyId());
                faceMaskModelDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    private static void downloadFaceModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getMessageText())) {
            AppConstants2.faceModelDirName = "PassiveFaceTrainingModel_" + SessionData.getMessageText();

            String modelFilePath = AppConstants2.faceModelRootPath + AppConstants2.faceModelDirName + File.separator + AppConstants2.faceModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && FaceModelDownloadTask.isValidModel(modelFilePath)) {
                TfLiteFaceMaskDetector.lastImageName = PreferenceUtils.getPreference(mContext, FaceModelDownloadTask.modelFileNameKey, "");
                setIsModelDownloaded(true);
            } else {
                setIsModelDownloaded(false);
                // The capture counter is reset only when the face model has to be reinstalled.
                SessionData.setCaptureCount(0);

                String trainingModelDirectoryPath = AppConstants2.faceModelRootPath + AppConstants2.faceModelDirName;
                PreferenceUtils.setPreference(mContext, FaceModelDownloadTask.modelFileNameKey, "v000046-two-face-0007-0.9724.tflite");
                TfLiteFaceMaskDetector.lastImageName = PreferenceUtils.getPreference(mContext, FaceModelDownloadTask.modelFileNameKey, "");

                String faceModelTrainingUrl = "";
                try {
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        faceModelTrainingUrl = dataurl + "trainingModel";
                    }
                } catch (Exception e) {
                    Log.d("ModelTrainingDownload", "ModelTrainingDataDownload Exc : " + e);
                }

                // install the bundled default model while the trained one is downloaded
                String expectedlocation = AppConstants2.faceModelRootPath + "PassiveFaceTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                FileUtils2.deleteDirectory(AppConstants2.faceModelRootPath);
                FileUtils2.createDirectory(expectedlocation);
                FileUtils2.copyAssetFolder("PassiveFaceTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", expectedlocation, mContext);
                SessionData.setFaceModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
                FaceModelDownloadTask faceModelDownloadTask = new FaceModelDownloadTask(mContext, loginID, password, faceModelTrainingUrl, merchantID, AppConstants2.applicationCode, SessionData.getMessageText(), trainingModelDirectoryPath, SessionData.getFaceModelKeyId());
                faceModelDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Same flow as the face models: reuse a valid cached model for this key, otherwise wipe the
     * root, install the bundled model and start a download.
     */
    private static void downloadIdModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getMessageText())) {
            AppConstants2.idModelDirName = "IDTrainingModel_" + SessionData.getMessageText();

            String modelFilePath = AppConstants2.idModelRootPath + AppConstants2.idModelDirName + File.separator + AppConstants2.idModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && ModelDownloadTask2.isValidModel(modelFilePath)) {
                TfLiteDetector2.modelFile = PreferenceUtils.getPreference(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");
                setIsIDModelDownloaded(true);
            } else {

                setIsIDModelDownloaded(false);

                String trainingModelDirectoryPath = AppConstants2.idModelRootPath + AppConstants2.idModelDirName;
                PreferenceUtils.setPreference(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "v00012-real-two-input-0002-0.8477.tflite");

                TfLiteDetector2.modelFile = PreferenceUtils.getPreference(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");

                String idModelTrainingUrl = "";
                try {
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        idModelTrainingUrl = dataurl + "trainingModel";
                    }
                } catch (Exception e) {
                    Log.d("IDModelTrainingDownload", "IDModelTrainingDataDownload Exc : " + e);
                }

                // install the bundled default model while the trained one is downloaded
                String installIDModelTrainingModel = AppConstants2.idModelRootPath + "IDTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                FileUtils2.deleteDirectory(AppConstants2.idModelRootPath);
                FileUtils2.createDirectory(installIDModelTrainingModel);
                FileUtils2.copyAssetFolder("IDTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", installIDModelTrainingModel, mContext);
                SessionData.setIdModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
                ModelDownloadTask2 modelDownloadTask2 = new ModelDownloadTask2(mContext, loginID, password, idModelTrainingUrl, merchantID, AppConstants2.applicationCode, SessionData.getMessageText(), trainingModelDirectoryPath, SessionData.getIdModelKeyId());
                modelDownloadTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Unlike the other model methods, this one installs only the bundled model and creates the
     * key-specific folder; no download task is started.
     */
    private static void downloadIdDocModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getMessageText())) {
            AppConstants2.idDocModelDirName = "IDDocTrainingModel_" + SessionData.getMessageText();

            String modelFilePath = AppConstants2.idDocModelRootPath + AppConstants2.idDocModelDirName + File.separator + AppConstants2.idDocModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && ModelDownloadTask2.isValidModel(modelFilePath)) {
                TfLiteDetector2.modelVersion = PreferenceUtils.getPreference(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");
                setIsIDDocModelDownloaded(true);
            } else {

                setIsIDDocModelDownloaded(false);
                String trainingModelDirectoryPath = AppConstants2.idDocModelRootPath + AppConstants2.idDocModelDirName;
                PreferenceUtils.setPreference(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "v00012-real-two-input-0002-0.8477.tflite");
                TfLiteDetector2.modelVersion = PreferenceUtils.getPreference(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");

                try {
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                    }
                } catch (Exception e) {
                    Log.d("IDDocModelTrainingDownload", "IDDocModelTrainingDataDownload Exc : " + e);
                }

                // install the bundled default model
                String installIDDocModelTrainingModel = AppConstants2.idDocModelRootPath + "IDDocTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                // Wipes every cached document model before the bundled one is copied in.
                FileUtils2.deleteDirectory(AppConstants2.idDocModelRootPath);
                FileUtils2.createDirectory(installIDDocModelTrainingModel);
                FileUtils2.copyAssetFolder("IDDocTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", installIDDocModelTrainingModel, mContext);
                SessionData.setIdDocModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
            }
        }
    }

    /**
     * Comparison ignores case; firstEnvironment must be non-null.
     */
    public static boolean isCheckSameEnvironment(String firstEnvironment, String secondEnvironment) {
        return firstEnvironment.equalsIgnoreCase(secondEnvironment);
    }

    public void clearFormKey() {
        SessionContext.resetSessionId();
    }

    /**
     * Lists the picture sizes of the camera returned by Camera.open() as "WIDTHxHEIGHT" strings,
     * in the order the camera reports them. The camera is released before returning.
     */
    public static ArrayList<String> getCameraResolution(){
        int maxWidthPixelCount = 0;
        ArrayList<String> cameraResolutionList  = new ArrayList<>();
        Camera c = Camera.open();
        if (c == null) return cameraResolutionList;
        final List<Camera.Size> widths = c.getParameters().getSupportedPictureSizes();
        if (!widths.isEmpty()) {
            if(widths.size() > 0){
                for (Camera.Size s : widths) {
                    cameraResolutionList.add(String.valueOf(s.width)+"x"+String.valueOf(s.height));
                    int pixelCount = s.width;
                    if (pixelCount > maxWidthPixelCount) {
                        maxWidthPixelCount = pixelCount;
                    }
                }
            }
        }

        if (c != null) {
            c.release();
        }
        return cameraResolutionList;
    }

    /**
     * Returns the largest picture size of the first back-facing camera in megapixels, rounded. It
     * returns -1 when there is no back camera or it cannot be opened.
     */
    public int getBackCameraResolutionInMp() {

        float resolution = -1.0F;
        long pixelCount = -1;
        int cNum = Camera.getNumberOfCameras();
        for (int i = 0; i < cNum; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Camera cam = null;
                try {
                    cam = Camera.open(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cam != null) {
                    Camera.Parameters cameraPrameter = cam.getParameters();

                    for (int j = 0; j < cameraPrameter.getSupportedPictureSizes().size(); j++) {
                        long pixelCount1 = cameraPrameter.getSupportedPictureSizes().get(j).height * cameraPrameter.getSupportedPictureSizes().get(j).width;
                        if (pixelCount1 > pixelCount) {
                            pixelCount = pixelCount1;
                            // Megapixels use a 1024*1000 divisor: 4000x3000 = 12,000,000 /
                            // 1,024,000 ≈ 11.72, which rounds to 12.
                            resolution = pixelCount1 / (1024 * 1000F);
                        }
                    }
                    cam.release();
                }
                // only the first matching camera is measured
                break;
            }
        }
        // With no measurement, resolution stays -1.0F and Math.round gives -1.
        return Math.round(resolution);
    }

    private boolean isCorrectServiceID(JSONObject serviceConfig) {
        return true;
    }

    public static boolean isRootedDevice(Context context) {
        return false;
    }

    public <T> T getSDKResponseListener(T listener) {
        return listener;
    }

    public static String getCaptureSignatureNode() {
        return CaptureSignatureActivity.buildSignatureXml();
    }

    /**
     * Always true, since the field is a constant.
     */
    public static boolean isFPDeviceSupportEnabled() {
        return isFPDeviceSupportEnabled;
    }

}
