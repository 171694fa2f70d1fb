/*
 * Holds the filter limits for one report, read from or written to a Report_Filters_Setting element
 * with Simple XML. Report_Name is mandatory. Every other element is an optional Integer that stays
 * null when absent, so callers must null-check before unboxing. The class has only the implicit
 * no-argument constructor plus plain getters and setters.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output follows this list, not field order: Serial_Number comes right after Report_Name, and the
 * secondary-filter limit is written before the primary one.
 */
@Root(name = "Report_Filters_Setting")
@Order(elements = { "Report_Name", "Serial_Number", "Max_Days_For_Default_Filter", "Max_Days_For_Secondary_Filter", "Max_Days_For_Primary_Filter", "Max_Record_Search_By_Field_Value"})
public class ReportFiltersSetting implements Serializable 
{
	// Because of required = true, reading fails if Report_Name is missing and writing fails if
	// reportName is null.
	@Element(name = "Report_Name", required = true)
	private String reportName;
	@Element(name = "Max_Days_For_Default_Filter", required = false)
	private Integer maxDaysForDefaultFilter;
	@Element(name = "Max_Days_For_Primary_Filter", required = false)
	private Integer maxDaysForPrimaryFilter;
	@Element(name = "Max_Days_For_Secondary_Filter", required = false)
	private Integer maxDaysForSecondaryFilter;
	@Element(name = "Serial_Number", required = false)
	private Integer serialNumber;
	@Element(name = "Max_Record_Search_By_Field_Value", required = false)
	private Integer maxrecordsearchbyfieldvalue;
	
	public String getReportName() {
		return reportName;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	public Integer getMaxDaysForDefaultFilter() {
		return maxDaysForDefaultFilter;
	}
	public void setMaxDaysForDefaultFilter(Integer maxDaysForDefaultFilter) {
		this.maxDaysForDefaultFilter = maxDaysForDefaultFilter;
	}
	public Integer getMaxDaysForSecondaryFilter() {
		return maxDaysForSecondaryFilter;
	}
	public void setMaxDaysForSecondaryFilter(Integer maxDaysForSecondaryFilter) {
		this.maxDaysForSecondaryFilter = maxDaysForSecondaryFilter;
	}
	public Integer getMaxDaysForPrimaryFilter() {
		return maxDaysForPrimaryFilter;
	}
	public void setMaxDaysForPrimaryFilter(Integer maxDaysForPrimaryFilter) {
		this.maxDaysForPrimaryFilter = maxDaysForPrimaryFilter;
	}
	public Integer getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(Integer serialNumber) {
		this.serialNumber = serialNumber;
	}
	// The accessor names keep the field's all-lowercase spelling, so bean-style callers see the
	// property as maxrecordsearchbyfieldvalue.
	public Integer getMaxrecordsearchbyfieldvalue() {
		return maxrecordsearchbyfieldvalue;
	}
	public void setMaxrecordsearchbyfieldvalue(Integer maxrecordsearchbyfieldvalue) {
		this.maxrecordsearchbyfieldvalue = maxrecordsearchbyfieldvalue;
	}
	
}
