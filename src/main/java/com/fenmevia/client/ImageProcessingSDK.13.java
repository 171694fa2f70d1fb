package com.fenmevia.client;

import android.app.Activity;
import android.app.Dialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.facedetection.FaceDetectionNewActivity;
import com.fenmevia.labels.LabelRepository;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.OperationGate;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * This is the SDK entry point. Most configuration and session state is static and shared by all
 * instances. It also receives GPS results and voice recording completion.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener,
		VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

	/**
	 * This is the shared instance consulted by onVoiceRecordingFinish.
	 */
	public static ImageProcessingSDK imageProcessingSDK = null;

	/**
	 * These hold the call execution parameters set by setCallExecutionParameter. An empty string
	 * means the parameter was absent or blank.
	 */
	public static String initServiceID="";
	public static String manualReviewRequired ="";
	public static String bypassAgeValidation = "";
	public static String bypassNameMatching = "";
	public static String deduplicationRequired = "";
	public static String needImmediateResponse = "";
	public static String postDataAPIRequired = "";
	public static String sendInputImagesPOST = "";
	public static String sendProcessedImagesPOST = "";
	public static String deduplicationManualReviewRequired = "";
	public static String idBackImageRequired = "";
	public static String verifyDataWithHost = "";

	private static String url;
	private static String loginID = "";
	private static String password = "";
	private static String merchantID;
	private static Integer productID;
	private static String productName;
	private static String HARDWARE_ID;
	private static boolean isInitialized;
	private static String language;
	private static String idShowCaseUserEmailId = "";
	private static String fdShowCaseUserEmailId = "";
	private static String companyId = "";
	private static String companyName = "";

	private static boolean fdTitleOnTop;
	private static boolean fdHintOnTop;
	private static boolean fdHintIconOnTop;
	private static boolean fdTitleImageOnTop;

	public static boolean hideIdCaptureTitle;
	public static boolean hideIdCaptureHintMsg;
	public static boolean hideIdCaptureTitleImg;

	public static boolean hideFaceTitle;
	public static boolean hideFacehintMsg;
	public static boolean hideFacehintIcon;
	public static boolean hideFacetitleImage;

	public static String  idTitleAlignment;
	public static String  idHintMsgAlignment;
	public static String  idTitleImgMsgAlignment;

	// Image Processing, Authentication & Validation
	private static ImageProcessingResponseListener imageProcessingResponseListener;

	// True when the GPS lookup was requested by the initialize call
	private static boolean isGPSFromInitializeCall;

	private static ArrayList<String> servicesList;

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
		LocaleUtils.setAppLocale(activity.getBaseContext(), getLanguage());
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

		LabelRepository.initialize(activity);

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

}
