/*
 * Describes one contract period of an employee, read and written as a Contract_Employee_Type
 * element with children in the order Record_Id, Company_Id, Start_Date, End_Date, Update_Flag.
 * Company_Id and Start_Date are required; the others are optional and left out when null. Dates
 * are kept as plain strings, with no parsing or checking.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Record_Id", "Company_Id", "Start_Date", "End_Date", "Update_Flag" })
@Root(name = "Contract_Employee_Type")
public class EmployeeContractDetails extends VOBase {

	private static final long serialVersionUID = 6234597102933231391L;

	@Element(name = "Record_Id", required = false)
	private Integer recordId;

	// Carries no required flag, so it defaults to required: reading fails if Company_Id is absent.
	@Element(name = "Company_Id")
	private Integer companyId;

	@Element(name = "Start_Date")
	private String startDate;

	// Optional, unlike Start_Date; a null end date is simply omitted when written.
	@Element(name = "End_Date", required = false)
	private String endDate;

	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	public EmployeeContractDetails(Integer recordId, Integer companyId, String startDate, String endDate,
			String updateFlag) {
		super();
		this.recordId = recordId;
		this.companyId = companyId;
		this.startDate = startDate;
		this.endDate = endDate;
		this.updateFlag = updateFlag;
	}

	public EmployeeContractDetails() {
		super();
	}

	public Integer getRecordId() {
		return recordId;
	}

	public void setRecordId(Integer recordId) {
		this.recordId = recordId;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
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

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

}
