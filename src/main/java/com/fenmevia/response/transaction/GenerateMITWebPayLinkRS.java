/*
 * Response carrying an optional payment link URL after the inherited status.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="GenerateMITWebPayLinkRS")
@Order(elements={"Status_Data","WebPay_URL"})
public class GenerateMITWebPayLinkRS extends ResponseBase{
	
	// Null when WebPay_URL is absent; a null value is not written.
	@Element(name="WebPay_URL",required = false)
	private String webPayUrl;

	public GenerateMITWebPayLinkRS() {
		super();
	}

	// Sets only the status, so no WebPay_URL is written unless the setter is called later.
	public GenerateMITWebPayLinkRS(Status status) {
		this.status = status;
	}

	public String getWebPayUrl() {
		return webPayUrl;
	}

	public void setWebPayUrl(String webPayUrl) {
		this.webPayUrl = webPayUrl;
	}

}
