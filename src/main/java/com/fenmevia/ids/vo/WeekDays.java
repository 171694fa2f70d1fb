/*
 * Seven day constants; fromValue accepts only exact upper-case names like MONDAY, otherwise
 * throws.
 */
package com.fenmevia.ids.vo;

	public enum WeekDays {
		SUNDAY,
		MONDAY,
		TUESDAY,
		WEDNESDAY,
		THURSDAY,
		FRIDAY,
		SATURDAY;

		public String value() {
			return name();
		}

		public static WeekDays fromValue(String v) {
			return valueOf(v);
		}

	}
