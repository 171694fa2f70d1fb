/*
 * Create-role request that carries one optional role payload, which Simple XML reads and writes as
 * the Employee_Role_Data element.
 */
package com.fenmevia.request.employee;

import com.fenmevia.vo.EmployeeRoleType;

import org.simpleframework.xml.Element;

public class CreateRoleRQ extends EmployeeRequestBase{

	/**
	 * The element is optional, so a message without it still deserializes and this field stays
	 * null.
	 */
	@Element(name="Employee_Role_Data", required=false)
	private EmployeeRoleType employeeRoleData;
	
	public CreateRoleRQ(){
		key = EMPLOYEE_CREATE_ROLE_RQ;		
	}

	public EmployeeRoleType getEmployeeRoleData() {
		return employeeRoleData;
	}

	public void setEmployeeRoleData(EmployeeRoleType employeeRoleData) {
		this.employeeRoleData = employeeRoleData;
	}
	
}
