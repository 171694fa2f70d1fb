package com.fenmevia.acquisitionapp.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;

/** The light, focus and glare scores that the capture screens hold against their thresholds. */
@RunWith(RobolectricTestRunner.class)
public class QualityScoresTest {

    @BeforeClass
    public static void loadOpenCv() {
        nu.pattern.OpenCV.loadLocally();
    }

    private static Mat card() {
        Mat m = new Mat(200, 300, CvType.CV_8UC1, new Scalar(120));
        Imgproc.putText(m, "P<UTO1234", new Point(10, 100), Imgproc.FONT_HERSHEY_SIMPLEX, 1.2, new Scalar(0), 2);
        return m;
    }

    @Test
    public void blurLowersFocusAndDarknessLowersLight() {
        Mat sharp = card();
        Mat blurred = new Mat();
        Imgproc.GaussianBlur(sharp, blurred, new Size(15, 15), 6);
        assertTrue(ImageUtils.measureEdgeStrength(sharp) > ImageUtils.measureEdgeStrength(blurred));
        assertEquals(120, ImageUtils.meanBrightness(new Mat(10, 10, CvType.CV_8UC1, new Scalar(120))));
    }

    @Test
    public void onlyABrightSpotAboveTheThresholdCountsAsGlare() {
        Mat m = card();
        // hardness 90: pixels above 252 are glare.
        assertEquals(0.0, ImageUtils.calculateGlareArea(m, 90, 0), 0.0);
        Imgproc.circle(m, new Point(150, 100), 30, new Scalar(255), -1);
        assertTrue(ImageUtils.calculateGlareArea(m, 90, 0) > 0);
        Mat dim = card();
        Imgproc.circle(dim, new Point(150, 100), 30, new Scalar(250), -1);
        assertEquals(0.0, ImageUtils.calculateGlareArea(dim, 90, 0), 0.0);
    }
}
