package com.fenmevia.client;

import java.util.Map;

/**
 * Callback of one SDK call, for a host that registers it through
 * {@link ImageProcessingSDK#setSDKResponseListener}; the same method stands in
 * {@link ImageProcessingResponseListener}. Whether the call succeeded is read from the Response.
 */
public interface GPSCoordinateListener extends IDMSDKCallBackListener {

    void onGPSCoordinateAvailable(Map<String, String> headerParameters, Response response);
}
