package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "RetrieveAllowedCompanies")
public class RetrieveAllowedCompanies implements Serializable {

	@Element(name = "SourceCompanyId", required = false)
	private Integer sourceCompanyId;

	@Element(name = "ApplicationId", required = false)
	private Integer applicationId;

	@Element(name = "RoleId", required = false)
	private Integer roleId;

	@Element(name = "FunctionalityCode", required = false)
	private String functionalityCode;

	@Element(name = "OperationMode", required = false)
	private String operationMode;

	public Integer getSourceCompanyId() {
		return sourceCompanyId;
	}

	public void setSourceCompanyId(Integer sourceCompanyId) {
		this.sourceCompanyId = sourceCompanyId;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getFunctionalityCode() {
		return functionalityCode;
	}

	public void setFunctionalityCode(String functionalityCode) {
		this.functionalityCode = functionalityCode;
	}

	public String getOperationMode() {
		return operationMode;
	}

	public void setOperationMode(String operationMode) {
		this.operationMode = operationMode;
	}
}
