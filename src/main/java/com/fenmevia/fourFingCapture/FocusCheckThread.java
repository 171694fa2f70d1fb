/*
 * Runs a background loop that takes the frame handed to it, finds finger boxes with a TensorFlow
 * Lite detector, crops each box out of the frame and scores its sharpness. Callers hand frames in
 * through offer, which keeps at most one waiting frame. The loop thread swaps that frame out under
 * the object's lock, so frames offered while one is waiting are dropped. Each loop pass that does
 * not throw reports the sorted candidate list to the FocusListener. When every detected box passes
 * the sharpness cutoff, it also passes the frame's FingerDetector to onResult.
 */
package com.fenmevia.fourFingCapture;

import android.app.Activity;
import android.graphics.RectF;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.Range;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.fourFingCapture.detection.Classifier;
import com.fenmevia.fourFingCapture.detection.TFLiteClassifier;

public class FocusCheckThread extends Thread {

    private int frameCount = 0;

    /**
     * Pairs a frame with the detector state it belongs to. The image is cloned so the caller can
     * release or reuse its own Mat once offer returns, and the loop releases the clone after
     * processing.
     */
    class FrameTask {
        FingerDetector result;
        Mat image;
        FrameTask(FingerDetector result, Mat image) {
            this.result = result;
            this.image = image.clone();
        }
    }

    /**
     * Single-slot mailbox shared between offer and the loop thread, guarded by this object's
     * monitor and null while empty.
     */
    private FrameTask pendingFrame;
    private FocusCheckThread.FocusListener listener;

    /**
     * Read and written only through synchronized methods, so the loop thread sees the change made
     * by shutdown.
     */
    private boolean running = true;

    private Classifier classifier;

    /**
     * The listener must be an Activity, because its assets are used to load the model and the
     * labels; otherwise the cast throws ClassCastException. An IOException while loading is only
     * printed.
     */
    public FocusCheckThread(FocusListener listener) {
        this.listener = listener;

        frameCount = 0;

        try {
            classifier = TFLiteClassifier.create(((Activity)listener).getAssets(), "detect.tflite", "file:///android_asset/export_dict.txt", 300,true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A frame offered while another is still waiting is ignored, so no backlog builds up and the
     * waiting frame is the first one offered since the loop last took the slot.
     */
    public synchronized void offer(FingerDetector result, Mat image) {
        if (pendingFrame == null) {
            pendingFrame = new FrameTask(result, image);
        }
    }


    public synchronized void shutdown() {
        running = false;
    }

    private synchronized boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        System.out.println("Thread Running");

        this.setPriority(Thread.MAX_PRIORITY);

        while (isRunning()) {
            FrameTask task;
            // Taking and clearing the slot in one synchronized block lets offer accept the next
            // frame while this one is processed.
            synchronized (this) {
                task = pendingFrame;
                pendingFrame = null;
            }

            try {
                List<FingerCandidate> res = new Vector<>();

                boolean valid = false;
                if (task != null) {

                    Mat mat = task.image.clone();
                    Mat resizedMat = new Mat();
                    // The detector gets a 300x300 copy turned a quarter clockwise. Box coordinates
                    // come back in that rotated space and are mapped back onto the unrotated frame
                    // below.
                    Imgproc.resize(mat, resizedMat, new Size(300f, 300f));
                    Core.rotate(resizedMat, resizedMat, Core.ROTATE_90_CLOCKWISE);

                    List<Classifier.Recognition> results = classifier.recognize(resizedMat, .3f);

                    for (Classifier.Recognition result : results) {

                        if (result.getConfidence() > 0.3) {
                            RectF original = result.getLocation();

                            // y scales by rows and x by columns because the detector's axes are
                            // swapped relative to the frame.
                            float y = mat.rows() * 1.f / 300.f;
                            float x = mat.cols() * 1.f / 300.f;

                            // map the box from the rotated 300x300 detector input back onto the frame
                            int stX, spX, stY, spY;
                            // For a 600-row, 900-column frame (x=3, y=2) and a box with left 30,
                            // top 50, right 90, bottom 150, the crop takes columns 150 to 450 and
                            // rows 600-180=420 to 600-60=540. The detector's top and bottom become
                            // frame columns, and its left and right, measured from the bottom
                            // edge, become rows.
                            stX = (int) (result.getLocation().top * x);
                            spX = mat.rows() - (int) (result.getLocation().left * y);
                            stY = (int) (result.getLocation().bottom * x);
                            spY = mat.rows() - (int) (result.getLocation().right * y);

                            Mat found;
                            try {
                                // The new Mat shares pixels with mat. A box that reaches past the
                                // frame makes OpenCV throw CvException, and that detection is
                                // skipped.
                                found = new Mat(mat, new Range(spY, spX), new Range(stX, stY));
                                Core.rotate(found, found, Core.ROTATE_90_CLOCKWISE);
                                Imgproc.cvtColor(found, found, 4);
                            } catch (CvException e) {
                                e.printStackTrace();
                                continue;
                            }

                            // Keeps the box in the detector's rotated space, normalised to 0..1,
                            // so a left edge of 30 becomes 0.1.
                            RectF crop = new RectF(original.left * 1.f / 300.f, original.top * 1.f / 300.f, original.right * 1.f / 300.f, original.bottom * 1.f / 300.f);

                            // focus check
                            double cutoff = 100;
                            double fVal = measureSharpness(found);
                            Log.d("FINGER", "FINGER FOCUS: " + fVal);

                            // Any box at or below the cutoff clears valid and stops the scan, so
                            // onResult fires only when every box with confidence above 0.3 passed
                            // and at least one did. Candidates added before the stop are still
                            // reported.
                            if (fVal > cutoff) {

                                valid = true;

                                String label = String.format("%.2f", fVal) + ", " + result.getConfidence();
                                res.add(new FingerCandidate(label, result.getConfidence(), fVal, crop, found, null));

                            }else{
                                valid = false;
                                found.release();
                                break;
                            }
                        }
                    }

                    resizedMat.release();
                    mat.release();
                    task.image.release();
                }else{
                    // With no frame waiting, the loop sleeps 10 ms and still reports an empty
                    // candidate list below.
                    Thread.sleep(10);

                }

                // showing debug candidates
                Collections.sort(res, new LabeledBox.CenterYComparator());
                listener.onCandidates(res);

                if (valid) {
                    // task is non-null here, because valid can only become true inside the branch
                    // that handles a task.
                    listener.onResult(task.result);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scores focus as the variance of the Laplacian of image, since sharp edges give large swings
     * in the second derivative. meanStdDev yields the standard deviation, which is squared. A
     * standard deviation of 12 gives 144, which passes the cutoff of 100 used in run.
     */
    static double measureSharpness(Mat image) {

        Mat gray = new Mat();
        Mat destination = new Mat();

        Imgproc.cvtColor(image, gray, Imgproc.COLOR_RGB2GRAY);
        Imgproc.Laplacian(image, destination, 3);

        MatOfDouble median = new MatOfDouble();
        MatOfDouble std= new MatOfDouble();

        Core.meanStdDev(destination, median , std);
        double sd = std.get(0, 0)[0];

        ImageUtils.releaseMat(gray);
        ImageUtils.releaseMat(destination);
        median.release();
        std.release();

        return Math.pow(sd, 2);
    }

    /**
     * Both callbacks are invoked on the loop thread. onCandidates gets the candidate list on each
     * pass, and onResult gets the FingerDetector of a frame whose boxes all passed.
     */
    public interface FocusListener {
        void onCandidates(List<FingerCandidate> candidates);
        void onResult(FingerDetector result);
    }
}
