/*
 * Enumerates map source detail kinds, each paired with the exact text used for it in external
 * data.
 */
package com.fenmevia.ids.vo;

public enum MapSourceFieldDetailType {
    FORM_LOCATION("FormLocation"),
    ADDRESS("Address"),
    GEO_LOCATION("GeoLocation");
    
     private final String value;

         MapSourceFieldDetailType(String value) {
                this.value = value;

    }

     public String value() {
        return value;
    }

    /**
     * Scans the constants in order and matches their text case-sensitively. Null or unknown input,
     * such as "address", throws IllegalArgumentException rather than returning null.
     */
    public static MapSourceFieldDetailType fromValue(String v) {
        for (MapSourceFieldDetailType c : MapSourceFieldDetailType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
