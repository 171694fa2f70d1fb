// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the device's version. The stand-in reads it from the
// USB device's release number (bcdDevice, as UsbDevice.getVersion gives it, "major.minor"):
// kernel version is the major part, kernel revision the minor part.
package com.iritech.iddk.android;

public class IddkDeviceInfo {

    private int kernelVersion;
    private int kernelRevision;

    public int getKernelVersion() {
        return kernelVersion;
    }

    public int getKernelRevision() {
        return kernelRevision;
    }

    void set(int version, int revision) {
        kernelVersion = version;
        kernelRevision = revision;
    }
}
