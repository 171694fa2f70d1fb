/*
 * Shared base for transaction replies, holding inline lists of orders, response parameters, offers
 * and host response data beside the status from ResponseBase. It has no Root or Order annotation;
 * each subclass names its root and fixes the element order. The lists are public and are also
 * reached through subclass accessors, so both paths touch the same instances.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class TransactionResponseBase extends ResponseBase {
	
	/**
	 * Every list here is inline: entries sit directly under the root, and a list stays null when
	 * none were read.
	 */
	@ElementList(inline = true, name = "Order_Data" , entry = "Order_Data", type = Order.class, required = false)
	public List<Order> orders;
	
	@ElementList(inline = true, name = "Transaction_Response_Parameter" , entry = "Transaction_Response_Parameter", type = ParameterType.class, required = false)
	public List<ParameterType> transactionResponseParameters;
	
	@ElementList(inline = true, name = "Offer_Data" , entry = "Offer_Data", type = Offer.class, required = false)
	public List<Offer> offers;
	
	@ElementList(inline = true, name = "Host_Response_Data" , entry = "Host_Response_Data", type = HostResponseData.class, required = false)
	public List<HostResponseData> transactionResponse;
	
	public TransactionResponseBase() {
		
	}
	
	/**
	 * Stores the given lists themselves, not copies; parameters and orders stay null.
	 */
	public TransactionResponseBase(List<Offer> offers, List<HostResponseData> transactionResponse) {
		this.offers = offers;
		this.transactionResponse = transactionResponse; 
	}
	
	public List<ParameterType> getTransactionResponseParameters() {
		return transactionResponseParameters;
	}

	public void setTransactionResponseParameters(
			List<ParameterType> transactionResponseParameters) {
		this.transactionResponseParameters = transactionResponseParameters;
	}
	
	public List<HostResponseData> getTransactionResponse() {
		return transactionResponse;
	}

	public void setTransactionResponse(List<HostResponseData> transactionResponse) {
		this.transactionResponse = transactionResponse;
	}
	
}
