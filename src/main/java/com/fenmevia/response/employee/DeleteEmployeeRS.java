/*
 * Response for deleting an employee, written under the DeleteRS root element; it adds no elements
 * and carries only the inherited status.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Delete Employee Response object.
 * @see EmployeeResponseBase
 */
@Root(name="DeleteRS")
public class DeleteEmployeeRS extends EmployeeResponseBase implements Serializable{
	public DeleteEmployeeRS() {
	}
	public DeleteEmployeeRS(Status status) {
		this.status=status;
	}
}
