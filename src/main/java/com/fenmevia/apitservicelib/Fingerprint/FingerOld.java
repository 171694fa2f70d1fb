/*
 * Turns a photographed finger into a cleaned binary ridge print and keeps the best result across
 * calls. Callers add boundary points in preview coordinates through addEdgePoint and addTipPoint,
 * then call processTip with the full-size image. extractTip fits a rotated box around those
 * points, scales it to the image, straightens it and crops the tip, and the crop then passes
 * through simulateInk, binarize and cleanPrint in that order. Each processTip call scores its
 * print and replaces cprint and rawprint only on a higher score. score persists until clear resets
 * it to -1, and processTipLocal runs the three stages on an already cropped image to record
 * meanridgewidth.
 */
package com.fenmevia.apitservicelib.Fingerprint;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import static org.opencv.core.Core.bitwise_not;
import static org.opencv.core.Core.bitwise_or;
import static org.opencv.core.Core.countNonZero;
import static org.opencv.core.Core.findNonZero;
import static org.opencv.core.Core.mean;
import static org.opencv.core.Core.subtract;
import static org.opencv.core.CvType.CV_32FC1;
import static org.opencv.core.CvType.CV_8UC1;
import static org.opencv.imgproc.Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C;
import static org.opencv.imgproc.Imgproc.CHAIN_APPROX_SIMPLE;
import static org.opencv.imgproc.Imgproc.COLOR_BGR2GRAY;
import static org.opencv.imgproc.Imgproc.COLOR_BGRA2BGR;
import static org.opencv.imgproc.Imgproc.COLOR_GRAY2BGR;
import static org.opencv.imgproc.Imgproc.DIST_L2;
import static org.opencv.imgproc.Imgproc.MORPH_CROSS;
import static org.opencv.imgproc.Imgproc.MORPH_OPEN;
import static org.opencv.imgproc.Imgproc.MORPH_RECT;
import static org.opencv.imgproc.Imgproc.RETR_TREE;
import static org.opencv.imgproc.Imgproc.THRESH_BINARY;
import static org.opencv.imgproc.Imgproc.THRESH_BINARY_INV;
import static org.opencv.imgproc.Imgproc.THRESH_OTSU;
import static org.opencv.imgproc.Imgproc.contourArea;
import static org.opencv.imgproc.Imgproc.cvtColor;
import static org.opencv.imgproc.Imgproc.dilate;
import static org.opencv.imgproc.Imgproc.erode;
import static org.opencv.imgproc.Imgproc.getRectSubPix;
import static org.opencv.imgproc.Imgproc.getStructuringElement;
import static org.opencv.imgproc.Imgproc.minAreaRect;
import static org.opencv.imgproc.Imgproc.warpAffine;

public class FingerOld {
    /**
     * Points are in the coordinate space of the phSize later passed to processTip; extractTip
     * merges all three lists into one point set.
     */
    ArrayList<Point> leftEdge = new ArrayList<>();
    ArrayList<Point> rightEdge = new ArrayList<>();
    ArrayList<Point> tip = new ArrayList<>();

    /**
     * Best cleaned print so far, replaced together with rawprint whenever processTip finds a
     * higher score.
     */
    public Mat cprint = new Mat();
    /**
     * Cleaned print from the most recent processTip call, whatever its score.
     */
    public Mat thisprint = new Mat();
    public Mat rawprint = new Mat();

    /**
     * Starts at -1 so that the first processTip result with a non-negative score is kept.
     */
    public float score = -1;
    public float meanridgewidth = -1;

    public void addEdgePoint(Edge whichedge, Point pt) {

        if(whichedge == Edge.LEFT) leftEdge.add(pt);
        else rightEdge.add(pt);
    }

    public void addTipPoint(Point pt) {
        tip.add(pt);
    }

