/*
 * Reply to a merchant details search. It holds the inherited status and a list of Merchant
 * records, written as Merchant_Data elements under SearchMerchantDetailsRS.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SearchMerchantDetailsRS")
public class SearchMerchantDetailsRS extends ResponseBase {

	/**
	 * No Order annotation is present here, so where these entries fall relative to Status_Data is
	 * left to Simple XML's defaults.
	 */
	@ElementList(entry = "Merchant_Data", inline = true, name="Merchant_Data", required = false, type = Merchant.class)
	private List<Merchant> lstMerchant;
	
	public SearchMerchantDetailsRS()
	{
		
	}
	
	public SearchMerchantDetailsRS(Status status)
	{
		this.status=status;
	}

	public List<Merchant> getLstMerchant() {
		return lstMerchant;
	}

	public void setLstMerchant(List<Merchant> lstMerchant) {
		this.lstMerchant = lstMerchant;
	}

	

}
