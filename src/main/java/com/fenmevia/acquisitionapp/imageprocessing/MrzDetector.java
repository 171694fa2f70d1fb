/*
 * Locates a multi-line machine-readable text zone in the lower part of an image and cuts it out as
 * straightened per-line images. detect makes up to four passes with falling FAST thresholds:
 * keypoints are painted into a mask and dilated, near-horizontal Hough lines give candidate row
 * positions, and each band between a pair of rows goes to validateMrz. validateMrz groups
 * character-sized contours into text lines and, on success, stores one padded quadrilateral per
 * line in mMrzVertices. extractMrzRegions must be called after detect and warps each stored
 * quadrilateral out of a given image.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.content.Context;
import android.util.Log;

import com.fenmevia.acquisitionapp.imageprocessing.text.Histogram;
import com.fenmevia.acquisitionapp.imageprocessing.text.HistogramBump;
import com.fenmevia.acquisitionapp.imageprocessing.text.Letter;
import com.fenmevia.acquisitionapp.imageprocessing.text.Letters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.Vector;

import org.opencv.calib3d.Calib3d;
import org.opencv.core.CvType;
import org.opencv.core.KeyPoint;
import org.opencv.core.Mat;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.features2d.FastFeatureDetector;
import org.opencv.imgproc.Imgproc;

public class MrzDetector
{
    /**
     * Shared by every pass of detect, which overwrites it with that pass's keypoints.
     */
    MatOfKeyPoint  keyPoints = new MatOfKeyPoint();
    int mYOffset = 0;
    Vector<Integer> mLines = new Vector<>();
    Letters mMrzLetters = new Letters();
    Letters mLine0Letters = new Letters();
    Letters mLine1Letters = new Letters();
    Letters mLine1aLetters = new Letters();

    int mMrzLines = 2;
    int mMrzCharactersPerLine = 44;

    private Context mContext;

    /**
     * Filled only at the end of a successful validateMrz, and detect returns straight after, so it
     * holds the quads of at most one band, in the order line0, then line1a with three lines, then
     * line1.
     */
    private Vector<MatOfPoint2f> mMrzVertices = new Vector<>();

    public MrzDetector(Context context_in) {
        mContext = context_in;
    }

    public void detect(Mat image_small, float fractionFromTop)
    {
        // Passes use thresholds 30, 25, 20 and 15; a lower FAST threshold yields more keypoints,
        // and the first pass whose band validates ends the search.
        for (int thresh = 30; thresh > 10; thresh -= 5 )
        {
            mLines = new Vector<>();
            mMrzLetters = new Letters();
            mMrzVertices = new Vector<>();

            // Only rows from fractionFromTop downward are searched; 0.5 on a 600-row image starts
            // at row 300, and keypoint y values are relative to that row.
            mYOffset = (int)(image_small.rows() * fractionFromTop);
            Mat unprocessed = new Mat(image_small,
                    new org.opencv.core.Rect(0, mYOffset, image_small.cols(), image_small.rows() - mYOffset));

            // 1. FAST keypoints at this pass's threshold
            FastFeatureDetector detector = FastFeatureDetector.create();
            // FAST parameters reach the detector through a temporary YAML file that is read and
            // then deleted.
            String settings = writeSettingsFile(mContext, thresh);
            detector.read(settings);
            new File(settings).delete();
            detector.detect(unprocessed, keyPoints);

            // Fewer than 50 keypoints counts as too little texture at this threshold, so the next,
            // lower threshold is tried.
            if (keyPoints.rows() < 50)
                continue;

            // 2. Draw the keypoints and dilate them
            Mat erodeDil = Mat.zeros(image_small.rows() - mYOffset, image_small.cols(), CvType.CV_8UC1);

            KeyPoint[] keyPoints_array = keyPoints.toArray();

            Log.d("","Detector processing " + keyPoints_array.length + " keypoints");

            for (int i = 0; i < keyPoints_array.length; i++)
            {
                erodeDil.put((int)keyPoints_array[i].pt.y,(int)keyPoints_array[i].pt.x, new double[]{255});
            }

            // Shape 2 is OpenCV's ellipse; dilating each keypoint pixel into a 5x5 blob lets the
            // dense corners of characters merge into bands the Hough transform can vote on.
            Mat element = Imgproc.getStructuringElement(2, new Size(
                    5, 5 ));

            Imgproc.dilate( erodeDil, erodeDil, element );

            // 3. Hough
            Mat lineArray = new Mat();
            // A line needs 100 accumulator votes from lit mask pixels to be reported.
            Imgproc.HoughLines(erodeDil, lineArray, 1, Math.PI/180, 100);

            Log.d("","Detecting lines");

            // 4. Detect lines + validate
            mLines = filterLines(lineArray, 89.5*Math.PI/180, 90.5*Math.PI/180, mYOffset);

            if (mLines.size() >= 2)
            {
                Log.d("","Detector searching " + mLines.size() + " lines");

                // line1 stays mMrzLines-1 entries ahead of cur_line, so two lines try pairs (0,1),
                // (1,2)… and three lines try (0,2), (1,3)…; since mLines runs bottom to top,
                // cur_line is the lower row.
                int start_line = mMrzLines - 1;

                int cur_line = 0;

                for (int line1 = start_line; line1 < mLines.size(); line1++)
                {
                    if (mMrzLines < 2)
                        break;

                    Log.d("","Looking at lines " + cur_line + "," + line1);
                    // The band is padded by scaling the row positions: rows at 300 and 400 give
                    // 276 to 432, then clamped to the searched area and the image height.
                    int y1 = (int)(mLines.get(line1) * 0.92);
                    int y2 = (int)(mLines.get(cur_line) * 1.08);

                    y1 = Math.max(mYOffset,y1);
                    y2 = Math.min(y2, image_small.rows());

                    // Locate the MRZ within the lines.
                    org.opencv.core.Rect whichRows = new org.opencv.core.Rect(0, y1, image_small.cols(), y2 - y1);
                    Mat mrz = new Mat(image_small, whichRows);
                    mrz = ImageUtilsOld.cleanupBackground(mrz);

                    // Stop as soon as an MRZ has been validated
                    if (validateMrz( mrz, y1 ))
                        return;

                    cur_line++;
                }
            }
        }

        Log.d("","Detector finished");
    }




    /**
     * Returns an empty vector unless a previous detect succeeded. The vertices are in the
     * coordinates of the image given to detect, so image_rgb must share that frame for the warp to
     * land on the text.
     */
    public Vector<Mat> extractMrzRegions(Mat image_rgb)
    {
        Vector<Mat> mMRZs = new Vector<>();
        if (mMrzVertices.isEmpty())
            return mMRZs;

        for (MatOfPoint2f vertices : mMrzVertices)
        {
            Point[] verticesArr = new Point[4];

            RotatedRect rrv = Imgproc.minAreaRect(vertices);
            rrv.points(verticesArr);

            int width = rrv.boundingRect().width;
            // Odd sizes are rounded up to even, so 301 becomes 302.
            if (width / 2 * 2 != width)
                width++;

            int height = rrv.boundingRect().height;
            if (height / 2 * 2 != height)
                height++;

            // Corner order matches the quads built in validateMrz (start-top, stop-top,
            // stop-bottom, start-bottom); a different order would mirror or rotate the output.
            Point[] dest = {
                new org.opencv.core.Point(0, 0),
                new org.opencv.core.Point(width, 0),
                new org.opencv.core.Point(width, height),
                new org.opencv.core.Point(0, height)
            };

            MatOfPoint2f destMat = new MatOfPoint2f(dest);

            Mat perspMat = Calib3d.findHomography(vertices, destMat);
            Mat region = new Mat();
            // Output pixels that map outside image_rgb are filled white by the constant border.
            Imgproc.warpPerspective( image_rgb, region, perspMat, new Size(width, height), 0, 0, new Scalar(255,255,255));

            mMRZs.add(region);
        }

        return mMRZs;
    }

    /**
     * Read by detect and validateMrz: it sets how far apart paired rows are, how many histogram
     * bumps are required, the minimum letter count, and whether a middle line is split out; values
     * below 2 make detect skip pairing.
     */
    public void setNumMrzLines(int num)
    {
        mMrzLines = num;
    }

    public void setNumMrzCharachtersPerLine(int num)
    {
        mMrzCharactersPerLine = num;
    }

    /**
     * image is one band and y1 is its top row in the full image; returns true only after appending
     * quads to mMrzVertices.
     */
    protected boolean validateMrz(Mat image, int y1)
    {
        // 1. Locate individual characters.
        Mat image_thresh = new Mat();
        // The inverse threshold makes everything not near-white foreground, so dark characters
        // become white blobs for the contour search.
        Imgproc.threshold(image, image_thresh, 250, 255, Imgproc.THRESH_BINARY_INV );
        Vector<MatOfPoint> contours = new Vector<>();
        Imgproc.findContours(image_thresh, contours,new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

        int yTotal = image_thresh.rows();

        Histogram hist = new Histogram(yTotal);

        mMrzLetters = new Letters();
        mLine0Letters = new Letters();
        mLine1Letters = new Letters();
        mLine1aLetters = new Letters();

        for (int idx = 0; idx < contours.size(); idx++)
        {
            Rect bounds = Imgproc.boundingRect(contours.elementAt(idx));

            // Ignore areas which are obviously not letter-oriented
            if (bounds.width > image.cols() * 0.5)
                continue;
            if (bounds.width < image.cols() * 0.01)
                continue;
            if (bounds.height > image.rows() * 0.5)
                continue;
            if (bounds.height < image.rows() *0.05)
                continue;

            {
                mMrzLetters.add(new Letter(new Rect(bounds.x, bounds.y + y1, bounds.width, bounds.height)));
                // Each letter's vertical centre in band rows is counted; after smoothing with
                // width 11, each distinct bump should be one text row.
                hist.increment(Math.min(Math.round((bounds.y*2+bounds.height)/2.f), image_thresh.rows()));
            }
        }

        hist.convolve(11);

        Vector<HistogramBump> bumps = hist.findDistinct();

        // 3. See if this is the MRZ we're looking for
        if (bumps.size() != mMrzLines)
            return false;

        // Rows are split halfway between the first bump's end and the second bump's start, shifted
        // to image rows, and letters whose top lies above go to line0. With three lines a second
        // split bounds the middle line1a; the -10000 value is never compared with two lines
        // because the mMrzLines check comes first.
        int y_line0_stop = (bumps.get(0).stop + bumps.get(1).start) / 2 + y1;
        int y_line1_stop = 0;
        if (mMrzLines == 3)
            y_line1_stop = (bumps.get(1).stop + bumps.get(2).start) / 2 + y1;
        else y_line1_stop = -10000;

        for (Letter l : mMrzLetters)
        {
            if ( l.rect.y < y_line0_stop ) {
                mLine0Letters.add(l);
            } else if (mMrzLines == 3 && l.center.y > y_line0_stop && l.center.y < y_line1_stop) {
                mLine1aLetters.add(l);
            }
            else {
                mLine1Letters.add(l);
            }
        }


        if (!lineRatiosOkay())
            return false;

        int allLetters = (mLine0Letters.size() + mLine1Letters.size() + mLine1aLetters.size());

        if (allLetters < mMrzLines * 25)
            return false;

        mLine0Letters = mLine0Letters.filterByLineDeviation(4);
        mLine1Letters = mLine1Letters.filterByLineDeviation(4);
        mLine1aLetters = mLine1aLetters.filterByLineDeviation(4);

        // Ratios are checked again because deviation filtering can drop letters unevenly between
        // lines.
        if (!lineRatiosOkay())
            return false;


        double avgWidth0 = mLine0Letters.averageWidth();
        double avgHeight0 = mLine0Letters.averageHeight();

        double avgWidth1 = mLine1Letters.averageWidth();
        double avgHeight1 = mLine1Letters.averageHeight();

        org.opencv.core.Point line0Start = mLine0Letters.leftLetterCenterPoint();
        org.opencv.core.Point line0Stop = mLine0Letters.rightLetterCenterPoint();
        org.opencv.core.Point line1Stop = mLine1Letters.rightLetterCenterPoint();
        org.opencv.core.Point line1Start = mLine1Letters.leftLetterCenterPoint();

        // Align the start/stop points of both lines to the same x range.
        if (line0Stop.x > line1Stop.x)
            line1Stop = new org.opencv.core.Point(line0Stop.x, mLine1Letters.fitLine().value(line0Stop.x));
        else
            line0Stop = new org.opencv.core.Point(line1Stop.x, mLine0Letters.fitLine().value(line1Stop.x));

        if (line0Start.x < line1Start.x)
            line1Start = new org.opencv.core.Point(line0Start.x, mLine1Letters.fitLine().value(line0Start.x));
        else
            line0Start = new org.opencv.core.Point(line1Start.x, mLine0Letters.fitLine().value(line1Start.x));

        // Padding is 1.5 average letter widths sideways and 1.75 average heights up and down:
        // width 10 and height 20 give 15 px and 35 px.
        mMrzVertices.add(new MatOfPoint2f(new org.opencv.core.Point[]{
            new org.opencv.core.Point(line0Start.x - avgWidth0 * 1.5, line0Start.y-avgHeight0*1.75),
            new org.opencv.core.Point(line0Stop.x + avgWidth0 * 1.5, line0Stop.y-avgHeight0*1.75),
            new org.opencv.core.Point(line0Stop.x + avgWidth0 * 1.5, line0Stop.y+avgHeight0*1.75),
            new org.opencv.core.Point(line0Start.x - avgWidth0 * 1.5, line0Start.y+avgHeight0*1.75)}));

        if (mLine1aLetters.statsHeight != null)
        {
            if (mMrzLines == 3) {
                org.opencv.core.Point line1aStop = mLine1aLetters.rightLetterCenterPoint();
                org.opencv.core.Point line1aStart = mLine1aLetters.leftLetterCenterPoint();

                // The middle line's quad reuses line1's average letter size.
                mMrzVertices.add(new MatOfPoint2f(new org.opencv.core.Point[]{
                        new org.opencv.core.Point(line1aStart.x - avgWidth1 * 1.5, line1aStart.y - avgHeight1 * 1.75),
                        new org.opencv.core.Point(line1aStop.x + avgWidth1 * 1.5, line1aStop.y - avgHeight1 * 1.75),
                        new org.opencv.core.Point(line1aStop.x + avgWidth1 * 1.5, line1aStop.y + avgHeight1 * 1.75),
                        new org.opencv.core.Point(line1aStart.x - avgWidth1 * 1.5, line1aStart.y + avgHeight1 * 1.75)}));
            }
        }


        mMrzVertices.add(new MatOfPoint2f(new org.opencv.core.Point[]{
                new org.opencv.core.Point(line1Start.x - avgWidth1 * 1.5, line1Start.y - avgHeight1 * 1.75),
                new org.opencv.core.Point(line1Stop.x + avgWidth1 * 1.5, line1Stop.y - avgHeight1 * 1.75),
                new org.opencv.core.Point(line1Stop.x + avgWidth1 * 1.5, line1Stop.y + avgHeight1 * 1.75),
                new org.opencv.core.Point(line1Start.x - avgWidth1 * 1.5, line1Start.y + avgHeight1 * 1.75)}));

        return true;
    }

    /**
     * The smaller-to-larger letter count must reach 0.75: 40 against 44 gives 0.91 and passes, 30
     * against 44 gives 0.68 and fails. An empty line1 against a non-empty line0 gives infinity,
     * inverted to 0, so it fails; the line1a ratio is enforced only with three lines.
     */
    protected boolean lineRatiosOkay()
    {
        // Check that number of letters in each line is somewhat proportional (assuming it is same MRZ)
        double ratio_0 = mLine0Letters.size() * 1.0 / mLine1Letters.size();
        if ( ratio_0 > 1.f )
            ratio_0 = 1 / ratio_0;

        if (ratio_0 < 0.75 * 1.f)
            return false;

        double ratio_1a = mLine1aLetters.size() * 1.0 / mLine1Letters.size();
        if ( ratio_1a > 1.f )
            ratio_1a = 1 / ratio_1a;

        if (mMrzLines == 3 && ratio_1a < 0.75 * 1.f)
            return false;

        return true;
    }

    /**
     * Each (rho, theta) inside the angle range becomes one y: the average of two y values taken on
     * either side of the line's foot point, plus yoffset. Positions are sorted descending, and
     * each one within 20 px of the last kept value is merged into their average, so 410, 400, 300
     * become 405, 300.
     */
    protected Vector<Integer> filterLines(Mat lineArray, double minAngle, double maxAngle, int yoffset)
    {
        Vector<Integer> y_line_positions = new Vector<>();

        for (int i = 0; i < lineArray.rows(); i++)
        {
            double rho = lineArray.get(i, 0)[0];
            double theta = lineArray.get(i, 0)[1];

            if (Math.abs(theta) > maxAngle)
                continue;

            if (Math.abs(theta) < minAngle)
                continue;

            double a = Math.cos(theta);
            double b = Math.sin(theta);

            double y0 = b*rho;

            int left_y = (int)(y0+500*a)+yoffset;
            int right_y = (int)(y0-1000*a)+yoffset;

            int avg_y = (int) (((double) left_y + right_y) / 2.0);
            y_line_positions.add(avg_y);
        }

        // Sort it so we have the highest at top
        Collections.sort(y_line_positions);
        Collections.reverse(y_line_positions);

        // Now combine lines that are within 20 pixels of each other
        Vector<Integer> filtered_positions = new Vector<>();

        for (int y_cur : y_line_positions)
        {
            // Only one line?  Use it.
            if (filtered_positions.size() == 0)
                filtered_positions.add(y_cur);

            // Is this line within 20 pixels?  Merge it with the previous one.
            else if (Math.abs(filtered_positions.lastElement() - y_cur) <= 20)
                filtered_positions.set(filtered_positions.size()-1, (int)((y_cur + filtered_positions.lastElement())/2.0));
            else filtered_positions.add(y_cur);
        }

        // 3. Summarize cleaned up lines
        return filtered_positions;
    }

    /**
     * Writes FAST parameters (non-maximum suppression on, the given threshold) to a new file in
     * the app cache and returns its path, or an empty string after printing the exception.
     */
    private String writeSettingsFile(Context context, int threshold)
    {
        try {
            File p = File.createTempFile("fastDetectorParams", ".YAML", context.getCacheDir());
            writeToFile(p, "%YAML:1.0\n" +
                    "nonmaxSuppression: 1\n" +
                    "threshold: " + threshold + "\n");

            return p.getPath();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    private void writeToFile(File p,String data)
    {
        try {
            FileOutputStream fos = new FileOutputStream(p);
            OutputStreamWriter w = new OutputStreamWriter(fos);
            w.write(data);
            w.close();
            fos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
