/*
 * Names the root element of a compliance check response; it adds no fields beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ComplianceCheckRS")
public class ComplianceCheckRS extends BaseOperationType implements Serializable {

	public ComplianceCheckRS() {
		super();
	}
}
