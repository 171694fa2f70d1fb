/*
 * Merchant request under the root DeleteDepartmentRQ, keyed DEPARTMENT_DELETE_RQ, that names one
 * department by its Department_Id.
 */
package com.fenmevia.request.merchant;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DeleteDepartmentRQ")
public class DeleteDepartmentRQ extends MerchantRequestBase {

	/**
	 * No required = false, so Simple XML treats the id as required when writing and reading.
	 */
	@Element(name = "Department_Id")
	private Integer departmentId;

	public DeleteDepartmentRQ() {
		key = DEPARTMENT_DELETE_RQ;
	}

	/**
	 * @return the departmentId
	 */
	public Integer getDepartmentId() {
		return departmentId;
	}

	/**
	 * @param departmentId the departmentId to set
	 */
	public void setDepartmentId(Integer departmentId) {
		this.departmentId = departmentId;
	}

}
