/*
 * Drives one Futronic Scanner through a grab. captureImage() loops until a frame is captured, the
 * "fp" capture timeout passes or the scan is cancelled. On its first pass it opens the scanner,
 * over the USB host interface or directly, sizes imageBuffer from the reported dimensions, and
 * then requests frames with the configured option and flag bits. A good frame sets captured,
 * stores its NFIQ in the static nfiqValue and closes the scanner. Listed error codes retry after
 * 100 ms, while other errors close the scanner and return. Results also go out through Constants2
 * statics and FutronicFingerprintDevice.deviceInfo.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.os.SystemClock;
import android.util.Log;

import com.futronictech.Scanner;
import com.futronictech.UsbDeviceDataExchangeImpl;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.storage.DeviceSettings;

public class FutronicFrameGrabber {

    /**
     * Selects both the open call and the matching close call everywhere in this class.
     */
    public static boolean useUsbHost = true;

    private UsbDeviceDataExchangeImpl usbHost = null;
    /**
     * Nothing in this class resets it to false, so once a frame is captured or stop() is called,
     * later captureImage() calls skip the loop.
     */
    public volatile boolean captured = false;
    /**
     * true uses GetFrame; false uses GetImage2 with stateFour.
     */
    public boolean useFrame = true;
    public boolean inverted = false;
    public boolean lfdEnabled = true;
    /**
     * Set only when GetNfiqFromImage succeeds; this class never clears it. Callers reset it to 0
     * before each grab, so a frame without a score reads 0.
     */
    public static int nfiqValue = 0;
    /**
     * Set after a successful open and sizing. Only closeUnfinishedCapture clears it, which makes
     * the next pass reopen the scanner.
     */
    private boolean deviceOpened;

    public final int stateOne = 1;

    private String statusMessage;

    private int errorCode;

    public final int stateTwo = 2;
    public final int stateThree = 3;
    public final int stateFour = 4;
    public final int stateFive = 5;

    /**
     * One byte per pixel, width times height. For example, the 500x500 defaults give 250000 bytes,
     * though it is reallocated from the device's reported size on open.
     */
    public byte[] imageBuffer = null;
    public int imageWidth = 500;
    public int imageHeight = 500;
    private boolean frameOk;
    public Scanner scanner = null;

    private int flags;
    private int options;

    public FutronicFrameGrabber(UsbDeviceDataExchangeImpl usbHost){

        this.usbHost = usbHost;
        deviceOpened = false;

        scanner = new Scanner();
        // Needs a current activity when constructed, because the sync directory is its external
        // files directory.
        scanner.SetGlobalSyncDir(String.valueOf(AppContextHolder.getActivity().getExternalFilesDir(null)));
    }

    /**
     * Synchronized, so only one grab per instance runs at a time. All three loop conditions are
     * checked again before every attempt.
     */
    public synchronized void captureImage(){

        try {
            while(!captured && !DeviceSettings.isTimedOut(Constants2.lastActivityTime, Constants2.captureTimeout, "fp") && !DeviceSettings.isScanCancelled(AppContextHolder.getContext())) {

                if (!deviceOpened) {

                    boolean opened = false;

                    if (useUsbHost) {
                        opened = scanner.OpenDeviceOnInterfaceUsbHost(usbHost);
                    } else {
                        opened = scanner.OpenDevice();
                    }

                    // On an open failure, captureState is set to 2 and deviceError to true.
                    // setProgressVisible uses deviceError to show the error view.
                    if (!opened) {
                        // Only USB host mode closes the scanner after a failed open. Returning
                        // here skips closeUnfinishedCapture, and deviceOpened stays false.
                        if (useUsbHost)
                            scanner.CloseDevice();
                        Constants2.captureState = 2;

                        Constants2.deviceError = true;
                        return;
                    }
                    // Cleared after a successful open so that setProgressVisible hides any error
                    // view.
                    Constants2.deviceError = false;

                    if(Constants2.showProgress){
                        AppContextHolder.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FutronicFingerprintCapture.setProgressVisible();
                            }
                        });
                    }

                    // If the image size can't be read, the scanner is closed and the method
                    // returns with deviceOpened still false, so the next call opens it again.
                    if (!scanner.GetImageSize()) {
                        if(useUsbHost)
                            scanner.CloseDeviceUsbHost();
                        else
                            scanner.CloseDevice();
                        return;
                    }
                    // Filled only while empty, so the first opened scanner's version text is kept.
                    if(StringUtils2.isEmpty(FutronicFingerprintDevice.deviceInfo)) {
                        FutronicFingerprintDevice.deviceInfo = scanner.GetVersionInfo();
                    }

                    // The dimensions are published to Constants2 as well as stored here, before
                    // the buffer is sized from them.
                    Constants2.imageWidth = imageWidth = scanner.GetImageWidth();
                    Constants2.imageHeight = imageHeight = scanner.GetImaegHeight();

                    imageBuffer = new byte[imageWidth * imageHeight];

                    statusMessage = scanner.GetVersionInfo();
                    deviceOpened = true;
                }

                // Diodes are set to (0, 0xff) before each attempt and to (0, 0) after a good frame
                // or on close.
                scanner.SetDiodesStatus(0, 0xff);
                flags = 0;
                // options is always 0x41. flags maps inverted to 0x01 and lfdEnabled to 0x40; with
                // the defaults (inverted false, lfdEnabled true) it is 0x40.
                options = 0x01;
                options |= 0x40;

                if (inverted) {
                    flags |= 0x01;
                }

                if (lfdEnabled) {
                    flags |= 0x40;
                }

                scanner.SetOptions(options, flags);
                long startTime = SystemClock.uptimeMillis();


                if (useFrame) {
                    frameOk = scanner.GetFrame(imageBuffer);
                } else {
                    frameOk = scanner.GetImage2(stateFour, imageBuffer);
                }

                if (!frameOk) {
                    errorCode = scanner.GetErrorCode();

                    // These three codes keep polling with the scanner still open. Any other code
                    // closes the scanner and returns, and code 87 also drops the buffer.
                    if (errorCode == 4306 ||
                            errorCode == 536870913 ||
                            errorCode == 536870914) {
                        // tolerated error: keep polling
                    } else {
                        if(errorCode == 87) {
                            imageBuffer = null;
                        }
                        if(useUsbHost)
                            scanner.CloseDeviceUsbHost();
                        else
                            scanner.CloseDevice();
                        return;
                    }
                } else {
                    if (useFrame)
                        statusMessage = String.format("OK. GetFrame time is %d(ms)", SystemClock.uptimeMillis() - startTime);
                    else
                        statusMessage = String.format("OK. GetImage2 time is %d(ms)", SystemClock.uptimeMillis() - startTime);

                    // captured is set before scoring, so a failed NFIQ still ends the loop with
                    // nfiqValue left as the caller set it.
                    captured = true;
                    if (scanner.GetNfiqFromImage(imageBuffer, imageWidth, imageHeight)) {
                       nfiqValue = scanner.GetNIFQValue();
                    }
                }


                if (frameOk) {
                    scanner.SetDiodesStatus(0, 0);
                    if(useUsbHost)
                        scanner.CloseDeviceUsbHost();
                    else
                        scanner.CloseDevice();
                }

                try {
                    // A 100 ms pause before the next attempt or the next condition check.
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }
            // Reached after timeout, cancellation, stop() or a good frame. Only a scanner still
            // open after a failed frame is closed.
            closeUnfinishedCapture();
        }catch (Exception e){
            Log.e("", String.valueOf(e.getMessage()), e);
            closeUnfinishedCapture();
        }catch (Error e){
            Log.e("", String.valueOf(e.getMessage()), e);
            closeUnfinishedCapture();
        }
    }

    public void stop(){
        // Ends the loop at its next condition check. No frame is produced.
        captured = true;
    }

    private void closeUnfinishedCapture() {
        // Skipped after a good frame, because that path already closed the scanner.
        if (deviceOpened && !frameOk) {
            scanner.SetDiodesStatus(0, 0);
            if (useUsbHost)
                scanner.CloseDeviceUsbHost();
            else
                scanner.CloseDevice();
            deviceOpened = false;
        }
    }
}
