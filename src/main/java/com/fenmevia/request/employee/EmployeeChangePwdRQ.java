/*
 * Change-password request carrying the login id, the current and new password, an application id
 * or code, a hardware id, captcha answers and a previous request id, each an optional Simple XML
 * element. Callers fill it through setters, and every field stays null until set. An element
 * missing from incoming XML leaves its field null rather than failing.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;

public class EmployeeChangePwdRQ extends EmployeeRequestBase {

	@Element(name = "Login_Id", required = false)
	private String loginId;
	
	@Element(name = "NewPassword", required = false)
	private String newPassword;
		
	@Element(name = "Password", required = false)
	private String password;
	
	@Element(name = "Application_Code", required = false)
	private String applicationCode;
	
	/**
	 * Integer rather than int, so an absent Application_Id can stay null instead of defaulting to
	 * zero.
	 */
	@Element(name = "Application_Id", required = false)
	private Integer applicationId;
	
	@Element(name = "Hardware_Id", required = false)
	private String hardwareId;
	
	/**
	 * Kept as a String; the code here does no parsing or boolean check on it.
	 */
	@Element(name = "Is_Salting_Required", required = false)
	private String isSaltingRequired;
	
	/**
	 * There are two separate captcha fields, and either may be sent alone since both are optional.
	 */
	@Element(name = "Captcha_Value", required = false)
	private String captchaValue;
	
	@Element(name = "ReCaptcha_Value", required = false)
	private String reCaptchaValue;
	
	/**
	 * Prev_Request_Id is optional and stored as given; nothing in this class links it to another
	 * request.
	 */
	@Element(name = "Prev_Request_Id", required=false)
    private String prevRequestId;
	
	public EmployeeChangePwdRQ() {
		key = EMPLOYEE_CHANGE_PWD_RQ;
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

	public String getNewPassword() {
		return newPassword;
	}
	
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getIsSaltingRequired() {
		return isSaltingRequired;
	}

	public void setIsSaltingRequired(String isSaltingRequired) {
		this.isSaltingRequired = isSaltingRequired;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}
		
	public void setCaptchaValue(String captchaValue) {
		this.captchaValue = captchaValue;
	}

	public String getCaptchaValue() {
		return captchaValue;
	}

	public void setPrevRequestId(String prevRequestId) {
		this.prevRequestId = prevRequestId;
	}

	public String getPrevRequestId() {
		return prevRequestId;
	}

	public String getReCaptchaValue() {
		return reCaptchaValue;
	}

	public void setReCaptchaValue(String reCaptchaValue) {
		this.reCaptchaValue = reCaptchaValue;
	}
}
