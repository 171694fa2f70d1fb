/*
 * Void response that adds inline Financial_Data entries to the lists inherited from
 * TransactionResponseBase, in the element sequence its Order annotation lists.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.vo.FinancialDetails;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "VoidRS")
@Order(elements = { "Status_Data", "Transaction_Response_Data", "Offer_Data", "Order_Data","Financial_Data" })
public class VoidRS extends TransactionResponseBase{

	// Each financial entry is its own Financial_Data element under the root; null when none
	// appear.
	@ElementList(entry = "Financial_Data" , inline = true, name = "Financial_Data" , type = FinancialDetails.class, required = false)
	private List<FinancialDetails> financialDatas;

	public List<FinancialDetails> getFinancialDatas() {
		return financialDatas;
	}

	public void setFinancialDatas(List<FinancialDetails> financialDatas) {
		this.financialDatas = financialDatas;
	}

	
}
