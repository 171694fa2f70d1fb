// Stand-in for an attached USB device as an opened connection (android.hardware.usb.
// UsbDeviceConnection) reaches it when the app runs under Robolectric, whose own
// ShadowUsbDeviceConnection (extended here; ShadowUsbManager.openDevice makes the connection for a
// device that a test attached with addOrUpdateUsbDevice) leaves the serial number and the file
// descriptor empty. Registered by the build's Robolectric configuration (robolectric.properties:
// shadows=...). getSerial gives the serial number that the connection's UsbDevice reports
// (getSerialNumber). getFileDescriptor gives the descriptor of the device's node, opened once for
// the connection: a file in Robolectric's temporary folder named after the device's name; close
// closes that descriptor, as closing a real connection does.
package com.fenmevia.stubs.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

@Implements(UsbDeviceConnection.class)
public class ShadowAttachedUsbConnection extends ShadowUsbDeviceConnection {
    @RealObject
    private UsbDeviceConnection connection;
    private ParcelFileDescriptor node;

    private UsbDevice device() {
        return ReflectionHelpers.getField(connection, "mDevice");
    }

    @Implementation
    protected String getSerial() {
        return device().getSerialNumber();
    }

    @Implementation
    protected synchronized int getFileDescriptor() {
        if (node == null) {
            File dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("usb").toFile();
            try {
                node = ParcelFileDescriptor.open(new File(dir, device().getDeviceName().replace('/', '_')),
                        ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return node.getFd();
    }

    @Implementation
    protected synchronized void close() {
        if (node != null) {
            try {
                node.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            node = null;
        }
    }
}
