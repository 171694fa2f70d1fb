package com.fenmevia.peripheral.impl.amdllib;

import java.io.ByteArrayOutputStream;

/**
 * Framing helpers of the scanner link. A frame is 0x02, a packet id, the stuffed payload and the
 * end mark 0x1B 0x03; inside the payload 0x1B is sent as 0x1B 0x1B and 0x03 as 0x1B 0x2F, so the
 * end mark can't occur there (SagemFP.getVerifyBytes lists the same escapes for the reader).
 */
public class Util {

	public static final byte DLE = 0x1B;
	public static final byte ETX = 0x03;
	public static final byte ETX_ESCAPED = 0x2F;
	public static final byte STX_ESCAPED = 0x2E;

	public static byte[] stuffing(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte b : data) {
			if (b == DLE) {
				out.write(DLE);
				out.write(DLE);
			} else if (b == ETX) {
				out.write(DLE);
				out.write(ETX_ESCAPED);
			} else {
				out.write(b);
			}
		}
		return out.toByteArray();
	}

	public static byte[] unStuff(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i++) {
			if (data[i] == DLE && i + 1 < data.length) {
				byte next = data[++i];
				out.write(next == ETX_ESCAPED ? ETX : next == STX_ESCAPED ? 0x02 : next);
			} else {
				out.write(data[i]);
			}
		}
		return out.toByteArray();
	}

	/** Acknowledgement of a received frame: 0x02, 'b' and the frame's request counter. */
	public static byte[] getAck(byte requestCounter) {
		return stuffing(new byte[] { 0x02, 0x62, requestCounter });
	}

	/** ILV lengths are sent low byte first. */
	public static short getLength(byte low, byte high) {
		return (short) ((low & 0xFF) | ((high & 0xFF) << 8));
	}

	/** Text of an asynchronous command message (the finger placement hints). */
	public static String getCommandMessage(byte code) {
		switch (code) {
		case 0x00: return "No finger";
		case 0x01: return "Move finger up";
		case 0x02: return "Move finger down";
		case 0x03: return "Move finger left";
		case 0x04: return "Move finger right";
		case 0x05: return "Press harder";
		case 0x06: return "Latent";
		case 0x07: return "Remove finger";
		case 0x08: return "Finger OK";
		default: return "Unknown message " + code;
		}
	}
}
