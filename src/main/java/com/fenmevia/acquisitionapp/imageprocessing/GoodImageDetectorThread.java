package com.fenmevia.acquisitionapp.imageprocessing;

import com.fenmevia.acquisitionapp.imageprocessing.containers.Frame;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.idcs.commons.HandyLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Scores the template scanner's preview frames inside the search area: light, focus, glare and
 * whether the document's outline fills the area. The scores and warnings are published for the
 * screen; good frames go to the extractors' queue, at most IMAGE_TO_ACQUIRE of them, once a
 * template is known. Like BestOfTemplateDetectorThread it holds at most one pending frame.
 */
public class GoodImageDetectorThread extends Thread {
    /** Good frames to queue; the screen takes its high-resolution picture when they are in. */
    public static int IMAGE_TO_ACQUIRE = 5;
    /** The web command's sharp-focus bar; FocusScoreThreshold is set to it. */
    public static int MaxFocusScoreThreshold = 35;
    /** A frame counts as sharp above this focus score. */
    public static int FocusScoreThreshold = 35;
    /** Below this focus score the screen warns "out of focus". */
    public static int MinFocusScoreThreshold = 12;
    /** A frame counts as lit above this mean grey level; at or below it the screen warns "too dark". */
    public static int LowLightThresholdValue = 70;
    public static boolean EnableGlareDetection = false;
    /** With glare detection on, a glare score above this flags the frame. */
    public static int GlarePercentageThreshold = 25;

    /** The document outline must reach within this fraction of every edge of the search area. */
    static final double DOCUMENT_EDGE_MARGIN = 0.15;

    public AtomicBoolean mAcquistionEnabled = new AtomicBoolean(true);
    /** An open passport shows no single card outline: frames count without one. */
    public AtomicBoolean mPassportMode = new AtomicBoolean(false);
    /** The screen takes the picture itself as soon as a frame is good: nothing is queued. */
    public AtomicBoolean mHighResSingleShotMode = new AtomicBoolean(false);
    /** Manual capture: nothing is queued. */
    public AtomicBoolean mCaptureImageEnable = new AtomicBoolean(false);

    public AtomicBoolean mLowLightDetected = new AtomicBoolean(false);
    public AtomicBoolean mOutOfFocus = new AtomicBoolean(false);
    public AtomicBoolean mGlareDetected = new AtomicBoolean(false);
    public AtomicInteger mIntensity = new AtomicInteger(0);
    public AtomicInteger mFocus = new AtomicInteger(0);
    public AtomicInteger mImageCount = new AtomicInteger(0);
    public volatile double glarePercentage = 0;

    protected AtomicBoolean mKeepRunning = new AtomicBoolean(true);
    private final Queue<Frame> mFrameQueue;
    private Frame mImage = null;
    private volatile XmlTemplate mTemplate = null;
    private volatile Rect mBox = null;

    public GoodImageDetectorThread(Queue<Frame> frameQueue) {
        mFrameQueue = frameQueue;
    }

