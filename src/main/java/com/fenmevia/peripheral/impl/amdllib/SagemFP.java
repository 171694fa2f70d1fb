package com.fenmevia.peripheral.impl.amdllib;

import com.fenmevia.peripheral.impl.evolutelib.HexString;

/**
 * Command frames of the Sagem scanner module inside the AMDL/Impress units. Each is
 * 0x02 'a', then stuffed (request counter, ILV command, CRC-16 of the ILV low byte first),
 * then 0x1B 0x03; the CRC is CCITT with start 0, as in the enroll commands of
 * FingerprintScannerImplBase (e.g. 210C0000020000010100FF3801006E gives FA33).
 */
public class SagemFP {

	/** Enroll with a 2 s timeout, ISO template (the "2" line of the enroll command table). */
	private static final String ENROLL_ILV = "210C0000020000010100FF3801006E";
	private static final String VERIFY_ILV = "200000";
	private static final String BAUD_RATE_ILV = "0E0500" + "00C20100" + "00";
	private static final String RESET_ILV = "F00000";

	private int requestCounter = 0;

	public byte[] getEnrollCmd() {
		return frame(ENROLL_ILV);
	}

	public byte[] getResetBytes() {
		return frame(RESET_ILV);
	}

	public byte[] getBaudRateCmd() {
		return frame(BAUD_RATE_ILV);
	}

	/**
	 * Escape table the reply reader uses (see FingerPrintScanner.startFPScanner): 1B 03 ends a
	 * frame, 1B 2F stands for 03, 1B 1B for 1B and 1B 2E for 02.
	 */
	public byte[] getVerifyBytes() {
		return new byte[] { Util.DLE, Util.ETX, Util.ETX_ESCAPED, Util.ETX, Util.DLE, Util.STX_ESCAPED, 0x02 };
	}

	private byte[] frame(String ilvHex) {
		byte[] ilv = HexString.hexToBuffer(ilvHex);
		byte[] payload = new byte[ilv.length + 3];
		payload[0] = (byte) requestCounter;
		requestCounter = (requestCounter + 1) % 16;
		System.arraycopy(ilv, 0, payload, 1, ilv.length);
		int crc = crc16(ilv);
		payload[payload.length - 2] = (byte) crc;
		payload[payload.length - 1] = (byte) (crc >> 8);
		byte[] stuffed = Util.stuffing(payload);
		byte[] out = new byte[stuffed.length + 4];
		out[0] = 0x02;
		out[1] = 0x61;
		System.arraycopy(stuffed, 0, out, 2, stuffed.length);
		out[out.length - 2] = Util.DLE;
		out[out.length - 1] = Util.ETX;
		return out;
	}

	static int crc16(byte[] data) {
		int crc = 0;
		for (byte b : data) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
			}
		}
		return crc;
	}
}
