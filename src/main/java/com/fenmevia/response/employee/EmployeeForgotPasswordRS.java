/*
 * Response for the forgot-password call, holding the inherited status and two optional captcha
 * strings, written as Status_Data, then Captcha_Value, then ReCaptcha_Value.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * This class is the response class for Employee Forgot Password API
 * request.
 *
 */
@Order(elements= {"Status_Data", "Captcha_Value", "ReCaptcha_Value"})
public class EmployeeForgotPasswordRS extends EmployeeResponseBase implements Serializable{
	@Element(name="Captcha_Value", required = false)
	private String captchaValue;
	// Optional like Captcha_Value, so either string may be null on its own without breaking
	// reading or writing.
	@Element(name="ReCaptcha_Value", required = false)
	private String reCaptchaValue;
	public EmployeeForgotPasswordRS() {
	}
	// Sets only the inherited status, leaving both captcha fields null until their setters are
	// called.
	public EmployeeForgotPasswordRS(Status status) {
		this.status=status;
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
}
