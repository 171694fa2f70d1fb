/*
 * Maps a captcha generation or refresh call whose one element of its own, an optional
 * RequestLogId, is written after Security_Data.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenerateOrRefreshCaptchaRQ")
@Order(elements = { "Security_Data", "RequestLogId" })
public class GenerateOrRefreshCaptchaRQ extends EmployeeRequestBase {

	@Element(name = "RequestLogId", required = false)
	private String requestLogId;
	
	public GenerateOrRefreshCaptchaRQ() {
		key = GENERATE_OR_REFRESH_CAPTCHA_RQ;
	}
	
	// Sets the same key as the no-argument constructor, so both paths yield the same request type;
	// a null id is simply left out on write.
	public GenerateOrRefreshCaptchaRQ(String requestLogId) {
		key = GENERATE_OR_REFRESH_CAPTCHA_RQ;
		this.requestLogId = requestLogId;
	}

	public String getRequestLogId() {
		return requestLogId;
	}

	public void setRequestLogId(String requestLogId) {
		this.requestLogId = requestLogId;
	}
	
}
