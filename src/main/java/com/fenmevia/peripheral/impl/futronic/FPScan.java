/*
 * Runs one fingerprint grab on a scanner, either over a USB host interface or through a direct
 * open. On the first pass, start() opens the device, reads the image size and allocates mImageFP.
 * Each pass then sets options and grabs a frame or image into that buffer. A small set of error
 * codes makes the loop retry. Any other error closes the device and returns. A good grab sets
 * mStop, scores the image into the static mNfiq and closes the device. Results and state are
 * shared through static WebConstants fields, FutronicImpl.versionInfo and the volatile mStop
 * written by stop().
 */
package com.fenmevia.peripheral.impl.futronic;

import android.os.SystemClock;

import com.futronictech.Scanner;
import com.futronictech.UsbDeviceDataExchangeImpl;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

public class FPScan{

    /**
     * USB context passed to OpenDeviceOnInterfaceUsbHost when mUsbHostMode is true; the direct
     * open does not use it.
     */
    private UsbDeviceDataExchangeImpl ctx = null;

    /**
     * Volatile because stop() writes it without the monitor that start() holds. start() itself
     * sets it true after a good grab, so a later start() runs no pass until something sets it
     * false again.
     */
    public volatile boolean mStop = false;
    /**
     * True selects GetFrame; false selects GetImage2(4, ...).
     */
    public boolean mFrame = true;
    public boolean mLFD = false;
    public boolean mInvertImage = true;
    /**
     * Static, so the choice between USB-host and direct open/close calls applies to every instance
     * at once.
     */
    public static boolean mUsbHostMode = true;
    private boolean bRet;
    /**
     * Static score, written only when a grab succeeds and GetNfiqFromImage also succeeds;
     * otherwise the previous value stays.
     */
    public static int mNfiq;
    private int errCode, flag, mask;

    // message codes
    public final int MESSAGE_SHOW_MSG = 1;
    public final int MESSAGE_SHOW_SCANNER_INFO = 2;
    public final int MESSAGE_SHOW_IMAGE = 3;
    public final int MESSAGE_ERROR = 4;
    public final int MESSAGE_TRACE = 5;

    // image info
    public byte[] mImageFP = null;
    public int mImageWidth = 500;
    public int mImageHeight = 500;

    // scanner info
    public Scanner devScan = null;

    private String strInfo;

    /**
     * Set once the device is opened and sized. It gates the one-time setup inside the loop and the
     * close after the loop.
     */
    private boolean bGetInfo;

    /**
     * Stores the USB context and points the scanner library's sync directory at the app's external
     * files directory. No device is opened until start().
     */
    public FPScan(UsbDeviceDataExchangeImpl libusbCTX)
    {
        super();
        ctx = libusbCTX;
        bGetInfo = false;
        devScan = new Scanner();
        devScan.SetGlobalSyncDir(String.valueOf(Idm.getActivity().getExternalFilesDir(null)));
    }

