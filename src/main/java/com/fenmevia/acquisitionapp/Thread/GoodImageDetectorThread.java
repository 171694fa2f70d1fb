/*
 * Runs a background loop that takes the best frame from a CapturedImageQueue, looks for a
 * document's edge rectangle inside a search region, and reports a cropped copy of the sharpest
 * frame once the document has stayed sharp and glare-free for enough frames in a row. Each frame's
 * HSV channels are scanned by findRect_1d. Each rectangle found is scaled to display coordinates
 * for documentRectangles(), and one that lines up with the search region is checked quadrant by
 * quadrant by isFocused. The counters and the kept best frame carry over between frames and decide
 * when success is reported and when everything is reset. The loop ends when mKeepRunning is
 * cleared, which run itself does on success.
 */
package com.fenmevia.acquisitionapp.Thread;

import android.util.Log;

import com.fenmevia.acquisitionapp.imageprocessing.CapturedImage;
import com.fenmevia.acquisitionapp.imageprocessing.CapturedImageQueue;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;

public class GoodImageDetectorThread extends Thread {
    /**
     * run clears this just before sendSuccessResult, so the loop exits after finishing that frame.
     */
    public AtomicBoolean mKeepRunning = new AtomicBoolean(true );
    private CapturedImageQueue mQueue;
    /**
     * Clone of the sharpest RGB frame since the last reset, with its document rectangle in
     * full-size unrotated coordinates and its focusScore; all three are written only by the run
     * thread.
     */
    public Mat bestMat;
    public Rect bestDocRect;
    public int bestFocus;
    private GoodImageDetectorResult goodImageDetectorResult;
    private volatile Rect mUpdatedSearchRoi;
    private int min_focus_threshold;
    private int max_focus_threshold;
    /**
     * These must be set from outside before frames arrive; with displayWidth and displayHeight
     * left at 0, every rectangle published in documentRectangles collapses to the origin.
     */
    public int displayWidth;
    public int displayHeight;
    public boolean isPortrait;
    private int glare_percent_threshold = 0;

    public GoodImageDetectorThread(CapturedImageQueue queue, GoodImageDetectorResult goodImageDetectorResult,
                                   Rect mUpdatedSearchRoi, int min_focus_threshold, int max_focus_threshold, int glare_percent_threshold) {
        mQueue = queue;
        this.goodImageDetectorResult = goodImageDetectorResult;
        this.mUpdatedSearchRoi = mUpdatedSearchRoi;
        this.min_focus_threshold = min_focus_threshold;
        this.max_focus_threshold = max_focus_threshold;
        this.glare_percent_threshold = glare_percent_threshold;
    }

    /**
     * Callbacks are invoked on the detector thread. The argument order differs between methods,
     * and isFocused passes its values in each method's declared order.
     */
    public interface GoodImageDetectorResult {
        void sendSuccessResult(Mat m, CapturedImage img);
        void setOverlaySide(boolean leftside);
        void setErrorInQuadrant(boolean tl, boolean br, boolean tr, boolean bl);
        void setErrorMessage(boolean glare, boolean focus);
        void setFocusInQuadrant(int tl, int br, int tr, int bl);
        void setGlareInQuadrant(int tl, int tr, int bl, int br);
    }

    /**
     * Replaced as a whole under the lock on this; the last element is always the search region
     * used for that frame.
     */
    private Vector<Rect> mDocumentRectangles = null;

    /**
     * Returns fresh Rect copies so callers never share objects with the run thread; the result is
     * empty until the first frame with a search region has been processed.
     */
    public synchronized Vector<Rect> documentRectangles() {
        Vector<Rect> result = new Vector<Rect>();
        if (mDocumentRectangles != null) {
            for (int r = 0; r < mDocumentRectangles.size(); r++) {
                Rect rect = mDocumentRectangles.get(r);
                result.add(new Rect(rect.x, rect.y, rect.width, rect.height));
            }
        }
        return result;
    }


    /**
     * Frame-to-frame counters: minFocusCounter counts quad-passing frames that did not yet
     * succeed, isQuadFocusedCounter counts consecutive quad-passing frames, and
     * documentNotDetected counts consecutive mismatched channel detections.
     */
    private int minFocusCounter = 0;
    private int isQuadFocusedCounter = 0;

    private int documentNotDetected = 0;

