/*
 * Adapts a Bluetooth fingerprint device to the Device interface. connect opens the link and its
 * streams and builds a FingerPrintScanner on them. captureTemplateData then repeatedly switches
 * the device into FPS mode, sends a capture command and waits for a template, until a template
 * arrives, the configured timeout passes or the scan is cancelled. Link state lives in the shared
 * static Constants.isConnected, and I/O failures clear it and call disconnect(false), so a later
 * capture reconnects. dMode records the device mode so the mode switch is sent only when needed;
 * magnetic card, printing and most query methods return null, false or nothing.
 */
package com.fenmevia.peripheral.impl.idfyr;

import android.util.Base64;
import android.widget.ArrayAdapter;

import com.appit.bluetooth.BluetoothImpl;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.amdllib.FingerPrintScanner;
import com.fenmevia.peripheral.impl.evolutelib.HexString;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Device Implementation for IDfyr scanner
 */
public class DeviceImpl implements Device {
    /**
     * Used to build both the Bluetooth link and the command builder, each created once in the
     * constructor.
     */
    private String macAddress = null;
    private InputStream mInStream = null;
    private OutputStream mOutStream = null;
    private BluetoothImpl mBluetoothSettingImpl = null;
    private FingerprintScannerImpl mFingerprintScannerImpl = null;
    /**
     * Holds the latest template; it is cleared at the start of each capture so the wait loop can
     * run.
     */
    private byte[] fingerPrintByteArray = null;
    /**
     * Starts null and is set to PRINTER on every connect, so the first capture after a connection
     * always goes through the mode switch in enterFpsMode.
     */
    private DeviceMode dMode = null;
    private String TAG = "IDPOS: ";
    private FingerPrintScanner mFingerPrintScanner = null;

    private enum DeviceMode {
        FPS,
        PRINTER,
        MAGNETIC_CARD
    }

    @Override
    public void setMagneticCardCallback(IMagneticCardResponse mMagneticCardCallback) {

    }

    @Override
    public String magneticCard() {
        return null;
    }

