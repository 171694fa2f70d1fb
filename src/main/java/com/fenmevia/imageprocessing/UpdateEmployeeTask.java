/*
 * Builds an employee update request as XML, posts it from the AsyncTask background thread, and
 * reports the parsed reply to the registered SDK listener on the UI thread. onPreExecute ensures a
 * session id exists. doInBackground then runs sendUpdateRequest, which calls buildUpdateRequest,
 * posts the string through HttpRequester, records the call duration as an event, and posts a
 * Runnable with runOnUiThread. The request carries a face image from SessionData, chosen by
 * imageType, and employee fields converted from JSON by employeeNode. Each run posts a single
 * Runnable: SUCCESS with the parsed map, or a failure status with an empty map.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.UpdateEmployeeListener;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor sets every input field once, and an AsyncTask instance can be executed only
 * once, so each request needs a new task.
 */
public class UpdateEmployeeTask extends AsyncTask<String, Void, String> {

	private String productJson = "";
	private String employeeInfoJson = "";
	private String loginId = "";
	private String password = "";
	private String endpointUrl = "";
	private String merchantId = "";
	private String productId = "";
	private String formTag = "";
	private String secondaryInfo = "";
	private String tertiaryInfo = "";
	/**
	 * Compared with FaceImageType values in buildUpdateRequest to choose the stored face image,
	 * and any other value, including empty, falls back to the plain face image. A null value makes
	 * imageType.equals throw, which sendUpdateRequest reports as a failure.
	 */
	private String imageType = "";
	private Activity activity = null;
	/**
	 * Selects between the Draft transition node and IsManualOnlineCall in the request. It does not
	 * affect SearchName.
	 */
	private boolean draftFlag = false;

	@Override
	protected String doInBackground(String... params) {
		// The shown runInBackground ignores params, and the null result carries nothing because
		// outcomes reach the listener directly.
		return runInBackground(params);
	}

	/**
	 * @param draftFlag - true for saving in draft and false for final submission
	 */
	public UpdateEmployeeTask(Activity activity, String loginId, String password, String endpointUrl,
			String merchantId, String productId, String formTag, String imageType, String secondaryInfo, String tertiaryInfo,
			String employeeInfoJson, String productJson, boolean draftFlag) {
		this.loginId = loginId;
		this.password = password;
		this.endpointUrl = endpointUrl;
		this.merchantId = merchantId;
		this.productId = productId;
		this.formTag = formTag;
		this.productJson = productJson;
		this.activity = activity;
		this.draftFlag = draftFlag;
		this.employeeInfoJson = employeeInfoJson;
		this.secondaryInfo = secondaryInfo;
		this.tertiaryInfo = tertiaryInfo;
		this.imageType = imageType;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// make sure a session id exists before the request is built
		SessionContext.getOrCreateSessionId();
	}

	/**
	 * Returns null on every path; results go through the listener callbacks posted by
	 * sendUpdateRequest instead.
	 */
	protected String runInBackground(String... params) {
		sendUpdateRequest();
		return null;
	}

