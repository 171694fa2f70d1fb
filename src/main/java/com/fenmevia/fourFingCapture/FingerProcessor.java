/*
 * Holds one finger's left, right and center contour points and its rating, and gives OpenCV steps
 * that turn a color finger crop into a marker image and a score. processImage chains
 * enhanceContrast, segmentFinger and extractCenters, releasing each intermediate, then scores the
 * result into lastScore. The static steps can also be called alone; each returns a new Mat that
 * the caller owns. The instance's mask, distance and scratch Mats are owned here and are zeroed
 * and released by reset.
 */
package com.fenmevia.fourFingCapture;

import java.util.ArrayList;
import java.util.List;

import com.fenmevia.acquisitionapp.format.ImageUtils;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

public class FingerProcessor {


    /**
     * Filled through addPoint; CustomView reads the left and right lists to trace the contours and
     * uses a non-empty left list to decide whether a finger gets a label.
     */
    ArrayList<Point> leftPoints;
    ArrayList<Point> rightPoints;
    ArrayList<Point> centerPoints;

    public Mat mask;
    public Mat distance;
    public Mat scratch;
    /**
     * Starts at −1 and goes back to −1 on reset; CustomView turns it into a quality band.
     */
    public float rating;

    public float lastScore;

    public FingerProcessor() {
        this.leftPoints = new ArrayList<Point>();
        this.rightPoints = new ArrayList<Point>();
        this.centerPoints = new ArrayList<Point>();
        mask = new Mat();
        distance = new Mat();
        scratch = new Mat();
        this.rating = -1.0f;
        this.lastScore = -1.0f;
    }

    /**
     * Any side other than LEFT, null included, goes to the right list.
     */
    public void addPoint(ContourSide side, Point point) {
        if (side == ContourSide.LEFT) {
            this.leftPoints.add(point);
        } else {
            this.rightPoints.add(point);
        }
    }

    public void addCenterPoint(Point point) {
        this.centerPoints.add(point);
    }

    /**
     * Absolute gap between the mean x of the left and right points, with the left mean truncated
     * first; e.g. left 120.7 and right 180.2 give 180 − 120 = 60.
     */
    public int meanDifference() {
        MatOfPoint m = new MatOfPoint();
        m.fromList(this.leftPoints);
        Scalar leftMean = Core.mean(m);
        m.release();
        int leftX = (int) leftMean.val[0];

        m.fromList(this.rightPoints);
        Scalar rightMean = Core.mean(m);
        if (rightMean.val[0] > (double) leftX) {
            return (int) rightMean.val[0] - leftX;
        } else {
            return leftX - (int) rightMean.val[0];
        }
    }

    /**
     * Empties only the point lists; rating, lastScore and the Mats are kept.
     */
    public void clearPoints() {
        this.leftPoints.clear();
        this.rightPoints.clear();
        this.centerPoints.clear();
    }

    /**
     * Also returns rating to −1 and zeroes then releases the three Mats; lastScore is left as it
     * was.
     */
    public void reset() {
        this.leftPoints.clear();
        this.rightPoints.clear();
        this.centerPoints.clear();
        this.rating = -1.0f;
        mask.setTo(new Scalar(0));
        mask.release();
        distance.setTo(new Scalar(0));
        distance.release();
        scratch.setTo(new Scalar(0));
        scratch.release();
    }

    /**
     * Enhances and segments the finger image, extracts its centers and
     * stores their score in lastScore.
     */
    protected Mat processImage(Mat img, float radius) {

        // The local mask hides the field of the same name, so this pipeline never touches the
        // instance's mask.
        Mat cl1 = FingerProcessor.enhanceContrast(img);
        Mat mask = FingerProcessor.segmentFinger(cl1);
        Mat centers = FingerProcessor.extractCenters(mask, radius);
        cl1.release();
        mask.release();
        this.lastScore = computeScore(centers);
        return centers;
    }

    /**
     * Expects a 3-channel BGR image. CLAHE uses clip limit 2 and 8×8 tiles, and the final
     * inversion turns dark pixels into high values.
     */
    public static Mat enhanceContrast(Mat srcBlurred) {
        Mat cl1 = new Mat();

        Mat gray = new Mat();

        Imgproc.cvtColor(srcBlurred, gray, Imgproc.COLOR_BGR2GRAY);
        CLAHE clahe = Imgproc.createCLAHE(2.0, new Size(8, 8));
        clahe.apply(gray, cl1);

        Core.bitwise_not(cl1, cl1);

        ImageUtils.releaseMat(gray);

        return cl1;
    }

