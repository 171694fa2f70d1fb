/*
 * Maps each constant to a camel-case string, for example "GroupToList", and fromValue matches that
 * string rather than the Java name.
 */
package com.fenmevia.ids.vo;

public enum FieldDenormalizationType {

	GROUP_TO_LIST("GroupToList"), GROUP_TO_GROUP("GroupToGroup"), FIELD_TO_LIST("FieldToList"), FIELD_TO_FIELD("FieldToField");

	private final String value;

	FieldDenormalizationType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static FieldDenormalizationType fromValue(String v) {
		for (FieldDenormalizationType c : FieldDenormalizationType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Reached for any unmatched input, including null, because equals(null) is false.
		throw new IllegalArgumentException(v);
	}

}
