/*
 * Names the root element of an invoice update request; it adds no fields beyond BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyInvoiceUpdateRQ")
public class CompanyInvoiceUpdateRQ extends BaseOperationType implements Serializable {

	public CompanyInvoiceUpdateRQ() {
		super();
	};
}
