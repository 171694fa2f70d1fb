/*
 * Describes an employee role for XML exchange through the Simple XML framework: its id, name,
 * company, privileges, page entries, dashboard gadgets and sign-in settings such as the number of
 * security questions and OTP options. Every element is optional, and elements are written in the
 * order of the @Order list. It implements Serializable directly rather than extending VOBase, and
 * carries no @Root annotation. Privilege data is created lazily, while the page and gadget lists
 * stay null until set or read.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = { "Role_Id", "Name", "Description", "Company_Id", "Privilege_Data", "Is_Default",
		"EmployeeRolePage_Data", "Number_Of_SecurityQuestions", "OtpRequired", "Is_IntegRole", "RoleDashboardGadget",
		"EnableOtpRegistration", "Report_config" })

public class EmployeeRoleType implements Serializable {

	private static final long serialVersionUID = 4543689465470685839L;

	@Element(name = "Role_Id", required = false)
	protected Integer roleId;

	@Element(name = "Name", required = false)
	protected String name;

	@Element(name = "Description", required = false)
	protected String description;

	@Element(name = "Company_Id", required = false)
	protected Integer companyId;

	// Inline list: each Privileges entry appears directly as a Privilege_Data element, with no
	// wrapping list element.
	@ElementList(entry = "Privilege_Data", inline = true, name = "Privilege_Data", required = false, type = Privileges.class)
	protected List<Privileges> privilegeData;

	@Element(name = "Is_Default", required = false)
	protected String isDefault;

	// Entries are written inline as EmployeeRolePage_Data elements, so the page class's own
	// EmployeeRolePage_Type root name does not appear here.
	@ElementList(entry = "EmployeeRolePage_Data", inline = true, name = "EmployeeRolePage_Data", required = false, type = EmployeeRolePage.class)
	protected List<EmployeeRolePage> employeeRolePageData;

	@Element(name = "Number_Of_SecurityQuestions", required = false)
	protected Integer numberOfSecurityQuestions;

	@Element(name = "OtpRequired", required = false)
	protected String otpRequired;

	@Element(name = "Is_IntegRole", required = false)
	protected String isIntegRole;

	// No list name is given; being inline, only the RoleDashboardGadget entry name shows in the
	// XML, which is the name used in the @Order list.
	@ElementList(entry = "RoleDashboardGadget", inline = true, required = false)
	private List<RoleDashboardGadget> roleDashboardGadgets;

	// Primitive boolean: always written, false by default and when the element is absent on
	// reading; its getter is named getEnableOtpRegistration.
	@Element(name = "EnableOtpRegistration", required = false)
	protected boolean enableOtpRegistration;

	@Element(name = "Report_config", required = false)
	protected String reportConfig;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	// Creates and keeps an empty list on the first call when none is set, so it never returns
	// null; with no setter, callers change privileges by editing the returned list.
	public List<Privileges> getPrivilegeData() {
		if (privilegeData == null) {
			privilegeData = new ArrayList<>();
		}
		return privilegeData;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	// Unlike getPrivilegeData, returns null when no pages were set or read.
	public List<EmployeeRolePage> getEmployeeRolePageData() {
		return employeeRolePageData;
	}

	public void setEmployeeRolePageData(List<EmployeeRolePage> employeeRolePageData) {
		this.employeeRolePageData = employeeRolePageData;
	}

	public Integer getNumberOfSecurityQuestions() {
		return numberOfSecurityQuestions;
	}

	public void setNumberOfSecurityQuestions(Integer numberOfSecurityQuestions) {
		this.numberOfSecurityQuestions = numberOfSecurityQuestions;
	}

	public List<RoleDashboardGadget> getRoleDashboardGadgets() {
		return roleDashboardGadgets;
	}

	public void setRoleDashboardGadgets(List<RoleDashboardGadget> roleDashboardGadgets) {
		this.roleDashboardGadgets = roleDashboardGadgets;
	}

	public String getOtpRequired() {
		return otpRequired;
	}

	public void setOtpRequired(String otpRequired) {
		this.otpRequired = otpRequired;
	}

	public boolean getEnableOtpRegistration() {
		return enableOtpRegistration;
	}

	public void setEnableOtpRegistration(boolean enableOtpRegistration) {
		this.enableOtpRegistration = enableOtpRegistration;
	}

	public String getIsIntegRole() {
		return isIntegRole;
	}

	public void setIsIntegRole(String isIntegRole) {
		this.isIntegRole = isIntegRole;
	}

	public String getReportConfig() {
		return reportConfig;
	}

	public void setReportConfig(String reportConfig) {
		this.reportConfig = reportConfig;
	}

}