    /**
     * Passes when at least 3 quadrants score strictly above min_focus_threshold, all 4 quadrants
     * have glare strictly below glare_percent_threshold, and the whole-frame focus is at least
     * min_focus_threshold. Example: with quadrant scores 120, 80, 150, 130 and min 100, three pass
     * and focus is accepted. Errors are sent to the callback whatever the return value.
     */
    public boolean isFocused(Mat img, int focus, double glare, int light) {
        int quadrantCount = 0;
        int glareQuadrantCount = 0;
        boolean tlerror = false;
        boolean blerror = false;
        boolean trerror = false;
        boolean brerror = false;

        // Quadrants are views sharing img's data, sized by integer halves; with 101 columns each
        // half is 50 wide and the last column is never scored.
        Mat topleft = new Mat(img, new Rect(0, 0, img.cols() / 2, img.height() / 2));
        Mat topright = new Mat(img, new Rect(img.cols() / 2, 0, img.cols() / 2, img.height() / 2));
        Mat bottomright = new Mat(img, new Rect(img.cols() / 2, img.height() / 2, img.cols() / 2, img.height() / 2));
        Mat bottomleft = new Mat(img, new Rect(0, img.height() / 2, img.cols() / 2, img.height() / 2));

        int tlf = ImageUtilsOld.focusScoreFromMat(topleft, 0.25f);
        int trf = ImageUtilsOld.focusScoreFromMat(topright, 0.25f);
        int brf = ImageUtilsOld.focusScoreFromMat(bottomright, 0.25f);
        int blf = ImageUtilsOld.focusScoreFromMat(bottomleft, 0.25f);

        double tlg = ImageUtilsOld.calculateGlarePercentage(topleft, 0.25f, light, focus);
        double blg = ImageUtilsOld.calculateGlarePercentage(bottomleft, 0.25f, light, focus);
        double trg = ImageUtilsOld.calculateGlarePercentage(topright, 0.25f, light, focus);
        double brg = ImageUtilsOld.calculateGlarePercentage(bottomright, 0.25f, light, focus);

        if (tlf > min_focus_threshold) {
            quadrantCount++;
            tlerror = false;
        } else {
            tlerror = true;
        }
        if (trf > min_focus_threshold) {
            quadrantCount++;
            trerror = false;
        } else {
            trerror = true;
        }
        if (brf > min_focus_threshold) {
            quadrantCount++;
            brerror = false;
        } else {
            brerror = true;
        }
        if (blf > min_focus_threshold) {
            quadrantCount++;
            blerror = false;
        } else {
            blerror = true;
        }
        // glare only adds errors; it never clears a focus error
        if (tlg < glare_percent_threshold) {
            glareQuadrantCount++;
        } else {
            tlerror = true;
        }
        if (blg < glare_percent_threshold) {
            glareQuadrantCount++;
        } else {
            blerror = true;
        }
        if (trg < glare_percent_threshold) {
            glareQuadrantCount++;
        } else {
            trerror = true;
        }
        if (brg < glare_percent_threshold) {
            glareQuadrantCount++;
        } else {
            brerror = true;
        }

        Log.d("SKIP_FOTO","QUAD GLARE:::  tl: "+tlg+" tr: "+trg+" br: "+brg+" bl: "+blg+" GLARE : "+glare);
        Log.d("SKIP_FOTO","QUAD FOCUS:::  tl: "+tlf+" tr: "+brf+" br: "+blf+" bl: "+trf+" FOCUS : "+focus);

        // Any single glare quadrant at or above the threshold flags glare, while focus tolerates
        // one weak quadrant.
        boolean glareError = true;
        if(glareQuadrantCount >= 4) {
            glareError = false;
            Log.d("SKIP_FOTO", "QUAD CORRECT GLARE");
        }

        boolean focusError = true;
        if (quadrantCount >= 3) {
            focusError = false;
            Log.d("SKIP_FOTO", "QUAD CORRECT FOCUS");
        }

        goodImageDetectorResult.setErrorInQuadrant(tlerror, brerror, trerror, blerror);

        goodImageDetectorResult.setFocusInQuadrant(tlf, brf, trf, blf);

        goodImageDetectorResult.setGlareInQuadrant((int)tlg, (int)trg, (int)blg, (int)brg);

        goodImageDetectorResult.setErrorMessage(glareError, focusError);

        // Only the quadrant views are released here; the caller owns and releases img.
        ImageUtilsOld.releaseMat(topleft);
        ImageUtilsOld.releaseMat(topright);
        ImageUtilsOld.releaseMat(bottomright);
        ImageUtilsOld.releaseMat(bottomleft);

        return quadrantCount >= 3 && glareQuadrantCount >= 4 && focus >= min_focus_threshold;
    }

