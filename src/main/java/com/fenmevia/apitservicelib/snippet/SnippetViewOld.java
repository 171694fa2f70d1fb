/*
 * An ImageView that lets the user draw, move, resize and delete rectangular snippets by touch,
 * keeping them in a static list that all instances share. A touch down picks a mode by hit-testing
 * the listed snippets (delete button, body, top-left or bottom-right handle) or starts a new
 * rectangle. Moves reshape currentRect, and the touch up turns it into a new Snippet through
 * addCroppedRect and reports it to the listener. onDraw decodes the button bitmaps on first use,
 * and their sizes place the buttons, so they are zero until the view has drawn once.
 */
package com.fenmevia.apitservicelib.snippet;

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

import com.fenmevia.apitservicelib.R;

import java.util.ArrayList;
import java.util.Iterator;

public class SnippetViewOld extends ImageView {

	/**
	 * Gesture mode chosen on ACTION_DOWN and read by the following move, up and cancel events; it
	 * stays set after the up until the next down resets it to NONE.
	 */
	private int CURRENT_MODE = NONE;
	private static final int NONE = 0;
	private static final int DRAG_MODE = 1;
	private static final int EXPAND_TL_MODE = 2;
	private static final int EXPAND_BR_MODE = 3;
	private Paint paint;
	private int deleteSnippetBmpWidth, deleteSnippetBmpHeight;
	private int expandSnippetBmpWidth, expandSnippetBmpHeight;
	private Bitmap deleteSnippetBmp, expandTopLeftBmp, expandBottomRightBmp;

	/**
	 * Static, so every SnippetViewOld in the process reads and edits the same snippets, and they
	 * outlive any single view.
	 */
	public static ArrayList<Snippet> snippetList = new ArrayList<Snippet>();
	/**
	 * All four -1 means no rectangle is in progress; isCorrectRect and reverseRectCoordinate both
	 * test for that marker.
	 */
	private Rect currentRect = new Rect(-1, -1, -1, -1);
	private Snippet dragSnippet;
	/**
	 * Touch point of the down that started a drag; moves offset the snippet by the total distance
	 * from here.
	 */
	private int dragTouchX, dragTouchY;
	private Snippet expandSnippet;

	private SnippetViewInterface snippetViewInterface;


	public SnippetViewOld(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public SnippetViewOld(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SnippetViewOld(Context context) {
		super(context);
		init();
	}

	private void init() {
		initPaint();
		setFocusable(true);
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.parseColor("#55000000"));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(5);
		// This second setColor replaces the first, so shapes are filled semi-transparent white.
		paint.setColor(Color.parseColor("#55FFFFFF"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint == null)
			initPaint();

		// Bitmaps are decoded on first draw, not in init, and their sizes are stored for
		// addCroppedRect and getExpandButtonRect.
		if(deleteSnippetBmp == null) {
			deleteSnippetBmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.cancelsnippet);
			deleteSnippetBmpWidth = deleteSnippetBmp.getWidth();
			deleteSnippetBmpHeight = deleteSnippetBmp.getHeight();
		}
		if(expandBottomRightBmp == null){
			expandBottomRightBmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.expand_bottom_right);
			// The bottom-right bitmap's size is used for every expand handle, top-left included.
			expandSnippetBmpWidth = expandBottomRightBmp.getWidth();
			expandSnippetBmpHeight = expandBottomRightBmp.getHeight();
		}
		if(expandTopLeftBmp == null){
			expandTopLeftBmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.expand_top_left);
		}

		// Called on every draw, not only once, so the listener gets the size again after each
		// invalidate.
		if(snippetViewInterface != null){
			snippetViewInterface.onHeightWidthFound(getWidth(), getHeight());
		}

