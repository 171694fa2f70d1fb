/*
 * Serves an HTTP print request and replies with JSON. handle reads the UTF-8 body into the
 * inherited requestMessage and parses it. It then blocks while printMainExecutorService decrypts
 * the key and the print data, runs validatePrint and then processMessage. The response carries the
 * inherited mResult, the result message from the WebTemp preferences, and only the encrypted
 * transaction key.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.apps.core.Idm;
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

public class PrintCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

	public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException,
			IOException {


		WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebPrint", Idm.getContext());

		if (request instanceof HttpEntityEnclosingRequest) {

			HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();

			if (entity != null) {
				requestMessage = EntityUtils.toString(entity, "UTF-8");
				entity.consumeContent();
			}
		}

		parseRequestData(requestMessage);

		printMainExecutorService();

		JSONArray responseData = new JSONArray();

		responseData.put(mEncryptedTransactionKey);

		JSONObject myObj = new JSONObject();

		try {
			// Unlike the matcher handler, this stores responseCode as a JSON number.
			myObj.put("responseCode", mResult);
			myObj.put("responseMessage", WebUtils.getSharedPreferencesString("WebTemp", "WebResultMessage", Idm.getContext()));
			myObj.put("responseData", responseData);
		} catch (JSONException je) {
			HandyLogger.error(je);
		}

		EntityTemplate body = new EntityTemplate(new ContentProducer() {
			public void writeTo(final OutputStream outstream) throws IOException {
				OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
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
		response.setEntity(body);
	}


	public Boolean printMainExecutorService() {
		final AtomicBoolean printResult = new AtomicBoolean();
		ExecutorService service = Executors.newSingleThreadExecutor();
		Future<Boolean> future = service.submit(new Callable<Boolean>() {
			public Boolean call() {

				try {

					// Both decryptor calls run before validatePrint, which reads WebData from the
					// preferences. processMessage runs with whatever code validatePrint set. An
					// exception skips the rest and leaves the flag false.
					decryptor("WebKey","YOUR_ENCRYPTION_KEY");
					decryptor("WebData","YOUR_ENCRYPTION_KEY");

					validatePrint();
					processMessage();

					printResult.set(true);

				} catch (Exception e) {
					HandyLogger.error(e);
				}
				return printResult.get();
			}
		});

		try {
			// Blocks the request thread. handle ignores the returned flag and reads mResult
			// instead.
			return future.get();
		} catch (Exception e) {
			return false;
		} finally {
			service.shutdown();
		}
	}

	public void validatePrint() {
		String mPrintStr = WebUtils.getSharedPreferencesString("WebTemp", "WebData", Idm.getContext());
		appItService.getDeviceData();

		// Printing needs both MAC_CODE and DEVICE_TYPE, read after getDeviceData runs. If either
		// is null the code is 2; otherwise it is 0 for a successful print and 9 for a failed one.
		if(AppGlobalConstants.MAC_CODE != null && AppGlobalConstants.DEVICE_TYPE != null ) {
			if(appItService.runPrintInExecutorService(mPrintStr)) {
				mResult = 0;
			}else {
				mResult = 9;
			}
		} else {
			mResult = 2;
		}
	}
}
