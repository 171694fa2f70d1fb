/*
 * Reply for clearing biometric data that holds only the inherited status; the fixed serial version
 * ID keeps its Java serialized form stable.
 */
package com.fenmevia.response.person;

import com.fenmevia.vo.Status;

import java.io.Serializable;

public class ClearBiometricDataRS extends PersonResponseBase implements Serializable {

	private static final long serialVersionUID = 894343591852880781L;

	public ClearBiometricDataRS() {
	}

	public ClearBiometricDataRS(Status status) {
		this.status = status;
	}
}
