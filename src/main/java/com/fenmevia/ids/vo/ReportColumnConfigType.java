/*
 * Holds one report column setting for XML binding: a company id, a report name, a column property
 * string and a mode string. Elements are written in the order the Order annotation lists. Every
 * element is optional, so a missing element leaves its field null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CompanyId", "ReportName", "ColumnProp", "Mode"})
@Root(name = "ReportColumnConfigType")
public class ReportColumnConfigType implements Serializable {
	// Boxed Integer, so an absent CompanyId stays null rather than 0, and unboxing it without a
	// null check throws.
	@Element(name = "CompanyId", required = false)
	private Integer companyId;
	@Element(name = "ReportName", required = false)
	private String reportName;
	@Element(name = "ColumnProp", required = false)
	private String columnProp;
	@Element(name = "Mode", required = false)
	private String mode;
	
	public Integer getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	public String getReportName() {
		return reportName;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	public String getColumnProp() {
		return columnProp;
	}
	public void setColumnProp(String columnProp) {
		this.columnProp = columnProp;
	}
	
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}

}
