// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.MorphoWakeUpMode, not served):
// how the sensor wakes for a capture; getCode() is the value passed to MorphoDevice.capture.
package com.morpho.morphosmart.sdk;

public enum MorphoWakeUpMode {
    MORPHO_WAKEUP_LED_ON(0);

    private final int code;

    MorphoWakeUpMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