    /**
     * Widens the rectangle by 10% of its width on each side and by 5% of its height above and
     * below, clamped to 0..w and 0..h. The variables left, right, top and bot hold min x, min y,
     * max x and max y. Example: x=100, y=50, 200x100 in 640x480 gives (80,45) to (320,155).
     */
    public Rect expandRect(Rect rect, int w, int h) { // w and h is the image size
        double left = rect.tl().x - (rect.width*0.10);
        if(left < 0) left = 0;
        double right = rect.tl().y - (rect.height*0.05);
        if(right < 0) right = 0;
        double top = rect.br().x + (rect.width*0.10);
        if(top > w) top = w;
        double bot = rect.br().y + (rect.height*0.05);
        if(bot > h) bot = h;

        return new Rect(new Point(left,right),new Point(top, bot));
    }

    @Override
    public void run() {
        // When no frame or no search region is available, the thread yields and polls again.
        while (mKeepRunning.get()) {
            CapturedImage img = mQueue.bestImage();
            if (img != null && mUpdatedSearchRoi != null) {
                Rect updatedSearchRoi = mUpdatedSearchRoi.clone();
                Rect bestRect = null;
                Vector<Rect> docRects = new Vector<Rect>();
                boolean haveDocument = false;
                boolean goodFocus = false;
                Vector<Mat> hsv = new Vector<Mat>();
                // Each of the three channels is searched independently; a later channel that also
                // matches overwrites bestRect.
                Core.split(img.hsv, hsv);
                int chan = 0;
                for (chan = 0; chan < 3; chan++) {
                    // The ratios map the smaller HSV frame back to RGB size; a 1280-wide RGB frame
                    // with a 320-wide HSV frame gives an xRatio of 4.
                    Rect r1 = findRect_1d(hsv.get(chan), img.rgb.width() * 1.0 / img.hsv.width(), img.rgb.height() * 1.0 / img.hsv.height(), mUpdatedSearchRoi);
                    if (r1 != null) {
                        // The unrotated copy is kept because cropping is done on img.rgb, which is
                        // not rotated.
                        Rect originalSizeRect = r1.clone();

                        int imgH = img.rgb.height();
                        int imgW = img.rgb.width();

                        // swap axes for portrait orientation
                        if(isPortrait) {
                            // Rect built from two points takes the min and max of each axis, so
                            // the result is r1 with x and y and width and height exchanged; the
                            // search region is transposed the same way.
                            r1 = new Rect(new Point((r1.tl().y + r1.height), (r1.tl().x)),
                                    new Point((r1.tl().y), (r1.tl().x + r1.width)));
                            imgW = img.rgb.height();
                            imgH = img.rgb.width();

                            updatedSearchRoi = new Rect(new Point((mUpdatedSearchRoi.tl().y + mUpdatedSearchRoi.height), (mUpdatedSearchRoi.tl().x)),
                                    new Point((mUpdatedSearchRoi.tl().y), (mUpdatedSearchRoi.tl().x + mUpdatedSearchRoi.width)));
                        }

                        // Converts to percentages of the frame, then to display pixels: tl.x 320
                        // of 1280 is 25%, which becomes 270 on a display 1080 wide.
                        float l = (float) (r1.tl().x * 100 / (float)imgW);
                        float t = (float) (r1.tl().y * 100 / (float)imgH);
                        float r = (float) (r1.br().x * 100 / (float)imgW);
                        float b = (float) (r1.br().y * 100 / (float)imgH);
                        l = l * displayWidth / 100.f;
                        t = t * displayHeight / 100.f;
                        r = r * displayWidth / 100.f;
                        b = b * displayHeight / 100.f;

                        docRects.add(new Rect(new Point(l, t), new Point(r, b)));

                        // Only channels that returned a rectangle change documentNotDetected; a
                        // null result leaves it as it was.
                        if (isThisADocumentRectangle(updatedSearchRoi, r1)) {
                            haveDocument = true;
                            bestRect = originalSizeRect;
                            documentNotDetected = 0;


                        } else {
                            documentNotDetected++;
                        }

                        // After more than two consecutive mismatches, the pass counters and the
                        // kept frame are reset so the next document starts fresh.
                        if (documentNotDetected > 2) {
                            isQuadFocusedCounter = 0;
                            minFocusCounter = 0;
                            if (bestMat != null) {
                                bestMat.release();
                            }
                            bestMat = null;
                        }
                    }
                }

                Log.d("THREAD", "|> Doc: " + haveDocument + ", " + img.focusScore + " >? " + max_focus_threshold);
                if (haveDocument) {
                    // bestRect is non-null here, because haveDocument is set only together with
                    // it.
                    Mat thumbnail = new Mat(img.rgb, bestRect);
                    boolean isQuad = false;
                    isQuad = isFocused(thumbnail, img.focusScore, img.glarePercentage, img.lightScore);
                    ImageUtilsOld.releaseMat(thumbnail);
                    Log.d("THREAD", "quad focus: " + isQuad);
                    Log.d("THREAD res", "Have doc: " + haveDocument + " isQuad: " + isQuad + " focus: " + (img.focusScore > max_focus_threshold));
                    if (img.focusScore > max_focus_threshold) {
                        goodFocus = true;
                    } else {
                        goodFocus = false;
                    }

                    if (!isQuad) {
                        isQuadFocusedCounter = 0;
                    } else {
                        isQuadFocusedCounter++;
                    }

                    // Success needs a third consecutive quad pass plus either whole-frame focus
                    // above max_focus_threshold or minFocusCounter above 3. Example: if focus
                    // never exceeds max, consecutive passing frames raise minFocusCounter 1, 2, 3,
                    // 4, and the fifth frame succeeds.
                    if (isQuadFocusedCounter > 2 && (goodFocus || minFocusCounter > 3)) {
                        Log.d("THREAD", "minFocusCounter: " + minFocusCounter);
                        goodFocus = true;
                    } else {
                        if (isQuad) {
                            minFocusCounter++;
                        }
                        goodFocus = false;
                    }

                    // The frame is cloned because img is released at the end of this iteration.
                    // The strict comparison keeps the earlier frame on equal scores.
                    if(bestMat == null) {
                        bestMat = img.rgb.clone();
                        bestDocRect = bestRect;
                        bestFocus = img.focusScore;
                    } else if (img.focusScore > bestFocus) {
                        ImageUtilsOld.releaseMat(bestMat);
                        bestMat = img.rgb.clone();
                        bestDocRect = bestRect;
                        bestFocus = img.focusScore;
                    }

                    if(goodFocus) {
                        // The crop is a view into the kept best frame, not the current one, and
                        // bestMat stays referenced by this object.
                        Mat cropped = new Mat(bestMat, expandRect(bestDocRect, bestMat.width(), bestMat.height()));
                        mKeepRunning.set(false);
                        goodImageDetectorResult.setOverlaySide(haveDocument);
                        goodImageDetectorResult.sendSuccessResult(cropped, img);
                    }
                } else {
                    // With no matching document, the overlay and all error indicators are cleared.
                    goodImageDetectorResult.setOverlaySide(false);
                    goodImageDetectorResult.setErrorInQuadrant(false, false, false, false);
                    goodImageDetectorResult.setErrorMessage(false, false);
                }

                synchronized (this) {
                    docRects.add(updatedSearchRoi);
                    mDocumentRectangles = docRects;
                }

                // Releases the frame and the split channels, which were not handed off.
                img.release();
                ImageUtilsOld.releaseVectorMat(hsv);
            } else {
                Thread.yield();
            }
        }
    }

