/*
 * Uses constant names as values; fromValue throws IllegalArgumentException on unknown names.
 */
package com.fenmevia.ids.vo;

public enum FieldCategory {

	STATIC, DYNAMIC, ONLINE;

	public String value() {
		return name();
	}

	public static FieldCategory fromValue(String v) {
		return valueOf(v);
	}

}
