/*
 * Field-less request written under root EnableRQ; only the constructor's key sets it apart.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Root;

@Root(name = "EnableRQ")
public class EnableEmployeeRQ extends EmployeeRequestBase {
	public EnableEmployeeRQ() {
		key = EMPLOYEE_ENABLE_RQ;
	}
}
