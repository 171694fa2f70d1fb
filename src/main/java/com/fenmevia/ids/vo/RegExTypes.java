/*
 * The string form of each constant is its own name, and fromValue throws on unknown or null input.
 */
package com.fenmevia.ids.vo;

public enum RegExTypes {

	EMAIL, URL, PHONE, REGEXP, OTHER, NONE,CARD_NUMBER, VERHOEFF;

	public String value() {
		return name();
	}

	public static RegExTypes fromValue(String v) {
		return valueOf(v);
	}

}
