/*
 * Carries the outcome of an operation as a Status XML element: a mandatory code and message,
 * optional extra codes, error text, request and transaction ids, and a host response. Simple XML
 * maps each annotated field in the declared Order, and the accessors only read and replace those
 * fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Code", "Status_Message", "Additional_Code", "ErrorData", "Request_Id", "Transaction_Id",
		"HostResponse" })
@Root(name = "Status")
public class Status implements Serializable {

	// Required: reading a Status without Status_Code fails, and Simple XML refuses to write one
	// while this field is null; the same holds for Status_Message.
	@Element(name = "Status_Code", required = true)
	private String statusCode;

	@Element(name = "Status_Message", required = true)
	private String statusMessage;

	// Inline list: each Additional_Code element appears directly under Status, between the message
	// and ErrorData; when there are no entries the list stays null.
	@ElementList(entry = "Additional_Code", inline = true, required = false)
	private List<AdditionalCode> additionalCodes;

	@Element(name = "ErrorData", required = false)
	private String errorData;

	@Element(name = "Request_Id", required = false)
	private String requestId;

	@Element(name = "Transaction_Id", required = false)
	private String transactionId;

	@Element(name = "HostResponse", required = false)
	private String hostResponse;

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

	public List<AdditionalCode> getAdditionalCodes() {
		return additionalCodes;
	}

	public void setAdditionalCodes(List<AdditionalCode> additionalCodes) {
		this.additionalCodes = additionalCodes;
	}

	public String getErrorData() {
		return errorData;
	}

	public void setErrorData(String errorData) {
		this.errorData = errorData;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getHostResponse() {
		return hostResponse;
	}

	public void setHostResponse(String hostResponse) {
		this.hostResponse = hostResponse;
	}

}
