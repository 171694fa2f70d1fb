package com.fenmevia.peripheral.impl.datalogiclib;

/**
 * Frames of the P25/P200 link: 0xC0, command, payload length as four decimal digit characters,
 * payload, check byte (XOR of command, length digits and payload), 0xC1.
 */
public class PocketPos {

	public static final byte FRAME_START = (byte) 0xC0;
	public static final byte FRAME_END = (byte) 0xC1;

	public static byte[] FramePack(byte cmd, byte[] data, int off, int len) {
		byte[] frame = new byte[len + 8];
		frame[0] = FRAME_START;
		frame[1] = cmd;
		byte[] digits = String.format("%04d", len).getBytes();
		System.arraycopy(digits, 0, frame, 2, 4);
		System.arraycopy(data, off, frame, 6, len);
		frame[frame.length - 2] = check(frame, 1, len + 5);
		frame[frame.length - 1] = FRAME_END;
		return frame;
	}

	/**
	 * Command followed by the payload, or null when the frame is cut short, its length digits
	 * disagree with its size, or its check byte is wrong.
	 */
	public static byte[] FrameUnpack(byte[] frame, int off, int len) {
		if (len < 8 || frame[off] != FRAME_START || frame[off + len - 1] != FRAME_END) {
			return null;
		}
		int dataLen = NumberUtil.parseInt(frame, off + 2, 4, 10);
		if (dataLen != len - 8 || check(frame, off + 1, dataLen + 5) != frame[off + len - 2]) {
			return null;
		}
		byte[] out = new byte[dataLen + 1];
		out[0] = frame[off + 1];
		System.arraycopy(frame, off + 6, out, 1, dataLen);
		return out;
	}

	private static byte check(byte[] b, int off, int len) {
		byte x = 0;
		for (int i = off; i < off + len; i++) {
			x ^= b[i];
		}
		return x;
	}

	/**
	 * Text for the device display: the text's bytes cut or padded with spaces to width, so an
	 * empty text clears the line.
	 */
	public static byte[] convertDisplayData(String text, int width) {
		byte[] out = new byte[width];
		byte[] b = text.getBytes();
		for (int i = 0; i < width; i++) {
			out[i] = i < b.length ? b[i] : (byte) ' ';
		}
		return out;
	}
}
