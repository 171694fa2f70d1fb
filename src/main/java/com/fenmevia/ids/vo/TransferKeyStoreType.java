/*
 * Key store type constants, each carrying the text form it maps to.
 */
package com.fenmevia.ids.vo;

public enum TransferKeyStoreType {

   
	PKCS_12("PKCS12"),
   
    JCEKS("JCEKS"),
   
    JKS("JKS");

    private final String value;

    TransferKeyStoreType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on the stored text, not the constant name: "PKCS12" returns PKCS_12 but "PKCS_12"
     * throws. Null matches no constant and also throws IllegalArgumentException.
     */
    public static TransferKeyStoreType fromValue(String v) {
        for (TransferKeyStoreType c: TransferKeyStoreType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
