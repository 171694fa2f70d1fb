/*
 * Holds one run of histogram bins and its summed count, plus letter rectangles added later with
 * running statistics of their position and size; bumps order by summed count.
 */
package com.fenmevia.acquisitionapp.imageprocessing.text;

import java.util.Vector;

import org.apache.commons.math.stat.descriptive.SummaryStatistics;
import org.opencv.core.Rect;

public class HistogramBump implements Comparable<HistogramBump>
{
	/**
	 * Stays -1 until findDistinct sets it; stop also stays -1 when a run reaches the histogram's
	 * end.
	 */
	public int start = -1;
	public int stop = -1;
	public double accumulator = 0;
	public SummaryStatistics statsXPosition = new SummaryStatistics();
	public SummaryStatistics statsYPosition = new SummaryStatistics();
	public SummaryStatistics statsWidth = new SummaryStatistics();
	public SummaryStatistics statsHeight = new SummaryStatistics();
	public Vector<Rect> letters = new Vector<Rect>();

	public void addLetter(Rect rect)
	{
		letters.add(rect);
		statsXPosition.addValue(rect.x);
		statsYPosition.addValue(rect.y);
		statsWidth.addValue(rect.width);
		statsHeight.addValue(rect.height);
	}

	@Override
	public int compareTo(HistogramBump other)
	{
		if (accumulator < other.accumulator)
		{
			return -1;
		}
		else if (accumulator > other.accumulator)
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}
}
