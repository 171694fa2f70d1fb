package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fenmevia.CalveRia.DownloadXsltCommandHandler;
import com.fenmevia.apitservicelib.AppitAssistActivity;
import com.fenmevia.apitservicelib.QRCodeActivityOld;
import com.fenmevia.apitservicelib.web.mlkit.GetSpecificationHandler;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.service.IScanQRcodeResponse;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.apitservicelib.snippet.SnippetData;
import com.fenmevia.inform.db.DaoSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The work behind the WebView bridge ("Android") of WebKitActivity: each call runs the command
 * handler of its path with the page's request {WebKey, WebData, WebAppitInfo} and returns the
 * handler's reply, with the page's CommonCallBackHandlerName, for javascript:callback(json).
 * Bridge requests carry Base64 values (the handlers' unencrypted mode).
 */
public class AppitJavascriptInterface {

	/** The last captured document image (Base64), shared with the capture and preview screens. */
	public static String imageData = "";

	private static final boolean ENCRYPTED = false;
	private final Context mContext;

	public AppitJavascriptInterface(Context context) {
		mContext = context;
	}

	/** Marks the running scan cancelled; the devices and handlers see WebTemp/WebCancelScan. */
	public static void cancelScan(Context context) {
		WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", true, context);
		WebConstants.scanSafetyResult = 12;
	}

	/** The handler's reply with the callback name the page gave in its request. */
	private JSONObject withCallback(JSONObject response, String request) {
		if (response == null) {
			response = new JSONObject();
		}
		try {
			JSONObject req = new JSONObject(request);
			response.put("CommonCallBackHandlerName", req.optString("CommonCallBackHandlerName", ""));
		} catch (Exception e) {
			HandyLogger.debug("AppitJavascriptInterface: request without callback: " + e);
		}
		return response;
	}

	// ---- command handlers ----

	public JSONObject testService(String request) {
		return withCallback(new TestDeviceCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject scanFingerprint(String request) {
		WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", false, mContext);
		return withCallback(new FingerprintCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject cardIO(String request) {
		return withCallback(new CardIOCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject captureIris(String request) {
		return withCallback(new IrisCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject appitUpdate(String request) {
		return withCallback(new UpdateAppCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject callImageProcessing(String request) {
		return withCallback(new ImageProcessingCommandHandler(ENCRYPTED, request)
				.processHandler(new ArrayList<SnippetData>(), "N", "N"), request);
	}

	public JSONObject callImageProcessingResult(String request) {
		return withCallback(new ImageProcessingResultCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject callFaceDetection(String request) {
		return withCallback(new FaceDetectionCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject downloadTemplate(String request) {
		return withCallback(new TemplateDownloadCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject downloadTrainedData(String request) {
		return withCallback(new TrainedDataDownloadCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject fingerprintDownload(String request) {
		return withCallback(new FingerprintDownloadCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject getGPSCoordinates(String request) {
		return withCallback(new GetGPSCoordinatesCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject captureSignature(String request) {
		return withCallback(new CaptureSignatureCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject offlineImageProcessing(String request) {
		return withCallback(new OfflineImageProcessingCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject snippetCapture(String request) {
		return withCallback(new SnippetCaptureCommandHandler(ENCRYPTED, request)
				.processHandler(new ArrayList<SnippetData>()), request);
	}

	public JSONObject thirdPartyResult(String request) {
		return withCallback(new ThirdPartyResultCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject getSpecificationInfo(String request) {
		return withCallback(new GetSpecificationHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject downloadCalveRia(String request) {
		return withCallback(new DownloadXsltCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject startVoiceRecording(String request) {
		return withCallback(new VoiceRecordingCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	public JSONObject startVideoRecording(String request, FrameLayout container, Activity activity) {
		return withCallback(new VideoRecordingCommandHandler(ENCRYPTED, request).processHandler(container, activity), request);
	}

	public JSONObject startVideoConference(String request, FrameLayout container, Activity activity) {
		return withCallback(new VideoConferenceCommandHandler(ENCRYPTED, request).processHandler(), request);
	}

	/** Scans a barcode with the ZXing screen and answers with its format and content. */
	public JSONObject startBarcodeScan(String request) {
		final String[] result = new String[2];
		final CountDownLatch done = new CountDownLatch(1);
		AppItService.mQRCodeCallback = new IScanQRcodeResponse.Stub() {
			@Override
			public void onScanQrCode(String format, String response) {
				result[0] = format;
				result[1] = response;
				done.countDown();
			}
		};
		Intent intent = new Intent(mContext, QRCodeActivityOld.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
		JSONObject response = new JSONObject();
		try {
			boolean scanned = done.await(WebConstants.Device_Timeout, TimeUnit.MILLISECONDS) && result[1] != null;
			JSONArray data = new JSONArray();
			if (scanned) {
				data.put(result[0]);
				data.put(result[1]);
			}
			response.put("responseCode", scanned ? "0" : "12");
			response.put("responseMessage", scanned ? "Success" : "Failed with code 12");
			response.put("responseData", data);
		} catch (Exception e) {
			HandyLogger.error(e);
		}
		return withCallback(response, request);
	}

	/** Keeps the page's login information (WebTemp/LoginInfo). */
	public void saveLoginInfo(String request) {
		WebUtils.setSharedPreferencesString("WebTemp", "LoginInfo", request, mContext);
	}

	// ---- offline form store (inform-db) ----

	private DAOInterface getDao(DaoSession daoSession, String tableName) throws ClassNotFoundException {
		Class<?> entity = Class.forName("com.fenmevia.inform.db." + tableName);
		return (DAOInterface) daoSession.getDao(entity);
	}

	public String selectGreenDB(DaoSession daoSession, String data, String tableName) {
		try {
			return getDao(daoSession, tableName).selectOperation(daoSession, data, tableName);
		} catch (Exception e) {
			HandyLogger.error(e);
			return "";
		}
	}

	public void updateGreenDB(DaoSession daoSession, String data, String tableName) {
		try {
			getDao(daoSession, tableName).updateOperation(daoSession, data, tableName);
		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}

	public void multiOperationGreenDB(DaoSession daoSession, String operation, String data, String tableName) {
		try {
			getDao(daoSession, tableName).multiOperation(daoSession, operation, data);
		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}

	// ---- screens ----

	public void showToast(final String toast) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Opens web/Splash as the configure link does (url, checksum, versioncode, configure). */
	public void launchConfigureAppit(String url, String checksum, String versioncode, boolean isAssistantUpgrade) {
		if (isAssistantUpgrade) {
			installAppitAssist(url, checksum);
			return;
		}
		Uri uri = new Uri.Builder().scheme("appit").authority("configure")
				.appendQueryParameter("url", url)
				.appendQueryParameter("checksum", checksum)
				.appendQueryParameter("versioncode", versioncode)
				.appendQueryParameter("configure", "yes")
				.build();
		Intent intent = new Intent(mContext, Splash.class);
		intent.setData(uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	public void installAppitAssist(String url, String checksum) {
		Intent intent = new Intent(mContext, AppitAssistActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("checksum", checksum);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	public void updateAppitAssist() {
		Intent intent = new Intent(mContext, UpdateAppitAssistActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	public void launchLicenseManager() {
		Intent intent = new Intent(mContext, NeuroLicenseActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
