/*
 * Lets the user draw, move, resize and delete translucent rectangles (snippets) over an image by
 * touch, and reports each change to a listener. A touch-down hit-tests the shared static snippets
 * list and picks a mode. Move events then reshape the working selection rectangle. Touch-up turns
 * the selection into a fresh Snippet through createSnippet, while cancel puts the original back.
 * onDraw lazily decodes the icon bitmaps whose sizes createSnippet and computeHandleRects use to
 * place the cancel and handle rectangles, so those sizes are zero until the view has drawn once.
 */
package com.fenmevia.snippet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fenmevia.imageprocessing.R;

import java.util.ArrayList;
import java.util.Iterator;

public class SnippetView extends ImageView {
    private SnippetListener listener;
    private Paint paint;
    /**
     * Rectangle being drawn or dragged; all four sides at -1 means no selection, and while
     * dragging it may be unnormalised, with left greater than right.
     */
    private Rect selection;
    /**
     * Gesture mode chosen at touch-down: 0 draws a new rectangle, 1 moves a snippet, 2 drags its
     * top-left handle, 3 drags its bottom-right handle.
     */
    private int mode;
    /**
     * Touch-down point of a move; offsets are measured from it, not from the previous move event.
     */
    private int deltaX, deltaY;
    private Bitmap bitmap1cSnippetCancel, bitmapSnippetExpandBottomRight, bitmapSnippetExpandTopLeft;
    /**
     * Filled on first onDraw; the handle size comes from the bottom-right bitmap and is used for
     * both handle icons.
     */
    private int bitmapCancelWidth, bitmapCancelHeight, bitmapHndlWidth, bitmapHndlHeight;
    /**
     * Static, so every SnippetView instance in the process shares this one list.
     */
    public static ArrayList<Snippet> snippets = new ArrayList<Snippet>();
    /**
     * Original snippet taken out of the list at touch-down: lastMovedSnippet for moves, newSnippet
     * for resizes; cancel adds it back.
     */
    private Snippet lastMovedSnippet, newSnippet;

    public SnippetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SnippetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SnippetView(Context context) {
        super(context);
        init();
    }

    private void init() {
        selection = new Rect(-1,-1,-1,-1);
        mode = 0;

        initPaint();
        this.setFocusable(true);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#55000000"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5f);
        // The later colour replaces the earlier one, so all fills end up translucent white.
        paint.setColor(Color.parseColor("#55FFFFFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(paint == null)
            initPaint();

        // Bitmaps are decoded once, on first draw; before that createSnippet places its rectangles
        // using zero sizes.
        if(bitmap1cSnippetCancel == null) {
            bitmap1cSnippetCancel = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.cancelsnippet);
            bitmapCancelWidth = bitmap1cSnippetCancel.getWidth();
            bitmapCancelHeight = bitmap1cSnippetCancel.getHeight();
        }

        if(bitmapSnippetExpandBottomRight == null) {
            bitmapSnippetExpandBottomRight = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.expand_bottom_right);
            bitmapHndlWidth = bitmapSnippetExpandBottomRight.getWidth();
            bitmapHndlHeight = bitmapSnippetExpandBottomRight.getHeight();
        }
        
        if(bitmapSnippetExpandTopLeft == null) {
            bitmapSnippetExpandTopLeft = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.expand_top_left);
        }


        // Called on every draw, not only when the size changes.
        if(listener != null)
            listener.onSizeChanged(getWidth(), getHeight());

