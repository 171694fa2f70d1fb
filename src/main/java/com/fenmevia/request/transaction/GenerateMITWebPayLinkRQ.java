/*
 * Request for a web pay link, carrying optional location, transaction id, amount and customer id
 * after the security data. Every field is optional, so any unset value is simply left out of the
 * XML, and the constructor fixes the request key.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Security_Data","Location_Data","Transaction_ID","Trxn_Amount","Customer_Id"})
@Root(name="GenerateMITWebPayLinkRQ")
public class GenerateMITWebPayLinkRQ extends RequestBase {
	
	@Element(name="Location_Data",required=false)
	private Location location;
	// Declared out of document order; the @Order list still writes Customer_Id after Trxn_Amount.
	@Element(name="Customer_Id",required=false)
	private Integer customerId;
	@Element(name="Transaction_ID",required=false)
	private Integer transactionId;
	// Boxed Double, so null means no amount was given rather than zero.
	@Element(name="Trxn_Amount",required=false)
	private Double trxnAmount;
	
	public GenerateMITWebPayLinkRQ() {
		super();
		// Runs after super(), overwriting any key the base constructor set.
		key=GENERATE_MIT_WEB_PAY_LINK_RQ;
	}

	// Overridden only to name the inherited security field Security_Data; storage stays in the
	// base class.
	@Override
	@XmlElement(name="Security_Data")
	public SecurityData getSecurityData() {
		return securityData;
	}
	@Override
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * @return the transactionId
	 */
	public Integer getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return the trxnAmount
	 */
	public Double getTrxnAmount() {
		return trxnAmount;
	}

	/**
	 * @param trxnAmount the trxnAmount to set
	 */
	public void setTrxnAmount(Double trxnAmount) {
		this.trxnAmount = trxnAmount;
	}

	/**
	 * @return the customerId
	 */
	public Integer getCustomerId() {
		return customerId;
	}

	/**
	 * @param customerId the customerId to set
	 */
	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

	

}
