// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; one image from the camera: raw 8-bit grey pixels,
// one byte a pixel, row by row.
package com.iritech.iddk.android;

public class IddkImage {

    private final byte[] data;
    private final int width;
    private final int height;

    IddkImage(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getImageData() {
        return data;
    }

    public int getImageWidth() {
        return width;
    }

    public int getImageHeight() {
        return height;
    }
}
