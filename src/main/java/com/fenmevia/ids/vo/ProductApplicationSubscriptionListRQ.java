/*
 * Adds no fields to BaseOperationType; binds it to a lowercase
 * productApplicationSubscriptionListRQ root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="productApplicationSubscriptionListRQ")
public class ProductApplicationSubscriptionListRQ extends BaseOperationType implements Serializable{
	
}
