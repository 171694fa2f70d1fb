/*
 * Builds a proof-of-address request as XML, posts it from the AsyncTask background thread, and
 * reports the parsed reply to the registered SDK listener on the UI thread. onPreExecute ensures a
 * session id exists. sendVerifyAddressRequest then builds the XML with buildAddressRequest, posts
 * it through HttpRequester, records an Address Matching timing event, and posts either a SUCCESS
 * callback with the parsed map or a failure callback with an empty map. Address fields come from
 * addressJson through jsonToXmlElements, and the extraction and matching flags choose the
 * SearchName through searchNameNode.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VerifyAddressListener;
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
 * Inputs are fixed by the constructor, and the task, like any AsyncTask, runs once per instance.
 */
public class VerifyAddressTask extends AsyncTask<String, Void, String> {

	private String productJson = "";
	private String addressJson = "";
	private String loginId = "";
	private String password = "";
	private String endpointUrl = "";
	private String merchantId = "";
	private String productId = "";
	private String formTag = "";
	private Activity activity = null;
	/**
	 * Together with matchingFlag this chooses the SearchName value. Both false gives IDS_DRAFT
	 * whatever draftFlag is.
	 */
	private boolean extractionFlag = false;
	private boolean matchingFlag = false;
	/**
	 * Independent of the SearchName choice, this picks the Draft transition node or
	 * IsManualOnlineCall.
	 */
	private boolean draftFlag = false;
	
	@Override
	protected String doInBackground(String... params) {
		// params are ignored by the shown runInBackground, and the null result carries nothing
		// because outcomes go to the listener.
		return runInBackground(params);
	}

	/**
	 * @param formTag - form tag in xml
	 * @param draftFlag - true for saving in draft and false for final submission
	 */
	public VerifyAddressTask(Activity activity, String loginId, String password, String endpointUrl,
			String merchantId, String productId, String formTag, String addressJson, String productJson,
			boolean extractionFlag, boolean matchingFlag, boolean draftFlag) {
		this.loginId = loginId;
		this.password = password;
		this.endpointUrl = endpointUrl;
		this.merchantId = merchantId;
		this.productId = productId;
		this.formTag = formTag;
		this.productJson = productJson;
		this.addressJson = addressJson;
		this.activity = activity;
		this.extractionFlag = extractionFlag;
		this.matchingFlag = matchingFlag;
		this.draftFlag = draftFlag;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// make sure a session id exists before the request is built
		SessionContext.getOrCreateSessionId();
	}

	protected String runInBackground(String... params) {
		sendVerifyAddressRequest();
		return null;
	}

