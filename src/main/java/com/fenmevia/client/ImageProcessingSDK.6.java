package com.fenmevia.client;

import android.app.Activity;
import android.content.Intent;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.facedetection.FaceMatchingActivity;
import com.fenmevia.imageprocessing.ImageProcessingAndFaceMatchingActivity;
import com.fenmevia.imageprocessing.OperationGate;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.UpdateCustomerActivity;
import com.fenmevia.imageprocessing.VerifyCustomerActivity;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point that validates each request and then launches the matching activity. Credentials and
 * server settings are static, so every instance shares them.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener,
                                           VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    private static String companyId = "";
    private static String loginID = "";
    private static String password = "";
    private static String merchantID;
    private static Integer productID;
    private static String productName;
    private static String url;
    /**
     * The leading space separates this text from the base status message it is appended to.
     */
    private String SERVICE_ID_ERROR = " " + "Selected Service ID is not supported";
    private static ImageProcessingResponseListener imageProcessingResponseListener;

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
     * Checks run in a fixed order: initialization, network, image types, face capture,
     * additional-data keys, employee-data keys, busy gate, service id. Every failure is reported
     * through onFaceMatchingRequestComplete with a null result.
     */
    private void matchFaceImage(Activity activity, String faceImageType, String idImageType, JSONObject jsonObject, boolean finalSubmit, boolean clearSessionId, JSONObject employeeDataJSON) {
        Response responseObject;
        // Reserve the operation so that a second request is refused while this one runs
        boolean canStart = OperationGate.canStart(OperationGate.Operation.MATCH_FACE);
        if(canStart) {
            OperationGate.markInProgress(OperationGate.Operation.MATCH_FACE);
        }
        if (!isSDKInitialized()){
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
        else if (!canStart) {
            onFaceMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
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
        if (!isSDKInitialized()) {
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
        }else if (!canStart) {
            onCustomerVerificationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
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
        if (!isSDKInitialized()) {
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
        }else if (!canStart) {
            onCustomerVerificationRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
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
        if (!isSDKInitialized()) {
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
        }else if (!canStart) {
            onImageProcessingAndFaceMatchingRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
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

}
