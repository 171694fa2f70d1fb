package com.fenmevia.apitservicelib;

import android.app.Activity;

import com.fenmevia.apitservicelib.web.ImageProcessingResultCommandHandler;
import com.fenmevia.apitservicelib.web.VoiceRecordingCommandHandler;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.AutoImageCaptureListener;
import com.fenmevia.client.CardCaptureListener;
import com.fenmevia.client.DownloadXsltResultListener;
import com.fenmevia.client.FaceDetectionListener;
import com.fenmevia.client.FingerType;
import com.fenmevia.client.FingerprintCaptureListener;
import com.fenmevia.client.FingerprintDeviceType;
import com.fenmevia.client.FourFingerCaptureListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.InitializationResultListener;
import com.fenmevia.client.Response;
import com.fenmevia.client.SignatureCaptureListener;
import com.fenmevia.client.SnippetCaptureResultListener;
import com.fenmevia.client.VideoRecordingListener;
import com.fenmevia.client.VoiceRecordingListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge from the web command handlers to the capture screens of ImageProcessingSDK: each
 * call makes this object the SDK's response listener and starts the screen; the listener turns
 * the SDK's answer into the states and data the waiting handler reads (its status field, the
 * WebConstants flags, AppItService.FingerPrintData).
 */
public class SDKAPICall implements FourFingerCaptureListener, FingerprintCaptureListener, CardCaptureListener,
		FaceDetectionListener, AutoImageCaptureListener, SnippetCaptureResultListener, VoiceRecordingListener,
		VideoRecordingListener, DownloadXsltResultListener, SignatureCaptureListener, InitializationResultListener {

	/** Snippet capture: 58 while the screen runs, 0 with snippetCaptureResponse, 59 cancelled, else the SDK's code. */
	public static int snippetCaptureStatus = 0;
	public static JSONObject snippetCaptureResponse = new JSONObject();
	/** XSLT download: 65 while it runs, 67 with response, 66 failed. */
	public static int downloadXsltStatus = 0;
	public static JSONObject response = new JSONObject();
	/** Video recording: 40 while it runs, 42 with currentVideoPath, else the SDK's code. */
	public static int videoRecordingStatus = 0;
	public static String currentVideoPath = "";
	/** Voice recording: the file the SDK's recording screen saved, read by VoiceRecordingCommandHandler. */
	public static String voiceRecordingPath = "";
	/** Signature capture: 58 while the screen runs, 0 with signatureCaptureResponse, 59 cancelled, else the SDK's code. */
	public static int signatureCaptureStatus = 0;
	public static JSONObject signatureCaptureResponse = new JSONObject();

	// What the ID capture found on the way (Y/N and the data).
	public static String barcodePresentFlag = "N";
	public static String barcodeExtractData = "";
	public static String mrzPresentFlag = "N";
	public static String mrzExtractData = "";
	public static String isAutoCapture = "Y";

	private static final int OPERATION_CANCEL = 12;

	private ImageProcessingSDK sdk() {
		ImageProcessingSDK sdk = ImageProcessingSDK.getInstance();
		sdk.setSDKResponseListener(this);
		return sdk;
	}

	private static JSONObject toJson(Map<String, String> values) {
		return values == null ? new JSONObject() : new JSONObject(values);
	}

	private static int code(Response r) {
		return r == null ? 9 : r.getStatusCode();
	}

	// ---- calls from the handlers ----

	public void captureFingerPrintAPICall(Activity activity, JSONObject fourFingerCaptureConfig) {
		sdk().captureFourFingerprint(activity, fourFingerCaptureConfig);
	}

	public void captureFPDeviceAPICall(Activity activity, FingerprintDeviceType deviceType, FingerType fingerType, int nfiq, int timeout, int minImageSize) {
		sdk().captureFingerprint(activity, deviceType, fingerType, nfiq, timeout, minImageSize);
	}

	public void captureCardAPICall(Activity activity) {
		WebConstants.isCardIODetectionActive = true;
		WebConstants.isCardIODetectionComplete = false;
		sdk().detectCard(activity);
	}

	public void selfieCaptureAPICall(Activity activity, JSONObject uiConfig) {
		WebConstants.isFaceDetectionActive = true;
		WebConstants.isFaceDetectionComplete = false;
		sdk().detectFace(activity, uiConfig);
	}

	public void idCaptureAPICall(Activity activity, JSONObject uiConfig, ImageType imageType) {
		sdk().autoCapture(activity, imageType, uiConfig, null, null);
	}

	public void snippetCaptureAPICall(Activity activity, JSONObject uiConfig, HashMap<String, String> snippetNames) {
		snippetCaptureStatus = 58;
		sdk().autoCapture(activity, ImageType.SNIPPET_CAPTURE, uiConfig, null, snippetNames);
	}

	public void signatureCaptureAPICall(Activity activity, JSONObject additionalData) {
		signatureCaptureStatus = 58;
		sdk().captureSignature(activity, additionalData);
	}

	public void startVoiceAPICall(Activity activity, int recordTime) {
		voiceRecordingPath = "";
		sdk().startVoiceRecording(activity, recordTime);
	}

	public void stopVoiceAPICall(Activity activity) {
		sdk().stopVoiceRecording(activity);
	}

	public void captureVideoAPICall(Activity activity, int seconds, String textOnVideoScreen, boolean videoFeedback) {
		videoRecordingStatus = 40;
		sdk().startVideoRecording(activity, seconds, new JSONObject(), textOnVideoScreen, videoFeedback);
	}

	public void downloadXsltSDKCall(Activity activity, JSONObject downloadData) {
		downloadXsltStatus = 65;
		ImageProcessingSDK.getInstance().setSDKResponseListener(this);
		ImageProcessingSDK.downloadXslt(activity, downloadData);
	}

	// ---- answers of the SDK ----

	@Override
	public void onFourFingerCaptureFinished(Map<String, String> headerParameters, Response r) {
		if (code(r) == 0) {
			AppItService.FingerPrintData = toJson(headerParameters).toString();
			WebUtils.setSharedPreferencesString("WebTemp", "FingerPrintData", AppItService.FingerPrintData, Idm.getContext());
		}
		WebConstants.scanSafetyResult = code(r);
		WebConstants.fourFingerScanningCompleted = true;
	}

	@Override
	public void onFingerprintCaptureFinished(Map<String, String> headerParameters, Response r) {
		if (code(r) == 0 && headerParameters != null) {
			AppItService.FingerPrintData = toJson(headerParameters).toString();
		}
		WebConstants.scanSafetyResult = code(r);
		WebConstants.deviceFingerPrintScanningCompleted = true;
	}

	@Override
	public void onCardDetectionResultAvailable(Map<String, String> headerParameters, Response r) {
		WebConstants.CARD_IO_DATA = code(r) == 0 ? toJson(headerParameters).toString() : "";
		WebConstants.scanSafetyResult = code(r);
		WebConstants.isCardIODetectionComplete = true;
	}

	@Override
	public void onFaceDetectionResultAvailable(Map<String, String> headerParameters, Response r) {
		WebConstants.FACE_DETECTION_DATA = code(r) == 0 ? toJson(headerParameters).toString() : "";
		WebConstants.scanSafetyResult = code(r);
		WebConstants.isFaceDetectionComplete = true;
	}

	@Override
	public void onAutoImageCaptureResultAvailable(Map<String, String> headerParameters, Response r) {
		// the ID capture's answer, or the SDK's refusal of an ID or snippet capture
		if (snippetCaptureStatus == 58) snippetCaptureStatus = code(r);
		ImageProcessingResultCommandHandler.RESPONSE_DATA = toJson(headerParameters).toString();
		ImageProcessingResultCommandHandler.RESPONSE_CODE = code(r);
	}

	@Override
	public void onSnippetImageCaptureResultAvailable(Map<String, String> headerParameters, Response r) {
		snippetCaptureResponse = toJson(headerParameters);
		snippetCaptureStatus = code(r) == OPERATION_CANCEL ? 59 : code(r);
	}

	@Override
	public void onCaptureSignatureFinished(Map<String, String> headerParameters, Response r) {
		signatureCaptureResponse = toJson(headerParameters);
		signatureCaptureStatus = code(r) == OPERATION_CANCEL ? 59 : code(r);
	}

	@Override
	public void onVoiceRecordingFinished(Map<String, String> headerParameters, Response r) {
		JSONObject recording = toJson(headerParameters);
		voiceRecordingPath = recording.optString("FILEPATH", "");
		VoiceRecordingCommandHandler.sampleRateHertz = recording.optString("RATEHERTZ", VoiceRecordingCommandHandler.sampleRateHertz);
		VoiceRecordingCommandHandler.audioDuration = recording.optString("AUDIODURATION", "");
		VoiceRecordingCommandHandler.stopRecording = true;
		VoiceRecordingCommandHandler.recordingStopped = true;
	}

	@Override
	public void onVideoRecordingFinished(Map<String, String> headerParameters, Response r) {
		currentVideoPath = toJson(headerParameters).optString("FILEPATH", "");
		videoRecordingStatus = code(r) == 0 ? 42 : code(r);
	}

	/** downloadXslt logs in first; the login's reply settles the XSLT download's status (its downloads start on success). */
	@Override
	public void onInitializationResultAvailable(Map<String, String> headerParameters, Response r) {
		onDownloadXsltResultAvailable(headerParameters, r);
	}

	@Override
	public void onDownloadXsltResultAvailable(Map<String, String> headerParameters, Response r) {
		response = toJson(headerParameters);
		downloadXsltStatus = code(r) == 0 ? 67 : 66;
	}
}
