package com.fenmevia.client;

import android.app.Activity;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.EmployeeCreateTask;
import com.fenmevia.imageprocessing.GenerateOtpTask;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.imageprocessing.UpdateEmployeeTask;
import com.fenmevia.imageprocessing.VerifyEmployeeTask;
import com.fenmevia.imageprocessing.VerifyTokenTask;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK main entry point
 *
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {
	/* USER CREDENTIALS */
	private static String loginID = "";
	private static String password = "";
	private static String url;
	private static String companyId = "";
	/**
	 * String.valueOf turns an unset productID into the text "null" when it is passed to the tasks
	 * below.
	 */
	private static Integer productID;
	private static String productName;
	private static String merchantID;
	/**
	 * Starts with a space because it is appended straight onto a status message, giving "<status
	 * message> Selected Service ID is not supported".
	 */
	private String SERVICE_ID_ERROR = " Selected Service ID is not supported";
	/* LISTENERS */
	private static ImageProcessingResponseListener imageProcessingResponseListener;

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
        } else if (StringUtils2.isEmpty(SessionContext.stringLabels.get(FaceImageType.FACE.toString())) && SessionData.getFingerprintData().isEmpty() && SessionData.getVoiceData().isEmpty()) {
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
            String userFaceImage = SessionData.getFaceImage();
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

}
