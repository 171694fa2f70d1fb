/*
 * Render modes for select options; fromValue accepts only the exact constant names and throws for
 * anything else.
 */
package com.fenmevia.ids.vo;

public enum SelectOptionsRenderIn {
	NONE, RADIO, CHECKBOX, FIX, AUTO;

	public String value() {
		return name();
	}

	public static SelectOptionsRenderIn fromValue(String v) {
		return valueOf(v);
	}
}
