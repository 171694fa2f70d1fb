/*
 * Wraps the output settings of a report as a Report_Output element: an optional Skip_Filter string
 * followed by a mandatory Report_Output_Type child. Skip_Filter is kept as raw text, and nothing
 * here parses it.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Report_Output")
@Order(elements = { "Skip_Filter","Report_Output_Type" })
public class ReportOutput implements Serializable{
	
	
	private static final long serialVersionUID = 1L;
	
	@Element(name = "Skip_Filter", required = false)
	protected String skipFilter;
	// This element is required, so writing fails when reportOutputType is null. The nested object
	// is written under this element name, not under the root name declared on its own class.
	@Element(name = "Report_Output_Type", required = true)
	private ReportOutputType reportOutputType;
	
	public ReportOutput(){
		
	}

	public ReportOutput( String skipFilter, ReportOutputType reportOutputType) {

		this.skipFilter = skipFilter;
		this.reportOutputType = reportOutputType;
	}
	public String getSkipFilter() {
		return skipFilter;
	}
	
	public void setSkipFilter(String skipFilter) {
		this.skipFilter = skipFilter;
	}

	public ReportOutputType getReportOutputType() {
		return reportOutputType;
	}

	public void setReportOutputType(ReportOutputType reportOutputType) {
		this.reportOutputType = reportOutputType;
	}
	
}
