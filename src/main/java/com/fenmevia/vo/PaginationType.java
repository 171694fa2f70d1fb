package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Pagination_Type")
@org.simpleframework.xml.Order(elements = {"Start_Index", "End_Index", "Page_Size", "Total_Record_Count", "Report_key", "Max_Limit"})
public class PaginationType extends VOBase {


	private static final long serialVersionUID = -3040209702410810383L;

	// Every element is optional. An absent element leaves its field null, so callers must check
	// these Integers for null before unboxing them.
	@Element(name = "Start_Index", required = false)
	protected Integer startIndex;

	@Element(name = "End_Index", required = false)
	protected Integer endIndex;

	@Element(name = "Page_Size", required = false)
	protected Integer pageSize;

	@Element(name = "Total_Record_Count", required = false)
	protected Integer totalRecordCount;

	@Element(name = "Report_key", required = false)
	protected String reportKey;

	@Element(name = "Max_Limit", required = false)
	protected Integer maxLimit;

	/**
	 * Gets the value of the startIndex property.
	 */
	public Integer getStartIndex() {
		return startIndex;
	}

	/**
	 * Sets the value of the startIndex property.
	 */
	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

	/**
	 * Gets the value of the endIndex property.
	 */
	public Integer getEndIndex() {
		return endIndex;
	}

	/**
	 * Sets the value of the endIndex property.
	 */
	public void setEndIndex(int endIndex) {
		// The setter takes a primitive int, so it can never reset endIndex to null. Passing a null
		// Integer to it throws NullPointerException on unboxing.
		this.endIndex = endIndex;
	}

	/**
	 * Gets the value of the pageSize property.
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Sets the value of the pageSize property.
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Gets the value of the totalRecordCount property.
	 */
	public Integer getTotalRecordCount() {
		return totalRecordCount;
	}

	/**
	 * Sets the value of the totalRecordCount property.
	 */
	public void setTotalRecordCount(Integer totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}

	/**
	 * Gets the value of the reportKey property.
	 */
	public String getReportKey() {
		return reportKey;
	}

	/**
	 * Sets the value of the reportKey property.
	 */
	public void setReportKey(String reportKey) {
		this.reportKey = reportKey;
	}

	/**
	 * Gets the value of the maxLimit property.
	 */
	public Integer getMaxLimit() {
		return maxLimit;
	}

	/**
	 * Sets the value of the maxLimit property.
	 */
	public void setMaxLimit(Integer maxLimit) {
		this.maxLimit = maxLimit;
	}


}
