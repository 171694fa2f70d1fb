package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for AadhaarNormalizeRule.
 */
@Root(name = "AadhaarNormalizeRule")
@Order(elements = { "IgnoreList", "ShortenWords", "PatternMatchList" })
public class AadhaarNormalizeRule implements Serializable
{

	// Elements are written in the @Order sequence, not field order, so ShortenWords goes out
	// between IgnoreList and PatternMatchList.
	@Element(name = "IgnoreList", required = false)
	private IgnoreList ignoreList;

	// All three elements are optional, and any missing from the XML leave their field null, so
	// callers must check each getter before use.
	@Element(name = "PatternMatchList", required = false)
	private PatternMatchList patternMatchList;

	@Element(name = "ShortenWords", required = false)
	private ShortenWords shortenWords;

	/**
	 * @return the ignoreList
	 */
	public IgnoreList getIgnoreList()
	{
		return ignoreList;
	}

	/**
	 * @param ignoreList the ignoreList to set
	 */
	public void setIgnoreList(IgnoreList ignoreList)
	{
		this.ignoreList = ignoreList;
	}

	/**
	 * @return the shortenWords
	 */
	public ShortenWords getShortenWords()
	{
		return shortenWords;
	}

	/**
	 * @param shortenWords the shortenWords to set
	 */
	public void setShortenWords(ShortenWords shortenWords)
	{
		this.shortenWords = shortenWords;
	}

	/**
	 * @return the patternMatchList
	 */
	public PatternMatchList getPatternMatchList()
	{
		return patternMatchList;
	}

	/**
	 * @param patternMatchList the patternMatchList to set
	 */
	public void setPatternMatchList(PatternMatchList patternMatchList)
	{
		this.patternMatchList = patternMatchList;
	}
	

}
