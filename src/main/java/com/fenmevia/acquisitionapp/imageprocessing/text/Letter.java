package com.fenmevia.acquisitionapp.imageprocessing.text;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;

public class Letter implements Comparable<Letter>
{
	// Bounding box of the letter.
	public Rect	rect	= null;

	// Center point of the bounding box.
	public Point center = null;

	// Image of the letter.
	public Mat	image	= null;

	public Letter( Rect r )
	{
		this.rect = r;
		// Center of the box in doubles, e.g. x 10 and width 5 give 12.5.
		this.center = new Point( (r.x * 2 + r.width) / 2.0, (r.y * 2 + r.height) / 2.0 );
	}

	public Letter( Rect r, Mat image )
	{
		this( r );
		this.image = image;
	}

	/**
	 * Orders left to right by center x only; y is ignored.
	 */
	@Override
	public int compareTo( Letter another )
	{
		return (this.center.x < another.center.x ? -1 : (this.center.x == another.center.x ? 0 : 1));
	}
}
