// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the handle of one opened iris camera: the USB device
// Iddk2000Apis opened, and the state of its camera and capture.
package com.iritech.iddk.android;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class HIRICAMM {

    UsbDevice device;
    UsbDeviceConnection connection;
    boolean cameraReady;
    /** Capture status: 0 idle, 1 capturing, 2 eye detected, 3 finished, 5 aborted. */
    int status;
    int count;
    long eyeSince;
    IddkImage eye;
    IddkImage result;
}
