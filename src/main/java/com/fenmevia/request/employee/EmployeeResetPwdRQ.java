/*
 * Maps a password reset call to XML, with @Order fixing output as Security_Data, Login_Id,
 * Password, Is_Salting_Required, Is_PWD_hard_reset whatever the field declaration order.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "Security_Data", "Login_Id", "Password", "Is_Salting_Required", "Is_PWD_hard_reset" })
public class EmployeeResetPwdRQ extends EmployeeRequestBase {
	// The only required element: reading XML without Login_Id fails, and writing while loginId is
	// null makes Simple raise an error instead of omitting it.
	@Element(name = "Login_Id", required = true)
	private String loginId;

	@Element(name = "Password", required = false)
	private String password;

	// Both flags are strings, so their accepted values are set by whatever reads them, not by this
	// class.
	@Element(name = "Is_Salting_Required", required = false)
	private String isSaltingRequired;

	@Element(name = "Is_PWD_hard_reset", required = false)
	private String isPwdHardReset;

	public EmployeeResetPwdRQ() {
		key = EMPLOYEE_RESET_PWD_RQ;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIsSaltingRequired() {
		return isSaltingRequired;
	}

	public void setIsSaltingRequired(String isSaltingRequired) {
		this.isSaltingRequired = isSaltingRequired;
	}

	public String getIsPwdHardReset() {
		return isPwdHardReset;
	}

	public void setIsPwdHardReset(String isPwdHardReset) {
		this.isPwdHardReset = isPwdHardReset;
	}

}
