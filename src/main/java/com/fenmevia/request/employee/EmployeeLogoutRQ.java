/*
 * Holds the four optional elements of an employee logout call for XML mapping, with a convenience
 * constructor for the most common fields.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;

public class EmployeeLogoutRQ extends EmployeeRequestBase{
	@Element(name = "Application_Id", required = false)
	private Integer applicationId;
	
	@Element(name = "Application_Code", required = false)
	private String applicationCode;
	
	@Element(name = "Login_Id", required = false)
	private String loginId;
	
	@Element(name = "Hardware_Id", required = false)
	private String hardwareId;
	
	/**
	 * Sets three of the four fields; Application_Code stays null and is omitted on write unless
	 * setApplicationCode is called afterwards. Both constructors set the key, so neither path
	 * leaves it unset.
	 */
	public EmployeeLogoutRQ(Integer applicationId, String loginId, String hardwareId) {
		this.key = EMPLOYEE_LOGOUT_RQ;
		this.applicationId =  applicationId;
		this.loginId = loginId;
		this.hardwareId = hardwareId;
	}

	public EmployeeLogoutRQ() {
		this.key = EMPLOYEE_LOGOUT_RQ;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

}
