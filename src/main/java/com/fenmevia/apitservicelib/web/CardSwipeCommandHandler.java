/*
 * Serves one HTTP card-swipe request from start to finish. handle reads the body and parses it. It
 * then blocks while cardSwipeMainExecutorService runs the swipe on a worker thread, and finally
 * answers with JSON. validateCardSwipe picks the audio-jack or the Bluetooth reader and sets
 * mResult. On success the task calls encryptor for six card-field keys. The reply then reads those
 * same six keys from the WebTemp shared preferences, so the worker must finish before the array is
 * built.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.impl.IDTech.DeviceImpl;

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

public class CardSwipeCommandHandler extends BaseCommandHandler implements HttpRequestHandler  {

	public CardSwipeCommandHandler() {
		super();
	}

	@Override
	public void handle(final HttpRequest request, final HttpResponse response, final HttpContext context) throws HttpException,
			IOException {
		WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebCardSwipe", Idm.getContext());

		if (request instanceof HttpEntityEnclosingRequest) {
			final HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
			if (entity != null) {
				requestMessage = EntityUtils.toString(entity, HTTP.UTF_8);
				entity.consumeContent();
			}
		}

		// Unlike the card-scan handler, the raw requestMessage is passed in explicitly.
		parseRequestData(requestMessage);
		cardSwipeMainExecutorService();
		JSONArray jsonArray = new JSONArray();
		// On result 0 the array holds owner, type, expiry, number, track 1, track 2, the marker
		// and the key, in that order. Otherwise it holds only mEncryptedTransactionKey.
		if(mResult == 0){
			jsonArray.put(WebUtils.getSharedPreferencesString("WebTemp", "CardOwner", Idm.getContext()));
			jsonArray.put(WebUtils.getSharedPreferencesString("WebTemp", "CardType", Idm.getContext()));
			jsonArray.put(WebUtils.getSharedPreferencesString("WebTemp", "CardExpiryDate", Idm.getContext()));
			jsonArray.put(WebUtils.getSharedPreferencesString("WebTemp", "CardNumber", Idm.getContext()));
			jsonArray.put(WebUtils.getSharedPreferencesString("WebTemp", "Track1Data", Idm.getContext()));
			jsonArray.put(WebUtils.getSharedPreferencesString("WebTemp", "Track2Data", Idm.getContext()));
			jsonArray.put("idmssmdi");
		}
		jsonArray.put(mEncryptedTransactionKey);

		final JSONObject myObj = new JSONObject();
		try {
			// responseCode is the number itself here, and responseMessage comes from the stored
			// WebResultMessage preference.
			myObj.put("responseCode", mResult);
			myObj.put("responseMessage", WebUtils.getSharedPreferencesString("WebTemp", "WebResultMessage", Idm.getContext()));
			myObj.put("responseData", jsonArray);
		} catch (JSONException e) {
			HandyLogger.error(e);
		}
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
	}
	/**
	 * Blocks the caller until the swipe task ends. The executor is shut down in finally, after get
	 * returns or fails.
	 */
	public Boolean cardSwipeMainExecutorService() {
		final AtomicBoolean cardSwipeResult = new AtomicBoolean();
		final ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<Boolean> result = executor.submit(new Callable<Boolean>() {
			@Override
			public Boolean call(){
				try {
					decryptor("WebKey", "YOUR_AES_KEY_16B");
					validateCardSwipe();
					// The six keys are processed in the same order the reply array lists them.
					if(mResult == 0) {
						HandyLogger.debug(":::CARD_OWNER OG");
						encryptor("CardOwner", "YOUR_AES_KEY_16B");
						encryptor("CardType", "YOUR_AES_KEY_16B");
						encryptor("CardExpiryDate", "YOUR_AES_KEY_16B");
						encryptor("CardNumber", "YOUR_AES_KEY_16B");
						encryptor("Track1Data", "YOUR_AES_KEY_16B");
						encryptor("Track2Data", "YOUR_AES_KEY_16B");
					}
					processMessage();
					cardSwipeResult.set(true);
				}catch(Exception e) {
					HandyLogger.error(e);
				}
				return cardSwipeResult.get();
			}
		});
		try {
			return result.get();
		} catch (Exception e) {
			return false;
		} finally {
			executor.shutdown();
		}
	}

	public void validateCardSwipe() {
		appItService.mAppitAppOld = (AppitAppOld) Idm.getContext().getApplicationContext();
		// The audio-jack reader is used only when the application object, its AJ device and the
		// UniMag status check all pass. Any other case falls back to Bluetooth.
		if (appItService.mAppitAppOld != null && appItService.mAppitAppOld.getAJDevice() != null && DeviceImpl.isUniMagDeviceStatus()) {
			mResult = appItService.runCardSwipeAudiojackDeviceInExecutorService();
		} else {
			mResult = appItService.runCardSwipeBluetoothDeviceInExecutorService();
		}
		// Track data is parsed only after a successful swipe.
		if(mResult == 0){
			WebUtils.parseTrackData();
		}
	}
}
