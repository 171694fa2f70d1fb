/*
 * Two formula kinds; fromValue accepts only the exact constant name.
 */
package com.fenmevia.ids.vo;

public enum FormulaType {
	SUMMARY,
	CALCULATION;

	public String value() {
		return name();
	}

	public static FormulaType fromValue(String v) {
		return valueOf(v);
	}

}
