/*
 * Response carrying an optional captcha value, written before Status_Data; unlike the request
 * classes it sets no key.
 */
package com.fenmevia.request.employee;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenerateOrRefreshCaptchaRS")
@Order(elements = { "Captcha_Value", "Status_Data" })
public class GenerateOrRefreshCaptchaRS extends ResponseBase {
	@Element(name = "Captcha_Value", required = false)
	private String captchaValue;

	public GenerateOrRefreshCaptchaRS() {

	}

	// Fills only the inherited status, so a reply built this way has no Captcha_Value element
	// unless setCaptchaValue is called.
	public GenerateOrRefreshCaptchaRS(Status status) {
		this.status = status;
	}

	public void setCaptchaValue(String captchaValue) {
		this.captchaValue = captchaValue;
	}

	public String getCaptchaValue() {
		return captchaValue;
	}

}
