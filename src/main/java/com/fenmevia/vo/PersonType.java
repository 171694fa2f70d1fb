/*
 * Groups a person's name, date of birth as text, address, phone, email and login data into one
 * serializable value object. None of its fields carries an Element annotation, so under Simple
 * XML's annotation-driven mapping the Root name alone does not bind them to elements.
 */
package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="personType")
public class PersonType extends VOBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String name;
	/**
	 * Kept as a plain string. Nothing here parses it or checks its format.
	 */
	private String dob;
	private Address address;
	private PhoneDetails phoneDetails;
	private EmailDetails emailDetails;
	private LoginData loginData;

	public PersonType(){
		
	}

	public PersonType(String name, String dob, Address address,
			PhoneDetails phoneDetails, EmailDetails emailDetails,
			LoginData loginData) {
		super();
		this.name = name;
		this.dob = dob;
		this.address = address;
		this.phoneDetails = phoneDetails;
		this.emailDetails = emailDetails;
		this.loginData = loginData;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public PhoneDetails getPhoneDetails() {
		return phoneDetails;
	}

	public void setPhoneDetails(PhoneDetails phoneDetails) {
		this.phoneDetails = phoneDetails;
	}

	public EmailDetails getEmailDetails() {
		return emailDetails;
	}

	public void setEmailDetails(EmailDetails emailDetails) {
		this.emailDetails = emailDetails;
	}

	public LoginData getLoginData() {
		return loginData;
	}

	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}
}
