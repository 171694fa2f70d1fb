/*
 * Names the root element of a compliance check request; it adds no fields beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ComplianceCheckRQ")
public class ComplianceCheckRQ extends BaseOperationType implements Serializable {

	public ComplianceCheckRQ() {
		super();
	}
}
