/*
 * Lists the notification options for an offer, with an optional schedule, as a Simple XML element
 * named Offer_Notification.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Option", "Schedule" })
@Root(name = "Offer_Notification")
public class OfferNotificationOption extends VOBase {

	private static final long serialVersionUID = 7177245850016806784L;

	// A required inline list of strings: each option becomes its own Option element directly under
	// the parent.
	@ElementList(name = "Option", type = String.class, required = true, entry = "Option", inline = true)
	protected List<String> optionList;

	@Element(name = "Schedule", required = false)
	protected Schedule notificationSchedule;

	// Stores the given list itself, not a copy, so later changes to that list show up in this
	// object.
	public OfferNotificationOption(List<String> optionList, Schedule notificationSchedule) {
		this.optionList = optionList;
		this.notificationSchedule = notificationSchedule;

	}

	// The empty constructor lets the XML reader create instances before filling the fields.
	public OfferNotificationOption() {
	}

	public Schedule getNotificationSchedule() {
		return notificationSchedule;
	}

	public void setNotificationSchedule(Schedule notificationSchedule) {
		this.notificationSchedule = notificationSchedule;
	}

	public List<String> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<String> optionList) {
		this.optionList = optionList;
	}
}
