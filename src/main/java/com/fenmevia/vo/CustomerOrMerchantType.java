package com.fenmevia.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Type")
public class CustomerOrMerchantType implements Serializable {
	public CustomerOrMerchantType() {
	}

	public CustomerOrMerchantType(Person person, Company company) {
		this.person = person;
		this.company = company;
	}


	@Element(name = "Person_Data", required = false)
	private Person person;

	@Element(name = "Company_Data", required = false)
	private Company company;

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}
}
