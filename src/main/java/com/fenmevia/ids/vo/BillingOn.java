/*
 * Names one billing object as required text, together with an optional integer id.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BillingOn")
@Order(elements = {"BillingOnId","BillingObject"})
public class BillingOn implements Serializable {

	// Primitive int, so an absent BillingOnId reads as 0 and a zero id is still written out, since
	// an int is never null.
	@Element(name = "BillingOnId", required = false)
	private int billingOnId;
	
	// Required: reading rejects a BillingOn without this element, and writing fails while it is
	// null.
	@Element(name = "BillingObject", required = true)
	private String billingObject;

	public int getBillingOnId() {
		return billingOnId;
	}

	public void setBillingOnId(int billingOnId) {
		this.billingOnId = billingOnId;
	}

	public String getBillingObject() {
		return billingObject;
	}

	public void setBillingObject(String billingObject) {
		this.billingObject = billingObject;
	}

}
