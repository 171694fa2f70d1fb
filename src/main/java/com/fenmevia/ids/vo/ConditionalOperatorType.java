/*
 * Holds AND or OR. fromValue throws IllegalArgumentException on unknown names and
 * NullPointerException on null.
 */
package com.fenmevia.ids.vo;

public enum ConditionalOperatorType {
	AND,
	OR;
	

    public String value() {
        return name();
    }

    public static ConditionalOperatorType fromValue(String v) {
        return valueOf(v);
    }

}
