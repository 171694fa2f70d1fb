/*
 * Two-constant enum that uses its constant names as its string values.
 */
package com.fenmevia.ids.vo;

public enum LocationType {

    G,
    P;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public static LocationType fromValue(String v) {
        return valueOf(v);
    }

}
