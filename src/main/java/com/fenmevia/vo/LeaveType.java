/*
 * Maps a Leave_Type element describing a leave policy: ids, name, fiscal-year start, start and end
 * dates, two flags, a required Company and an inline list of LeaveDetailType entries. Dates are
 * held as Strings. Overloaded setters also accept a Date and turn it into text through DateUtils.
 * Start_Date and Company are required, so both must be set before writing and present when
 * reading.
 */
package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Leave_Type")
@Order(elements = { "Leave_Policy_Id", "Leave_Policy_Code", "Leave_Policy_Name", "Leave_Policy_Fiscal_Yr_Start",
		"Start_Date", "End_Date", "Leave_Detail","Company","Allow_Advance_Leave","Include_Holiday" })
public class LeaveType extends VOBase {

	private static final long serialVersionUID = -609303506374619091L;

	
	@Element(name = "Leave_Policy_Id", required = false)
	private String leavePolicyId;

	@Element(name = "Leave_Policy_Code", required = false)
	private String leavePolicyCode;

	@Element(name ="Leave_Policy_Name", required = false)
	private String leavePolicyName;
	
	@Element(name = "Leave_Policy_Fiscal_Yr_Start", required = false)
	private String leavePolicyFiscalYrStart;

	// Required: writing with a null startDate fails, and XML lacking Start_Date cannot be read.
	@Element(name ="Start_Date", required = true)
	private String startDate;

	@Element(name = "End_Date", required = false)
	private String endDate;

	// Like includeHoliday, a free-form String flag whose values are not checked here.
	@Element(name = "Allow_Advance_Leave", required = false)
	private String allowAdvanceLeave;
	
	@Element(name = "Include_Holiday", required = false)
	private String includeHoliday;
	
	// Inline: each detail appears as a Leave_Detail child of Leave_Type, with no wrapping element.
	// Every entry must itself carry Leave_Type_Code and Leave_Duration, or the whole policy fails
	// to read.
	@ElementList(entry = "Leave_Detail", inline = true, name = "Leave_Detail", required = false, type = LeaveDetailType.class)
	private List<LeaveDetailType> leaveDetails;
	
	// Required and nested, so the Company element is serialized inside Leave_Type, and a missing
	// one stops reading.
	@Element(name = "Company", required = true)
	private Company company;

	public String getLeavePolicyId() {
		return leavePolicyId;
	}

	public void setLeavePolicyId(String leavePolicyId) {
		this.leavePolicyId = leavePolicyId;
	}
	
	public String getLeavePolicyName() {
		return leavePolicyName;
	}

	public void setLeavePolicyName(String leavePolicyName) {
		this.leavePolicyName = leavePolicyName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	// Overloads the String setter. A literal null argument will not compile because both overloads
	// match, so pass a typed variable or cast.
	public void setStartDate(Date date) {
		this.startDate = DateUtils.getFormattedDateTime(date);
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	// Uses the same DateUtils helper as setStartDate(Date), so start and end dates share one text
	// form.
	public void setEndDate(Date date) {
		this.endDate = DateUtils.getFormattedDateTime(date);
	}

	public List<LeaveDetailType> getLeaveDetails() {
		return leaveDetails;
	}

	public void setLeaveDetails(List<LeaveDetailType> leaveDetails) {
		this.leaveDetails = leaveDetails;
	}

	// Returns the Company object held in company; it is the getter that pairs with setCompany.
	public Company getCompanyId() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public String getLeavePolicyCode() {
		return leavePolicyCode;
	}

	public void setLeavePolicyCode(String leavePolicyCode) {
		this.leavePolicyCode = leavePolicyCode;
	}

	public String getLeavePolicyFiscalYrStart() {
		return leavePolicyFiscalYrStart;
	}

	public void setLeavePolicyFiscalYrStart(String leavePolicyFiscalYrStart) {
		this.leavePolicyFiscalYrStart = leavePolicyFiscalYrStart;
	}
	
	// Uses a different DateUtils helper from the start and end setters, so the fiscal-year start's
	// text form may differ from theirs.
	public void setLeavePolicyFiscalYrStart(Date date) {
		this.leavePolicyFiscalYrStart = DateUtils.getFormattedDate(date);
	}

	public String getAllowAdvanceLeave() {
		return allowAdvanceLeave;
	}

	public void setAllowAdvanceLeave(String allowAdvanceLeave) {
		this.allowAdvanceLeave = allowAdvanceLeave;
	}

	public String getIncludeHoliday() {
		return includeHoliday;
	}

	public void setIncludeHoliday(String includeHoliday) {
		this.includeHoliday = includeHoliday;
	}

	
}
