/*
 * Maps a role update call carrying one optional Employee_Role_Data element, and has neither @Root
 * nor @Order.
 */
package com.fenmevia.request.employee;

import com.fenmevia.vo.EmployeeRoleType;

import org.simpleframework.xml.Element;

public class UpdateRoleRQ extends EmployeeRequestBase {
	/**
	 * Sets the key before any field is filled, so the object is tagged even when role data is
	 * never set.
	 */
	public UpdateRoleRQ() {
		key = EMPLOYEE_UPDATE_ROLE_RQ;
	}
	
	@Element(name = "Employee_Role_Data", required = false)
	private EmployeeRoleType employeeRoleData;

	public EmployeeRoleType getEmployeeRoleData() {
		return employeeRoleData;
	}

	public void setEmployeeRoleData(EmployeeRoleType employeeRoleData) {
		this.employeeRoleData = employeeRoleData;
	}
	
}
