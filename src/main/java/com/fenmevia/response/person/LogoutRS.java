/*
 * Logout reply that holds only the inherited status; it is Serializable through its base class.
 */
package com.fenmevia.response.person;

import com.fenmevia.vo.Status;

public class LogoutRS extends PersonResponseBase {

	public LogoutRS() {
	}

	public LogoutRS(Status status) {
		this.status = status;
	}
}
