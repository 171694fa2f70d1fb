/*
 * Names the root element BillingPlanDetailsDeleteRS; all content comes from the inherited
 * BaseOperationType fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="BillingPlanDetailsDeleteRS")
public class BillingPlanDetailsDeleteRS extends BaseOperationType implements Serializable {

	public BillingPlanDetailsDeleteRS() {
	}

}
