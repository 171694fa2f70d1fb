/*
 * Maps four response section names to constants, and fromValue looks a constant up by exact,
 * case-sensitive string.
 */
package com.fenmevia.ids.vo;

public enum ResponseContents {

	RESPONSE("Response"), ALERTS("Alerts"), HOST_RESPONSE("HostResponse"), RESPONSE_BO("ResponseBO");
	private final String value;

	ResponseContents(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * "Alerts" gives ALERTS, but "alerts" or null matches nothing and throws
	 * IllegalArgumentException.
	 */
	public static ResponseContents fromValue(String v) {
		for (ResponseContents c : ResponseContents.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
