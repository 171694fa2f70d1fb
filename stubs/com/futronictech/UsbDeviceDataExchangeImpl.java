// Stand-in for the Futronic Android SDK's USB host context (com.futronictech.UsbDeviceDataExchangeImpl,
// not served): finds an attached Futronic scanner (USB vendor 0x1491) through Android's UsbManager and
// holds it open for Scanner.OpenDeviceOnInterfaceUsbHost.
package com.futronictech;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;

public class UsbDeviceDataExchangeImpl {

    public static final int FUTRONIC_VENDOR_ID = 0x1491;
    public static final String ACTION_USB_PERMISSION = "com.futronictech.USB_PERMISSION";

    private final Context context;
    private final Handler handler;
    private UsbDeviceConnection connection;
    private boolean pendingOpen;

    public UsbDeviceDataExchangeImpl(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Opens the index-th attached Futronic device. Without permission, asks for it when
     * requestPermission is set and reports a pending open instead.
     */
    public boolean OpenDevice(int index, boolean requestPermission) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return false;
        }
        int n = 0;
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getVendorId() != FUTRONIC_VENDOR_ID || n++ != index) {
                continue;
            }
            if (!manager.hasPermission(device)) {
                if (requestPermission) {
                    manager.requestPermission(device, PendingIntent.getBroadcast(context, 0,
                            new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE));
                    pendingOpen = true;
                }
                return false;
            }
            pendingOpen = false;
            connection = manager.openDevice(device);
            return true;
        }
        return false;
    }

    public boolean IsPendingOpen() {
        return pendingOpen;
    }

    boolean isOpen() {
        return connection != null || (!pendingOpen && Scanner.imageFile() != null && attached());
    }

    private boolean attached() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return false;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getVendorId() == FUTRONIC_VENDOR_ID && manager.hasPermission(device)) {
                return true;
            }
        }
        return false;
    }

    public void CloseDevice() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    public void Destroy() {
        CloseDevice();
        pendingOpen = false;
    }
}
