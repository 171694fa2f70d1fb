/*
 * Lists four source kinds, each paired with a display string that is used to convert to and from
 * text.
 */
package com.fenmevia.ids.vo;

public enum MultiPointMapSourceType {
    NONE("None"),
    GROUP("Group"),
    SECTION("Section"),
    PRODUCT("Product");

    private final String value;

    private MultiPointMapSourceType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each constant's string with equals, so the match is case-sensitive: "Section"
     * returns SECTION, while "SECTION" or null ends in IllegalArgumentException.
     */
    public static MultiPointMapSourceType fromValue(String value) {
        MultiPointMapSourceType[] values = MultiPointMapSourceType.values();
        for (int i = 0; i < values.length; i++) {
            MultiPointMapSourceType v = values[i];
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }

}
