package com.fenmevia.peripheral.impl.datalogiclib;

/**
 * Hex text of the P25/P200 frame bytes.
 */
public class StringUtil {

	private static final String HEX = "0123456789ABCDEF";

	/** Hex digit of the low nibble: '1' for both 0x01 and the character '1'. */
	public static char toHexChar(byte b) {
		return HEX.charAt(b & 0x0F);
	}

	/** Bytes of hex text such as "C0 48 30 C1"; spaces are ignored. */
	public static byte[] hexStringToBytes(String hex) {
		String h = hex.replace(" ", "");
		byte[] out = new byte[h.length() / 2];
		for (int i = 0; i < out.length; i++) {
			out[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
		}
		return out;
	}

	/** Two hex digits of the byte. */
	public static String toHexString(byte b) {
		return "" + HEX.charAt((b >> 4) & 0x0F) + HEX.charAt(b & 0x0F);
	}
}
