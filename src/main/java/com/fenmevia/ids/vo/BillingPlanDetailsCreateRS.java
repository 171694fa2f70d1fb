/*
 * Names the root element BillingPlanDetailsCreateRS; all content comes from the inherited
 * BaseOperationType fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BillingPlanDetailsCreateRS")
public class BillingPlanDetailsCreateRS extends BaseOperationType implements Serializable {

	public BillingPlanDetailsCreateRS() {
	}
}
