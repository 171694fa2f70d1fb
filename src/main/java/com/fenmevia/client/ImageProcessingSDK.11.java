package com.fenmevia.client;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.fourFingCapture.FingerDetectionModelActivity;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.integratedbiometrics.WatsonMiniFingerprintPreviewImageActivity;
import com.fenmevia.peripheral.impl.morpho.MorphoFingerprintPreviewImageActivity;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.labels.LabelRepository;
import com.fenmevia.imageprocessing.FingerprintEnrolmentTask;
import com.fenmevia.imageprocessing.FingerprintVerificationTask;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains methods which serve various use cases around the applications.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2{

    /**
     * The credentials default to "" while productID, merchantID and productName start as null. The
     * tasks below build their arguments with + "", so a null value reaches them as the text
     * "null".
     */
    private static String loginID = "",  password = "",  companyId = "";
    private static Integer productID;
    private static String merchantID;
    private static String productName;
    private static String url;
    private static ImageProcessingResponseListener imageProcessingResponseListener;
    private static HashMap<String,String> defaultLabels;
    private static HashMap<String,String> customizedLabels;
    
    /**
     * Starts with a space because it is concatenated straight onto the status message without a
     * separator.
     */
    private String SERVICE_ID_ERROR = " Selected Service ID is not supported";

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
            HashMap<String,String> customUIConfig = LabelRepository.getInstance().getUIConfig();
            HashMap<String,String> customLabels = LabelRepository.getInstance().getLabels();
            HashMap<String,String> defaultUIConfig = LabelRepository.getDefaultInstance().getUIConfig();
            HashMap<String,String> defaultLabels = LabelRepository.getDefaultInstance().getLabels();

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

}
