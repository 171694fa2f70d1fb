/*
 * Names the root element BillingPlanDetailsUpdateRS; all content comes from the inherited
 * BaseOperationType fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BillingPlanDetailsUpdateRS")
public class BillingPlanDetailsUpdateRS extends BaseOperationType implements Serializable {

	public BillingPlanDetailsUpdateRS() {
	}

}
