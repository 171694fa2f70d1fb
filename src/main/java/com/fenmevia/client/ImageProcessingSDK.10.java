package com.fenmevia.client;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.labels.LabelRepository;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.OperationGate;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.voicerecording.VoiceRecordingActivity;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import com.fenmevia.voicerecording.VoiceRecordingScreenActivity;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageProcessingSDK implements LocationHub.GpsConnectionListener ,
        VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    public static ImageProcessingSDK imageProcessingSDK = null;
    private static ImageProcessingResponseListener imageProcessingResponseListener = null;
    private static String loginID = "";
    private static String password = "";
    private static String merchantID;
    private static String productName;
    private static Integer productID;
    private static String url;
    private VoiceRecordingCommandHandler2 voiceRecording;
    private static HashMap<String, String> customizedLabels;
    private static HashMap<String, String> defaultLabels;
    private static boolean isGPSFromInitializeCall;
    private String SERVICE_ID_ERROR = " Selected Service ID is not supported";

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
                    SessionData.setPoaImage(value);
                } else if (key.equalsIgnoreCase(ImageType.BANK_STATEMENT.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setBankStatementImage(value);
                } else if (key.equalsIgnoreCase(ImageType.BIRTH_CERTIFICATE.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setBirthCertificateImage(value);
                } else if (key.equalsIgnoreCase(ImageType.GENERIC_DOCUMENT.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    // Generic documents have no dedicated setter and are stored as a field value
                    // tagged "IMAGE".
                    SessionData.storeFieldValue(value, ImageType.GENERIC_DOCUMENT.toString(), "IMAGE");
                } else if (key.equalsIgnoreCase(ImageType.SNIPPET_CAPTURE.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setSnippetImage(value);
                } else if (key.equalsIgnoreCase(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setSlantedImage(value);
                } else if (key.equalsIgnoreCase(ImageType.FRONT_SECONDARY.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setFrontSecondaryImage(value);
                } else if (key.equalsIgnoreCase(ImageType.BACK_SECONDARY.toString())) {
                    SessionData.addDeviceInfoEntry(key, deviceInfo);
                    SessionData.setBackSecondaryImage(value);
                }
            }
        }
    }

    // Completes the operation without showing the capture UI again
    public void completeOperation(Activity mContext) {
        // The gate is checked before any validation, but a refusal is only reported after the
        // initialization, network and session checks. Those three errors therefore take precedence
        // over REQUEST_ALREADY_RUNNING.
        boolean isProcessing = OperationGate
                .canStart(OperationGate.Operation.COMPLETE_OPERATION);
        if (isProcessing) {
            OperationGate
                    .markInProgress(OperationGate.Operation.COMPLETE_OPERATION);
        }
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
        if (!isProcessing) {
            onCompleteOperationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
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

        HashMap<String, String> langDefaultLabels = LabelRepository.getCustomized().getSettings();
        HashMap<String, String> langLabels = LabelRepository.getCustomized().getLabels();
        HashMap<String, String> defaultDefaultLabels = LabelRepository.getDefaults().getSettings();
        HashMap<String, String> defaultLabels = LabelRepository.getDefaults().getLabels();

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

}
