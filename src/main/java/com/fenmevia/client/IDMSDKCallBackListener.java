package com.fenmevia.client;

/**
 * Common type of the SDK's callback interfaces: the listener set by
 * {@link ImageProcessingSDK#setSDKResponseListener} is cast to the callback of each call.
 */
public interface IDMSDKCallBackListener {
}
