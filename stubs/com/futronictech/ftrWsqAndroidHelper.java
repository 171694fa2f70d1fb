// Stand-in for the Futronic Android SDK's WSQ helper (com.futronictech.ftrWsqAndroidHelper, not
// served). No WSQ codec is available here: the "compressed" output is the frame as an 8-bit PGM
// (P5, with the dpi in a comment) packed with zlib (java.util.zip.Deflater), and mWSQ_size is its
// length. The bitrate is ignored. Callers only pass the bytes on (Base64), so they run unchanged.
package com.futronictech;

import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

public class ftrWsqAndroidHelper {

    public int mDPI = 500;
    public int mWSQ_size = 0;

    public boolean ConvertRawToWsq(long deviceHandle, int width, int height, float bitrate, byte[] raw, byte[] out) {
        if (raw == null || out == null || width <= 0 || height <= 0 || raw.length < width * height) {
            return false;
        }
        byte[] header = ("P5\n# " + mDPI + " dpi\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII);
        byte[] pgm = new byte[header.length + width * height];
        System.arraycopy(header, 0, pgm, 0, header.length);
        System.arraycopy(raw, 0, pgm, header.length, width * height);
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(pgm);
        deflater.finish();
        int n = deflater.deflate(out);
        boolean fits = deflater.finished();
        deflater.end();
        if (!fits) {
            return false;
        }
        mWSQ_size = n;
        return true;
    }
}
