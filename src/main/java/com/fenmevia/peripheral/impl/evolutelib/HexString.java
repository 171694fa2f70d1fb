package com.fenmevia.peripheral.impl.evolutelib;

/**
 * Hex text and byte buffers both ways, as used for the printer and scanner frames and their logs.
 */
public class HexString {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Mode frame 8A C9 90 04 plus check byte (XOR of C9, mode and 04), built like the enter-FPS
     * (8AC991045C) and print-mode (8AC992045F) frames; mode 90 is taken as the reset mode.
     */
    private static final String RESET_COMMAND = "8AC990045D";

    public static String bufferToHex(byte[] buffer) {
        return buffer == null ? "" : bufferToHex(buffer, 0, buffer.length);
    }

    /** Upper-case hex of length bytes from offset; stops early at the end of the buffer. */
    public static String bufferToHex(byte[] buffer, int offset, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length && i < buffer.length; i++) {
            sb.append(DIGITS[(buffer[i] >> 4) & 0x0F]).append(DIGITS[buffer[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** Two hex digits a byte, either case; an odd last digit is ignored. */
    public static byte[] hexToBuffer(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** Hex of the string's characters, one byte each. */
    public static String stringToHex(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        return bufferToHex(bytes);
    }

    public static byte[] getResetBytes() {
        return hexToBuffer(RESET_COMMAND);
    }
}
