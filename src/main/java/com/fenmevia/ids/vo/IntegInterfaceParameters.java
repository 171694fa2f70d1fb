/*
 * Maps each integration parameter constant to a camel-case key string and back.
 */
package com.fenmevia.ids.vo;

public enum IntegInterfaceParameters {

    FILE_NAME("FileName"),

    TRANSFORM_MAPPER("TransformMapper"),

    LOGIN_ID("LoginId"),

    MERCHANT_ID("MerchantId"),

    RECORD_HANDLING_FLAG("RecordHandlingFlag"),

    COMPANY_ID("CompanyId"),

    INTEG_LOG_BO_ID("IntegLogBoId");
    private final String value;

    IntegInterfaceParameters(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants and compares the key case-sensitively, not the constant name. For
     * example, "LoginId" gives LOGIN_ID, while "LOGIN_ID" or null throws IllegalArgumentException.
     */
    public static IntegInterfaceParameters fromValue(String v) {
        for (IntegInterfaceParameters c : IntegInterfaceParameters.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