		if (isCorrectRect()) {
			// The in-progress rectangle may have been dragged up or left of its start, so it is
			// normalised before drawing.
			Rect currentRectReversed = reverseRectCoordinate(currentRect);
			// Draw the shape
			canvas.drawRect(currentRectReversed.left, currentRectReversed.top, currentRectReversed.right, currentRectReversed.bottom, paint);

			// Handles are drawn only while resizing; a drag or a new rectangle shows just the
			// filled area.
			if(CURRENT_MODE == EXPAND_TL_MODE || CURRENT_MODE == EXPAND_BR_MODE){
				ArrayList<Rect> listExpandButtonRect = getExpandButtonRect(currentRectReversed);
				canvas.drawBitmap(expandTopLeftBmp, listExpandButtonRect.get(0).left, listExpandButtonRect.get(0).top, null);
				canvas.drawBitmap(expandBottomRightBmp, listExpandButtonRect.get(2).left, listExpandButtonRect.get(2).top, null);
			}

		}
		//draw snippets on the list
		Paint snippetTextPaint  = new Paint();
		snippetTextPaint.setARGB(200, 254, 0, 0);
		snippetTextPaint.setTextAlign(Paint.Align.CENTER);
		snippetTextPaint.setTextSize(50);
		for (Snippet snippet : snippetList) {
			canvas.drawRect(snippet.snippetRect, paint);
			canvas.drawBitmap(deleteSnippetBmp, snippet.deleteButtonRect.left, snippet.deleteButtonRect.top, null);

			canvas.drawBitmap(expandTopLeftBmp, snippet.topLeftExpandRect.left, snippet.topLeftExpandRect.top, null);
			canvas.drawBitmap(expandBottomRightBmp, snippet.bottomRightExpandRect.left, snippet.bottomRightExpandRect.top, null);
			// The label is centred about 100 px right of the top-left handle's left edge.
			canvas.drawText(snippet.snippetLabel, snippet.topLeftExpandRect.left+100, snippet.topLeftExpandRect.top+25, snippetTextPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			currentRect.left = touchX;
			currentRect.top = touchY;

			CURRENT_MODE = NONE;

			Iterator<Snippet> itr = snippetList.iterator();
			while (itr.hasNext() && CURRENT_MODE == NONE) {
				Snippet snippet = itr.next();
				// Delete is tested first. Its button straddles the snippet's top-right corner, so
				// a touch there deletes the snippet rather than dragging it. Snippets are tested
				// until one sets the mode, so if several match, the first one does.
				if (touchX > snippet.deleteButtonRect.left && touchY > snippet.deleteButtonRect.top && touchX < snippet.deleteButtonRect.right && touchY < snippet.deleteButtonRect.bottom) {//CLICK ON DELETE
					// The mode stays NONE, so later snippets are still tested, and a following
					// move draws a new rectangle from this touch point.
					itr.remove();
					if(snippetViewInterface!=null){
						snippetViewInterface.onSnippetDeleted(snippet);
					}
				} else if (touchX > snippet.snippetRect.left && touchY > snippet.snippetRect.top && touchX < snippet.snippetRect.right && touchY < snippet.snippetRect.bottom) {//CLICK AND DRAG
					// currentRect now points at the snippet's own Rect, so a tap with no move
					// re-adds it unchanged on the up.
					currentRect = snippet.snippetRect;
					dragTouchX = touchX;
					dragTouchY = touchY;
					dragSnippet = snippet;
					CURRENT_MODE = DRAG_MODE;
					// Taken out of the list so only the live currentRect is drawn during the
					// gesture; up re-adds it as a new Snippet and cancel puts the original back.
					itr.remove();
				} else if (touchX > snippet.topLeftExpandRect.left && touchY > snippet.topLeftExpandRect.top && touchX < snippet.topLeftExpandRect.right && touchY < snippet.topLeftExpandRect.bottom) {
					currentRect = snippet.snippetRect;
					expandSnippet = snippet;
					CURRENT_MODE = EXPAND_TL_MODE;
					itr.remove();
				} else if (touchX > snippet.bottomRightExpandRect.left && touchY > snippet.bottomRightExpandRect.top && touchX < snippet.bottomRightExpandRect.right && touchY < snippet.bottomRightExpandRect.bottom) {
					currentRect = snippet.snippetRect;
					expandSnippet = snippet;
					CURRENT_MODE = EXPAND_BR_MODE;
					itr.remove();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(CURRENT_MODE == DRAG_MODE){
				int xDifference = touchX - dragTouchX; // how much it has moved horizontally
				int yDifference = touchY - dragTouchY; // how much it has moved vertically
				int snippetWidth = dragSnippet.snippetRect.right - dragSnippet.snippetRect.left;
				int snippetHeight = dragSnippet.snippetRect.bottom - dragSnippet.snippetRect.top;
				int newLeft = dragSnippet.snippetRect.left + xDifference;
				int newTop = dragSnippet.snippetRect.top + yDifference;
				int newRight = newLeft + snippetWidth;
				int newBottom = newTop + snippetHeight;
				// A move that would push any edge to or past the view's border is ignored, leaving
				// the last accepted position.
				if (newLeft > 0 && newTop > 0 && newRight < getWidth() && newBottom < getHeight()) {
					currentRect = new Rect(newLeft, newTop, newRight, newBottom);
				}
			} else if(CURRENT_MODE == EXPAND_TL_MODE){
				// The touch becomes the new top-left; dragging past the fixed corner, e.g. touch
				// (300,50) against right 200, gives left > right, which reverseRectCoordinate
				// later swaps.
				currentRect = new Rect(touchX, touchY, expandSnippet.snippetRect.right, expandSnippet.snippetRect.bottom);
			} else if(CURRENT_MODE == EXPAND_BR_MODE){
				currentRect = new Rect(expandSnippet.snippetRect.left, expandSnippet.snippetRect.top, touchX, touchY);
			} else
			{
				// A down with no matching snippet set only left and top, so the rectangle becomes
				// valid only once a move sets right and bottom.
				currentRect.right = touchX;
				currentRect.bottom = touchY;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isCorrectRect()) {
				// A plain tap in NONE mode leaves right and bottom at -1, so nothing is added and
				// no callback fires.
				Snippet addedSnippet = addCroppedRect(currentRect);
				resetCurrentRect();
				if(snippetViewInterface!=null){
					// The mode is still the one set on the down, so the callback matches the
					// gesture that made the snippet.
					if(CURRENT_MODE == DRAG_MODE){
						snippetViewInterface.onSnippetDragged(addedSnippet, dragSnippet);
					} else if(CURRENT_MODE == EXPAND_TL_MODE || CURRENT_MODE == EXPAND_BR_MODE){
						snippetViewInterface.onExpandFinished(addedSnippet, expandSnippet);
					} else{
						snippetViewInterface.onSnippetSelected(addedSnippet);
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Restores the snippet that the down removed; an in-progress rectangle is just
			// dropped.
			if (CURRENT_MODE == DRAG_MODE) {
				snippetList.add(dragSnippet);
			} else if (CURRENT_MODE == EXPAND_TL_MODE || CURRENT_MODE == EXPAND_BR_MODE) {
				snippetList.add(expandSnippet);
			}
			resetCurrentRect();
			CURRENT_MODE = NONE;
			break;
		}
		invalidate();
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	public Snippet addCroppedRect(Rect currentRect) {
		Rect reversedCurrentRect = reverseRectCoordinate(currentRect);
		int left = reversedCurrentRect.left;
		int top = reversedCurrentRect.top;
		int right = reversedCurrentRect.right;
		int bottom = reversedCurrentRect.bottom;

		Rect snippetRect = new Rect(left, top, right, bottom);

		// The delete button is centred on the top-right corner: with rect (10,20,110,220) and a
		// 40x40 bitmap it is (90,0,130,40).
		left = snippetRect.right - (deleteSnippetBmpWidth / 2);
		top = snippetRect.top - (deleteSnippetBmpHeight / 2);
		right = left + deleteSnippetBmpWidth;
		bottom = top + deleteSnippetBmpHeight;
		Rect deleteButtonRect = new Rect(left, top, right, bottom);

		ArrayList<Rect> listExpandButtonRect = getExpandButtonRect(snippetRect);

		// The tag is the creation time in milliseconds; snippets made in the same millisecond
		// share a tag and are then matched together by the tag-based removals.
		Snippet snippet = new Snippet(snippetRect, deleteButtonRect, listExpandButtonRect.get(0), listExpandButtonRect.get(2), System.currentTimeMillis(), "");
		snippetList.add(snippet);
		return snippet;
	}

	public void setSnippetViewInterface(SnippetViewInterface snippetViewInterface){
		this.snippetViewInterface = snippetViewInterface;
	}

	/**
	 * The Rects are the snippets' own objects, not copies.
	 */
	public ArrayList<Rect> getCroppedRectList() {
		ArrayList<Rect> croppedSnippetRect = new ArrayList<>();
		for (Snippet snippet : snippetList) {
			croppedSnippetRect.add(snippet.snippetRect);
		}
		return croppedSnippetRect;
	}

	/**
	 * Orders each axis so left <= right and top <= bottom, e.g. (100,200,40,50) becomes
	 * (40,50,100,200).
	 */
	private Rect reverseRectCoordinate(Rect correctRect) {
		int left = correctRect.left;
		int top = correctRect.top;
		int right = correctRect.right;
		int bottom = correctRect.bottom;
		if (correctRect.left > correctRect.right) {
			left = correctRect.right;
			right = correctRect.left;
		}
		if (correctRect.top > correctRect.bottom) {
			top = correctRect.bottom;
			bottom = correctRect.top;
		}
		// The unset marker is returned as the same object rather than a copy.
		if (left == -1 && top == -1 && right == -1 && bottom == -1) {
			return correctRect;
		} else {
			return new Rect(left, top, right, bottom);
		}
	}

	/**
	 * Any edge still -1 counts as unset, so a real coordinate of exactly -1 reads as unset too.
	 */
	private boolean isCorrectRect() {
		return currentRect.right != -1 && currentRect.top != -1 && currentRect.left != -1 && currentRect.bottom != -1;
	}

	private void resetCurrentRect() {
		currentRect = new Rect(-1, -1, -1, -1);
	}


	/**
	 * Every listed snippet with a matching tag is removed, not just the first.
	 */
	public void removeSnippetFromList(Snippet snippetToRemove) {
		Iterator<Snippet> snippetItr = snippetList.iterator();
		while (snippetItr.hasNext()) {
			Snippet snippet = snippetItr.next();
			if (snippetToRemove.tag == snippet.tag) {
				snippetItr.remove();
			}
		}
		invalidate();
	}

	public void addSnippetLabelFromList(Snippet snippetToAdd, String label) {
		for (Snippet snippet : snippetList) {
			if (snippetToAdd.tag == snippet.tag) {
				// The label is written to the passed snippet, so it shows on screen only when that
				// object is the one held in the list.
				snippetToAdd.snippetLabel = label;
			}
		}
		invalidate();
	}

	public void removeExceptThisSnippet(Snippet snippetToKeep) {
		Iterator<Snippet> snippetItr = snippetList.iterator();
		while (snippetItr.hasNext()) {
			Snippet snippet = snippetItr.next();
			// Keeps only snippets whose tag equals the given one; any number with that tag
			// survive.
			if (snippetToKeep.tag != snippet.tag) {
				snippetItr.remove();
			}
		}
		invalidate();
	}

	public void removeExceptThisSnippet(ArrayList<Snippet> snippetTagsToKeep) {
		// Tags are boxed into Longs, and contains compares them by value, so the kept snippets
		// need not be the same objects.
		ArrayList<Long> tagsToKeep = new ArrayList<Long>();
		for (Snippet s: snippetTagsToKeep) {
			tagsToKeep.add(s.tag);
		}

		Iterator<Snippet> snippetItr = snippetList.iterator();
		while (snippetItr.hasNext()) {
			Snippet snippet = snippetItr.next();
			if (!tagsToKeep.contains(snippet.tag)) {
				snippetItr.remove();
			}
		}
		invalidate();
	}

	/**
	 * Returns four handle rects centred on the corners in the order top-left, top-right,
	 * bottom-right, bottom-left; callers use indices 0 and 2. With a 40x40 bitmap, corner
	 * (100,100) gives (80,80,120,120).
	 */
	private ArrayList<Rect> getExpandButtonRect(Rect reversedCurrentRect){
		ArrayList<Rect> listRect = new ArrayList<Rect>();

		int left = reversedCurrentRect.left - (expandSnippetBmpWidth/2);
		int top = reversedCurrentRect.top - (expandSnippetBmpHeight/2);
		int right = left + expandSnippetBmpWidth;
		int bottom = top + expandSnippetBmpHeight;
		Rect topLeftExpandRect = new Rect(left, top, right, bottom);

		left = reversedCurrentRect.right - (expandSnippetBmpWidth/2);
		top = reversedCurrentRect.top - (expandSnippetBmpHeight/2);
		right = left + expandSnippetBmpWidth;
		bottom = top + expandSnippetBmpHeight;
		Rect topRightExpandRect = new Rect(left, top, right, bottom);

		left = reversedCurrentRect.right - (expandSnippetBmpWidth/2);
		top = reversedCurrentRect.bottom - (expandSnippetBmpHeight/2);
		right = left + expandSnippetBmpWidth;
		bottom = top + expandSnippetBmpHeight;
		Rect bottomRightExpandRect = new Rect(left, top, right, bottom);

		left = reversedCurrentRect.left - (expandSnippetBmpWidth/2);
		top = reversedCurrentRect.bottom - (expandSnippetBmpHeight/2);
		right = left + expandSnippetBmpWidth;
		bottom = top + expandSnippetBmpHeight;
		Rect bottomLeftExpandRect = new Rect(left, top, right, bottom);

		listRect.add(topLeftExpandRect);
		listRect.add(topRightExpandRect);
		listRect.add(bottomRightExpandRect);
		listRect.add(bottomLeftExpandRect);
		return listRect;
	}

	/**
	 * One drawn rectangle with its hit areas; all Rects are in view coordinates and were fixed
	 * when it was created, so moving or resizing replaces the snippet instead of editing it.
	 */
	static class Snippet {
		public Snippet(Rect snippetRect, Rect deleteRect, Rect topLeftExpandRect, Rect bottomRightExpandRect, long tag, String snippetLabel){
			this.snippetRect = snippetRect;
			this.deleteButtonRect = deleteRect;
			this.topLeftExpandRect = topLeftExpandRect;
			this.bottomRightExpandRect = bottomRightExpandRect;
			this.tag = tag;
			this.snippetLabel = snippetLabel;
		}

		Rect snippetRect;
		Rect deleteButtonRect;
		Rect topLeftExpandRect, bottomRightExpandRect;
		long tag;
		String snippetLabel;
	}

	/**
	 * Callbacks to the host; drag and expand pass the new snippet first and the one it replaced
	 * second.
	 */
	interface SnippetViewInterface {
		void onSnippetDeleted(Snippet snippet);
		void onSnippetSelected(Snippet snippet);
		void onSnippetDragged(Snippet newSnippet, Snippet oldSnippet);
		void onExpandFinished(Snippet newSnippet, Snippet oldSnippet);
		void onHeightWidthFound(int width, int height);
	}

}
