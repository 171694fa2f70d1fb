/*
 * Models one report request exchanged as XML through Simple: the report name, an optional date
 * range and pivot source, any number of parameters, and a mandatory Report_Output block. Elements
 * are written in the @Order sequence. The start and end dates travel as plain strings and are
 * neither parsed nor checked here.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="ReportRequest_Type")
@Order(elements={"Report_Name","Start_Date","End_Date", "Pivot_Source", "Report_Parameters","Report_Output"})
public class ReportRequestType implements Serializable{

	private static final long serialVersionUID = 1L;
	@Element(name="Report_Name",required=true)
	private String reportName;
	@Element(name="Start_Date",required=false)
    private String startDate;
	@Element(name="End_Date",required=false)
    private String endDate;
	@Element(name = "Pivot_Source", required = false)
	private String pivotSource;
	// Inline list: each ParameterType appears as its own Report_Parameters element with no wrapper
	// around them. The list stays null when none are read.
	@ElementList(entry="Report_Parameters", inline=true, name="Report_Parameters", required=false,type=ParameterType.class)	
	private List<ParameterType> reportParameters;
	// This element is required, like Report_Name: writing fails if either field is null, and
	// reading fails if either element is missing.
	@Element(name = "Report_Output", required = true)
	private ReportOutput reportOutput;

	public ReportRequestType(){
		
	}

	// pivotSource is not a parameter here, so it stays null unless setPivotSource is called
	// afterwards.
	public ReportRequestType(String reportName, String startDate, String endDate, List<ParameterType> reportParameters,	ReportOutput reportOutput) {
		super();
		this.reportName = reportName;
		this.startDate = startDate;
		this.endDate = endDate;
		this.reportParameters = reportParameters;
		this.reportOutput = reportOutput;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setPivotSource(String pivotSource) {
		this.pivotSource = pivotSource;
	}
	
	public String getPivotSource() {
		return pivotSource;
	}

	public List<ParameterType> getReportParameters() {
		return reportParameters;
	}

	public void setReportParameters(List<ParameterType> reportParameters) {
		this.reportParameters = reportParameters;
	}

	public ReportOutput getReportOutput() {
		return reportOutput;
	}

	public void setReportOutput(ReportOutput reportOutput) {
		this.reportOutput = reportOutput;
	}
	
}
