/*
 * Measures how well each side of a given polygon is backed by image edges. detectSegments shrinks
 * the image by scale, stores a Canny edge map in edges and a blank overlay, then scores each side
 * through scoreSegment, which reads edges and writes overlay, so it depends on detectSegments
 * having set both first. Sides come back in original image coordinates, and with exactly four
 * sides the intersections of neighbouring sides are kept as corners.
 */
package com.fenmevia.imageprocessing.slantimagecapture;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class SlantDetector {
    /**
     * Point where side i meets side i + 1; filled only when four sides were scored.
     */
    List<Point> corners;
    public Mat edges;
    /**
     * Working-size picture: first the masked edge pixels, then each chosen line, green if its
     * score beats the threshold and red otherwise.
     */
    public Mat overlay;
    /**
     * Factor from original to working coordinates, e.g. 0.25 turns a 1000x800 frame into 250x200.
     */
    public double scale;

    public SlantDetector(double scale2) {
        this.scale = scale2;
    }

    public ArrayList<ScoredSegment> detectSegments(Mat img, List<Point> edges2, int thickness, double threshold) {
        Mat scaledImg = new Mat();
        Imgproc.resize(img, scaledImg, new Size(((double) img.cols()) * this.scale, ((double) img.rows()) * this.scale));
        Mat grayImg = new Mat();
        Imgproc.cvtColor(scaledImg, grayImg, Imgproc.COLOR_BGR2GRAY);
        scaledImg.release();
        Mat cannyMask = new Mat();
        this.edges = SlantImageUtils.cannyEdges(grayImg, 0.33d, cannyMask);
        cannyMask.release();
        this.overlay = new Mat(this.edges.size(), this.edges.type());
        this.overlay.setTo(new Scalar(0.0d));
        ArrayList<ScoredSegment> scoredSegments = new ArrayList<>();
        // Frames with mean gray level below 80 return an empty list before any side is scored;
        // corners is left as it was.
        if (Core.mean(grayImg).val[0] < 80.0d) {
            grayImg.release();
            return scoredSegments;
        }
        grayImg.release();
        for (int i = 0; i < edges2.size(); i++) {
            Point start = edges2.get(i);
            // The modulo wraps the last point back to the first, so n points give n sides.
            scoredSegments.add(scoreSegment(new LineSegment(start, edges2.get(((i + 1) % edges2.size())), thickness)));
        }
        // Converted to three channels only after scoring, because scoreSegment ORs single-channel
        // edge masks into it.
        Imgproc.cvtColor(this.overlay, this.overlay, Imgproc.COLOR_GRAY2RGB);
        boolean foundScore = true;
        for (int i = 0; i < scoredSegments.size(); i++) {
            // Scores are in original coordinates, so they are scaled to overlay size before
            // drawing.
            ScoredSegment ss = scoredSegments.get(i).scaleUp(this.scale);
            if (!foundScore || !(ss.score > threshold)) {
                foundScore = false;
            }
            Imgproc.line(this.overlay, ss.start, ss.end, ss.score <= threshold ? new Scalar(255.0d, 0.0d, 0.0d) : new Scalar(0.0d, 255.0d, 0.0d), 2);
        }
        if (!foundScore && scoredSegments.size() == 4) {
            Log.d("SLANT", "4 Edge found");
        }
        this.corners = new ArrayList<>();
        if (scoredSegments.size() == 4) {
            for (int i = 0; i < scoredSegments.size(); i++) {
                // Parallel neighbours yield the (MAX_VALUE, MAX_VALUE) point from intersect.
                this.corners.add(SlantImageUtils.intersect(scoredSegments.get(i), scoredSegments.get((i + 1) % scoredSegments.size())));
            }
            new ArrayList<MatOfPoint>().add(new MatOfPoint(new Point[]{this.corners.get(0), this.corners.get(1), this.corners.get(2), this.corners.get(3)}));
        }
        return scoredSegments;
    }

    /**
     * Keeps only edge pixels inside a band drawn along the side, finds Hough lines there and rates
     * each by the share of the side length it covers. The best rating, capped at 1, is returned
     * scaled down, with the long Hough endpoints; if no line is found the score is 0.
     */
    protected ScoredSegment scoreSegment(LineSegment ls_pre) {
        LineSegment ls = ls_pre.scale(this.scale);
        ScoredSegment maxSegment = new ScoredSegment(new LineSegment(), 0.0d);
        Mat mask = new Mat(this.edges.rows(), this.edges.cols(), CvType.CV_8UC1);
        mask.setTo(new Scalar(0.0d));
        // Value 1 makes the multiply keep edge pixels inside the band and zero them elsewhere.
        Imgproc.line(mask, ls.start, ls.end, new Scalar(1.0d), ls.thickness);
        Mat edgeSegment = new Mat();
        Core.multiply(this.edges, mask, edgeSegment);
        Core.bitwise_or(this.overlay, edgeSegment, this.overlay);
        Mat lines = new Mat();
        // Vote threshold is a quarter of the side length, e.g. a 200-pixel side needs 50 votes.
        Imgproc.HoughLines(edgeSegment, lines, 1.0d, 0.017453277777777776d, (int) Math.round(ls.length() * 0.25d));
        Mat lineMask = new Mat(mask.size(), mask.type());
        for (int i = 0; i < lines.rows(); i++) {
            double[] polarCoordinates = lines.get(i, 0);
            double rho = polarCoordinates[0];
            double theta = polarCoordinates[1];
            double cosTheta = Math.cos(theta);
            double sinTheta = Math.sin(theta);
            // Direction of the Hough line, extended far beyond the image
            double deltaX = -sinTheta * 10000.0d;
            double deltaY = cosTheta * 10000.0d;
            // (rho cos, rho sin) is the point on the line nearest the origin; stepping 10000 each
            // way puts both endpoints beyond the frame.
            Point houghStart = new Point((cosTheta * rho) + deltaX, (rho * sinTheta) + deltaY);
            Point houghEnd = new Point((cosTheta * rho) - deltaX, (rho * sinTheta) - deltaY);
            lineMask.setTo(new Scalar(0.0d));
            Imgproc.line(lineMask, houghStart, houghEnd, new Scalar(1.0d), 2);
            Core.multiply(lineMask, edgeSegment, lineMask);
            // E.g. 150 edge pixels on a 200-pixel side score 0.75; a wide band can count more
            // pixels than the length, hence the cap.
            double houghScore = ((double) Core.countNonZero(lineMask)) / ls.length();
            if (houghScore > 1.0d) {
                houghScore = 1.0d;
            }
            if (houghScore > maxSegment.score) {
                maxSegment.score = houghScore;
                maxSegment.start = houghStart;
                maxSegment.end = houghEnd;
            }
        }
        lineMask.release();
        return maxSegment.scaleDown(this.scale);
    }
}
