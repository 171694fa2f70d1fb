/*
 * Builds an XML form-update request from the launch extras, the captured ID images, device data
 * and location, posts it to a server, and reports the parsed reply to the ImageProcessingSDK
 * singleton. onCreate copies the intent extras into fields and starts ProcessImageTask. The task's
 * doInBackground calls processImages, which calls buildRequestXml, posts the XML, logs a timing
 * event, and parses the reply. The two processed-image entries are moved from the reply map into
 * SessionContext.stringTags. The rest of the map is handed to the SDK callback on the UI thread.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.RequestBuilder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;
import com.fenmevia.graphics.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageProcessingUploadActivity  extends AppCompatActivity
{
	RequestBuilder requestHelper=new RequestBuilder();
	
	FragmentManager fragmentManager = getSupportFragmentManager();
	/**
	 * String fields default to "" so that when an extra is absent, escaping and concatenation add
	 * an empty value.
	 */
	String environment="";
	String loginId="";
	String password="";
	String applicationCode="";
	String idServerUrl="";
	String templateIds="";
	String merchantId="";
	String productId="";
	String productName="";
	String additionalDataJson="";
	String employeeDataJson="";
	/**
	 * These three stay null when their extras are absent; escapeXml then writes the text "null"
	 * into the request, because String.valueOf turns a null object into "null".
	 */
	String countryId;
	String stateId;
	String idType;
	/**
	 * Chooses between the final-submit and manual-online-call endings of the request in
	 * buildRequestXml.
	 */
	boolean finalSubmit=false;
	boolean clearFormKey=true;

	int appId=-1;
	/**
	 * Holds the parsed reply minus the processed-image keys; whether it is empty decides the
	 * status passed to the SDK callback.
	 */
	Map<String,String> processedImages=new HashMap<>();
	private List<String> allowedServiceIds = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template_download);

		AppContextHolder.setActivity(this, true);
		if(getIntent().hasExtra("Environment")){environment=getIntent().getStringExtra("Environment");}
		if(getIntent().hasExtra("loginId")){loginId=getIntent().getStringExtra("loginId");}
		if(getIntent().hasExtra("password")){password=getIntent().getStringExtra("password");}
		if(getIntent().hasExtra("applicationCode")){applicationCode=getIntent().getStringExtra("applicationCode");}
		if(getIntent().hasExtra("applicationCode")){appId=getIntent().getIntExtra("appid", -1);}
		if(getIntent().hasExtra("merchantId")){merchantId=getIntent().getStringExtra("merchantId");}
		if(getIntent().hasExtra("productId")){productId=getIntent().getStringExtra("productId");}
		if(getIntent().hasExtra("productName")){productName=getIntent().getStringExtra("productName");}
		if(getIntent().hasExtra("TemplateIds")){templateIds=getIntent().getStringExtra("TemplateIds");}
		if(getIntent().hasExtra("IDServerUrl")){idServerUrl=getIntent().getStringExtra("IDServerUrl");}

		if(getIntent().hasExtra("country_id")){countryId=getIntent().getStringExtra("country_id");}
		if(getIntent().hasExtra("state_id")){stateId=getIntent().getStringExtra("state_id");}
		if(getIntent().hasExtra("id_type")){idType=getIntent().getStringExtra("id_type");}
		if(getIntent().hasExtra("additionalDataJSON")){additionalDataJson=getIntent().getStringExtra("additionalDataJSON");}
		// The current field value is the fallback, so a present but non-boolean extra leaves the
		// default unchanged.
		if(getIntent().hasExtra("final_submit")){finalSubmit=getIntent().getBooleanExtra("final_submit",finalSubmit);}
		if(getIntent().hasExtra("clear_form_key")){clearFormKey=getIntent().getBooleanExtra("clear_form_key",clearFormKey);}

		if(getIntent().hasExtra("employeeDataJSON")){employeeDataJson=getIntent().getStringExtra("employeeDataJSON");}

		// Service IDs are compared as exact strings, so "25" matches but " 25" or "025" do not.
		allowedServiceIds = Arrays.asList("20", "25", "30");
		new ProcessImageTask().execute(new String[0]);
		// The activity finishes at once while the task keeps running; the inner task holds this
		// instance, and processImages later uses it for runOnUiThread.
		finish();
	}

	public void processImages(){

		try {
			// The elapsed time covers both building the request and the blocking POST.
			long startTime = System.currentTimeMillis();

			String requestData = buildRequestXml(loginId, applicationCode, password, merchantId, productId, productName,
					AppConstants2.imageDirectory + File.separator + environment, additionalDataJson, finalSubmit);
			// The password is masked so it never reaches the log
			StringUtils2.logXml("processImageOnServer Request XML",
					requestData.replace("<Password>" + escapeXml(password) + "</Password>", "<Password>****</Password>"));


			HttpRequester requester = new HttpRequester(true);
			String xmlResponse = requester.postXml(requestData, idServerUrl);

			StringUtils2.logXml("processImageOnServer Response XML", xmlResponse);

			long endTime = System.currentTimeMillis();
			// Milliseconds; a 1500 ms round trip is recorded as "1500".
			long diff = endTime - startTime;

			// The timestamp is taken after the response arrives, not from startTime.
			String startTimeString = DeviceUtils.formatTimestamp(System.currentTimeMillis());
			JSONObject eventRecord = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(),
					"", "ONLINE_CALL", "", "ID Validation", String.valueOf(diff), startTimeString);

			// The timing record is saved whether or not the reply is empty.
			KinesisFirehose.getInstance(this).saveKinesisRecords(this, eventRecord);

			// On an empty reply, processedImages keeps its earlier, initially empty, contents, so
			// the callback reports an error status.
			if(!StringUtils2.isEmpty(xmlResponse)){
				// Replaces the whole map with the parsed reply.
				processedImages = XmlResponseParser.parse(xmlResponse);

				// Moving these entries out means a reply carrying only the two processed images
				// leaves the map empty, which the callback below treats as an error.
				if(processedImages.containsKey("Processed_Image")){
					SessionContext.stringTags.put(ImageType.FRONT_PROCESSED.toString(), processedImages.get("Processed_Image"));
					processedImages.remove("Processed_Image");
				}
				if(processedImages.containsKey("ProcessedImageID_BACK")){
					SessionContext.stringTags.put(ImageType.BACK_PROCESSED.toString(), processedImages.get("ProcessedImageID_BACK"));
					processedImages.remove("ProcessedImageID_BACK");
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		// Without an SDK instance, no result is delivered anywhere.
		if(ImageProcessingSDK.getInstance() != null){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// If the map is empty, the status is serverResponseStatusCode when it is set,
					// otherwise SOME_ERROR_OCCURRED. Any remaining entry gives SUCCESS.
					if(processedImages.isEmpty()){
						if(AppConstants2.serverResponseStatusCode == null){
							ImageProcessingSDK.getInstance().onImageProcessingRequestComplete(processedImages, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
						} else {
							ImageProcessingSDK.getInstance().onImageProcessingRequestComplete(processedImages, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
						}
					} else {
						ImageProcessingSDK.getInstance().onImageProcessingRequestComplete(processedImages, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					}
				}
			});
		}

		finish();
	}

	protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String productName, String imageDirPath, String additionalDataJson, boolean finalSubmit) {
		// ID_Country takes countryId, ID_State takes stateId and ID_Type takes idType, all read
		// from fields rather than parameters.
		String imageTypesXml = escapeXml(countryId);
		String countryCodesXml = escapeXml(stateId);
		String idTypesXml = escapeXml(idType);

		String frontImage = "";

		String backImage = "";

		// Add front and back images when they were captured
		if(SessionContext.imageTypes != null && !SessionContext.imageTypes.isEmpty()) {
			if (SessionContext.imageTypes.containsKey(ImageType.FRONT.toString())) {
				frontImage = SessionData.getFrontImageDecrypted();
			}
			if (SessionContext.imageTypes.containsKey(ImageType.BACK.toString())) {
				backImage = SessionData.getBackImageDecrypted();
			}
		}

		String additionalDataXml = DeviceUtils.buildAdditionalData(additionalDataJson, loginId, merchantId, this);
		String deviceInfo = DeviceUtils.buildDeviceInfoXml();


		String serviceId = "";
		// Check if Service ID is present in additionalDataJson and fetch it
		if(!StringUtils2.isEmpty(additionalDataJson)){
			try{
				JSONObject additionalDataJSONObject = new JSONObject(additionalDataJson);
				if(additionalDataJSONObject.has("Service_ID")){
					serviceId=additionalDataJSONObject.getString("Service_ID");
				}
			} catch (JSONException je){
				je.printStackTrace();
			}
		}

		StringBuilder sb = new StringBuilder();
		sb.append("<ThirdPartyFormUpdateRQ>");
		
		sb.append("<Security_Data>");
		sb.append("<Unique_Data>");
		sb.append("<Login_Data>");
		sb.append("<Login_Id>" + escapeXml(loginId) + "</Login_Id>");
		sb.append("<Application_Code>" + escapeXml(applicationCode) + "</Application_Code>");
		sb.append("</Login_Data>");
		sb.append("</Unique_Data>");
		sb.append("<Password>" + escapeXml(password) + "</Password>");
		sb.append("<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>");
		sb.append(GenerateTokenTask.buildAuthTokenXml());
		sb.append("</Security_Data>");

		// Add FormDetails
		sb.append("<FormDetails>");
		// The form key comes from the shared session ID and is inserted without escaping.
		sb.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
		sb.append("<ProductId>" + escapeXml(productId) + "</ProductId>");

		// The escaped product name becomes the element that wraps the whole image-processing
		// block, and the same text closes it after the device info.
		String tagName = escapeXml(productName);
		sb.append("<" + tagName + ">");
		// Add data
		sb.append("<IDmission_Image_Processing>");
		sb.append(ImageProcessingSDK.getCaptureSignatureNode());
		sb.append("<ID_Image_Processing>");
		sb.append("<ID_Type>"+idTypesXml+"</ID_Type>");
		sb.append("<ID_Country>"+imageTypesXml+"</ID_Country>");
		sb.append("<ID_State>"+countryCodesXml+"</ID_State>");

		sb.append("<ID_Image_Front>"+frontImage+"</ID_Image_Front>");
		sb.append("<ID_Image_Back>"+backImage+"</ID_Image_Back>");
		sb.append(DeviceUtils.buildSystemInfoXml());

		sb.append("<OS_Detected>");
		sb.append("Android");
		sb.append("</OS_Detected>");

		sb.append("</ID_Image_Processing>");
		sb.append(BarcodeScannerActivity.buildBarcodeXml());
		sb.append("<Employee_Information>");
		sb.append(EmployeeCreateTask.toEmployeeXml(employeeDataJson));
		sb.append("</Employee_Information>");
		sb.append("<Additional_Data>");
		sb.append(additionalDataXml);
		sb.append("</Additional_Data>");
		sb.append(deviceInfo);
		sb.append("</IDmission_Image_Processing>");
		sb.append("</" + tagName + ">");

		// With finalSubmit true and Service_ID "25", the request gets a Draft transition and
		// IDS_FINAL_SUBMIT. With "40", it gets the Draft transition and VALIDATE_IMAGE. With
		// finalSubmit false, it is marked as a manual online call with VALIDATE_IMAGE.
		if(finalSubmit){
			sb.append("<Transition><Name>Draft</Name></Transition>");
			if(allowedServiceIds.contains(serviceId)){
				sb.append("<SearchName>IDS_FINAL_SUBMIT</SearchName>");
			} else {
				sb.append("<SearchName>VALIDATE_IMAGE</SearchName>");
			}
		} else {
			sb.append("<IsManualOnlineCall>Y</IsManualOnlineCall>");
			sb.append("<SearchName>VALIDATE_IMAGE</SearchName>");
		}

		if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())){
			// A coordinate equal to 0 drops the whole GeoLocationDetail block; "0.6" and "12.97"
			// are kept. A non-numeric value throws NumberFormatException, which reaches the catch
			// in processImages, so no request is sent.
			float latitudeValue=Float.parseFloat(GeoLocation.getLatitude());
			float longitudeValue=Float.parseFloat(GeoLocation.getLongitude());
			if(latitudeValue!=0 && longitudeValue!=0){
				sb.append("<GeoLocationDetail>");
				sb.append("<Latitude>"+GeoLocation.getLatitude()+"</Latitude>");
				sb.append("<Longitude>"+GeoLocation.getLongitude()+"</Longitude>");
				sb.append("</GeoLocationDetail>");
			}
		}

		// The location block, when present, sits inside FormDetails after the search name.
		sb.append("</FormDetails>");

		sb.append("</ThirdPartyFormUpdateRQ>");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		// htmlEncode replaces markup characters with entities, so "A&B" becomes "A&amp;B". The
		// password mask in processImages depends on this same encoding to find the encoded
		// password in the request text.
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Since Android will not allow long running processes on the UI thread, we must run such operations as
	 * ASync processes.
	 * i.e. network calls, large loops, etc.
	 * The following block of code is an async process for processing images for uploading.
	 * doInBackground		- The method executed for running the async process
	 * onPreExecute			- Called at the start of the process, allows to access the UI thread
	 * onPostExecute		- Called at the end of the process, allows to access the UI thread
	 */
	class ProcessImageTask extends AsyncTask<String, Void, String>
	{
		public ProcessImageTask(){}

		@Override
		protected void onPreExecute()
		{
			// anything that needs to be done before calling doInBackground() goes here
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params)
		{
			// processImages runs on the background thread and delivers its result through the SDK
			// callback, so null is returned.
			processImages();
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			handleResult(result);
			// anything that needs to be done with result goes here
		}

		/**
		 * Always receives null from doInBackground and does nothing with it.
		 */
		protected void handleResult(String result)
		{

		}
	}
}
