// Stand-in for fotoapparat's CameraView (io.fotoapparat.view), not served: the layout that shows
// the camera preview. Here it shows the picture the camera delivers, upright, filling the view
// as the scale type says.
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.fotoapparat.parameter.ScaleType;

public class CameraView extends FrameLayout {
    private final ImageView preview;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Called by Fotoapparat on the main thread; null clears the preview. */
    public void showPreview(Bitmap upright, ScaleType scaleType) {
        preview.setScaleType(scaleType == ScaleType.CenterInside ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        preview.setImageBitmap(upright);
    }
}
