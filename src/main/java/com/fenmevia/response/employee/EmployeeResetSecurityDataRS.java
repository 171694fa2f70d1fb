package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

/**
 * Response Object for Employee_ResetSecurityData API request that is used
 * to reset security question sets of employee.
 */
public class EmployeeResetSecurityDataRS extends EmployeeResponseBase {

	public EmployeeResetSecurityDataRS() {
	}
	/**
	 * Stores the given status unchanged; null passes through without any check.
	 */
	public EmployeeResetSecurityDataRS(Status status) {
		this.status=status;
	}

}
