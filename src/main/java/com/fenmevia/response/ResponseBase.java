package com.fenmevia.response;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Base of the server replies: every reply carries its Status_Data.
 */
@Root(name = "ResponseBase")
public class ResponseBase implements Serializable {

	@Element(name = "Status_Data", required = false)
	protected Status status;

	public ResponseBase() {
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
