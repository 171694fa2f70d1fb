// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; a camera's settings. The stand-in's camera always
// streams its frames while it captures.
package com.iritech.iddk.android;

public class IddkDeviceConfig {

    private boolean enableStream;

    public boolean isEnableStream() {
        return enableStream;
    }

    void setEnableStream(boolean enableStream) {
        this.enableStream = enableStream;
    }
}