    @Override
    public void run() {
        while (mKeepRunning.get()) {
            Frame frame = image();
            if (frame == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            try {
                if (!process(frame))
                    ImageUtilsOld.releaseMat(frame.rgba);
            } catch (Exception e) {
                ImageUtilsOld.releaseMat(frame.rgba);
                HandyLogger.debug("::: GoodImageDetectorThread.run:: " + e);
            }
        }
        Frame pending = image();
        if (pending != null)
            ImageUtilsOld.releaseMat(pending.rgba);
    }

    /**
     * Scores the frame and publishes the scores; true when it was queued (the queue then owns its
     * Mat).
     */
    protected boolean process(Frame frame) {
        Rect roi = clamp(frame.roi, frame.rgba.cols(), frame.rgba.rows());
        if (roi == null)
            return false;
        Mat area = new Mat(frame.rgba, roi);
        Mat gray = new Mat();
        Imgproc.cvtColor(area, gray, frame.rgba.channels() == 4 ? Imgproc.COLOR_RGBA2GRAY : Imgproc.COLOR_BGR2GRAY);
        int light = ImageUtilsOld.getLightLevelInMat(gray);
        int focus = ImageUtilsOld.focusScore(gray);
        double glare = EnableGlareDetection ? ImageUtilsOld.glareFromValueChannel(gray, light, focus) : 0;
        Rect box = findDocumentBox(gray);
        ImageUtilsOld.releaseMat(gray);
        ImageUtilsOld.releaseMat(area);

        mIntensity.set(light);
        mFocus.set(focus);
        glarePercentage = glare;
        mLowLightDetected.set(light <= LowLightThresholdValue);
        mOutOfFocus.set(focus < MinFocusScoreThreshold);
        mGlareDetected.set(EnableGlareDetection && glare > GlarePercentageThreshold);
        mBox = box;

        boolean good = isGoodImage(light, focus, mGlareDetected.get(), box != null || mPassportMode.get());
        if (!good || mTemplate == null || !mAcquistionEnabled.get() || mHighResSingleShotMode.get()
                || mCaptureImageEnable.get() || mImageCount.get() >= IMAGE_TO_ACQUIRE)
            return false;
        mFrameQueue.offer(new Frame(frame.rgba, frame.roi, frame.high_res, mImageCount.incrementAndGet()));
        return true;
    }

    /** The bar the screen's single-shot capture also holds a frame to. */
    static boolean isGoodImage(int light, int focus, boolean glare, boolean documentFound) {
        return light > LowLightThresholdValue && focus > FocusScoreThreshold && !glare && documentFound;
    }

    /**
     * The bounding box of the largest outline in the search area, in search-area pixels, when it
     * reaches within DOCUMENT_EDGE_MARGIN of all four edges; else null.
     */
    static Rect findDocumentBox(Mat gray) {
        Mat edges = new Mat();
        Imgproc.GaussianBlur(gray, edges, new Size(5, 5), 0);
        Imgproc.Canny(edges, edges, 30, 90);
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(5, 5)));
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        Rect best = null;
        for (MatOfPoint c : contours) {
            Rect r = Imgproc.boundingRect(c);
            if (best == null || r.area() > best.area())
                best = r;
            c.release();
        }
        ImageUtilsOld.releaseMat(hierarchy);
        ImageUtilsOld.releaseMat(edges);
        if (best == null)
            return null;
        double mx = gray.cols() * DOCUMENT_EDGE_MARGIN;
        double my = gray.rows() * DOCUMENT_EDGE_MARGIN;
        if (best.x > mx || best.y > my || best.br().x < gray.cols() - mx || best.br().y < gray.rows() - my)
            return null;
        return best;
    }

    /** The roi cut to the frame; null when nothing of it is left. */
    private static Rect clamp(Rect roi, int w, int h) {
        if (roi == null)
            return null;
        int x = Math.max(0, roi.x), y = Math.max(0, roi.y);
        int r = Math.min(w, roi.x + roi.width), b = Math.min(h, roi.y + roi.height);
        return (r - x > 0 && b - y > 0) ? new Rect(x, y, r - x, b - y) : null;
    }

    /** Frames that arrive while one is pending are dropped; the clone leaves the caller's Mat free. */
    public synchronized void setImage(Mat image, Rect roi, boolean highRes) {
        if (mImage == null && image != null && !image.empty() && mKeepRunning.get())
            mImage = new Frame(image.clone(), roi == null ? null : roi.clone(), highRes, 0);
    }

    private synchronized Frame image() {
        Frame f = mImage;
        mImage = null;
        return f;
    }

    public void setTemplate(XmlTemplate template) {
        mTemplate = template;
    }

    /** The document box of the last frame, in search-area pixels, or null. */
    public Rect box() {
        return mBox;
    }

    /** The boxes to draw over the search area: the last frame's document box, if any. */
    public Vector<Rect> boxes() {
        Vector<Rect> boxes = new Vector<>();
        Rect box = mBox;
        if (box != null)
            boxes.add(box.clone());
        return boxes;
    }

    public void stopBackgroundProcessing() {
        mKeepRunning.set(false);
    }
}
