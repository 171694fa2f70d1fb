/*
 * Decides whether a security-feature template appears in an image by counting geometrically
 * consistent feature matches. The inherited match fills paired point sets, at least 30 pairs are
 * required, then a RANSAC homography is fitted and its inlier count, kept in mMatchedFeatures,
 * must reach 5.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.content.Context;
import android.util.Log;

import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;

public class SecurityFeatureMatcher extends TemplateMatcher
{
    /**
     * Inlier count from the last match call; reset to 0 at the start and left at 0 when the pairs
     * are rejected early.
     */
    int mMatchedFeatures = 0;

    public SecurityFeatureMatcher(Context context_in) {super(context_in); }

    public boolean match(Mat image_template, Mat image) {

        mMatchedFeatures = 0;

        MatOfPoint2f src_pts = new MatOfPoint2f();
        MatOfPoint2f dst_pts = new MatOfPoint2f();

        super.match(image_template, image, src_pts, dst_pts);

        if (src_pts.empty() || dst_pts.empty()) {
            Log.d("","Invalid security template image ... Couldn't extract features");
            src_pts.release();
            dst_pts.release();
            return false;
        }

        Log.d("","Found " + src_pts.rows() + " matches from security template... ");

        if (src_pts.rows() < 30) {
            src_pts.release();
            dst_pts.release();
            return false;
        }

        // The RANSAC inlier mask counts the features that fit the homography
        Mat mask = new Mat();

        // 3.0 px reprojection error, 2000 iterations and 0.995 confidence; the mask holds 1 per
        // inlier, so its sum is the inlier count, and 40 pairs with 12 inliers returns true.
        Calib3d.findHomography(src_pts, dst_pts, Calib3d.RANSAC, 3.0, mask, 2000, 0.995);

        mMatchedFeatures = (int) Core.sumElems(mask).val[0];

        src_pts.release();
        dst_pts.release();
        mask.release();

        return mMatchedFeatures >= 5;
    }
}
