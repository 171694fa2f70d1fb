/*
 * Y/N flag whose text form is the constant's name; fromValue accepts only the exact strings "Y"
 * and "N" and throws IllegalArgumentException for anything else.
 */
package com.fenmevia.vo;

public enum BooleanType {

	Y, N;

	public String value() {
		return name();
	}

	public static BooleanType fromValue(String v) {
		return valueOf(v);
	}

}
