/*
 * Maps a request to reset an employee's security data, writing Security_Data, Employee_Id, then
 * Secret_Data.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "Security_Data", "Employee_Id", "Secret_Data" })
public class EmployeeResetSecurityDataRQ extends EmployeeRequestBase {

	// Without a required attribute Simple treats the element as required, so this and Secret_Data
	// must be present on read and non-null on write.
	@Element(name = "Employee_Id")
	private Integer employeeId;
	
	@Element(name = "Secret_Data")
	private String secretData;

	public EmployeeResetSecurityDataRQ() {
		key = EMPLOYEE_RESET_SECURITY_DATA_RQ;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getSecretData() {
		return secretData;
	}

	public void setSecretData(String secretData) {
		this.secretData = secretData;
	}
	
}
