/*
 * Merchant request under the root CreateDepartmentRQ, keyed DEPARTMENT_CREATE_RQ, that carries one
 * department.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.DepartmentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CreateDepartmentRQ")
public class CreateDepartmentRQ extends MerchantRequestBase {

	/**
	 * No required = false, so Simple XML treats Department_Data as required when writing and
	 * reading.
	 */
	@Element(name = "Department_Data")
	private DepartmentType department;

	public CreateDepartmentRQ() {
		key = DEPARTMENT_CREATE_RQ;
	}

	/**
	 * @return the department
	 */
	public DepartmentType getDepartment() {
		return department;
	}

	/**
	 * @param department the department to set
	 */
	public void setDepartment(DepartmentType department) {
		this.department = department;
	}
	
	
}
