/*
 * Simple XML response that pairs a status with an optional customer code and phone number. They
 * are written in the order status, code, phone.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ValidateSecurityBarcodeRS")
@Order(elements={"Status_Data", "Customer_Code", "Customer_Phone"})
public class ValidateSecurityBarcodeRS extends CustomerResponseBase {

	private static final long serialVersionUID = 1L;
	
	// Boxed Integer, so an absent code stays null and is omitted rather than defaulting to 0.
	@Element(name="Customer_Code", required=false)
	private Integer customerCode;
	
	// Also optional; a null phone leaves the element out.
	@Element(name="Customer_Phone", required=false)
	private String customerPhone;

	public ValidateSecurityBarcodeRS() {
		super();
	}

	public ValidateSecurityBarcodeRS(Status status) {
		super();
		this.status = status;
	}

	public Integer getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(Integer customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	
	
}
