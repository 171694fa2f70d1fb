/*
 * Opens a supported USB fingerprint reader through the MorphoDevice SDK and captures one image as
 * a Bitmap. countMorphoDevices looks for a supported device that has USB permission. readUsbSerial
 * opens a raw connection and stores the serial, file descriptor, bus number and device number in
 * static AppConstants2 fields, and open passes those values to the SDK. probe opens and closes
 * again at once, while captureBitmap opens, captures, converts the grey image and closes the
 * device in a finally block.
 */
package com.fenmevia.peripheral.impl.morpho;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.imageprocessing.AppitApp;
import com.morpho.morphosmart.sdk.Coder;
import com.morpho.morphosmart.sdk.CompressionAlgorithm;
import com.morpho.morphosmart.sdk.EnrollmentType;
import com.morpho.morphosmart.sdk.LatentDetection;
import com.morpho.morphosmart.sdk.MorphoDevice;
import com.morpho.morphosmart.sdk.MorphoWakeUpMode;
import com.morpho.morphosmart.sdk.TemplateFVPType;
import com.morpho.morphosmart.sdk.TemplateList;
import com.morpho.morphosmart.sdk.TemplateType;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class MorphoScanner {
    Context context;
    /**
     * One SDK handle reused by every method; open leaves it open, and probe and captureBitmap
     * close it.
     */
    MorphoDevice device;
    /**
     * Left open after readUsbSerial returns, since the file descriptor stored for the SDK belongs
     * to it; it is closed only when readUsbSerial opens the next one.
     */
    UsbDeviceConnection connection;

    public MorphoScanner(Context context) {
        this.context=context;
        device=new MorphoDevice();
    }
    /**
     * Leaves the SDK device open on success, so the caller must close it, as captureBitmap does.
     */
    public boolean open()
    {
        boolean devicePresent=countMorphoDevices()>0;
        if(devicePresent)
        {

            try
            {
                // An exception here is dropped, so the serial stored by an earlier call stays, and
                // the open is still tried with whatever bus, device and descriptor values
                // AppConstants2 holds.
                AppConstants2.deviceSerial=readUsbSerial();
            }catch(Exception ex)
            {

            }
            // opening is only attempted when all USB parameters are known
            return !StringUtils2.isEmpty(AppConstants2.deviceSerial)&&//device found
                    (AppConstants2.usbBusNumber>0&&AppConstants2.usbDeviceNumber>0&&AppConstants2.usbFileDescriptor>0
                    ? device.openUsbDeviceFD(AppConstants2.usbBusNumber, AppConstants2.usbDeviceNumber, AppConstants2.usbFileDescriptor, 0) : -1)==0;//open successful
        }
        return false;
    }
    /**
     * Checks that the reader can be opened and leaves the SDK device closed on success; the raw
     * USB connection from readUsbSerial stays open.
     */
    public boolean probe()
    {
        boolean devicePresent=countMorphoDevices()>0;
        if(devicePresent)
        {

            try
            {
                AppConstants2.deviceSerial=readUsbSerial();
            }catch(Exception ex)
            {

            }
            // When any USB value is not positive the open call is skipped and the probe fails.
            boolean rs= !StringUtils2.isEmpty(AppConstants2.deviceSerial)&&//device found
                    (AppConstants2.usbBusNumber>0&&AppConstants2.usbDeviceNumber>0&&AppConstants2.usbFileDescriptor>0
                    ? device.openUsbDeviceFD(AppConstants2.usbBusNumber, AppConstants2.usbDeviceNumber, AppConstants2.usbFileDescriptor, 0) : -1)==0;//open successful
            if(rs)
                device.closeDevice();
            return rs;
        }
        return false;
    }
    /**
     * A supported device is counted only when permission is held. The flag skips the request on
     * the call after one, so a refused request is asked again on the call after that.
     */
    synchronized int countMorphoDevices()
    {
        int count=0;
        UsbManager manager = (UsbManager) AppContextHolder.getActivity().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        for( Map.Entry<String, UsbDevice> entry: deviceList.entrySet() ) {
            UsbDevice device =entry.getValue();
            if(MorphoDeviceRegistry.isSupportedDevice(device.getVendorId(), device.getProductId())) {
                if(!manager.hasPermission(device)) {
                    // One flag serves every device in the loop: with two supported devices lacking
                    // permission, the first sends a request and sets the flag, and the second only
                    // clears it.
                    if(!AppConstants2.permissionRequested) {
                        AppConstants2.permissionRequested=true;
                        manager.requestPermission(device, PendingIntent.getBroadcast((AppitApp) AppContextHolder.getContext(), 0, new Intent("com.morpho.android.usb.USB_PERMISSION"), 0));
                    }
                    else {
                        AppConstants2.permissionRequested=false;
                    }
                }
                else {
                    // Holding permission clears the flag, so if permission is lost later the very
                    // next call requests it again.
                    AppConstants2.permissionRequested=false;
                    count++;
                }
            }

        }
        return count;
    }
    /**
     * Returns the serial of the last supported, permitted device it could open, or an empty string
     * when none opened; the first one whose name splits into at least five parts ends the search.
     */
    synchronized String readUsbSerial() throws Exception {
        String serial="";
        UsbManager manager = (UsbManager) AppContextHolder.getActivity().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        for( Map.Entry<String, UsbDevice> entry: deviceList.entrySet() ) {
            UsbDevice device =entry.getValue();
            if(MorphoDeviceRegistry.isSupportedDevice(device.getVendorId(), device.getProductId())) {
                if(manager.hasPermission(device)) {
                    // The connection from the previous call is closed before a new one is opened.
                    if (connection != null) {
                        connection.close();
                    }
                    connection = manager.openDevice(device);
                    // A null result skips the device, and the field stays null because the old
                    // connection was already closed.
                    if (connection == null) {
                        continue;
                    }
                    serial=connection.getSerial();
                    AppConstants2.usbFileDescriptor = connection.getFileDescriptor();
                    String deviceName = device.getDeviceName();
                    // A name such as /dev/bus/usb/001/002 splits into an empty string, dev, bus,
                    // usb, 001 and 002, so parts 4 and 5 give bus 1 and device 2.
                    String[] split = deviceName.split("/");
                    if (split.length >= 5) {

                        AppConstants2.usbBusNumber = Integer.parseInt(split[4].toString());
                        AppConstants2.usbDeviceNumber = Integer.parseInt(split[5].toString());
                        // Without this break a later supported device would close this connection
                        // and overwrite the stored values.
                        break;
                    }
                }
            }

        }
        return serial;
    }

    public void cancelCapture()
    {
        device.cancelLiveAcquisition();
    }
    /**
     * Returns null both when the device cannot be opened, which sets deviceUnavailable, and when
     * the capture fails or yields no image.
     */
    public Bitmap captureBitmap()
    {
        boolean opened=open();
        Bitmap out=null;
        if(opened)
        {
            Constants2.deviceUnavailable=false;
            int timeout = 20;
            int acquisitionThreshold = 255;
            int advancedSecurityLevels = 1;
            TemplateList templateList = new TemplateList();
            // Makes the SDK return the full image with each template, which getImage reads below.
            templateList.setActivateFullImageRetrieving(true);
            int callbackCmd = 1;
            TemplateType templateType = TemplateType.MORPHO_PK_ISO_FMR;
            TemplateFVPType templateFVPType = TemplateFVPType.MORPHO_NO_PK_FVP;
            int maxSizeTemplate = 1;
            EnrollmentType enrollType = EnrollmentType.ONE_ACQUISITIONS;
            LatentDetection latentDetection = LatentDetection.LATENT_DETECT_DISABLE;
            Coder coder = Coder.MORPHO_DEFAULT_CODER;
            int detectModeChoice = MorphoWakeUpMode.MORPHO_WAKEUP_LED_ON.getCode();

            int ret = this.device.capture(callbackCmd, timeout, acquisitionThreshold, advancedSecurityLevels, templateType, templateFVPType, maxSizeTemplate
                    , enrollType, latentDetection, coder, detectModeChoice, CompressionAlgorithm.MORPHO_NO_COMPRESS,0, templateList, 0, null);
            boolean isImage = templateList.isActivateFullImageRetrieving();
            try {
                if (ret == 0) {
                    int nbTemplate = templateList.getNbTemplate();
                    for (int i = 0; i < nbTemplate; i++) {
                        templateList.getTemplate(i).getData();
                        if (isImage) {
                            byte[] tmp = templateList.getImage(i).getImage();
                            out=grayscaleToBitmap(tmp);
                        }

                    }
                }
                else if (ret == -19) {
                    Constants2.captureErrorCode=1;
                }
            } catch (Exception e) {
            } finally {
                // Runs even when reading the templates throws, so the device is closed after the
                // capture; the exception itself is dropped.
                this.device.closeDevice();
            }
        }
        else
            Constants2.deviceUnavailable=true;
        return  out;
    }
    /**
     * Expands each grey byte into red, green and blue equal to the grey value plus alpha 255, the
     * byte order copyPixelsFromBuffer takes for ARGB_8888; for example 128 becomes 128, 128, 128,
     * 255. The bitmap is fixed at 256 by 400, so the input must hold 102400 bytes. Null input
     * gives null.
     */
    public Bitmap grayscaleToBitmap(byte[] tmp) {
        if(tmp!=null) {
            byte[] newArray = new byte[tmp.length * 4];

            for (int i = 0; i < tmp.length; i++) {
                newArray[i * 4 + 2] = tmp[i];
                newArray[i * 4 + 1] = tmp[i];
                newArray[i * 4 + 0] = tmp[i];
                newArray[i * 4 + 3] = (byte) 255;
            }
            Bitmap image = Bitmap.createBitmap(256, 400, Bitmap.Config.ARGB_8888);
            image.copyPixelsFromBuffer(ByteBuffer.wrap(newArray));
            return image;
        }
        return null;
    }
}
