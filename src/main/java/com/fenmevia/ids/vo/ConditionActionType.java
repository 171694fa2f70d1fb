/*
 * Lists the condition actions with the string used for each on the wire, and turns such strings
 * back into constants.
 */
package com.fenmevia.ids.vo;

public enum ConditionActionType {
	SHOW("show"), HIDE("hide"), HARDHIDE("hardhide"), IDVFLAG("idvflag"), COPY("copy"), BLOCK("block"), SUBMIT(
			"submit"), ON_SUBMIT("onSubmit"), MATCH("match"), NOOP("NOOP"), SELECT_ACTION("selectAction"), DATE_FORMAT(
					"dateFormat"), ADD_VALUE("addValue"), SUBTRACT_VALUE("subtractValue"), SKIP_UPDATE(
							"skipUpdate"), AUTO_SUBMIT("autoSubmit"), SET_DEFAULT_VALUE("setDefaultValue"), CLEAR(
									"clear"), ADD("add"), ONLINE_SERVICE("onlineService"), SLIDER_SETTING(
											"sliderSetting"), APPEND("append"), SUBSTRING("substring"), CAPTURE_TIME(
													"captureTime");

	private final String value;

	ConditionActionType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans every constant and compares strings exactly and case-sensitively: "onSubmit" gives
	 * ON_SUBMIT, but "onsubmit" throws IllegalArgumentException with the input as message. Null
	 * matches nothing and also throws.
	 */
	public static ConditionActionType fromValue(String v) {
		for (ConditionActionType c : ConditionActionType.values()) {
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}

}
