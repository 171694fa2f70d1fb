/*
 * Enumerates integration file kinds. value and fromValue both use the exact constant name.
 */
package com.fenmevia.ids.vo;

public enum IntegInterfaceFileTypes {

    PAYLOAD,
    RESULT,
    NEFT,
    CLIENTS;

    public String value() {
        return name();
    }

    public static IntegInterfaceFileTypes fromValue(String v) {
        return valueOf(v);
    }

}