	private void sendVerifyAddressRequest() {
		Map<String, String> transformedDataMap = new HashMap<String, String>();
		// Becomes true only once the success Runnable is posted, so the failure block runs for an
		// empty response and for any earlier exception.
		boolean reported = false;
		try {

			long startTimeMillis = System.currentTimeMillis();
			// Exceptions from building, posting or parsing, including a coordinate
			// Float.parseFloat cannot read, end in the catch below, and then the listener gets the
			// failure status. The password is written escaped, hence the escaped form in the log mask.
			String verifyAddressReq = buildAddressRequest(loginId, AppConstants2.applicationCode, password, merchantId, productId, formTag, addressJson);
			
			// the password is masked before logging
			StringUtils2.log("Verify ProofOfAddressTask Request XML", verifyAddressReq.replace("<Password>" + escapeXml(password) + "</Password>", "<Password>****</Password>"));

			// postXml returns the response String, so the background thread blocks here until the
			// server answers or the call fails.
			String verifyAddrResponse = new HttpRequester(true).postXml(verifyAddressReq, endpointUrl);

			StringUtils2.log("Verify ProofOfAddressTask Response XML", verifyAddrResponse);

			long endTimeMillis = System.currentTimeMillis();
			// Example: a call that takes 420 ms is recorded as "420" under the Address Matching
			// label. The timing includes building the request.
			long duration = endTimeMillis - startTimeMillis;
			JSONObject ob= KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(),"","ONLINE_CALL","","Address Matching",String.valueOf(duration),DeviceUtils.formatTimestamp(System.currentTimeMillis()));
			// The event is saved before the response is checked, so empty responses are recorded
			// too.
			KinesisFirehose.getInstance(activity).saveKinesisRecords(activity,ob);
	
			/** Parsing the Verify ProofOfAddressTask Response Xml */
			if (!StringUtils2.isNullOrEmpty(verifyAddrResponse)) {
				// A non-empty response is always reported with SUCCESS status. An empty or null
				// response is reported as a failure below.
				transformedDataMap = XmlResponseParser.convertTransformedXMLToMap(verifyAddrResponse);
	
				// A final copy is needed because the anonymous Runnable cannot capture the
				// reassigned transformedDataMap.
				final Map<String, String> responseMap = transformedDataMap;
	
				activity.runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						// The generic response listener is preferred, and VerifyAddressListener is
						// used only when it is absent. With neither registered, nothing is called.
						if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyAddressFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						} else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyAddressListener) {
							((VerifyAddressListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVerifyAddressFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
					}
				});
				reported = true;
			}

		} catch (Exception ex) {
			// The exception is printed and swallowed, and the failure Runnable below is what tells
			// the listener.
			ex.printStackTrace();
		}
		// As in the sibling tasks, the failure carries the status HttpRequester left, or
		// SOME_ERROR_OCCURRED when none was set.
		if (!reported) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The status is read on the UI thread at run time, not when the Runnable is
					// posted.
					ResponseStatusCode status = AppConstants2.serverResponseStatusCode == null ? ResponseStatusCode.SOME_ERROR_OCCURRED : AppConstants2.serverResponseStatusCode;
					if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVerifyAddressFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
					} else if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getSDKResponseListener() instanceof VerifyAddressListener) {
						((VerifyAddressListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVerifyAddressFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
					}
				}
			});
		}
		transformedDataMap.isEmpty();

	}


	protected String buildAddressRequest(String loginId, String applicationCode, String password, String merchantId,
			String productId, String formTag, String addressJson) {

		// This reads the productJson field directly, while the other inputs arrive as parameters.
		String additionalDataNodes = DeviceUtils.buildAdditionalDataNodes(this.productJson, loginId, merchantId, activity);

		StringBuilder addressBuilder = new StringBuilder();
		addressBuilder.append("<ThirdPartyFormUpdateRQ>");

		addressBuilder.append("<Security_Data>");
		addressBuilder.append("<Unique_Data>");
		addressBuilder.append("<Login_Data>");
		// Login id, password, merchant id and product id are escaped. Application_Code, FormKey
		// and the formTag element name go in as they are.
		addressBuilder.append("<Login_Id>").append(escapeXml(loginId)).append("</Login_Id>");
		addressBuilder.append("<Application_Code>").append(applicationCode).append("</Application_Code>");
		addressBuilder.append("</Login_Data>");
		addressBuilder.append("</Unique_Data>");
		addressBuilder.append("<Password>").append(escapeXml(password)).append("</Password>");
		addressBuilder.append("<Merchant_Id>").append(escapeXml(merchantId)).append("</Merchant_Id>");
		addressBuilder.append(GenerateTokenTask.buildAuthTokenXml());
		addressBuilder.append("</Security_Data>");

		addressBuilder.append("<FormDetails>");
		addressBuilder.append("<FormKey>").append(SessionContext.getOrCreateSessionId()).append("</FormKey>");
		addressBuilder.append("<ProductId>").append(escapeXml(productId)).append("</ProductId>");
		addressBuilder.append("<").append(formTag).append(">");
		addressBuilder.append("<IDmission_Image_Processing>");

		// The capture signature node precedes the Proof_of_Address block inside
		// IDmission_Image_Processing.
		addressBuilder.append(ImageProcessingSDK.getCaptureSignatureNode());
		/*
		 * Building the Proof_of_Address node and its contents
		 */
		addressBuilder.append("<Proof_of_Address>");
		// Adding the Proof_Of Address image

		addressBuilder.append("<Proof_of_Address>").append(SessionData.getSecureText()).append("</Proof_of_Address>");
		// The address fields follow the SessionData secure-text element, inside the outer
		// Proof_of_Address element.
		addressBuilder.append(jsonToXmlElements(addressJson));

		addressBuilder.append("</Proof_of_Address>");

		// The barcode XML and Additional_Data sit after Proof_of_Address and before
		// IDmission_Image_Processing closes.
		addressBuilder.append(BarcodeScannerActivity.buildBarcodeXml());

		addressBuilder.append("<Additional_Data>");
		addressBuilder.append(additionalDataNodes);
		addressBuilder.append("</Additional_Data>");

		addressBuilder.append("</IDmission_Image_Processing>");
		// Closing formTag here keeps the draft, SearchName and geolocation nodes directly under
		// FormDetails.
		addressBuilder.append("</").append(formTag).append(">");

		if(draftFlag){
			addressBuilder.append("<Transition><Name>Draft</Name></Transition>");
		} else {
			addressBuilder.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
		}

		// Unlike the update task's fixed value, SearchName here depends on both flags.
		addressBuilder.append(searchNameNode(extractionFlag, matchingFlag));
		
		// Both coordinates must be nonzero, so a longitude of 0 omits the geolocation block, while
		// -0.4 is kept.
		if (!StringUtils2.isNullOrEmpty(GeoLocation.getLatitude()) && !StringUtils2.isNullOrEmpty(GeoLocation.getLongitude())
				&& Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
		
			addressBuilder.append("<GeoLocationDetail>");
			addressBuilder.append("<Latitude>").append(GeoLocation.getLatitude()).append("</Latitude>");
			addressBuilder.append("<Longitude>").append(GeoLocation.getLongitude()).append("</Longitude>");
			addressBuilder.append("</GeoLocationDetail>");
		}
		addressBuilder.append("</FormDetails>");
		addressBuilder.append("</ThirdPartyFormUpdateRQ>");
		return addressBuilder.toString();
	}
	
	/**
	 * Values are escaped, so {"City":"A&B"} becomes <City>A&amp;B</City>. Keys that are not valid
	 * XML names are skipped. Malformed JSON returns the elements written before the JSONException.
	 */
	public static String jsonToXmlElements(String json) {
		StringBuilder sb = new StringBuilder();
		try {
			JSONObject j = new JSONObject(json);
			Iterator<String> keyInter = j.keys();
			while (keyInter.hasNext()) {
				String key = keyInter.next();
				if (!isXmlName(key)) {
					continue;
				}
				// getString turns non-string values into text, so {"Zip":12345} becomes
				// <Zip>12345</Zip>.
				sb.append("<").append(key).append(">").append(escapeXml(j.getString(key))).append("</").append(key).append(">");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/**
	 * & is replaced first so the added entities are not escaped again: "x<y&z" becomes
	 * "x&lt;y&amp;z". Null is returned unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Accepts names starting with a letter or '_' and continuing with letters, digits, '_', '-',
	 * '.' or ':'. For example, "Street_1" passes, while "1Street" fails.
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

	/**
	 * The four branches cover every combination of the two flags, so the result is never empty.
	 * Both false gives IDS_DRAFT. Both true gives the three-name list. Matching alone gives
	 * THIRD_PARTY_ADDRESS_VERIFICATION, and extraction alone gives the two address names.
	 */
	public static String searchNameNode(boolean extractionFlag, boolean matchingFlag) {
		StringBuilder stringBuilder = new StringBuilder();
		if (!extractionFlag && !matchingFlag) {
			stringBuilder.append("<SearchName>IDS_DRAFT</SearchName>");
		} else if (extractionFlag && matchingFlag) {
			stringBuilder.append("<SearchName>Address_Extraction,Address_Matching,THIRD_PARTY_ADDRESS_VERIFICATION</SearchName>");
		} else if (!extractionFlag && matchingFlag) {
			stringBuilder.append("<SearchName>THIRD_PARTY_ADDRESS_VERIFICATION</SearchName>");
		} else if (extractionFlag && !matchingFlag) {
			stringBuilder.append("<SearchName>Address_Extraction,Address_Matching</SearchName>");
		}
		return stringBuilder.toString();
	}
}
