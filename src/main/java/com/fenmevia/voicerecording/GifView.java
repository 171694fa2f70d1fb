/*
 * Draws an animated image decoded from a raw resource and loops it by elapsed uptime. The two
 * attribute constructors read a resource id from the layout's "src" attribute and decode it
 * through loadGif, while the context-only constructor loads nothing until setGIFResource is
 * called. onDraw picks the animation frame from the time of the first draw and requests another
 * draw on every frame while a movie is loaded.
 */
package com.fenmevia.voicerecording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.fenmevia.idcs.commons.StreamUtils;

import java.io.InputStream;

public class GifView extends View {

    public Movie movie;
    /**
     * Zero means the animation has not started; the first onDraw stores the current uptime here.
     */
    public long startTime;

    private int gifResource;



    //Constructor 
    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int resource = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","src", 0);

        loadGif(resource);
    }

    //Constructor 
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int resource = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","src", 0);

        loadGif(resource);
    }
    
    public GifView(Context context) {
        super(context);
    }

    private void loadGif(int resource) {
        // A resource id of 0 means none was given, so the current movie and stored id stay
        // unchanged.
        if (resource == 0) {
            return;
        }
        InputStream is = getContext().getResources().openRawResource(resource);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            // Runs even if decoding throws, so the raw stream is never left open.
            StreamUtils.close(is);
        }
        gifResource = resource;
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawColor(Color.TRANSPARENT);
        super.onDraw(c);
        long currentTime = android.os.SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = currentTime;
        }

        if (movie != null) {
            int duration = movie.duration();
            // A still image reports a duration of 0
            int relTime = duration > 0 ? (int)((currentTime - startTime) % duration) : 0;
            movie.setTime(relTime);
            // The offset aligns the movie's bottom-right corner with the view's bottom-right
            // corner.
            movie.draw(c, getWidth() - movie.width(), getHeight() - movie.height());

            // Requesting a redraw from inside onDraw keeps the animation running frame after
            // frame.
            invalidate();
        }
    }
    
    public void setGIFResource(int resId) {
    	gifResource = resId;
        loadGif(gifResource);
    }
    
    public int getGIFResource() {
    	return gifResource;
    }

}
