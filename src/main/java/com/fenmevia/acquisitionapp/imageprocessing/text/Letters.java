package com.fenmevia.acquisitionapp.imageprocessing.text;

import java.util.Vector;

import org.apache.commons.math.analysis.polynomials.PolynomialFunction;
import org.apache.commons.math.optimization.OptimizationException;
import org.apache.commons.math.optimization.fitting.PolynomialFitter;
import org.apache.commons.math.optimization.general.LevenbergMarquardtOptimizer;
import org.apache.commons.math.stat.descriptive.SummaryStatistics;
import org.opencv.core.Point;
import org.opencv.core.Rect;

public class Letters extends Vector<Letter>
{
	private static final long	serialVersionUID	= -4909893554871522651L;

	// Statistics about the letter widths.
	public SummaryStatistics	statsWidth			= null;

	// Statistics about the letter heights.
	public SummaryStatistics	statsHeight			= null;

	// Statistics about the letter center X.
	public SummaryStatistics	xPositionStats		= null;

	// Statistics about the letter center Y.
	public SummaryStatistics	yPositionStats		= null;

	// Fits a line through the letter centers.
	private PolynomialFitter	fitter				= null;

	public Letters()
	{
		this.statsWidth = new SummaryStatistics();
		this.statsHeight = new SummaryStatistics();
		this.xPositionStats = new SummaryStatistics();
		this.yPositionStats = new SummaryStatistics();
		this.fitter = new PolynomialFitter( 1, new LevenbergMarquardtOptimizer() );
	}

	/**
	 * Statistics and fitter are fed only here; set, insertElementAt or remove bypass them and
	 * leave them stale.
	 */
	@Override
	public boolean add( Letter l )
	{
		this.statsWidth.addValue( l.rect.width );
		this.statsHeight.addValue( l.rect.height );
		this.xPositionStats.addValue( l.center.x );
		this.yPositionStats.addValue( l.center.y );

		// Every point has weight 1, so the degree-1 fit is an unweighted straight line of center y
		// over center x.
		fitter.addObservedPoint( 1, l.center.x, l.center.y );

		return super.add( l );
	}

	public double averageHeight()
	{
		return statsHeight.getMean();
	}

	public double averageWidth()
	{
		return statsWidth.getMean();
	}

	// Get the average position of all letters, and return that point.
	public Point center()
	{
		return new Point( xPositionStats.getMean(), yPositionStats.getMean() );
	}

	public Point leftLetterCenterPoint()
	{
		// The y comes from the fitted line at the smallest center x (or the mean center y if no
		// line fits), not from that letter itself.
		double x = xPositionStats.getMin();
		PolynomialFunction line = fitLine();
		return new Point( x, line != null ? line.value( x ) : yPositionStats.getMean() );
	}

	public Point rightLetterCenterPoint()
	{
		double x = xPositionStats.getMax();
		PolynomialFunction line = fitLine();
		return new Point( x, line != null ? line.value( x ) : yPositionStats.getMean() );
	}

	/** Gets all letters whose center point is not within the bounds of an already kept letter. */
	public Letters unique()
	{
		Letters ls = new Letters();

		// Earlier letters win: a later letter whose center falls inside a kept box is dropped,
		// never the earlier one.
		for( Letter l : this )
		{
			boolean isUnique = true;

			for( Letter another : ls )
			{
				// If l's center point is within a letter's rectangle, then l is not unique.
				if( another.rect.contains( l.center ) )
				{
					isUnique = false;
					break;
				}
			}

			// Unique.
			if( isUnique )
			{
				ls.add( l );
			}
		}

		return ls;
	}

	/** Filters out letters which are deviant from a line fit to all letters, i.e. the rough baseline.
	 * 
	 * @return The letters close enough to the baseline. */
	public Letters filterByLineDeviation( double factor )
	{
		Letters ls = new Letters();

		// Find the baseline through all the letters.
		PolynomialFunction line = fitLine();

		// How far away from the baseline a letter may be before it is dropped.
		double threshold = (averageHeight() / factor);

		for( Letter l : this )
		{
			// Keep the letter if it deviates from the baseline by less than this threshold.
			if( Math.abs( (line != null ? line.value( l.center.x ) : yPositionStats.getMean()) - l.center.y ) < threshold )
			{
				ls.add( l );
			}
		}

		return ls;
	}

	public PolynomialFunction fitLine()
	{
		try
		{
			// Returns null when the optimizer fails, so callers must handle a missing line.
			return fitter.fit();
		}
		catch( OptimizationException oe )
		{
			return null;
		}
	}

	public Letters removeSlopeAndXOffset()
	{
		Letters ls = new Letters();

		if( !this.isEmpty() )
		{
			// Offsets are relative to the first letter in list order, not the leftmost; every y
			// becomes 0 and centers are recomputed.
			int xStart = get( 0 ).rect.x;

			for( Letter l : this )
			{
				ls.add( new Letter( new Rect( l.rect.x - xStart, 0, l.rect.width, l.rect.height ), l.image ) );
			}
		}

		return ls;
	}
}
