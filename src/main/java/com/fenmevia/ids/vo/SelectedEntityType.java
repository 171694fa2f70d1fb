/*
 * Kinds of selected entity; fromValue accepts only the exact names CUSTOMER or EMPLOYEE and throws
 * otherwise.
 */
package com.fenmevia.ids.vo;

public enum SelectedEntityType {
	CUSTOMER, EMPLOYEE;
	
    public String value() {
        return name();
    }

    public static SelectedEntityType fromValue(String v) {
        return valueOf(v);
    }
}
