package com.fenmevia.client;

/**
 * USB fingerprint scanners the SDK's captureFingerprint can open a preview screen for.
 */
public enum FingerprintDeviceType {
    FUTRONIC,
    IB_WATSON,
    MORPHO
}
