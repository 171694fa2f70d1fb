/*
 * Holds one role's report settings for XML binding: company and role ids, maximum and default day
 * counts for the search form, and optional product ids, status ids, report name and application
 * code. Every value is a string, including the ids and day counts, so callers must parse them. The
 * first four elements are required, so reading XML that lacks any of them fails; the other four
 * may be absent and then stay null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CompanyId", "RoleId", "MaxDaysToSearchForm", "DefaultDaysToSearchForm", "ProductIds",
		"StatusIds", "ReportName", "ApplicationCode" })
@Root(name = "RoleSpecReportSetting")
public class RoleSpecReportSetting implements Serializable {

	@Element(name = "CompanyId", required = true)
	private String companyId;

	@Element(name = "RoleId", required = true)
	private String roleId;

	// The count is held as text with no check here: "30" must be parsed before use, and a
	// non-numeric value only fails when a caller parses it. DefaultDaysToSearchForm works the same
	// way.
	@Element(name = "MaxDaysToSearchForm", required = true)
	private String maxDaysToSearchForm;

	@Element(name = "DefaultDaysToSearchForm", required = true)
	private String defaultDaysToSearchForm;

	// A single string, not a list, so splitting several ids is left to callers; StatusIds works
	// the same way.
	@Element(name = "ProductIds", required = false)
	private String productIds;

	@Element(name = "StatusIds", required = false)
	private String statusIds;

	@Element(name = "ReportName", required = false)
	private String reportName;
	
	@Element(name = "ApplicationCode", required = false)
	private String applicationCode;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getMaxDaysToSearchForm() {
		return maxDaysToSearchForm;
	}

	public void setMaxDaysToSearchForm(String maxDaysToSearchForm) {
		this.maxDaysToSearchForm = maxDaysToSearchForm;
	}

	public String getDefaultDaysToSearchForm() {
		return defaultDaysToSearchForm;
	}

	public void setDefaultDaysToSearchForm(String defaultDaysToSearchForm) {
		this.defaultDaysToSearchForm = defaultDaysToSearchForm;
	}

	public String getProductIds() {
		return productIds;
	}

	public void setProductIds(String productIds) {
		this.productIds = productIds;
	}

	public String getStatusIds() {
		return statusIds;
	}

	public void setStatusIds(String statusIds) {
		this.statusIds = statusIds;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

}