    /**
     * Returns a 0/1 image that keeps adaptive-threshold foreground only inside the largest Otsu
     * region, shrunk toward its center.
     */
    public static Mat segmentFinger(Mat cl1) {
        Mat mask = new Mat();
        Mat m = new Mat();
        Mat erodeDilate = new Mat();
        Mat cl1OR = new Mat();

        Imgproc.threshold(cl1, m, 0, 255, Imgproc.THRESH_BINARY + Imgproc.THRESH_OTSU);

        // An opening with a 5×5 block of ones removes specks smaller than the block before the
        // contours are searched.
        Imgproc.morphologyEx(m, erodeDilate, Imgproc.MORPH_OPEN, new Mat(new Size(5, 5), CvType.CV_8UC1, new Scalar(255)));

        Core.bitwise_not(erodeDilate, cl1OR);

        // Find contours in the binary image
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        // findContours gets a clone so cl1OR keeps its contents.
        Imgproc.findContours(cl1OR.clone(), contours, hierarchy, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);

        // Find the largest contour
        double maxArea = 0;
        // Only a contour with area above zero replaces this empty default.
        MatOfPoint largestContour = new MatOfPoint();
        for (MatOfPoint contour : contours) {
            double area = Imgproc.contourArea(contour);
            if (area > maxArea) {
                maxArea = area;
                largestContour = contour;
            }
        }

        Scalar meanScalar = Core.mean(largestContour);

        // Shrink the largest contour by 20% around its mean point
        Core.subtract(largestContour, meanScalar, largestContour);
        // e.g. with mean (100, 200), point (150, 200) becomes 100 + 50 × 0.8 = 140.
        Core.multiply(largestContour, new Scalar(0.80, 0.80), largestContour);
        Core.add(largestContour, meanScalar, largestContour);


        // Create a binary mask where the largest contour is filled
        Mat filledLargestContourMask = new Mat(erodeDilate.size(), erodeDilate.type());
        filledLargestContourMask.setTo(new Scalar(0));

        // Filled with 1 rather than 255 so the later multiply acts as a 0/1 gate.
        Imgproc.fillConvexPoly(filledLargestContourMask, largestContour, new Scalar(1));

        // Apply adaptive threshold to the image
        Mat binaryCL1 = new Mat();
        // Gaussian-weighted 51×51 neighbourhoods with offset 2; the max value of 1 keeps the
        // output at 0 or 1.
        Imgproc.adaptiveThreshold(cl1, binaryCL1, 1, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 51, 2);

        // Multiply the adaptive threshold image by the filled mask
        Core.multiply(binaryCL1, filledLargestContourMask, mask);

        return mask;
    }


    /**
     * Builds a morphological skeleton. Each pass erodes with a 3×3 cross and adds to the skeleton
     * what the opening removed. The loop ends when erosion leaves no nonzero pixel. The caller's
     * Mat is not written, because input is reassigned to a clone.
     */
    public static Mat skeletonize(Mat input) {

        int img_size = input.rows() * input.cols();
        Mat skeleton = new Mat(input.size(), CvType.CV_8UC1);
        skeleton.setTo(new Scalar(0));
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(3, 3));
        Mat eroded = new Mat();
        Mat temp = new Mat();

        boolean done = false;

        do {
            Imgproc.erode(input, eroded, element);
            Imgproc.dilate(eroded, temp, element);
            Core.subtract(input, temp, temp);
            Core.bitwise_or(skeleton, temp, skeleton);
            input = eroded.clone();

            // Equivalent to checking that countNonZero is zero.
            int zeros = img_size - Core.countNonZero(input);
            if (zeros == img_size) {
                done = true;
            }
        } while (!done);

