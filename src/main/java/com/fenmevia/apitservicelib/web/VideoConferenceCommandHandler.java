/*
 * Serves an HTTP request that starts a video conference. handle reads the body into
 * requestMessage, and processHandler records the WebVideoConference action and parses the request.
 * It answers 19 when an Appit update is available and the network is up; otherwise it runs the
 * conference flow on a single-thread executor and blocks until it returns. The flow copies
 * parameters from the "videoConference" object in WebData into static WebConstants fields. It then
 * launches VideoConferenceOld, waits for WebConstants.videoConferencingCompleted, and takes
 * WebConstants.scanSafetyResult as the result.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Intent;
import android.text.TextUtils;

import com.fenmevia.appit.utils.StringUtil;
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

public class VideoConferenceCommandHandler extends BaseCommandHandler implements HttpRequestHandler {
		
	public VideoConferenceCommandHandler() {
	}

	public VideoConferenceCommandHandler(boolean encryptedCommunication, String requestMessage) {
		super(encryptedCommunication, requestMessage);
	}

	public void handle(HttpRequest request, final HttpResponse response, HttpContext httpContext) throws HttpException, IOException {
		HandyLogger.debug(":::::VideoConferenceCommandHandler");

		if (request instanceof HttpEntityEnclosingRequest) {
			HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
			if (entity != null) {
				// The body replaces any requestMessage given to the constructor and must be in
				// place before processHandler parses it.
				requestMessage = EntityUtils.toString(entity, "UTF-8");
				entity.consumeContent();
			}
		}

		final JSONObject myObj = processHandler();
		EntityTemplate body = new EntityTemplate(new ContentProducer() {
			public void writeTo(final OutputStream outstream) throws IOException {
				OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
				writer.write(myObj.toString());
				writer.flush();
			}
		});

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
		WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebVideoConference", Idm.getContext());
		// The returned map is kept in requestWebDataMap, while the code below reads the decrypted
		// map.
		requestWebDataMap = parseRequestData();

		// An available update takes precedence: the conference is not started and the reply
		// carries 19.
		if (UpdateActivity.isAppitUpdateAvailable(decryptedRequestWebDataMap.get("WebAppitInfo")) && Utils.isNetworkAvailable(Idm.getContext())) {
			mResult = 19;
		} else {
			videoConferenceMainExecutorService();
		}
		
		JSONArray dataArray = new JSONArray();
		// Conference data and the fixed marker string are added only for results 0 and 45; any
		// other result sends just the transaction key.
		if(mResult == 0 || 45 == mResult) {
			dataArray.put(WebConstants.VIDEO_CONFERENCE_DATA);
			dataArray.put("idmssmdi");
		}

		dataArray.put(mEncryptedTransactionKey);

		JSONObject responseJSON = new JSONObject();

		try {
			// Concatenation makes responseCode a JSON string rather than a number.
			responseJSON.put("responseCode", mResult + "");
			responseJSON.put("responseMessage", mResultMessage);
			responseJSON.put("responseData", dataArray);

		} catch (JSONException e) {
			HandyLogger.error(e);
		}
		return responseJSON;
	}

	public Boolean videoConferenceMainExecutorService() {
		final AtomicBoolean videoConferenceMainResult = new AtomicBoolean();

		// Calling shutdown right after submit still lets the queued task run to completion, and
		// get blocks until it does.
		ExecutorService ocrReslt = Executors.newSingleThreadExecutor();
		Future<Boolean> focrResult = ocrReslt.submit(new Callable<Boolean>() {

			public Boolean call() {
				HandyLogger.debug(":::::videoConferenceMainExecutorService in");
				String webData = decryptedRequestWebDataMap.get("WebData");
				// The ID is cleared on each request so an earlier conference ID never carries
				// over. The other fields are not cleared and keep earlier values when their keys
				// are absent.
				WebConstants.VIDEO_CONFERENCE_ID = "";
				//Handle null / empty webData
				if(!TextUtils.isEmpty(webData)) {
					try {
						JSONObject jsonObj = new JSONObject(webData);
						HandyLogger.debug(jsonObj+"");
						JSONObject jObj = new JSONObject();
						if(jsonObj.has("videoConference")) {
							jObj = jsonObj.getJSONObject("videoConference");
							HandyLogger.debug("jsonObject has videoConference json"+jObj);
							if(jObj.has("conferenceId")) {
								WebConstants.VIDEO_CONFERENCE_ID = jObj.getString("conferenceId");
								HandyLogger.debug("Value of extras.getString(conferenceID)" + jObj.getString("conferenceId"));
							}
							if(jObj.has("source")) {
								WebConstants.VIDEO_CONFERENCE_SOURCE = jObj.getString("source");
								HandyLogger.debug("Value of extras.getString(source)" + jObj.getString("source"));
							}
							if(jObj.has("destination")) {
								WebConstants.VIDEO_CONFERENCE_DESTINATION = jObj.getString("destination");
								HandyLogger.debug("Value of extras.getString(destination)" + jObj.getString("destination"));
							}
							if(jObj.has("appName")) {
								WebConstants.VIDEO_CONFERENCE_APP_NAME = jObj.getString("appName");
								HandyLogger.debug("Value of extras.getString(appName)" + jObj.getString("appName"));
							}
							if(jObj.has("targetOrigin")) {
								WebConstants.VIDEO_CONFERENCE_TARGET_ORIGIN = jObj.getString("targetOrigin");
								HandyLogger.debug("Value of extras.getString(targetOrigin)" + jObj.getString("targetOrigin"));
							}
							if(jObj.has("conferenceServerUrl")) {
								WebConstants.VIDEO_CONFERENCE_SERVER_URL = jObj.getString("conferenceServerUrl");
								HandyLogger.debug("Value of extras.getString(conferenceServerUrl)" + jObj.getString("conferenceServerUrl"));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if(StringUtil.isEmpty(WebConstants.VIDEO_CONFERENCE_ID)){
					mResult = 11;
					videoConferenceMainResult.set(false);
				} else {
					// The flag is cleared before launch. The loop below polls every 200 ms with no
					// time limit until another component sets it true.
					WebConstants.videoConferencingCompleted = false;
					Intent intent = new Intent(Idm.getActivity(), VideoConferenceOld.class);
					if (!WebConstants.crosswalkWebview) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					} else {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					Idm.getContext().startActivity(intent);
					
					while (!WebConstants.videoConferencingCompleted) {
						try {
							Thread.sleep(200);
						} catch (Exception e) {
						}
					}
					// The result comes from the shared WebConstants.scanSafetyResult, not from
					// this handler.
					mResult = WebConstants.scanSafetyResult;

					// processMessage runs only for results 0 and 45, the same codes that add
					// conference data to the reply.
					if(mResult == 0 || 45 == mResult) {
						processMessage(mResult);
					}
					videoConferenceMainResult.set(true);
				}
				return videoConferenceMainResult.get();
			}
		});
		ocrReslt.shutdown();
		try {
			return focrResult.get();
		} catch (Exception e) {
			return false;
		}
	}
}
