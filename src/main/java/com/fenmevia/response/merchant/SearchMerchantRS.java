/*
 * Reply to a merchant search. It uses the same Merchant_Data list layout as the details search
 * reply but is also declared Serializable.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The XML root is SearchRS, not the class name, so producers and consumers of this message must
 * use that element name.
 */
@Root(name = "SearchRS")
public class SearchMerchantRS extends ResponseBase implements Serializable {

	@ElementList(entry = "Merchant_Data", inline = true, name="Merchant_Data", required = false, type = Merchant.class)
	private List<Merchant> lstMerchant;
	
	public SearchMerchantRS()
	{
		
	}
	
	public SearchMerchantRS(Status status)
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
