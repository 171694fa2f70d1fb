package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

/**
 * Response Object for Employee_UpdateSecurityData API request that is used
 * to change security question sets of employee.
 */
public class EmployeeUpdateSecurityDataRS extends EmployeeResponseBase {

	/**
	 * No-argument form for the XML reader; status stays unset until assigned.
	 */
	public EmployeeUpdateSecurityDataRS() {
	}
	public EmployeeUpdateSecurityDataRS(Status status) {
		this.status=status;
	}

}
