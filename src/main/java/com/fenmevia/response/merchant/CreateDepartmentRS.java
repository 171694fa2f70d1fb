/*
 * Maps the reply to a department create call: root CreateDepartmentRS with the status and, when
 * set, the created department as Department_Data.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.DepartmentType;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response corresponding to CreateDepartment API.
 *
 */
@Root(name = "CreateDepartmentRS")
@Order(elements = { "Status_Data", "Department_Data" })
public class CreateDepartmentRS extends ResponseBase {

	// This element is optional, so a reply built with only a status leaves Department_Data out.
	@Element(name = "Department_Data", required = false)
	private DepartmentType department;


	public CreateDepartmentRS(){

	}
	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public CreateDepartmentRS(Status status) {
		this.status = status;
	}
	public DepartmentType getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentType department) {
		this.department = department;
	}

}
