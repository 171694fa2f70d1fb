package com.fenmevia.request.customer;

import com.fenmevia.vo.Location;
import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ConfirmPaymentRQ")
public class ConfirmPaymentRQ extends CustomerRequestBase implements Serializable {
	public ConfirmPaymentRQ() {
		this.key = CREATE_CONFIRM_PAYMENT_RQ;
	}


	@Element(name = "Transaction_Reference_Id", required = false)
	private String transactionReferenceId;

	@Element(name = "Transaction_Amount", required = false)
	private Double transactionAmount;

	@Element(name = "Status", required = false)
	private String status;

	@Element(name = "Comments", required = false)
	private String comments;

	@Element(name = "Location_Data", required = false)
	private Location location;

	public String getTransactionReferenceId() {
		return transactionReferenceId;
	}

	public void setTransactionReferenceId(String transactionReferenceId) {
		this.transactionReferenceId = transactionReferenceId;
	}

	public Double getTransactionAmount() {
		return transactionAmount;
	}

	public void setTransactionAmount(Double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
