/*
 * Carries one merchant payment method as a Simple XML element named Merchant_Payment_Method_Type.
 * The elements are written in the order id, Payment_Method, Update_Flag, and the getters and
 * setters only store and return the fields.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * @description Contains merchant payment methods
 */


@Order(elements = { "id", "Payment_Method", "Update_Flag" })
@Root(name = "Merchant_Payment_Method_Type")
public class MerchantPaymentMethod extends VOBase {	
	
	private static final long serialVersionUID = -1244725523642347372L;
	
	@Element(name="id", required = false)
	private Integer id;
	
	// This is the one required element here, so reading XML without Payment_Method fails, and
	// writing it with a null value is rejected.
	@Element(name="Payment_Method", required = true)
	private String paymentMethod;
	
	@Element(name="Update_Flag", required = false)
	private String updateFlag;

	
	public Integer getId() {
		return id;
	}

	
	public void setId(Integer id) {
		this.id = id;
	}


	public String getPaymentMethod() {
		return paymentMethod;
	}

	
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}


	public String getUpdateFlag() {
		return updateFlag;
	}


	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	
}
