/*
 * Plays an animated GIF in an ImageView: loadGif decodes the whole stream with GifDecoder, then a
 * worker thread walks the frames, storing each in currentFrame and posting frameUpdater to the
 * main-thread handler to show it. The volatile running flag, cleared by stopAnimation or
 * detachment, is checked only after each full pass.
 */
package com.fenmevia.facedetection;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class GifDecoderView extends ImageView {

    /**
     * Volatile so the worker thread sees a stop requested from the main thread.
     */
    private volatile boolean running = false;

    final Handler handler = new Handler();
    /**
     * Runs on the main thread through handler; a frame that was recycled in the meantime is
     * skipped.
     */
    final Runnable frameUpdater = new Runnable() {
        public void run() {
            if(currentFrame!=null && !currentFrame.isRecycled()) {
                GifDecoderView.this.setImageBitmap(currentFrame);
            }
        }
    };

    private GifDecoder decoder;
    private Bitmap currentFrame;

    public GifDecoderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

    }


    public void loadGif(InputStream stream) {
        decoder = new GifDecoder();
        decoder.read(stream);
        running = true;

        new Thread(new Runnable() {
            public void run() {
                // A loop count of 0 never advances ix, so the animation repeats until stopped;
                // otherwise it plays repeatCount + 1 passes, e.g. 3 passes for a count of 2.
                final int n = decoder.getFrameCount();
                int ix = 0;
                final int repeatCount = decoder.getLoopCount();
                do {
                    for (int i = 0; i < n; i++) {
                        currentFrame = decoder.getFrame(i);
                        int t = decoder.getDelay(i);
                        handler.post(frameUpdater);
                        try {
                            // Waits roughly the frame's delay in milliseconds before moving to the
                            // next frame.
                            Thread.sleep(t-1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if(repeatCount!=0) ix++;
                } while (running && ix<=repeatCount);
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This drops the pending frame posts and tells the worker thread to finish after
        // its current pass.
        stopAnimation();
        handler.removeCallbacks(frameUpdater);
        super.onDetachedFromWindow();
    }

    public void stopAnimation() {
        running = false;
    }
}
