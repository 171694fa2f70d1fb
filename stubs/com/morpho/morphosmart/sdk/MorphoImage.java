// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.MorphoImage, not served): the full
// 8-bit greyscale image of a capture.
package com.morpho.morphosmart.sdk;

public class MorphoImage {

    private final byte[] image;

    MorphoImage(byte[] image) {
        this.image = image;
    }

    public byte[] getImage() {
        return image;
    }
}
