/*
 * Response for deleting a role, written under the DeleteRoleRS root and carrying only the
 * inherited status with no extra elements.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Root;

/**
 * Delete Role Response object.
 * @see EmployeeResponseBase
 */
@Root(name = "DeleteRoleRS")
public class DeleteRoleRS extends EmployeeResponseBase{
	public DeleteRoleRS() {
	}
	public DeleteRoleRS(Status status) {
		this.status=status;
	}
}