    /**
     * Measures the horizontal gap between the mean x of the left edge points and the mean x of the
     * right edge points; mean on the two-channel point matrix puts mean x in val[0]. Left points
     * averaging x=120 and right points averaging x=80 give 40.
     */
    public int width() {

        int leftWidth, rightWidth;
        Mat contour = new MatOfPoint();

        MatOfPoint Tl = (MatOfPoint) contour;

        Tl.fromList(leftEdge);
        Scalar centerl = mean(Tl);
        leftWidth = (int) centerl.val[0];

        // The same matrix is refilled for the right edge, so the left mean has to be read out
        // before this point.
        Tl.release();

        Tl.fromList(rightEdge);
        Scalar centerr = mean(Tl);
        rightWidth = (int) centerr.val[0];

        return (rightWidth>leftWidth) ? (rightWidth-leftWidth) : (leftWidth-rightWidth);
    }

    /**
     * Drops only the point lists; score and the stored prints survive, so the best print keeps
     * accumulating across frames.
     */
    public void clearEdges() {

        leftEdge.clear();
        rightEdge.clear();
        tip.clear();
    }

    /**
     * Also resets score to -1 and frees cprint, so the next processTip call starts the best-print
     * search afresh.
     */
    public void clear() {

        rightEdge.clear();
        leftEdge.clear();
        tip.clear();
        score = -1;
        cprint.release();
        return;
    }

    /**
     * Skips cropping and scoring: src must already be a three-channel BGR tip image, and only
     * meanridgewidth changes, while score, cprint and rawprint stay as they are.
     */
    protected Mat processTipLocal(Mat src, float celldensity)
    {
        Mat is = simulateInk(src);
        Mat bprint = binarize(is);
        Mat localprint = cleanPrint(bprint, celldensity);

        meanridgewidth = computeRidgeWidth(localprint);
        return localprint;
    }
    protected void processTip(Mat src, Size phSize, boolean bfrontside, float celldensity) {

        Mat fprint = extractTip(src, phSize, bfrontside);
        Mat is = simulateInk(fprint);
        Mat bprint = binarize(is);

        thisprint = cleanPrint(bprint, celldensity);

        // cleanPrint leaves kept ridge pixels at 0, so N-n counts them, and the score is the
        // percentage of binarized foreground pixels that survive cleaning: 8000 kept out of 10000
        // gives 80.
        int n = countNonZero(thisprint);
        int N = bprint.rows() * bprint.cols();
        float sc = (float)(N-n) * 100.0f / countNonZero(bprint);

        // Get best score and corresponding print image.
        if (sc > score) {
            score = sc;
            // Clones give the stored best its own pixel data; fprint in particular is a submat
            // view into the larger straightened crop.
            cprint = thisprint.clone();
            rawprint = fprint.clone();
        }
        return;
    }

    /**
     * The edge and tip points must be added beforehand. minAreaRect on the merged set gives an
     * oriented box in phSize coordinates, which is scaled axis by axis to src: with phSize 480x640
     * and src 1440x1920, both scales are 3, so a box center of (200,300) becomes (600,900).
     */
    private Mat extractTip(Mat src, Size phSize, boolean bfrontside) {

        Mat warpedImg = new Mat();

        MatOfPoint contour = new MatOfPoint();
        Mat htip = new MatOfPoint();
        ArrayList<Point> points = new ArrayList<>();

        {
            // Assign points from left edge, right edge and tip.
            points.addAll(leftEdge);
            points.addAll(rightEdge);
            points.addAll(tip);

            contour = (MatOfPoint) htip;
            contour.fromList(points);

            // Convert to float.
            MatOfPoint2f fcontour = new MatOfPoint2f();
            // minAreaRect needs float points; convertTo changes only the depth, so the two x and y
            // channels stay.
            contour.convertTo(fcontour, CV_32FC1);

            // Compute rotated rectangle from boundary.
            RotatedRect rectFinger = minAreaRect(fcontour);

            // Scale 'rectFinger'
            double scalew = (double)src.cols() / (double)phSize.width;
            double scaleh = (double)src.rows() / (double)phSize.height;

            rectFinger.center.x *= scalew;
            rectFinger.center.y *= scaleh;
            rectFinger.size.width  *= scalew;
            rectFinger.size.height *= scaleh;

            // An angle below -45 is replaced by the same box turned a quarter turn with its sides
            // swapped, so -80 becomes 10 and getSubImage rotates the image by the smaller amount.
            if (rectFinger.angle < -45) {

                double temp = rectFinger.size.width;
                rectFinger.size.width = rectFinger.size.height;
                rectFinger.size.height = temp;
                rectFinger.angle += 90;
            }

            // Uses scalew only because width() measures horizontally in preview pixels; the tip
            // crop is 1.5 times this, so 40 preview pixels at scale 3 give 120 and a 180-row crop.
            int fingerwidth = (int) (width() * scalew);

            // Obtain the roi from original captured image using 'rectFinger'.
            Mat spl_img = getSubImage(rectFinger, src);
            int tiplength = (int)((float)fingerwidth * 1.50f);

            // tiplength must not exceed the crop height, since submat rejects a rectangle outside
            // the matrix.
            if (bfrontside)
            {
                // Region of interest from 'top' to 'tiplength' from top.
                Rect roiRect = new Rect(0, 0, spl_img.width(), tiplength);
                warpedImg = spl_img.submat(roiRect);
            }
            else {

                // Region of interest from last 'tiplength' from bottom.
                Rect roiRect = new Rect(0, spl_img.height()-tiplength, spl_img.width(), tiplength);
                warpedImg = spl_img.submat(roiRect);
            }
        }
        return warpedImg;
    }

