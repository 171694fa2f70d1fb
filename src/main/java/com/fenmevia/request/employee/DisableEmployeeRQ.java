/*
 * Disable-employee request with the XML root DisableRQ, holding optional employees, a location and
 * a reason, each read or written by Simple XML through its annotated field. It extends the general
 * request base directly, so it declares its own employee and location fields.
 */
package com.fenmevia.request.employee;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.Location;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public class DisableEmployeeRQ extends RequestBase {
	/**
	 * The list is inline: each employee is its own Employee_Data element with no wrapper element,
	 * and if no entries arrive the list stays null.
	 */
	@ElementList(name="Employee_Data", inline=true, entry="Employee_Data", type=Employee.class, required=false)
    private List<Employee> employeeList;	
	
	@Element(name="Location_Data", required=false)
	protected Location location;
	
	@Element(name = "Disable_Reason", required = false)
	protected String disableReason;
		
	public DisableEmployeeRQ() {
		key = EMPLOYEE_DISABLE_RQ;
	}
	
	public List<Employee> getEmployeeList() {
		return employeeList;
	}

	public void setEmployeeList(List<Employee> employeeList) {
		this.employeeList = employeeList;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public String getDisableReason() {
		return disableReason;
	}

	public void setDisableReason(String disableReason) {
		this.disableReason = disableReason;
	}
}
