/*
 * Carries one request log detail: a request id, a debug flag, and the request and response XML
 * held as plain strings. Every element is optional and is written in the listed order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RequestId", "IsDebugOn", "RequestXML", "ResponseXML" })
@Root(name = "RequestLogDetailConfig")
public class RequestLogDetailConfig implements Serializable {
	@Element(name = "RequestId", required = false)
	private Integer requestId;
	// Boxed Boolean, so an absent IsDebugOn reads as null rather than false, and unboxing it in a
	// condition throws; Boolean.TRUE.equals(getIsDebugOn()) treats null as off.
	private @Element(name = "IsDebugOn", required = false) Boolean isDebugOn;
	@Element(name = "RequestXML", required = false)
	private String requestXML;
	@Element(name = "ResponseXML", required = false)
	private String responseXML;

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public Boolean getIsDebugOn() {
		return isDebugOn;
	}

	public void setIsDebugOn(Boolean isDebugOn) {
		this.isDebugOn = isDebugOn;
	}

	public String getRequestXML() {
		return requestXML;
	}

	public void setRequestXML(String requestXML) {
		this.requestXML = requestXML;
	}

	public String getResponseXML() {
		return responseXML;
	}

	public void setResponseXML(String responseXML) {
		this.responseXML = responseXML;
	}

}
