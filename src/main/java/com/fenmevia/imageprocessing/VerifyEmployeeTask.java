/*
 * Builds an employee verification request from an employee code and an optional Base64 photo,
 * posts it from the AsyncTask background thread, and reports the parsed reply to the registered
 * SDK listener. The outcome is kept in the resultMap field, and one Runnable posted after the
 * request decides the status from it. A non-empty map means SUCCESS. An empty one takes the status
 * in AppConstants2.serverResponseStatusCode, or SOME_ERROR_OCCURRED when that is null. The
 * SearchName depends on the Service_ID read from productJson.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VerifyEmployeeListener;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyEmployeeTask extends AsyncTask<String, Void, String> {

	private String productJson = "";
	private String loginId = "";
	private String password = "";
	private String endpointUrl = "";
	private String merchantId = "";
	private String productId = "";
	private String formTag = "";
	private String photoBase64 = "";
	private String employeeCode = "";
	private Activity activity = null;
	/**
	 * Chooses between the Draft transition node and IsManualOnlineCall. It does not affect
	 * SearchName.
	 */
	private boolean draftFlag = false;

	/**
	 * Compared case-insensitively with Service_ID from productJson. Only a match sends
	 * IDS_FINAL_SUBMIT, and any other or missing id sends Verify_Employee.
	 */
	private String finalSubmitServiceId = "305";

	/**
	 * Starts empty and is replaced only when a non-empty response parses, so a failure at any
	 * earlier step leaves it empty. It is written on the background thread and read by the
	 * Runnable posted afterwards.
	 */
	private Map<String, String> resultMap = new HashMap<String, String>();

	@Override
	protected String doInBackground(String... params) {
		return runInBackground(params);
	}

	/**
	 * @param draftFlag - true for saving in draft and false for final submission
	 */
	public VerifyEmployeeTask(Activity activity, String loginId, String password, String endpointUrl,
			String merchantId, String productId, String formTag, String photoBase64, String employeeCode, String productJson,
			boolean draftFlag) {
		this.loginId = loginId;
		this.password = password;
		this.endpointUrl = endpointUrl;
		this.merchantId = merchantId;
		this.productId = productId;
		this.formTag = formTag;
		this.productJson = productJson;
		this.activity = activity;
		this.draftFlag = draftFlag;
		this.photoBase64 = photoBase64;
		this.employeeCode = employeeCode;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// make sure a session id exists before the request is built
		SessionContext.getOrCreateSessionId();
	}

	protected String runInBackground(String... params) {
		sendVerifyEmployeeRequest();
		return null;
	}

	private void sendVerifyEmployeeRequest() {
		try {
			// Timing starts before building, so the duration covers XML assembly and the round
			// trip.
			long startTimeMillis = System.currentTimeMillis();
			String verifyEmployeeReq = buildVerifyRequest(loginId, AppConstants2.applicationCode, password, merchantId, productId, formTag, photoBase64, employeeCode);
			
			// the password is masked before logging
			StringUtils2.log("Employee Verify Request XML", verifyEmployeeReq.replace("<Password>" + escapeXml(password) + "</Password>", "<Password>****</Password>"));

			// postXml returns the body as a String, so this blocks the background thread until the
			// server replies or the call fails.
			String verifyEmployeeResponse = new HttpRequester(true).postXml(verifyEmployeeReq, endpointUrl);

			StringUtils2.log("Employee Verify Request XML", verifyEmployeeResponse);

			long endTimeMillis = System.currentTimeMillis();
			// Example: a start of 2000 and an end of 2600 give 600, recorded as "600" under the
			// Employee Verification label.
			long duration = endTimeMillis - startTimeMillis;
			JSONObject ob= KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(),"","ONLINE_CALL","","Employee Verification",String.valueOf(duration),DeviceUtils.formatTimestamp(System.currentTimeMillis()));
			KinesisFirehose.getInstance(activity).saveKinesisRecords(activity,ob);

			/** Parsing the Response Xml */
			if (!StringUtils2.isNullOrEmpty(verifyEmployeeResponse)) {
				// A response that parses to an empty map looks the same as no response and is
				// reported as a failure.
				resultMap = XmlResponseParser.convertTransformedXMLToMap(verifyEmployeeResponse);
			}
			// Logged whenever no exception occurred, including for an empty response.
			Logger2.log("VerifyEmployeeActivity postData convertTransformedXMLToMap completed");
		} catch (Exception ex) {
			// The exception is swallowed, but the Runnable below sits outside the try, so a
			// callback is still posted.
			ex.printStackTrace();
		}

		// Posted after the try/catch on every run, and the status is chosen inside run on the UI
		// thread.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The generic response listener is preferred, and VerifyEmployeeListener is the
				// fallback. Both branches apply the same empty-map rule.
				if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
					// An empty map means nothing was parsed. The status then comes from
					// AppConstants2.serverResponseStatusCode, or is SOME_ERROR_OCCURRED when that is
					// null.
					if (resultMap.isEmpty()) {
						if (AppConstants2.serverResponseStatusCode == null) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyEmployeeFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
						} else {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyEmployeeFinished(resultMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
						}
					} else {
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyEmployeeFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					}
				} else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyEmployeeListener) {
					if (resultMap.isEmpty()) {
						if (AppConstants2.serverResponseStatusCode == null) {
							((VerifyEmployeeListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
						} else {
							((VerifyEmployeeListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(resultMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
						}
					} else {
						((VerifyEmployeeListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVerifyEmployeeFinished(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					}
				}
			}
		});
	}

	protected String buildVerifyRequest(String loginId, String applicationCode, String password, String merchantId,
			String productId, String formTag, String employeePhotoBase64, String employeeCode) {
		// The productJson field feeds both Additional_Data and the Service_ID lookup below.
		String additionalDataNodes = DeviceUtils.buildAdditionalDataNodes(this.productJson, loginId, merchantId, activity);

		// This uses the employee device details builder, not the captured-device builder the
		// update task calls.
		String capturedDeviceDetailsNode = DeviceUtils.buildEmployeeDeviceDetailsNode();

		// Stays empty when productJson is null, empty or malformed, or lacks Service_ID. An empty
		// id never matches finalSubmitServiceId, so Verify_Employee is sent.
		String serviceId = "";
		if (!StringUtils2.isNullOrEmpty(productJson)) {
			try {
				JSONObject json = new JSONObject(productJson);
				if (json.has("Service_ID")) {
					serviceId = json.getString("Service_ID");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		StringBuilder updateRequestBuilder = new StringBuilder();
		updateRequestBuilder.append("<ThirdPartyFormUpdateRQ>");

		updateRequestBuilder.append("<Security_Data>");
		updateRequestBuilder.append("<Unique_Data>");
		updateRequestBuilder.append("<Login_Data>");
		updateRequestBuilder.append("<Login_Id>").append(escapeXml(loginId)).append("</Login_Id>");
		updateRequestBuilder.append("<Application_Code>").append(applicationCode).append("</Application_Code>");
		updateRequestBuilder.append("</Login_Data>");
		updateRequestBuilder.append("</Unique_Data>");
		updateRequestBuilder.append("<Password>").append(escapeXml(password)).append("</Password>");
		updateRequestBuilder.append("<Merchant_Id>").append(escapeXml(merchantId)).append("</Merchant_Id>");
		updateRequestBuilder.append(GenerateTokenTask.buildAuthTokenXml());
		updateRequestBuilder.append("</Security_Data>");

		updateRequestBuilder.append("<FormDetails>");
		updateRequestBuilder.append("<FormKey>").append(SessionContext.getOrCreateSessionId()).append("</FormKey>");
		updateRequestBuilder.append("<ProductId>").append(escapeXml(productId)).append("</ProductId>");
		updateRequestBuilder.append("<").append(formTag).append(">");
		updateRequestBuilder.append("<IDmission_Image_Processing>");
		updateRequestBuilder.append(ImageProcessingSDK.getCaptureSignatureNode());

		// employeeInfoNode here takes the code and photo directly rather than JSON, and writes a
		// complete Employee_Information element.
		updateRequestBuilder.append(employeeInfoNode(employeeCode, employeePhotoBase64));
		updateRequestBuilder.append(BarcodeScannerActivity.buildBarcodeXml());
		updateRequestBuilder.append("<Additional_Data>");
		updateRequestBuilder.append(additionalDataNodes);
		updateRequestBuilder.append("</Additional_Data>");
		updateRequestBuilder.append(capturedDeviceDetailsNode);
		updateRequestBuilder.append("</IDmission_Image_Processing>");
		updateRequestBuilder.append("</").append(formTag).append(">");

		if (draftFlag) {
			//indicating that this is saving in draft
			updateRequestBuilder.append("<Transition><Name>Draft</Name></Transition>");		
		} else {
			updateRequestBuilder.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
		}
		
		// Example: Service_ID "305" sends IDS_FINAL_SUBMIT. A numeric 305 also matches, since
		// getString turns it into "305".
		if (serviceId.equalsIgnoreCase(finalSubmitServiceId)) {
			updateRequestBuilder.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");
		} else {
			updateRequestBuilder.append("<SearchName>Verify_Employee</SearchName>");
		}

		// A coordinate that Float.parseFloat cannot read throws before posting, and the catch then
		// leaves resultMap empty, so the listener gets a failure.
		if (!StringUtils2.isNullOrEmpty(GeoLocation.getLatitude()) && !StringUtils2.isNullOrEmpty(GeoLocation.getLongitude())
				&& Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
			updateRequestBuilder.append("<GeoLocationDetail>");
			updateRequestBuilder.append("<Latitude>").append(GeoLocation.getLatitude()).append("</Latitude>");
			updateRequestBuilder.append("<Longitude>").append(GeoLocation.getLongitude()).append("</Longitude>");
			updateRequestBuilder.append("</GeoLocationDetail>");
		}

		updateRequestBuilder.append("</FormDetails>");
		updateRequestBuilder.append("</ThirdPartyFormUpdateRQ>");
		return updateRequestBuilder.toString();
	}

	
	/**
	 * The code is escaped and the photo is written as given. The photo element is omitted when the
	 * photo is null or empty. A null code is appended by StringBuilder as the text "null".
	 */
	public static String employeeInfoNode(String employeeCode, String employeePhotoB64) {
		StringBuilder empSb = new StringBuilder();
		empSb.append("<Employee_Information>");
		empSb.append("<Employee_Code>").append(escapeXml(employeeCode)).append("</Employee_Code>");
		if (!StringUtils2.isNullOrEmpty(employeePhotoB64)) {
			empSb.append("<Employee_Photo>").append(employeePhotoB64).append("</Employee_Photo>");
		}		
		empSb.append("</Employee_Information>");
		return empSb.toString();
	}

	/**
	 * & is replaced first so the added entities are not escaped again: "a<b&c" becomes
	 * "a&lt;b&amp;c". Null is returned unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
