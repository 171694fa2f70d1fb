/*
 * Three attachment modes whose string form is the constant name; fromValue accepts only an exact
 * match.
 */
package com.fenmevia.ids.vo;

public enum ReturnAttachment {

	DETAILS, HEADERS, NONE;

	public String value() {
		return name();
	}

	public static ReturnAttachment fromValue(String v) {
		return valueOf(v);
	}
}
