package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>
 * Entity to notify: the notification channel and an optional subscription.
 * 
 */

@Order(elements = { "Notification", "Subscription" })
@Root(name = "Notify_Entity")
public class NotifyEntity implements Serializable {

	private static final long serialVersionUID = 4253429667261257860L;

	// Required: an entity built with the no-argument constructor must have its notification set
	// before it is written.
	@Element(name = "Notification", required = true)
	protected NotificationType notification;

	// Optional; a null subscription is left out of the XML.
	@Element(name = "Subscription", required = false)
	protected String subscription;

	// Empty instance for the XML reader, which fills the fields afterwards.
	public NotifyEntity() {

	}

	public NotifyEntity(NotificationType notificationType) {
		this.notification = notificationType;
	}

	// Fills both elements; passing a null subscription behaves like the one-argument constructor.
	public NotifyEntity(NotificationType notificationType, String subscription) {
		this.notification = notificationType;
		this.subscription = subscription;
	}

	/**
	 * Gets the value of the notification property.
	 * 
	 * @return possible object is {@link NotificationType }
	 * 
	 */
	public NotificationType getNotification() {
		return notification;
	}

	/**
	 * Sets the value of the notification property.
	 * 
	 * @param value
	 *            allowed object is {@link NotificationType }
	 * 
	 */
	public void setNotification(NotificationType value) {
		this.notification = value;
	}

	/**
	 * Gets the value of the subscription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubscription() {
		return subscription;
	}

	/**
	 * Sets the value of the subscription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubscription(String value) {
		this.subscription = value;
	}

}
