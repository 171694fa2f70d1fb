// Stand-in for fotoapparat's Resolution (io.fotoapparat.parameter), not served: a picture size
// in pixels as the camera delivers it (sensor orientation).
package io.fotoapparat.parameter;

public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getArea() {
        return width * height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Resolution && ((Resolution) o).width == width && ((Resolution) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "Resolution(width=" + width + ", height=" + height + ")";
    }
}
