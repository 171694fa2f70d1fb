// Stand-in for SeguriData's signature pad (com.seguridata.signcapture.layout.canvas), not served:
// a view that records the strokes drawn on it with a finger or pen (each touch point with its
// time) and draws them in black; saveCanvasImage writes the strokes as a PNG on a transparent
// background into PermissionCheckerUtil's signature folder.
package com.seguridata.signcapture.layout.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.seguridata.signcapture.dto.SignDataPointDTO;
import com.seguridata.signcapture.utils.PermissionCheckerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SignCanvasLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> strokes = new ArrayList<>();
    private final List<SignDataPointDTO> points = new ArrayList<>();
    private Path current;

    public SignCanvasLayout(Context context) {
        this(context, null);
    }

    public SignCanvasLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current == null) return false;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    points.add(new SignDataPointDTO(event.getHistoricalX(i), event.getHistoricalY(i), System.currentTimeMillis()));
                }
                current.lineTo(x, y);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) current = null;
                break;
            default:
                return false;
        }
        points.add(new SignDataPointDTO(x, y, System.currentTimeMillis()));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path stroke : strokes) canvas.drawPath(stroke, paint);
    }

    public void clearCanvas() {
        strokes.clear();
        points.clear();
        current = null;
        invalidate();
    }

    public List<SignDataPointDTO> getRecollectedData() {
        return new ArrayList<>(points);
    }

    public File saveCanvasImage(String name) throws IOException {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) throw new IOException("signature pad has no size yet");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Path stroke : strokes) canvas.drawPath(stroke, paint);
        File file = new File(PermissionCheckerUtil.signatureDirectory(getContext()), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("signature not encoded");
        }
        return file;
    }
}
