package com.fenmevia.client;

/**
 * Finger positions of a fingerprint capture. The name is sent as FINGER_TYPE to the preview
 * screen and keys the session's fingerprints; UNKNOWN stands for a capture with no position.
 */
public enum FingerType {
    UNKNOWN,
    RIFINGER
}
