/*
 * Names four data kinds; fromValue accepts only their exact, case-sensitive names.
 */
package com.fenmevia.ids.vo;

public enum CustomFieldDataType {
	NUMBER, TEXT, DATE, BLOB;
	
	public String value() {
		return name();
	}
	
	public static CustomFieldDataType fromValue(String v) {
		return valueOf(v);
	}
}
