/*
 * Enumerates PERSON and COMPANY; fromValue throws for any other name.
 */
package com.fenmevia.ids.vo;

public enum CustomFieldEntityType {

	PERSON, COMPANY;

	public String value() {
		return name();
	}

	public static CustomFieldEntityType fromValue(String v) {
		return valueOf(v);
	}
}
