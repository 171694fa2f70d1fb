/*
 * QR code creation reply mapped to root CreateQRCodeRS. It carries a random number, a creation
 * time and an expiration period, all as plain strings with no parsing or checks. @Order writes
 * Status_Data first, then Customer_Random_Number, then Time_of_Creation, then Expiration_Period.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","Customer_Random_Number","Time_of_Creation","Expiration_Period"})
@Root(name = "CreateQRCodeRS")
public class CreateQRCodeRS extends CustomerResponseBase {

	private static final long serialVersionUID = 1L;
	// Declared first but written last, because @Order places Expiration_Period after
	// Time_of_Creation.
	@Element(name="Expiration_Period",required=false)
	private String expirationPeriod;
	@Element(name="Customer_Random_Number",required=false)
	private String randomNumber;
	@Element(name="Time_of_Creation",required=false)
	private String timeofCreation;
	
	public CreateQRCodeRS() {
	}

    public CreateQRCodeRS(Status status) {
		this.status = status;
	}

	// Reads and writes the inherited status field under a Status_Data-style name.
	public Status getStatusData() {
		return status;
	}

	public void setStatusData(Status status) {
		this.status = status;
	}

	public String getRandomNumber() {
		return randomNumber;
	}

	public void setRandomNumber(String randomNumber) {
		this.randomNumber = randomNumber;
	}

	public String getTimeofCreation() {
		return timeofCreation;
	}

	public void setTimeofCreation(String timeofCreation) {
		this.timeofCreation = timeofCreation;
	}

	public String getExpirationPeriod() {
		return expirationPeriod;
	}

	public void setExpirationPeriod(String expirationPeriod) {
		this.expirationPeriod = expirationPeriod;
	}

}
