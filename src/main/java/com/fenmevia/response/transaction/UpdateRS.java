/*
 * Transaction update response that adds inline Financial_Data entries and an optional
 * Customer_Data element to the TransactionResponseBase lists. The Order annotation writes
 * Customer_Data last, after the financial entries.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UpdateRS")
@Order(elements = { "Status_Data", "Host_Response_Data", "Transaction_Response_Parameter", "Offer_Data", "Order_Data","Financial_Data","Customer_Data" })
public class UpdateRS extends TransactionResponseBase{
	
	// Each entry is a separate Financial_Data element; null when none appear.
	@ElementList(entry = "Financial_Data" , inline = true, name = "Financial_Data" , type = FinancialDetails.class, required = false)
	private List<FinancialDetails> financialDatas;
	
	// Single optional element, null when absent and omitted when null.
	@Element(name = "Customer_Data", required = false)
	private CustomerData customerData;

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

	public CustomerData getCustomerData() {
		return customerData;
	}

	public void setCustomerData(CustomerData customerData) {
		this.customerData = customerData;
	}

}
