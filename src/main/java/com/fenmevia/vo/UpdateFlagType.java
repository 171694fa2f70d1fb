/*
 * Lists kinds of change an update can carry; fromValue accepts only exact constant names and
 * throws IllegalArgumentException otherwise.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "Update_Flag_Type")
public  enum UpdateFlagType implements Serializable {

    ADD,
    UPDATE,
    DELETE,
    ENABLE,
    READ,
    DISABLE;

    public java.lang.String value() {
        return name();
    }

    public static UpdateFlagType fromValue(java.lang.String v) {
        return valueOf(v);
    }

}
