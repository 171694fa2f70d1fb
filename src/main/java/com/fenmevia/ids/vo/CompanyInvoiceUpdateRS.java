/*
 * Names the root element of an invoice update response; it adds no fields beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyInvoiceUpdateRS")
public class CompanyInvoiceUpdateRS extends BaseOperationType implements Serializable {

	public CompanyInvoiceUpdateRS() {
		super();
	}
}
