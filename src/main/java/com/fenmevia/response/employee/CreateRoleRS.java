package com.fenmevia.response.employee;

import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This class is a Response object for the create role
 * service API.
 * @see EmployeeResponseBase
 */
@Order(elements= {"Status_Data", "Employee_Role_Data"})
@Root(name="CreateRS")
public class CreateRoleRS extends EmployeeResponseBase{
	// Optional: left null when absent on read and omitted on write. Shares the CreateRS root with
	// CreateEmployeeRS, so the target class decides what is read.
	@Element(name="Employee_Role_Data", required = false)
	private EmployeeRoleType employeeRoleData;
	public CreateRoleRS() {
	}
	public CreateRoleRS(Status status) {
		this.status=status;
	}
	/**
	 * @return the employeeRoleData
	 */
	public EmployeeRoleType getEmployeeRoleData() {
		return employeeRoleData;
	}
	/**
	 * @param employeeRoleData the employeeRoleData to set
	 */
	public void setEmployeeRoleData(EmployeeRoleType employeeRoleData) {
		this.employeeRoleData = employeeRoleData;
	}
}
