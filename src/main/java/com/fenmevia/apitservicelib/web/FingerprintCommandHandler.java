/*
 * Serves an HTTP request that asks the device to capture a fingerprint, and answers with a JSON
 * object. handle reads the request body into requestMessage and then calls processHandler.
 * processHandler either returns code 19 when an update is pending, or runs a camera four-finger
 * capture or a reader capture. Each capture runs on its own single-thread executor, and the caller
 * blocks on its result. Capture outcomes travel through static WebConstants fields, mainly
 * scanSafetyResult and fourFingerScanningCompleted, which these methods poll until other
 * components set them. Device metadata travels through the "WebTemp" shared preferences, which
 * processHandler copies into the response.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.NeuroUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.futronic.DeviceImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields used here but not declared here (requestMessage, mResult, mResultMessage,
 * isEncryptedCommunication, decryptedRequestWebDataMap, mEncryptedTransactionKey, appItService)
 * are inherited from BaseCommandHandler, so they are shared per handler instance across these
 * methods.
 */
public class FingerprintCommandHandler extends BaseCommandHandler implements HttpRequestHandler {
	
    /**
     * Leaves the base class defaults in place; handle fills requestMessage from the request body.
     */
    public FingerprintCommandHandler() {
    }
    
    /**
     * Passes the encryption flag and a preset request message to the base class; a body in the
     * HTTP request still replaces this message in handle.
     */
    public FingerprintCommandHandler(boolean isEncryptedCommunication, String requestMessage){
        super(isEncryptedCommunication, requestMessage);        
    }
	
