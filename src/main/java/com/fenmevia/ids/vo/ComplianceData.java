/*
 * Describes one compliance match as six optional strings, the entry type held in the inline list
 * of ComplianceCheckReport and read and written by the Simple XML framework.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output follows this order. Each element is optional, so a partly filled match serializes only
 * its non-null fields.
 */
@Order(elements = { "ComplianceProgram", "MatchCode", "MatchCodeDesc", "MatchRecordName", "MatchRecordAddress",
		"MatchRecordMatchName" })
@Root(name = "ComplianceData")
public class ComplianceData implements Serializable {

	// All values, match codes included, are kept as raw strings with no parsing or validation in
	// this class.
	@Element(name = "ComplianceProgram", required = false)
	private String complianceProgram;
	@Element(name = "MatchCode", required = false)
	private String matchCode;
	@Element(name = "MatchCodeDesc", required = false)
	private String matchCodeDesc;
	@Element(name = "MatchRecordName", required = false)
	private String matchRecordName;
	@Element(name = "MatchRecordAddress", required = false)
	private String matchRecordAddress;
	@Element(name = "MatchRecordMatchName", required = false)
	private String matchRecordMatchName;

	public String getComplianceProgram() {
		return complianceProgram;
	}

	public void setComplianceProgram(String complianceProgram) {
		this.complianceProgram = complianceProgram;
	}

	public String getMatchCode() {
		return matchCode;
	}

	public void setMatchCode(String matchCode) {
		this.matchCode = matchCode;
	}

	public String getMatchCodeDesc() {
		return matchCodeDesc;
	}

	public void setMatchCodeDesc(String matchCodeDesc) {
		this.matchCodeDesc = matchCodeDesc;
	}

	public String getMatchRecordName() {
		return matchRecordName;
	}

	public void setMatchRecordName(String matchRecordName) {
		this.matchRecordName = matchRecordName;
	}

	public String getMatchRecordAddress() {
		return matchRecordAddress;
	}

	public void setMatchRecordAddress(String matchRecordAddress) {
		this.matchRecordAddress = matchRecordAddress;
	}

	public String getMatchRecordMatchName() {
		return matchRecordMatchName;
	}

	public void setMatchRecordMatchName(String matchRecordMatchName) {
		this.matchRecordMatchName = matchRecordMatchName;
	}

}
