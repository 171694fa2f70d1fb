/*
 * Customer response mapped with JAXB annotations instead of Simple XML, exposing only the status.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name="VerifyOtpRS")
@XmlType(propOrder="status")
public class VerifyOtpRs extends CustomerResponseBase{
	
	private static final long serialVersionUID = 1L;
	
	public VerifyOtpRs() {
		super();
	}	

	public VerifyOtpRs(Status status) {
		super();
		this.status = status;
	}
	
	/**
	 * Overrides the status getter so JAXB writes the status as a Status_Data element; the property
	 * order names only status.
	 */
	@Override
	@XmlElement(name="Status_Data")
	public Status getStatus() {
		return status ;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}
}
