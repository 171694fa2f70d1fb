/*
 * Describes a merchant category as a Simple XML element with five optional children, read and
 * written through plain accessors.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Writes the code, name, icon, company id and then the numeric id, whatever the field order.
 */
@org.simpleframework.xml.Order(elements = { "MerchantCategoryTypeCode", "MerchantCategoryType", "Icon", "CompanyId", "MerchantCategoryTypeId" })
@Root(name = "Merchant_Category_Type")
public class MerchantCategory extends VOBase implements Serializable {

	@Element(name = "MerchantCategoryTypeCode", required = false)
	private String merchantCategoryTypeCode;

	@Element(name = "MerchantCategoryType", required = false)
	private String merchantCategoryType;
	
	@Element(name = "Icon", required = false)
	private Image icon;
	
	// The company id is text, while the category type id below is an Integer, so an absent id
	// stays null rather than 0.
	@Element(name = "CompanyId", required = false)
	private String companyId;
	
	@Element(name = "MerchantCategoryTypeId", required = false)
	private Integer merchantCategoryTypeId;

	public String getMerchantCategoryTypeCode() {
		return merchantCategoryTypeCode;
	}

	public void setMerchantCategoryTypeCode(String merchantCategoryTypeCode) {
		this.merchantCategoryTypeCode = merchantCategoryTypeCode;
	}

	public String getMerchantCategoryType() {
		return merchantCategoryType;
	}

	public void setMerchantCategoryType(String merchantCategoryType) {
		this.merchantCategoryType = merchantCategoryType;
	}	

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public Integer getMerchantCategoryTypeId() {
		return merchantCategoryTypeId;
	}

	public void setMerchantCategoryTypeId(Integer merchantCategoryTypeId) {
		this.merchantCategoryTypeId = merchantCategoryTypeId;
	}
}
