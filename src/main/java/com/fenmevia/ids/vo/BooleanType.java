/*
 * Maps the strings Y and N to enum constants and back.
 */
package com.fenmevia.ids.vo;

public enum BooleanType {

	Y, N;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for anything but exactly Y or N, and
	 * NullPointerException for null.
	 */
	public static BooleanType fromValue(String v) {
		return valueOf(v);
	}

}
