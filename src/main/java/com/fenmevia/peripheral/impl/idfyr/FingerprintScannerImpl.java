/*
 * Builds the byte commands for the Bluetooth fingerprint device: a fixed FPS-mode command and a
 * framed capture command whose first value cycles through a per-instance counter.
 */
package com.fenmevia.peripheral.impl.idfyr;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.impl.amdllib.Util;
import com.fenmevia.peripheral.impl.common.FingerprintScannerImplBase;
import com.fenmevia.peripheral.impl.evolutelib.HexString;

import java.util.Properties;

public class FingerprintScannerImpl extends FingerprintScannerImplBase {
    /**
     * Sequence value for the capture command, kept within 0..15 by getEnrollCommand.
     */
    private int captureCmdRC = 0;

    public FingerprintScannerImpl(String type) {
        super(type);
    }

    private String TAG = "IDPOS: ";


    @Override
    public boolean enable() {
        return false;
    }

    private static Properties crcProp = new Properties();


    /**
     * Builds the command that puts the device into FPS mode.
     */
    public byte[] enterFPSCommand() {
        byte[] data = HexString.hexToBuffer("8AC991045C");
        HandyLogger.debug(TAG + "enterFPSmode command: 8AC991045C");
        return data;
    }

    /**
     * These are the commands to capture the ISO template
     */
    public byte[] getEnrollCommand() {

        String rc = "";
        // The counter becomes two hex digits, e.g. 5 gives "05" and 15 gives "0f", after which it
        // wraps back to 0.
        if (captureCmdRC < 16) {
            rc = "0" + Integer.toHexString(captureCmdRC);
        } else {
            rc = Integer.toHexString(captureCmdRC);
        }
        captureCmdRC++;
        if (captureCmdRC >= 16) {
            captureCmdRC = 0;
        }

        HandyLogger.debug(TAG + "RC  " + rc);
        // The sequence digits and the text from CrcCommandWithTimeOut are converted with
        // hexToBuffer and stuffed. The result is then wrapped with 2 and 'a' in front and 27 and 3
        // at the end, so the frame is 4 bytes longer than the stuffed data.
        byte[] data = HexString.hexToBuffer(rc + CrcCommandWithTimeOut());
        data = Util.stuffing(data );
        byte[] temData = new byte[data.length + 4];
        temData[0] = 2;
        temData[1] = 'a';
        System.arraycopy(data, 0, temData, 2, data.length);
        temData[temData.length - 2] = 27;
        temData[temData.length - 1] = 3;
        return temData;
    }
}
