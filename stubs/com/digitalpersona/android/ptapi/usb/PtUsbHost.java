// Stand-in for the PTAPI for Android (com.digitalpersona.android.ptapi.usb.PtUsbHost, not served):
// finds the Eikon Touch (USB vendor 0x147E) through Android's UsbManager and asks for permission.
package com.digitalpersona.android.ptapi.usb;

import android.app.PendingIntent;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.digitalpersona.android.ptapi.PtException;

public class PtUsbHost {

    public static final int UPEK_VENDOR_ID = 0x147E;

    /** The first attached sensor, or null. */
    public static UsbDevice findSensor(Context context) {
        UsbManager m = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (m == null) {
            return null;
        }
        for (UsbDevice d : m.getDeviceList().values()) {
            if (d.getVendorId() == UPEK_VENDOR_ID) {
                return d;
            }
        }
        return null;
    }

    /**
     * True when a sensor is attached and may be used; without permission, asks for it (the answer
     * comes to permissionIntent) and returns false.
     */
    public static boolean PtUsbCheckAndRequestPermissions(Context context, PendingIntent permissionIntent) throws PtException {
        UsbDevice d = findSensor(context);
        if (d == null) {
            throw new PtException(PtException.PT_STATUS_DEVICE_NOT_FOUND);
        }
        UsbManager m = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (m.hasPermission(d)) {
            return true;
        }
        m.requestPermission(d, permissionIntent);
        return false;
    }
}
