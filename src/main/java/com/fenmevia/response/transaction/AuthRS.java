/*
 * Authorization response that adds optional voucher details and financial entries to the order,
 * parameter, offer and host data kept by TransactionResponseBase. The Order annotation fixes the
 * written sequence: status, host data, parameters, offers, orders, voucher, then financial
 * entries. Its accessors read and write the inherited public lists directly, so a getter returns
 * the same list instance the base holds.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.VoucherData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AuthRS")
@Order(elements = { "Status_Data", "Host_Response_Data", "Transaction_Response_Parameter", "Offer_Data", "Order_Data","Voucher_Details","Financial_Data" })
public class AuthRS extends TransactionResponseBase {


	@Element(name = "Voucher_Details", required = false)
	private VoucherData voucherData;
	// Inline list: each entry is its own Financial_Data element; null when none were read.
	@ElementList(entry = "Financial_Data" , inline = true, name = "Financial_Data" , type = FinancialDetails.class, required = false)
	private List<FinancialDetails> financialDatas;
	
	// Exposes the inherited offers list, for which the base declares no getter.
	public List<Offer> getOffers() {
		return offers;
	}
	public void setOffers(List<Offer> offers) {
		this.offers = offers;
	}
	public List<HostResponseData> getTransactionResponse() {
		return transactionResponse;
	}
	public void setTransactionResponse(List<HostResponseData> transactionResponse) {
		this.transactionResponse = transactionResponse;
	}
	public List<ParameterType> getTransactionResponseParameters() {
		return transactionResponseParameters;
	}
	public void setTransactionResponseParameters(
			List<ParameterType> transactionResponseParameters) {
		this.transactionResponseParameters = transactionResponseParameters;
	}
	public VoucherData getVoucherData() {
		return voucherData;
	}
	public void setVoucherData(VoucherData voucherData) {
		this.voucherData = voucherData;
	}
	public List<FinancialDetails> getFinancialDatas() {
		return financialDatas;
	}
	public void setFinancialDatas(List<FinancialDetails> financialDatas) {
		this.financialDatas = financialDatas;
	}
	
	
	
}
