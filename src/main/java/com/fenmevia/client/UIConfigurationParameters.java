package com.fenmevia.client;

/**
 * Keys of the UI configuration JSON that the numeric captureFourFingerprint overload fills in,
 * named like the four-finger keys of the web path ("zoomCamera4F").
 */
public final class UIConfigurationParameters {

    public static final String FOCUS_THRESHOLD_4F = "focusThreshold4F";
    public static final String GLARE_PERCENTAGE_4F = "glarePercentage4F";
    public static final String NO_OF_FINGER_TO_VERIFY_4F = "noOfFingerToVerify4F";

    private UIConfigurationParameters() {
    }
}