    public DeviceImpl(String macAdd) {

        this.macAddress = macAdd;
        mBluetoothSettingImpl = new BluetoothImpl(this.macAddress);
        mFingerprintScannerImpl = new FingerprintScannerImpl(this.macAddress);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Connects to the bluetooth device and opens its streams
     */
    @Override
    public boolean connect() {
        try {

            // The flag is shared static state, so a link already marked connected is reused and
            // only the streams and scanner are rebuilt.
            if (!Constants.isConnected) {
                Constants.isConnected = mBluetoothSettingImpl.connect();
                if (!Constants.isConnected) {
                    System.out.println("APPIT:DeviceImpl:isConnect1");
                    return Constants.isConnected;

                }
            }
            System.out.println("APPIT:DeviceImpl:isConnect");
            mInStream = mBluetoothSettingImpl.getInStream();
            mOutStream = mBluetoothSettingImpl.getOutStream();
            // Without both streams the link is dropped and no FingerPrintScanner is built, so
            // connect returns false.
            if (mInStream == null || mOutStream == null) {
                System.out.println("APPIT:DeviceImpl:isConnect2");
                mBluetoothSettingImpl.disconnect();
                Constants.isConnected = false;
            } else {
                mFingerPrintScanner = new FingerPrintScanner(mInStream, mOutStream, mFingerprintScannerImpl);
            }

        } catch (Exception e) {
            System.out.println("APPIT:DeviceImpl:isConnect3");
            Constants.isConnected = false;
            HandyLogger.error(e);
        }
        // Set even when connecting failed, which makes enterFpsMode resend the mode switch next
        // time.
        this.dMode = DeviceMode.PRINTER;
        return Constants.isConnected;

    }

    @Override
    public String captureImageData() {
        return null;
    }

    /**
     * This is to disconnect bluetooth device
     */
    @Override
    public boolean disconnect(boolean isLeft) {

        try {
            // When isLeft is true and an input stream exists, the device is put back in print mode
            // and reset before the link closes. The I/O error paths pass false, so no commands go
            // over a broken link. The method returns false in every case.
            if (isLeft && mInStream != null) {
                enterPrintMode();
                Thread.sleep(1000);
                reset();

            }
        } catch (Exception e) {
            HandyLogger.error(e);
        }

        if (mBluetoothSettingImpl != null) {
            mBluetoothSettingImpl.disconnect();
        }
        HandyLogger.debug("AppIt:DeviceImpl:IDfyr:disconnect");

        Constants.isConnected = false;

        return  false;

    }

    /**
     * This should return captured fingerprint template
     */
    @Override
    public String captureTemplateData() {

        String templateData = null;

        if (!StringUtil.isEmpty(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))) {
            // The configured timeout is in seconds and is cut by 3, e.g. "30" gives 27000 ms. A
            // non-numeric value throws here, before the try below, so the exception reaches the
            // caller.
            WebConstants.Device_Timeout = (Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "")) - 3) * 1000;
        }

        // The start time, safety result and completion flag are shared statics read by the loop
        // below and by deviceTimeoutHandler.
        WebConstants.Device_Timeout_Start = System.currentTimeMillis();
        WebConstants.scanSafetyResult = 0;
        WebConstants.scanComplete = false;

        try {
            Thread.sleep(500);
        } catch(Exception ex) { }


        try {

            fingerPrintByteArray = null;



            if (!Constants.isConnected) {

                // A failed connect returns null at once; a successful one waits 500 ms before the
                // first command.
                if (!this.connect()) {
                    HandyLogger.debug("NOT CONNECTED Constants.isConnected:" + Constants.isConnected);
                    return null;
                } else {
                    try {
                        Thread.sleep(500);
                    } catch(Exception ex) { }
                }

            }
            // Each pass runs only while the timeout counted from Device_Timeout_Start has not run
            // out, the scan is not cancelled and no template has arrived. When waitForTemplate
            // fails it returns null, so the loop tries again until time runs out or the scan is
            // cancelled.
            while ( !WebUtils.timeDifferenceSeconds(WebConstants.Device_Timeout_Start, WebConstants.Device_Timeout, "fp") && !WebUtils.scanCancelled(Idm.getContext()) && null == fingerPrintByteArray) {

                HandyLogger.debug("looping...");
                enterFpsMode();

                // Request the IDfyr to capture.
                byte[] command = mFingerprintScannerImpl.getEnrollCommand();
                HandyLogger.debug(TAG + "captureISO command for IDFYR: " + HexString.bufferToHex(command));
                // Stale bytes are skipped so they are not read as part of the reply to this
                // command.
                flushInstream();
                try {

                    writeData(command);
                } catch (IOException e) {
                    Constants.isConnected = false;

                    this.disconnect(false);
                    HandyLogger.error(e);

                    return null;
                }

                // Wait for IDfyr to send the FP template back.
                fingerPrintByteArray = waitForTemplate();
                HandyLogger.debug("loop end...");
            }

            // Set on both the normal path and the exception path so that a waiting
            // deviceTimeoutHandler leaves its loop.
            WebConstants.scanComplete = true;

            if (fingerPrintByteArray == null) {
                HandyLogger.debug(TAG + "Response from IDFYR is null");
               return null;
            } else {
                HandyLogger.debug(TAG + "Response from IDFYR received, length:" + fingerPrintByteArray.length);
            }

            // NO_WRAP gives one line of Base64 with no line breaks.
            templateData = Base64.encodeToString(fingerPrintByteArray, Base64.NO_WRAP);

        } catch (Exception e) {
            WebConstants.scanComplete = true;
            HandyLogger.error(e);
        }
        return templateData;
    }

    private void deviceTimeoutHandler(){
        HandyLogger.debug(":::deviceTimeoutHandler");
       // Busy-waits without sleeping until the capture sets scanComplete or the timeout passes. It
       // then restores print mode and closes the link when the safety result is 1 or the scan was
       // cancelled.
       while(! (WebConstants.scanComplete)){
            if(WebUtils.timeDifferenceSeconds(WebConstants.Device_Timeout_Start,WebConstants.Device_Timeout,"fp") ){

               break;
            }
        }
        if(1==WebConstants.scanSafetyResult || WebUtils.scanCancelled(Idm.getContext())){
             disconnect(true);
        }

    }
    @Override
    public void stopFingerprintScanner() {

    }

    @Override
    public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> deviceArrayAdapter) {

        return mBluetoothSettingImpl.listPairedDevices(deviceArrayAdapter);
    }

    @Override
    public String[] getReturnMessg() {
        return null;
    }

    @Override
    public String getDeviceFingerprintDataFormats() {
        return "ISOTEMPLATE";
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getImageData(String captureFormat) {
        return null;
    }

    @Override
    public String deactiveLicenses() {
        return null;
    }

    @Override
    public String getDeviceConnectivityOptions() {
        return "BT";
    }

    @Override
    public String getDeviceModel() {
        return null;
    }

    @Override
    public boolean activateLiceneses() {


        // Only connects when the shared flag says the link is down; the return value is the
        // connection state.
        if(!Constants.isConnected){
            if(! this.connect()){
                HandyLogger.debug("isConnectDeviceImpl:"+Constants.isConnected);

            }
        }
        return Constants.isConnected;
    }

    @Override
    public String getDeviceSerialNumber() {
        return null;
    }

    /**
     * Puts IDfyr in the FPS mode
     */
    private void enterFpsMode() {
        try {
            // Skipped when the device is already in FPS mode, so only the first pass of a capture
            // after connecting makes the switch.
            if (DeviceMode.FPS != dMode) {
                // Place IDfyr in FPS mode.
                enterPrintMode();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    HandyLogger.error(e);
                }
                reset();

                byte[] fpsCommand = mFingerprintScannerImpl.enterFPSCommand();

                byte[] response = sendData(fpsCommand, true,3000);



                if (response != null)
                    HandyLogger.debug(TAG + " response from enterFPSMode command:" +
                            HexString.bufferToHex(response));

                dMode = DeviceMode.FPS;
            }
        } catch (IOException e) {
            Constants.isConnected = false;

            this.disconnect(false);
            HandyLogger.error(e);

        }
    }

    /**
     * Sends data to the IDfyr
     */
    private void writeData(byte[] buffer) throws IOException {
        // Writes nothing when there is no output stream, and a missing stream raises no error
        // here.
        if (mOutStream != null) {
            mOutStream.write(buffer);
            mOutStream.flush();
        }
    }

    /**
     * Reads data from the IDfyr
     */
    private byte[] readData() throws IOException {
        byte[] readBuffer = null;
        if (mInStream != null) {
            // The buffer is sized from available() before reading. It is empty when nothing has
            // arrived and null when there is no input stream, and one read call may fill fewer
            // bytes than the buffer holds.
            readBuffer = new byte[mInStream.available()];
            if (mInStream.available() > 0) {
            	mInStream.read(readBuffer);
            }
        }
        return readBuffer;
    }

    /**
     * Clears data from InputStream.
     */
    private void flushInstream() {
        try {
            if (mInStream != null) {
                if (mInStream.available() > 0) {
                    // Skips only the bytes already buffered; data that arrives later stays in the
                    // stream.
                    mInStream.skip(mInStream.available());
                }
            }
        } catch (IOException e) {
            Constants.isConnected = false;

            this.disconnect(false);
            HandyLogger.error(e);

        }
    }

    /**
     * Returns the FP Template from the InputStream once it is completed
     */
    private byte[] waitForTemplate() {
        byte[] tempData = null;
        try {
            // Any exception from the scanner clears the connection and yields null, which the
            // capture loop treats as no template yet.
            tempData = mFingerPrintScanner.startFPScanner();
        } catch (Exception e) {
            Constants.isConnected = false;

            disconnect(false);
            HandyLogger.error(e);
        }

        return tempData;
    }

    /**
     * Resets the IDfyr
     */
    private void reset() throws IOException {
        byte[] command = HexString.getResetBytes();
        byte[] mReadBuffer = null;
        try {
            HandyLogger.debug(TAG + "Rest command:" + HexString.bufferToHex(command));
            // Waits 1000 ms after the reset command before draining the reply. Errors are only
            // logged, so callers go on with the switch sequence.
            mReadBuffer = sendData(command, true,1000);


            if (mReadBuffer != null) {
                HandyLogger.debug(TAG + "Response from rest command:" + HexString.bufferToHex(mReadBuffer));
            }

            HandyLogger.debug("TAG inRest");
        } catch (Exception e) {
            HandyLogger.error(e);


        }
    }

    /**
     * Puts the IDfyr into print mode
     */
    private boolean enterPrintMode() {

        byte[] mReadBuffer = null;
        try {
            byte[] command = {(byte) 0x8a, (byte) 0xc9, (byte) 0x92, (byte) 0x04, (byte) 0x5f};
            HandyLogger.debug(TAG + "Print Command:" + HexString.bufferToHex(command));


            mReadBuffer = sendData(command, true,1000);

            if (mReadBuffer != null) {
                HandyLogger.debug(TAG + "Response from print command: :"+ HexString.bufferToHex(mReadBuffer));

            }


        } catch (Exception e) {
            HandyLogger.error(e);

        }
        // Always returns true; errors while sending are only logged.
        return true;
    }

    /**
     * Writes a command and optionally drains the device's response; the response is not returned.
     */
    private byte[] sendData(final byte[] command, boolean isResponse,long delay){
        // Flushing first means the bytes drained after the delay belong to this command. A failed
        // write closes the link and returns without waiting.
        flushInstream();

        try {
            writeData(command);
        } catch (IOException e) {
            Constants.isConnected = false;

            this.disconnect(false);
            HandyLogger.error(e);

            return  null;
        }



        // Wait for device to send the data.
        if (isResponse) {
            try {
                try {
                    // The delay is a fixed wait for the device to answer, not a read timeout.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    HandyLogger.error(e);
                }
                readData();
            } catch (IOException e) {
                Constants.isConnected = false;

                this.disconnect(false);
                HandyLogger.error(e);

            }

        }
        return  null;
    }


    @Override
    public String getTrack1Data() {
        return null;
    }

    @Override
    public String getTrack2Data() {
        return null;
    }

    @Override
    public boolean print(String printingData) {
        return false;
    }

    @Override
    public boolean printAdvanced(String printingData) {
        return false;
    }

    @Override
    public boolean printImage(String filePath) {
        return false;
    }

    @Override
    public boolean printBarCodeData(String barCodeData,int type) {
        return false;
    }
}
