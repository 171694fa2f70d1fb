/*
 * Serves one HTTP request in a card scan that spans several calls. A call with no scan under way
 * starts the capture and replies with code 16. A call made while detection is active but not
 * complete only replies 16 again. Once isCardIODetectionComplete is true, the next call encodes
 * CARD_IO_DATA, replies with it and resets both flags. The calls coordinate only through the
 * static flags in WebConstants and the inherited fields mResult, requestWebDataMap and
 * mEncryptedTransactionKey. handle reads the body, processHandler picks the branch and builds the
 * JSON, and the reply is written later through an EntityTemplate.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.crypto.AesUtil;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardIOCommandHandler extends BaseCommandHandler implements HttpRequestHandler  {

	public CardIOCommandHandler() {
		super();
	}

	public CardIOCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
		super(isEncryptedCommunication, requestJsonData);
	}

	@Override
	public void handle(final HttpRequest request, final HttpResponse response, final HttpContext context) throws HttpException,
			IOException {
		// Stores the current action name under the WebTemp shared preferences before any parsing.
		WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebCardIO", Idm.getContext());

		if (request instanceof HttpEntityEnclosingRequest) {
			final HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
			if (entity != null) {
				// The whole body is read as UTF-8. If the request has no entity, requestMessage
				// keeps its previous value.
				requestMessage = EntityUtils.toString(entity, HTTP.UTF_8);
				entity.consumeContent();
			}
		}

		// The JSON is built before clearData runs, so the reply keeps the values gathered before
		// the reset. The producer only serialises myObj when the response is sent.
		final JSONObject myObj = processHandler();
		final EntityTemplate template = new EntityTemplate(new ContentProducer() {
			@Override
			public void writeTo(final OutputStream outstream) throws IOException {
				final OutputStreamWriter writer = new OutputStreamWriter(outstream, HTTP.UTF_8);
				writer.write(myObj.toString());
				writer.flush();
			}
		});
		clearData();

		response.setHeader("Content-type", "text/html");
		response.setHeader("Cache-control", "no-cache, no-store");
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Expires", "-1");
		response.setHeader("Access-Control-Allow-Origin", "*");
		response.setHeader("Access-Control-Allow-Methods", "POST");
		response.setHeader("Access-Control-Allow-Headers", "Content-Type");
		response.setHeader("Access-Control-Max-Age", "86400");
		response.setEntity(template);
		// Set after every handled request, whichever branch ran.
		WebConstants.killCardIO = true;
	}

	public JSONObject processHandler() {

		requestWebDataMap = parseRequestData();
		// The decrypted WebAppitInfo value feeds the update check.
		String WebPassword = decryption(requestWebDataMap.get("WebAppitInfo"), "YOUR_AES_KEY_16B");
		// The update check comes first. When an update is available and the network is up, the
		// result is 19 and no scan branch runs.
		if (UpdateActivity.isAppitUpdateAvailable(WebPassword) && Utils.isNetworkAvailable(Idm.getContext())) {
			mResult = 19;
		} else if(WebConstants.isCardIODetectionActive) {
			if(!WebConstants.isCardIODetectionComplete) {
				mResult = 16;
				processMessage(mResult);
			} else {
				this.cardIOSecondaryExecutorService();
			}
		} else {
			if(!WebConstants.isCardIODetectionComplete) {
				this.cardIOMainExecutorService();
			} else {
				this.cardIOSecondaryExecutorService();
			}
		}
		JSONArray jsonArray = new JSONArray();
		// Card data and the marker are added only on result 0. For example, with mResult 16 the
		// array holds only mEncryptedTransactionKey.
		if(mResult == 0){
			jsonArray.put(WebConstants.CARD_IO_DATA);
			jsonArray.put("idmssmdi");
		}
		jsonArray.put(mEncryptedTransactionKey);

		JSONObject jsonObject = new JSONObject();
		try {
			// responseCode is sent as a string, for example "16", while responseMessage carries
			// the same value as a number.
			jsonObject.put("responseCode", "" + mResult);
			jsonObject.put("responseMessage", mResult);
			jsonObject.put("responseData", jsonArray);
		} catch (JSONException e) {
			HandyLogger.error(e);
		}
		return jsonObject;
	}

	/**
	 * Runs the capture on a single worker thread, but get blocks the caller until it ends. Both a
	 * caught failure inside the task and a failure of get give false.
	 */
	public Boolean cardIOMainExecutorService() {
		final AtomicBoolean cardIOMainResult = new AtomicBoolean();
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<Boolean> result = executor.submit(new Callable<Boolean>() {
			@Override
			public Boolean call(){
				try {

					decryption(requestWebDataMap.get("WebKey"), "YOUR_AES_KEY_16B");
					// Preset so that the later secondary call reports 12 in mResult unless
					// scanSafetyResult is changed in between.
					WebConstants.scanSafetyResult = 12;
					new SDKAPICall().captureCardAPICall(Idm.getActivity());
					mResult = 16;
					// The shared AesUtil is created lazily, only when none exists yet.
					if (WebConstants.WEB_AESUTIL == null) {
						WebConstants.WEB_AESUTIL = new AesUtil(128, 50);
					}

					processMessage(mResult);
					cardIOMainResult.set(true);
				}catch(Exception e) {
					HandyLogger.error(e);
				}
				return cardIOMainResult.get();
			}
		});
		// shutdown lets the submitted task finish and stops the thread afterwards, so get below
		// still returns its value.
		executor.shutdown();
		try {
			return result.get();
		} catch (Exception e) {
			return false;
		}
	}

	public Boolean cardIOSecondaryExecutorService() {
		final AtomicBoolean cardIOMainResult = new AtomicBoolean();
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<Boolean> result = executor.submit(new Callable<Boolean>() {
			@Override
			public Boolean call(){
				try {
					decryption(requestWebDataMap.get("WebKey"), "YOUR_AES_KEY_16B");

					// The reply code comes from scanSafetyResult, not from this request.
					mResult = WebConstants.scanSafetyResult;
					if(isEncryptedCommunication) {
						if (WebConstants.WEB_AESUTIL == null) {
							WebConstants.WEB_AESUTIL = new AesUtil(128, 50);
						}
						// CARD_IO_DATA is replaced in place by its encrypted or Base64 form, so it
						// must be encoded only once per scan.
						WebConstants.CARD_IO_DATA = encryptorTemplate(WebConstants.CARD_IO_DATA);
					}else{
						WebConstants.CARD_IO_DATA = encodeResponseToBase64String(WebConstants.CARD_IO_DATA);
					}
					// Clearing both flags sends the next request to the main path, which starts a
					// new capture.
					WebConstants.isCardIODetectionComplete = false;
					WebConstants.isCardIODetectionActive = false;
					processMessage();
					cardIOMainResult.set(true);
				}catch(Exception e) {
					HandyLogger.error(e);
				}
				return cardIOMainResult.get();
			}
		});
		executor.shutdown();
		try {
			return result.get();
		} catch (Exception e) {
			return false;
		}
	}
}
