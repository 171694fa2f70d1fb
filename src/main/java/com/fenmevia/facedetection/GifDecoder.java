package com.fenmevia.facedetection;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a whole GIF (GIF87a/GIF89a) into full-size frames, each with its delay in ms, and the
 * loop count of its NETSCAPE2.0 block (0 = forever, 1 when the file has none). Frames are
 * composed on the canvas of the previous one, following each frame's disposal method. A stream
 * that is not a GIF gives no frames.
 */
public class GifDecoder {
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private int loopCount = 1;

    private byte[] data;
    private int pos;
    private int width;
    private int height;

    public void read(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = stream.read(buf)) != -1) out.write(buf, 0, n);
            data = out.toByteArray();
            decode();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    public int getLoopCount() {
        return loopCount;
    }

    public Bitmap getFrame(int index) {
        return index >= 0 && index < frames.size() ? frames.get(index) : null;
    }

    public int getDelay(int index) {
        return index >= 0 && index < delays.size() ? delays.get(index) : -1;
    }

    private int u8() {
        return data[pos++] & 0xff;
    }

    private int u16() {
        return u8() | (u8() << 8);
    }

    private int[] colorTable(int size) {
        int[] table = new int[size];
        for (int i = 0; i < size; i++) table[i] = 0xff000000 | (u8() << 16) | (u8() << 8) | u8();
        return table;
    }

    private void skipBlocks() {
        int len;
        while ((len = u8()) != 0) pos += len;
    }

    private void decode() {
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') return;
        pos = 6;
        width = u16();
        height = u16();
        int flags = u8();
        int background = u8();
        u8();
        int[] global = (flags & 0x80) != 0 ? colorTable(2 << (flags & 7)) : null;
        int[] canvas = new int[width * height];
        int delay = 0, disposal = 0, transparent = -1;
        while (pos < data.length) {
            int block = u8();
            if (block == 0x3b) break;
            if (block == 0x21) {
                int label = u8();
                if (label == 0xf9) {
                    u8();
                    int packed = u8();
                    disposal = (packed >> 2) & 7;
                    delay = u16() * 10;
                    int index = u8();
                    transparent = (packed & 1) != 0 ? index : -1;
                    skipBlocks();
                } else if (label == 0xff) {
                    int len = u8();
                    String app = new String(data, pos, Math.min(len, 11));
                    pos += len;
                    if (app.startsWith("NETSCAPE2.0")) {
                        int sub;
                        while ((sub = u8()) != 0) {
                            int start = pos;
                            if (sub >= 3 && (data[pos] & 0xff) == 1) {
                                pos++;
                                loopCount = u16();
                            }
                            pos = start + sub;
                        }
                    } else {
                        skipBlocks();
                    }
                } else {
                    skipBlocks();
                }
            } else if (block == 0x2c) {
                int ix = u16(), iy = u16(), iw = u16(), ih = u16();
                int packed = u8();
                int[] table = (packed & 0x80) != 0 ? colorTable(2 << (packed & 7)) : global;
                boolean interlaced = (packed & 0x40) != 0;
                int[] pixels = lzw(iw * ih);
                int[] before = disposal == 3 ? canvas.clone() : null;
                for (int i = 0; i < iw * ih; i++) {
                    int row = interlaced ? interlacedRow(i / iw, ih) : i / iw;
                    int x = ix + i % iw, y = iy + row;
                    int index = pixels[i];
                    if (x >= width || y >= height || index == transparent || table == null || index >= table.length) continue;
                    canvas[y * width + x] = table[index];
                }
                frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
                delays.add(delay);
                if (disposal == 2) {
                    int fill = transparent >= 0 || global == null || background >= global.length ? 0 : global[background];
                    for (int y = iy; y < Math.min(iy + ih, height); y++)
                        for (int x = ix; x < Math.min(ix + iw, width); x++) canvas[y * width + x] = fill;
                } else if (before != null) {
                    canvas = before;
                }
                delay = 0;
                disposal = 0;
                transparent = -1;
            } else {
                break;
            }
        }
    }

    /** Row of the image that the n-th stored row of an interlaced image belongs to. */
    private static int interlacedRow(int n, int h) {
        int[] start = {0, 4, 2, 1};
        int[] step = {8, 8, 4, 2};
        for (int pass = 0; pass < 4; pass++) {
            int rows = (h - start[pass] + step[pass] - 1) / step[pass];
            if (rows < 0) rows = 0;
            if (n < rows) return start[pass] + n * step[pass];
            n -= rows;
        }
        return n;
    }

    /** Decodes one image's LZW data (minimum code size and sub-blocks) into colour indices. */
    private int[] lzw(int count) {
        int minSize = u8();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        int len;
        while ((len = u8()) != 0) {
            packed.write(data, pos, len);
            pos += len;
        }
        byte[] in = packed.toByteArray();
        int[] out = new int[count];
        int clear = 1 << minSize, end = clear + 1;
        int[] prefix = new int[4096];
        int[] suffix = new int[4096];
        int[] stack = new int[4097];
        int size = minSize + 1, next = clear + 2, old = -1, first = 0, o = 0;
        int bits = 0, acc = 0, bp = 0;
        while (o < count) {
            while (bits < size && bp < in.length) {
                acc |= (in[bp++] & 0xff) << bits;
                bits += 8;
            }
            if (bits < size) break;
            int code = acc & ((1 << size) - 1);
            acc >>>= size;
            bits -= size;
            if (code == clear) {
                size = minSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == end) break;
            int sp = 0, c = code;
            if (old == -1) {
                out[o++] = code;
                old = code;
                first = code;
                continue;
            }
            if (code >= next) {
                stack[sp++] = first;
                c = old;
            }
            while (c >= clear) {
                stack[sp++] = suffix[c];
                c = prefix[c];
            }
            first = c;
            stack[sp++] = c;
            while (sp > 0 && o < count) out[o++] = stack[--sp];
            if (next < 4096) {
                prefix[next] = old;
                suffix[next] = first;
                next++;
                if (next == (1 << size) && size < 12) size++;
            }
            old = code;
        }
        return out;
    }
}
