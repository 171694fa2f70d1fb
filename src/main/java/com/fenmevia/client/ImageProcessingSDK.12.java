package com.fenmevia.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.CalveRia.GenerateXsltTask;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.labels.LabelRepository;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.scanbarcode.MLkitBarcodeScannerActivity;
import com.fenmevia.signature.CaptureSignatureActivity;
import com.fenmevia.videoConference.VideoConference;
import com.fenmevia.videorecording.VideoRecordingActivity;
import com.fenmevia.videorecording.VideoRecordingFragment;
import com.fenmevia.videorecording.VideoRecordingFragment2;
import com.fenmevia.voicerecording.VoiceRecordingActivity;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

/**
 * All credentials, labels and flags are static, so every instance shares one configuration and one
 * set of label maps.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    private static String loginID = "";
    private static String password = "";
    private static String merchantID;
    private static Integer productID;
    private static String productName;
    private static String url;
    private static ImageProcessingResponseListener imageProcessingResponseListener;
    private static boolean isInitialized = false;
    /**
     * The leading space is what separates this text from the status message it is appended to.
     */
    private String SERVICE_ID_ERROR = " Selected Service ID is not supported";

    private static HashMap<String, String> customizedLabels;
    private static HashMap<String, String> defaultLabels;

    /**
     * These serve as the defaults for signature capture options when no configuration supplies a
     * value.
     */
    public static boolean isTransparentBackground;
    public static boolean dIsDetectCoordinates;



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

            // This flag is static, so it also applies to any VideoRecordingFragment2 created
            // later, not just this one.
            VideoRecordingFragment2.skipActivityFinish = skipActivityFinish;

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

            HashMap<String, String> uiConfig = LabelRepository.videoConferenceLabels().getUiConfig();
            HashMap<String, String> labelOverrides = LabelRepository.videoConferenceLabels().getLabelOverrides();

            HashMap<String, String> baseUIConfig = LabelRepository.baseLabels().getUiConfig();
            HashMap<String, String> baseLabelOverride = LabelRepository.baseLabels().getLabelOverrides();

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
            "vc_text_label_size", "FFFFFF");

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
            if (SessionContext.imageTypes != null || SessionContext.matrix != null) {
                SessionContext.imageTypes.clear();
                SessionContext.matrix.clear();

                SessionContext.stringTags.clear();
                SessionContext.stringValues.clear();

                SessionData.setProtectedA("");
                SessionData.setProtectedB("");
                SessionData.storeFieldValue("","","");
                SessionData.setProtectedC("");
                SessionData.setProtectedG("");
                SessionData.setProtectedH("");
                SessionData.setProtectedF("");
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
            SessionData.setProtectedI("");
            BarcodeScannerActivity.barcodeContent = "";
            BarcodeScannerActivity.barcodeType = "";
            SessionData.setProtectedJ("");
            Constants2.barcodeParsedData = "";
            Constants2.barcodeRawData = "";
            GenerateXsltTask.barcodeExtractData = "";
            SessionData.setProtectedL("");
            SessionData.setProtectedM("");
            SessionData.setProtectedN("");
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

            HashMap<String, String> uiConfig = LabelRepository.barcodeLabels().getUiConfig();
            HashMap<String, String> baseUIConfig = LabelRepository.barcodeBaseLabels().getUiConfig();
            HashMap<String, String> labelOverrides = LabelRepository.barcodeLabels().getLabelOverrides();
            HashMap<String, String> baseLabelOverride = LabelRepository.barcodeBaseLabels().getLabelOverrides();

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

            HashMap<String, String> uiConfig = LabelRepository.signatureLabels().getUiConfig();
            HashMap<String, String> labelOverrides = LabelRepository.signatureLabels().getLabelOverrides();

            HashMap<String, String> baseUIConfig = LabelRepository.signatureBaseLabels().getUiConfig();
            HashMap<String, String> baseLabelOverride = LabelRepository.signatureBaseLabels().getLabelOverrides();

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
}
