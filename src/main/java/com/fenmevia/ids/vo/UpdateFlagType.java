/*
 * Lists ADD, UPDATE and DELETE; fromValue accepts only those exact upper-case names.
 */
package com.fenmevia.ids.vo;

public enum UpdateFlagType {

	ADD, UPDATE, DELETE;

	public String value() {
		return name();
	}

	public static UpdateFlagType fromValue(String v) {
		return valueOf(v);
	}
}
