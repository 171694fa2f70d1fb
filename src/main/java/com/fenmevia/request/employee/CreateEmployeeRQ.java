/*
 * Create-employee request; adds only its key to the shared base.
 */
package com.fenmevia.request.employee;

public class CreateEmployeeRQ extends EmployeeRequestBase{
	
	public CreateEmployeeRQ(){
		key = EMPLOYEE_CREATE_RQ;
	}
	
}
