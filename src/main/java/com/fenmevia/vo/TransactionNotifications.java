/*
 * Binds a notification rule to XML: a transaction type, an amount threshold and a list of
 * notification strings. None of the three elements is marked optional, so Simple rejects a
 * document that lacks any of them and cannot write an instance where any of them is null. @Order
 * writes the elements in the sequence shown.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Transaction_Type", "Greater_Than_Amount", "Notification" })
@Root(name = "Transaction_Notifications_Type")
public class TransactionNotifications extends VOBase {

	private static final long serialVersionUID = 305437775228720075L;

	@Element(name = "Transaction_Type")
	private String transactionType;

	// A Double, so the threshold can hold fractions; this class only stores it and never compares
	// any amount against it.
	@Element(name = "Greater_Than_Amount")
	private Double greaterThanAmount;

	// Inline, so each notification is its own Notification element with no wrapper element.
	// Because the list is required, reading fails when no Notification element is present.
	@ElementList(name = "Notification", entry = "Notification", type = String.class, inline = true)
	private List<String> notifications;

	/**
	 * @return the transactionType
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * @param transactionType
	 *            the transactionType to set
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * @return the greaterThanAmount
	 */
	public Double getGreaterThanAmount() {
		return greaterThanAmount;
	}

	/**
	 * @param greaterThanAmount
	 *            the greaterThanAmount to set
	 */
	public void setGreaterThanAmount(Double greaterThanAmount) {
		this.greaterThanAmount = greaterThanAmount;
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

}
