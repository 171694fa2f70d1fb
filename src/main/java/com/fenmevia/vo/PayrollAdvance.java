package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Payroll_Advance")
@Order(elements = { "Schedule", "Criteria", "Start_Date", "Employee_Enroll_required", "Transfer_All_Balance",
		"Payroll_Provider_Company_Id", "Update_Flag" })
public class PayrollAdvance implements Serializable {

	private static final long serialVersionUID = 1L;

	// Inline list: each entry is written as its own Criteria element directly under
	// Payroll_Advance, with no wrapper element. It is required, so the list must exist before the
	// object is written.
	@ElementList(entry = "Criteria", type = Criteria.class, inline = true, name = "Criteria", required = true)
	private List<Criteria> criteria;

	// Required, but both constructors leave it null. Call setSchedule before writing, or
	// serialization fails.
	@Element(name = "Schedule", required = true)
	private Schedule schedule;

	@Element(name = "Employee_Enroll_required", required = false)
	private String employeeEnrollRequired;

	@Element(name = "Transfer_All_Balance", required = false)
	private String transferAllBalance;

	@Element(name = "Payroll_Provider_Company_Id", required = false)
	private Integer payrollProviderCompanyId;

	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	@Element(name = "Start_Date", required = false)
	private String startDate;

	// Sets only the optional fields. Schedule and criteria stay unset and must be filled through
	// setSchedule and getCriteria before writing.
	public PayrollAdvance(final String employeeEnrollRequired, final String transferAllBalance,
			final Integer payrollProviderCompanyId, final String updateFlag, final String startDate) {
		super();
		this.employeeEnrollRequired = employeeEnrollRequired;
		this.transferAllBalance = transferAllBalance;
		this.payrollProviderCompanyId = payrollProviderCompanyId;
		this.updateFlag = updateFlag;
		this.startDate = startDate;
	}

	public PayrollAdvance() {
		super();
	}

	/**
	 * Gets the value of the schedule property.
	 * 
	 * @return possible object is {@link Schedule }
	 * 
	 */
	public Schedule getSchedule() {
		return schedule;
	}

	/**
	 * Sets the value of the schedule property.
	 * 
	 * @param value allowed object is {@link Schedule }
	 * 
	 */
	public void setSchedule(Schedule value) {
		this.schedule = value;
	}

	// Creates an empty list on first call and returns the live list, not a copy. There is no
	// setter, so entries are added through this return value.
	public List<Criteria> getCriteria() {
		if (criteria == null) {
			criteria = new ArrayList<Criteria>();
		}
		return this.criteria;
	}

	/**
	 * Gets the value of the employeeEnrollRequired property.
	 * 
	 */
	public String getEmployeeEnrollRequired() {
		return employeeEnrollRequired;
	}

	/**
	 * Sets the value of the employeeEnrollRequired property.
	 * 
	 */
	public void setEmployeeEnrollRequired(String value) {
		this.employeeEnrollRequired = value;
	}

	/**
	 * Gets the value of the transferAllBalance property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTransferAllBalance() {
		return transferAllBalance;
	}

	/**
	 * Sets the value of the transferAllBalance property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTransferAllBalance(String value) {
		this.transferAllBalance = value;
	}

	/**
	 * Gets the value of the payrollProviderCompanyId property.
	 * 
	 */
	public Integer getPayrollProviderCompanyId() {
		return payrollProviderCompanyId;
	}

	/**
	 * Sets the value of the payrollProviderCompanyId property.
	 * 
	 */
	public void setPayrollProviderCompanyId(Integer value) {
		this.payrollProviderCompanyId = value;
	}

	/**
	 * Gets the value of the updateFlag property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUpdateFlag() {
		return updateFlag;
	}

	/**
	 * Sets the value of the updateFlag property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setUpdateFlag(String value) {
		this.updateFlag = value;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	// Static nested class, so Simple can instantiate it without an enclosing PayrollAdvance.
	@Root(name = "Criteria")
	@Order(elements = { "From_Comp_Amount", "Fixed_Amount", "Percent", "Max_Amount" })
	public static class Criteria implements Serializable {

		// Fixed UID. Changing it breaks deserialization of Criteria objects serialized under this
		// value.
		private static final long serialVersionUID = -8560624387067123355L;

		// Primitive int, so it is never null and is always written, as 0 when unset. The other
		// amounts are Integer and are omitted when null.
		@Element(name = "From_Comp_Amount", required = true)
		private int fromAmount;

		@Element(name = "Fixed_Amount", required = false)
		private Integer fixedAmount;

		@Element(name = "Percent", required = false)
		private Integer percent;

		@Element(name = "Max_Amount", required = false)
		private Integer maxAmount;

		public Criteria() {
			super();
		}

		public Criteria(final int fromAmount, final Integer fixedAmount, final Integer percent,
				final Integer maxAmount) {
			super();
			this.fromAmount = fromAmount;
			this.fixedAmount = fixedAmount;
			this.percent = percent;
			this.maxAmount = maxAmount;
		}

		public int getFromAmount() {
			return fromAmount;
		}

		public void setFromAmount(int fromAmount) {
			this.fromAmount = fromAmount;
		}

		public Integer getFixedAmount() {
			return fixedAmount;
		}

		public void setFixedAmount(Integer fixedAmount) {
			this.fixedAmount = fixedAmount;
		}

		public Integer getPercent() {
			return percent;
		}

		public void setPercent(Integer percent) {
			this.percent = percent;
		}

		public Integer getMaxAmount() {
			return maxAmount;
		}

		public void setMaxAmount(Integer maxAmount) {
			this.maxAmount = maxAmount;
		}

	}

}
