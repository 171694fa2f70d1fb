/*
 * Status-only customer response rooted at VerifyRS; the one-argument constructor sets the
 * inherited status field.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="VerifyRS")
public class VerifyCustomerRS extends CustomerResponseBase implements Serializable {
	
	
	public VerifyCustomerRS(){}
	
	public VerifyCustomerRS(Status status) {
		this.status = status;
	}
}
