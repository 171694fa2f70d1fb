/*
 * Serves an HTTP request that asks the app to update itself. handle reads the body into
 * requestMessage, then processHandler parses it and runs validateUpdateApp on a single-thread
 * executor, blocking until it finishes. The reply is JSON carrying the inherited mResult,
 * mResultMessage and transaction key. validateUpdateApp chooses the update URL, checksum and
 * version code, compares them with the installed version, and stores them in the "Web" shared
 * preferences. It then launches UpdateActivity and polls mResult until it moves off 36, so that
 * activity must write back to this handler's mResult.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Intent;

import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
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

public class UpdateAppCommandHandler extends BaseCommandHandler implements HttpRequestHandler {
	
	public UpdateAppCommandHandler() {
	}
	
	public UpdateAppCommandHandler(boolean encryptedCommunication, String requestMessage) {
		super(encryptedCommunication, requestMessage);
	}

	public void handle(HttpRequest request, final HttpResponse response, HttpContext httpContext) throws HttpException, IOException {
		// Records WebUpdateApp as the current action in the WebTemp preferences before the request
		// is processed.
		WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebUpdateApp", Idm.getContext());
		
		if (request instanceof HttpEntityEnclosingRequest) {
			HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
			if (entity != null) {
				// The body replaces any requestMessage given to the constructor and must be in
				// place before processHandler runs.
				requestMessage = EntityUtils.toString(entity, "UTF-8");
				entity.consumeContent();
			}
		}
		
		// The reply is built before clearData runs. The content producer captures this finished
		// object, so the body written later is unaffected by clearing.
		final JSONObject myObj = processHandler();
		EntityTemplate body = new EntityTemplate(new ContentProducer() {
			public void writeTo(final OutputStream outstream) throws IOException {
				OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
				writer.write(myObj.toString());
				writer.flush();
			}
		});
		
		this.clearData();
		
		response.setHeader("Content-type", "text/html");
		response.setHeader("Cache-control", "no-cache, no-store");
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Expires", "-1");
		response.setHeader("Access-Control-Allow-Origin", "*");
		response.setHeader("Access-Control-Allow-Methods", "POST");
		response.setHeader("Access-Control-Allow-Headers", "Content-Type");
		response.setHeader("Access-Control-Max-Age", "86400");
		response.setEntity(body);
	}
	
	public JSONObject processHandler() {
		parseRequestData();
		// The reply keeps -1 if validateUpdateApp throws before it assigns a code, for example
		// when WebData has fewer than three fields.
		mResult = -1;
		// The boolean result is ignored; the outcome reaches the reply only through mResult.
		updateAppMainExecutorService();
		
		JSONArray dataArray = new JSONArray();

		// responseData holds only the transaction key.
		dataArray.put(mEncryptedTransactionKey);

		JSONObject responseJSON = new JSONObject();

		try {
			responseJSON.put("responseCode", mResult);
			responseJSON.put("responseMessage", mResultMessage);
			responseJSON.put("responseData", dataArray);

		} catch (JSONException e) {
			HandyLogger.error(e);
		}

		return responseJSON;
	}
	
	/**
	 * Returns true only when validateUpdateApp and processMessage both complete without throwing.
	 * Any exception in the task or in get gives false, and the executor is shut down either way.
	 */
	public Boolean updateAppMainExecutorService() {
		final AtomicBoolean updateAppResult = new AtomicBoolean();
		
		ExecutorService updateAppReslt = Executors.newSingleThreadExecutor();
		Future<Boolean> fupdateAppResult = updateAppReslt.submit(new Callable<Boolean>() {

			public Boolean call() {
				try {
					validateUpdateApp();
					processMessage(mResult);
					updateAppResult.set(true);
				} catch (Exception e) {
					HandyLogger.error(e);
				}
				return updateAppResult.get();
			}
		});
		try {
			return fupdateAppResult.get();
		} catch (Exception e) {
			return false;
		} finally {
			updateAppReslt.shutdown();
		}
	}
	
	public void validateUpdateApp() {
		// WebData is split on commas as URL, checksum, version code and Base64 JSON. With fewer
		// than three fields the exception escapes to call(); a missing fourth field is caught
		// below and the first three are kept.
		String[] data = decryptedRequestWebDataMap.get("WebData").split(",");
		String updateURL = data[0];
		String checksum = data[1];
		String versionCodeStr = data[2];
		
	    try{
			// A CustomAppitList entry whose PackageName matches the current package overrides the
			// three values, and later matches win because the loop does not stop. A failure
			// partway keeps the overrides already applied; for example, URL is replaced but
			// Checksum missing leaves the old checksum.
			String appitInfoString = decodeBase64ToString(data[3]);
			JSONObject obj = new JSONObject(appitInfoString);
			JSONArray customAppitList = obj.getJSONArray("CustomAppitList");
			for(int i=0;i<customAppitList.length();i++){
				JSONObject appitObj = customAppitList.getJSONObject(i);
				if(appitObj.has("PackageName") && appitObj.getString("PackageName").equals(AppitUtils.getCurrentAppPackageName())){
					updateURL = appitObj.getString("URL");
					checksum = appitObj.getString("Checksum");
					versionCodeStr = appitObj.getString("VersionCode").trim();
				}
			}
		}catch(Exception e){
			HandyLogger.debug("UpdateAppCommandHandler.validateUpdateApp appitConfig exception : " + e);
		}
		
	    int versionCode = 0;
	    try{
	    	// A non-numeric version code gives result 11, and nothing is stored or launched.
	    	versionCode = Integer.parseInt(versionCodeStr);
	    }catch(NumberFormatException nfe){
            mResult = 11;
            return;
	    }
	
		int appVersionCode = Utils.checkVersionCode(AppitUtils.getCurrentAppPackageName(), Idm.getContext());
		// Example: installed 12 and offered 12 or 11 gives 3; offered 13 continues to the download
		// path.
		if(appVersionCode == versionCode || appVersionCode > versionCode){
	    	mResult = 3;
		}
		else {
        	// More than 50 MB of free external space is required, otherwise the result is 8.
        	if(AppitUtils.getExternalAvailableSpaceInMB() > 50){
        		HandyLogger.debug(":::URL " + AppitUtils.replaceAllCharacters('$', '/', updateURL));
				HandyLogger.debug(":::CHECKSUM " + checksum);
				HandyLogger.debug(":::VERSION_CODE " + versionCodeStr);
				
        		WebUtils.setSharedPreferencesString("Web", "WebUpdateURL", AppitUtils.replaceAllCharacters('$', '/', updateURL), Idm.getContext());
        		WebUtils.setSharedPreferencesString("Web", "WebUpdateChecksum", checksum, Idm.getContext());
        		WebUtils.setSharedPreferencesString("Web", "WebUpdateVersionCode", versionCodeStr, Idm.getContext());
        		
        		// 36: update pending, changed once the update activity reports back
        		mResult = 36;
        		// In this branch the wait has no time limit: it polls every 500 ms until mResult
        		// is no longer 36.
        		if (WebConstants.crosswalkWebview) {
					// When the update activity is already in the foreground, only the wait runs.
					if (!AppitAppOld.updateActivityInForeground) {
						Intent intent = new Intent(Idm.getActivity(), UpdateActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Idm.getContext().startActivity(intent);
					}

					while (36 == mResult) {
						try {
							Thread.sleep(500);
						} catch (Exception e) {
						}
					}
				} else {
					if (!AppitAppOld.updateActivityInForeground) {
						HandyLogger.debug(":::Starting Update Appit");
						Intent intent = new Intent(Idm.getActivity(), UpdateActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Idm.getContext().startActivity(intent);
					}

					// The timeout and start time are static WebConstants fields. If the window
					// passes with mResult still 36, the reply carries 36.
					WebConstants.Device_Timeout = 30 * 1000;
					WebConstants.Device_Timeout_Start = System.currentTimeMillis();
					while (36 == mResult && !WebUtils.timeDifferenceSeconds(WebConstants.Device_Timeout_Start, WebConstants.Device_Timeout, "")) {
						try {
							Thread.sleep(500);
						} catch (Exception e) {
						}
					}
				}
        	} else {
				mResult = 8;
			}
		}
	}
	

}
