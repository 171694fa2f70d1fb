/*
 * Maps a lock or unlock call for one employee, built on RequestBase rather than the employee base.
 */
package com.fenmevia.request.employee;

import com.fenmevia.request.RequestBase;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "LockUnlockEmployee_RQ")
public class LockUnlockEmployee_RQ extends RequestBase {

	/**
	 * Both elements are required, so Simple rejects XML missing either one and fails to write
	 * while either field is null; they are protected, so subclasses can set them directly.
	 */
	@Element(name = "Employee_ID", required = true)
	protected Integer employeeID;
	@Element(name = "EnableDisable_Flag", required = true)
	protected String enableDisableFlag;

	public LockUnlockEmployee_RQ() {
		key = LOCK_UNLOCK_EMPLOYEE_RQ;
	}

	public Integer getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(Integer employeeID) {
		this.employeeID = employeeID;
	}

	public String getEnableDisableFlag() {
		return enableDisableFlag;
	}

	public void setEnableDisableFlag(String enableDisableFlag) {
		this.enableDisableFlag = enableDisableFlag;
	}

}
