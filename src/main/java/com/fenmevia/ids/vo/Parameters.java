/*
 * Maps each constant to a fixed text value; fromValue scans values() in order and returns the
 * first constant whose value equals the given string.
 */
package com.fenmevia.ids.vo;

/**
 * <p>Java class for Parameters.
 */
public enum Parameters {

    FILE_NAME("FileName"),
    TRANSFORM_MAPPER("TransformMapper"),
    LOGIN_ID("LoginId"),
    MERCHANT_ID("MerchantId");
    private final String value;

    Parameters(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Parameters fromValue(String v) {
        for (Parameters c: Parameters.values()) {
            // Calling equals on the stored value means a null argument matches nothing and falls
            // through to the exception.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
