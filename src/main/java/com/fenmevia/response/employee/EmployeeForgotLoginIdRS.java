/*
 * Response for the forgot-login-id call, holding the inherited status and two optional captcha
 * strings. The @Order annotation fixes the written sequence as Status_Data, Captcha_Value,
 * ReCaptcha_Value.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * A Response class used to store the data of
 * Employee_ForgotLoginId API.
 * @see com.fenmevia.response.employee.EmployeeResponseBase
 */
@Order(elements= {"Status_Data", "Captcha_Value", "ReCaptcha_Value"})

public class EmployeeForgotLoginIdRS extends EmployeeResponseBase  implements Serializable{
	// Not required, so a response without a captcha still reads, and a null value is simply
	// omitted on write.
	@Element(name="Captcha_Value", required = false)
	private String captchaValue;
	@Element(name="ReCaptcha_Value", required = false)
	private String reCaptchaValue;
	public EmployeeForgotLoginIdRS() {
	}

	// Fills only the inherited status, so both captcha fields stay null and are omitted when
	// written.
	public EmployeeForgotLoginIdRS(Status status) {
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
