package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRoleRQ")
public class DeleteRoleRQ extends EmployeeRequestBase implements Serializable {
	public DeleteRoleRQ() {
		this.key = EMPLOYEE_DELETE_ROLE_RQ;
	}


	@Element(name = "Company_Id", required = false)
	private Integer companyId;

	@Element(name = "Role_Id", required = false)
	private Integer roleId;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
}