        if(hasSelection()) {
            // Example: a selection dragged up-left as (300,200,100,50) is drawn as
            // (100,50,300,200).
            Rect r = normalizeRect(selection);
            canvas.drawRect(r.left, r.top, r.right, r.bottom, paint);

            // While resizing, handles follow the live selection; entry 0 of computeHandleRects is
            // the top-left handle and entry 2 the bottom-right.
            if(mode==2 || mode==3){
                ArrayList<Rect> croppedRectList_sd = computeHandleRects(r);

                for(int i=0;i<croppedRectList_sd.size();i++) {
                    if(i==0)
                        canvas.drawBitmap(bitmapSnippetExpandTopLeft, croppedRectList_sd.get(i).left, croppedRectList_sd.get(i).top, null);
                    else if(i==2)
                        canvas.drawBitmap(bitmapSnippetExpandBottomRight, croppedRectList_sd.get(i).left, croppedRectList_sd.get(i).top, null);
                }

            }

        }
        Paint paint1 = new Paint();
        paint1.setARGB(200, 254, 0, 0);
        paint1.setTextAlign(Paint.Align.CENTER);
        paint1.setTextSize(50);
        // Snippets taken out at touch-down are not in the list, so during a drag they appear only
        // as the live selection. Text is centred 100 px right of and 25 px below the top-left
        // handle's corner.
        for (Snippet snippet : snippets) {
            canvas.drawRect(snippet.bounds, paint);
            canvas.drawBitmap(bitmap1cSnippetCancel, snippet.cancelRect.left, snippet.cancelRect.top, null);
            canvas.drawBitmap(bitmapSnippetExpandTopLeft, snippet.topLeftHandle.left, snippet.topLeftHandle.top, null);
            canvas.drawBitmap(bitmapSnippetExpandBottomRight, snippet.bottomRightHandle.left, snippet.bottomRightHandle.top, null);
            canvas.drawText(snippet.text, snippet.topLeftHandle.left + 100, snippet.topLeftHandle.top + 25, paint1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch(action) {
            case MotionEvent.ACTION_DOWN:
                selection.left = x;
                selection.top = y;
                mode = 0;
                // The first snippet in list order that matches wins, and strict inequalities mean
                // a rectangle's own edges never hit. For one snippet, cancel is tested before
                // bounds and bounds before handles, so the quarter of a handle lying inside the
                // bounds starts a move.
                for (Iterator<Snippet> i = snippets.iterator(); i.hasNext();) {
                    Snippet snippet = i.next();
                    if (x > snippet.cancelRect.left && y > snippet.cancelRect.top && x < snippet.cancelRect.right && y < snippet.cancelRect.bottom) {
                        // Deletion happens at once on touch-down and mode stays 0.
                        i.remove();
                        if(listener != null) {
                            listener.onSnippetDeleted(snippet);
                        }
                        break;
                    } else if (x > snippet.bounds.left && y > snippet.bounds.top && x < snippet.bounds.right && y < snippet.bounds.bottom) {
                        // Selection shares the snippet's Rect until the first accepted move
                        // replaces it; removing the snippet keeps it from being drawn twice.
                        selection = snippet.bounds; // If already selected, then their bounds is selection
                        deltaX = x;
                        deltaY = y;
                        lastMovedSnippet = snippet;
                        mode = 1;
                        i.remove();
                        break;
                    } else if (x > snippet.topLeftHandle.left && y > snippet.topLeftHandle.top && x < snippet.topLeftHandle.right && y < snippet.topLeftHandle.bottom) {
                        selection = snippet.bounds; // If already selected, then their bounds is selection
                        newSnippet = snippet;
                        mode = 2;
                        i.remove();
                        break;
                    }
                    else if (x > snippet.bottomRightHandle.left && y > snippet.bottomRightHandle.top && x < snippet.bottomRightHandle.right && y < snippet.bottomRightHandle.bottom) {
                        selection = snippet.bounds; // If already selected, then their bounds is selection
                        newSnippet = snippet;
                        mode = 3;
                        i.remove();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(mode == 1) {
                    // Example: bounds (100,100,300,200), down at (150,150), finger at (170,140)
                    // gives offset (20,-10) and selection (120,90,320,190).
                    int tempdeltaX = x - deltaX;
                    int tempdeltaY = y - deltaY;

                    // offset is measured from the touch-down point, so apply it to the original bounds
                    int width = lastMovedSnippet.bounds.right - lastMovedSnippet.bounds.left;
                    int height = lastMovedSnippet.bounds.bottom - lastMovedSnippet.bounds.top;

                    int left = lastMovedSnippet.bounds.left + tempdeltaX;
                    int top = lastMovedSnippet.bounds.top + tempdeltaY;
                    int right = left + width;
                    int bottom = top + height;

                    // Moves that would touch or cross the view border are ignored, leaving the
                    // last accepted position.
                    if(left > 0 && top > 0 && right < getWidth() && bottom < getHeight())
                        selection = new Rect(left, top, right, bottom);
                }
                else if(mode == 2){
                    // The bottom-right corner stays fixed while the finger sets the top-left;
                    // crossing over is allowed and undone by normalizeRect.
                    selection = new Rect(x,y,newSnippet.bounds.right,newSnippet.bounds.bottom);
                }
                else if(mode == 3){
                    selection = new Rect(newSnippet.bounds.left, newSnippet.bounds.top, x,y);
                }
                else {
                    // A new rectangle grows from the touch-down corner to the finger.
                    selection.right = x;
                    selection.bottom = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no move in mode 0 leaves right and bottom at -1, so no snippet is
                // made; a tap on a snippet body recreates it unchanged and reports a move.
                if(hasSelection()) {
                	// Each completed gesture makes a new Snippet with a new createdTime; the
                	// listener gets the new one first and the removed original second.
                	Snippet snippet = createSnippet(selection);

                    clearSelection();

                    if(listener != null) {
                    if(mode == 1)
                        listener.onSnippetMoved(snippet, lastMovedSnippet);
                    else if(mode == 2 || mode==3)
                        listener.onSnippetResized(snippet, newSnippet);
                    else
                        listener.onSnippetCreated(snippet);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Restores the original removed at touch-down, which goes to the end of the list.
                if(mode == 1)
                    snippets.add(lastMovedSnippet);
                else if(mode == 2 || mode == 3)
                    snippets.add(newSnippet);
                clearSelection();
                break;
        }

        // Consumes every event so the view keeps receiving the rest of the gesture.
        invalidate();
        return true;
    }

    /**
     * Normalises the rectangle, centres the cancel icon on its top-right corner and the handles on
     * its top-left and bottom-right corners, then adds the snippet to the shared list. Example: a
     * 48x48 cancel icon with right 300 and top 100 gives cancel rect (276,76,324,124).
     */
    public Snippet createSnippet(Rect selection) {
        Rect rectSnippet = normalizeRect(selection);
        
        Rect bounds = new Rect(rectSnippet.left, rectSnippet.top, rectSnippet.right, rectSnippet.bottom);

        int cancelLeft = bounds.right - bitmapCancelWidth/2;
        int cancelTop = bounds.top - bitmapCancelHeight/2;
        int cancelRight = cancelLeft + bitmapCancelWidth;
        int cancelBottom = cancelTop + bitmapCancelHeight;
        Rect cancelRect = new Rect(cancelLeft, cancelTop, cancelRight, cancelBottom);
        
        ArrayList<Rect> croppedRectList_sd = computeHandleRects(bounds);
     
        Snippet snippet = new Snippet(bounds, cancelRect, croppedRectList_sd.get(0), croppedRectList_sd.get(2), System.currentTimeMillis(), "");
    	snippets.add(snippet);
        return snippet;
    }

    public void setSnippetViewInterface(SnippetListener snippetViewInterface) {
        listener = snippetViewInterface;
    }

    /**
     * Returns the snippets' own Rect objects, not copies; with no snippets the result is empty.
     */
    public ArrayList<Rect> getCroppedRectList() {
        ArrayList<Rect> croppedRectList = new ArrayList<Rect>();

        for(Snippet snippet : snippets) {
            croppedRectList.add(snippet.bounds);
        }

        return croppedRectList;
    }

    /**
     * Swaps sides so left is at most right and top at most bottom, returning a new Rect; the all
     * -1 sentinel comes back as the same object.
     */
    private Rect normalizeRect(Rect rect) {
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;

        if(rect.left > rect.right) {
            left = rect.right;
            right = rect.left;
        }

        if(rect.top > rect.bottom) {
            top = rect.bottom;
            bottom = rect.top;
        }

        // an empty selection is returned unchanged
        if(left == -1 && top == -1 && right == -1 && bottom == -1)
            return rect;

        return new Rect(left, top, right, bottom);
    }

    /**
     * Any side at -1 means unset, so a real coordinate of -1 also reads as no selection.
     */
    private boolean hasSelection() {
        return selection.right != -1 && selection.top != -1 && selection.left != -1 && selection.bottom != -1;
    }

    private void clearSelection() {
        selection = new Rect(-1, -1, -1, -1);
    }

    /**
     * Matches by createdTime because each gesture replaces the Snippet object; every entry sharing
     * that time is removed.
     */
    public void removeSnippet(Snippet snippet) {
        for (Iterator<Snippet> i = snippets.iterator(); i.hasNext();) {
            if(snippet.createdTime == i.next().createdTime)
                i.remove();
        }

        invalidate();
    }

    public void setSnippetText(Snippet snippet, String text) {
        for(Snippet slip : snippets) {
            if(snippet.createdTime == slip.createdTime)
                snippet.text = text;
        }

        // Redraws so onDraw paints the text next to the top-left handle.
        invalidate();
    }

    /**
     * Keeps only snippets whose createdTime appears in snippetList; contains compares the boxed
     * Long values by value, and an empty list clears every snippet.
     */
    public void retainSnippets(ArrayList<Snippet> snippetList) {
        ArrayList<Long> timeStampList = new ArrayList<Long>();

        for(Snippet s : snippetList) {
            timeStampList.add(s.createdTime);
        }

        for (Iterator<Snippet> i = snippets.iterator(); i.hasNext();) {
            if(!timeStampList.contains(i.next().createdTime)) {
                i.remove();
            }
        }

        invalidate();
    }

    /**
     * Builds four rectangles of the handle bitmap size centred on the corners, in the order
     * top-left, top-right, bottom-right, bottom-left. Example: a 40x40 handle at corner (100,200)
     * gives (80,180,120,220); an odd width of 41 shifts by 20.
     */
    private ArrayList<Rect> computeHandleRects(Rect r) {
        ArrayList<Rect> list = new ArrayList<Rect>();
        int TopLeftHndLft = r.left - bitmapHndlWidth/2;
        int TopLeftHndTp = r.top - bitmapHndlHeight/2;
        int TopLeftHndRt = TopLeftHndLft + bitmapHndlWidth;
        int TopLeftHndBt = TopLeftHndTp + bitmapHndlHeight;
        Rect TopLeftHnd = new Rect(TopLeftHndLft, TopLeftHndTp, TopLeftHndRt, TopLeftHndBt);

        int TopRightHndLft = r.right - bitmapHndlWidth/2;
        int TopRightHndTp = r.top - bitmapHndlHeight/2;
        int TopRightHndRt = TopRightHndLft + bitmapHndlWidth;
        int TopRightHndBt = TopRightHndTp + bitmapHndlHeight;
        Rect TopRightHnd = new Rect(TopRightHndLft, TopRightHndTp, TopRightHndRt, TopRightHndBt);

        int BottomRightHndLft = r.right - bitmapHndlWidth/2;
        int BottomRightHndTp = r.bottom - bitmapHndlHeight/2;
        int BottomRightHndRt = BottomRightHndLft + bitmapHndlWidth;
        int BottomRightHndBt = BottomRightHndTp + bitmapHndlHeight;
        Rect BottomRightHnd = new Rect(BottomRightHndLft, BottomRightHndTp, BottomRightHndRt, BottomRightHndBt);

        int BottomLeftHndLft = r.left - bitmapHndlWidth/2;
        int BottomLeftHndTp = r.bottom - bitmapHndlHeight/2;
        int BottomLeftHndRt = BottomLeftHndLft + bitmapHndlWidth;
        int BottomLeftHndBt = BottomLeftHndTp + bitmapHndlHeight;
        Rect BottomLeftHnd = new Rect(BottomLeftHndLft, BottomLeftHndTp, BottomLeftHndRt, BottomLeftHndBt);

        list.add(TopLeftHnd);
        list.add(TopRightHnd);
        list.add(BottomRightHnd);
        list.add(BottomLeftHnd);
        return list;
    }

    /**
     * Callbacks fired from onTouchEvent and onDraw; the moved and resized callbacks pass the newly
     * created snippet first and the original second.
     */
    interface SnippetListener {
        void onSnippetCreated(Snippet snippet);
        void onSnippetMoved(Snippet newSnippet, Snippet lastMovedSnippet);
        void onSnippetResized(Snippet newSnippet, Snippet newSnippet2);
        void onSizeChanged(int w, int h);

        void onSnippetDeleted(Snippet snippet);
    }

    /**
     * A static nested class, so it holds no reference to a SnippetView.
     */
    static class Snippet {
        Rect bounds;
        Rect cancelRect;
        Rect topLeftHandle;
        Rect bottomRightHandle;
        /**
         * Creation time in milliseconds, used as the identity key by removeSnippet, setSnippetText
         * and retainSnippets.
         */
        long createdTime;
        String text;

        public Snippet(Rect bounds, Rect cancelRect, Rect topLeftHandle,
				Rect bottomRightHandle, long createdTime, String text) {
			super();
			this.bounds = bounds;
			this.cancelRect = cancelRect;
			this.topLeftHandle = topLeftHandle;
			this.bottomRightHandle = bottomRightHandle;
			this.createdTime = createdTime;
			this.text = text;
		}
        
    }
}
