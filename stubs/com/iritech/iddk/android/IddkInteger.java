// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; an int filled in by an SDK call.
package com.iritech.iddk.android;

public class IddkInteger {

    private int value;

    public IddkInteger() {
    }

    public int getValue() {
        return value;
    }

    void setValue(int value) {
        this.value = value;
    }
}
