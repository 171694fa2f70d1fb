/*
 * Same two constants and the same name-based value() and fromValue pair as TransferEntityDataType,
 * matched case-sensitively.
 */
package com.fenmevia.ids.vo;

public enum TransferFileType {

   
    NEFT,
    OTHER;

    public String value() {
        return name();
    }

    public static TransferFileType fromValue(String v) {
        return valueOf(v);
    }

}
