package com.fenmevia.response.employee;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "EmployeeResponseBase")
public class EmployeeResponseBase extends ResponseBase implements Serializable {

	@Element(name = "Employee_Data", required = false)
	protected Employee employee;

	public EmployeeResponseBase() {
	}

	public EmployeeResponseBase(Status status) {
		this.status = status;
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}
}
