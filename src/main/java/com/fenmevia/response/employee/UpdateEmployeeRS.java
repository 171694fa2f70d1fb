package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * This class is a response class used to store the data of
  * Employee_Update_Data service API.
 * @see EmployeeResponseBase
 */
@Root(name="UpdateRS")
public class UpdateEmployeeRS extends EmployeeResponseBase implements Serializable{
	public UpdateEmployeeRS() {
	}
	/**
	 * Assigns the inherited status directly; a null status is stored without any check.
	 */
	public UpdateEmployeeRS(Status status) {
		this.status=status;
	}
}
