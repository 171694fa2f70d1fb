/*
 * Payment confirmation reply mapped to root ConfirmPaymentRS. It writes Status_Data and then an
 * optional Confirm_Payment_Id. Its status accessors read and write the inherited status field.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","Confirm_Payment_Id"})
@Root(name = "ConfirmPaymentRS")
public class ConfirmPaymentRS extends CustomerResponseBase{
	private static final long serialVersionUID = 1L;
	// Optional string, omitted when null.
	@Element(name="Confirm_Payment_Id",required=false)
	private String confirmPaymentId;
	
	public ConfirmPaymentRS() {
	}

	public ConfirmPaymentRS(Status status) {
		this.status = status;
	}
	// Exposes the inherited status under a Status_Data-style name; this is the same field the base
	// class holds.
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
