/*
 * Names the root element BillingPlanDetailsUpdateRQ; all content comes from the inherited
 * BaseOperationType fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BillingPlanDetailsUpdateRQ")
public class BillingPlanDetailsUpdateRQ extends BaseOperationType implements Serializable {

	public BillingPlanDetailsUpdateRQ() {
	}

}
