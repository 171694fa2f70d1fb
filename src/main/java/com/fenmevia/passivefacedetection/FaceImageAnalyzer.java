/*
 * Measures the brightness and darkness of camera bitmaps and checks head pose from ML Kit face
 * results. Each method writes its measurements into public fields, such as meanBrightness,
 * darkPercent, headYaw and the tilt flags, which callers read after the call. The boolean returns
 * summarise those fields. Gray level is always the plain average of a pixel's red, green and blue
 * bytes.
 */
package com.fenmevia.passivefacedetection;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceLandmark;

import java.util.List;

public class FaceImageAnalyzer {

    public boolean isBright;
    public boolean isPassed;

    public float headYaw;
    public float landmarkRatio;

    public float aboveThresholdRatio = 0;
    public float darkPixelRatio = 0;
    public float meanBrightness = 0;
    public boolean isTiltUp;
    public boolean isTiltDown;
    public float aboveThresholdPercent = 0;
    public float darkPercent = 0;
    public float adjustedScore=0;

    /**
     * Allocated on the first computeImageMetrics call and reused, so later bitmaps must not have
     * more pixels than the first, or getPixels throws.
     */
    private int[] pixels = null;

    public void computeImageMetrics(Bitmap bitmap, int threshold, int percentDiff) {
        if(pixels == null)
            pixels = new int[bitmap.getWidth() * bitmap.getHeight()];

        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        int iGrayLevel = 0;
        int iGrayMean = 0;
        aboveThresholdRatio = 0;
        meanBrightness = 0;
        for(int iXX = 0; iXX < bitmap.getWidth(); iXX++) {
            for(int iYY = 0; iYY < bitmap.getHeight(); iYY++) {
                iGrayLevel = pixels[(iXX * bitmap.getHeight()) + iYY];
                // Averages the three 8-bit channels and ignores alpha: 0xFF302010 gives (16 + 32 +
                // 48) / 3 = 32.
                iGrayLevel = (iGrayLevel & 0xFF) + ((iGrayLevel >> 8) & 0xFF) + ((iGrayLevel >> 16) & 0xFF);
                iGrayLevel /= 3;

                // Kept as a float count and turned into a ratio after the loop.
                aboveThresholdRatio += iGrayLevel >= threshold ? 1 : 0;
                meanBrightness += iGrayLevel;
            }
        }

        meanBrightness = meanBrightness / (bitmap.getWidth() * bitmap.getHeight());
        aboveThresholdRatio = aboveThresholdRatio / ( bitmap.getWidth() * bitmap.getHeight());
        aboveThresholdPercent = aboveThresholdRatio * 100;

        // Example: a mean of 100 and percentDiff 10 give (100 - 50) / 10 + 10 = 15, so the image
        // counts as bright when under 15 percent of pixels reach the threshold.
        adjustedScore = (meanBrightness-50)/10 + percentDiff;
        isBright = adjustedScore > aboveThresholdPercent;

        Log.d("MainActivity", "ImageMetrics Mean: " + meanBrightness);
        Log.d("MainActivity", "ImageMetrics Above Threshold:" + aboveThresholdRatio);
    }

    boolean checkFaceAngles(List<Face> faces)
    {
        // Reset on each call, so a failed yaw check leaves both tilt flags false.
        isTiltUp = false;
        isTiltDown = false;

        Face f = getLargestFace(faces);

        if(f != null) {

            headYaw = f.getHeadEulerAngleY();
            Rect r = f.getBoundingBox();

            FaceLandmark faceLandmark = f.getLandmark(FaceLandmark.NOSE_BASE);
            if(faceLandmark != null) {
                // Height of the nose base as a percent of the face box, measured from its top: top
                // 100, height 200 and nose y 210 give 55.
                landmarkRatio = ((faceLandmark.getPosition().y - r.top) * 100 / r.height());

            }

            // Passes for a yaw from -10 to 10 degrees inclusive.
            boolean yres = !(headYaw > 10) && !(headYaw < -10);

            Log.d("EULER", "EULER Y: " + headYaw + " res: " + yres);

            if(!yres)
                return false;

            final float cutoffUp = 48f;
            final float cutoffDown = 62f;

            // Ratios from 48 to 62 pass; below 48 sets isTiltUp, above 62 sets isTiltDown, and
            // both return false.
            if(landmarkRatio < cutoffUp) {
                isTiltUp = true;
                return false;
            }

            if( landmarkRatio > cutoffDown) {
                isTiltDown = true;
                return false;
            }

            return true;
        }

        return false;
    }