    /**
     * Finds document edges in one channel by averaging each column and each row of a search window
     * and taking the first and last place where neighbouring averages differ by more than 9.
     * Returns the rectangle in full-size coordinates, or null if any edge is missing.
     */
    public Rect findRect_1d(Mat img, double xRatio, double yRatio, Rect searchRoi) {
        // The window is the search region scaled to this channel, enlarged 1.3 times and shifted
        // up and left by 10%. Example: x=100, width 400, xRatio 4 gives roiW 130 and offsetX
        // 25-13=12.
        int roiH = (int)(searchRoi.height / yRatio * 1.3);
        int roiW = (int)(searchRoi.width / xRatio * 1.3);
        int offsetX = (int)(searchRoi.tl().x / xRatio) - (int)(roiW * 0.1);
        int offsetY = (int)(searchRoi.tl().y / yRatio) - (int)(roiH * 0.1);
        //clamp search area to the image
        if (offsetX < 0) {
            offsetX = 0;
        }
        if (offsetY < 0) {
            offsetY = 0;
        }
        // The size is clamped after the offsets so the window ends at the image border.
        if (roiH > img.height() - offsetY) {
            roiH = img.height() - offsetY;
        }

        if (roiW > img.width() - offsetX) {
            roiW = img.width() - offsetX;
        }

        int x = 0;
        int y = 0;

        // Entry x holds the difference between the means of columns x and x+1, so a window roiW
        // wide gives roiW-1 entries.
        double[] verticalDiff = new double[roiW - 1];
        for (x = 0; x < verticalDiff.length; x++) {
            Mat vMat1 = img.submat(new Rect(x + offsetX, offsetY, 1, roiH));
            double avgm1 = Core.mean(vMat1).val[0];
            Mat vMat2 = img.submat(new Rect(x + offsetX + 1, offsetY, 1, roiH));
            double avgm2 = Core.mean(vMat2).val[0];
            vMat1.release();
            vMat2.release();
            verticalDiff[x] = Math.abs(avgm1 - avgm2);
        }

        double[] horizontalDiff = new double[roiH - 1];
        for (y = 0; y < horizontalDiff.length; y++) {
            Mat hMat1 = img.submat(new Rect(offsetX, y + offsetY, roiW, 1));
            double avgm1 = Core.mean(hMat1).val[0];
            Mat hMat2 = img.submat(new Rect(offsetX, y + offsetY + 1, roiW, 1));
            double avgm2 = Core.mean(hMat2).val[0];
            hMat1.release();
            hMat2.release();
            horizontalDiff[y] = Math.abs(avgm1 - avgm2);
        }


        //detect left edge
        int docLeft = -1;
        for (x = 0; x < verticalDiff.length; x++) {
            if (verticalDiff[x] > 9) {
                // The edge is recorded as the first column of the differing pair, shifted back
                // into channel coordinates.
                docLeft = x + offsetX;
                break;
            }
        }

        //detect right edge
        int docRight = -1;
        for (x = verticalDiff.length - 1; x >= 0; x--) {
            if (verticalDiff[x] > 9) {
                docRight = x + offsetX;
                break;
            }
        }

        //detect top edge
        int docTop = -1;
        for (y = 0; y < horizontalDiff.length; y++) {
            if (horizontalDiff[y] > 9) {
                docTop = y + offsetY;
                break;
            }
        }

        //detect bottom edge
        int docBottom = -1;
        for (y = horizontalDiff.length - 1; y >= 0; y--) {
            if (horizontalDiff[y] > 9) {
                docBottom = y + offsetY;
                break;
            }
        }

        //build rectangle scaled back to the full-size image
        if (docLeft != -1 && docRight != -1 && docTop != -1 && docBottom != -1) {
            // Multiplying by the ratios returns the channel coordinates to RGB frame size.
            Rect r = new Rect(new Point(docLeft * xRatio, docTop * yRatio), new Point(docRight * xRatio, docBottom * yRatio));
            return r;
        } else {
            return null;
        }
    }

