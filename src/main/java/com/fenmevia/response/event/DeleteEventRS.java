/*
 * Maps the reply to an event delete call under root DeleteRS, holding only the status that the two
 * overrides read and write.
 */
package com.fenmevia.response.event;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Root;

@Root(name = "DeleteRS")
public class DeleteEventRS extends ResponseBase {

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}

}
