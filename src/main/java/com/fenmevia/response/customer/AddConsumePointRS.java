/*
 * Reply for adding consume points, mapped to root AddConsumePointRS. @Order names only
 * Status_Data, and the constructor that takes a status fills the inherited field.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data"})
@Root(name="AddConsumePointRS")
public class AddConsumePointRS extends CustomerResponseBase {

	private static final long serialVersionUID = 1L;

	public AddConsumePointRS() {
	}

	public AddConsumePointRS(Status status) {
		this.status = status;
	}

	

}
