package com.fenmevia.peripheral.impl.evolutelib;

import java.io.ByteArrayOutputStream;

/**
 * Growing byte buffer that print packets are assembled in.
 */
public class ByteBuffer {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void appendBytes(byte[] data) {
        bytes.write(data, 0, data.length);
    }

    public byte[] getBuffer() {
        return bytes.toByteArray();
    }
}