    /**
     * Rotates the whole image about the box center by the box angle so that the box becomes
     * axis-aligned, then cuts out a box-sized patch centered there. src must have four channels
     * for the BGRA-to-BGR step, and the result is three-channel BGR.
     */
    public static Mat getSubImage(RotatedRect rrect, Mat src) {

        Mat rsimg = new Mat();
        double angle = rrect.angle;
        Size rsize = new Size(rrect.size.width, rrect.size.height);

        // get the rotation matrix
        Mat r = Imgproc.getRotationMatrix2D(rrect.center, angle, 1.0);

        // perform the affine transformation
        warpAffine(src, rsimg, r, src.size());

        Mat res = new Mat((int)rsize.height, (int)rsize.width, rsimg.type());

        // Drop the alpha channel.
        cvtColor(rsimg, rsimg, COLOR_BGRA2BGR);

        // Extract subimage using getRectSubPix()
        getRectSubPix(rsimg, rsize, rrect.center, res);

        return res;
    }

    /**
     * Takes a BGR image and returns one 8-bit channel: CLAHE with clip limit 2 over 8x8 tiles
     * evens out local contrast before the inversion turns dark areas bright.
     */
    public static Mat simulateInk(Mat fprint) {

        Mat processed = new Mat(), shematrix = new Mat();
        cvtColor(fprint, shematrix, COLOR_BGR2GRAY);

        org.opencv.core.Size  tgsize = new org.opencv.core.Size (8.0, 8.0);
        org.opencv.imgproc.CLAHE tclahe = org.opencv.imgproc.Imgproc.createCLAHE(2.0, tgsize);
        tclahe.apply(shematrix, processed);

        // Invert white to black and vice-versa.
        bitwise_not(processed, processed);

        return processed;
    }

