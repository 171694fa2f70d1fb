// Stand-in for fotoapparat's preview Frame (io.fotoapparat.preview), not served: one preview
// frame as NV21 bytes of the given size, in sensor orientation.
package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

public final class Frame {
    private final Resolution size;
    private final byte[] image;

    public Frame(Resolution size, byte[] image) {
        this.size = size;
        this.image = image;
    }

    public Resolution getSize() {
        return size;
    }

    public byte[] getImage() {
        return image;
    }
}
