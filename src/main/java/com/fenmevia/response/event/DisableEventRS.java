/*
 * Maps the reply to an event disable call under root DisableRS, holding only the status that the
 * overrides read and write.
 */
package com.fenmevia.response.event;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Root;

@Root(name = "DisableRS")
public class DisableEventRS extends ResponseBase{
	
	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}
}
