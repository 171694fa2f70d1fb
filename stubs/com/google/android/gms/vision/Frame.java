// Stand-in for Mobile Vision's Frame (com.google.android.gms.vision), not served
// (play-services-vision): the picture a detector looks at.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private Bitmap bitmap;

    private Frame() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            if (frame.bitmap == null) throw new IllegalStateException("Missing image data: call setBitmap");
            return frame;
        }
    }
}
