package com.fenmevia.client;

/**
 * The biometric a verification runs on; its name is compared with the type the host passes.
 */
public enum BiometricType {
    FACE
}
