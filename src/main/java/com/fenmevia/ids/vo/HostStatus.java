/*
 * Carries a host's reply as XML text fields, written in this order: a status code, an optional
 * message, the host response and a skip-next-operation value.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "StatusCode", "StatusMessage", "HostResponse",
		"SkipNextOperation" })
@Root(name = "HostStatus")
public class HostStatus implements Serializable {
	// The only required element: reading fails without StatusCode, while the other three fall back
	// to null when absent.
	@Element(name = "StatusCode", required = true)
	private String statusCode;
	@Element(name = "StatusMessage", required = false)
	private String statusMessage;
	@Element(name = "HostResponse", required = false)
	private String hostResponse;
	// Kept as text, not a boolean, so its allowed values are not checked here.
	@Element(name = "SkipNextOperation", required = false)
	private String skipNextOperation;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getHostResponse() {
		return hostResponse;
	}

	public void setHostResponse(String hostResponse) {
		this.hostResponse = hostResponse;
	}

	public String getSkipNextOperation() {
		return skipNextOperation;
	}

	public void setSkipNextOperation(String skipNextOperation) {
		this.skipNextOperation = skipNextOperation;
	}
}
