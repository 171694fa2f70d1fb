/*
 * Merchant request under the root CreateBillerRQ, keyed CREATE_BILLER_RQ, carrying a biller and a
 * company id, both optional. Each of the three constructors sets the key, and each fills a
 * different subset of the fields.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Biller;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CreateBillerRQ")
public class CreateBillerRQ extends MerchantRequestBase {

	@Element(name = "Biller_Data", required = false)
	private Biller biller;
	
	/**
	 * The XML name comes from this annotation, written as Company_id, not from the field name.
	 */
	@Element(name = "Company_id", required = false)
	private Integer companyId;

	/**
	 * @return the companyId
	 */
	public Integer getCompanyId() {
		return companyId;
	}

	/**
	 * @param companyId the companyId to set
	 */
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public CreateBillerRQ() {
		key = CREATE_BILLER_RQ;
	}

	/**
	 * @param securityData
	 * @param biller
	 */
	public CreateBillerRQ(SecurityData securityData, Biller biller) {
		key = CREATE_BILLER_RQ;
		setSecurityData(securityData);
		this.biller = biller;
	}

	/**
	 * Sets no security data; only the key, the biller and the company id are filled here.
	 */
	public CreateBillerRQ(Biller biller,Integer companyId) {
		key = CREATE_BILLER_RQ;
		this.biller = biller;
		this.companyId = companyId;
	}

	/**
	 * @return the biller
	 */
	public Biller getBiller() {
		return biller;
	}

	/**
	 * @param biller the biller to set
	 */
	public void setBiller(Biller biller) {
		this.biller = biller;
	}

}
