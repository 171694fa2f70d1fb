/*
 * Sends one request to a remote service and reports the parsed reply to an SDK listener. The
 * request is built as XML from a JSON configuration in the launching intent and from images and
 * data held in session state. onCreate copies the JSON fields into instance fields, starts
 * ServiceCallTask on the thread pool when the static flags allow it, and finishes the activity at
 * once. The task runs sendServiceCall off the main thread: it builds the body with
 * buildRequestXml, posts it, records the call's duration as an event, parses the reply into
 * responseMap and hands that map with a status to the listener on the UI thread.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.RequestBuilder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.GenericApiCallResponseListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericServiceCallActivity extends AppCompatActivity {
	RequestBuilder requestHelper = new RequestBuilder();
	FragmentManager fragmentManager = getSupportFragmentManager();

	/**
	 * Each field defaults to an empty string, so a missing JSON key leaves it empty rather than
	 * null.
	 */
	String environment = "", loginId = "", password = "", applicationCode = "";
	String	idServerUrl = "";
	String templateIds ="";
	String merchantId = "";
	String productId = "";
	String productName = "";

	String additionalDataJson = "";
	String employeeDataJson = "";
	String emailId = "";
	String notificationType = "";
	String mobileNo = "";
	String receivedOtp = "";
	String productDefinitionJson = "";
	String addressJson = "";
	String empCode = "";
	/**
	 * onCreate overwrites this with false unless the JSON value for clear_form_key is Y in any
	 * case.
	 */
	boolean clearFormKey = true;
	/**
	 * Both stay false unless the JSON gives Y; any other non-empty value also gives false.
	 */
	boolean doExtract = false;
	boolean doVerify = false;
	String serviceCallJson = "";
	/**
	 * Set only inside buildRequestXml from the Service_ID key of additionalDataJson, so it is
	 * meaningful only after that call; it selects XML nodes and, in sendServiceCall, the response
	 * parser.
	 */
	String serviceId = "";
	/**
	 * Label for the timing event; a non-empty serviceCallType key in the JSON replaces it.
	 */
	String serviceCallType = "GENERIC_CALL";

	String faceImageType = "";
	/**
	 * Starts empty and is replaced only when the server returns a non-empty body; its emptiness
	 * decides between a failure status and SUCCESS in the UI callback.
	 */
	Map<String,String> responseMap = new HashMap<>();
	JSONObject serviceCallObject = null;

	String countryId = "";
	String stateId = "";
	String idType = "";

	String secondaryCountryId = "";
	String secondaryStateId = "";
	String secondaryIdType = "";
	// Guard against starting more than one service call at a time
	private static boolean canStart = true;
	/**
	 * Both flags are static, so every instance shares them; a second launch while a task runs
	 * starts nothing but still finishes.
	 */
	private static boolean running = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.template_download);
		AppContextHolder.setActivity(this, true);


		if(getIntent().hasExtra("Environment")){
			environment = getIntent().getStringExtra("Environment");
		}


		// Without this extra, serviceCallJson stays empty, the JSONObject constructor throws, and
		// serviceCallObject stays null, so every getJsonString call below returns its default.
		if (getIntent().hasExtra("serviceCallJson"))
			serviceCallJson = getIntent().getStringExtra("serviceCallJson");

		try{
			serviceCallObject = new JSONObject(serviceCallJson);
		}catch (JSONException e){
			e.printStackTrace();
		}

		// Each value falls back to the given default when the object is null, the key is missing
		// or the value is empty.
		loginId = getJsonString(serviceCallObject, "loginId", "");
		password =  getJsonString(serviceCallObject,"password", "");
		applicationCode = getJsonString(serviceCallObject,"applicationCode", "");

		merchantId = getJsonString(serviceCallObject, "merchantId", "");
		productId = getJsonString(serviceCallObject,"productId", "");
		productName = getJsonString(serviceCallObject, "productName", "");
		templateIds = getJsonString(serviceCallObject,"TemplateIds", "");

		idServerUrl = getJsonString(serviceCallObject,"IDServerUrl", "");

		countryId = getJsonString(serviceCallObject,"country_id", "");
		stateId = getJsonString(serviceCallObject,"state_id", "");
		idType = getJsonString(serviceCallObject,"id_type", "");

		secondaryCountryId = getJsonString(serviceCallObject,"country_id_secondary", "");
		secondaryStateId = getJsonString(serviceCallObject,"state_id_secondary", "");
		secondaryIdType = getJsonString(serviceCallObject,"id_type_secondary", "");

		additionalDataJson = getJsonString(serviceCallObject,"additionalDataJSON", "");
		clearFormKey = getJsonBoolean(serviceCallObject,"clear_form_key", false);
		employeeDataJson = getJsonString(serviceCallObject,"employeeDataJSON", "");
		emailId = getJsonString(serviceCallObject, "emailId", "");
		mobileNo = getJsonString(serviceCallObject,"mobileNo", "");
		notificationType = getJsonString(serviceCallObject,"notificationType", "");
		receivedOtp = getJsonString(serviceCallObject,"receivedOTP", "");
		productDefinitionJson = getJsonString(serviceCallObject, "productDefinitionJSON", "");
		addressJson = getJsonString(serviceCallObject,"addressJson", "");
		// Passing the current field as default keeps false when the key is absent.
		doExtract = getJsonBoolean(serviceCallObject,"doExtract", doExtract);
		doVerify = getJsonBoolean(serviceCallObject,"doVerify", doVerify);
		faceImageType = getJsonString(serviceCallObject,"faceImageType", "");
		empCode = getJsonString(serviceCallObject, "empCode", "");
		serviceCallType = getJsonString(serviceCallObject, "serviceCallType", serviceCallType);

		// Only one task runs at a time; onPostExecute or onCancelled resets the flags so a later
		// launch can start again.
		if(!running && canStart) {
			running =true;
			canStart =false;
			new ServiceCallTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		// The activity finishes right after launching the task and shows no UI; the inner task
		// still reads this instance's fields.
		finish();
	}


	/**
	 * Runs sendServiceCall on a background thread and restores the static flags and OperationGate
	 * when it ends, whether normally or by cancellation.
	 */
	class ServiceCallTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;
			canStart = false;
		}

		@Override
		protected String doInBackground(String... aurl) {
			Log.d("PERFORMANCE", "***PERFORMANCE GenericServiceCallActivity.doInBackground");
			// All network work happens here; the listener callback is queued onto the UI thread
			// inside sendServiceCall.
			sendServiceCall();


			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			running = false;
			canStart=true;
			// The UI callback in sendServiceCall also marks this operation complete, so a normal
			// run marks it twice.
			OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);
		}
		@Override
		protected void onCancelled(String s) {
			super.onCancelled(s);
			running = false;
			canStart=true;
			OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);
		}
	}


	public void sendServiceCall() {
		Log.d("PERFORMANCE","***PERFORMANCE GenericServiceCallActivity ...sending RQ");
		try {
			// The storage reference is the base folder joined with the environment name, for
			// example base folder /data and environment UAT give /data/UAT.
			String requestBody = buildRequestXml(loginId,
					applicationCode,
					password, merchantId,
					productId,
					productName,
					AppConstants2.baseFolderPath + File.separator + environment,
					additionalDataJson);
			// Timing covers only the HTTP post, not building the body.
			long startTime = System.currentTimeMillis();
			StringUtils2.log("processServerOnline Request XML", requestBody);

			HttpRequester httpRequester = new HttpRequester(true);
			String xmlResponse = httpRequester.postXml(requestBody, idServerUrl);
			long execTime = System.currentTimeMillis() - startTime;
			Log.d("PERFORMANCE", "***PERFORMANCE GenericServiceCallActivity.execution time::: " + execTime);
			StringUtils2.log("processServerOnline Response XML", xmlResponse);
			// Records an ONLINE_CALL event for this session with serviceCallType and the measured
			// milliseconds before the reply is checked, so it is saved even for an empty reply.
			JSONObject serviceCallEvent=KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(),
					"",
					"ONLINE_CALL",
					"",
					serviceCallType,
					String.valueOf(execTime),
					DeviceUtils.getStartEndTimeStamp(System.currentTimeMillis()));
			KinesisFirehose.getInstance(GenericServiceCallActivity.this).saveKinesisRecords(GenericServiceCallActivity.this,serviceCallEvent);

			// An empty reply leaves responseMap empty, which the callback reports as a failure.
			if (!StringUtils2.isEmpty(xmlResponse)) {

				// serviceId was set by buildRequestXml above; these two IDs use the alternate
				// parser.
				if(serviceId.equalsIgnoreCase("51") || serviceId.equalsIgnoreCase("175")){
					responseMap = XmlResponseParser.parseAlternateResponse(xmlResponse);
				}
				else {
					responseMap = XmlResponseParser.parse(xmlResponse);
				}
				// Processed image values move from the map into SessionContext.stringTags, so the
				// listener receives the map without these keys.
				if(responseMap.containsKey("Processed_Image")){
					SessionContext.stringTags.put(ImageType.FRONT_PROCESSED.toString(), responseMap.get("Processed_Image"));
					responseMap.remove("Processed_Image");
				}

				if(responseMap.containsKey("ProcessedImageID_BACK")){
					SessionContext.stringTags.put(ImageType.BACK_PROCESSED.toString(), responseMap.get("ProcessedImageID_BACK"));
					responseMap.remove("ProcessedImageID_BACK");
				}
			}
		}catch (Exception e ) {
			// Any exception from building, posting or parsing is only printed; the callback below
			// still runs with whatever responseMap holds.
			e.printStackTrace();
		}
		// Reached after success and after any caught exception, so the listener gets a response in
		// both cases.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);
				// An empty map is a failure. The status is AppConstants2.serverResponseStatusCode when
				// set, else SOME_ERROR_OCCURRED. A non-empty map is always SUCCESS.
				if (responseMap.isEmpty()) {
					if (AppConstants2.serverResponseStatusCode == null) {
						// Prefers the image-processing listener and otherwise uses the SDK
						// listener cast to GenericApiCallResponseListener; the same choice is
						// repeated in each branch.
						if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().genericApiCallResponse(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
						} else {
							((GenericApiCallResponseListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).genericApiCallResponse(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
						}
					} else {
						if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().genericApiCallResponse(responseMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
						} else {
							((GenericApiCallResponseListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).genericApiCallResponse(responseMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
						}
					}

				} else {
					if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().genericApiCallResponse(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					} else {
						((GenericApiCallResponseListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).genericApiCallResponse(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					}
				}
			}
		});
		// Repeats the finish already called in onCreate.
		finish();
	}

	/**
	 * Assembles the request XML from the parameters, instance fields and session data, and sets
	 * serviceId as a side effect that sendServiceCall relies on when picking a parser. The order
	 * of the appends below fixes the element order inside the product element.
	 */
	protected String buildRequestXml(final String loginId, final String applicationCode, final String password, final String merchantId,
                                     final String productId, final String productName, final String storageRef, final String additionalData) {

		final String countryId = this.countryId;
		final String stateId = this.stateId;
		final String idType = this.idType;

		final String secondaryCountryId = this.secondaryCountryId;
		final String secondaryStateId = this.secondaryStateId;
		final String secondaryIdType = this.secondaryIdType;

		final String addressJson = this.addressJson;

		String frontImage = "";
		String backImage = "";

		String frontProcessedImage = "";
		String backProcessedImage = "";

		// Raw front and back images are read only when SessionContext.imageTypes lists that side;
		// otherwise they stay empty.
		if(SessionContext.imageTypes != null && !SessionContext.imageTypes.isEmpty()) {
			if (SessionContext.imageTypes.containsKey(ImageType.FRONT.toString())) {
				frontImage = SessionData.getFrontImageDecrypted();
			}
			if (SessionContext.imageTypes.containsKey(ImageType.BACK.toString())) {
				backImage = SessionData.getBackImageDecrypted();
			}
		}

		// Encoded payload and content strings, when present, are wrapped as photo JSON with the
		// session ID and go into the secondary scan details.
		if(!StringUtils2.isEmpty(SessionData.getEncodedPayloadSingleLine())) {
			frontProcessedImage = ImageUtils.buildPhotoJson(SessionData.getEncodedPayloadSingleLine(), SessionContext.getOrCreateSessionId());
		}

		if(!StringUtils2.isEmpty(SessionData.getEncodedContentSingleLine())) {
			backProcessedImage = ImageUtils.buildPhotoJson(SessionData.getEncodedContentSingleLine(), SessionContext.getOrCreateSessionId());
		}

		// Unlike frontImage, this is read without checking imageTypes and feeds the passport and
		// third-call photo nodes.
		String frontImageValue = SessionData.getFrontImageDecrypted();
		String faceImageValue;
		// faceImageType picks the face source; any other value, including empty, uses the plain
		// face image.
		if(faceImageType.equals(FaceImageType.PROCESSED_FACE.getFaceImageType())) {
			faceImageValue = SessionData.getProcessedFaceDecrypted();
		}
		else if(faceImageType.equals(FaceImageType.OVAL_FACE.getFaceImageType())) {
			faceImageValue = SessionData.getOvalFaceDecrypted();
		} else {
			faceImageValue = SessionData.getFaceImageDecrypted();
		}

		// If Service_ID is absent or the JSON fails to parse, serviceId keeps its current value,
		// which starts empty.
		if(!StringUtils2.isEmpty(additionalData)) {
			try {
				JSONObject jsonObject = new JSONObject(additionalData);
				if(jsonObject.has("Service_ID")) {
					serviceId = jsonObject.getString("Service_ID");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		String employeeDataNode = "";
		String employeeDataProductNode = "";
		String employeeInfoNode = "";
		// Only one of the three employee nodes is built, chosen by serviceId; the other two stay
		// empty and append nothing.
		if(serviceId.equalsIgnoreCase("75") || serviceId.equalsIgnoreCase("190")) {
			employeeDataProductNode = DeviceUtils.buildEmployeeDataWithFaceNode(employeeDataJson, faceImageValue);
		} else if(serviceId.equalsIgnoreCase("305")) {
			employeeInfoNode = VerifyEmployeeTask.employeeInfoNode(empCode, faceImageValue);
		} else {
			employeeDataNode = DeviceUtils.buildEmployeeDataNode(employeeDataJson);
		}
		String faceImageNode = "";
		String passportImageNode = "";

		// The listed IDs get a standalone face node; every other ID, including empty, gets the
		// passport node built from the face and front images.
		if(serviceId.equalsIgnoreCase("70") || serviceId.equalsIgnoreCase("105")
				|| serviceId.equalsIgnoreCase("75") || serviceId.equalsIgnoreCase("185")
				|| serviceId.equalsIgnoreCase("175") || serviceId.equalsIgnoreCase("180")
				|| serviceId.equalsIgnoreCase("65") || serviceId.equalsIgnoreCase("305")) {
			faceImageNode = DeviceUtils.buildFaceImageNode(faceImageValue);
		} else {
			passportImageNode = DeviceUtils.buildPassportImageNode(faceImageValue, frontImageValue);
		}

		String addressNode = "";
		String socailaNode = "";
		// The listed IDs get the socailaNode; all others get the address node instead.
		if(serviceId.equalsIgnoreCase("105") || serviceId.equalsIgnoreCase("305")
				|| serviceId.equalsIgnoreCase("185")
				|| serviceId.equalsIgnoreCase("190")) {
			socailaNode = DeviceUtils.buildSocialNode();
		} else {
			addressNode = DeviceUtils.buildAddressNode();
		}

		String thirdCallNode = "";
		String thirdCallPhotoNode = "";
		// Third-call nodes are built only for these four IDs; the data node also needs
		// Constants2.thirdCallData to be non-empty, and the photo node is built only for 500.
		if(serviceId.equalsIgnoreCase("500") || serviceId.equalsIgnoreCase("505")
				|| serviceId.equalsIgnoreCase("510") || serviceId.equalsIgnoreCase("515")) {
			if (!StringUtils2.isEmpty(Constants2.thirdCallData)) {
				thirdCallNode = DeviceUtils.buildThirdCallNode();
			}

			if(serviceId.equalsIgnoreCase("500")) {
				thirdCallPhotoNode = DeviceUtils.buildThirdCallPhotoNode(frontImageValue);
			}
		}

		String scanIdentityDetails = "";

		// Service 360 leaves out the primary scan details entirely.
		if(!serviceId.equalsIgnoreCase("360")) {
			scanIdentityDetails = DeviceUtils.buildScanIdentityDetails(idType, countryId, stateId, frontImage, backImage);
		}

		String headerDetails = DeviceUtils.buildHeaderDetails(loginId, applicationCode, password, merchantId);

		String scanIdentityDetails_2 = DeviceUtils.buildSecondaryScanIdentityDetails(secondaryIdType, secondaryCountryId, secondaryStateId, frontProcessedImage, backProcessedImage);


		String signatureDetails = ImageProcessingSDK.getCaptureSignatureNode();
		String barcodeDetails = BarcodeScannerActivity.buildBarcodeXml();
		String nodeTransition = DeviceUtils.buildTransitionNode();
		String nodeAdditionalDataJson = DeviceUtils.buildAdditionalDataNode(additionalData, loginId, merchantId, this);
		String nodeContact = DeviceUtils.buildContactNode(emailId, mobileNo, notificationType);
		String nodeOtp = DeviceUtils.buildOtpNode(receivedOtp);
		String customizedProductObjects = CustomizedProductExecutionActivity.getCustomProductExecutionXML(productDefinitionJson);
		String nodeEmployeeDataProduct = DeviceUtils.buildEmployeeProductNode(employeeDataJson,productDefinitionJson);

		String nodeDedupeAddress = DeviceUtils.buildDedupeAddressNode(addressJson);
		String nodeSearchName = doExtract || doVerify ? VerifyAddressTask.searchNameNode(doExtract,doVerify) : "<SearchName>IDS_FINAL_SUBMIT</SearchName>";

		String formDetails = DeviceUtils.buildFormDetails(additionalData, SessionContext.getOrCreateSessionId());

		StringBuilder sb = new StringBuilder();

		sb.append("<ThirdPartyFormUpdateRQ>").append(headerDetails).append("<FormDetails>").append(formDetails);

		sb.append( "<ProductId>"+productId+"</ProductId>");

		// productName becomes the element name, so an empty productName yields the tags <> and
		// </>.
		sb.append("<"+productName+">");
		sb.append("<IDmission_Image_Processing>").append(scanIdentityDetails).append(scanIdentityDetails_2)
				.append(signatureDetails).append(passportImageNode).append(thirdCallPhotoNode).append(barcodeDetails)
				.append(employeeDataNode).append(nodeContact).append(nodeOtp).append(nodeEmployeeDataProduct)
				.append(employeeDataProductNode).append(employeeInfoNode)
				.append("<Additional_Data>").append(nodeAdditionalDataJson).append("</Additional_Data>").append(addressNode).append(socailaNode)
				.append(thirdCallNode).append(faceImageNode).append(customizedProductObjects).append(nodeDedupeAddress)
				.append("</IDmission_Image_Processing>");
		sb.append("</"+productName+">");
		// Every request is sent as a Draft transition, with search name IDS_FINAL_SUBMIT unless doExtract or doVerify is set.
		sb.append(
				"<Transition><Name>Draft</Name></Transition>").append(nodeSearchName).append(nodeTransition)
				.append("</FormDetails></ThirdPartyFormUpdateRQ>");

		return sb.toString();
	}

	/**
	 * Returns defVal when node is null, the key is missing or its value is empty; otherwise
	 * optString returns the value in string form.
	 */
	public static String getJsonString(JSONObject node, String name, String defVal) {
		String val = "";
		if(node != null) {
			val = node.optString(name, "");
		}
		if(!StringUtils2.isEmpty(val)) {
			return val;
		} else {
			return defVal;
		}
	}

	/**
	 * Only Y in any case yields true; another non-empty value such as "true" yields false, and a
	 * missing or empty value returns defVal.
	 */
	public static boolean getJsonBoolean(JSONObject node, String name, boolean defVal) {
		String val = getJsonString(node, name, "");
		if(!StringUtils2.isEmpty(val)) {
			return (val.equalsIgnoreCase("Y"));
		} else {
			return defVal;
		}
	}
}
