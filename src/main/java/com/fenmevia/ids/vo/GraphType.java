/*
 * Three chart kinds, each read and written by its exact constant name.
 */
package com.fenmevia.ids.vo;

public enum GraphType {
	LINE, BAR, PIE;

	public String value() {
		return name();
	}

	public static GraphType fromValue(String v) {
		return valueOf(v);
	}

}
