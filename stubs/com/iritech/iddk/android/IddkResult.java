// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the result code of an SDK call (0 for success; the
// codes the stand-in gives are listed in Iddk2000Apis).
package com.iritech.iddk.android;

public class IddkResult {

    private int value;

    public IddkResult() {
    }

    IddkResult(int value) {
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
