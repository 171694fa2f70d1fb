package com.fenmevia.peripheral.impl.DLP25.lib;

/**
 * Raster image command of the P25 printer (ESC/POS GS v 0): header with the width in bytes and the
 * height, then one bit a pixel, eight pixels a byte, first pixel in the high bit.
 */
public class ByteUtil {

	/**
	 * @param pixels inverted RGB values, one a pixel (0 for white, 0xFFFFFF for black); a pixel
	 *               prints when its blue level is above half
	 */
	public static byte[] binToHex2(int[] pixels, int width, int height) {
		int rowBytes = (width + 7) / 8;
		byte[] out = new byte[8 + rowBytes * height];
		out[0] = 0x1D;
		out[1] = 0x76;
		out[2] = 0x30;
		out[3] = 0x00;
		out[4] = (byte) rowBytes;
		out[5] = (byte) (rowBytes >> 8);
		out[6] = (byte) height;
		out[7] = (byte) (height >> 8);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if ((pixels[y * width + x] & 0xFF) > 0x7F) {
					out[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return out;
	}
}
