/*
 * Serves an HTTP request for a fingerprint capture and answers with JSON. handle reads the UTF-8
 * body into the inherited requestMessage and parses it. It then blocks while
 * fingerprintMainExecutorService decrypts the key, runs validateDevice to scan and, on success,
 * runs the encryptor on the fingerprint data. The inherited mResult set along the way decides what
 * the response contains. The "WebTemp" shared preferences carry the action name, the fingerprint
 * data and the result message between these steps.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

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

public class NeurotechMatcherCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

	public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException,
			IOException {


		WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebNeuroMatcher", Idm.getContext());

		if (request instanceof HttpEntityEnclosingRequest) {

			HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();

			if (entity != null) {
				requestMessage = EntityUtils.toString(entity, "UTF-8");
				entity.consumeContent();
			}
		}

		parseRequestData(requestMessage);

		// Blocks this request thread until the task finishes. Its boolean return is not used; the
		// outcome is read from mResult instead.
		fingerprintMainExecutorService();
		
		JSONArray responseData = new JSONArray();
		// On success the array holds the fingerprint data, a fixed marker string and the
		// transaction key; otherwise it holds only the key.
		if(mResult == 0) {
			responseData.put(WebUtils.getSharedPreferencesString("WebTemp", "FingerPrintData", Idm.getContext()));
			responseData.put("idmssmdi");
		}
		responseData.put(mEncryptedTransactionKey);

		JSONObject myObj = new JSONObject();

		try {
			// responseCode is sent as a string, for example "0" or "2".
			myObj.put("responseCode", "" + mResult);
			myObj.put("responseMessage", WebUtils.getSharedPreferencesString("WebTemp", "WebResultMessage", Idm.getContext()));
			myObj.put("responseData", responseData);
			myObj.put("responseType", AppGlobalConstants.IMAGE_TYPE);
		} catch (JSONException je) {
			HandyLogger.error(je);
		}

		// The body is written out later from the already built myObj, so the clearData call below
		// does not change it.
		EntityTemplate body = new EntityTemplate(new ContentProducer() {
			public void writeTo(final OutputStream outstream) throws IOException {
				OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
				writer.write(myObj.toString());
				writer.flush();
			}
		});


		clearData();
		try { System.gc(); } catch (Exception ex) {}

		response.setHeader("Content-type", "text/html");
		response.setHeader("Cache-control", "no-cache, no-store");
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Expires", "-1");
		// These CORS headers let a page from any origin POST here, and let browsers cache the
		// preflight answer for 86400 seconds (one day).
		response.setHeader("Access-Control-Allow-Origin", "*");
		response.setHeader("Access-Control-Allow-Methods", "POST");
		response.setHeader("Access-Control-Allow-Headers", "Content-Type");
		response.setHeader("Access-Control-Max-Age", "86400");
		response.setEntity(body);
	}

	public Boolean fingerprintMainExecutorService() {
		final AtomicBoolean fingerprintMainResult = new AtomicBoolean();
		ExecutorService service = Executors.newSingleThreadExecutor();
		// Steps run in order: decrypt the key, scan, encrypt the fingerprint only when mResult is
		// 0, then processMessage unless mResult is 12. An exception skips the remaining steps and
		// leaves the flag false.
		Future<Boolean> future = service.submit(new Callable<Boolean>() {
			public Boolean call() {

				try {

					decryptor("WebKey","YOUR_ENCRYPTION_KEY");

					validateDevice();

					if (mResult == 0) {
						encryptor("FingerPrintData", "YOUR_ENCRYPTION_KEY");
					}

					if(mResult != 12) {
						processMessage();
					}

					fingerprintMainResult.set(true);

				} catch (Exception e) {
					HandyLogger.error(e);
				}
				return fingerprintMainResult.get();
			}
		});

		try {
			return future.get();
		} catch (Exception e) {
			return false;
		} finally {
			// Shuts the executor down whether get returned or threw, so each request's worker
			// thread is released.
			service.shutdown();
		}
	}

	public void validateDevice() {

		Device deviceObj = appItService.getDeviceObj();
		appItService.getDeviceData();

		// mResult becomes 0 for a good scan and the scanner's own scanSafetyResult when that is
		// non-zero. It becomes 9 for a failed USB scan without one. It becomes 2 for a missing or
		// unready device, an unknown connectivity type, a Bluetooth device with no MAC_CODE, or a
		// failed Bluetooth scan without a safety result.
		if(deviceObj != null && deviceObj.isReady()) {

			// IMAGE_TYPE is global state that handle later sends back as responseType.
			AppGlobalConstants.IMAGE_TYPE = deviceObj.getDeviceFingerprintDataFormats();
			if ("USB" == deviceObj.getDeviceConnectivityOptions()) {
				if(appItService.runScanFingerprintInExecutorService()) {
					// A USB scan that returns true can still carry a non-zero safety result. That
					// code then wins, and the WebCancelScan flag is reset to false.
					if(WebConstants.scanSafetyResult != 0) {
						mResult = WebConstants.scanSafetyResult;
						WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", false, Idm.getContext());
						return;
					}
					mResult = 0;
				} else if(WebConstants.scanSafetyResult != 0) {
					mResult = WebConstants.scanSafetyResult;
				} else {
					mResult = 9;
				}
			} else if ("BT" == deviceObj.getDeviceConnectivityOptions()) {
				if(AppGlobalConstants.MAC_CODE != null) {
					if(appItService.runScanFingerprintInExecutorService()) {
						mResult = 0;
					} else if(WebConstants.scanSafetyResult != 0) {
						mResult = WebConstants.scanSafetyResult;
					} else {
						mResult = 2;
					}
				} else {
					mResult = 2;
				}
			} else {
				mResult = 2;
			}
		} else {
			mResult = 2;
		}
	}
}
