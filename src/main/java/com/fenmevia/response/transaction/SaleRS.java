/*
 * Sale response that adds inline Financial_Data entries to the order, parameter, offer and host
 * lists from TransactionResponseBase, written in the sequence the Order annotation sets.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SaleRS")
@Order(elements = { "Status_Data", "Host_Response_Data", "Transaction_Response_Parameter", "Offer_Data", "Order_Data" ,"Financial_Data"})
public class SaleRS extends TransactionResponseBase {

	// Each entry is its own Financial_Data element; the field stays null when none appear.
	@ElementList(entry = "Financial_Data" , inline = true, name = "Financial_Data" , type = FinancialDetails.class, required = false)
	private List<FinancialDetails> financialDatas;
	
	// Same body as the base accessor, so it reads the inherited list.
	public List<ParameterType> getTransactionResponseParameters() {
		return transactionResponseParameters;
	}

	public void setTransactionResponseParameters(
			List<ParameterType> transactionResponseParameters) {
		this.transactionResponseParameters = transactionResponseParameters;
	}

	public List<FinancialDetails> getFinancialDatas() {
		return financialDatas;
	}

	public void setFinancialDatas(List<FinancialDetails> financialDatas) {
		this.financialDatas = financialDatas;
	}

	
}
