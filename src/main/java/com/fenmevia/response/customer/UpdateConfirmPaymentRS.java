/*
 * Simple XML response carrying a status and an optional confirmation payment id. The element order
 * puts the status before the id.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="UpdateConfirmPaymentRS")
@Order(elements= {"Status_Data", "Confirm_Payment_Id"})
public class UpdateConfirmPaymentRS extends CustomerResponseBase{

	private static final long serialVersionUID = 1L;

	// This element is optional, so a status-only reply with a null id is written without it.
	@Element(name="Confirm_Payment_Id", required=false)
	private String confirmPaymentId;

	public UpdateConfirmPaymentRS() {
		super();
	}

	public UpdateConfirmPaymentRS(Status status) {
		super();
		this.status = status;
	}

	// Reads the same inherited status field that the one-argument constructor and setStatusData
	// set.
	public Status getStatusData() {
		return status;
	}

	public void setStatusData(Status status) {
		this.status = status;
	}

	public String getConfirmPaymentId() {
		return confirmPaymentId;
	}

	public void setConfirmPaymentId(String confirmPaymentId) {
		this.confirmPaymentId = confirmPaymentId;
	}
}
