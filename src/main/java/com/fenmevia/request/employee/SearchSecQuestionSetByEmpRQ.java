/*
 * Carries the same three optional elements in the same order as the random single question
 * request, but under its own root name and key.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchSecQuestionSetByEmpRQ")
@Order(elements = { "Security_Data", "Employee_Id", "Login_Id", "locale_string" })

public class SearchSecQuestionSetByEmpRQ extends EmployeeRequestBase {
	
	@Element(name = "Employee_Id", required = false)
	private String employeeId;

	@Element(name = "Login_Id", required = false)
	private String loginId;

	// Lower-case element name, so incoming XML must spell it exactly as locale_string for this
	// field to fill.
	@Element(name = "locale_string", required = false)
	private String localeString;

	public SearchSecQuestionSetByEmpRQ() {
		this.key = SEARCH_SEC_QUESTION_SET_BY_EMP_RQ;
	}

	// Sets the key like the no-argument constructor, then stores the locale; passing null gives
	// the same object as the plain constructor.
	public SearchSecQuestionSetByEmpRQ(String localeString) {
		this.key = SEARCH_SEC_QUESTION_SET_BY_EMP_RQ;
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
