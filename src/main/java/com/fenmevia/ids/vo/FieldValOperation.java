/*
 * Uses constant names as values; fromValue throws IllegalArgumentException for unknown names.
 */
package com.fenmevia.ids.vo;

public enum FieldValOperation {

	DELETED, ADDED, UPDATED, UNCHANGED, CLEARED;

	public String value() {
		return name();
	}

	public static FieldValOperation fromValue(String v) {
		return valueOf(v);
	}
}
