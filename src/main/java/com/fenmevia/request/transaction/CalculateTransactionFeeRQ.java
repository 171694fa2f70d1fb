package com.fenmevia.request.transaction;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple XML writes the children in this order, not in field order. Security_Data is the field
 * inherited from RequestBase. With no constructor, key stays whatever RequestBase gives it.
 */
@Order(elements={"Security_Data","Location_Data","Trxn_Type","Payment_Method","Trxn_Mode","Trxn_Amount"})
@Root(name="CalculateTransactionFeeRQ")
public class CalculateTransactionFeeRQ extends RequestBase {
	
	@Element(name="Location_Data",required=false)
	protected Location locationData;
	
	// Type, method, mode and amount keep Simple XML's default required=true. All four must be
	// non-null before writing, or serialization fails.
	@Element(name="Trxn_Type")
	private String transactionType;
	@Element(name="Payment_Method")
	private String paymntMethod;
	@Element(name="Trxn_Mode")
	private String transactionMode;
	@Element(name="Trxn_Amount")
	private Double trxnAmount;

	// Overridden only to attach the Security_Data name. It reads and writes the inherited field.
	@Override
	@XmlElement(name="Security_Data")
	public SecurityData getSecurityData() {
		return securityData;
	}
	@Override
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}

	/**
	 * @return the locationData
	 */
	public Location getLocationData() {
		return locationData;
	}
	/**
	 * @param locationData the locationData to set
	 */
	public void setLocationData(Location locationData) {
		this.locationData = locationData;
	}
	/**
	 * @return the transactionType
	 */
	public String getTransactionType() {
		return transactionType;
	}
	/**
	 * @param transactionType the transactionType to set
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	/**
	 * @return the paymntMethod
	 */
	public String getPaymntMethod() {
		return paymntMethod;
	}
	/**
	 * @param paymntMethod the paymntMethod to set
	 */
	public void setPaymntMethod(String paymntMethod) {
		this.paymntMethod = paymntMethod;
	}
	/**
	 * @return the transactionMode
	 */
	public String getTransactionMode() {
		return transactionMode;
	}
	/**
	 * @param transactionMode the transactionMode to set
	 */
	public void setTransactionMode(String transactionMode) {
		this.transactionMode = transactionMode;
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

}
