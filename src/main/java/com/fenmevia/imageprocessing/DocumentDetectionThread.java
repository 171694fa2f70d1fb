/*
 * Runs a background loop that takes camera frames from an ImageBuffer, finds a document inside the
 * current region of interest with a TensorFlow Lite detector, and decides when a frame is good
 * enough to hand to a DetectionListener. Each frame goes through detectDocument, a position check
 * against the region (isSameRegion) and a per-quadrant focus and glare test (evaluateQuadrants).
 * The sharpest frame seen so far is kept in bestFrame and bestRect, and a crop of it is sent once
 * three consecutive frames pass the quadrant test. The mode flags choose what a capture does: scan
 * a barcode, keep streaming crops, count portrait retries, or stop the thread. Other threads end
 * it through running, read the latest detection box through getLastResults, and set rotated,
 * frameWidth and frameHeight, which the box scaling depends on.
 */
package com.fenmevia.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import com.CalveRia.GenerateXsltTask;
import com.CalveRia.XsltFormat;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.imageprocessing.detection.RegionDetector;
import com.fenmevia.imageprocessing.detection.TfliteDetectorFactory;

import java.io.IOException;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Extends Thread so that run() holds the whole detection loop; it keeps looping until running is
 * cleared.
 */
public class DocumentDetectionThread extends Thread {

    /**
     * Static, so it is shared by every instance; set true when a portrait capture sends its final
     * frame and false on each non-final portrait capture.
     */
    public static boolean portraitCaptureDone = false;

    /**
     * Clone of the highest-scoring frame since the last reset, with bestRect as its document box
     * and bestFocusScore as its score; set to null after three consecutive off-region detections.
     */
    public Mat bestFrame;
    public int bestFocusScore;
    /**
     * Loop condition of run(); set false here when a barcode is read or a normal-mode capture is
     * sent, and another thread can clear it to end the loop.
     */
    public AtomicBoolean running = new AtomicBoolean(true);
    /**
     * Set from outside; when true, detection boxes and the region are transposed before scaling,
     * and crops are turned 90 degrees before barcode scanning.
     */
    public boolean rotated;
    public Rect bestRect;
    /**
     * Size of the surface that the published boxes are scaled to; see the percentage mapping in
     * run().
     */
    public int frameWidth;
    public int frameHeight;

    /**
     * Boxes from the latest processed frame, replaced under this object's lock and copied out by
     * getLastResults.
     */
    private Vector<Rect> lastResults = null;

    /**
     * Counts frames that passed the quadrant test without triggering a capture; once it is above
     * 3, a capture can go ahead even when the frame focus score is not above minFocus.
     */
    private int focusedFrames = 0;
    /**
     * Consecutive frames passing evaluateQuadrants; any failing frame resets it to 0.
     */
    private int quadFocusCounter = 0;

    /**
     * Consecutive frames whose detection fell outside the region; above 2 it resets the focus
     * counters and bestFrame.
     */
    private int missCounter = 0;
    private int glareThreshold = 0;
    private boolean portraitMode = false;
    private boolean fallbackMode = false;
    public boolean barcodeMode = true;
    public boolean quickMode = false;
    public boolean fullFrameMode = false;
    private boolean ready = false;
    /**
     * Number of barcode-mode captures after which capture finishes without a barcode; compared for
     * equality with capturedCount.
     */
    private int requiredCaptures = 5;
    private int capturedCount = 0;
    private int maxPortraitRetries = 5;
    /**
     * Starts at -1 and is incremented before each check, so the first portrait capture counts as
     * 0.
     */
    private int portraitRetries = -1;