    /**
     * Returns a 0/1 image: a Gaussian adaptive threshold of fprint, zeroed outside a mask built
     * from the largest blob of the inverted, opened Otsu image, shrunk toward its middle.
     */
    public static Mat binarize(Mat fprint) {

        Mat bprint = new Mat();
        Mat th, opened, inv_opened;

        Mat theNewMat = new Mat();
        th = new Mat();
        opened = new Mat();
        inv_opened = new Mat();

        org.opencv.core.Size ksize = new org.opencv.core.Size(5.0, 5.0);

        // Binarize using OTSU's technique disregarding the threshold value.
        int thresh_type = THRESH_OTSU;
        double maxval = 255.0;
        Imgproc.threshold(fprint, th, 0.0, maxval, thresh_type);
        // THRESH_OTSU alone means binary output with the level taken from the histogram; opening
        // with a 5x5 block of ones then removes specks smaller than the block before contours are
        // traced.
        Imgproc.morphologyEx(th, opened, MORPH_OPEN, new Mat(ksize, CV_8UC1, new Scalar(255)));
        bitwise_not(opened, inv_opened);

        List<MatOfPoint> contours = new ArrayList<MatOfPoint>();
        Imgproc.findContours(inv_opened.clone(), contours, theNewMat, RETR_TREE, CHAIN_APPROX_SIMPLE);

        // Get contour with largest area in 'contours'.
        double maxArea = 0.0;
        MatOfPoint maxContour = new MatOfPoint();

        for (MatOfPoint contour : contours) {
            double area = contourArea(contour);
            if (area > maxArea) {
                maxArea = area;
                maxContour = contour;
            }
        }

        // Shrinks the contour to 80% about the mean of its points, so the mask covers only the
        // inner part of the blob: a point at (200,100) with mean (150,100) moves to (190,100).
        Scalar center = mean(maxContour);
        Core.subtract(maxContour, center, maxContour);
        Core.multiply(maxContour, new Scalar(0.80, 0.80), maxContour);
        Core.add(maxContour, center, maxContour);

        Mat fingermask = new Mat(opened.size(), opened.type());
        fingermask.setTo(new Scalar(0));
        // The mask is filled with 1, not 255, so multiplying it with the 0/1 adaptive result acts
        // as a logical AND.
        Imgproc.fillConvexPoly(fingermask, maxContour, new Scalar(1));

        Mat bprintraw = new Mat();
        // A pixel becomes 1 when it is brighter than its Gaussian-weighted 51x51 neighbourhood
        // mean minus 2.
        Imgproc.adaptiveThreshold(fprint, bprintraw, 1, ADAPTIVE_THRESH_GAUSSIAN_C, THRESH_BINARY, 51, 2);
        Core.multiply(bprintraw, fingermask, bprint);

        return bprint;
    }

    /**
     * Builds a morphological skeleton. Each pass erodes with a 3x3 cross, subtracts the opening
     * (erode then dilate) from the current image to keep the thin parts the opening removes, ORs
     * them into skel, and continues on the eroded image. Skeleton pixels keep the input value, and
     * the caller's Mat is untouched because img is only reassigned locally.
     */
    public static Mat skeleton(Mat img) {

        int total, delta;
        org.opencv.core.Size ksize = new Size(3.0, 3.0);

        total = img.rows() * img.cols();

        Mat skel = new Mat(img.size(), CvType.CV_8UC1);
        skel.setTo(new Scalar(0));
        Mat element = getStructuringElement(MORPH_CROSS, ksize);
        Mat eroded = new Mat();
        Mat temp = new Mat();
        boolean done = false;

        while (!done) {

            erode(img, eroded, element);
            dilate(eroded, temp, element);

            // temp = img - temp.
            subtract(img, temp, temp);
            bitwise_or(skel, temp, skel);
            img = eroded.clone();

            // All pixels zero.
            delta = countNonZero(img);
            // True exactly when delta is 0, that is, when erosion has emptied the image.
            done = (total-delta) == total;
        }
        return skel;
    }

    /**
     * Expects cleanPrint output, with ridges at 0 on a 255 background, and inverts it so ridges
     * become foreground. On the skeleton, the distance to the nearest background pixel is about
     * half the ridge width, so the mean of those distances is doubled: distances 2, 3 and 4 give
     * 6. If no skeleton distance is positive, Nr is 0 and the float division yields NaN.
     */
    private float computeRidgeWidth(Mat cleanprint) {

        // Convert binary image to CV_8UC1 image.
        Mat image = new Mat(cleanprint.size(), CvType.CV_8UC1);
        image.setTo(new Scalar(0));
        cleanprint.copyTo(image);

        Mat gscale = new Mat();
        Mat im_th = new Mat();
        cvtColor(image, gscale, COLOR_GRAY2BGR);

        bitwise_not(image, image);

        Mat thinned = new Mat();
        Imgproc.distanceTransform(image, thinned, DIST_L2, 3);

        Mat skeleton = skeleton(image);
        float maxvalue = 255.f;
        // The skeleton carries 255 here; scaling it to 1 lets the next product pick out the
        // distance values unchanged.
        Core.multiply(skeleton, new Scalar(1.f/maxvalue), skeleton);

        Mat ridgewidths = new Mat();
        Core.multiply(thinned, skeleton, ridgewidths, 1.f, thinned.type());

        Mat mask = new Mat(ridgewidths.size(), CvType.CV_8UC1);
        mask.setTo(new Scalar(0));
        // mask is 1 wherever a skeleton distance is positive, so its sum counts the pixels being
        // averaged.
        Imgproc.threshold(ridgewidths, mask, 0.0, 1.0, THRESH_BINARY);

        Scalar sum = Core.sumElems(mask);
        float Nr = (float) (sum.val[0]);

        Mat sumkskel = new Mat();
        Core.multiply(ridgewidths, mask, sumkskel, 1.f, thinned.type());

        sum = Core.sumElems(sumkskel);
        float ridgewidth = (float) sum.val[0];
        ridgewidth /= Nr;

        return 2.f * ridgewidth;
    }

