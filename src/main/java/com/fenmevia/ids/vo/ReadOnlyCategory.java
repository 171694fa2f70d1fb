/*
 * Three categories whose string value is the constant name; fromValue throws on any other string.
 */
package com.fenmevia.ids.vo;

public enum ReadOnlyCategory {

	READONLY, HIDDEN, NOTUSE;

	public String value() {
		return name();
	}

	public static ReadOnlyCategory fromValue(String v) {
		return valueOf(v);
	}

}
