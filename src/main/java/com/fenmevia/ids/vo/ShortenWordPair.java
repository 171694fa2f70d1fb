/*
 * Pairs a word with the text that replaces it, both as optional XML elements.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ShortenWordPair")
@Order(elements = { "Word", "ReplaceWith" })
public class ShortenWordPair implements Serializable {

	// Plain data only: no replacement happens here, and either side may be null after parsing.
	@Element(required = false, name = "Word")
	private String word;
	@Element(required = false, name = "ReplaceWith")
	private String replaceWith;
	
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}
	public String getReplaceWith() {
		return replaceWith;
	}
	public void setReplaceWith(String replaceWith) {
		this.replaceWith = replaceWith;
	}

}
