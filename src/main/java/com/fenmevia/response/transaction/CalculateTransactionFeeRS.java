/*
 * Fee calculation response that declares its own status and an optional fee, without extending the
 * shared response base.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="CalculateTransactionFeeRS")
@Order(elements= {"Status_Data","Transaction_Fee"})
public class CalculateTransactionFeeRS {
	@Element(name="Status_Data", required = false)
	private Status status;

	// Boxed, so a missing Transaction_Fee reads as null rather than zero, and a null value leaves
	// the element out.
	@Element(name="Transaction_Fee", required = false)
	private Double transactionFee;
	
	
	public Status getStatus() {
		return status;
	}


	public void setStatus(Status status) {
		this.status = status;
	}


	public Double getTransactionFee() {
		return transactionFee;
	}


	public void setTransactionFee(Double transactionFee) {
		this.transactionFee = transactionFee;
	}


	
}
