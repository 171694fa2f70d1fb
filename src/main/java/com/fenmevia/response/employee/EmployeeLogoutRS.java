package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

/**
 * Response Object for the employee logout request.
 */
public class EmployeeLogoutRS extends EmployeeResponseBase {
	public EmployeeLogoutRS() {
	}

	/**
	 * Stores the given status as is; null is not rejected.
	 */
	public EmployeeLogoutRS(Status status) {
		this.status=status;
	}
}