	private void sendUpdateRequest() {
		Map<String, String> transformedDataMap = new HashMap<String, String>();
		// Set only after the success Runnable is posted, so the failure block after the try runs
		// for an empty response and for any exception thrown before that point.
		boolean reported = false;
		try {

			// Timing starts before the request is built, so the recorded duration covers image
			// lookup and XML assembly as well as the network round trip.
			long startTimeMillis = System.currentTimeMillis();
			// Exceptions from building, posting or parsing land in the catch below, and then the
			// listener gets the failure status. This includes a stored latitude or longitude that
			// Float.parseFloat cannot read. The builder writes the password through escapeXml,
			// which is why the log mask looks for the escaped form: for "a&b" it searches for
			// "a&amp;b".
			String updateReqXml = buildUpdateRequest(loginId, AppConstants2.applicationCode, password, merchantId, productId, formTag, employeeInfoJson, secondaryInfo, tertiaryInfo);
			
			// the password is masked before logging
			StringUtils2.log("Employee Update Request XML", updateReqXml.replace("<Password>" + escapeXml(password) + "</Password>", "<Password>****</Password>"));

			// The post returns the response as a String, so this call blocks the background thread
			// until the server replies or the call fails.
			String response = new HttpRequester(true).postXml(updateReqXml, endpointUrl);

			
			StringUtils2.log("Employee Update Response XML", response);

			long endTimeMillis = System.currentTimeMillis();
			// Example: a start of 1000 and an end of 1350 give 350, which goes into the event
			// record as the string "350" under the Employee Update label.
			long duration = endTimeMillis - startTimeMillis;
			JSONObject ob= KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(),"","ONLINE_CALL","","Employee Update",String.valueOf(duration),DeviceUtils.formatTimestamp(System.currentTimeMillis()));
			// The event is saved before the emptiness check, so it is recorded for empty responses
			// too. An exception here skips the success path and ends in the failure callback.
			KinesisFirehose.getInstance(activity).saveKinesisRecords(activity,ob);

			/** Parsing the Response Xml */
			if (!StringUtils2.isNullOrEmpty(response)) {
				// Reached only for a non-empty response. An empty or null response is reported
				// as a failure below.
				transformedDataMap = XmlResponseParser.convertTransformedXMLToMap(response);

				// The anonymous Runnable can capture only effectively final locals, and
				// transformedDataMap is reassigned, so a final copy is taken.
				final Map<String, String> responseMap = transformedDataMap;

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// The generic response listener takes precedence, and the typed
						// UpdateEmployeeListener is used only when it is absent. If neither is
						// registered, the result is dropped.
						if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onUpdateEmployeeFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						} else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof UpdateEmployeeListener) {
							((UpdateEmployeeListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onUpdateEmployeeFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
					}
				});
				reported = true;
			}

		} catch (Exception ex) {
			// The exception is printed and swallowed. The caller learns of it only through the
			// failure callback that follows.
			ex.printStackTrace();
		}
		// As in the sibling tasks, the failure carries the status HttpRequester left, or
		// SOME_ERROR_OCCURRED when none was set.
		if (!reported) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The status is read when the Runnable runs on the UI thread, not when it is
					// posted.
					ResponseStatusCode status = AppConstants2.serverResponseStatusCode == null ? ResponseStatusCode.SOME_ERROR_OCCURRED : AppConstants2.serverResponseStatusCode;
					if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
						// A fresh empty map is sent on failure, so listeners never receive a
						// partly filled parse result.
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onUpdateEmployeeFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
					} else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof UpdateEmployeeListener) {
						((UpdateEmployeeListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onUpdateEmployeeFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
					}
				}
			});
		}
		transformedDataMap.isEmpty();
	}

	/**
	 * Only for Employee Update
	 */
	protected String buildUpdateRequest(String loginId, String applicationCode, String password, String merchantId,
			String productId, String formTag, String employeeInfoJson, String secondaryDocType,
			String tertiaryDocType) {
		
		// The chosen string goes both into Employee_Photo and into buildImageDetailsNode, so both
		// nodes describe the same image.
		String employPhotoB64Img = "";
		if (imageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
			//setting processed image
			employPhotoB64Img = SessionData.getProcessedFaceDecrypted();
		} else if (imageType.equals(FaceImageType.OVAL_FACE.getFaceImageType())) {
			//setting oval image
			employPhotoB64Img = SessionData.getOvalFaceDecrypted();
		} else {
			//Setting FaceImage by default
			employPhotoB64Img = SessionData.getFaceImageDecrypted();
		}

		// Additional data comes from the productJson field. This is the only place product JSON
		// enters the request, because employeeNode passes null for it.
		String additionalDataNodes = DeviceUtils.buildAdditionalDataNodes(productJson, loginId, merchantId, activity);
		String capturedDeviceDetailsNode = DeviceUtils.buildCapturedDeviceDetailsNode();

		StringBuilder updateRequestBuilder = new StringBuilder();
		updateRequestBuilder.append("<ThirdPartyFormUpdateRQ>");

		updateRequestBuilder.append("<Security_Data>");
		updateRequestBuilder.append("<Unique_Data>");
		updateRequestBuilder.append("<Login_Data>");
		// Login id, password, merchant id and product id are escaped. Application_Code, the
		// session FormKey and the formTag element name are appended as they are.
		updateRequestBuilder.append("<Login_Id>").append(escapeXml(loginId)).append("</Login_Id>");
		updateRequestBuilder.append("<Application_Code>").append(applicationCode).append("</Application_Code>");
		updateRequestBuilder.append("</Login_Data>");
		updateRequestBuilder.append("</Unique_Data>");
		updateRequestBuilder.append("<Password>").append(escapeXml(password)).append("</Password>");
		updateRequestBuilder.append("<Merchant_Id>").append(escapeXml(merchantId)).append("</Merchant_Id>");
		// The auth token XML sits inside Security_Data, after the merchant id.
		updateRequestBuilder.append(GenerateTokenTask.buildAuthTokenXml());
		updateRequestBuilder.append("</Security_Data>");

		updateRequestBuilder.append("<FormDetails>");
		updateRequestBuilder.append("<FormKey>").append(SessionContext.getOrCreateSessionId()).append("</FormKey>");
		updateRequestBuilder.append("<ProductId>").append(escapeXml(productId)).append("</ProductId>");
		// formTag names a wrapping element that is opened here and closed after
		// IDmission_Image_Processing, so every node between them nests inside it.
		updateRequestBuilder.append("<").append(formTag).append(">");
		updateRequestBuilder.append("<IDmission_Image_Processing>");
		updateRequestBuilder.append(ImageProcessingSDK.getCaptureSignatureNode());

		updateRequestBuilder.append("<Employee_Information>");
		// Employee fields come only from employeeInfoJson here, since the product's
		// Employee_Information entries are not merged.
		updateRequestBuilder.append(employeeNode(employeeInfoJson));
		// This node is omitted entirely when the chosen image is null or empty.
		updateRequestBuilder.append(employeePhotoNode(employPhotoB64Img));
		updateRequestBuilder.append("</Employee_Information>");

		updateRequestBuilder.append(DeviceUtils.buildImageDetailsNode(employPhotoB64Img));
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
		
		// SearchName is fixed for updates and is written for both draft and final submission.
		updateRequestBuilder.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");

		// Both coordinates must be present and nonzero. A latitude of 0 leaves the whole
		// geolocation block out, while 0.7 is kept.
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
	 * The Base64 text is appended without escaping, which its alphabet of letters, digits, '+',
	 * '/' and '=' does not need. Null or empty input gives an empty string.
	 */
	public static String employeePhotoNode(String b64Image) {
		StringBuilder empSb = new StringBuilder();
		if (!StringUtils2.isNullOrEmpty(b64Image)) {
			empSb.append("<Employee_Photo>").append(b64Image).append("</Employee_Photo>");
		}		
		return empSb.toString();
	}
	
	/**
	 * Writes one element per valid-named key of employeeInfoJson, then one per valid-named key of
	 * the product's Employee_Information object, each product value resolved through
	 * DeviceUtils.resolveFieldValue. Both loops write, so a key present in both appears twice.
	 * With null or empty productJson the second loop has no keys.
	 */
	public static String employeeInfoNode(String employeeInfoJson, String productJson) {
		JSONObject optProductEmployeeObj = new JSONObject();
		if (!StringUtils2.isNullOrEmpty(productJson)) {
			try {
				// optJSONObject returns null when the key is missing or not an object, and the
				// check below replaces that null with an empty object so the second loop runs zero
				// times.
				optProductEmployeeObj = new JSONObject(productJson).optJSONObject("Employee_Information");
			} catch (Exception e) {
				Log.e("SDK", "getCreateEmployeeNode custom product exc: " + e);
			}
			if (optProductEmployeeObj == null) {
				optProductEmployeeObj = new JSONObject();
			}
		}
		StringBuilder empSb = new StringBuilder();
		try {
			// Malformed employeeInfoJson throws JSONException before anything is appended, so the
			// method returns an empty string.
			JSONObject json = new JSONObject(employeeInfoJson);
			Iterator<String> keyInter = json.keys();
			while (keyInter.hasNext()) {
				String key = keyInter.next();
				// Keys that are not valid XML names are skipped, so {"1a":"x","b":"y"} yields only
				// <b>y</b>.
				if (!isXmlName(key)) {
					continue;
				}
				// getString converts non-string values to text, so a number 5 is written as
				// <key>5</key>.
				empSb.append("<").append(key).append(">").append(escapeXml(json.getString(key))).append("</").append(key)
						.append(">");
			}
			keyInter = optProductEmployeeObj.keys();
			while (keyInter.hasNext()) {
				String key = keyInter.next();
				if (!isXmlName(key)) {
					continue;
				}
				// optString yields an empty string for a missing value. The resolved value is then
				// escaped like the direct fields.
				String val = optProductEmployeeObj.optString(key);
				val = DeviceUtils.resolveFieldValue(val);

				empSb.append("<").append(key).append(">");
				empSb.append(escapeXml(val));
				empSb.append("</").append(key).append(">");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return empSb.toString();
	}
	
	/**
	 * Same as employeeInfoNode without product defaults, so only employeeInfoJson contributes
	 * elements.
	 */
	public static String employeeNode(String employeeInfoJson) {
		return employeeInfoNode(employeeInfoJson, null);
	}

	/**
	 * & is replaced first so the entities added for < and > are not escaped a second time: "a<b&c"
	 * becomes "a&lt;b&amp;c". Quotes are left as they are, which is enough for element text. Null
	 * is returned unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Accepts a name that starts with a letter or underscore and continues with letters, digits,
	 * '_', '-', '.' or ':'. For example, "first_name" passes, while "2nd" and "a b" fail.
	 * Character.isLetter also admits non-ASCII letters.
	 */
	private static boolean isXmlName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		char first = name.charAt(0);
		if (!Character.isLetter(first) && first != '_') {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.' && c != ':') {
				return false;
			}
		}
		return true;
	}
}
