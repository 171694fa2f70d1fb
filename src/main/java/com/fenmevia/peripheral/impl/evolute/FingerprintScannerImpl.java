/*
 * Builds command frames for the scanner: a fixed enter-FPS command converted from hex, and an
 * enroll command whose body carries a rolling counter followed by a CRC string, byte-stuffed and
 * wrapped in header and trailer bytes.
 */
package com.fenmevia.peripheral.impl.evolute;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.impl.amdllib.Util;
import com.fenmevia.peripheral.impl.common.FingerprintScannerImplBase;
import com.fenmevia.peripheral.impl.evolutelib.HexString;

import java.util.Properties;

public class FingerprintScannerImpl extends FingerprintScannerImplBase {
	private static Properties crcProp = new Properties();
	/**
	 * Logging as IDPOS
	 */
	private String TAG = "IDPOS: ";

	/**
	 * Rolling counter placed at the front of each enroll command; it cycles through 0 to 15,
	 * separately for each instance.
	 */
	private int captureCmdRC = 0;
	
	
	public FingerprintScannerImpl(String bluetoothMac) {
		super(bluetoothMac);
	}
	
	@Override
	public boolean enable() {
		return false;
	}
	
	public byte [] enterFPSCommand() {

		String cmd = "8AC991045C";

		byte[] bytes = HexString.hexToBuffer(cmd);
		HandyLogger.debug(TAG +"enterFPSmode command: "+cmd);
		return bytes;
	}
	

	public  byte[] getEnrollCommand() {

        String rc = null;
        // The counter is written as two hex digits, so 0 becomes "00" and 11 becomes "0b".
        if(captureCmdRC < 16){
            rc = "0" + Integer.toHexString(captureCmdRC);
        }else {
            rc = Integer.toHexString(captureCmdRC);
        }
        captureCmdRC += 1;
        if(captureCmdRC >= 16) {
            captureCmdRC = 0;
        }
        HandyLogger.debug(TAG +"RC  " +rc);


        String crc = CrcCommandWithTimeOut();

        String cmd = rc +crc;

        // The joined hex text is turned into bytes and then passed through Util.stuffing before
        // framing.
        byte[] stuffed_bytes = Util.stuffing(HexString.hexToBuffer(cmd));

        // Four bytes are added around the stuffed body, two in front and two at the end, so a
        // 5-byte body gives a 9-byte frame.
        byte[] totalBuffer = new byte[stuffed_bytes.length + 4];

        totalBuffer[0] = (byte) 0x02;
        totalBuffer[1] = (byte) 0x61;

        System.arraycopy(stuffed_bytes, 0, totalBuffer, 2, stuffed_bytes.length);

        totalBuffer[totalBuffer.length - 2] = (byte) 0x1b;
        totalBuffer[totalBuffer.length - 1] = (byte) 0x03;

        return totalBuffer;
    }

	

}
