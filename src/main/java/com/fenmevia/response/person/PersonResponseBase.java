/*
 * Base class for person replies that adds Java serialization and a Status constructor to
 * ResponseBase; its subclasses assign status themselves.
 */
package com.fenmevia.response.person;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import java.io.Serializable;

public class PersonResponseBase extends ResponseBase implements Serializable {

	public PersonResponseBase() {
		super();
	}

	public PersonResponseBase(Status status) {
		this.status = status;
	}

}
