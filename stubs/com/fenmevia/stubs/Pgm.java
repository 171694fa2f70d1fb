// Shared by the stand-ins for the fingerprint scanners and the iris camera (stubs/): reads the
// 8-bit greyscale PGM file (P5) that a setting names as what lies in front of the device.
package com.fenmevia.stubs;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class Pgm {

    public final int width;
    public final int height;
    /** The header's maximum grey value, as written. */
    public final String maxValue;
    public final byte[] pixels;

    private Pgm(int width, int height, String maxValue, byte[] pixels) {
        this.width = width;
        this.height = height;
        this.maxValue = maxValue;
        this.pixels = pixels;
    }

    /**
     * The picture in the file; null when it is not a P5 file. Throws IOException when it can't be
     * read, NumberFormatException when its size is not a number.
     */
    public static Pgm read(String path) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            if (!"P5".equals(token(in))) {
                return null;
            }
            int width = Integer.parseInt(token(in));
            int height = Integer.parseInt(token(in));
            String maxValue = token(in);
            byte[] pixels = new byte[width * height];
            in.readFully(pixels);
            return new Pgm(width, height, maxValue, pixels);
        }
    }

    private static String token(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '#') {
                while ((c = in.read()) != -1 && c != '\n') { }
                continue;
            }
            if (Character.isWhitespace(c)) {
                if (sb.length() > 0) break;
                continue;
            }
            sb.append((char) c);
        }
        return sb.toString();
    }
}
