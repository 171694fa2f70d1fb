package com.fenmevia.peripheral.impl.datalogiclib;

import java.nio.charset.StandardCharsets;

/**
 * Text to the UTF-8 bytes the printer takes.
 */
public class UTF8Util {

	public static byte[] string2BytesUTF8(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
