/*
 * Holds the characters to ignore as repeated inline IgnoreCharacter elements. Each is read as a
 * string, so one entry may hold more than one character.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "IgnoreCharacter" })
@Root(name = "IgnoreList")
public class IgnoreList implements Serializable {
	// Null when no IgnoreCharacter element appears.
	@ElementList(entry = "IgnoreCharacter", inline = true, required = false)
	private List<String> ignoreCharacters;

	public List<String> getIgnoreCharacters() {
		return ignoreCharacters;
	}

	public void setIgnoreCharacters(List<String> ignoreCharacters) {
		this.ignoreCharacters = ignoreCharacters;
	}
}
