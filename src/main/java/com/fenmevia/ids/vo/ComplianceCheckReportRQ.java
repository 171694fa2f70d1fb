/*
 * Names the root element of a compliance check report request; it adds no fields beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ComplianceCheckReportRQ")
public class ComplianceCheckReportRQ extends BaseOperationType implements Serializable {

	public ComplianceCheckReportRQ() {
		super();
	}
}
