/*
 * Forgot-login-id request carrying an application id or code, captcha answers and a previous
 * request id as optional Simple XML elements. Its @Order fixes the element sequence on output and
 * also lists Location_Data and Employee_Data, which no field here declares.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * Order names must match element names exactly, so a new field's name has to be placed here at the
 * intended position.
 */
@Order(elements={
		"Location_Data",		
		"Application_Id",
		"Application_Code",
		"Employee_Data",		
		"Captcha_Value",
		"ReCaptcha_Value",
		"Prev_Request_Id"
	})
public class EmployeeForgotLoginIdRQ extends EmployeeRequestBase { 
	
	@Element(name = "Application_Code", required = false)
	private String applicationCode;
	
	// Integer, so an absent Application_Id stays null instead of zero.
	@Element(name = "Application_Id", required = false)
	private Integer applicationId;
	
	@Element(name = "Captcha_Value", required = false)
	private String captchaValue;
	
	@Element(name = "ReCaptcha_Value", required = false)
	private String reCaptchaValue;
	
	// Optional; stored as given, with no check here.
	@Element(name = "Prev_Request_Id", required=false)
    private String prevRequestId;
	
	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public EmployeeForgotLoginIdRQ(){
		key = EMPLOYEE_FORGOT_LOGINID_RQ;		
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}
		
	public void setCaptchaValue(String captchaValue) {
		this.captchaValue = captchaValue;
	}

	public String getCaptchaValue() {
		return captchaValue;
	}

	public String getReCaptchaValue() {
		return reCaptchaValue;
	}

	public void setReCaptchaValue(String reCaptchaValue) {
		this.reCaptchaValue = reCaptchaValue;
	}
	public void setPrevRequestId(String prevRequestId) {
		this.prevRequestId = prevRequestId;
	}

	public String getPrevRequestId() {
		return prevRequestId;
	}

}
