package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * This class is a response class used to store the data of
  * Employee_Create_Data service API.
 * @see EmployeeResponseBase
 */
@Root(name="CreateRS")
public class CreateEmployeeRS extends EmployeeResponseBase implements Serializable{

	/**
	 * No-argument constructor lets the XML reader create the object before filling fields.
	 */
	public CreateEmployeeRS() {
		super();
	}
	public CreateEmployeeRS(Status status) {
		this.status=status;
	}
}
