/*
 * Reply for a forgotten password that holds only the inherited status, which the Status
 * constructor sets directly.
 */
package com.fenmevia.response.person;

import com.fenmevia.vo.Status;

import java.io.Serializable;

public class ForgotPasswordRS extends PersonResponseBase implements Serializable {

	public ForgotPasswordRS() {
	}

	public ForgotPasswordRS(Status status) {
		this.status = status;
	}
}
