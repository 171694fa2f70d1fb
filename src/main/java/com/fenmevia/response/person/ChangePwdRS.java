/*
 * Password-change reply that holds only the inherited status, which the Status constructor sets
 * directly.
 */
package com.fenmevia.response.person;

import com.fenmevia.vo.Status;

import java.io.Serializable;

public class ChangePwdRS extends PersonResponseBase implements Serializable {

	public ChangePwdRS() {
	}

	public ChangePwdRS(Status status) {
		this.status = status;
	}
}
