package com.fenmevia.docdetect.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Utility class for manipulating images.
 **/
public class ImageUtils {
    private static final TagLogger logger = new TagLogger();

    /**
     * Utility method to compute the allocated size in bytes of a YUV420SP image
     * of the given dimensions.
     */
    public static int yuvFrameSize(final int width, final int height) {
        // Chroma dimensions round up for odd sizes. A 3x3 frame takes 9 + 2*2*2 = 17 bytes, and a
        // 640x480 frame takes 307200 + 2*320*240 = 460800.
        return width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2);
    }

    /**
     * Converts YUV420 NV21 to ARGB8888 data (opaque).
     *
     * @param yuv420sp The raw YUV data in NV21 format.
     */
    public static void nv21ToArgb(
            final byte[] yuv420sp,
            final int width,
            final int height,
            final int[] out) {
        final int frameSize = width * height;

        for (int j = 0, yp = 0; j < height; j++) {
            // NV21 stores the Y plane first and then interleaved V/U pairs, one chroma row per two
            // luma rows. Rows 0 and 1 therefore both start at frameSize. out must hold
            // width*height ints.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;

            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & yuv420sp[yp]);

                // Apply a chroma sample every other pixel.
                if ((i & 0x01) == 0) {
                    // V comes before U in NV21, and this read order depends on that.
                    v = (0xff & yuv420sp[uvp++]);
                    u = (0xff & yuv420sp[uvp++]);
                }

                out[yp] = yuvToArgbPixel(y, u, v);
            }
        }
    }

    /**
     * Converts YUV420 YUV_420_888 data into ARGB8888 pixels.
     * <p>
     * One chroma (U and V) sample is shared by each 2x2 block of luma (Y) pixels.
     *
     * @param yPlane        Luma plane, 1 byte per pixel
     * @param uPlane        Blue projection plane
     * @param vPlane        Red projection plane
     * @param width         Image width
     * @param height        Image height
     * @param yRowStride    Byte distance between the starts of two rows of the luma plane
     * @param uvRowStride   Byte distance between the starts of two rows of the chroma planes
     * @param uvPixelStride Byte distance between two neighbouring chroma samples in a row
     * @param out           Output array that receives the ARGB pixels
     */
    public static void yuv420ToArgb(final byte yPlane[],
                                    final byte uPlane[],
                                    final byte vPlane[],
                                    final int width,
                                    final int height,
                                    final int yRowStride,
                                    final int uvRowStride,
                                    final int uvPixelStride,
                                    int[] out) {


        int yp = 0;

        for (int rowIndex = 0; rowIndex < height; rowIndex++) {
            int yBufferRowOffset = rowIndex * yRowStride;
            int uvBufferRowOffset = (rowIndex >> 1) * uvRowStride;

            for (int columnIndex = 0; columnIndex < width; columnIndex++) {
                int y = yPlane[yBufferRowOffset + columnIndex] & 0xFF; // Keep this as uint8

                // Number of bytes to skip to get to the chrominance sample for this pixel
                int uvByteOffset = (columnIndex >> 1) * uvPixelStride + uvBufferRowOffset;
                int u = (uPlane[uvByteOffset] & 0xFF);
                int v = (vPlane[uvByteOffset] & 0xFF);
                out[yp++] = yuvToArgbPixel(y, u, v);
            }
        }

    }

    /**
     * Builds a matrix that rotates a source frame around its center and scales it to the destination size.
     *
     * @param srcWidth      Source width
     * @param srcHeight     Source height
     * @param dstWidth      Destination width
     * @param dstHeight     Destination height
     * @param applyRotation Rotation in degrees
     * @param fill          Whether both axes should use the larger scale so that the image covers the destination
     * @return the transformation matrix
     */
    public static Matrix createFitMatrix(final int srcWidth,
                                         final int srcHeight,
                                         final int dstWidth,
                                         final int dstHeight,
                                         final int applyRotation,
                                         boolean fill) {

        Matrix matrix = new Matrix();

        if (applyRotation != 0) {
            if (applyRotation % 90 != 0) {
                logger.warn("Rotation of %d %% 90 != 0", applyRotation);
            }

            // Translate so center of image is at origin.
            matrix.postTranslate(-srcWidth / 2.0F, -srcHeight / 2.0F);

            // Rotate around origin.
            matrix.postRotate(applyRotation);
        }

        // Account for the already applied rotation, if any, and then determine how
        // much scaling is needed for each axis.
        final boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;

        int rotatedWidth = transpose ? srcHeight : srcWidth;
        int rotatedHeight = transpose ? srcWidth : srcHeight;

        if (rotatedWidth != dstWidth || rotatedHeight != dstHeight) {
            // Scaling is applied after the rotation, so it uses the rotated size. A 640x480 source
            // rotated 90 into a 480x640 destination needs no scale at all.
            float scaleX = (float) dstWidth / rotatedWidth;
            float scaleY = (float) dstHeight / rotatedHeight;

            if (fill) {
                // On an aspect ratio mismatch, use the bigger scale so the image fills the destination
                final float maxScaleValue = Math.max(scaleX, scaleY);
                matrix.postScale(maxScaleValue, maxScaleValue);
            } else {
                matrix.postScale(scaleX, scaleY);
            }
        }

        // Without rotation nothing is translated, so scaling happens about the top-left corner.
        if (applyRotation != 0) {
            // Translate back from origin centered reference to destination frame.
            matrix.postTranslate(dstWidth / 2.0F, dstHeight / 2.0F);
        }
        return matrix;
    }

    /**
     * Variance of the Laplacian over the inner pixels, per colour channel,
     * combined with luminance weights.
     */
    public static float laplacianVariance(Bitmap srcBitmap) {
        // The 4-neighbour Laplacian is symmetric. That is why the sums below can walk neighbours
        // column by column (T_L, L, B_L) and still match the kernel's row-major layout.
        final short laplacianKernel[] = {
                0, -1, 0,
                -1, 4, -1,
                0, -1, 0
        };
        final int width = srcBitmap.getWidth();
        final int height = srcBitmap.getHeight();
        final int intPixels[] = new int[srcBitmap.getWidth() * srcBitmap.getHeight()];
        double sumR = 0;
        double sumRR = 0;
        double sumG = 0;
        double sumGG = 0;
        double sumB = 0;
        double sumBB = 0;
        float result = 0.0f;
        srcBitmap.getPixels(intPixels, 0, srcBitmap.getWidth(), 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        double[] RGBVals = new double[3];

        // Border pixels are skipped because they lack a full neighbourhood. Only images of at
        // least 3x3 have pixels to measure; a 2x2 image divides 0 by 0 and gives NaN.
        for (int y = 1; y < height - 1; ++y) {
            for (int x = 1; x < width - 1; ++x) {
                int T_L = intPixels[(y - 1) * width + (x - 1)];
                int L = intPixels[(y) * width + (x - 1)];
                int B_L = intPixels[(y + 1) * width + (x - 1)];
                int T = intPixels[(y - 1) * width + (x)];
                int C = intPixels[(y) * width + (x)];
                int B = intPixels[(y + 1) * width + (x)];
                int T_R = intPixels[(y - 1) * width + (x + 1)];
                int R = intPixels[(y) * width + (x + 1)];
                int B_R = intPixels[(y + 1) * width + (x + 1)];

                int Rpict = laplacianKernel[0] * Color.red(T_L) + laplacianKernel[1] * Color.red(L) + laplacianKernel[2] * Color.red(B_L) +
                        laplacianKernel[3] * Color.red(T) + laplacianKernel[4] * Color.red(C) + laplacianKernel[5] * Color.red(B) +
                        laplacianKernel[6] * Color.red(T_R) + laplacianKernel[7] * Color.red(R) + laplacianKernel[8] * Color.red(B_R);
                int Gpict = laplacianKernel[0] * Color.green(T_L) + laplacianKernel[1] * Color.green(L) + laplacianKernel[2] * Color.green(B_L) +
                        laplacianKernel[3] * Color.green(T) + laplacianKernel[4] * Color.green(C) + laplacianKernel[5] * Color.green(B) +
                        laplacianKernel[6] * Color.green(T_R) + laplacianKernel[7] * Color.green(R) + laplacianKernel[8] * Color.green(B_R);
                int Bpict = laplacianKernel[0] * Color.blue(T_L) + laplacianKernel[1] * Color.blue(L) + laplacianKernel[2] * Color.blue(B_L) +
                        laplacianKernel[3] * Color.blue(T) + laplacianKernel[4] * Color.blue(C) + laplacianKernel[5] * Color.blue(B) +
                        laplacianKernel[6] * Color.blue(T_R) + laplacianKernel[7] * Color.blue(R) + laplacianKernel[8] * Color.blue(B_R);

                sumR += Rpict;
                // Each response lies within [-1020, 1020], so its square (at most 1040400) cannot
                // overflow int.
                sumRR += Rpict * Rpict;
                sumG += Gpict;
                sumGG += Gpict * Gpict;
                sumB += Bpict;
                sumBB += Bpict * Bpict;
            }
        }

        RGBVals[0] = sumR / ((width - 2) * (height - 2));
        // Variance is E[x^2] - E[x]^2 over the inner pixels.
        RGBVals[0] = sumRR / ((width - 2) * (height - 2)) - (RGBVals[0] * RGBVals[0]);

        RGBVals[1] = sumG / ((width - 2) * (height - 2));
        RGBVals[1] = sumGG / ((width - 2) * (height - 2)) - (RGBVals[1] * RGBVals[1]);

        RGBVals[2] = sumB / ((width - 2) * (height - 2));
        RGBVals[2] = sumBB / ((width - 2) * (height - 2)) - (RGBVals[2] * RGBVals[2]);

        // Rec. 601 luma weights combine the three channel variances into one sharpness value.
        result = (float) ((0.299 * RGBVals[0]) + (0.587 * RGBVals[1]) + (0.114 * RGBVals[2]));

        return result;
    }

    public static Bitmap cropBitmap(Bitmap srcBitmap, Rect boundBox) {
        // The bitmap is always ARGB_8888 and exactly boundBox-sized, whatever the source config.
        Bitmap resultBitmap = Bitmap.createBitmap(boundBox.width(), boundBox.height(), Bitmap.Config.ARGB_8888);
        Canvas croppedCanvas = new Canvas(resultBitmap);
        croppedCanvas.drawBitmap(srcBitmap,
                boundBox, new Rect(0,0, boundBox.width(), boundBox.height()),
                null);
        return resultBitmap;
    }

    /**
     * Converts a single YUV pixel to an opaque ARGB8888 pixel.
     *
     * @param y Pixel luma value (Y)
     * @param u Pixel chroma value (U)
     * @param v Pixel chroma value (V)
     * @return the pixel as 0xAARRGGBB with full alpha
     */
    private static int yuvToArgbPixel(int y, int u, int v) {
        // Adjust and check YUV values
        y = (y - 16) < 0 ? 0 : (y - 16);
        u -= 128;
        v -= 128;

        // Integer conversion with the coefficients scaled by 1024.
        int Y = 1192 * y;
        int red = (Y + 1634 * v);
        int green = (Y - 833 * v - 400 * u);
        int blue = (Y + 2066 * u);

        // Clipping RGB values to be inside boundaries  [0, 2^18-1]
        red = red > 262143 ? 262143 : (Math.max(red, 0));
        green = green > 262143 ? 262143 : Math.max(green, 0);
        blue = blue > 262143 ? 262143 : Math.max(blue, 0);

        // The shifts move bits 10-17 of each channel into bytes 2, 1 and 0. Example: y=235,
        // u=v=128 gives 261048 per channel, which becomes 254 each, so the pixel is 0xFFFEFEFE.
        int argbPixel = 0xff000000 | ((red << 6) & 0xff0000) | ((green >> 2) & 0xff00) | ((blue >> 10) & 0xff);
        return argbPixel;
    }


}
