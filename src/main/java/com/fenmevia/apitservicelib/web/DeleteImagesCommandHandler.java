/*
 * Handles an HTTP request to delete a browser-captured image and answers with a JSON status. The
 * handler reads the body, passes it to parseRequestData, then runs the deletion on a worker thread
 * and waits for it to finish. That step decrypts the stored request and takes a browser type and
 * timestamp from it. It then deletes either the newest media-store image taken after that time or
 * a named file at the storage root. State moves through shared preferences and the inherited
 * fields mResult and mEncryptedTransactionKey.
 */
package com.fenmevia.apitservicelib.web;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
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

public class DeleteImagesCommandHandler extends BaseCommandHandler implements
		HttpRequestHandler {

	@Override
	public void handle(HttpRequest request, final HttpResponse response,
			HttpContext context) throws HttpException, IOException {
		// Records the current action in shared preferences before any parsing.
		WebUtils.setSharedPreferencesString("WebTemp", "WebAction",
				"WebDeleteImages", Idm.getContext());

		if (request instanceof HttpEntityEnclosingRequest) {
			HttpEntity entity = ((HttpEntityEnclosingRequest) request)
					.getEntity();
			if (entity != null) {
				// Without an enclosing entity, requestMessage keeps whatever value the inherited
				// field already holds.
				requestMessage = EntityUtils.toString(entity, "UTF-8");
				entity.consumeContent();
			}
		}
		parseRequestData(requestMessage);
		deleteImagesMainExecutorService();

		JSONArray responseData = new JSONArray();
		responseData.put(mEncryptedTransactionKey);

		JSONObject myObj = new JSONObject();

		try {
			// mResult is final when read here, because deleteImagesMainExecutorService blocks
			// until the worker is done.
			myObj.put("responseCode", "" + mResult);
			myObj.put("responseMessage", WebUtils.getSharedPreferencesString(
					"WebTemp", "WebResultMessage", Idm.getContext()));
			myObj.put("responseData", responseData);
			myObj.put("responseType", AppGlobalConstants.IMAGE_TYPE);
		} catch (JSONException e1) {
			HandyLogger
					.error(":::::SERVER ImageProcessingCommandHandler.handle :: "
							+ e1);
		}

		// The writer runs when the response is sent, which is after clearData, but it only reads
		// myObj, already built by then.
		HttpEntity resEntityDeleteImages = new EntityTemplate(
				new ContentProducer() {
					public void writeTo(final OutputStream outstream)
							throws IOException {
						OutputStreamWriter writer = new OutputStreamWriter(
								outstream, "UTF-8");
						writer.write(myObj.toString());
						writer.flush();
					}
				});

		clearData();
		response.setHeader("Content-type", "text/html");
		response.setHeader("Cache-control", "no-cache, no-store");
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Expires", "-1");
		// Any origin may POST here, and preflight answers may be cached for 86400 seconds, one
		// day.
		response.setHeader("Access-Control-Allow-Origin", "*");
		response.setHeader("Access-Control-Allow-Methods", "POST");
		response.setHeader("Access-Control-Allow-Headers", "Content-Type");
		response.setHeader("Access-Control-Max-Age", "86400");
		response.setEntity(resEntityDeleteImages);
	}

	/**
	 * Submits one task and blocks on future.get, so the call is synchronous despite the executor.
	 * Any exception from the task, including the wrapped RuntimeException, comes back as false.
	 */
	public Boolean deleteImagesMainExecutorService() {
		Boolean result = false;
		final AtomicBoolean deleteImagesMainResult = new AtomicBoolean();

		final ExecutorService executor = Executors.newSingleThreadExecutor();
		final Future<Boolean> future = executor
				.submit(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				try {
					decryptor("WebKey", "CHANGE_ME_KEY_16");
					decryptor("WebData", "CHANGE_ME_KEY_16");

					// WebData is read back from shared preferences only after both decryptor calls
					// above.
					String keysDir = WebUtils.getSharedPreferencesString(
							"WebTemp", "WebData", Idm.getContext());
					String browserType = "", time = "";

					JSONObject jsonObj = new JSONObject(keysDir);
					JSONArray keysArray = jsonObj.getJSONArray("deleteImages");

					// the last entry that carries a value wins
					for (int i = 0; i < keysArray.length(); i++) {
						jsonObj = keysArray.getJSONObject(i);
						if (jsonObj.has("BrowserType")) {
							browserType = jsonObj.getString("BrowserType");
						}
						if (jsonObj.has("Timestamp")) {
							time = jsonObj.getString("Timestamp");
						}
					}

					// 0 marks success; a failure while deleting sets 11 and skips encrypting the
					// result data.
					mResult = 0;
					try {
						String dirPath = Environment
								.getExternalStorageDirectory().toString();
						// If browserType matches neither value, nothing is deleted and mResult
						// stays 0.
						if (browserType.equalsIgnoreCase("chrome")) {
							findAndDeleteImage(time);

						} else if (browserType.equalsIgnoreCase("firefox")) {
							// For firefox, time is treated as a file name at the storage root and
							// deleted only if it resolves inside that root.
							File target = new File(dirPath + "/" + time);
							if (isInsideDirectory(new File(dirPath), target)) {
								AppitUtils.deleteFile(target);
							}
						}

					} catch (Exception e1) {
						HandyLogger.error(e1);
						mResult = 11;
					}

					if (mResult == 0) {
						encryptor("ImageProcessingResultData",
								"CHANGE_ME_KEY_16");
					}
					// processMessage runs whether the deletion succeeded or failed.
					processMessage();
					deleteImagesMainResult.set(true);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				return deleteImagesMainResult.get();
			}
		});

		try {
			result = future.get();
		} catch (Exception e) {
			result = false;
		} finally {
			// Shuts down the one-thread executor on every path, so its thread does not linger.
			executor.shutdown();
		}
		return result;
	}

	/**
	 * Same canonical-prefix test as in DeleteImageActivity; the added separator keeps a sibling
	 * folder whose name starts with the base name from matching.
	 */
	private static boolean isInsideDirectory(File baseDir, File target)
			throws IOException {
		String basePath = baseDir.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Queries images whose DATE_TAKEN is later than mImageTakenTime, newest _ID first, and deletes
	 * only that first row. With no match or a null cursor, nothing is deleted.
	 */
	public void findAndDeleteImage(String mImageTakenTime) {

		String[] projection = { MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATE_ADDED };
		String getOnlyRecentPhotos = MediaStore.Images.Media.DATE_TAKEN + " > ?";
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor cur = Idm.getActivity().managedQuery(images, projection, getOnlyRecentPhotos,
				new String[] { mImageTakenTime }, MediaStore.Images.Media._ID + " DESC");
		if (cur != null) {
			if (cur.moveToFirst()) {
				// column 3 of the projection is _id
				String imageLocation = cur.getString(3);
				// Deletes through the content resolver by id, which removes that image's
				// media-store entry.
				Idm.getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"_id=" + imageLocation, null);
			}
		}
	}

}
