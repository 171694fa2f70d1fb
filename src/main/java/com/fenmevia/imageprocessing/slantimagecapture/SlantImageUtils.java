/*
 * Static helpers for slant capture: a Canny edge detector whose thresholds come from a histogram
 * level, line geometry, rotation and pinhole projection of a tilted rectangle, and NV12 camera
 * frame conversion. cannyEdges builds on percentileBin, and projectRectangle chains
 * homogeneousRotation, rotation2d and transformPoints.
 */
package com.fenmevia.imageprocessing.slantimagecapture;

import android.util.Log;

import io.fotoapparat.preview.Frame;

import java.util.ArrayList;
import java.util.Arrays;

import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.MatOfPoint3f;
import org.opencv.core.Point;
import org.opencv.core.Point3;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class SlantImageUtils {

    private static final boolean $assertionsDisabled = true;

    /**
     * Returns the first gray level whose cumulative count reaches the target: the number of
     * nonzero mask pixels, or half the pixels (the median) when the mask has none. The histogram
     * always covers the whole image; -1 means the target was never reached.
     */
    public static double percentileBin(Mat image, Mat mask) {
        Mat hist = new Mat();
        int threshold = 0;
        if (Core.countNonZero(mask) > 0) {
            threshold = Core.countNonZero(mask);
        } else {
            threshold = (image.rows() * image.cols()) / 2;
        }
        MatOfFloat histRanges = new MatOfFloat(0.0f, 256.0f);
        MatOfInt histSize = new MatOfInt(new int[]{256});
        Imgproc.calcHist(Arrays.asList(new Mat[]{image}), new MatOfInt(new int[]{0}), new Mat(), hist, histSize, histRanges);
        double total = 0.0d;
        double percentile = -1.0d;
        for (int i = 0; i < 256; i++) {
            total += hist.get(i, 0)[0];
            if (total >= threshold) {
                percentile = (double) i;
                return percentile;
            }
        }
        return percentile;
    }

    public static double distance(Point p1, Point p2) {
        return Math.sqrt(Math.pow(p1.x - p2.x, 2.0d) + Math.pow(p1.y - p2.y, 2.0d));
    }

    /**
     * Writes each line as a x + b y = c and solves by Cramer's rule with determinant d; lines are
     * infinite, so the point may lie off both segments. E.g. (0,0)-(2,2) and (0,2)-(2,0) give d =
     * -8 and the point (1,1).
     */
    public static Point intersect(LineSegment a, LineSegment b) {
        Point p1 = a.start;
        Point p2 = a.end;
        Point p3 = b.start;
        Point p4 = b.end;
        double a1 = p2.y - p1.y;
        double b1 = p1.x - p2.x;
        double c1 = (p1.x * a1) + (p1.y * b1);
        double a2 = p4.y - p3.y;
        double b2 = p3.x - p4.x;
        double d = (a1 * b2) - (a2 * b1);
        if (d == 0.0d) {
            return new Point(Double.MAX_VALUE, Double.MAX_VALUE);
        }
        return new Point(((b2 * c1) - (b1 * ((p3.x * a2) + (p3.y * b2)))) / d, ((a1 * ((p3.x * a2) + (p3.y * b2))) - (a2 * c1)) / d);
    }

    /**
     * lower = (1 - |sigma|) v, floored at 0; upper = (1 + sigma) v, capped at 255, or 2 * lower
     * when sigma <= 0. E.g. v 120 with sigma 0.33 gives 80.4 and 159.6.
     */
    public static Mat cannyEdges(Mat img, double sigma, Mat mask) {
        Mat edges = new Mat();
        double v = percentileBin(img, mask);
        double lower = (1.0d - Math.abs(sigma)) * v;
        if (!(lower > 0.0d)) {
            lower = 0.0d;
        }
        double upper = 2.0d * lower;
        if (sigma > 0.0d) {
            upper = (1.0d + sigma) * v;
            if (!(upper < 255.0d)) {
                upper = 255.0d;
            }
        }
        Imgproc.Canny(img, edges, lower, upper);
        return edges;
    }

    /**
     * Angle in degrees becomes the counter-clockwise matrix [[cos, -sin], [sin, cos]] in 32-bit
     * floats.
     */
    public static Mat rotation2d(double angle) {
        double radAngle = (angle * 3.141592653589d) / 180.0d;
        Mat rot = new Mat(2, 2, CvType.CV_32FC1);
        rot.setTo(new Scalar(0.0d));
        rot.put(0, 0, new double[]{Math.cos(radAngle)});
        rot.put(0, 1, new double[]{Math.sin(radAngle) * (-1.0d)});
        rot.put(1, 0, new double[]{Math.sin(radAngle)});
        rot.put(1, 1, new double[]{Math.cos(radAngle)});
        return rot;
    }

    /**
     * The 2x2 block sits at rows and columns 1 and 2, so x is unchanged and y and z rotate.
     */
    public static Mat homogeneousRotation(double angle) {
        Mat rot = rotation2d(angle);
        Mat hrot = new Mat(3, 3, CvType.CV_32FC1);
        hrot.setTo(new Scalar(0.0d));
        hrot.put(0, 0, new double[]{1.0d});
        rot.copyTo(hrot.submat(new Rect(1, 1, 2, 2)));
        return hrot;
    }

    /**
     * Each output component i sums p_j * M[j][i], treating the point as a row vector times the
     * matrix, so the rotation applied is the transpose of M.
     */
    public static MatOfPoint3f transformPoints(MatOfPoint3f points, Mat transformation) {
        MatOfPoint3f ret = new MatOfPoint3f(points.clone());
        ret.setTo(new Scalar(0.0d));
        ArrayList<Point3> retList = new ArrayList<>();
        if (!$assertionsDisabled && points.channels() != 3) {
            throw new AssertionError();
        }
        for (int r = 0; r < points.rows(); r++) {
            Mat pt = Mat.zeros(3, 1, CvType.CV_32FC1);
            for (int i = 0; i < transformation.cols(); i++) {
                double acc = 0.0d;
                for (int j = 0; j < transformation.rows(); j++) {
                    acc += points.get(r, 0)[j] * transformation.get(j, i)[0];
                }
                pt.put(i, 0, new double[]{acc});
            }
            retList.add(new Point3(pt.get(0, 0)[0], pt.get(1, 0)[0], pt.get(2, 0)[0]));
        }
        ret.fromList(retList);
        return ret;
    }

    // Rotates a centred rectangle around the x axis and projects it with a simple pinhole camera.
    public static MatOfPoint2f projectRectangle(Size dims, Size viewSize, double angle) {
        int hx = (int) dims.width / 2;
        int hy = (int) dims.height / 2;
        MatOfPoint3f result = transformPoints(new MatOfPoint3f(new Point3[]{new Point3((double) (-hx), (double) (-hy), 0.0d), new Point3((double) hx, (double) (-hy), 0.0d), new Point3((double) hx, (double) hy, 0.0d), new Point3((double) (-hx), (double) hy, 0.0d)}), homogeneousRotation(angle));
        MatOfPoint2f projected = new MatOfPoint2f();
        Mat rv = Mat.zeros(3, 1, 6);
        Mat tv = Mat.zeros(3, 1, 6);
        // A depth of 1000 equal to the focal length makes an untilted rectangle project at its own
        // size, centred in the view.
        tv.put(2, 0, new double[]{1000.0d});
        Mat cam = Mat.zeros(3, 3, 6);
        cam.put(0, 0, new double[]{1000.0d, 0.0d, viewSize.width / 2.0d, 0.0d, 1000.0d, viewSize.height / 2.0d, 0.0d, 0.0d, 1.0d});
        // All-zero distortion coefficients leave a plain pinhole projection.
        Calib3d.projectPoints(result, rv, tv, cam, new MatOfDouble(Mat.zeros(4, 1, 6)), projected);
        return projected;
    }

    /**
     * An NV12 buffer holds a full Y plane then a half-height interleaved UV plane, so 480 rows
     * become 720 single-byte rows; the output has four channels. On any exception the error is
     * logged and the Mat returned is still empty.
     */
    public static Mat yuvFrameToBgr(Frame frame) {
        Mat rgb = new Mat();
        try {
            Mat yuv = new Mat(frame.getSize().height + (frame.getSize().height / 2), frame.getSize().width, CvType.CV_8UC1);
            yuv.put(0, 0, frame.getImage());
            Imgproc.cvtColor(yuv, rgb, Imgproc.COLOR_YUV2BGRA_NV12, 4);
            releaseQuietly(yuv);
        } catch (Exception e) {
            Log.d("SDK", "ImageUtils convertYuvByteArrayToBitmap exc:" + e);
        }
        return rgb;
    }

    /**
     * Ignores null and logs release errors instead of throwing, so cleanup cannot abort the
     * caller.
     */
    public static void releaseQuietly(Mat mat) {
        if (mat != null) {
            try {
                mat.release();
            } catch (Exception e) {
                Log.d("SDK", "Releasing mat ::: " + e);
            }
        }
    }
}
