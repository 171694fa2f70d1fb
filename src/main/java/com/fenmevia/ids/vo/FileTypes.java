/*
 * Pairs each constant with a capitalized string; fromValue matches it exactly, so "Payload" gives
 * PAYLOAD but "PAYLOAD" throws IllegalArgumentException.
 */
package com.fenmevia.ids.vo;

public enum FileTypes {

	PAYLOAD("Payload"), RESULT("Result");
	private final String value;

	public String value() {
		return value;
	}

	FileTypes(String v) {
		value = v;
	}

	public static FileTypes fromValue(String v) {
		for (FileTypes c : FileTypes.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
