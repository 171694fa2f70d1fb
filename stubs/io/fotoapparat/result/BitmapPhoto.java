// Stand-in for fotoapparat's BitmapPhoto (io.fotoapparat.result), not served: a taken photo as a
// Bitmap in sensor orientation and the clockwise turn in degrees that makes it upright.
package io.fotoapparat.result;

import android.graphics.Bitmap;

public final class BitmapPhoto {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
