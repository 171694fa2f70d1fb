// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the SDK-wide settings given to setSdkConfig: the
// communication standard (kept, the stand-in has one: USB) and whether the SDK logs its calls.
package com.iritech.iddk.android;

public class IddkConfig {

    int commStd;
    boolean enableLog;

    public void setCommStd(int commStd) {
        this.commStd = commStd;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }
}
