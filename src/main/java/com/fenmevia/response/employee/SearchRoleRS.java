/*
 * Response for a role search under the SearchRoleRS root, extending ResponseBase. It holds the
 * inherited status and a list of roles written after it, following the @Order annotation.
 */
package com.fenmevia.response.employee;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * A Response object for Search Role service request.
 * @see ResponseBase
 */
@Order(elements = {"Status_Data", "Employee_Role_Data"})
@Root(name = "SearchRoleRS")
public class SearchRoleRS extends ResponseBase{
	// The list is inline and its entry name equals its name, so each role becomes its own
	// Employee_Role_Data element directly under the root with no wrapper element; two roles give
	// two sibling elements after Status_Data. It is optional, so a null or empty result is
	// allowed.
	@ElementList(name = "Employee_Role_Data", entry = "Employee_Role_Data", inline = true, required = false, type = EmployeeRoleType.class)
	private List<EmployeeRoleType> employeeRoleTypes;
	public SearchRoleRS() {
	}
	public SearchRoleRS(Status status) {
		this.status=status;
	}
	/**
	 * @return the employeeRoleTypes
	 */
	public List<EmployeeRoleType> getEmployeeRoleTypes() {
		return employeeRoleTypes;
	}
	/**
	 * @param employeeRoleTypes the employeeRoleTypes to set
	 */
	public void setEmployeeRoleTypes(List<EmployeeRoleType> employeeRoleTypes) {
		this.employeeRoleTypes = employeeRoleTypes;
	}
}
