package com.fenmevia.peripheral.impl.datalogiclib;

import java.nio.ByteBuffer;

/**
 * One-bit BMP file of a bitmap's ARGB_8888 pixels (as copyPixelsToBuffer leaves them: R, G, B, A
 * a pixel), for the printer's image command. Dark pixels print.
 */
public class BmpFile {

	private final int width;
	private final int height;

	public BmpFile(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public byte[] getBmpFile(ByteBuffer pixels) {
		int rowBytes = ((width + 31) / 32) * 4;
		int dataSize = rowBytes * height;
		int fileSize = 62 + dataSize;
		byte[] out = new byte[fileSize];
		out[0] = 'B';
		out[1] = 'M';
		putInt(out, 2, fileSize);
		putInt(out, 10, 62);
		putInt(out, 14, 40);
		putInt(out, 18, width);
		putInt(out, 22, height);
		out[26] = 1;
		out[28] = 1;
		putInt(out, 34, dataSize);
		// palette: index 0 black, index 1 white
		out[58] = (byte) 0xFF;
		out[59] = (byte) 0xFF;
		out[60] = (byte) 0xFF;
		for (int y = 0; y < height; y++) {
			int row = 62 + (height - 1 - y) * rowBytes;
			for (int x = 0; x < width; x++) {
				int i = (y * width + x) * 4;
				int grey = ((pixels.get(i) & 0xFF) + (pixels.get(i + 1) & 0xFF) + (pixels.get(i + 2) & 0xFF)) / 3;
				if (grey >= 128) {
					out[row + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return out;
	}

	private static void putInt(byte[] b, int off, int v) {
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >> 8);
		b[off + 2] = (byte) (v >> 16);
		b[off + 3] = (byte) (v >> 24);
	}
}
