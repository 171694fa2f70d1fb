/*
 * Field-less request written under root EnrollRQ; only the constructor's key sets it apart.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Root;

@Root(name = "EnrollRQ")
public class EnrollEmployeeRQ extends EmployeeRequestBase {
	public EnrollEmployeeRQ() {
		key = EMPLOYEE_ENROLL_RQ;
	}
}
