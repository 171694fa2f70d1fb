// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the API object. The camera is an attached USB device
// found through Android's UsbManager: the one whose vendor id is the system property
// "iris.usb.vendor" (decimal or 0x hex; the setting names the camera, none is assumed). The eye in
// front of it is an 8-bit greyscale PGM file (P5, maxval 255) named by the system property
// "iris.image": while no such file can be read the capture waits (status 1, no stream frame); once
// it can, the eye counts as detected (status 2), the stream shows it, and after `count` frames of
// FRAME_MS the capture finishes (status 3) with it as the result. The camera is a one-eye camera.
// Result codes: 0 ok, 1 call out of order (camera not initialised, no result yet), 5 device already
// open, 6 no USB permission (asked for), 8 device not found or not open, 12293 no stream frame,
// 12294 result not qualified (total score under MIN_TOTAL_SCORE).
package com.iritech.iddk.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.fenmevia.stubs.Pgm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Iddk2000Apis {

    public static final String IMAGE_SETTING = "iris.image";
    public static final String VENDOR_SETTING = "iris.usb.vendor";
    static final String ACTION_USB_PERMISSION = "com.iritech.iddk.android.USB_PERMISSION";
    static final long FRAME_MS = 100;
    /** Total score under which a result is not qualified (12294). */
    static final float MIN_TOTAL_SCORE = 30;

    private static final int OK = 0, OUT_OF_ORDER = 1, ALREADY_OPEN = 5, ACCESS_DENIED = 6,
            NOT_OPEN = 8, NO_FRAME = 12293, NOT_QUALIFIED = 12294;

    private static Iddk2000Apis instance;
    private static IddkConfig sdkConfig = new IddkConfig();
    private final Context context;

    private Iddk2000Apis(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Iddk2000Apis getInstance(Context context) {
        if (instance == null) {
            instance = new Iddk2000Apis(context);
        }
        return instance;
    }

    public static IddkResult setSdkConfig(IddkConfig config) {
        sdkConfig = config;
        return new IddkResult(OK);
    }

    /** Fills names with the attached cameras' USB device names. */
    public IddkResult scanDevices(ArrayList<String> names) {
        names.clear();
        UsbManager manager = usbManager();
        if (manager != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (isCamera(device)) {
                    names.add(device.getDeviceName());
                }
            }
        }
        log("scanDevices " + names);
        return new IddkResult(OK);
    }

    public IddkResult openDevice(String name, HIRICAMM handle) {
        if (handle.connection != null && handle.device.getDeviceName().equals(name)) {
            return new IddkResult(ALREADY_OPEN);
        }
        UsbManager manager = usbManager();
        UsbDevice device = manager == null ? null : manager.getDeviceList().get(name);
        if (device == null || !isCamera(device)) {
            return new IddkResult(NOT_OPEN);
        }
        if (!manager.hasPermission(device)) {
            manager.requestPermission(device, PendingIntent.getBroadcast(context, 0,
                    new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE));
            return new IddkResult(ACCESS_DENIED);
        }
        closeDevice(handle);
        handle.connection = manager.openDevice(device);
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        handle.device = device;
        log("openDevice " + name);
        return new IddkResult(OK);
    }

    /** Closes the device; a capture still running ends aborted (status 5). */
    public IddkResult closeDevice(HIRICAMM handle) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        handle.connection.close();
        handle.connection = null;
        handle.device = null;
        handle.cameraReady = false;
        synchronized (handle) {
            if (handle.status == 1 || handle.status == 2) {
                handle.status = 5;
            }
            handle.result = null;
        }
        return new IddkResult(OK);
    }

    /** Kernel version and revision are the USB device's release number, "major.minor". */
    public IddkResult getDeviceInfo(HIRICAMM handle, IddkDeviceInfo info) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        String[] parts = String.valueOf(handle.device.getVersion()).split("\\.");
        info.set(number(parts[0]), parts.length > 1 ? number(parts[1]) : 0);
        return new IddkResult(OK);
    }

    public IddkResult getDeviceConfig(HIRICAMM handle, IddkDeviceConfig config) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        config.setEnableStream(true);
        return new IddkResult(OK);
    }

    /** Readies the camera; the model code is the USB product id. */
    public IddkResult initCamera(HIRICAMM handle, IddkInteger safetyLevel, IddkInteger modelCode) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        modelCode.setValue(handle.device.getProductId());
        handle.cameraReady = true;
        return new IddkResult(OK);
    }

    public IddkResult deinitCamera(HIRICAMM handle) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        handle.cameraReady = false;
        return new IddkResult(OK);
    }

    /** The stand-in's camera takes one eye: 0. */
    public IddkResult Iddk_IsBinocular(HIRICAMM handle, IddkInteger isBinocular) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        isBinocular.setValue(0);
        return new IddkResult(OK);
    }

    /** Starts a capture that finishes count frames after an eye is seen; callback is not called. */
    public IddkResult startCapture(HIRICAMM handle, int captureMode, int count, int qualityMode,
                                   int operationMode, IddkEyeSubType eyeSubType, boolean autoLeds,
                                   Object callback) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        if (!handle.cameraReady) {
            return new IddkResult(OUT_OF_ORDER);
        }
        synchronized (handle) {
            handle.count = Math.max(1, count);
            handle.eye = null;
            handle.result = null;
            handle.status = 1;
        }
        log("startCapture count " + handle.count);
        return new IddkResult(OK);
    }

    /** Stops a running capture (status 5, aborted); a finished one keeps its result. */
    public IddkResult stopCapture(HIRICAMM handle) {
        if (handle.connection == null) {
            return new IddkResult(NOT_OPEN);
        }
        synchronized (handle) {
            if (handle.status == 1 || handle.status == 2) {
                handle.status = 5;
            }
        }
        return new IddkResult(OK);
    }

    public IddkResult getCaptureStatus(HIRICAMM handle, IddkCaptureStatus status) {
        synchronized (handle) {
            advance(handle);
            status.setValue(handle.status);
        }
        return new IddkResult(OK);
    }

    /** Waits one frame, then gives the eye seen (12293 while there is none or no capture runs). */
    public IddkResult getStreamImage(HIRICAMM handle, ArrayList<IddkImage> images, IddkInteger count,
                                     IddkCaptureStatus status) {
        try {
            Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (handle) {
            advance(handle);
            status.setValue(handle.status);
            if (handle.eye == null || (handle.status != 2 && handle.status != 3)) {
                return new IddkResult(NO_FRAME);
            }
            images.clear();
            images.add(handle.eye);
            count.setValue(1);
        }
        return new IddkResult(OK);
    }

    public IddkResult getResultImage(HIRICAMM handle, IddkImageKind kind, IddkImageFormat format,
                                     byte type, ArrayList<IddkImage> images, IddkInteger count) {
        synchronized (handle) {
            if (handle.result == null) {
                return new IddkResult(OUT_OF_ORDER);
            }
            images.clear();
            images.add(handle.result);
            count.setValue(1);
        }
        return new IddkResult(OK);
    }

    /**
     * Grades the result: total score is the spread (standard deviation) of its grey levels, 64 or
     * more giving 100; usable area is the share of pixels neither near black nor near white
     * (16-239), in percent. Under MIN_TOTAL_SCORE the result is not qualified (12294).
     */
    public IddkResult getResultQuality(HIRICAMM handle, ArrayList<IddkIrisQuality> qualities,
                                       IddkInteger count) {
        IddkImage image;
        synchronized (handle) {
            image = handle.result;
        }
        if (image == null) {
            return new IddkResult(OUT_OF_ORDER);
        }
        byte[] data = image.getImageData();
        double sum = 0, sq = 0;
        int usable = 0;
        for (byte b : data) {
            int v = b & 0xFF;
            sum += v;
            sq += v * v;
            if (v >= 16 && v <= 239) {
                usable++;
            }
        }
        double mean = sum / data.length;
        double sd = Math.sqrt(Math.max(0, sq / data.length - mean * mean));
        float totalScore = (float) Math.min(100, sd * 100 / 64);
        qualities.clear();
        qualities.add(new IddkIrisQuality(totalScore, usable * 100f / data.length));
        count.setValue(1);
        log("getResultQuality score " + totalScore);
        return new IddkResult(totalScore < MIN_TOTAL_SCORE ? NOT_QUALIFIED : OK);
    }

    /** Looks for the eye while capturing, and finishes count frames after it was seen. */
    private static void advance(HIRICAMM handle) {
        if (handle.status != 1 && handle.status != 2) {
            return;
        }
        if (handle.eye == null) {
            handle.eye = readEye();
            handle.eyeSince = System.currentTimeMillis();
        }
        if (handle.eye != null) {
            if (System.currentTimeMillis() - handle.eyeSince >= handle.count * FRAME_MS) {
                handle.result = handle.eye;
                handle.status = 3;
            } else {
                handle.status = 2;
            }
        }
    }

    /** The PGM named by the setting, or null while there is none that can be read. */
    private static IddkImage readEye() {
        String path = System.getProperty(IMAGE_SETTING);
        if (path == null || !new File(path).canRead()) {
            return null;
        }
        try {
            Pgm eye = Pgm.read(path);
            if (eye == null || !"255".equals(eye.maxValue)) {
                return null;
            }
            return new IddkImage(eye.pixels, eye.width, eye.height);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }


    private boolean isCamera(UsbDevice device) {
        String vendor = System.getProperty(VENDOR_SETTING);
        try {
            return vendor != null && device.getVendorId() == Integer.decode(vendor.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private UsbManager usbManager() {
        return (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void log(String message) {
        if (sdkConfig != null && sdkConfig.enableLog) {
            Log.d("Iddk2000Apis", message);
        }
    }
}
