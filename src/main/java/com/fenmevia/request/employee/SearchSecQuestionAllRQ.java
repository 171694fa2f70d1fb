/*
 * Maps a search over all security questions with optional Owner_Id, Login_Id and locale_string
 * elements.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchSecQuestionAllRQ")
@Order(elements = { "Security_Data", "locale_string", "Owner_Id", "Login_Id" })
public class SearchSecQuestionAllRQ extends EmployeeRequestBase {

	// @Order writes locale_string before Owner_Id and Login_Id even though it is declared last, so
	// field order here does not set XML order.
	@Element(name = "Owner_Id",required = false)
	private Integer ownerId;

	@Element(name = "Login_Id", required = false)
	private String loginId;

	// The element name is lower case, and since XML names are case-sensitive, a Locale_String
	// element would not bind to this field.
	@Element(name = "locale_string", required = false)
	private String localeString;

	public SearchSecQuestionAllRQ() {
		this.key = SEARCH_SEC_QUESTION_ALL_RQ;
	}

	// Sets the key as the no-argument constructor does and fills only the locale, leaving owner
	// and login null.
	public SearchSecQuestionAllRQ(String localeString) {
		this.key = SEARCH_SEC_QUESTION_ALL_RQ;
		this.localeString = localeString;
	}

	public String getLocaleString() {
		return localeString;
	}

	public void setLocaleString(String localeString) {
		this.localeString = localeString;
	}
	
	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getLoginId() {
		return loginId;
	}

}
