/*
 * Uses constant names as values; fromValue throws IllegalArgumentException on unknown names.
 */
package com.fenmevia.ids.vo;

public enum FieldBehaviour {

	STATIC, DYNAMIC, ONLINE;

	public String value() {
		return name();
	}

	public static FieldBehaviour fromValue(String v) {
		return valueOf(v);
	}
}