    protected Face getLargestFace(List<Face> faces)
    {
        Face f = null;
        // A null or empty list gives null; on equal areas the earlier face is kept.
        if(faces != null && faces.size() > 0) {

            f = faces.get(0);
            for(Face f2 : faces) {
                if((f2.getBoundingBox().width() * f2.getBoundingBox().height()) > (f.getBoundingBox().width() * f.getBoundingBox().height())) {
                    f = f2;
                }
            }
        }

        return f;
    }

    boolean checkFaceRegion(InputImage img, List<Face> faces, Bitmap bitmap)
    {
        if(faces != null && faces.size() > 0) {

            Face f = getLargestFace(faces);
            Rect r = f.getBoundingBox();

            // The darkness count runs only when the face box starts right of and below the
            // bitmap's origin.
            if(r.left > 0 && r.top > 0) {

                Bitmap faceBits = Bitmap
                        .createBitmap(bitmap,
                                r.left,
                                r.top,
                                (r.left + r.width() > bitmap.getWidth()) ? bitmap.getWidth() - Math.max(r.left, 0) : r.width(),
                                (r.top + r.height() > bitmap.getHeight()) ? bitmap.getHeight() - Math.max(r.top, 0) : r.height());

                int faceImagePixels[] = new int[faceBits.getWidth() * faceBits.getHeight()];
                faceBits.getPixels(faceImagePixels, 0, faceBits.getWidth(), 0, 0, faceBits.getWidth(), faceBits.getHeight());
                darkPixelRatio = 0;

                int iGrayLevel = 0;

                for (int iXX = 0; iXX < faceBits.getWidth(); iXX++) {
                    for (int iYY = 0; iYY < faceBits.getHeight(); iYY++) {
                        iGrayLevel = faceImagePixels[(iXX * faceBits.getHeight()) + iYY];
                        iGrayLevel = (iGrayLevel & 0xFF) + ((iGrayLevel >> 8) & 0xFF) + ((iGrayLevel >> 16) & 0xFF);
                        iGrayLevel /= 3;

                        // A pixel counts as dark at gray level 50 or below.
                        darkPixelRatio += iGrayLevel <= 50 ? 1 : 0;
                    }
                }

                darkPixelRatio = darkPixelRatio / (faceBits.getWidth() * faceBits.getHeight());
                darkPercent = darkPixelRatio * 100;
            }
        }

        // Passes when more than 70 percent of the face pixels are dark.
        isPassed = darkPercent > 70;
        return isPassed;
    }

    public boolean checkDarkness(Bitmap bitmap) {

        // A null bitmap returns false without changing the dark metrics.
        isPassed = false;
        if (bitmap != null) {

            int faceImagePixels[] = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(faceImagePixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            darkPixelRatio = 0;

            int iGrayLevel = 0;

            for (int iXX = 0; iXX < bitmap.getWidth(); iXX++) {
                for (int iYY = 0; iYY < bitmap.getHeight(); iYY++) {
                    iGrayLevel = faceImagePixels[(iXX * bitmap.getHeight()) + iYY];
                    iGrayLevel = (iGrayLevel & 0xFF) + ((iGrayLevel >> 8) & 0xFF) + ((iGrayLevel >> 16) & 0xFF);
                    iGrayLevel /= 3;

                    darkPixelRatio += iGrayLevel <= 50 ? 1 : 0;
                }
            }

            darkPixelRatio = darkPixelRatio / (bitmap.getWidth() * bitmap.getHeight());
            darkPercent = darkPixelRatio * 100;
            // Applies the same 70 percent rule as checkFaceRegion, over the whole bitmap.
            isPassed = darkPercent > 70;
        }
        return isPassed;
    }
}
