/*
 * Delete-employee request whose XML root element is named DeleteRQ.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Root;

@Root(name = "DeleteRQ")
public class DeleteEmployeeRQ extends EmployeeRequestBase{
	public DeleteEmployeeRQ(){
		key = EMPLOYEE_DELETE_RQ;
	}
}
