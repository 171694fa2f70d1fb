/*
 * Request that names one voucher code to delete, with optional location data; the declared order
 * writes the inherited security data first and the voucher code last.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Security_Data","Location_Data","VoucherCode"})
@Root(name="DeleteVoucherRQ")
public class DeleteVoucherRQ extends RequestBase {
	
	@Element(name="Location_Data",required=false)
	protected Location locationData;
	
	// Required, so reading XML that lacks a VoucherCode element fails instead of leaving this
	// field null.
	@Element(name="VoucherCode",required=true)
	protected String voucherCode;
	
	public DeleteVoucherRQ() {
		// Assigned after super(), so this request's key replaces any value the base constructor
		// left.
		super();
		key=TRANSACTION_VOUCHER_DELTE_RQ;
	}

	// Overridden only to attach the Security_Data element name; it still reads the inherited
	// field.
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
	 * @return the voucherCode
	 */
	public String getVoucherCode() {
		return voucherCode;
	}
	/**
	 * @param voucherCode the voucherCode to set
	 */
	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}
	

}
