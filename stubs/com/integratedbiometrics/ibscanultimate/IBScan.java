// Stand-in for the IBScanUltimate SDK (com.integratedbiometrics.ibscanultimate.IBScan, not served):
// lists the Integrated Biometrics scanners (USB vendor 0x113F) that Android's UsbManager shows with
// permission granted, and opens them as IBScanDevice.
package com.integratedbiometrics.ibscanultimate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class IBScan {

    public static final int IB_VENDOR_ID = 0x113F;

    public static class DeviceDesc {
        public String serialNumber;
        public String productName;
        public String fwVersion;
        public boolean isOpened;
    }

    private static IBScan instance;

    private final Context context;
    private IBScanListener listener;
    private final List<IBScanDevice> opened = new ArrayList<>();

    private IBScan(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IBScan getInstance(Context context) {
        if (instance == null) {
            instance = new IBScan(context);
        }
        return instance;
    }

    public static boolean isScanDevice(UsbDevice device) {
        return device != null && device.getVendorId() == IB_VENDOR_ID;
    }

    public void setScanListener(IBScanListener listener) {
        this.listener = listener;
    }

    private UsbManager usb() {
        return (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    private List<UsbDevice> devices() {
        List<UsbDevice> list = new ArrayList<>();
        UsbManager m = usb();
        if (m != null) {
            for (UsbDevice d : m.getDeviceList().values()) {
                if (isScanDevice(d) && m.hasPermission(d)) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    public boolean requestPermission(int deviceId) {
        UsbManager m = usb();
        if (m == null) {
            return false;
        }
        for (UsbDevice d : m.getDeviceList().values()) {
            if (d.getDeviceId() == deviceId && isScanDevice(d)) {
                if (m.hasPermission(d)) {
                    if (listener != null) listener.scanDevicePermissionGranted(deviceId, true);
                } else {
                    m.requestPermission(d, PendingIntent.getBroadcast(context, 0,
                            new Intent("com.integratedbiometrics.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE));
                }
                return true;
            }
        }
        return false;
    }

    public int getDeviceCount() {
        return devices().size();
    }

    public DeviceDesc getDeviceDescription(int index) {
        List<UsbDevice> list = devices();
        if (index < 0 || index >= list.size()) {
            throw new IBScanException(IBScanException.Type.DEVICE_NOT_FOUND);
        }
        UsbDevice d = list.get(index);
        DeviceDesc desc = new DeviceDesc();
        desc.productName = d.getProductName() != null ? d.getProductName() : "WATSON MINI";
        desc.serialNumber = d.getSerialNumber() != null ? d.getSerialNumber() : String.format("%04X-%04X", d.getVendorId(), d.getProductId());
        desc.fwVersion = "stand-in";
        for (IBScanDevice o : opened) {
            desc.isOpened |= o.isOpen() && o.getUsbDeviceId() == d.getDeviceId();
        }
        return desc;
    }

    public IBScanDevice openDevice(int index) {
        List<UsbDevice> list = devices();
        if (index < 0 || index >= list.size()) {
            throw new IBScanException(IBScanException.Type.DEVICE_NOT_FOUND);
        }
        IBScanDevice device = new IBScanDevice(list.get(index).getDeviceId());
        opened.add(device);
        if (listener != null) {
            listener.scanDeviceOpenComplete(index, device, null);
        }
        return device;
    }
}
