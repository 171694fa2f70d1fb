package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * This is a class used to store the data of Attendance API
 * response.
 * 
 * @see EmployeeResponseBase
 */
@Root(name="AttendanceRS")
public class AttendanceRS extends EmployeeResponseBase implements Serializable{
	public AttendanceRS() {
	}
	/**
	 * Sets the inherited status directly; a null status is stored as given.
	 */
	public AttendanceRS(Status status) {
		this.status=status;
	}

}
