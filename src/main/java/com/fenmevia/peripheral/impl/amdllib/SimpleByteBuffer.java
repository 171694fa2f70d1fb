package com.fenmevia.peripheral.impl.amdllib;

/**
 * Growing byte buffer for the scanner replies. buf always holds exactly the bytes appended so far.
 */
public class SimpleByteBuffer {

	public byte[] buf = new byte[0];

	public void append(byte b) {
		byte[] n = new byte[buf.length + 1];
		System.arraycopy(buf, 0, n, 0, buf.length);
		n[buf.length] = b;
		buf = n;
	}

	public void append(byte[] data) {
		byte[] n = new byte[buf.length + data.length];
		System.arraycopy(buf, 0, n, 0, buf.length);
		System.arraycopy(data, 0, n, buf.length, data.length);
		buf = n;
	}

	public byte[] toByteArray() {
		byte[] copy = new byte[buf.length];
		System.arraycopy(buf, 0, copy, 0, buf.length);
		return copy;
	}
}
