/*
 * Response for enabling an employee under the EnableRS root; it declares no elements, so only the
 * inherited status is carried.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
  * Enable Employee Response object.
 * @see EmployeeResponseBase
 */
@Root(name="EnableRS")
public class EnableEmployeeRS extends EmployeeResponseBase implements Serializable{
	public EnableEmployeeRS() {
	}
	public EnableEmployeeRS(Status status) {
		this.status=status;
	}
}
