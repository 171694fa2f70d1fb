/*
 * Settlement response with no fields of its own; it orders the inherited elements as status, host
 * data, parameters, offers, then orders.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SettleRS")
@Order(elements = { "Status_Data", "Host_Response_Data", "Transaction_Response_Parameter", "Offer_Data", "Order_Data" })
public class SettleRS extends TransactionResponseBase{

	// Overrides the base accessor with the same body.
	public List<ParameterType> getTransactionResponseParameters() {
		return transactionResponseParameters;
	}

	public void setTransactionResponseParameters(
			List<ParameterType> transactionResponseParameters) {
		this.transactionResponseParameters = transactionResponseParameters;
	}

}
