package com.fenmevia.vo;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Notification channel: WEB, EMAIL or SMS.
 */

@Root(name = "Notification_Type")
public enum NotificationType {

	WEB, EMAIL, SMS;

	public String value() {
		return name();
	}

	/**
	 * Case-sensitive; an unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static NotificationType fromValue(String v) {
		return valueOf(v);
	}

}
