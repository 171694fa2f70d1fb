/*
 * Picks the template that best fits a camera frame. findmatch scales both images by the given
 * factor and lets the superclass extract features from each template and match them against the
 * frame. It rejects templates with too few matched points, then fits a RANSAC homography and
 * scores each template by its inlier count. The highest score wins; templates are added and
 * removed through addTemplate and clear.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.content.Context;
import android.util.Log;

import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.idcs.commons.HandyLogger;

import java.util.List;
import java.util.Vector;

import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class BestOfDocumentMatcher extends TemplateMatcher {
    /**
     * Minimum number of matched point pairs a template needs before a homography is tried.
     */
    public static int MATCH_THRESHOLD = 70;

    List<XmlTemplate> templates = new Vector<>();

    public BestOfDocumentMatcher(Context context) {
        super(context);
        Log.i(":::", "BestOfDocumentMatcher created");
    }

    public void addTemplate(XmlTemplate template) {
        templates.add(template);
    }

    public void clear() {
        templates.clear();
    }

    /**
     * Returns null when no template passes both checks. minScore starts at 0, so the first passing
     * template is taken. Only a lower score is skipped, so a later template with an equal score
     * replaces the earlier one. Example: scores 40, 55, 55 select the third template.
     */
    public XmlTemplate findmatch(Mat inFrame, float scaleDownFactor) {

        Mat template, descriptors;
        MatOfKeyPoint keypoints;
        MatOfPoint2f src_pts, dst_pts;
        Mat mask, h;
        Scalar scalar;
        Mat temp = null;
        double minScore = 0;
        XmlTemplate bestTemplate = null;




        for (XmlTemplate t : templates) {
            template = t.templateImage();

                if ((template == null) || (template.empty()))
                    continue;

                // A factor of 2.0 shrinks the image to half its width and height; a factor of
                // exactly 1 uses the template as stored.
                if (scaleDownFactor != 1.0f) {
                    Imgproc.resize(t.templateImage(), template = new Mat(), new Size(), 1.0f / scaleDownFactor, 1.0f / scaleDownFactor,  Imgproc.INTER_LINEAR);
                } else {
                    template = t.templateImage();
                }

                keypoints = new MatOfKeyPoint();
                descriptors = new Mat();

                Mat roifd = template;

                super.train(roifd , keypoints, descriptors);
                ImageUtilsOld.releaseMat(roifd);

                src_pts = new MatOfPoint2f();
                dst_pts = new MatOfPoint2f();

                // The frame is scaled by the same factor so that template and frame features are
                // compared at one scale.
                if (scaleDownFactor != 1.0f) {
                    temp = new Mat();
                    Imgproc.resize(inFrame, temp, new Size(), 1.0f / scaleDownFactor, 1.0f / scaleDownFactor,  Imgproc.INTER_LINEAR);
                    super.match(keypoints, descriptors, temp, src_pts, dst_pts);
                    ImageUtilsOld.releaseMat(temp);
                    ImageUtilsOld.releaseMat(keypoints);
                    ImageUtilsOld.releaseMat(descriptors);
                } else {
                    super.match(keypoints, descriptors, inFrame, src_pts, dst_pts);
                    ImageUtilsOld.releaseMat(keypoints);
                    ImageUtilsOld.releaseMat(descriptors);
                }

                if (dst_pts.rows() < MATCH_THRESHOLD) {
                    // Discard test if too few matches
                    ImageUtilsOld.releaseMat(src_pts);
                    ImageUtilsOld.releaseMat(dst_pts);
                    HandyLogger.debug ("::::BestOfDocumentMatcher Rejected for too few matches: " + dst_pts.rows());
                    continue;
                }

                mask = new Mat();
                // RANSAC uses a 3-pixel reprojection threshold, at most 2000 iterations and 0.995
                // confidence. The mask marks each inlier pair with 1, so its sum below is the
                // inlier count.
                h = Calib3d.findHomography(src_pts, dst_pts, Calib3d.RANSAC, 3, mask, 2000, 0.995);

                // Sum all match results
                scalar = Core.sumElems(mask);
                ImageUtilsOld.releaseMat(mask);
                ImageUtilsOld.releaseMat(h);

                HandyLogger.debug("::::BestOfDocumentMatcher Found " + dst_pts.rows() + " matches with a homography sum of " + scalar.val[0] + " For Template:" + t.name);
                ImageUtilsOld.releaseMat(src_pts);
                ImageUtilsOld.releaseMat(dst_pts);

                if (scalar.val[0] < 10) {
                    // Reject matches whose homography sum is too small
                    continue;
                }

                    if (scalar.val[0] < minScore)

                        continue;
                    Log.d("BestOfDocumentMatcher", "Previuos best is  " + minScore);
                    minScore = scalar.val[0];
                    Log.d("BestOfDocumentMatcher", "Best match sum so far is " + minScore );
                    bestTemplate = t;
        }


        if (bestTemplate != null)

            HandyLogger.debug("BestOfDocumentMatcher Best match sum is " + minScore + " for " + bestTemplate.name);



        return bestTemplate;
    }
}
