/*
 * Three file-format constants. value() returns the name, and fromValue throws
 * IllegalArgumentException on unmatched text.
 */
package com.fenmevia.ids.vo;

public enum TransferFileFormat {


    TXT,
    CSV,
    XLS;

    public String value() {
        return name();
    }

    public static TransferFileFormat fromValue(String v) {
        return valueOf(v);
    }

}
