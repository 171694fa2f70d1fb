/*
 * Wraps a Futronic USB host connection and a background FPScan thread. The constructor opens the
 * USB host context. scan() starts FPScan, reopening the connection once if the earlier open
 * failed, and then builds a Bitmap from the scan's 8-bit gray buffer. Results pass through
 * WebConstants statics: scanSafetyResult and Device_Timeout gate createBitmap, and IMAGE_DATA_BYTE
 * holds the raw bytes that the base64 getters encode. onDestroy stops the scan and releases the
 * context, leaving usb_host_ctx null.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Base64;

import com.futronictech.Scanner;
import com.futronictech.UsbDeviceDataExchangeImpl;
import com.futronictech.ftrWsqAndroidHelper;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;

public class FutronicImpl {

    public static final int MESSAGE_SHOW_MSG = 1;
    public static final int MESSAGE_SHOW_SCANNER_INFO = 2;
    public static final int MESSAGE_SHOW_IMAGE = 3;
    public static final int MESSAGE_ERROR = 4;
    public static final int MESSAGE_TRACE = 5;

    public static boolean mFrame = true;
    public static boolean mInvertImage = true;
    public static boolean mLFD = true;

    private Scanner devScan = null;                               // device scanner instance
    private FPScan mFPScan = null;                                        // Background process scan thread

    private UsbDeviceDataExchangeImpl usb_host_ctx = null;
    /**
     * Result of the last OpenDevice call on usb_host_ctx. scan() uses it to decide whether to
     * reopen.
     */
    boolean flag=true;

    /**
     * Cleared at every scan(). getDeviceModel parses it, so an empty value gives the fallback
     * model.
     */
    public static String versionInfo="";

    Context context;

    public FutronicImpl(Context context){
        this.context=context;
        usb_host_ctx = new UsbDeviceDataExchangeImpl(context, null);
        // The connection is opened as soon as the object is built. A failure is remembered in flag
        // and retried by scan().
        flag=usb_host_ctx.OpenDevice(0, true);
        devScan = new Scanner();                  // initialize device scanner

    }

    public boolean openDevice(Context context1) {
        // Recreates the context if onDestroy released it, then opens it again.
        if(usb_host_ctx==null){
            usb_host_ctx = new UsbDeviceDataExchangeImpl(context1, null);
        }
        flag=usb_host_ctx.OpenDevice(0, true);
        return flag;
    }

    public void stopScan(){
        if(mFPScan!=null){
            mFPScan.stop();
            mFPScan = null;
        }

    }

    public boolean connect() {

        if(devScan.OpenDeviceOnInterfaceUsbHost(usb_host_ctx)) {
            return true;
        }
        else{
            return false;
        }
    }

    public String getDeviceModel(){
        String deviceModel = null;

        try {
            deviceModel = com.fenmevia.apitservicelib.web.WebUtils.getFutronicModel(versionInfo);
        }catch (Exception e){}

        // A null or empty model, or an exception while parsing, falls back to a fixed default
        // model.
        if(StringUtil.isEmpty(deviceModel))
            deviceModel = "FS80";

        return deviceModel;
    }

    public Bitmap scan() {

        versionInfo = "";

        // Stops any earlier scan thread before starting a new one.
        if (mFPScan != null){
            mFPScan.stop();
        }

        if (flag) {
            if (!StartScan())
                return null;
        } else {
            // if device not opened, try it one more time
            // first close it to free resources
            usb_host_ctx.CloseDevice();

            flag = usb_host_ctx.OpenDevice(0, true);
            if (flag) {
                if (!StartScan())
                    return null;
            } else {
                // scanSafetyResult becomes 2 only when no open is pending. A pending open leaves
                // it unchanged, and in both cases null is returned.
                if (usb_host_ctx.IsPendingOpen() == false) {
                    WebConstants.scanSafetyResult = 2;
                }
                return null;
            }
        }
        return createBitmap();
    }

    /**
     * Returns 0 when no scan has been started or after stopScan().
     */
    public int getNfiqScore(){
        if(mFPScan!=null){
            return mFPScan.mNfiq;
        }
        return 0;
    }

    boolean StartScan() {
        try {

            // The setting is in seconds and is stored in milliseconds: "30" becomes 30000. A
            // non-numeric value throws, which is logged and makes StartScan return false without
            // starting a thread.
            if(!StringUtil.isEmpty(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE",""))){
                WebConstants.Device_Timeout = Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE","")) * 1000;
            }

            WebUtils.setScanTimers();

            // Reset before the thread starts, so the result checks in createBitmap see this scan's
            // outcome.
            WebConstants.scanSafetyResult = 0;

            mFPScan = new FPScan(usb_host_ctx);
            mFPScan.start();
        }catch (Exception e){
            HandyLogger.error(e);
            return false;
        }
        return true;
    }

    public void closeDevice(){
        if (FPScan.mUsbHostMode){
            devScan.CloseDeviceUsbHost();// Close USB host device
        }else{
            devScan.CloseDevice();// Close USB device
        }
    }

    public Bitmap createBitmap() {
        Bitmap result = null;
        Bitmap bitmapFP = null;
        try{

            // Returns null when there is no image, the NFIQ exceeds MINIMUM_FINGER_NFIQ, or
            // scanSafetyResult equals 1 or Device_Timeout.
            if(mFPScan==null || mFPScan.mImageFP==null || FPScan.mNfiq > WebConstants.MINIMUM_FINGER_NFIQ ||
                    WebConstants.scanSafetyResult == 1 || WebConstants.scanSafetyResult == WebConstants.Device_Timeout){
                return null;
            }

            int [] piTmpBuffer = new int [mFPScan.mImageWidth * mFPScan.mImageHeight];
            for(int i = 0; i < mFPScan.mImageWidth * mFPScan.mImageHeight; i ++){
                // The mask stops bytes above 127 from being sign-extended: byte -1 becomes 255,
                // and v 0x80 gives the opaque gray pixel 0xFF808080.
                int v = mFPScan.mImageFP[i] & 0xff;
                piTmpBuffer[i] = 0xff000000 | (v << 16) | (v << 8) | v;
            }

            bitmapFP = Bitmap.createBitmap(piTmpBuffer, mFPScan.mImageWidth, mFPScan.mImageHeight, Bitmap.Config.RGB_565);

            int width = bitmapFP.getWidth();
            int height = bitmapFP.getHeight();

            // draw the scan in grayscale
            result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(result);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 makes the filtered draw a grayscale copy in a fresh bitmap.
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(filter);
            c.drawBitmap(bitmapFP, 0, 0, paint);

            if(result != bitmapFP){
                // The raw buffer is published for WSQ and RAW only when the size check accepts the
                // bitmap. JPEG leaves IMAGE_DATA_BYTE unchanged, and a rejected bitmap yields
                // null.
                if(AppitUtils.bitmapToBase64Size(result)){
                    if("WSQ".equals(AppGlobalConstants.IMAGE_TYPE)){
                        WebConstants.IMAGE_DATA_BYTE = mFPScan.mImageFP;
                    }else if("RAW".equals(AppGlobalConstants.IMAGE_TYPE)){
                        WebConstants.IMAGE_DATA_BYTE = mFPScan.mImageFP;
                    }
                }else{
                    result = null;
                }
            }else{
                result = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public String getRawImageBase64String(){

        // The raw bytes go through a temporary cache file that is deleted after encoding. An
        // encoding failure yields "".
        File fileRow = new File(context.getCacheDir(), "temp" + ".raw");
        com.fenmevia.apitservicelib.web.WebUtils.writeToFile(WebConstants.IMAGE_DATA_BYTE,fileRow);

        String base64FingerprintImage = "";
        try {
            base64FingerprintImage = com.fenmevia.apitservicelib.web.WebUtils.encodeFileToBase64(fileRow);
        } catch (Exception e) {
        }

        AppitUtils.deleteFile(fileRow);
        return base64FingerprintImage;
    }

    public String getWsqImageBase64String() {

        // These locals shadow the devScan and flag fields, so WSQ conversion neither uses nor
        // changes them.
        Scanner devScan = new Scanner();
        boolean flag = false;
        if (FPScan.mUsbHostMode)
            flag = devScan.OpenDeviceOnInterfaceUsbHost(usb_host_ctx);
        else
            flag = devScan.OpenDevice();
        if (!flag) {
            HandyLogger.debug(devScan.GetErrorMessage());
            return "";
        }
        // The output buffer is sized width times height, and only the first mWSQ_size bytes are
        // encoded.
        byte [] wsq_buffer = new byte[WebConstants.IMAGE_WIDTH * WebConstants.IMAGE_HEIGHT];
        long hDevice = devScan.GetDeviceHandle();
        ftrWsqAndroidHelper wsqHelper = new ftrWsqAndroidHelper();
        wsqHelper.mDPI = 500;
        flag = wsqHelper.ConvertRawToWsq(hDevice, WebConstants.IMAGE_WIDTH, WebConstants.IMAGE_HEIGHT, 2.25f, WebConstants.IMAGE_DATA_BYTE, wsq_buffer);
        String base64FingerprintImage = "";
        if (flag) {
            base64FingerprintImage = Base64.encodeToString(wsq_buffer,
                    0, wsqHelper.mWSQ_size, 0);
        }
        // The temporary scanner is closed whether or not conversion succeeded.
        if (FPScan.mUsbHostMode)
            devScan.CloseDeviceUsbHost();
        else
            devScan.CloseDevice();
        return base64FingerprintImage;

    }


    protected void onDestroy() {
        if(mFPScan!=null) {
            mFPScan.stop();
            mFPScan = null;
        }

        // After this, usb_host_ctx is null; openDevice() can recreate it.
        usb_host_ctx.CloseDevice();
        usb_host_ctx.Destroy();
        usb_host_ctx = null;
    }

    public boolean isSupported(){
        return true;
    }
    public FPScan getFPScan(){
        return mFPScan;
    }


}
