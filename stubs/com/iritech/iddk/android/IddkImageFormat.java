// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the format of the result image asked for. The stand-in
// keeps one format: raw 8-bit grey pixels, one byte a pixel, row by row (what the callers read).
package com.iritech.iddk.android;

public class IddkImageFormat {

    final int value;

    public IddkImageFormat(int value) {
        this.value = value;
    }
}
