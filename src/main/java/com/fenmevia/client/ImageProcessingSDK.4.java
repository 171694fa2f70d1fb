package com.fenmevia.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.CalveRia.OCRLayoutDefs;
import com.CalveRia.XsltFormat;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.labels.LabelRepository;
import com.fenmevia.imageprocessing.ImageProcessingUploadActivity;
import com.fenmevia.imageprocessing.fastfillfeature.FastFillModelActivity;
import com.fenmevia.imageprocessing.OperationGate;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {
    private static String companyId = "";
    private static ImageProcessingResponseListener imageProcessingResponseListener;
    private static String loginID = "";
    private static String merchantID;
    private static String password = "";
    private static Integer productID;
    private static String productName;
    private static String url;
    private static HashMap<String, String> customizedLabels;
    private static HashMap<String, String> defaultLabels;
    private String SERVICE_ID_ERROR = " Selected Service ID is not supported";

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
            customizedLabels = LabelRepository.customizedFront().getConfigMap();
            defaultLabels = LabelRepository.defaultFront().getConfigMap();
            tempCustomizedLabels = LabelRepository.customizedFront().getLabelMap();
            tempDefaultLabels = LabelRepository.defaultFront().getLabelMap();
        } else if (idSide.equals(ImageType.BACK.toString())) {
            customizedLabels = LabelRepository.customizedBack().getConfigMap();
            defaultLabels = LabelRepository.defaultBack().getConfigMap();
            tempCustomizedLabels = LabelRepository.customizedBack().getLabelMap();
            tempDefaultLabels = LabelRepository.defaultBack().getLabelMap();
            // Fall back to the front side settings where the back side has none
            if (customizedLabels == null || customizedLabels.isEmpty()) {
                customizedLabels = LabelRepository.customizedFront().getConfigMap();
            }
            if (defaultLabels == null || defaultLabels.isEmpty()) {
                defaultLabels = LabelRepository.defaultFront().getConfigMap();
            }
            if (tempCustomizedLabels == null || tempCustomizedLabels.isEmpty()) {
                tempCustomizedLabels = LabelRepository.customizedFront().getLabelMap();
            }
            if (tempDefaultLabels == null || tempDefaultLabels.isEmpty()) {
                tempDefaultLabels = LabelRepository.defaultFront().getLabelMap();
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
        oBundle.putString("applicationCode", AppConstants2.APPLICATION_CODE);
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
        // only after the initialization, network, capture and key checks have passed.
        if (OperationGate.canStart(OperationGate.Operation.PROCESS_IMAGE)) {
            isOperationStarted = true;
            OperationGate.markInProgress(OperationGate.Operation.PROCESS_IMAGE);
        }
        if (isSDKInitialized() == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(activity) == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (SessionContext.imageTypes.containsKey(ImageType.FRONT.toString()) == false && SessionContext.imageTypes.containsKey(ImageType.BACK.toString()) == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
        } else if (additionalDataJSON != null && additionalDataJSON.length() > 0 && !isJSONKeyValidForXML(additionalDataJSON.keys())) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (isOperationStarted == false) {
            onImageProcessingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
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
            intent.putExtra("applicationCode", AppConstants2.APPLICATION_CODE);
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
}
