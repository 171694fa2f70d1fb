/*
 * Sends one form-update request as XML from an AsyncTask. onPreExecute makes sure a session id
 * exists, then doInBackground calls sendRequest, which wraps the additional value as photo JSON,
 * builds the request with buildRequestXml, posts it with HttpRequester and parses the reply.
 * buildRequestXml assembles security data, form details, image-processing data and optional
 * location from session, device, token and barcode helpers. The static buildExtraFieldsXml turns
 * the session's stored field values into tags holding photo or PDF JSON.
 */
package com.fenmevia.imageprocessing;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.commons.lang3.StringEscapeUtils;

public class GenericDocRequestTask extends AsyncTask<String, Integer, String> {

	private String loginId;
	private String password;
	private String applicationCode;
	private String merchantId;
	private String productId;
	private String endpointUrl;
	private String elementName;
	private String additionalTagName;
	private String additionalValue;
	private Activity activity;
	private String dataKey;

	@Override
	protected String doInBackground(String... params) {
		return executeInBackground(params);
	}

	/**
	 * Runs on the UI thread before doInBackground, so the session id used in the request tags is
	 * created before the request is built.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		SessionContext.getOrCreateSessionId();
	}

	/**
	 * Always returns null, so onPostExecute gets no result; the only lasting effect is what
	 * sendRequest stores.
	 */
	protected String executeInBackground(String... params) {
		sendRequest();
		return null;
	}

	public void sendRequest() {
		Map<String, String> responseMap = new HashMap<String, String>();
		// Any exception while building, posting or parsing is printed and leaves responseMap
		// empty.
		try {
			// The field is overwritten with the wrapped value, so each call wraps the current
			// value again.
			if (!StringUtils2.isEmpty(additionalValue)) {
				additionalValue = ImageUtils.buildPhotoJson(additionalValue, SessionContext.getOrCreateSessionId());
			}
			String requestXml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, elementName, additionalValue, dataKey,
					additionalTagName);
			StringUtils2.log("Generic Doc Request XML", requestXml);
			HttpRequester request = new HttpRequester(true);
			String responseXml = request.postXml(requestXml, endpointUrl);
			StringUtils2.log("Generic Doc Response XML", responseXml);
			if (!StringUtils2.isEmpty(responseXml)) {
				responseMap = XmlResponseParser.parse(responseXml);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The parsed map is used only to decide whether storeFieldValue is called.
		if (!responseMap.isEmpty()) {
			SessionData.storeFieldValue("", "", "");
		}
	}

	/**
	 * Only loginId and password are XML-escaped; every other value, including the tag names from
	 * elementName and additionalTagName2, is inserted as is. additionalTagName2 must be non-null
	 * because it is trimmed.
	 */
	protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String elementName,
			String value, String dataKey2, String additionalTagName2) {
		// Device data is built first and placed inside Additional_Data after the additional value.
		String deviceData = DeviceUtils.buildDeviceDataXml(dataKey2, loginId, merchantId, activity);
		StringBuilder xmlRequest = new StringBuilder();
		xmlRequest.append("<ThirdPartyFormUpdateRQ>");
		xmlRequest.append("<Security_Data>");
		xmlRequest.append("<Unique_Data>");
		xmlRequest.append("<Login_Data>");
		xmlRequest.append("<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>");
		xmlRequest.append("<Application_Code>" + applicationCode + "</Application_Code>");
		xmlRequest.append("</Login_Data>");
		xmlRequest.append("</Unique_Data>");
		xmlRequest.append("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>");
		xmlRequest.append("<Merchant_Id>" + merchantId + "</Merchant_Id>");
		xmlRequest.append(GenerateTokenTask.buildAuthTokenXml());
		xmlRequest.append("</Security_Data>");
		xmlRequest.append("<FormDetails>");
		// FormKey uses the same session id that sendRequest put into the photo JSON.
		xmlRequest.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
		xmlRequest.append("<ProductId>" + productId + "</ProductId>");
		xmlRequest.append("<" + elementName + ">");
		xmlRequest.append("<IDmission_Image_Processing>");
		xmlRequest.append(ImageProcessingSDK.getCaptureSignatureNode());
		xmlRequest.append(BarcodeScannerActivity.buildBarcodeXml());
		xmlRequest.append("<Additional_Data>");
		xmlRequest.append("<" + additionalTagName2.trim() + ">" + value + "</" + additionalTagName2.trim() + ">");
		xmlRequest.append(deviceData);
		xmlRequest.append("</Additional_Data>");
		xmlRequest.append("</IDmission_Image_Processing>");
		xmlRequest.append("</" + elementName + ">");
		xmlRequest.append("<Transition>");
		xmlRequest.append("<Name>Draft</Name>");
		xmlRequest.append("</Transition>");
		xmlRequest.append("<SearchName>IDS_DRAFT</SearchName>");
		// Location is sent only when both strings are non-empty and each is non-zero. For example,
		// latitude "0" skips the block, while "0.7" is kept. A non-numeric
		// string throws NumberFormatException here.
		if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())
				&& Float.parseFloat(GeoLocation.getLatitude()) != 0
				&& Float.parseFloat(GeoLocation.getLongitude()) != 0) {
			xmlRequest.append("<GeoLocationDetail>");
			xmlRequest.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
			xmlRequest.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
			xmlRequest.append("</GeoLocationDetail>");
		}
		xmlRequest.append("</FormDetails>");
		xmlRequest.append("</ThirdPartyFormUpdateRQ>");
		return xmlRequest.toString();
	}

	/**
	 * Builds one tag per stored field value, named by its key, and returns an empty string unless
	 * both the values map and the labels map are non-null and non-empty. Keys labelled PDF (in any
	 * case) get PDF JSON with that key's extra data, or an empty string when the extras map is
	 * empty; all other keys get photo JSON. The HashMap's iteration order decides the tag order.
	 */
	public static String buildExtraFieldsXml() {
		StringBuilder xmlBuilder = new StringBuilder();
		HashMap<String, String> fields = SessionData.getFieldValues();
		HashMap<String, String> fieldtypes = SessionData.getFieldLabels();
		HashMap<String, String> filesInfo = SessionData.getFieldExtras();


		if (fields != null && !fields.isEmpty() && fields.size() > 0) {
			if (fieldtypes != null && !fieldtypes.isEmpty() && fieldtypes.size() > 0) {
				Iterator<Map.Entry<String, String>> iterator = fields.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<String, String> pair = iterator.next();
					String filesData="";
					if (fieldtypes.containsKey(pair.getKey()) && fieldtypes.get(pair.getKey()).equalsIgnoreCase("PDF")) {
						filesData=!filesInfo.isEmpty()?filesInfo.get(pair.getKey()):"";
						xmlBuilder.append("<" + pair.getKey() + ">" + ImageUtils.buildPdfJson( pair.getValue(),SessionContext.getOrCreateSessionId(),filesData)
								+ "</" + pair.getKey() + ">");
					}else {
						xmlBuilder.append("<" + pair.getKey() + ">" + ImageUtils.buildPhotoJson(pair.getValue(), SessionContext.getOrCreateSessionId()) + "</"
								+ pair.getKey() + ">");
					}
				}
			}
		}
		return xmlBuilder.toString();
	}

}
