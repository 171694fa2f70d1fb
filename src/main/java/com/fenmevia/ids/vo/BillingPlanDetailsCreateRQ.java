/*
 * Names the root element BillingPlanDetailsCreateRQ; all content comes from the inherited
 * BaseOperationType fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BillingPlanDetailsCreateRQ")
public class BillingPlanDetailsCreateRQ extends BaseOperationType implements Serializable {

	public BillingPlanDetailsCreateRQ() {
	}

}