    /**
     * stop() does not lock this monitor, so it can end the loop while this method runs. The loop ends through
     * a successful frame, the timeout, the cancel check or a direct write to mStop.
     */
    public synchronized void start() {
        try {
            // Each pass ends with a 100 ms pause, so the timeout, the cancel check and mStop are
            // re-read about ten times a second while the device keeps returning retry codes.
            while (!mStop && !WebUtils.timeDifferenceSeconds(WebConstants.Device_Timeout_Start, WebConstants.Device_Timeout, "fp") && !WebUtils.scanCancelled(Idm.getContext())) {
                if (!bGetInfo) {
                    // On an open failure the result code is set to 2 and the error flag is raised.
                    // The return leaves before the cleanup after the loop, which would not run
                    // anyway because bGetInfo is still false.
                    if (mUsbHostMode ? !devScan.OpenDeviceOnInterfaceUsbHost(ctx) : !devScan.OpenDevice()) {
                        if (mUsbHostMode)
                            devScan.CloseDevice();
                        WebConstants.scanSafetyResult = 2;
                        WebConstants.DISPLAY_SCAN_ERROR = true;
                        return;
                    } else
                        WebConstants.DISPLAY_SCAN_ERROR = false;

                    if (WebConstants.FINGERPRINT_PREVIEW_DISPLAYED) {
                        Idm.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceImpl.setTextInPreview();
                            }
                        });
                    }

                    // If the size cannot be read, the device is closed here, because bGetInfo
                    // stays false and the cleanup after the loop would skip it.
                    if (!devScan.GetImageSize()) {
                        if (mUsbHostMode)
                            devScan.CloseDeviceUsbHost();
                        else
                            devScan.CloseDevice();
                        return;
                    }

                    // The version string is cached once per process; a non-empty value is never
                    // overwritten.
                    if (StringUtil.isEmpty(FutronicImpl.versionInfo))
                        FutronicImpl.versionInfo = devScan.GetVersionInfo();
                    WebConstants.IMAGE_WIDTH = mImageWidth = devScan.GetImageWidth();
                    WebConstants.IMAGE_HEIGHT = mImageHeight = devScan.GetImaegHeight();
                    // The buffer holds one byte per pixel, so a 500 by 500 device needs 250000
                    // bytes. It is reused by every grab that follows.
                    mImageFP = new byte[mImageWidth * mImageHeight];
                    strInfo = devScan.GetVersionInfo();
                    bGetInfo = true;
                }
                devScan.SetDiodesStatus(0, 0xff);

                flag = 0;

                // option bits: 1 for live finger detection, 0x40 for image inversion
                mask = 65;
                if (mLFD)
                    flag |= 1;
                if (mInvertImage)
                    flag |= 0x40;
                devScan.SetOptions(mask, flag);

                long startScanTime = SystemClock.uptimeMillis();
                if( mFrame )
                    bRet = devScan.GetFrame(mImageFP);
                else
                    bRet = devScan.GetImage2(4, mImageFP);
                if (!bRet) {
                    errCode = devScan.GetErrorCode();
                    // these result codes keep the scan loop going
                    if (errCode != 4306 && errCode != 536870913 && errCode != 536870914) {
                        // Clearing the buffer for error 87 leaves mImageFP null for any caller
                        // reading it after start() returns.
                        if (errCode == 87)
                            mImageFP = null;
                        if (mUsbHostMode)
                            devScan.CloseDeviceUsbHost();
                        else
                            devScan.CloseDevice();
                        return;
                    }
                } else {
                    if( mFrame )
                        strInfo = String.format("OK. GetFrame time is %d(ms)", SystemClock.uptimeMillis() - startScanTime);
                    else
                        strInfo = String.format("OK. GetImage2 time is %d(ms)", SystemClock.uptimeMillis() - startScanTime);

                    // Stops the loop once this pass finishes; the 100 ms pause below still runs
                    // first.
                    mStop = true;


                    if( devScan.GetNfiqFromImage(mImageFP, mImageWidth, mImageHeight))
                        mNfiq = devScan.GetNIFQValue();
                }
                // Closing here, right after success, keeps the cleanup after the loop (which needs
                // !bRet) from closing the device a second time.
                if( bRet ){
                    devScan.SetDiodesStatus( 0, 0);
                    if (mUsbHostMode)
                        devScan.CloseDeviceUsbHost();
                    else
                        devScan.CloseDevice();
                }

                try {
                    Thread.sleep(100);
                } catch (Exception e) {

                }
            }
            // Reached when the loop ends through the timeout, a cancel or stop() while the device
            // is open with no good grab. The LEDs are turned off and the device is closed.
            if (bGetInfo && !bRet) {
                devScan.SetDiodesStatus(0, 0);
                if (mUsbHostMode)
                    devScan.CloseDeviceUsbHost();
                else
                    devScan.CloseDevice();
            }
        }catch (Exception e){
            // Both Exception and Error are caught, so start() never throws. Callers see failure
            // only through the fields it left set.
            HandyLogger.error(e);
        }catch (Error e){
            HandyLogger.error(e);
        }
    }

    /**
     * Takes no lock, so it can run while start() holds the monitor. The loop notices it at its
     * next condition check.
     */
    public void stop(){
        mStop = true;
    }
}