    /**
     * Each edge of r must lie between 1% outside and 15% inside the matching edge of the search
     * rectangle, measured against its width or height. Example: for search x=100, width 200, r.x
     * must fall in 98..130.
     */
    private boolean isThisADocumentRectangle(Rect searchRect, Rect r) {
        if (r == null) {
            return false;
        }

        if (r.x < searchRect.x - searchRect.width * 0.01) {
            return false;
        }
        if (r.x > searchRect.x + searchRect.width * 0.15) {
            return false;
        }
        if (r.br().x > searchRect.br().x + searchRect.width * 0.01) {
            return false;
        }
        if (r.br().x < searchRect.br().x - searchRect.width * 0.15) {
            return false;
        }
        if (r.br().y > searchRect.br().y + searchRect.height * 0.01) {
            return false;
        }
        if (r.br().y < searchRect.br().y - searchRect.height * 0.15) {
            return false;
        }
        if (r.y < searchRect.y - searchRect.height * 0.01) {
            return false;
        }
        if (r.y > searchRect.y + searchRect.height * 0.15) {
            return false;
        }
        return true;
    }

    /**
     * Can be called from another thread because the field is volatile; run reads it at the start
     * of each frame.
     */
    public void setmUpdatedSearchRoi(Rect mUpdatedSearchRoi) {
        this.mUpdatedSearchRoi = mUpdatedSearchRoi;
    }
}
