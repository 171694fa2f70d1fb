/*
 * Names the ComplianceInterface root element; it adds nothing beyond BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ComplianceInterface")
public class ComplianceInterface extends BaseEntityType implements Serializable {

	public ComplianceInterface() {
		super();
	}
}
