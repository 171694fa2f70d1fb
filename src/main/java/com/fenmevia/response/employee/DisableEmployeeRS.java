/*
 * Response for disabling an employee under the DisableRS root; it declares no elements, so its
 * payload is the inherited status alone.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Disable Employee Response object.
 * @see EmployeeResponseBase
 */
@Root(name="DisableRS")
public class DisableEmployeeRS extends EmployeeResponseBase implements Serializable{
	public DisableEmployeeRS() {
	}
	public DisableEmployeeRS(Status status) {
		this.status = status;
	}
}
