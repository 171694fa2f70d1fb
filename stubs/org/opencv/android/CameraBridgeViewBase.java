// Stand-in for OpenCV's Android camera view base (org.opencv.android.CameraBridgeViewBase),
// whose served Android build loads Android's native libraries only. enableView() asks the
// subclass to connect its camera, tells the listener the frame size,
// then delivers frames on a worker thread (about 15 a second) to the listener's onCameraFrame and
// draws the Mat it returns on the view's surface when there is one. disableView() stops the
// worker and tells the listener; a finishing screen gets no more frames, as on a device, where it
// is paused and lets its camera go. Where the frames come from is the subclass's business (see
// JavaCameraView: a picture file that a system property names).
package org.opencv.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.opencv.core.Mat;

public abstract class CameraBridgeViewBase extends SurfaceView {
    private static final String TAG = "CameraBridge";
    public static final int CAMERA_ID_ANY = -1;
    public static final int CAMERA_ID_BACK = 99;
    public static final int CAMERA_ID_FRONT = 98;
    protected static final long FRAME_INTERVAL_MS = 66;

    protected int mFrameWidth;
    protected int mFrameHeight;
    protected float mScale = 0;
    protected int mCameraIndex = CAMERA_ID_ANY;
    protected CvCameraViewListener2 mListener;
    private boolean mEnabled;
    private Thread mWorker;
    private volatile boolean mRunning;
    private Bitmap mCacheBitmap;

    public interface CvCameraViewFrame {
        Mat rgba();

        Mat gray();
    }

    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(CvCameraViewFrame inputFrame);
    }

    public CameraBridgeViewBase(Context context, int cameraId) {
        super(context);
        mCameraIndex = cameraId;
    }

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        mListener = listener;
    }

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    public synchronized void enableView() {
        if (mEnabled) return;
        if (!OpenCVLoader.initDebug()) return;
        int width = getWidth() > 0 ? getWidth() : Integer.MAX_VALUE;
        int height = getHeight() > 0 ? getHeight() : Integer.MAX_VALUE;
        if (!connectCamera(width, height)) {
            Log.e(TAG, "camera could not be connected");
            return;
        }
        mEnabled = true;
        if (getWidth() > 0 && getHeight() > 0 && mFrameWidth > 0 && mFrameHeight > 0) {
            mScale = Math.min((float) getWidth() / mFrameWidth, (float) getHeight() / mFrameHeight);
        }
        if (mListener != null) mListener.onCameraViewStarted(mFrameWidth, mFrameHeight);
        mRunning = true;
        mWorker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (mRunning && !(getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
                    CvCameraViewFrame frame = grabFrame();
                    if (frame != null && mRunning) deliverAndDrawFrame(frame);
                    try {
                        Thread.sleep(FRAME_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "CameraBridgeFrames");
        mWorker.start();
    }

    public synchronized void disableView() {
        if (!mEnabled) return;
        mEnabled = false;
        mRunning = false;
        if (mWorker != null && mWorker != Thread.currentThread()) {
            mWorker.interrupt();
            try {
                mWorker.join(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        mWorker = null;
        disconnectCamera();
        if (mListener != null) mListener.onCameraViewStopped();
    }

    protected void deliverAndDrawFrame(CvCameraViewFrame frame) {
        Mat modified = mListener != null ? mListener.onCameraFrame(frame) : frame.rgba();
        if (modified == null || modified.empty()) return;
        SurfaceHolder holder = getHolder();
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) return;
        try {
            if (mCacheBitmap == null || mCacheBitmap.getWidth() != modified.cols() || mCacheBitmap.getHeight() != modified.rows()) {
                mCacheBitmap = Bitmap.createBitmap(modified.cols(), modified.rows(), Bitmap.Config.ARGB_8888);
            }
            Utils.matToBitmap(modified, mCacheBitmap);
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawBitmap(mCacheBitmap, new Rect(0, 0, mCacheBitmap.getWidth(), mCacheBitmap.getHeight()),
                        new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                holder.unlockCanvasAndPost(canvas);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "frame not drawn: " + e);
        }
    }

    /** Connects the camera and sets mFrameWidth and mFrameHeight; false when there is none. */
    protected abstract boolean connectCamera(int width, int height);

    protected abstract void disconnectCamera();

    /** The next frame, or null when none is ready. Called on the worker thread. */
    protected abstract CvCameraViewFrame grabFrame();
}