    /**
     * Takes a 0/1 print and returns a 0/255 image in which kept ridge pixels are 0 and all else is
     * 255. Skeleton pixels whose distance exceeds a threshold tied to image height and celldensity
     * mark thick regions, and a square of side 2w+1 around each, with w the rounded distance, is
     * removed.
     */
    public static Mat cleanPrint(Mat bprint, float celldensity) {

        Mat thinned = new Mat(), skeleton = new Mat();
        Imgproc.distanceTransform(bprint, thinned, DIST_L2, 3);
        skeleton = skeleton(bprint);

        // A zero celldensity falls back to 1; with 600 rows and celldensity 2, the threshold is
        // 600/2*0.011 = 3.3 pixels.
        float cpi = celldensity==0 ? 1.f : celldensity;
        double threshold = bprint.rows() / cpi * 0.011;

        Mat ridgewidths = new Mat();
        Core.multiply(thinned, skeleton, ridgewidths, 1.f, thinned.type());

        Mat smallmask = new Mat(ridgewidths.size(), CvType.CV_8UC1);

        smallmask.setTo(new Scalar(0));
        Mat nzidx = new Mat(1, 1, CvType.CV_16UC1);
        Mat dummy = new Mat(), dummy2 = new Mat();
        Imgproc.threshold(ridgewidths, dummy2, threshold, 1.f, THRESH_BINARY);
        dummy2.convertTo(dummy, CvType.CV_8UC1);
        // findNonZero yields (x, y) pairs, so index 0 is the column km and index 1 the row kn.
        findNonZero(dummy, nzidx);

        // Set smallest ridges and intersection points to zero.
        int km, kn, w;
        for (int i = 0; i < nzidx.rows(); i++) {

            double rowarray[] = nzidx.get(i, 0);
            kn = (int)rowarray[1];
            km = (int)rowarray[0];
            w = (int)Math.round(ridgewidths.get(kn, km)[0]);

            org.opencv.core.Size ksize = new org.opencv.core.Size(w*2+1, w*2+1);
            Mat element = getStructuringElement(MORPH_RECT, ksize);
            // MORPH_RECT is all ones, so the whole square is marked around the point: w=4 at
            // (50,60) covers columns 46 to 54 and rows 56 to 64.
            element.copyTo(smallmask
                    .submat(new Rect(km-w, kn-w, (int) ksize.width, (int) ksize.height)));
        }

        Mat cleanprint = new Mat();
        // The inverse threshold turns marked squares into 0 and everything else into 1; the
        // product with the distance map, stored as 8-bit, keeps only foreground outside the
        // squares.
        Imgproc.threshold(smallmask, ridgewidths, 0.0, 1.0, THRESH_BINARY_INV);
        Core.multiply(ridgewidths, thinned, ridgewidths, 1.f, CvType.CV_8UC1);
        Imgproc.threshold(ridgewidths, cleanprint, 0.0, 255.0, THRESH_BINARY);

        Mat grayimage = new Mat();
        cvtColor(cleanprint, grayimage, COLOR_GRAY2BGR);

        // Inverted so that kept ridges are 0; the score in processTip and computeRidgeWidth both
        // depend on this polarity.
        bitwise_not(cleanprint, cleanprint);
        cvtColor(cleanprint, grayimage, COLOR_GRAY2BGR);

        return cleanprint;
    }
}
