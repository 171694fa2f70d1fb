/*
 * Processes saved full-resolution images one at a time on a background thread, in the order they
 * were enqueued. Each job reads the file, runs the finger detector on a 300x300 copy, crops every
 * detected box out of the full image and scores its sharpness. The crops are sorted by
 * LabeledBox.CenterYComparator and copied into the fingers of a fresh FingerDetector obtained from
 * the listener. The listener then gets that result with the file name minus its extension,
 * followed by a progress count. The job queue is guarded by its own lock, while running is guarded
 * by the thread object's lock.
 */
package com.fenmevia.fourFingCapture;

import android.app.Activity;
import android.graphics.RectF;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.Range;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import com.fenmevia.fourFingCapture.detection.Classifier;
import com.fenmevia.fourFingCapture.detection.TFLiteClassifier;

public class ProcessHighResThread extends Thread {

    /**
     * Counts dequeued jobs, including ones that threw, and is reported through onFrameProcessed.
     */
    private int processedCount = 0;
    private ProcessListener listener;
    private boolean running = true;
    /**
     * FIFO queue of jobs. Additions in enqueue and removals in run all lock on this Vector.
     */
    private Vector<ImageJob> pendingJobs = new Vector<>();

    private Classifier classifier;

    private class ImageJob {
        public String path;
        public int direction;

        public ImageJob(String path, int direction) {
            this.path = path;
            this.direction = direction;
        }
    }

    /**
     * All three callbacks are invoked on this worker thread. createResult supplies the object each
     * job fills, onResultReady receives it before it is reset, and onFrameProcessed receives the
     * running job count.
     */
    public interface ProcessListener {
        FingerDetector createResult();
        void onFrameProcessed(int processed);
        void onResultReady(FingerDetector res, String fileName);
    }

    /**
     * The listener must be an Activity, because its assets are used to load the model; otherwise
     * the cast throws ClassCastException. An IOException while loading is only printed.
     */
    public ProcessHighResThread(ProcessListener listener) {
        this.listener = listener;

        try {
            classifier = TFLiteClassifier.create(((Activity)listener).getAssets(), "detect.tflite", "file:///android_asset/export_dict.txt", 300,true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void enqueue(String absPath, int direction) {
        synchronized (pendingJobs) {
            Log.d("ProcessHighResThread", "Adding: " + absPath + " direction:" + direction);
            pendingJobs.add(new ImageJob(absPath, direction));
        }
    }

    public synchronized void shutdown() {
        running = false;
    }

    private synchronized boolean isRunning() {
        return running;
    }

    /**
     * tempOutput is a scratch Mat owned by run and reused across jobs. It ends up holding the
     * rotated full image, and every crop found is a view into it.
     */
    private FingerDetector processJob(Mat tempOutput, ImageJob job){
        FingerDetector result = listener.createResult();

        Mat fullResImage = Imgcodecs.imread(job.path);

        Imgproc.cvtColor(fullResImage, fullResImage, 4);
        // The full image is turned a quarter counterclockwise into tempOutput, and the detector
        // copy is turned back clockwise. The detector therefore sees the file's own orientation at
        // 300x300, while the crops come from the rotated image.
        Core.rotate(fullResImage, tempOutput, Core.ROTATE_90_COUNTERCLOCKWISE);
        fullResImage.release();
        Mat resizedMat = new Mat();
        Imgproc.resize(tempOutput, resizedMat, new Size(300f, 300f));
        Core.rotate(resizedMat, resizedMat, Core.ROTATE_90_CLOCKWISE);

        List<Classifier.Recognition> results = classifier.recognize(resizedMat, .3f);
        resizedMat.release();
        List<FingerCandidate> res = new Vector<>();

        for (Classifier.Recognition result1 : results) {

            if (result1.getConfidence() > 0.3) {
                RectF original = result1.getLocation();

                // Uses the same mapping as the live preview. For a 4000-row, 3000-column
                // tempOutput, x is 10 and y is about 13.33, so a box with top 30 and bottom 90
                // covers columns 300 to 900.
                float y = tempOutput.rows() * 1.f / 300.f;
                float x = tempOutput.cols() * 1.f / 300.f;

                // map the box from the rotated 300x300 detector input back onto the full image
                int stX, spX, stY, spY;
                stX = (int) (result1.getLocation().top * x);
                spX = tempOutput.rows() - (int) (result1.getLocation().left * y);
                stY = (int) (result1.getLocation().bottom * x);
                spY = tempOutput.rows() - (int) (result1.getLocation().right * y);

                Mat found;
                try {
                    // A view sharing tempOutput's pixels. Out-of-range boxes throw CvException and
                    // are skipped.
                    found = new Mat(tempOutput, new Range(spY, spX), new Range(stX, stY));
                } catch (CvException e) {
                    e.printStackTrace();
                    continue;
                }

                RectF crop = new RectF(original.left * 1.f / 300.f, original.top * 1.f / 300.f, original.right * 1.f / 300.f, original.bottom * 1.f / 300.f);

                // focus check
                double fVal = FocusCheckThread.measureSharpness(found);
                String label = String.format("%.2f", fVal); // min 100 is good

                res.add(new FingerCandidate(label, result1.getConfidence(), fVal, crop, found, null));
            }
        }

        // sort results and assign
        if (res.size() > 0) {
            Collections.sort(res, new LabeledBox.CenterYComparator());

            // Candidate i goes to finger i. Surplus candidates are dropped, and fingers without
            // one keep their previous scratch image. The clone is required because the next job
            // overwrites tempOutput.
            for (int i = 0; i < result.fingers.size(); i++) {
                if (res.size() > i) {
                    result.fingers.get(i).scratch = res.get(i).image.clone();
                }
            }
        }

        System.gc();

        return result;
    }

    @Override
    public void run() {
        // Allocated once and reused by every job, so crops must be cloned before the next job
        // overwrites it.
        Mat tempOutput = new Mat();

        while (isRunning()) {
            try {
                ImageJob image;
                synchronized (pendingJobs) {
                    // When the queue is empty, the thread sleeps 10 ms, and continue skips both
                    // the progress callback and the 100 ms pause below.
                    if (pendingJobs.size() == 0){
                        Thread.sleep(10);
                        continue;
                    }
                    image = pendingJobs.remove(0);
                }

                // Counted before processing, so a job that throws still counts toward the progress
                // total.
                processedCount++;

                // process the job
                FingerDetector result = processJob(tempOutput, image);

                // The regex splits only at the last dot, so img.v2.jpg gives img.v2, and a name
                // with no dot is kept whole.
                String fileName = new File(image.path).getName().split("\\.(?=[^\\.]+$)")[0]; // remove extension

                listener.onResultReady(result, fileName);
                // The result is reset as soon as the listener returns, so onResultReady has to use
                // it within that call.
                result.reset();
            }  catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any other failure is logged and the loop moves on; the failed job is not
                // retried.
                Log.d("ProcessHighResThread", "Exception caught while processing full res\n" + e.getMessage());
            }

            // Runs after every dequeued job, whether it succeeded or threw.
            listener.onFrameProcessed(processedCount);
            try {
                System.gc();
                Thread.yield();

                Thread.sleep(100);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
