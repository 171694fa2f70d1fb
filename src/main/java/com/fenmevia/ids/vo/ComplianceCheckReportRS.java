/*
 * Names the root element of a compliance check report response; it adds no fields beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ComplianceCheckReportRS")
public class ComplianceCheckReportRS extends BaseOperationType implements Serializable {

	public ComplianceCheckReportRS() {
		super();
	}
}
