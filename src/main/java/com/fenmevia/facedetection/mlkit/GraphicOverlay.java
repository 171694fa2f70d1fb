package com.fenmevia.facedetection.mlkit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View drawn over the camera preview. Graphics are drawn in frame pixels, scaled to the view;
 * the front camera's picture is mirrored.
 */
public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private int frameWidth;
    private int frameHeight;
    private boolean mirrored;

    /** Something drawn on the overlay, in frame pixels. */
    public abstract static class Graphic {
        protected final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** Frame x to view x. */
        public float translateX(float x) {
            float scaled = x * overlay.scaleX();
            return overlay.mirrored ? overlay.getWidth() - scaled : scaled;
        }

        /** Frame y to view y. */
        public float translateY(float y) {
            return y * overlay.scaleY();
        }

        public float scale(float size) {
            return size * overlay.scaleX();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /** Size of the frames the graphics refer to, and whether the camera faces the user. */
    public void setCameraInfo(int width, int height, boolean front) {
        synchronized (lock) {
            frameWidth = width;
            frameHeight = height;
            mirrored = front;
        }
        postInvalidate();
    }

    float scaleX() {
        return frameWidth > 0 ? (float) getWidth() / frameWidth : 1f;
    }

    float scaleY() {
        return frameHeight > 0 ? (float) getHeight() / frameHeight : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
