/*
 * Merchant request that carries one department as Department_Data, which Simple XML treats as
 * required, so setDepartment must be called before the request is written.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.DepartmentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UpdateDepartmentRQ")
public class UpdateDepartmentRQ extends MerchantRequestBase {

	@Element(name = "Department_Data")
	private DepartmentType department;

	public UpdateDepartmentRQ() {
		super();
		key = DEPARTMENT_UPDATE_RQ;
	}

	public DepartmentType getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentType department) {
		this.department = department;
	}
}
