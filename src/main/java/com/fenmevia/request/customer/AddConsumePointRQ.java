/*
 * Carries an add-or-consume point request as a Simple XML document rooted at AddConsumePointRQ. It
 * holds a customer code, point count, reason, expiry, reference and transaction ids, phone and
 * loyalty card numbers, amount and channel. Every element is optional, so a document with any
 * subset still deserializes, and unset fields stay null. @Order fixes the output sequence,
 * starting with Security_Data, which this class does not declare itself. The constructor stamps
 * the inherited key, and the security data accessors read and write the inherited securityData
 * field.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AddConsumePointRQ")
@Order(elements = { "Security_Data", "CustomerCode", "Reason", "Points", "Expiration_Date",
"AddPoint", "Reference_Number", "External_Transaction_Id", "PhoneNumber", "LoyaltyCardNumber", "Amount","Channel"})
public class AddConsumePointRQ extends RequestBase {
	
	private static final long serialVersionUID = 1L;
	
	@Element(name = "CustomerCode",required = false)
	private String customerCode;
	
	@Element(name = "Reason",required = false)
	private String reason;
	
	// Kept as Integer so an absent Points element stays null instead of being forced to a number;
	// getPoints folds that case back to 0.
	@Element(name = "Points",required = false)
	private Integer points;
	
	// The expiration date travels as raw text; no parsing or format check happens here.
	@Element(name = "Expiration_Date",required = false)
	private String strExpirationDate;
	
	@Element(name = "AddPoint",required = false)
	private String addPoint;
	
	@Element(name = "Reference_Number",required = false)
	private String referenceNumber;
	
	@Element(name = "External_Transaction_Id",required = false)
	private String externalTransactionId;
	
	@Element(name = "PhoneNumber",required = false)
	private String phoneNumber;
	
	@Element(name = "LoyaltyCardNumber",required = false)
	private String loyaltyCardNumber;
	
	// Boxed Double: unlike getPoints, getAmount returns null when the element is absent, so
	// callers must check before unboxing.
	@Element(name = "Amount",required = false)
	private Double amount;
	
	@Element(name = "Channel",required = false)
	private String channel;
	
	 public AddConsumePointRQ() { 
		    // Sets the inherited key to this request's constant, so the object carries its type
		    // from construction on.
		    this.key = ADD_CONSUME_POINT_RQ; 
		  }
	 
	 // The JAXB annotation only matters to JAXB marshalling; Simple XML ignores it.
	 @Override
	 @XmlElement(name = "Security_Data")
	 public SecurityData getSecurityData() {
		 return securityData;
	 }
	 
	 @Override
	 public void setSecurityData(final SecurityData securityData) {
		 this.securityData = securityData;
	 }

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	// Unboxes with a null guard, so an absent Points element yields 0 rather than a
	// NullPointerException, and callers cannot tell missing from zero. For example, points = null
	// returns 0 and points = 25 returns 25.
	public int getPoints() {
		return points == null ? 0 : points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public String getStrExpirationDate() {
		return strExpirationDate;
	}

	public void setStrExpirationDate(String strExpirationDate) {
		this.strExpirationDate = strExpirationDate;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getAddPoint() {
		return addPoint;
	}

	public void setAddPoint(String addPoint) {
		this.addPoint = addPoint;
	}

	public String getExternalTransactionId() {
		return externalTransactionId;
	}

	public void setExternalTransactionId(String externalTransactionId) {
		this.externalTransactionId = externalTransactionId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getLoyaltyCardNumber() {
		return loyaltyCardNumber;
	}

	public void setLoyaltyCardNumber(String loyaltyCardNumber) {
		this.loyaltyCardNumber = loyaltyCardNumber;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}  
  	
	
}
