// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; which eye(s) a capture takes (the callers pass 0
// for a one-eye camera, 3 for both eyes of a binocular one).
package com.iritech.iddk.android;

public class IddkEyeSubType {

    private final int value;

    public IddkEyeSubType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
