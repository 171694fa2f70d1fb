/*
 * Carries Employee_Id, Login_Id and locale_string, all optional, for the random single security
 * question search; @Order writes them in that sequence after Security_Data.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchSecQuestionRandomSingleRQ")
@Order(elements = { "Security_Data", "Employee_Id", "Login_Id", "locale_string" })
public class SearchSecQuestionRandomSingleRQ extends EmployeeRequestBase {

	// Employee_Id is a String here, while the reset and token requests hold it as Integer, so any
	// text passes through unchecked.
	@Element(name = "Employee_Id", required = false)
	private String employeeId;

	@Element(name = "Login_Id", required = false)
	private String loginId;

	@Element(name = "locale_string", required = false)
	private String localeString;

	public SearchSecQuestionRandomSingleRQ() {
		this.key = SEARCH_SEC_QUESTION_RANDOM_SINGLE_RQ;
	}

	// Fills only the locale after setting the key; both identifiers stay null and are omitted on
	// write.
	public SearchSecQuestionRandomSingleRQ(String localeString) {
		this.key = SEARCH_SEC_QUESTION_RANDOM_SINGLE_RQ;
		this.localeString = localeString;
	}

	public String getLocaleString() {
		return localeString;
	}

	public void setLocaleString(String localeString) {
		this.localeString = localeString;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

}
