/*
 * Root element BillingInterface, which adds no fields; all its data comes from BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name= "BillingInterface")
public class BillingInterface extends BaseEntityType implements Serializable {

    
	public BillingInterface() {
	}
}
