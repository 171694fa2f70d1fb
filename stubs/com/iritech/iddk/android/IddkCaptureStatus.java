// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the status of a capture (0 idle, 1 capturing,
// 2 eye detected, 3 finished, 5 aborted).
package com.iritech.iddk.android;

public class IddkCaptureStatus {

    private int value;

    public IddkCaptureStatus() {
    }

    public IddkCaptureStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int intValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
