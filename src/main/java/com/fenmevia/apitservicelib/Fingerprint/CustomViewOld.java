/*
 * Draws per-finger outlines and quality labels over a camera image shown in this view. setHandOld
 * stores a HandOld and triggers a redraw. onDraw then walks the hand's fingers and maps each point
 * from image coordinates into rotated, scaled view space. It strokes each finger's left edge in
 * red, its tip in yellow and its right edge in green, and places a score-colored, labeled box
 * beside each tip. All drawing reuses shared Paint and Path fields.
 */
package com.fenmevia.apitservicelib.Fingerprint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenmevia.apitservicelib.R;

import java.util.ArrayList;

import org.opencv.core.Point;

public class CustomViewOld extends View {
    /**
     * Reused for every polyline; it is reset before each one so segments from different edges
     * never join.
     */
    private Path path = new Path();
    private ArrayList<Point> pts = new ArrayList<Point>();
    private HandOld handOld = new HandOld();
    private Paint paint = new Paint();
    private RectF dummyFingerRect;
    /**
     * txtPaint and boxPaint have their colors overwritten per finger from its score before each
     * use.
     */
    private Paint txtPaint,boxPaint,grayPaint;

    public CustomViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);

        txtPaint = new Paint();
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setColor(Color.RED);
        txtPaint.setStrokeWidth(5);
        // The 18 is scaled by screen density so the label keeps roughly the same physical size
        // across displays.
        txtPaint.setTextSize(18*getResources().getDisplayMetrics().density);

        boxPaint = new Paint();
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.YELLOW);
        boxPaint.setStrokeWidth(5);

        grayPaint = new Paint();
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setColor(Color.LTGRAY);
        grayPaint.setStrokeWidth(10);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // image is rotated relative to the view: image height maps to view width, image width to view height
        float ratx = (float) canvas.getWidth() / (float) handOld.imageSize.height;
        float raty = (float) canvas.getHeight() / (float) handOld.imageSize.width;


        path.reset();

        for (int fi = 0; fi < handOld.fingers.size(); fi++) {
            pts = handOld.fingers.get(fi).leftEdge;
            if (pts.size() > 0) {
                path.reset();

                paint.setColor(Color.RED);

                // map image point into view coordinates
                float x = (float) canvas.getWidth() - (float) pts.get(0).y * ratx;
                float y = (float) pts.get(0).x * raty;
                path.moveTo(x, y);

                for (int i = 1; i < pts.size(); i++) {
                    x = (float) canvas.getWidth() - (float) pts.get(i).y * ratx;
                    y = (float) pts.get(i).x * raty;
                    path.lineTo(x, y);
                }
                canvas.drawPath(path, paint);
            }

            // Any exception while drawing the tip or its label, such as from an empty tip list, is
            // caught so this finger's right edge still draws.
            try {
                // pts still holds the left edge here, so the tip is drawn only when that edge had
                // points.
                if (pts.size() > 0) {
                    path.reset();
                    paint.setColor(Color.YELLOW);
                    pts = handOld.fingers.get(fi).tip;

                    // map image point into view coordinates
                    float x = (float) canvas.getWidth() - (float) pts.get(0).y * ratx;
                    float y = (float) pts.get(0).x * raty;
                    path.moveTo(x, y);
                    // Stays -1 when the tip has a single point; otherwise it takes the view y of
                    // the second tip point and becomes the top of the score box.
                    float yuse = -1.0f;

                    for (int i = 1; i < pts.size(); i++) {
                        x = (float) canvas.getWidth() - (float) pts.get(i).y * ratx;
                        y = (float) pts.get(i).x * raty;
                        path.lineTo(x, y);
                        if (i == 1) {
                            yuse = y;
                        }
                    }
                    canvas.drawPath(path, paint);
                    RectF evl;
                    // The box is 12% of the view width wide and 22% of it tall; on a
                    // 1000-pixel-wide view it spans x 880 to 1000, from yuse to yuse + 220.
                    if (handOld.isFromBottom()) {
                        double boxLen = 0.22;
                        double boxBrth = 0.12;
                        x = (float) (getWidth() - (getWidth() * boxBrth));
                        evl = new RectF(x, yuse, getWidth(), (float) (getWidth() * boxLen) + yuse);
                    } else {
                        double boxLen = 0.22;
                        double boxBrth = 0.12;
                        x = (float) (getWidth() - (getWidth() * boxBrth));
                        evl = new RectF(5 * raty, yuse, getWidth() - x, (float) (getWidth() * boxLen) + yuse);
                    }

                    float qscore = handOld.fingers.get(fi).score;
                    int qth = (handOld.tipthresholds.get(fi) + handOld.maxTipthresholds.get(fi)) / 2;
                    // Score bands set the label text and a matching box color: above 60 excellent,
                    // above 50 good, above 30 fair, below 30 poor.
                    if (qscore > 60) {
                        txtPaint.setColor(Color.GREEN);
                        drawText(getContext().getString(R.string.excellent), evl, canvas, handOld.isFromBottom(), txtPaint);
                        boxPaint.setColor(Color.GREEN);
                        canvas.drawRect(evl, boxPaint);
                    } else if (qscore > 50 && qscore <= 60) {
                        txtPaint.setColor(Color.GREEN);
                        drawText(getContext().getString(R.string.good), evl, canvas, handOld.isFromBottom(), txtPaint);
                        boxPaint.setColor(Color.GREEN);
                        canvas.drawRect(evl, boxPaint);
                    } else if (qscore > 30 && qscore <= 50) {
                        txtPaint.setColor(Color.YELLOW);
                        drawText(getContext().getString(R.string.fair), evl, canvas, handOld.isFromBottom(), txtPaint);
                        boxPaint.setColor(Color.YELLOW);
                        canvas.drawRect(evl, boxPaint);
                    } else if (qscore < 30) {
                        txtPaint.setColor(Color.RED);
                        drawText(getContext().getString(R.string.poor), evl, canvas, handOld.isFromBottom(), txtPaint);
                        boxPaint.setColor(Color.RED);
                        canvas.drawRect(evl, boxPaint);
                    }
                }
            } catch (Exception e) {
                Log.d("", "");
            }

            pts = handOld.fingers.get(fi).rightEdge;
            if (pts.size() > 0) {
                path.reset();
                paint.setColor(Color.GREEN);

                // map image point into view coordinates
                float x = (float) canvas.getWidth() - (float) pts.get(0).y * ratx;
                float y = (float) pts.get(0).x * raty;
                path.moveTo(x, y);

                for (int i = 1; i < pts.size(); i++) {
                    x = (float) canvas.getWidth() - (float) pts.get(i).y * ratx;
                    y = (float) pts.get(i).x * raty;
                    path.lineTo(x, y);
                }
                canvas.drawPath(path, paint);
            }
        }


    }

    /**
     * invalidate makes onDraw run again with the new hand.
     */
    public void setHandOld(HandOld handin) {
        handOld = handin;
        invalidate();
    }

    /**
     * save and restore keep the label's rotation from affecting later drawing on the canvas.
     */
    private void drawText(String text,RectF rect,Canvas canvas,boolean isFromBottom,Paint txtPaint) {

        canvas.save();

        if(isFromBottom){
            // The text is turned 90 degrees about the box's top center, so it runs down from
            // there.
            canvas.rotate(90, rect.left+rect.width() / 2, rect.top);
            canvas.drawText(text, rect.left+rect.width() / 2, rect.top, txtPaint);
        } else {
            // The text is turned -90 degrees about a point on the box's bottom edge, set in from
            // the left by 30% of the box height, so it runs upward.
            int offset = (int)(rect.height()*0.3);
            canvas.rotate(-90, rect.left+ offset, rect.top+rect.height());
            canvas.drawText(text, rect.left+offset, rect.top+rect.height(), txtPaint);
        }

        canvas.restore();

    }


}
