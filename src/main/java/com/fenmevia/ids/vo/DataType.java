/*
 * Turns constant names into strings and back; fromValue throws IllegalArgumentException on unknown
 * names.
 */
package com.fenmevia.ids.vo;

public enum DataType {

    X,

    P;

    public String value() {
        return name();
    }

    public static DataType fromValue(String v) {
        return valueOf(v);
    }

}
