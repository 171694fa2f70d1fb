package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import javax.xml.bind.annotation.XmlElement;

/**
 * Response Object for Employee_ResetPwd API request that is used
 * to reset password of employee.
 */
public class EmployeeResetPwdRS extends EmployeeResponseBase {

	public EmployeeResetPwdRS() {
	}
	public EmployeeResetPwdRS(Status status) {
		this.status=status;
	}
	
	@Override
	@XmlElement(name = "Status_Data")
	public Status getStatus() {
		return status;
	}
	@Override
	public void setStatus(Status status) {
		this.status = status;
	}

}
