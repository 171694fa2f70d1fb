// Stand-in for the PTAPI for Android (com.digitalpersona.android.ptapi.PtGlobal, not served): the
// library handle that opens a connection to the attached, permitted sensor.
package com.digitalpersona.android.ptapi;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.digitalpersona.android.ptapi.usb.PtUsbHost;

public class PtGlobal {

    private final Context context;
    private boolean initialized;

    public PtGlobal(Context context) {
        this.context = context;
    }

    public void initialize() throws PtException {
        initialized = true;
    }

    public void terminate() throws PtException {
        if (!initialized) {
            throw new PtException(PtException.PT_STATUS_NOT_INITIALIZED);
        }
        initialized = false;
    }

    /** Opens the sensor; only "USB" connections exist on Android. */
    public PtConnectionAdvancedI open(String connection) throws PtException {
        if (!initialized) {
            throw new PtException(PtException.PT_STATUS_NOT_INITIALIZED);
        }
        UsbDevice d = PtUsbHost.findSensor(context);
        UsbManager m = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (!"USB".equals(connection) || d == null || !m.hasPermission(d)) {
            throw new PtException(PtException.PT_STATUS_DEVICE_NOT_FOUND);
        }
        return new PtConnectionAdvancedI(d.getSerialNumber() != null ? d.getSerialNumber() : d.getDeviceName());
    }
}
