/*
 * Merchant create request under the root CreateRQ, keyed MERCHANT_CREATE_RQ. The merchant goes
 * into the inherited merchant field, and an optional list of employees may go with it.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Employee;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "CreateRQ")
public class CreateMerchantRQ extends MerchantRequestBase {

	/**
	 * Inline, so each Employee is written as its own Employee_Data element directly under the
	 * root, with no wrapper element.
	 */
	@ElementList(entry = "Employee_Data", inline = true, type = Employee.class, name = "Employee_Data", required = false)
	protected List<Employee> employee;

	public CreateMerchantRQ() {
		key = MERCHANT_CREATE_RQ;
	}

	/**
	 * @param securityData
	 * @param merchant
	 */
	public CreateMerchantRQ(SecurityData securityData, Merchant merchant) {
		key = MERCHANT_CREATE_RQ;
		setSecurityData(securityData);
		this.merchant = merchant;
	}

	/**
	 * Leaves security data unset; the one-argument and two-argument forms fill only the merchant
	 * and, in the second form, the employees.
	 */
	public CreateMerchantRQ(Merchant merchant) {
		key = MERCHANT_CREATE_RQ;
		this.merchant = merchant;
	}

	public CreateMerchantRQ(Merchant merchant, List<Employee> employee) {
		key = MERCHANT_CREATE_RQ;
		this.merchant = merchant;
		this.employee = employee;
	}

	/**
	 * Returns the stored list itself, which is null unless it was set through a constructor or
	 * setEmployee.
	 */
	public List<Employee> getEmployee() {
		return employee;
	}

	public void setEmployee(List<Employee> employee) {
		this.employee = employee;
	}
}
