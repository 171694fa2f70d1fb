package com.fenmevia.peripheral.impl.datalogiclib;

/**
 * Integer fields of the printer commands.
 */
public class ByteConvert {

	/** Two bytes, low byte first (the nL nH order of the print commands). */
	public static byte[] int2byte2(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}
}
