/*
 * Forgot-password request carrying a login id, a secret question and answer, an application id or
 * code, a hardware id, captcha answers and a previous request id, each an optional Simple XML
 * element. The @Order annotation sets the sequence in which these elements are written, with
 * Location_Data first. Fields start null and are filled through setters, and an element missing
 * from incoming XML leaves its field null.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements={
		"Location_Data",		
		"Application_Id",
		"Login_Id",
		"Secret_Question",
		"Secret_Answer",
		"Hardware_Id",
		"Captcha_Value",
		"ReCaptcha_Value",
		"Prev_Request_Id"
	})
public class EmployeeForgotPasswordRQ extends EmployeeRequestBase { 
	
	@Element(name = "Login_Id", required = false)
	private String loginId;
	
	// Question and answer are separate optional elements; nothing here requires both to be present
	// together.
	@Element(name = "Secret_Question", required = false)
	private String secretQuestion;
	
	@Element(name = "Secret_Answer", required = false)
	private String secretAnswer;
	
	@Element(name = "Application_Code", required = false)
	private String applicationCode;
	
	// Integer, so an absent Application_Id can stay null rather than zero.
	@Element(name = "Application_Id", required = false)
	private Integer applicationId;
	
	// In the written order, Hardware_Id comes after the secret answer and before the captcha
	// values.
	@Element(name = "Hardware_Id", required = false)
	private String hardwareId;
	
	@Element(name = "Captcha_Value", required = false)
	private String captchaValue;
	
	@Element(name = "ReCaptcha_Value", required = false)
	private String reCaptchaValue;
	
	@Element(name = "Prev_Request_Id", required=false)
    private String prevRequestId;
	
	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public EmployeeForgotPasswordRQ(){
		key = EMPLOYEE_FORGOT_PASSWORD_RQ;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getSecretQuestion() {
		return secretQuestion;
	}

	public void setSecretQuestion(String secretQuestion) {
		this.secretQuestion = secretQuestion;
	}

	public String getSecretAnswer() {
		return secretAnswer;
	}
	
	public void setSecretAnswer(String secretAnswer) {
		this.secretAnswer = secretAnswer;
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
	
	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public String getHardwareId() {
		return hardwareId;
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
