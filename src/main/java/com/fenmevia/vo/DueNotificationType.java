/*
 * Wraps one mandatory Notification_frequency text element inside a Due_Notification_Type element.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Due_Notification_Type")
public class DueNotificationType extends VOBase{
	
	private static final long serialVersionUID = 929542467644185091L;

	/**
	 * Because of required = true, reading XML without this element fails, and writing while the
	 * field is null fails too. The element name must match exactly, including its lowercase f.
	 */
	@Element(name = "Notification_frequency", required = true)
	private String notificationFrequency;

	public String getNotificationFrequency() {
		return notificationFrequency;
	}

	public void setNotificationFrequency(String notificationFrequency) {
		this.notificationFrequency = notificationFrequency;
	}
	
}
