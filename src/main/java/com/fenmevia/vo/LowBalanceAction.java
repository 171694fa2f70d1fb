/*
 * Holds the settings for a Low_Balance_Action XML element: an amount threshold, a list of
 * notification strings and a list of Refund entries. Each field is optional on reading. The
 * getters return the lists as stored, so an element with no entries leaves them null.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Order(elements = { "Less_Than_Amount", "Notification", "Refund" })
@Root(name = "Low_Balance_Action")
public class LowBalanceAction extends VOBase {

	private static final long serialVersionUID = 2839976147083305853L;

	@Element(required = false, name = "Less_Than_Amount")
	private Double lessThanAmount;

	// Inline, so each string is written as a separate Notification element holding that text, with
	// no enclosing element.
	@ElementList(required = false, name = "Notification", type = String.class, entry = "Notification", inline = true)
	private List<String> notifications;

	// Also inline: every Refund becomes one Refund element directly under Low_Balance_Action.
	@ElementList(required = false, name = "Refund", type = Refund.class, entry = "Refund", inline = true)
	private List<Refund> refundAccountList;

	/**
	 * @return the lessThanAmount
	 */
	public Double getLessThanAmount() {
		return lessThanAmount;
	}

	/**
	 * @param lessThanAmount
	 *            the lessThanAmount to set
	 */
	public void setLessThanAmount(Double lessThanAmount) {
		this.lessThanAmount = lessThanAmount;
	}

	/**
	 * @return the notifications
	 */
	public List<String> getNotifications() {
		return notifications;
	}

	/**
	 * @param notifications
	 *            the notifications to set
	 */
	public void setNotifications(List<String> notifications) {
		this.notifications = notifications;
	}

	/**
	 * @return the refundAccountList
	 */
	public List<Refund> getRefundAccountList() {
		return refundAccountList;
	}

	/**
	 * @param refundAccountList
	 *            the refundAccountList to set
	 */
	public void setRefundAccountList(List<Refund> refundAccountList) {
		this.refundAccountList = refundAccountList;
	}

}
