/*
 * Three operation kinds; fromValue accepts only the exact, case-sensitive constant name and throws
 * on any other text.
 */
package com.fenmevia.ids.vo;

public enum ForOperation {
	BIO_METRIC_ENROLL,
	INTRINSIC_AADHAAR,
	BIO_METRIC_VERIFY;

	public String value() {
		return name();
	}

	public static ForOperation fromValue(String v) {
		return valueOf(v);
	}

}
