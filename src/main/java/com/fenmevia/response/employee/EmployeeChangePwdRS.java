/*
 * Response for the password-change call, holding the inherited status plus two optional captcha
 * strings, written in the order Status_Data, Captcha_Value, ReCaptcha_Value.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * Response Object for Employee_ChangePwd API that is used
 * to change password of employee.
 */
@Order(elements= {"Status_Data", "Captcha_Value", "ReCaptcha_Value"})
public class EmployeeChangePwdRS extends EmployeeResponseBase implements Serializable{
	// Optional: a null value is left out when writing, and if the element is absent when reading,
	// the field stays null.
	@Element(name="Captcha_Value", required = false)
	private String captchaValue;
	@Element(name="ReCaptcha_Value", required = false)
	private String reCaptchaValue;
	public EmployeeChangePwdRS() {
	}
	// Sets only the inherited status; both captcha values stay null until their setters are
	// called.
	public EmployeeChangePwdRS(Status status) {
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
