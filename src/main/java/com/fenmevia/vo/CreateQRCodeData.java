/*
 * Wraps a single random-number string under a Customer_Random_Number root for Simple XML.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Customer_Random_Number")
@Order(elements={"Random_number"})
public class CreateQRCodeData implements Serializable {
	private static final long serialVersionUID = -1285666268064542289L;

	
	
	@Element(name = "Random_number", required = false)
	private String randomNumber;

	public CreateQRCodeData() {
		super();
	}

	public CreateQRCodeData(String randomNumber) {
		super();
		this.randomNumber = randomNumber;
	}

	// Despite the accessor names, these read and write the Random_number value; that element is
	// optional, so it may be null after reading.
	public String getCustomerData() {
		return randomNumber;
	}

	public void setCustomerData(String randomNumber) {
		this.randomNumber = randomNumber;
	}

	
	
	
}
