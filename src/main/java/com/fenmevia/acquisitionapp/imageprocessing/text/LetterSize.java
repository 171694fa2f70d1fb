package com.fenmevia.acquisitionapp.imageprocessing.text;

public class LetterSize
{
	// Minimum size of a letter.
	public int min = -1;

	// Maximum size of a letter.
	public int max = -1;

	public LetterSize()
	{
	}

	public LetterSize( int min, int max )
	{
		this.min = min;
		this.max = max;
	}

	/**
	 * Both bounds must be set; -1 marks an unset bound.
	 */
	public boolean isValid()
	{
		return this.min > -1 && this.max > -1;
	}
}