        return skeleton;
    }

    /**
     * Mean distance-to-zero along the skeleton of the inverted centers image, doubled; e.g.
     * skeleton distances 2, 3 and 4 give a mean of 3 and a score of 6. If no skeleton pixel has
     * positive distance, the float division 0/0 gives NaN.
     */
    private float computeScore(Mat centers) {

        Mat img = new Mat(centers.size(), CvType.CV_8UC1);
        img.setTo(new Scalar(0));
        centers.copyTo(img);

        Mat gray = new Mat();
        Imgproc.cvtColor(img, gray, Imgproc.COLOR_GRAY2BGR);

        Core.bitwise_not(img, img);

        Mat dist = new Mat();
        Imgproc.distanceTransform(img, dist, Imgproc.DIST_L2, 3);
        Mat skeleton = skeletonize(img);

        // Scales skeleton pixels of 255 down to 1 so the multiply below keeps the raw distances.
        Core.multiply(skeleton, new Scalar(0.00392156862745f), skeleton);
        Mat fast_distribute_use = new Mat();
        Core.multiply(dist, skeleton, fast_distribute_use, 1.0, dist.type());

        Mat mask = new Mat(fast_distribute_use.size(), CvType.CV_8UC1);
        mask.setTo(new Scalar(0));
        // Marks every positive distance with 1, so the sum below counts skeleton pixels that carry
        // distance.
        Imgproc.threshold(fast_distribute_use, mask, 0, 1.0, Imgproc.THRESH_BINARY);

        float countNonZero = (float) Core.sumElems(mask).val[0];
        Mat res = new Mat();
        Core.multiply(fast_distribute_use, mask, res, 1.0, dist.type());
        float finalScore = (float) Core.sumElems(res).val[0];
        finalScore = finalScore / countNonZero;

        finalScore = finalScore * 2;

        return finalScore;
    }

    /**
     * The threshold is rows / radius × 0.011, with radius 0 treated as 1; e.g. 600 rows and radius
     * 2 give 3.3. When radius is above 1, each skeleton pixel whose distance beats it stamps a
     * square of side 2·distance+1 into local_maxi. The returned markers are 0 only on foreground
     * pixels outside every square.
     */
    public static Mat extractCenters(Mat mask, float radius) {
        double THRESHOLD_DISTANCE_RATIO = 0.011d;

        Mat distVal = new Mat();
        Imgproc.distanceTransform(mask, distVal, Imgproc.DIST_L2, 3);

        Mat skeleton = skeletonize(mask);
        double threshodld = (mask.rows() / (radius == 0 ? 1 : radius)) * THRESHOLD_DISTANCE_RATIO;

        // distance values along the skeleton
        Mat fast_distribute_use = new Mat();
        Core.multiply(distVal, skeleton, fast_distribute_use, 1.0, distVal.type());


        //find local maximas
        Mat local_maxi = new Mat(fast_distribute_use.size(), CvType.CV_8UC1);
        local_maxi.setTo(new Scalar(0));

        // findNonZero fills this with one row per pixel, holding x in channel 0 and y in channel
        // 1, as read below.
        Mat maskUse = new Mat(1, 1, CvType.CV_16UC1);
        Mat fast_distribute_use_copy = new Mat();
        Mat thresh = new Mat();

        if (radius > 1f) {


            Imgproc.threshold(fast_distribute_use, thresh, threshodld, 1, Imgproc.THRESH_BINARY);

            thresh.convertTo(fast_distribute_use_copy, CvType.CV_8UC1);

            Core.findNonZero(fast_distribute_use_copy, maskUse);


            for (int i = 0; i < maskUse.rows(); i++) {

                int row = (int) maskUse.get(i, 0)[1];
                int col = (int) maskUse.get(i, 0)[0];

                int val = (int) Math.round(fast_distribute_use.get(row, col)[0]);

                // e.g. a distance of 3 gives a 7×7 square from (col − 3, row − 3).
                int kernelSize = val * 2 + 1;
                Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(kernelSize, kernelSize));
                // submat needs the square to lie wholly inside local_maxi.
                Mat stamp = local_maxi.submat(new Rect(col - val, row - val, kernelSize, kernelSize));
                element.copyTo(stamp);
                stamp.release();
                element.release();
            }
        }


        Mat mask_t = new Mat();
        // Gives 1 outside the stamped squares, so the multiply keeps distance only there;
        // background distance is 0.
        Imgproc.threshold(local_maxi, mask_t, 0, 1.0, Imgproc.THRESH_BINARY_INV);
        Core.multiply(mask_t, distVal, mask_t, 1.0, CvType.CV_8UC1);
        Mat markers = new Mat();
        Imgproc.threshold(mask_t, markers, 0, 255, Imgproc.THRESH_BINARY);

        Mat colorMask = new Mat();
        Imgproc.cvtColor(markers, colorMask, Imgproc.COLOR_GRAY2BGR);
        // The inversion makes 0 mark the kept foreground and 255 mark the squares and background.
        Core.bitwise_not(markers, markers);
        Imgproc.cvtColor(markers, colorMask, Imgproc.COLOR_GRAY2BGR);

        return markers;
    }
}
