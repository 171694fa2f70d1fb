package com.fenmevia.request.employee;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.Location;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Base for employee requests that carry optional Employee_Data and Location_Data.
 */
@Root(name = "EmployeeRequestBase")
public class EmployeeRequestBase extends RequestBase {

	@Element(name = "Employee_Data", required = false)
	protected Employee employee;

	@Element(name = "Location_Data", required = false)
	protected Location location;

	protected EmployeeRequestBase() {
		super();
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
