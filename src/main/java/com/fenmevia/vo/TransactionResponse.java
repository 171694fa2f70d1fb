/*
 * Carries a transaction result as XML through the Simple XML framework, as a subtype of Interface.
 * Unlike Transaction, every value here is a String, including the id and Net_Amount.
 * Transaction_ID, Transaction_Date and Net_Amount are required elements; the host fields and the
 * client id are optional. @Order fixes the sequence in which the elements are written.
 */
package com.fenmevia.vo;

import com.fenmevia.request.Interface;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Each name here must match a field's element name exactly, or Simple cannot order the elements
 * and rejects the class.
 */
@Order(elements = { "Transaction_ID", "Transaction_Date",
		"Host_Response_Code", "Host_Transaction_ID", "Host_Transaction_Data",
		"Client_Transaction_ID","Net_Amount"})
@Root(name = "Transaction_Response_Type")
public class TransactionResponse extends Interface implements
		Serializable {

	private static final long serialVersionUID = 9055025527573762295L;

	// Required, and held as a String rather than the Integer used in Transaction, so code moving
	// an id between the two classes must parse or format it.
	@Element(name = "Transaction_ID")
	private String transactionId;

	@Element(name = "Transaction_Date")
	private String transactionDate;

	@Element(name = "Host_Response_Code", required = false)
	private String hostResponseCode;

	@Element(name = "Host_Transaction_ID", required = false)
	private String hostTransactionId;

	@Element(name = "Host_Transaction_Data", required = false)
	private String hostTransactionData;

	@Element(name = "Client_Transaction_ID", required = false)
	private String clientTransactionId;
	
	// Required, but the six-argument constructor does not set it. An instance built that way
	// therefore needs setNetAmount before it is written; otherwise Simple meets a null required
	// element and fails.
	@Element(name = "Net_Amount")
	private String netAmount;

	// Used by Simple when reading; every field stays null until the XML fills it.
	public TransactionResponse() {

	}

	// Fills every field except netAmount. The three host values and the client id may be null
	// because those elements are optional, but transactionId and transactionDate must be non-null
	// for the object to serialize.
	public TransactionResponse(String transactionId, String transactionDate,
			String hostResponseCode, String hostTransactionId,
			String hostTransactionData, String clientTransactionId) {
		this.transactionId = transactionId;
		this.transactionDate = transactionDate;
		this.hostResponseCode = hostResponseCode;
		this.hostTransactionId = hostTransactionId;
		this.hostTransactionData = hostTransactionData;
		this.clientTransactionId = clientTransactionId;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId
	 *            the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return the transactionDate
	 */
	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * @param transactionDate
	 *            the transactionDate to set
	 */
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	 * @return the hostResponseCode
	 */
	public String getHostResponseCode() {
		return hostResponseCode;
	}

	/**
	 * @param hostResponseCode
	 *            the hostResponseCode to set
	 */
	public void setHostResponseCode(String hostResponseCode) {
		this.hostResponseCode = hostResponseCode;
	}

	/**
	 * @return the hostTransactionId
	 */
	public String getHostTransactionId() {
		return hostTransactionId;
	}

	/**
	 * @param hostTransactionId
	 *            the hostTransactionId to set
	 */
	public void setHostTransactionId(String hostTransactionId) {
		this.hostTransactionId = hostTransactionId;
	}

	/**
	 * @return the hostTransactionData
	 */
	public String getHostTransactionData() {
		return hostTransactionData;
	}

	/**
	 * @param hostTransactionData
	 *            the hostTransactionData to set
	 */
	public void setHostTransactionData(String hostTransactionData) {
		this.hostTransactionData = hostTransactionData;
	}

	/**
	 * @return the clientTransactionId
	 */
	public String getClientTransactionId() {
		return clientTransactionId;
	}

	/**
	 * @param clientTransactionId
	 *            the clientTransactionId to set
	 */
	public void setClientTransactionId(String clientTransactionId) {
		this.clientTransactionId = clientTransactionId;
	}

	/**
	 * @return the netAmount
	 */
	public String getNetAmount() {
		return netAmount;
	}

	/**
	 * @param netAmount the netAmount to set
	 */
	public void setNetAmount(String netAmount) {
		this.netAmount = netAmount;
	}
	
	

}
