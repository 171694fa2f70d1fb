/*
 * Response for enrolling an employee under the EnrollRS root, adding no elements, so its payload
 * is the inherited status alone.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Enroll Employee Response object.
 * @see EmployeeResponseBase
 */
@Root(name="EnrollRS")
public class EnrollEmployeeRS extends EmployeeResponseBase implements Serializable{
	public EnrollEmployeeRS() {
	}
	public EnrollEmployeeRS(Status status) {
		this.status=status;
	}

}
