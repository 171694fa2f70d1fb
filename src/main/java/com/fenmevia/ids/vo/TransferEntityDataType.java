/*
 * Two constants whose value() is their name. fromValue uses valueOf, so unknown text throws
 * IllegalArgumentException.
 */
package com.fenmevia.ids.vo;

public enum TransferEntityDataType {

   
    NEFT,
    OTHER;

    public String value() {
        return name();
    }

    public static TransferEntityDataType fromValue(String v) {
        return valueOf(v);
    }

}
