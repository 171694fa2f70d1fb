/*
 * Reply for a forgotten login ID that holds only the inherited status, which the Status
 * constructor sets directly.
 */
package com.fenmevia.response.person;

import com.fenmevia.vo.Status;

import java.io.Serializable;

public class ForgotLoginIdRS extends PersonResponseBase implements Serializable {

	public ForgotLoginIdRS() {
	}

	public ForgotLoginIdRS(Status status) {
		this.status = status;
	}
}
