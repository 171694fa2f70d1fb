/*
 * Drives a Morpho fingerprint sensor over USB through the SDK's MorphoDevice. countDevices finds
 * supported devices the app may use and asks for permission where it is missing.
 * getFirstDeviceInfo then opens an Android USB connection and stores its file descriptor, bus and
 * address in shared Constants fields that openUsbDeviceFD reads, so the two must run in that
 * order. connect only checks that the sensor opens and then closes it again. connectScan leaves it
 * open for scanJPEGISO, which captures one template with its full image, turns the raw grayscale
 * image into a bitmap and closes the device afterwards.
 */
package com.fenmevia.peripheral.impl.morpho;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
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

public class MorphoImpl {

    /**
     * One SDK object for the life of the instance, opened and closed again on each connect and
     * scan.
     */
    MorphoDevice morphoDevice;

    Context context;

    /**
     * The single USB connection this instance keeps open; each getFirstDeviceInfo call replaces
     * it.
     */
    UsbDeviceConnection lConnection;

    public MorphoImpl(Context context){
        this.context = context;
        morphoDevice = new MorphoDevice();
    }

    /**
     * On success the sensor stays open and the caller must close it, as scanJPEGISO does in its
     * finally block.
     */
    public boolean connectScan() {
        boolean blState = false;

        // Check if there is at least one device supported in USB bus
        if (countDevices() > 0) {
            blState = true;
        }

        if (blState == true) {
            try {
                // If this throws, sensorNames keeps its earlier value and the open below uses
                // whatever descriptor values are already stored.
                Constants.sensorNames = getFirstDeviceInfo();
            } catch (Exception e) {
            }


            if ((StringUtil.isEmpty(Constants.sensorNames)) == false) {
                // iRet stays -1 unless all three stored values are positive, so a zero or unset
                // descriptor means failure.
                int iRet = -1;
                // Open the device through its USB file descriptor
                if (Constants.sensorBus > 0 && Constants.sensorAddress > 0 && Constants.sensorFileDescriptor > 0) {
                    iRet = morphoDevice.openUsbDeviceFD(Constants.sensorBus, Constants.sensorAddress, Constants.sensorFileDescriptor, 0);
                }

                // 0 is the success code, the same value that disconnect checks closeDevice
                // against.
                if (iRet == 0) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Runs the same steps as connectScan, but a successful open is closed at once, so this only
     * tests the sensor; the USB connection in lConnection stays open.
     */
    public boolean connect(){

        boolean blState = false;

        // Check if there is at least one device supported in USB bus
        if (countDevices() > 0) {
            blState = true;
        }

        if (blState == true) {
            try {
                Constants.sensorNames = getFirstDeviceInfo();
            } catch (Exception e) {
            }


            if ((StringUtil.isEmpty(Constants.sensorNames)) == false) {
                int iRet = -1;
                // Open the device through its USB file descriptor
                if (Constants.sensorBus > 0 && Constants.sensorAddress > 0 && Constants.sensorFileDescriptor > 0) {
                    iRet = morphoDevice.openUsbDeviceFD(Constants.sensorBus, Constants.sensorAddress, Constants.sensorFileDescriptor, 0);
                }

                if (iRet == 0) {
                    morphoDevice.closeDevice();
                    return true;
                }
            }

        }
        return false;
    };

    /**
     * Counts supported devices that have permission. A device without permission triggers one
     * request and is skipped. The flag skips the request on the call after one, so a refused
     * request is asked again on the call after that.
     */
    synchronized int countDevices()
    {
        int iTotalSupported = 0;

        UsbManager manager;
        // Needs a live activity from Idm to reach the USB service.
        manager = (UsbManager) Idm.getActivity().getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : manager.getDeviceList().values()) {
            // Vendor and product ids are checked against the registry; other USB devices are
            // ignored and not counted.
            if (MorphoDeviceRegistry.isSupportedDevice(device.getVendorId(), device.getProductId()))
            {
                if (!manager.hasPermission(device))
                {
                    if (Constants.alreadyAskedForPermission == false) {
                    Constants.alreadyAskedForPermission = true;
                    // The user's answer arrives later as a broadcast with this action, so this
                    // call still skips the device.
                    manager.requestPermission(device, PendingIntent.getBroadcast((AppitAppOld) Idm.getContext(), 0, new Intent(
                            "com.morpho.android.usb.USB_PERMISSION"), 0));
                    } else {
                        Constants.alreadyAskedForPermission = false;
                    }
                    continue;
                }
                // A permitted device clears the flag, so the next device without permission
                // triggers a fresh request.
                Constants.alreadyAskedForPermission = false;
                iTotalSupported++;
            }
        }

        return iTotalSupported;

    }

    /**
     * Synchronized on this like countDevices, so the two never walk the device list at once on one
     * instance. Returns the serial read from the last connection opened, which is the chosen
     * device when the loop breaks, or an empty string if none opened.
     */
    synchronized String getFirstDeviceInfo() throws Exception {
        UsbManager manager;
        String sSensorNumber = "";
        manager = (UsbManager) Idm.getActivity().getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (MorphoDeviceRegistry.isSupportedDevice(device.getVendorId(), device.getProductId()))
            {
                if (!manager.hasPermission(device))
                {
                    // Devices without permission are skipped here; countDevices is where
                    // permission is requested.
                    continue;
                }

                // The connection stays open because its file descriptor is later passed to
                // openUsbDeviceFD, and closing it would invalidate that descriptor. The one kept
                // from the previous call is closed before a new one is opened.
                if (lConnection != null) {
                    lConnection.close();
                }
                lConnection = manager.openDevice(device);
                if (lConnection == null)
                {
                    // A device that fails to open is skipped, and lConnection is left null.
                    continue;
                }
                sSensorNumber = lConnection.getSerial();
                // Stored before the path check, so it is updated even when the path fails to
                // parse.
                Constants.sensorFileDescriptor = lConnection.getFileDescriptor();
                // Bus and address are taken from the device path
                String[] currentString = device.getDeviceName().split("/");
                if (currentString.length >= 5) {
                    Constants.sensorBus = Integer.parseInt(currentString[4].toString());
                    Constants.sensorAddress = Integer.parseInt(currentString[5].toString());
                    // The first device with a usable path ends the search; otherwise the loop
                    // moves on and may replace lConnection again.
                    break;
                }
            }
        }

        return sSensorNumber;
    }

    /**
     * Stops a live capture running in the SDK; it opens and closes nothing.
     */
    public void cancelScan() {
        morphoDevice.cancelLiveAcquisition();
    }

    public boolean disconnect() {
        try{
            // Any exception is printed and reported as false.
            return (morphoDevice.closeDevice() == 0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the sensor cannot be opened, when capture returns an error, or when no
     * image comes back; DISPLAY_SCAN_ERROR marks only the first of these cases.
     */
    public Bitmap scanJPEGISO() {

        Bitmap bitmap = null;

        boolean connectionEstablished = connectScan();

        if(connectionEstablished) {
            WebConstants.DISPLAY_SCAN_ERROR = false;
            int minQuality = 20;
            int maxFRRRequested = 255;
            TemplateList templateList = new TemplateList();
            boolean activeFullImageRetrieving = true;
            // Full image retrieval makes the template list carry the raw image as well as the
            // template.
            templateList.setActivateFullImageRetrieving(activeFullImageRetrieving);
            TemplateType templateType = TemplateType.MORPHO_PK_ISO_FMR;
            TemplateFVPType templateFVPType = TemplateFVPType.MORPHO_NO_PK_FVP;
            EnrollmentType enrollmentType = EnrollmentType.ONE_ACQUISITIONS;
            LatentDetection latentDetection = LatentDetection.LATENT_DETECT_DISABLE;
            Coder coderchoice = Coder.MORPHO_DEFAULT_CODER;
            int wakeUpMode = MorphoWakeUpMode.MORPHO_WAKEUP_LED_ON.getCode();

            // A result code of 0 means success, after which templates and images are read back
            // from templateList.
            int ret = morphoDevice.capture(1, minQuality, maxFRRRequested, 1, templateType, templateFVPType, 1, enrollmentType, latentDetection, coderchoice, wakeUpMode, CompressionAlgorithm.MORPHO_NO_COMPRESS, 0, templateList, 0, null);

            final boolean withFullImage = templateList.isActivateFullImageRetrieving();

            try {
                if (ret != 0) {
                    // -19 is reported with scanSafetyResult 1, the same value the preview activity
                    // stores when its timer runs out; other error codes set nothing.
                    if (ret == -19) {
                        WebConstants.scanSafetyResult = 1;
                    }
                } else {
                    int nbTemplate = templateList.getNbTemplate();

                    // When several templates come back, the bitmap from the last one is returned.
                    for (int i = 0; i < nbTemplate; i++) {

                        templateList.getTemplate(i).getData();

                        if (withFullImage) {
                            bitmap = getBitmapFromRawImage(templateList.getImage(i).getImage());
                        }

                    }
                }

            } catch (Exception e) {
                HandyLogger.error(e);
            } finally {
                // Closes the sensor that connectScan left open, whether or not capture succeeded;
                // the USB connection in lConnection is not closed here.
                morphoDevice.closeDevice();
            }

        }else{
            WebConstants.DISPLAY_SCAN_ERROR = true;
        }

        return bitmap;
    }


        // Expands an 8-bit grayscale image into opaque 32-bit pixels
        public Bitmap getBitmapFromRawImage(byte[] image) {
            Bitmap lBitmap = null;
            if (image != null){
                // Each gray byte g becomes g, g, g, 255; for example, 0x80 turns into 0x80 0x80
                // 0x80 0xFF, so the order of the three colour bytes does not matter.
                byte[] img32 = new byte[image.length * 4];
                for (int i = 0; i < image.length; i++) {
                    img32[i * 4 + 1] = image[i];
                    img32[i * 4 + 2] = image[i];
                    img32[i * 4 + 0] = image[i];
                    img32[i * 4 + 3] = (byte) 255;
                }
                // The size is fixed, so copyPixelsFromBuffer needs 256 × 400 × 4 = 409,600 bytes,
                // which means the raw image must hold at least 102,400 bytes; a null image gives
                // null.
                final int width = 256;
                final int height = 400;
                lBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                ByteBuffer buffer = ByteBuffer.wrap(img32);
                lBitmap.copyPixelsFromBuffer(buffer);
            }
            return lBitmap;
        }



    /**
     * Returns true without checking the sensor.
     */
    public boolean isConnected() {
        return true;
    }
}
