/*
 * Names the root element BillingPlanDetailsDeleteRQ; all content comes from the inherited
 * BaseOperationType fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BillingPlanDetailsDeleteRQ")
public class BillingPlanDetailsDeleteRQ extends BaseOperationType implements Serializable {

	public BillingPlanDetailsDeleteRQ() {
	}

}
