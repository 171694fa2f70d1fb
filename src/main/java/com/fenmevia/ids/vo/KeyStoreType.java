/*
 * Names three key store formats; value and fromValue convert through the exact constant name.
 */
package com.fenmevia.ids.vo;

public enum KeyStoreType {

    PKCS_12,
    JCEKS,
    JKS;

    public String value() {
        return name();
    }

    public static KeyStoreType fromValue(String v) {
        return valueOf(v);
    }

}
