/*
 * Extends Person with the financial entries of a profile for the Profile_Data XML element, adding
 * repeated Financial_Data children and an in-memory count of security questions.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(name = "Profile_Data")
public class Profile extends Person implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Inline list: each Financial_Data entry appears directly under Profile_Data with no wrapper
	 * element, and when none are present the list stays null rather than empty.
	 */
	@ElementList(entry = "Financial_Data", inline = true, name = "Financial_Data", required = false, type = FinancialDetails.class)
	private List<FinancialDetails> financialDetails;
	@Transient
	private Integer numberOfSecurityQuestions;

	public List<FinancialDetails> getFinancialDetails() {
		return financialDetails;
	}

	public void setFinancialDetails(List<FinancialDetails> financialDetails) {
		this.financialDetails = financialDetails;
	}

	/**
	 * Appends the list to the parent's text; a null list prints as null.
	 */
	@Override
	public String toString() {
		return super.toString() + " financialDetails:" + financialDetails;
	}

	public Integer getNumberOfSecurityQuestions() {
		return numberOfSecurityQuestions;
	}

	public void setNumberOfSecurityQuestions(Integer numberOfSecurityQuestions) {
		this.numberOfSecurityQuestions = numberOfSecurityQuestions;
	}

}
