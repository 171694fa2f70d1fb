/*
 * Counts values into a fixed number of integer bins, can smooth the counts in place with a box
 * sum, and splits the counts into HistogramBump runs.
 */
package com.fenmevia.acquisitionapp.imageprocessing.text;

import java.util.Vector;

public class Histogram
{
	public int[] hist = null;

	public Histogram( int bins )
	{
		this.hist = new int[bins];
	}

	public void convolve( int kernel )
	{
		int[] histNew = new int[ hist.length ];

		// The window spans 2*start+1 bins, so kernel 2 or 3 both sum three neighbours, and the
		// first and last start bins become zero.
		int start = kernel / 2;

		for( int j = start; j < hist.length - start; j++ )
		{
			int sum = 0;

			for( int k = -start; k <= start; k++ )
			{
				sum += hist[j + k];
			}

			histNew[j] = sum;
		}

		hist = histNew;
	}
	
	/** Groups runs of adjacent non-zero histogram values into bumps.
	 * 
	 * @return The bumps whose accumulated value is at least 40.
	 */
	public Vector<HistogramBump> findDistinct()
	{
		Vector<HistogramBump> bumps = new Vector<HistogramBump>();
		boolean lastZero = true;
		bumps.add( new HistogramBump() );
		
		for( int j = 0; j < this.hist.length - 1; j++ )
		{
			// A bin joins a bump only when its right neighbour is also non-zero, so the last bin
			// of each run is never accumulated.
			if( hist[j] != 0 && hist[j + 1] != 0 )
			{
				HistogramBump bb = bumps.lastElement();
				
				if (bb.start == -1)
				{
					bb.start = j;
				}
				
				bb.accumulator += hist[j];
				
				lastZero = false;
			}
			else
			{
				if (lastZero == false)
				{
					bumps.lastElement().stop = j;
					bumps.add( new HistogramBump() );
				}

				lastZero = true;
			}
		}
		
		// Walks backwards so removals do not shift unvisited indices; an unused trailing bump has
		// 0 and is dropped.
		for (int j = bumps.size() - 1; j >= 0; j--)
		{
			if (bumps.get( j ).accumulator < 40)
			{
				bumps.remove( j );
			}
		}
		
		return bumps;
	}

	public void increment( int index )
	{
		hist[index]++;
	}
}
