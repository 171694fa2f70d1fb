/*
 * Merchant request that holds the inherited Merchant_Data and an optional Distributor_Company_Id.
 * All three constructors set key to the literal 5009, two of them also store a merchant, and one
 * of those two also sets security data.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlRootElement;

import org.simpleframework.xml.Element;

@XmlRootElement(name = "SearchMerchantDetailsRQ")
public class SearchMerchantDetailsRQ extends MerchantRequestBase {

	/**
	 * No constructor sets this value; it is filled only through the setter.
	 */
	@Element(name = "Distributor_Company_Id", required = false)   
	private Integer distributorCompanyId;
	
	public SearchMerchantDetailsRQ()
	{
		key=5009;
	}
	
	public SearchMerchantDetailsRQ(SecurityData data, Merchant merchant) {
		key=5009;
		setSecurityData(data);
		this.merchant=merchant;  
	}
	
	public SearchMerchantDetailsRQ(Merchant merchant) {
		key=5009;
		this.merchant=merchant;
	}

	public Integer getDistributorCompanyId() {
		return distributorCompanyId;
	}

	public void setDistributorCompanyId(Integer distributorCompanyId) {
		this.distributorCompanyId = distributorCompanyId;
	}
	
}
