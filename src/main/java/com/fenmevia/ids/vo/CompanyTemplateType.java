/*
 * Maps one company-to-template row to a CompanyTemplateType element, with seven optional fields
 * read and written by the Simple XML framework through plain getters and setters.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Company_Template_Id", "Template_Id", "Company_Id", "Used_As", "Matching_Order",
		"Country_Code_To_Map", "Action_Flag" })
@Root(name = "CompanyTemplateType")
public class CompanyTemplateType implements Serializable {

	@Element(name = "Company_Template_Id", required = false)
	private Integer companyTemplateId;

	@Element(name = "Template_Id", required = false)
	private Integer templateId;

	@Element(name = "Company_Id", required = false)
	private Integer companyId;

	// Used_As, Country_Code_To_Map and Action_Flag are plain strings; nothing here limits their
	// values, so any check on them happens in the code that reads them.
	@Element(name = "Used_As", required = false)
	private String usedAs;

	// Matching_Order is a boxed Integer, so an absent element gives null rather than 0; sorting by
	// it must handle null.
	@Element(name = "Matching_Order", required = false)
	private Integer matchingOrder;

	@Element(name = "Country_Code_To_Map", required = false)
	private String countryCodeToMap;

	@Element(name = "Action_Flag", required = false)
	private String actionFlag;

	public Integer getCompanyTemplateId() {
		return companyTemplateId;
	}

	public void setCompanyTemplateId(Integer companyTemplateId) {
		this.companyTemplateId = companyTemplateId;
	}

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getUsedAs() {
		return usedAs;
	}

	public void setUsedAs(String usedAs) {
		this.usedAs = usedAs;
	}

	public Integer getMatchingOrder() {
		return matchingOrder;
	}

	public void setMatchingOrder(Integer matchingOrder) {
		this.matchingOrder = matchingOrder;
	}

	public String getCountryCodeToMap() {
		return countryCodeToMap;
	}

	public void setCountryCodeToMap(String countryCodeToMap) {
		this.countryCodeToMap = countryCodeToMap;
	}

	public String getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(String actionFlag) {
		this.actionFlag = actionFlag;
	}

}
