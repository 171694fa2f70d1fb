/*
 * Enumerates the coordinate and address fields a map can be built from, each paired with its exact
 * external text.
 */
package com.fenmevia.ids.vo;

public enum MapSourceFieldType {

    LONGITUDE("Longitude"),
    LATITUDE("Latitude"),
    ADDRESS_1("Address1"),
    ADDRESS_2("Address2"),
    CITY("City"),
    STATE("State"),
    ZIP_CODE("ZipCode"),
    COUNTRY("Country"),
    GEO_LOCATION("GeoLocation");
    
     private final String value;

         MapSourceFieldType(String value) {
                this.value = value;

    }

     public String value() {
        return value;
    }

    /**
     * Matches the stored text exactly and case-sensitively. For example, "ZipCode" returns
     * ZIP_CODE, while the constant name "ZIP_CODE" or null throws IllegalArgumentException.
     */
    public static MapSourceFieldType fromValue(String v) {
        for (MapSourceFieldType c : MapSourceFieldType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
    
}
