/*
 * Merchant request under the root CreateBillerCategoryRQ, keyed CREATE_BILLER_CATEGORY_RQ,
 * carrying a biller category and a company id, both optional. Each of the three constructors sets
 * the key, and each fills a different subset of the fields.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.BillerCategory;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CreateBillerCategoryRQ")
public class CreateBillerCategoryRQ extends MerchantRequestBase {

	@Element(name = "BillerCategory_Data", required = false)
	private BillerCategory billerCategory;
	
	/**
	 * The XML name comes from this annotation, written as the lowercase company_id, not from the
	 * field name.
	 */
	@Element(name = "company_id", required = false)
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

	public CreateBillerCategoryRQ() {
		key = CREATE_BILLER_CATEGORY_RQ;
	}

	/**
	 * @param securityData
	 * @param billerCategory
	 */
	public CreateBillerCategoryRQ(SecurityData securityData, BillerCategory billerCategory) {
		// The key is set in the body because the implicit super() call does not set it.
		key = CREATE_BILLER_CATEGORY_RQ;
		setSecurityData(securityData);
		this.billerCategory = billerCategory;
	}

	/**
	 * Sets no security data; only the key, the category and the company id are filled here.
	 */
	public CreateBillerCategoryRQ(BillerCategory billerCategory,Integer companyId) {
		key = CREATE_BILLER_CATEGORY_RQ;
		this.billerCategory = billerCategory;
		this.companyId = companyId;
	}

	/**
	 * @return the billerCategory
	 */
	public BillerCategory getBillerCategory() {
		return billerCategory;
	}

	/**
	 * @param billerCategory the billerCategory to set
	 */
	public void setBillerCategory(BillerCategory billerCategory) {
		this.billerCategory = billerCategory;
	}

}
