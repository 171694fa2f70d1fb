/*
 * Declares no members and adds the XML root name CompanyInvoiceCreateRQ to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyInvoiceCreateRQ")
public class CompanyInvoiceCreateRQ extends BaseOperationType implements Serializable {
}
