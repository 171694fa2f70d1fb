/*
 * A single offline setting kind; value() and fromValue() both use the constant's name.
 */
package com.fenmevia.ids.vo;

public enum OfflineSettingType {

	FINGER_PRINT;

	public String value() {
		return name();
	}

	public static OfflineSettingType fromValue(String v) {
		return valueOf(v);
	}

}
