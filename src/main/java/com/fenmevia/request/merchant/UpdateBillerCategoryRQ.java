/*
 * Merchant request that carries a BillerCategory with an optional OperationType and Company_id.
 * All three constructors set the same key: the first leaves every field unset, the second adds
 * security data and company id but no operation type, and the third adds operation type and
 * company id but no security data. Fields left null are omitted when the request is written.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.BillerCategory;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UpdateBillerCategoryRQ")
public class UpdateBillerCategoryRQ extends MerchantRequestBase {
			
	@Element(name="BillerCategory_Data", required = false)
	private BillerCategory billerCategory;
	
	@Element(name="OperationType", required = false)
	private String operationType;
	
	@Element(name = "Company_id", required = false)
	private Integer companyId;

	
	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	
	public UpdateBillerCategoryRQ() {
		super();
		key = UPDATE_BILLER_CATEGORY_RQ;
		
		
	}
	/**
	 * operationType stays null here, so no OperationType element is written unless
	 * setOperationType is called.
	 */
	public UpdateBillerCategoryRQ(SecurityData data, BillerCategory billerCategory, Integer companyId) {
		key = UPDATE_BILLER_CATEGORY_RQ;
		setSecurityData(data);
		this.billerCategory = billerCategory;
		this.companyId=companyId;
	}
	
	public UpdateBillerCategoryRQ(BillerCategory billerCategory, String operationType, Integer companyId) {
		key = UPDATE_BILLER_CATEGORY_RQ;
		this.billerCategory = billerCategory;
		this.operationType=operationType;
		this.companyId=companyId;
	}

	public BillerCategory getBillerCategory() {
		return billerCategory;
	}

	public void setBillerCategory(BillerCategory billerCategory) {
		this.billerCategory = billerCategory;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}
	
}
