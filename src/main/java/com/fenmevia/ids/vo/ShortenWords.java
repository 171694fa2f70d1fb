/*
 * Holds the ShortenWordPair entries of a ShortenWords XML element so that Simple XML can read and
 * write them.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ShortenWordPair" })
@Root(name = "ShortenWords")
public class ShortenWords implements Serializable {

	// Inline list: each pair sits directly under ShortenWords with no wrapper element, and when
	// none are present the list stays null, not empty.
	@ElementList(entry = "ShortenWordPair", inline = true, required = false)
	private List<ShortenWordPair> shortenWordPairs;

	public List<ShortenWordPair> getShortenWordPairs() {
		return shortenWordPairs;
	}

	public void setShortenWordPairs(List<ShortenWordPair> shortenWordPairs) {
		this.shortenWordPairs = shortenWordPairs;
	}

}
