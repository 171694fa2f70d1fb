/*
 * Stand-alone Simple XML response holding only a status, without extending any response base
 * class.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="VerifyMobileVerificationCodeRS")	 
public class VerifyMobileVerificationCodeRS implements Serializable{
	/**
	 * Required, so writing or reading this response fails when the status element is missing.
	 */
	@Element(name="Status_Data",required=true)
    protected Status statusData;

	public Status getStatusData() {
		return statusData;
	}

	public void setStatusData(Status statusData) {
		this.statusData = statusData;
	}
}
