package com.fenmevia.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.carddetection.CardDetectionActivity;
import com.fenmevia.carddetection.CardDetectionModelActivity;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.imageprocessing.GenericServiceCallActivity;
import com.fenmevia.imageprocessing.IDValidationAndVideoMatchingActivity;
import com.fenmevia.imageprocessing.ImageStore;
import com.fenmevia.imageprocessing.ProgressTracker;
import com.fenmevia.imageprocessing.VerifyAddressTask;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point for the capture and verification flows. The credentials and server URL are static,
 * so every instance sends the same values. Each public flow checks initialization and network
 * first, then hands off to an activity or task.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {
    private static String companyId = "";
    private static ImageProcessingResponseListener imageProcessingResponseListener;
    public static ImageProcessingSDK imageProcessingSDK;
    private static String loginID = "";
    private static String merchantID;
    private static String password = "";
    /**
     * This is a boxed Integer. If it is unset, the `productID + ""` and
     * `String.valueOf(productID)` calls below send the text "null" rather than failing.
     */
    private static Integer productID;
    private static String productName;
    private static String url;
    /**
     * This text is appended to the stock INVALID_REQUEST_PARAMETER message. The leading space
     * keeps the two texts apart.
     */
    private String SERVICE_ID_ERROR = " Selected Service ID is not supported";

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
        if (ProgressTracker.canStart(ProgressTracker.Operation.PROCESS_GENERIC_API_CALL)) {
            okToProceed = true;
            ProgressTracker.markInProgress(ProgressTracker.Operation.PROCESS_GENERIC_API_CALL);
        }

        if (!isSDKInitialized()) {
            // Errors go to the static instance's listener when one exists. Otherwise
            // getSDKResponseListener() is cast, so that listener must implement
            // GenericApiCallResponseListener or a ClassCastException is thrown.
            if (imageProcessingSDK != null)
                imageProcessingSDK.getImageProcessingResponseListener().genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((GenericApiCallResponseListener) getInstance().getSDKResponseListener()).genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(activity) == false) {
            if (imageProcessingSDK != null)
                imageProcessingSDK.getImageProcessingResponseListener().genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((GenericApiCallResponseListener) getInstance().getSDKResponseListener()).genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (requestParametersJSON != null && requestParametersJSON.length() > 0 && false == isJSONKeyValidForXML(requestParametersJSON.keys())) {
            if (imageProcessingSDK != null)
                imageProcessingSDK.getImageProcessingResponseListener().genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else
                ((GenericApiCallResponseListener) getInstance().getSDKResponseListener()).genericApiCallResponse(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!okToProceed) {    // We know that ProgressTracker.canStart(ProgressTracker.Operation.PROCESS_GENERIC_API_CALL) == false.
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
                requestParametersJSON.put("applicationCode", AppConstants2.APPLICATION_CODE);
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

        // This uses the same order as genericApiCall: claim the slot, then check initialization,
        // network, keys and busy state, with the service ID checked last.
        boolean okToProceed = false;

        /* Allow the call if no other com.fenmevia.client.ImageProcessingSDK.idValidationAndMatchVideo() is running */
        if (ProgressTracker.canStart(ProgressTracker.Operation.PROCESS_IMAGE_MATCH_VIDEO)) {
            okToProceed = true;
            ProgressTracker.markInProgress(ProgressTracker.Operation.PROCESS_IMAGE_MATCH_VIDEO);
        }

        if (!isSDKInitialized()) {
            onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(activity) == false) {
            onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else if (additionalDataJSON != null && additionalDataJSON.length() > 0 && false == isJSONKeyValidForXML(additionalDataJSON.keys())) {
            onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!okToProceed) {    // We know that ProgressTracker.canStart(Operation.PROCESS_IMAGE_MATCH_VIDEO) == false.
            this.onImageProcessingAndVideoMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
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
            intent.putExtra("applicationCode", AppConstants2.APPLICATION_CODE);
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
            // The fallback casts the SDK instance itself, not getSDKResponseListener(), so the
            // instance must implement CardCaptureListener.
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else
                ((CardCaptureListener) getInstance()).onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isNetworkAvailable(currentActivity) == false) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            else
                ((CardCaptureListener) getInstance()).onCardDetectionResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
        } else {

            // Non-embossed cards go to the model-based activity. That activity receives the
            // credentials bundled under CARD_DETECTION_BUNDLE and no Environment entry. The
            // embossed path below uses flat extras. Keep each shape matched to its activity.
            if (!uiConfigCardIsEmbossed) {
                Bundle bundle = new Bundle();
                bundle.putString("loginId", loginID);
                bundle.putString("password", password);
                bundle.putString("applicationCode", AppConstants2.APPLICATION_CODE);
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
                cameraIntent.putExtra("applicationCode", AppConstants2.APPLICATION_CODE);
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
        } else if (ImageStore.getProtectedA() == null) {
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

}
