package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "UpdateSecQuesForRole")
public class UpdateSecQuesForRole extends BaseEntityData implements Serializable {

	@Element(name = "CompanyId", required = false)
	private Integer companyId;

	@Element(name = "RoleId", required = false)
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
