/*
 * Request carrying an optional barcode string for customer security barcode validation; the
 * constructor sets the key constant.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;

public class ValidateSecurityBarcodeRQ extends RequestBase {
	
	private static final long serialVersionUID = 1L;
	
	@Element(name = "Barcode", required = false)
	private String barcode = null;
	
	public ValidateSecurityBarcodeRQ() {
		key = VALIDATE_CUSTOMER_SECURITY_BARCODE_RQ;
	}

	/**
	 * Overridden only to add the JAXB name Security_Data to the inherited property.
	 */
	@XmlElement(name="Security_Data")
	@Override
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	
}
