/*
 * Response for locking or unlocking an employee; it names no root and declares no elements,
 * holding only the inherited status.
 */
package com.fenmevia.response.employee;

import com.fenmevia.vo.Status;

import java.io.Serializable;

/**
 * Lock/Unlock Employee Response object.
 * @see EmployeeResponseBase
 */
public class LockUnlockEmployeeRS extends EmployeeResponseBase implements Serializable{
	public LockUnlockEmployeeRS() {
	}
	public LockUnlockEmployeeRS(Status status) {
		this.status=status;
	}
}
