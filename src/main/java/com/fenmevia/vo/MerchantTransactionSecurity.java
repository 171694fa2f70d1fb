/*
 * Records a transaction security rule as a Simple XML element named
 * Merchant_Transaction_Security_Settings. For a payment method and an amount threshold it names
 * the security type to apply, plus an optional email, phone, id and update flag. Three elements
 * are required, so reading XML that lacks any of them fails.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * @description Merchant transaction security settings
 */


@Order(elements = { "id", "Transaction_Payment_Method", "Amount_Above", "Transaction_Security_Type", "email", "phone","Update_Flag" })
@Root(name = "Merchant_Transaction_Security_Settings")
public class MerchantTransactionSecurity extends VOBase {	
	
	private static final long serialVersionUID = 200058958810332441L;

	@Element(name="id", required = false)
	private Integer id;
		
	@Element(name="Transaction_Payment_Method", required = true)
	private String transactionPaymentMethod;
	
	// A boxed Double, so it can be null before it is set; since the element is required, a null
	// here makes writing the XML fail.
	@Element(name="Amount_Above", required = true)
	private Double amountAbove;
	
	@Element(name="Transaction_Security_Type", required = true)
	private String transactionSecurityType;

	// Listed last in @Order, after email and phone, even though it is declared before them.
	@Element(name="Update_Flag", required = false)
	private String updateFlag;
	
	@Element(name="email", required = false)
	private String email;
	

	// The field is named phoneNumber, but the XML element and the @Order entry both use phone.
	@Element(name="phone", required = false)
	private String phoneNumber;
	
	
	public String getTransactionPaymentMethod() {
		return transactionPaymentMethod;
	}

	public void setTransactionPaymentMethod(String transactionPaymentMethod) {
		this.transactionPaymentMethod = transactionPaymentMethod;
	}
	
	public Double getAmountAbove() {
		return amountAbove;
	}

	
	public void setAmountAbove(Double amountAbove) {
		this.amountAbove = amountAbove;
	}

	
	public String getTransactionSecurityType() {
		return transactionSecurityType;
	}

	
	public void setTransactionSecurityType(String transactionSecurityType) {
		this.transactionSecurityType = transactionSecurityType;
	}


	public String getUpdateFlag() {
		return updateFlag;
	}


	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}


	public Integer getId() {
		return id;
	}


	public void setId(Integer id) {
		this.id = id;
	}


	public String getEmail() {
		return email;
	}

	
	public void setEmail(String email) {
		this.email = email;
	}

	
	public String getPhoneNumber() {
		return phoneNumber;
	}

	
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	
}
