/*
 * Response for updating a role under the UpdateRoleRS root, carrying only the inherited status.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Root;

@Root(name="UpdateRoleRS")
public class UpdateRoleRS extends EmployeeResponseBase {
	public UpdateRoleRS() {
	}
	public UpdateRoleRS(Status status) {
		this.status=status;
	}
}
