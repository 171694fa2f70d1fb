package com.fenmevia.client;

import java.util.Map;

/**
 * Callback of captureFingerprint (USB scanner), for a host that registers it through
 * {@link ImageProcessingSDK#setSDKResponseListener}; the same method stands in
 * {@link ImageProcessingResponseListener}. Whether the capture succeeded is read from the Response;
 * on success the map holds Fingerprint, FingerType, Finger_NFIQ, Device_Model, Device_Serial and
 * Fingerprint_Format.
 */
public interface FingerprintCaptureListener extends IDMSDKCallBackListener {

    void onFingerprintCaptureFinished(Map<String, String> headerParameters, Response response);
}
