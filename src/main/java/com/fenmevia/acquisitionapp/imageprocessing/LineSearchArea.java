/*
 * Finds up to two straight edge segments of one orientation inside a rectangle of an image and
 * records them for hasLine. The constructor does all the work: it blurs and edge-detects the
 * region, runs a probabilistic Hough transform whose length limits scale with the region size, and
 * keeps the segments whose folded angle lies in the band for the requested orientation.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import java.util.Vector;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class LineSearchArea
{
    public enum LineOrientation {Horizontal, Vertical};

    Vector<Rect> lines = new Vector<>();
    Rect roi;

    public LineSearchArea(Mat m, Rect roi_in, LineOrientation orientation)
    {
        // small is a view onto m's pixels, so the in-place blur below writes its result back into
        // that region of m.
        Mat small = new Mat (m, roi_in);
        roi = roi_in;

        // Filter, edge detect and find lines
        int kernel_size = 11;
        int lowThreshold = 30;
        int ratio = 5;

        Imgproc.GaussianBlur( small, small, new Size(kernel_size, kernel_size), 1 );
        Imgproc.Canny(small, small, lowThreshold, lowThreshold * ratio);

        Mat find_lines = new Mat();
        double angle_min;
        double angle_max;

        if (orientation == LineOrientation.Horizontal) {
            angle_min = -1;
            angle_max = 1;
        } else {
            angle_min = 89;
            angle_max = 91;
        }

        // Minimum segment length and maximum gap scale with the region: a 500 px wide horizontal
        // search needs segments of 100 px with gaps up to 25 px, while vertical search uses 5% and
        // 1% of the height.
        Imgproc.HoughLinesP(small, find_lines, 1, Math.PI / 180,
                100, orientation == LineOrientation.Horizontal ? small.width() * 0.2 : small.height() * 0.05,
                orientation == LineOrientation.Horizontal ? small.width() * 0.05 : small.height() * 0.01);

        for(int i = 0; i < Math.min(find_lines.cols(),2); i++ )
        {
            double x1 = find_lines.get(0,i)[0], y1 = find_lines.get(0,i)[1];
            double x2 = find_lines.get(0,i)[2], y2 = find_lines.get(0,i)[3];

            // atan2 gives -180 to 180 degrees; taking the absolute value and folding above 90 maps
            // every segment into 0 to 90, so a segment drawn right to left at 179.4 degrees
            // becomes 0.6 and passes the horizontal band.
            double angle = Math.abs(Math.atan2(y2-y1, x2-x1)*180/Math.PI);
            if (angle > 90)
                angle = 180 - angle;

            // Check the angle is okay
            if (angle > angle_max || angle < angle_min)
                continue;

            // Endpoints are in region coordinates, not m's, and the Rect spans the two endpoints
            // as opposite corners.
            lines.add(new Rect(new Point(x1, y1), new Point(x2, y2)));
        }

        find_lines.release();
        small.release();
    }

    public boolean hasLine()
    {
        return !lines.isEmpty();
    }
}