	/**
	 * Runs the whole capture synchronously on the server thread, so the HTTP response is only
	 * produced after processHandler returns.
	 */
	public void handle(
        HttpRequest request, 
        final HttpResponse response, 
        HttpContext context) throws HttpException, IOException{
		
		HandyLogger.debug(":::::FingerprintCommandHandler");
				
        // Only entity-enclosing requests such as POST carry a body; for other requests, or a POST
        // without an entity, requestMessage keeps whatever value it already had.
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
            	// The body is decoded as UTF-8, and consumeContent then releases the underlying
            	// stream before processing starts.
            	requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
        	}
        }
        
        JSONObject myObj = processHandler();
                
        // The template writes lazily, when the server streams the response; the JSON text is
        // encoded as UTF-8 and flushed but not closed, so the server keeps ownership of the output
        // stream.
        EntityTemplate body = new EntityTemplate(new ContentProducer() {
           public void writeTo(final OutputStream outstream) throws IOException {
              OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
              writer.write(myObj.toString());
              writer.flush();
        }
        });
        
        response.setHeader("Content-type", "text/html");
        // These three headers together stop browsers and proxies from caching the fingerprint
        // result.
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");
        // Cross-origin headers let any web page call this endpoint with POST and a Content-Type
        // header; a max age of 86400 seconds lets a browser reuse the preflight answer for one
        // day.
        response.setHeader("Access-Control-Allow-Origin", "*");
  		response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");
        
        response.setEntity(body);
        
	}
	
	/**
	 * Builds the response object: responseCode is mResult as a string, and responseData is a JSON
	 * array. On success the array holds the fingerprint, a fixed marker and the transaction key;
	 * otherwise it holds only the transaction key. clearData always runs before returning.
	 */
	public JSONObject processHandler(){
		
        // Records in shared static state and in the WebTemp preferences that a fingerprint action
        // is in progress, before either branch runs.
        WebConstants.USER_REQUEST_TO_DISPLAY_FINGERPRINT_PREVIEW=true;
		WebUtils.setSharedPreferencesString("WebTemp", "WebAction","WebFingerprint",Idm.getContext());

		JSONObject myObj=new JSONObject();
		JSONArray data;				
		
		requestWebDataMap = parseRequestData();

		// With an update available and the network up, no scan runs at all: the response carries
		// code 19 and an array holding only the transaction key.
		if(UpdateActivity.isAppitUpdateAvailable(decryptedRequestWebDataMap.get("WebAppitInfo")) && Utils.isNetworkAvailable(Idm.getContext())) {
			mResult = 19; 
			data = new JSONArray();
			data.put(mEncryptedTransactionKey);

			try{
				myObj.put("responseCode", ""+mResult);
				myObj.put("responseMessage", mResultMessage);
				myObj.put("responseData", data);
				myObj.put("responseType", AppGlobalConstants.IMAGE_TYPE);
			}catch (JSONException e) {
				HandyLogger.error(":::::SERVER ImageProcessingCommandHandler.handle :: "+e);
			}
		}else{						 
			// The flag is read here, before either scan method parses this request's WebData, so
			// its value is whatever earlier code left in WebConstants.
			if(WebConstants.fourFingerScanning){
				// Cleared so that the encoding below can only use data written during this
				// capture.
				AppItService.FingerPrintData=null;
				fourfingerprintMainExecutorService();				
			}else{
				fingerprintMainExecutorService();
				
			}
	
			HandyLogger.debug(":::::FingerprintCommandHandler fingerprintMainExecutorService Finish mResult "+mResult);
	
			data = new JSONArray();
			
			// Both 0 and 20 are treated as results that carry fingerprint data; any other code
			// returns only the transaction key.
			if(mResult == 0 || 20==mResult){
				if(isEncryptedCommunication){
					if(WebConstants.fourFingerScanning){
						// The encrypted value is read back from the WebTemp "FingerPrintData"
						// preference in the next step, so the encryptor methods must store their
						// output there.
						encryptor("FingerPrintData", "YOUR_16_CHAR_KEY");
					}else{
						fingerprintEncryptor("FingerPrintData", "YOUR_16_CHAR_KEY");
					}
					data.put(WebUtils.getSharedPreferencesString("WebTemp", "FingerPrintData", Idm.getContext()));
				}else{
					if(WebConstants.fourFingerScanning){
						WebUtils.getSharedPreferencesString("WebTemp", "FingerPrintData", Idm.getContext());
						data.put(encodeResponseToBase64String(AppItService.FingerPrintData));
					}else{
						data.put(encodeResponseToBase64String(AppItService.FingerPrintData));
					}
				}
				// The fixed marker string always sits between the fingerprint entry and the
				// transaction key, so clients can rely on the array's positions.
				data.put("idmssmdi");
			}
			// The transaction key is always the last entry, whether or not the scan succeeded.
			data.put(mEncryptedTransactionKey);
			try {
				myObj.put("responseCode", ""+mResult);
				HandyLogger.debug(":::::FPCommandHandler mResult "+mResult);
				myObj.put("responseMessage", mResultMessage);
				myObj.put("responseData", data);
				myObj.put("responseType", AppGlobalConstants.IMAGE_TYPE);
				// Model, serial number, background, preview, hash and NFIQ come from the WebTemp
				// preferences. The four-finger path writes fixed values for these just before it
				// returns; for the reader path they are whatever the preferences hold.
				myObj.put("model", WebUtils.getSharedPreferencesString("WebTemp", "WebFPModel", Idm.getContext()));
				myObj.put("serialNumber", WebUtils.getSharedPreferencesString("WebTemp", "WebFPSN", Idm.getContext()));		
				myObj.put("BackgroundColor", WebUtils.getSharedPreferencesString("WebTemp", "WebFPBC", Idm.getContext()));
				myObj.put("fingerprintPreview", WebUtils.getSharedPreferencesString("WebTemp", "FingerprintPreview", Idm.getContext()));		
				myObj.put("ImageHashValue", WebUtils.getSharedPreferencesString("WebTemp", "image_hash", Idm.getContext()));
				myObj.put("NFIQ", WebUtils.getSharedPreferencesString("WebTemp", "nfiq", Idm.getContext()));
				// Raw pixel data carries no dimensions of its own, so width and height are added
				// only for the RAW format.
				if("RAW".equals(AppGlobalConstants.IMAGE_TYPE)) {
					myObj.put("fingerprintImageWidth", WebConstants.IMAGE_WIDTH);
					myObj.put("fingerprintImageHeight", WebConstants.IMAGE_HEIGHT);
				}
			} catch (JSONException e) {
				HandyLogger.error(e);
			}
		}		
		clearData();		
		return myObj;
	}
	
	/**
	 * Runs the camera capture on a single-thread executor and blocks until it finishes. It returns
	 * true once the task completes and false if the wait throws; processHandler ignores the
	 * returned value and reads mResult instead.
	 */
	public Boolean fourfingerprintMainExecutorService() {
		AtomicBoolean fourfingerprintMainResult = new AtomicBoolean();
		
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<Boolean> future = executor.submit(new Callable<Boolean>() {
			public Boolean call() {                                                                   
				// These defaults apply to every setting the request's scanFingerprint entries
				// leave out.
				String scanType="DEFAULT";
				String style="NORMAL";
				String textLabelAlpha="1";
				String textLabelColor="FFFFFF";
				String buttonColor="FFFFFF";
				String buttonColorAlpha="1";
				String buttonTextColor="487D95";
				String buttonTextColorAlpha="1";
				int cfc_indexfinger_threshold=150;
				int cfc_middlefinger_threshold=150;
				int cfc_ringfinger_threshold=150;
				int cfc_babyfinger_threshold=150;
				int cfc_indexfinger_min_threshold=75;
				int cfc_middlefinger_min_threshold=75;
				int cfc_ringfinger_min_threshold=75;
				int cfc_babyfinger_min_threshold=75;
				int cfc_image_width=450;
				float cfc_aggressiveness_factor=0;
				int cfc_zoom_camera=10;
				int cfc_ridge_width=45;
				boolean cfc_process_indexfinger=true;
				boolean cfc_process_middlefinger=false;
				boolean cfc_process_ringfinger=false;
				boolean cfc_process_babyfinger=false;
				boolean cfc_show_instruction_screen=true;
				
				try {
					HandyLogger.debug(":::::fingerprintMainExecutorService in");
					
					// WebData is expected to look like {"scanFingerprint":[{...},...]}. Every
					// element is read in order, so when two elements set the same key, the later
					// one wins.
					String WebData = decryptedRequestWebDataMap.get("WebData");
					
					if(!TextUtils.isEmpty(WebData)) {
						try {
							JSONObject scanFingerPrintObj=new JSONObject(WebData);
							if(scanFingerPrintObj.has("scanFingerprint")){
								JSONArray scanFingerPrintArray=scanFingerPrintObj.getJSONArray("scanFingerprint");
								for(int i =0;i<scanFingerPrintArray.length();i++){
									JSONObject dataObj=scanFingerPrintArray.getJSONObject(i);
									// The presence of fingerOutputFormat turns off offline
									// verification and replaces the global IMAGE_TYPE; fingerNfiq
									// must be an integer string.
									if(dataObj.has("fingerOutputFormat")) {
										WebConstants.OFFLINE_FINGERPRINT_VERIFICATION=false;																		
										if(dataObj.has("fingerOutputFormat"))
											AppGlobalConstants.IMAGE_TYPE=dataObj.getString("fingerOutputFormat");
										if(dataObj.has("fingerNfiq"))
											WebConstants.MINIMUM_FINGER_NFIQ=Integer.parseInt(dataObj.getString("fingerNfiq"));
									}
									// Only ever set to true here, so the camera path stays
									// selected for later requests until other code clears the
									// flag.
									if(dataObj.has("cameraBiometrics")) {
										WebConstants.fourFingerScanning=true;
									}
									// The value is parsed only to check that it is numeric. A
									// non-numeric value throws NumberFormatException, which skips
									// the JSON catch and ends parsing in the outer catch.
									if(dataObj.has("FocusThreshold")) {
										Integer.parseInt(dataObj.getString("FocusThreshold"));
									}
									if(dataObj.has("showInstruction")) {
										cfc_show_instruction_screen=dataObj.getString("showInstruction").equalsIgnoreCase("Y")?true:false;
									}
									if(dataObj.has("textLabelColor")) {
										// A leading '#' is stripped, so "#1A2B3C" becomes
										// "1A2B3C"; a color given without '#' is kept unchanged.
										textLabelColor=dataObj.getString("textLabelColor").startsWith("#")?dataObj.getString("textLabelColor").substring(1):dataObj.getString("textLabelColor");
									}
									if(dataObj.has("textLabelAlpha")) {
										// The value is checked as a float before being kept as a
										// string, so the Float.parseFloat used later for the
										// Bundle should not fail on request input.
										Float.parseFloat(dataObj.getString("textLabelAlpha"));
										textLabelAlpha=dataObj.getString("textLabelAlpha");
									}
									if(dataObj.has("instructionButtonColor")) {
										buttonColor=dataObj.getString("instructionButtonColor").startsWith("#")?dataObj.getString("instructionButtonColor").substring(1):dataObj.getString("instructionButtonColor");
									}
									if(dataObj.has("instructionButtonColorAlpha")) {
										buttonColorAlpha=dataObj.getString("instructionButtonColorAlpha");
									}
									if(dataObj.has("instructionButtonTXTColor")) {
										buttonTextColor=dataObj.getString("instructionButtonTXTColor").startsWith("#")?dataObj.getString("instructionButtonTXTColor").substring(1):dataObj.getString("instructionButtonTXTColor");
									}
									if(dataObj.has("instructionButtonTXTColorAlpha")) {
										buttonTextColorAlpha=dataObj.getString("instructionButtonTXTColorAlpha");
									}
									if(dataObj.has("type")) {
										scanType=dataObj.getString("type");
									}
									if(dataObj.has("style")) {
										style=dataObj.getString("style");
									}					
									if(dataObj.has("indexFingerMinThreshold")) {
										cfc_indexfinger_min_threshold=Integer.parseInt(dataObj.getString("indexFingerMinThreshold"));
									}	
									if(dataObj.has("middleFingerMinThreshold")) {
										cfc_middlefinger_min_threshold=Integer.parseInt(dataObj.getString("middleFingerMinThreshold"));
									}
									if(dataObj.has("ringFingerMinThreshold")) {
										cfc_ringfinger_min_threshold=Integer.parseInt(dataObj.getString("ringFingerMinThreshold"));
									}
									if(dataObj.has("babyFingerMinThreshold")) {
										cfc_babyfinger_min_threshold=Integer.parseInt(dataObj.getString("babyFingerMinThreshold"));
									}
									if(dataObj.has("indexFingerThreshold")) {
										cfc_indexfinger_threshold=Integer.parseInt(dataObj.getString("indexFingerThreshold"));
									}
									if(dataObj.has("middleFingerThreshold")) {
										cfc_middlefinger_threshold=Integer.parseInt(dataObj.getString("middleFingerThreshold"));
									}
									if(dataObj.has("ringFingerThreshold")) {
										cfc_ringfinger_threshold=Integer.parseInt(dataObj.getString("ringFingerThreshold"));
									}
									if(dataObj.has("babyFingerThreshold")) {
										cfc_babyfinger_threshold=Integer.parseInt(dataObj.getString("babyFingerThreshold"));
									}
									if(dataObj.has("imageWidth4f")) {
										cfc_image_width=Integer.parseInt(dataObj.getString("imageWidth4f"));
									}
									if(dataObj.has("aggressivenessFactor4F")) {
										cfc_aggressiveness_factor=Float.parseFloat(dataObj.getString("aggressivenessFactor4F"));
									}
									if(dataObj.has("zoomCamera4F")) {
										cfc_zoom_camera=Integer.parseInt(dataObj.getString("zoomCamera4F"));
									}
									if(dataObj.has("ridgeWidth")) {
										cfc_ridge_width=Integer.parseInt(dataObj.getString("ridgeWidth"));
									}
									if(dataObj.has("processIndexFinger")) {
										cfc_process_indexfinger=dataObj.getString("processIndexFinger").equalsIgnoreCase("Y")?true:false;
									}
									if(dataObj.has("processMiddleFinger")) {
										cfc_process_middlefinger=dataObj.getString("processMiddleFinger").equalsIgnoreCase("Y")?true:false;
									}
									if(dataObj.has("processRingFinger")) {
										cfc_process_ringfinger=dataObj.getString("processRingFinger").equalsIgnoreCase("Y")?true:false;
									}
									if(dataObj.has("processBabyFinger")) {
										cfc_process_babyfinger=dataObj.getString("processBabyFinger").equalsIgnoreCase("Y")?true:false;
									}
								}
							}
						} catch (JSONException e) {
							// On malformed JSON the trace is printed, and the scan continues with
							// the defaults plus any values read before the error.
							e.printStackTrace();
						}
					}
				} catch (Exception ex) {
					// a malformed value ends the parsing; the values read so far are used for the scan
				}
				
				// Reset before the capture is launched; the loop below waits until the capture
				// flow sets this flag back to true.
				WebConstants.fourFingerScanningCompleted=false;	
				
				Bundle scanFingerConfig=new Bundle();
				scanFingerConfig.putString("indexFingerMinThreshold",cfc_indexfinger_min_threshold+"");
				scanFingerConfig.putString("middleFingerMinThreshold",cfc_middlefinger_min_threshold+"");
				scanFingerConfig.putString("ringFingerMinThreshold",cfc_ringfinger_min_threshold+"");
				scanFingerConfig.putString("babyFingerMinThreshold",cfc_babyfinger_min_threshold+"");
				scanFingerConfig.putString("indexFingerThreshold",cfc_indexfinger_threshold+"");
				scanFingerConfig.putString("middleFingerThreshold",cfc_middlefinger_threshold+"");
				scanFingerConfig.putString("ringFingerThreshold",cfc_ringfinger_threshold+"");
				scanFingerConfig.putString("babyFingerThreshold",cfc_babyfinger_threshold+"");
				scanFingerConfig.putString("imageWidth4f",cfc_image_width+"");
				scanFingerConfig.putString("aggressivenessFactor4F",cfc_aggressiveness_factor+"");
				scanFingerConfig.putString("zoomCamera4F",cfc_zoom_camera+"");
				scanFingerConfig.putString("ridgeWidth",cfc_ridge_width+"");
				scanFingerConfig.putBoolean("processIndexFinger",cfc_process_indexfinger);
				
				scanFingerConfig.putBoolean("processMiddleFinger",cfc_process_middlefinger);
				scanFingerConfig.putBoolean("processRingFinger",cfc_process_ringfinger);
				scanFingerConfig.putBoolean("processBabyFinger",cfc_process_babyfinger);

				scanFingerConfig.putString("instructionButtonColor",buttonColor);
				scanFingerConfig.putString("instructionButtonColorAlpha",buttonColorAlpha);
				scanFingerConfig.putString("instructionButtonTXTColor",buttonTextColor);
				scanFingerConfig.putString("instructionButtonTXTColorAlpha",buttonTextColorAlpha);
				scanFingerConfig.putString("textLabelColor",textLabelColor);
				scanFingerConfig.putFloat("textLabelAlpha",Float.parseFloat(textLabelAlpha));
				scanFingerConfig.putString("type",scanType);
				scanFingerConfig.putString("style",style);
				
				
				scanFingerConfig.putString("INSTRUCTION_TYPE","FP_INSTRUCTION");		

				// The capture is driven by this JSON, and every value is sent as a string: numbers
				// via concatenation, and booleans as "Y" or "N".
				try {
					JSONObject scanFpConfigJSON=new JSONObject();
					scanFpConfigJSON.put("cfc_indexfinger_threshold",cfc_indexfinger_threshold+"");
					scanFpConfigJSON.put("cfc_middlefinger_threshold",cfc_middlefinger_threshold+"");
					scanFpConfigJSON.put("cfc_ringfinger_threshold",cfc_ringfinger_threshold+"");
					scanFpConfigJSON.put("cfc_babyfinger_threshold",cfc_babyfinger_threshold+"");
					scanFpConfigJSON.put("cfc_indexfinger_min_threshold",cfc_indexfinger_min_threshold+"");
					scanFpConfigJSON.put("cfc_middlefinger_min_threshold",cfc_middlefinger_min_threshold+"");
					scanFpConfigJSON.put("cfc_ringfinger_min_threshold",cfc_ringfinger_min_threshold+"");
					scanFpConfigJSON.put("cfc_babyfinger_min_threshold",cfc_babyfinger_min_threshold+"");
					
					scanFpConfigJSON.put("cfc_image_width",cfc_image_width+"");
					scanFpConfigJSON.put("cfc_aggressiveness_factor",cfc_aggressiveness_factor+"");
					scanFpConfigJSON.put("cfc_zoom_camera",cfc_zoom_camera+"");
					scanFpConfigJSON.put("cfc_ridge_width",cfc_ridge_width+"");
					scanFpConfigJSON.put("cfc_show_instruction_screen",cfc_show_instruction_screen?"Y":"N");
					
					scanFpConfigJSON.put("cfc_process_indexfinger",cfc_process_indexfinger?"Y":"N");
					scanFpConfigJSON.put("cfc_process_middlefinger",cfc_process_middlefinger?"Y":"N");
					scanFpConfigJSON.put("cfc_process_ringfinger",cfc_process_ringfinger?"Y":"N");
					scanFpConfigJSON.put("cfc_process_babyfinger",cfc_process_babyfinger?"Y":"N");
					
					scanFpConfigJSON.put("cfc_label_text_color",textLabelColor);
					scanFpConfigJSON.put("cfc_label_text_color_alpha",textLabelAlpha);
					
					scanFpConfigJSON.put("cfc_instruction_button_color",buttonColor);
					scanFpConfigJSON.put("cfc_instruction_button_alpha",buttonColorAlpha);
					scanFpConfigJSON.put("cfc_instruction_button_txt_color",buttonTextColor);
					scanFpConfigJSON.put("cfc_instruction_button_txt_alpha",buttonTextColorAlpha);
					
					// The keep flags mirror the process flags exactly, so a finger is always kept
					// when, and only when, it is processed.
					scanFpConfigJSON.put("cfc_keep_index_finger",cfc_process_indexfinger?"Y":"N");
					scanFpConfigJSON.put("cfc_keep_middle_finger",cfc_process_middlefinger?"Y":"N");
					scanFpConfigJSON.put("cfc_keep_ring_finger",cfc_process_ringfinger?"Y":"N");
					scanFpConfigJSON.put("cfc_keep_baby_finger",cfc_process_babyfinger?"Y":"N");
					
					new SDKAPICall().captureFingerPrintAPICall(Idm.getActivity(), scanFpConfigJSON);
				} catch (Exception e) {
					e.printStackTrace();
					// If the launch fails, the code is set to 12 and the completion flag is set,
					// so the wait loop below exits at once.
					WebConstants.scanSafetyResult = 12;
					WebConstants.fourFingerScanningCompleted = true;
				}
                                        
				// Polls every 200 ms with no time limit; the HTTP request stays blocked until the
				// capture flow reports completion.
				while(!WebConstants.fourFingerScanningCompleted){
					try {
						Thread.sleep(200);
					} catch(Exception e){
						
					}
				}  
				
				// For a camera capture, fixed metadata is stored: model "4F", the hardware id as
				// serial number, background "B", preview "Y", an empty image hash and NFIQ "1".
				// processHandler copies these values into the response.
				WebUtils.setSharedPreferencesString("WebTemp", "WebFPModel", "4F", Idm.getContext());
				WebUtils.setSharedPreferencesString("WebTemp", "WebFPSN", Utils.getHardwareId(Idm.getContext()),Idm.getContext());	
				WebUtils.setSharedPreferencesString("WebTemp", "WebFPBC", "B",Idm.getContext());
				WebUtils.setSharedPreferencesString("WebTemp", "FingerprintPreview", "Y", Idm.getContext());
				WebUtils.setSharedPreferencesString("WebTemp", "image_hash", "", Idm.getContext());
				WebUtils.setSharedPreferencesString("WebTemp", "nfiq", "1", Idm.getContext());
				// processMessage runs only on success, so for a non-zero code mResultMessage keeps
				// its earlier value.
				mResult = WebConstants.scanSafetyResult;
				if(mResult == 0) 
					processMessage(mResult);
				
				fourfingerprintMainResult.set(true);
				return fourfingerprintMainResult.get();
			}
		});
		// shutdown does not cancel the submitted task; it only lets the worker thread end once the
		// task finishes.
		executor.shutdown();
		
		try {			
			return future.get();
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Runs the reader capture on a single-thread executor and blocks on the result. validateDevice
	 * performs the scan and sets mResult, and offline verification may then replace mResult with a
	 * match code.
	 */
	public Boolean fingerprintMainExecutorService() {
		AtomicBoolean fingerprintMainResult = new AtomicBoolean();
		
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<Boolean> future = executor.submit(new Callable<Boolean>() {
			public Boolean call() {                                                                   
				try {
					HandyLogger.debug(":::::fingerprintMainExecutorService in");
					
					String WebData = decryptedRequestWebDataMap.get("WebData");
					
					if(!TextUtils.isEmpty(WebData)) {
						try {
							JSONObject scanFingerPrintObj=new JSONObject(WebData);
							if(scanFingerPrintObj.has("scanFingerprint")){
								JSONArray scanFingerPrintArray=scanFingerPrintObj.getJSONArray("scanFingerprint");
								for(int i =0;i<scanFingerPrintArray.length();i++){
									JSONObject dataObj=scanFingerPrintArray.getJSONObject(i);
									// Unlike the camera path, parsing stops at the first element
									// with fingerOutputFormat, and no other keys are read.
									if(dataObj.has("fingerOutputFormat")) {
										WebConstants.OFFLINE_FINGERPRINT_VERIFICATION=false;																		
										if(dataObj.has("fingerOutputFormat"))
											AppGlobalConstants.IMAGE_TYPE=dataObj.getString("fingerOutputFormat");
										if(dataObj.has("fingerNfiq"))
											WebConstants.MINIMUM_FINGER_NFIQ=Integer.parseInt(dataObj.getString("fingerNfiq"));
										break;
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Reset so that the minimum-size check below cannot see the size left by a
					// previous scan.
					WebConstants.IMAGE_SIZE=0;
					WebConstants.IMAGE_SIZE2=0;
					
					validateDevice();
					WebUtils.clearTimers();
					Device deviceObj = appItService.getDeviceObj();
					// For any device except the three DeviceImpl classes named here, a successful
					// scan whose IMAGE_SIZE is below the device minimum becomes code 12.
					if(!(deviceObj instanceof DeviceImpl)
							&& !(deviceObj instanceof com.fenmevia.peripheral.impl.morpho.DeviceImpl)
							&& !(deviceObj instanceof com.fenmevia.peripheral.impl.integratedbiometrics.DeviceImpl)
							&& mResult == 0 && WebConstants.IMAGE_SIZE < WebUtils.getDeviceMinImageSizeInt()) 
						mResult = 12; 
					
					// Code 13 marks a pending match. The outcome is 24 if the assistant app is not
					// installed (version -1), 25 if its installed version is lower than the stored
					// required version, and 27 if the license status is "deactive" or "init".
					// Otherwise convertAndMatch runs.
					if(mResult == 0 && WebConstants.OFFLINE_FINGERPRINT_VERIFICATION) {
						WebConstants.scanSafetyResult = 13;
						String status = NeuroUtils.licenseStatus();
						int AssistVersion = WebUtils.getSharedPreferencesInteger("Web", "WEBAAVERSION_NAME", Idm.getContext());
						if(AppitUtils.getInstalledVersion("com.fenmevia.appitassist") == -1)
							WebConstants.scanSafetyResult = 24;
						else if( AssistVersion > AppitUtils.getInstalledVersion("com.fenmevia.appitassist"))
							WebConstants.scanSafetyResult = 25;
						else if(status.equalsIgnoreCase("deactive") || status.equalsIgnoreCase("init")){
							WebConstants.scanSafetyResult = 27;
						} else {
							convertAndMatch(WebData);
						}
						
						// wait until the match result is set
						while(13 == WebConstants.scanSafetyResult) {
							try {
								Thread.sleep(1000);
							} catch (Exception e) {
								HandyLogger.error(e);
							}
						}
						mResult = WebConstants.scanSafetyResult;
					}
					
					// Code 12 skips processMessage, so mResultMessage is not refreshed for an
					// undersized image or for a device validation result of 12.
					if(mResult != 12) 
						processMessage(mResult);
					fingerprintMainResult.set(true);
				} catch (Exception ex) {
					HandyLogger.error(ex);
				}
				
				return fingerprintMainResult.get();
			}
		});
		executor.shutdown();
		
		try {			
			return future.get();
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Runs the scan and maps its outcome to mResult: 0 for success, a non-zero scanSafetyResult
	 * when one is reported, 9 for a USB scan that returns false without a code, and 2 for a
	 * missing device, a device that is not ready, a missing MAC, or an unknown connectivity.
	 */
	public void validateDevice(){
		Device dev=appItService.getDeviceObj();
		// Device data is requested before the readiness check, so this call runs even when the
		// device is null or not ready.
		appItService.getDeviceData();
		if(dev!=null && dev.isReady()){
			// Overwrites any fingerOutputFormat taken from WebData, because this method runs after
			// that parse.
			AppGlobalConstants.IMAGE_TYPE = dev.getDeviceFingerprintDataFormats();
			if("USB"==dev.getDeviceConnectivityOptions()){
				if(appItService.runScanFingerprintInExecutorService()){
					// On USB, a non-zero scanSafetyResult overrides even a scan that returned
					// true, and in that case the WebCancelScan preference is reset to false.
					if(WebConstants.scanSafetyResult != 0) {
						mResult = WebConstants.scanSafetyResult;
						WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", false, Idm.getContext());
					} else {
						mResult = 0;
					}
				} else {
					if(WebConstants.scanSafetyResult != 0) 
						mResult = WebConstants.scanSafetyResult;
					else 
						mResult = 9;
				}
			}else if("BT"==dev.getDeviceConnectivityOptions()){
				// A Bluetooth scan needs a known MAC_CODE; without one the result is 2 and no scan
				// is attempted.
				if(AppGlobalConstants.MAC_CODE!=null) {
					if(appItService.runScanFingerprintInExecutorService()){
						// Unlike the USB branch, a successful Bluetooth scan sets 0 without
						// looking at scanSafetyResult.
						mResult = 0;
					} else {
						if(WebConstants.scanSafetyResult != 0) 
							mResult = WebConstants.scanSafetyResult;
						else 
							mResult = 2;
					}
				} else {
					mResult = 2;
				}
			}else{
				mResult = 2;
			}
		}else{
			mResult = 2;
		}
		
	}
	
	/**
	 * Looks up stored templates for the user named in WebData and starts the match screen, or sets
	 * scanSafetyResult to 21. Only the first scanFingerprint element is read. It must contain
	 * user.userName, user.userCompany, searchIdentifier.searchIdentifierName and
	 * searchIdentifierValue, and productID; a missing key throws and yields 21.
	 */
	public void convertAndMatch(String WebData) {
		try {
			JSONObject scanFingerPrintObj=new JSONObject(WebData);
			JSONArray scanFingerPrintArray=scanFingerPrintObj.getJSONArray("scanFingerprint");
			JSONObject dataObj=scanFingerPrintArray.getJSONObject(0);

			JSONObject userObj=dataObj.getJSONObject("user");
			String userName = userObj.getString("userName");
			userObj.getString("userCompany");

			JSONObject searchIdentifierObj=dataObj.getJSONObject("searchIdentifier");
			String searchIdentifierName = searchIdentifierObj.getString("searchIdentifierName");
			String searchIdentifierValue = searchIdentifierObj.getString("searchIdentifierValue");

			String productId=dataObj.getString("productID");
			
			// Maps a display label to the lookup field with contains, checked in this order. For
			// example, "Customer Phone Number" becomes "customerPhone"; a label matching none of
			// these passes through unchanged.
			if(searchIdentifierName.contains("Client Customer Number")) {
				searchIdentifierName = "clientCustomerNumber";
			} else if(searchIdentifierName.contains("Customer Email ID")) {
				searchIdentifierName = "customerEmail";
			} else if(searchIdentifierName.contains("Customer Phone Number")) {
				searchIdentifierName = "customerPhone";
			} else if(searchIdentifierName.contains("Employee Code")) {
				searchIdentifierName = "employeeCode";
			} else if(searchIdentifierName.contains("Employee ID")) {
				searchIdentifierName = "employeeID";
			} else if(searchIdentifierName.contains("Employee Email ID")) {
				searchIdentifierName = "employeeEmail";
			} else if(searchIdentifierName.contains("Employee Phone Number")) {
				searchIdentifierName = "employeePhone";
			}
				// An empty identifier value gives 21. An empty userName leaves the list null,
				// which also gives 21.
				if(!StringUtil.isEmpty(searchIdentifierValue)) {
					DatabaseHelper databaseHelper = new DatabaseHelper(Idm.getContext());
					List<FingerPrintData> fingerPrintDataList = null;
					if(!StringUtil.isEmpty(userName)) {
						// The user name and identifier value are uppercased for the lookup, while
						// productId is passed as given.
						fingerPrintDataList = databaseHelper.getFingerPrintData(userName.toUpperCase(), searchIdentifierName, searchIdentifierValue.toUpperCase(),productId);
					}
					if(fingerPrintDataList != null) {
						if(fingerPrintDataList.size() == 1) {
							// A single row is usable only if its template is present, does not
							// contain "-NA-", and has the requested product. Success writes the
							// decrypted template via decodeBase64ToFile and starts
							// FingerprintMatchActivity, leaving the code at 13; otherwise the code
							// is 21.
							if(fingerPrintDataList.get(0).getMultiFingerTemplate() != null
									&& (!fingerPrintDataList.get(0).getMultiFingerTemplate().contains("-NA-")) && fingerPrintDataList.get(0).getProductID().equals(productId)) {
								AppitUtils.decodeBase64ToFile(decryptorTemplate(fingerPrintDataList.get(0).getMultiFingerTemplate()), "single_fingerprint", "dat");
								Intent fingerprintMatchIntent = new Intent(Idm.getActivity(), FingerprintMatchActivity.class);
								fingerprintMatchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								Idm.getContext().startActivity(fingerprintMatchIntent);		
							} else {
								WebConstants.scanSafetyResult = 21;
							}							
						} else if(fingerPrintDataList.size() > 1) {
							boolean matched = false;
							for(FingerPrintData fpData : fingerPrintDataList) {
								if(fpData.getMultiFingerTemplate() != null 
										&& (!fpData.getMultiFingerTemplate().contains("-NA-")) && fpData.getProductID().equals(productId)) {
									matched = true;
									AppitUtils.decodeBase64ToFile(decryptorTemplate(fpData.getMultiFingerTemplate()), "single_fingerprint", "dat");
									Intent fingerprintMatchIntent = new Intent(Idm.getActivity(), FingerprintMatchActivity.class);
									fingerprintMatchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									Idm.getContext().startActivity(fingerprintMatchIntent);		
								}
							}
							if(!matched)
								WebConstants.scanSafetyResult = 21;
						} else {
							WebConstants.scanSafetyResult = 21;
						}
						
					} else {
						WebConstants.scanSafetyResult = 21;
					}					
				} else {
					WebConstants.scanSafetyResult = 21;
				}
		} catch (Exception e) {
			// Any exception, including a missing JSON key or a decryption failure, ends the lookup
			// with code 21.
			WebConstants.scanSafetyResult = 21;
			e.printStackTrace();
		}
	}
	
}
