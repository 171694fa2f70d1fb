/*
 * Runs template detection on a worker thread fed one frame at a time. A camera thread calls
 * setImage, which stores a clone only while the single slot is empty, so frames arriving during a
 * search are dropped. run takes the frame with image(), crops it to its region and asks
 * BestOfDocumentMatcher for a match at half scale. The first match is reported to the listener
 * from the worker thread and ends the loop, as does stopBackgroundProcessing.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.content.Context;
import android.util.Log;

import com.fenmevia.acquisitionapp.imageprocessing.containers.Frame;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.idcs.commons.HandyLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class BestOfTemplateDetectorThread extends Thread {
    protected TemplateFoundListener mListener;
    protected Frame mImage = null;
    protected AtomicBoolean mKeepRunning = new AtomicBoolean(true);
    protected BestOfDocumentMatcher mBestMatcher = null;
    protected Object mLock = new Object();
    protected XmlTemplate mTemplate = null;

    public BestOfTemplateDetectorThread(Context context, TemplateFoundListener listener, List<XmlTemplate> templates) {
        mListener = listener;
        mBestMatcher = new BestOfDocumentMatcher(context);
        for (XmlTemplate t : templates)
            mBestMatcher.addTemplate(t);
        Log.i(":::", "BestOfTemplateDetectorThread created" + mBestMatcher.templates);
    }

    @Override
    public void run() {
        Frame frame = null;
        Mat image = null;
        while (mKeepRunning.get()) {
            synchronized (this) {
                if ((mImage == null) || (mImage.rgba == null))
                {
                    // The 10 ms sleep happens while this object's monitor is held, so setImage can
                    // block for that long.
                    sleep(10);
                    continue;
                }
            }

            try  {
                frame = image();
                // The crop is an OpenCV view that shares frame.rgba's data; the view is released
                // first, then the full frame.
                image = new Mat(frame.rgba, frame.roi);
                final XmlTemplate t = mBestMatcher.findmatch(image, 2.0f);
                ImageUtilsOld.releaseMat(image);
                image = null;

                if (t != null) {
                    setTemplate(t);
                    mKeepRunning.set(false);
                }
                ImageUtilsOld.releaseMat(frame.rgba);
                frame = null;
            }
            catch (Exception e) {
                HandyLogger.debug("::: BestOfTemplateDetectorThread.run:: " + e);
                if (image != null)
                    ImageUtilsOld.releaseMat(image);
                if (frame != null)
                    ImageUtilsOld.releaseMat(frame.rgba);
                image = null;
                frame = null;
            }
        }
        // Without this, a frame stored just before the loop ended would keep its cloned Mat
        // unreleased.
        Frame pending = image();
        if (pending != null)
            ImageUtilsOld.releaseMat(pending.rgba);
    }

    public interface TemplateFoundListener {
        void onTemplateFound(XmlTemplate tmpl);
    }

    public void setTemplate(XmlTemplate t) {
        synchronized (mLock) {
            Log.d("BestOfDocumentMatcher", t.name);
            if (mListener != null)
                mListener.onTemplateFound(t);
        }
    }

    /**
     * An interrupt only cuts the wait short; the loop ends only when mKeepRunning turns false.
     */
    protected void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            return;
        }
    }

    public synchronized Frame image() {
        Frame f = mImage;
        mImage = null;
        return f;
    }

    public synchronized void setImage(Mat image, Rect roi) {
        if (mImage == null && mKeepRunning.get())
            mImage = new Frame(image.clone(), roi, false, 0);
    }

    public void stopBackgroundProcessing() {
        mKeepRunning.set(false);
    }
}