    /**
     * Once true, run() only yields until running is cleared; set after a final frame is sent.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);


    private ImageBuffer frameSource;
    private DetectionListener listener;
    private Rect regionOfInterest;
    private int focusThreshold;
    private int minFocus;
    private RegionDetector textDetector;
    private XsltFormat barcodeFormat;


    /**
     * Copies the settings, then loads the detector model from the app assets; on IOException the
     * stack trace is printed and textDetector stays null.
     */
    public DocumentDetectionThread(ImageBuffer frameSource,
                                   DetectionListener listener,
                                   Rect regionOfInterest,
                                   int focusThreshold,
                                   int minFocus, int glareThreshold,
                                   boolean barcodeMode,
                                   XsltFormat barcodeFormat,
                                   int numCaptures,
                                   boolean quickMode,
                                   boolean fullFrameMode,
                                   int maxPortraitRetries,
                                   boolean portraitMode,
                                   boolean fallbackMode) {
        this.frameSource = frameSource;
        this.listener = listener;
        this.regionOfInterest = regionOfInterest;
        this.focusThreshold = focusThreshold;
        this.minFocus = minFocus;
        this.glareThreshold = glareThreshold;
        this.barcodeMode = barcodeMode;
        this.barcodeFormat = barcodeFormat;
        this.requiredCaptures = numCaptures;
        this.quickMode = quickMode;
        this.fullFrameMode = fullFrameMode;
        this.maxPortraitRetries = maxPortraitRetries;
        this.portraitMode = portraitMode;
        this.fallbackMode = fallbackMode;


        try {
            textDetector = TfliteDetectorFactory.create(AppContextHolder.getContext().getAssets(), "detect_doc_v7.tflite",
                    "file:///android_asset/export_dict_doc.txt",
                    300, true);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts currentRegion when each edge lies no more than 2% of lastRegion's size outside it
     * and no more than 20% inside it. For lastRegion x=100, width=1000, current.x must be in
     * 80..300 and current.br().x in 900..1120. A null currentRegion is rejected.
     */
    private boolean isSameRegion(Rect lastRegion, Rect currentRegion) {

        if (currentRegion == null) {
            return false;
        }
        if (currentRegion.x < (lastRegion.x - (lastRegion.width * 0.02))) {
            return false;
        }
        if (currentRegion.x > (lastRegion.x + (lastRegion.width * 0.20))) {
            return false;
        }
        if (currentRegion.br().x > (lastRegion.br().x + (lastRegion.width * 0.02))) {
            return false;
        }
        if (currentRegion.br().x < (lastRegion.br().x - (lastRegion.width * 0.20))) {
            return false;
        }
        if (currentRegion.br().y > (lastRegion.br().y + (lastRegion.height * 0.02))) {
            return false;
        }
        if (currentRegion.br().y < (lastRegion.br().y - (lastRegion.height * 0.20))) {
            return false;
        }
        if (currentRegion.y < (lastRegion.y - (lastRegion.height * 0.02))) {
            return false;
        }
        if (currentRegion.y > (lastRegion.y + (lastRegion.height * 0.20))) {
            return false;
        }
        return true;
    }

    public void setRegionOfInterest(Rect regionOfInterest) {
        this.regionOfInterest = regionOfInterest;
    }

    /**
     * Grows the rect by 10% of its width on the left and right and 10% of its height on the top
     * and bottom, clamped to 0 and to maxWidth/maxHeight. For (100,50,200,100) in a 640x480 frame
     * the result is (80,40,240,120); Rect(Point, Point) truncates the corners to int.
     */
    public Rect expandRect(Rect detected, int maxWidth, int maxHeight) {
        double expanded_x = detected.tl().x - (detected.width * 0.1);
        if (expanded_x < 0) {
            expanded_x = 0;
        }
        double expanded_y = detected.tl().y - (detected.height * 0.1);
        if (expanded_y < 0) {
            expanded_y = 0;
        }
        double expanded_br_x = detected.br().x + (detected.width * 0.1);
        if (expanded_br_x > maxWidth) {
            expanded_br_x = maxWidth;
        }
        double expanded_br_y = detected.br().y + (detected.height * 0.1);
        if (expanded_br_y > maxHeight) {
            expanded_br_y = maxHeight;
        }

        Point tl = new Point(expanded_x, expanded_y);
        Point br = new Point((expanded_br_x), expanded_br_y);

        return new Rect(tl, br);
    }

    /**
     * Same as expandRect with a 5% margin; used for every crop sent to the listener except in
     * fullFrameMode and fallbackMode, which use bestRect as is.
     */
    public Rect expandRectSmall(Rect detected, int maxWidth, int maxHeight) {
        double expanded_x = detected.tl().x - (detected.width * 0.05);
        if (expanded_x < 0) {
            expanded_x = 0;
        }
        double expanded_y = detected.tl().y - (detected.height * 0.05);
        if (expanded_y < 0) {
            expanded_y = 0;
        }
        double expanded_br_x = detected.br().x + (detected.width * 0.05);
        if (expanded_br_x > maxWidth) {
            expanded_br_x = maxWidth;
        }
        double expanded_br_y = detected.br().y + (detected.height * 0.05);
        if (expanded_br_y > maxHeight) {
            expanded_br_y = maxHeight;
        }

        Point tl = new Point(expanded_x, expanded_y);
        Point br = new Point((expanded_br_x), expanded_br_y);

        return new Rect(tl, br);
    }

    @Override
    public void run() {
        while (running.get()) {

            if (finished.get()) {
                // capture is finished, just yield
                Thread.yield();
                continue;
            }

            // May return null when no frame is ready; that case, or a null region, falls through
            // to the yield at the bottom.
            CapturedImage2 frame = frameSource.take();

            if (frame != null && regionOfInterest != null) {
                Rect roi = regionOfInterest.clone();

                // detectDocument works on a clone that is released right after, so frame.mat stays
                // untouched for the quadrant test and the crops below.
                Mat clone = frame.mat.clone();
                // roi is the copy passed to detectDocument; scaledRoi starts as the same rect and
                // is replaced by the transposed region when rotated is set.
                Rect scaledRoi = roi;

                // Holds the display-scaled box for this frame and is published to lastResults at
                // the end of the iteration, even when the box fails the region check.
                Vector<Rect> eReturns = new Vector<>();
                Rect detectRect = null;
                boolean haveDoc = false;

                Rect newDetectRect = detectDocument(clone, roi);//pick up document region
                ImageUtils.releaseMat(clone);

                int fScore = frame.focusScore;

                if (newDetectRect != null) {
                    detectRect = newDetectRect.clone();
                    haveDoc = true;

                    // Here xRatio holds the height and yRatio the width; the rotated branch swaps
                    // both along with the transposed rect.
                    int xRatio = frame.mat.height();
                    int yRatio = frame.mat.width();

                    if (rotated) {
                        // Rect(Point, Point) takes the minimum and maximum of each coordinate, so
                        // these points give the rect with x and y swapped and width and height
                        // swapped, matching the transposed region built below.
                        Point topLeft = new Point(newDetectRect.tl().y + newDetectRect.height, newDetectRect.tl().x);
                        Point bottomRight = new Point(newDetectRect.tl().y, newDetectRect.tl().x + newDetectRect.width);
                        newDetectRect = new Rect(topLeft, bottomRight);
                        xRatio = frame.mat.width();
                        yRatio = frame.mat.height();

                        topLeft = new Point(regionOfInterest.tl().y + regionOfInterest.height, regionOfInterest.tl().x);
                        bottomRight = new Point(regionOfInterest.tl().y, regionOfInterest.tl().x + regionOfInterest.width);

                        scaledRoi = new Rect(topLeft, bottomRight);
                    }


                    // Converts the box to percentages of the frame and then to frameWidth by
                    // frameHeight. For a 1280-wide frame, x=640 is 50%, which maps to 540 when
                    // frameWidth is 1080.
                    float tlX = (float) ((newDetectRect.tl().x * 100) / yRatio);
                    float tlY = (float) ((newDetectRect.tl().y * 100) / xRatio);
                    float brX = (float) ((newDetectRect.br().x * 100) / yRatio);
                    float brY = (float) ((newDetectRect.br().y * 100) / xRatio);

                    tlX = (tlX * frameWidth) / 100;
                    tlY = (tlY * frameHeight) / 100;
                    brX = (brX * frameWidth) / 100;
                    brY = (brY * frameHeight) / 100;


                    Point p1 = new Point((float) tlX, (float) tlY);
                    Point p2 = new Point((float) brX, (float) brY);

                    eReturns.add(new Rect(p1, p2));

                    // Compares unscaled frame coordinates; a miss clears haveDoc, so this frame
                    // cannot count toward a capture.
                    if (isSameRegion(scaledRoi, newDetectRect)) {
                        missCounter = 0;
                    } else {
                        missCounter++;
                        //doesn't have doc
                        haveDoc = false;
                        detectRect = null;
                    }

                    // Three consecutive misses drop the best frame and the focus streaks, so
                    // selection starts over once the document moves away.
                    if (missCounter > 2) {
                        focusedFrames = 0;
                        quadFocusCounter = 0;
                        bestFrame = null;
                    }
                } else {
                    //doesn't have doc
                    detectRect = null;
                    haveDoc = false;
                }

                boolean captureFrame = false;

                Log.d("THREAD", "|> Doc: " + haveDoc + ", " + fScore + " >? " + minFocus);


                if (haveDoc) {
                    // Submat of the current frame, not bestFrame, limited to the detected box;
                    // evaluateQuadrants splits it further.
                    Mat quadMat = new Mat(frame.mat, detectRect);

                    // The frame focus score goes into the parameter named minFocus, the glare
                    // score into glareResults and the light score into glareWindow.
                    boolean isQuad = evaluateQuadrants(quadMat, fScore, frame.glareScore, frame.lightScore);

                    Log.d("THREAD", "quad focus: " + isQuad);
                    Log.d("THREAD res", "Have doc: " + haveDoc + " isQuad: " + isQuad + " focus: " + (fScore > minFocus));

                    if (isQuad) {
                        quadFocusCounter++;
                    } else {
                        quadFocusCounter = 0;
                    }

                    // A capture needs at least three consecutive passing frames and either a frame
                    // focus score above minFocus or more than three earlier passing frames that
                    // did not capture; focusedFrames grows only on passing frames that do not
                    // capture.
                    if (quadFocusCounter > 2 && (fScore > minFocus || focusedFrames > 3)) {
                        Log.d("THREAD", "minFocusCounter: " + focusedFrames);
                        captureFrame = true;
                    } else if (isQuad) {
                        focusedFrames++;
                    }

                    // Keeps the highest-scoring frame; the capture below crops bestFrame with
                    // bestRect, which may come from an earlier frame than the current one.
                    if (bestFrame == null) {
                        //store first frame with a document
                        bestFrame = frame.mat.clone();
                        bestRect = detectRect;
                        bestFocusScore = fScore;
                    } else if (fScore > bestFocusScore) {
                        ImageUtils.releaseMat(bestFrame);
                        bestFrame = frame.mat.clone();
                        bestRect = detectRect;
                        bestFocusScore = fScore;
                    }
                }

                // Modes are checked in order: barcode, quick, portrait, full frame, fallback, then
                // normal; only the first flag that is set runs.
                if (captureFrame) {

                    if (barcodeMode) {

                        // When the static barcodeScanEnabled flag is not true, barcode mode does
                        // nothing with the capture.
                        if (SkipImageProcessingFotoapparat.barcodeScanEnabled == true) {
                            capturedCount++;

                            Rect r = expandRectSmall(bestRect, bestFrame.width(), bestFrame.height());
                            Mat matCropped = new Mat(bestFrame, r);

                            //start scanning barcode here...
                            if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
                                // Scans only while no barcode data is stored yet; the bitmap is
                                // turned 90 degrees when rotated is set and recycled after the
                                // scan.
                                Bitmap bitmap = ImageUtils.matToBitmap(matCropped);
                                if (rotated) {
                                    bitmap = ImageUtils.rotateBitmap(bitmap, 90);
                                }

                                GenerateXsltTask.scanAndStoreBarcodeData(bitmap, barcodeFormat);


                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }

                            // Stored barcode data ends the thread; otherwise reaching
                            // requiredCaptures ends capture with a final frame flagged true, and
                            // below that count no frame is sent.
                            if (!StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
                                //barcode found...stop looking for barcode
                                running.set(false);

                                //barcode is scanned so just send resulting frame to UI thread
                                listener.onDocumentFound(haveDoc);

                                listener.onFrame(matCropped, frame);

                            } else if (capturedCount == requiredCaptures) {
                                finished.set(true);
                                barcodeMode = false;
                                eReturns.clear();
                                //mark that we have hit max
                                listener.onFinalFrame(matCropped, frame, true);
                            }
                        }
                    } else if (quickMode) {
                        // running stays true here, as in the full-frame and fallback branches, so
                        // every later frame that still meets the capture condition sends another
                        // crop.
                        Rect r = expandRectSmall(bestRect, bestFrame.width(), bestFrame.height());
                        Mat matCropped = new Mat(bestFrame, r);

                        listener.onDocumentFound(haveDoc);
                        listener.onFrame(matCropped, frame);
                    } else if (portraitMode) {
                        //send final crop frame
                        portraitRetries++;

                        Rect r = expandRectSmall(bestRect, bestFrame.width(), bestFrame.height());
                        Mat matCropped = new Mat(bestFrame, r);

                        // With maxPortraitRetries 5, portraitRetries runs 0 through 6 and the
                        // seventh capture is final, unless the static awaitingBarcodeRetry flag
                        // makes an earlier one final.
                        if (portraitRetries > maxPortraitRetries || SkipImageProcessingPortraitActivity.awaitingBarcodeRetry) {
                            Bitmap bitmap = ImageUtils.matToBitmap(matCropped);

                            if (rotated) {
                                bitmap = ImageUtils.rotateBitmap(bitmap, 90);
                            }
                            GenerateXsltTask.scanAndStoreBarcodeData(bitmap, barcodeFormat);

                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            finished.set(true);
                            portraitMode = false;
                            portraitCaptureDone = true;
                            eReturns.clear();
                            listener.onFinalFrame(matCropped, frame, true);
                        } else {
                            portraitCaptureDone = false;
                            listener.onDocumentFound(haveDoc);
                            listener.onFrame(matCropped, frame);
                        }
                    } else if (fullFrameMode) {
                        // Full-frame and fallback modes crop bestRect without the 5% margin.
                        Mat matCropped = new Mat(bestFrame, bestRect);

                        listener.onDocumentFound(haveDoc);
                        listener.onFrame(matCropped, frame);
                    } else if (fallbackMode) {
                        Mat matCropped = new Mat(bestFrame, bestRect);
                        listener.onDocumentFound(haveDoc);
                        listener.onFrame(matCropped, frame);
                    } else {
                        //normal mode
                        Rect r = expandRectSmall(bestRect, bestFrame.width(), bestFrame.height());
                        Mat matCropped = new Mat(bestFrame, r);

                        //doc found, stop looking for doc
                        running.set(false);

                        //send the frame to the UI thread and exit
                        listener.onDocumentFound(haveDoc);
                        listener.onFrame(matCropped, frame);
                    }
                } else if (!haveDoc) {
                    // With no document, the listener gets cleared glare flags and a quad result
                    // with no errors; when a document is present but no capture happens, nothing
                    // is sent here.
                    listener.onDocumentFound(false);
                    listener.setGlareFlags(false, false, false, false);
                    listener.onQuadResult(false, false);
                }

                // Swapped under the same lock that getLastResults takes.
                synchronized (this) {
                    lastResults = eReturns;
                }

                // Releases the frame taken from frameSource at the end of every iteration that had
                // both a frame and a region.
                frame.release();
            } else {
                Thread.yield();
            }
        }
    }

    /**
     * Splits the document crop into four half-width, half-height quadrants, measures sharpness and
     * glare percent in each, and reports them to the listener. It passes when at least three
     * quadrants are sharper than focusThreshold, all four have glare below glareThreshold, and the
     * minFocus argument is at least focusThreshold. The minFocus parameter hides the field of that
     * name, and glareResults is only logged. An odd width or height leaves the last column or row
     * out of every quadrant.
     */
    public boolean evaluateQuadrants(Mat frame, int minFocus, double glareResults, int glareWindow) {
        // split into quadrants
        double cropFactor = 0.25f;

        Mat topLeft = new Mat(frame, new Rect(0, 0, frame.cols() / 2, frame.height() / 2));
        Mat topRight = new Mat(frame, new Rect(frame.cols() / 2, 0, frame.cols() / 2, frame.height() / 2));
        Mat bottomRight = new Mat(frame, new Rect(frame.cols() / 2, frame.height() / 2, frame.cols() / 2, frame.height() / 2));
        Mat bottomLeft = new Mat(frame, new Rect(0, frame.height() / 2, frame.cols() / 2, frame.height() / 2));

        // check for focus in each quadrant
        int focus1 = ImageUtils.measureSharpness(topLeft, (float) cropFactor);
        int focus2 = ImageUtils.measureSharpness(bottomLeft, (float) cropFactor);
        int focus3 = ImageUtils.measureSharpness(topRight, (float) cropFactor);
        int focus4 = ImageUtils.measureSharpness(bottomRight, (float) cropFactor);

        // get the glare results of each quadrant
        double glareTL = ImageUtils.measureGlarePercent(topLeft, (float) cropFactor, glareWindow, minFocus);
        double glareBL = ImageUtils.measureGlarePercent(bottomLeft, (float) cropFactor, glareWindow, minFocus);
        double glareTR = ImageUtils.measureGlarePercent(topRight, (float) cropFactor, glareWindow, minFocus);
        double glareBR = ImageUtils.measureGlarePercent(bottomRight, (float) cropFactor, glareWindow, minFocus);

        int blurThreshold = focusThreshold;

        boolean badQuad1 = false;
        boolean badQuad2 = false;
        boolean badQuad3 = false;
        boolean badQuad4 = false;

        // Focus must be strictly above blurThreshold and glare strictly below glareThreshold, so a
        // value equal to its threshold fails; a quadrant is marked bad when either of its tests
        // fails.
        int totalGoodFocus = 0;
        int totalGoodGlare = 0;

        //check if focus is high enough
        if (focus1 > blurThreshold) {
            totalGoodFocus++;
        } else {
            badQuad1 = true;
        }

        if (focus2 > blurThreshold) {
            totalGoodFocus++;
        } else {
            badQuad2 = true;
        }

        if (focus3 > blurThreshold) {
            totalGoodFocus++;
        } else {
            badQuad3 = true;
        }

        if (focus4 > blurThreshold) {
            totalGoodFocus++;
        } else {
            badQuad4 = true;
        }

        if (glareTL < glareThreshold) {
            totalGoodGlare++;
        } else {
            badQuad1 = true;
        }

        if (glareBL < glareThreshold) {
            totalGoodGlare++;
        } else {
            badQuad2 = true;
        }

        if (glareTR < glareThreshold) {
            totalGoodGlare++;
        } else {
            badQuad3 = true;
        }

        if (glareBR < glareThreshold) {
            totalGoodGlare++;
        } else {
            badQuad4 = true;
        }

        Log.d("SKIP_FOTO", "QUAD GLARE:::  tl: "+ glareTL +" tr: "+ glareTR +" br: "+ glareBR +" bl: "+ glareBL +" GLARE : " + glareResults);
        Log.d("SKIP_FOTO", "QUAD FOCUS:::  tl: "+ focus1 +" tr: "+ focus3 +" br: "+ focus4 +" bl: "+ focus2 +" FOCUS : " + minFocus);


        boolean showGlareError = true;
        boolean showBlurError = true;

        if (totalGoodGlare >= 4) {
            Log.d("SKIP_FOTO", "QUAD CORRECT GLARE");
            showGlareError = false;

        } else {
            showGlareError = true;
        }

        if (totalGoodFocus >= 3) {
            Log.d("SKIP_FOTO", "QUAD CORRECT FOCUS");
            showBlurError = false;
        } else {
            showBlurError = true;
        }


        // Flags, focus values and glare values are all passed in top-left, top-right, bottom-left,
        // bottom-right order; glare percents are truncated to int.
        listener.setGlareFlags(badQuad1, badQuad3, badQuad2, badQuad4);
        listener.setFocusValues(focus1, focus3, focus2, focus4);
        listener.setGlareValues((int) glareTL, (int) glareTR, (int) glareBL, (int) glareBR);
        listener.onQuadResult(showGlareError, showBlurError);

        // release mats to avoid memory leaks
        ImageUtils.releaseMat(topLeft);
        ImageUtils.releaseMat(topRight);
        ImageUtils.releaseMat(bottomRight);
        ImageUtils.releaseMat(bottomLeft);

        // The first two terms repeat the tests behind the two error flags; the third checks the
        // caller's frame focus score.
        return totalGoodFocus >= 3 && totalGoodGlare >= 4 && minFocus >= focusThreshold;
    }


    /**
     * Grows roi by 10%, crops the frame, resizes the crop to 300 by 300, turns it 90 degrees
     * clockwise and runs textDetector on the bitmap. Detections with confidence of at least 0.8
     * are mapped back to frame coordinates and the largest one is returned, or null when none
     * qualifies.
     */
    public Rect detectDocument(Mat frame, Rect roi) {
        int detectedWidth = 0;
        int detectedHeight = 0;
        Rect detected = null;

        Rect eyeArea = expandRect(roi, frame.width(), frame.height());
        Mat cropSrc = frame.submat(eyeArea);

        Mat cropDest = new Mat();
        Size sz = new Size(300, 300);
        Imgproc.resize(cropSrc, cropDest, sz);
        Core.rotate(cropDest, cropDest, Core.ROTATE_90_CLOCKWISE);
        Bitmap bitmap = ImageUtils.matToBitmap(cropDest);

        List<RegionDetector.Detection> results = textDetector.detect(bitmap);
        for (RegionDetector.Detection res : results) {
            RectF rect = res.getBounds();
            float confidence = res.getConfidence();
            if (rect != null && confidence >= .8f) {

                // The clockwise turn swaps the axes, so scale_x maps the turned image's x axis to
                // crop rows and scale_y maps its y axis to crop columns.
                float scale_x = cropSrc.rows() * 1.0f / 300;
                float scale_y = cropSrc.cols() * 1.0f / 300;

                // map the detection of the rotated 300x300 crop back to frame coordinates
                int top = ((int) (rect.top * scale_y) + eyeArea.x);
                // Despite their names, top and bottom are frame x bounds and left and right are
                // frame y bounds; the turned x axis runs backwards, so the detection's right edge
                // gives the smallest y. For a 600-row crop at y=20, rect.right 200 with scale_x 2
                // gives y 220.
                int left = (cropSrc.rows() + eyeArea.y - (int) (rect.right * scale_x));
                int bottom = ((int) (rect.bottom * scale_y) + eyeArea.x);
                int right = (cropSrc.rows() + eyeArea.y - (int) (rect.left * scale_x));


                try {
                    // Built as x, y, width, height; the largest area wins, and a later detection
                    // of equal area does not replace it.
                    Rect temp = new Rect(top, left, bottom - top, right - left);

                    int area = temp.width * temp.height;
                    if (area > detectedWidth * detectedHeight) {
                        detectedWidth = temp.width;
                        detectedHeight = temp.height;
                        detected = temp;
                    }
                } catch (CvException e) {
                    e.printStackTrace();
                }
            }

        }

        // cropSrc is a submat view, so releasing it leaves the caller's frame data in place.
        ImageUtils.releaseMat(cropSrc);
        ImageUtils.releaseMat(cropDest);
        return detected;
    }

    /**
     * Returns new Rect copies so callers on other threads cannot change the published boxes; the
     * Vector is empty before the first frame is processed.
     */
    public synchronized Vector<Rect> getLastResults() {
        Vector<Rect> clones = new Vector<>();
        if (lastResults != null) {
            for (int i = 0; i < lastResults.size(); i++) {
                Rect r = lastResults.get(i);
                clones.add(new Rect(r.x, r.y, r.width, r.height));
            }
            return clones;
        }
        return clones;
    }

    /**
     * Gets per-frame feedback from run() and evaluateQuadrants on the detection thread. onFrame
     * receives ongoing or terminal crops, and onFinalFrame is called when the capture limit or the
     * portrait retry limit ends capture.
     */
    public interface DetectionListener {
        void onQuadResult(boolean showGlareError, boolean showBlurError);

        void setGlareFlags(boolean badQuad1, boolean badQuad2, boolean badQuad3, boolean badQuad4);

        void setFocusValues(int tl, int tr, int br, int bl);

        void setGlareValues(int tl, int tr, int br, int bl);

        void onFrame(Mat frame, CapturedImage2 frameData);

        void onFinalFrame(Mat frame, CapturedImage2 frameData, boolean finished);

        void onDocumentFound(boolean haveDoc);
    }
}
