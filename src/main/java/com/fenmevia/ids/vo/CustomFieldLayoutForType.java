/*
 * Says whether a layout is for WEB or APP, converting by constant name.
 */
package com.fenmevia.ids.vo;

public enum CustomFieldLayoutForType {
	WEB,
	APP;
	
	public String value() {
        return name();
    }

    public static CustomFieldLayoutForType fromValue(String v) {
        return valueOf(v);
    }

}
