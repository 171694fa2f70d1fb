// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common), not served: the picture a
// detector looks at. A bitmap, or NV21 bytes of the given size (decoded through openpnp's
// OpenCV), turned clockwise by the given rotation so that detectors see it upright; results are
// in the upright picture's pixels.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import java.nio.ByteBuffer;

public class InputImage {
    private final Bitmap bitmap;
    private final byte[] nv21;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private Bitmap upright;

    private InputImage(Bitmap bitmap, byte[] nv21, int width, int height, int rotationDegrees) {
        if (rotationDegrees % 90 != 0) throw new IllegalArgumentException("Invalid rotation: " + rotationDegrees);
        this.bitmap = bitmap;
        this.nv21 = nv21;
        this.width = width;
        this.height = height;
        this.rotationDegrees = ((rotationDegrees % 360) + 360) % 360;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public static InputImage fromByteArray(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        if (format != ImageFormat.NV21) throw new IllegalArgumentException("Only NV21 is supported here: " + format);
        return new InputImage(null, bytes, width, height, rotationDegrees);
    }

    public static InputImage fromByteBuffer(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return fromByteArray(bytes, width, height, rotationDegrees, format);
    }

    /** The picture turned upright, as detectors see it. */
    public synchronized Bitmap getBitmapInternal() {
        if (upright != null) return upright;
        if (rotationDegrees == 0 && bitmap != null) return upright = bitmap;
        if (!OpenCVLoader.initDebug()) throw new IllegalStateException("OpenCV native library is not available");
        Mat rgba = new Mat();
        if (bitmap != null) {
            Utils.bitmapToMat(bitmap, rgba);
        } else {
            Mat yuv = new Mat(height + height / 2, width, CvType.CV_8UC1);
            yuv.put(0, 0, nv21);
            Imgproc.cvtColor(yuv, rgba, Imgproc.COLOR_YUV2RGBA_NV21);
            yuv.release();
        }
        for (int i = 0; i < rotationDegrees / 90; i++) Core.rotate(rgba, rgba, Core.ROTATE_90_CLOCKWISE);
        upright = Bitmap.createBitmap(rgba.cols(), rgba.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgba, upright);
        rgba.release();
        return upright;
    }
}
