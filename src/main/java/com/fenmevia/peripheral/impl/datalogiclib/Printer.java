package com.fenmevia.peripheral.impl.datalogiclib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Text print data for the P200/P25 printers, sent inside a PocketPos 'D' frame: ESC/POS mode
 * commands, then the text, then a line feed.
 */
public class Printer {

	private static final byte ESC = 0x1B;

	/**
	 * @param fontType  print mode (ESC ! n)
	 * @param align     '0' left, '1' centre, '2' right (ESC a n)
	 * @param lineSpace line spacing in dots (ESC 3 n)
	 * @param charSpace right-side character spacing (ESC SP n)
	 */
	public static byte[] printfont(String content, byte fontType, byte align, byte lineSpace, byte charSpace)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { ESC, 0x21, fontType, ESC, 0x61, align, ESC, 0x33, lineSpace, ESC, 0x20, charSpace });
		out.write(UTF8Util.string2BytesUTF8(content));
		out.write(0x0A);
		return out.toByteArray();
	}

	/**
	 * Same data with the font and alignment bytes the caller worked out, and its own line space.
	 */
	public static byte[] printfontSpaceOverride(String content, byte fontType, byte align, byte lineSpace,
			byte charSpace) throws IOException {
		return printfont(content, fontType, align, lineSpace, charSpace);
	}
}
