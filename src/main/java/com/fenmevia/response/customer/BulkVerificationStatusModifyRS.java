/*
 * Reply for bulk verification status changes, mapped to root BulkVerificationStatusModifyRS. It
 * writes Status_Data and then an optional FailedClientCustomerNumber.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","FailedClientCustomerNumber"})
@Root(name="BulkVerificationStatusModifyRS")
public class BulkVerificationStatusModifyRS extends CustomerResponseBase{

	private static final long serialVersionUID = 1L;
	// Holds one string, not a list; it is omitted when null and left null when absent on read.
	@Element(name="FailedClientCustomerNumber",required=false)
	private String clientCustomerNumber;
	
	public BulkVerificationStatusModifyRS() {
	}

	public BulkVerificationStatusModifyRS(Status status) {
		this.status = status;
	}

	public String getClientCustomerNumber() {
		return clientCustomerNumber;
	}

	public void setClientCustomerNumber(String clientCustomerNumber) {
		this.clientCustomerNumber = clientCustomerNumber;
	}
	
}
