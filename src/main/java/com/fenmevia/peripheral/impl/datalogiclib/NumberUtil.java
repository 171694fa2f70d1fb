package com.fenmevia.peripheral.impl.datalogiclib;

/**
 * Numbers in the P25/P200 frames.
 */
public class NumberUtil {

	/** Parses len digit characters from off in the given radix; -1 if one is not a digit. */
	public static int parseInt(byte[] b, int off, int len, int radix) {
		int value = 0;
		for (int i = off; i < off + len; i++) {
			int d = Character.digit((char) (b[i] & 0xFF), radix);
			if (d < 0) {
				return -1;
			}
			value = value * radix + d;
		}
		return value;
	}

	/** Four bytes, low byte first. */
	public static byte[] intToByte4(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}
}
