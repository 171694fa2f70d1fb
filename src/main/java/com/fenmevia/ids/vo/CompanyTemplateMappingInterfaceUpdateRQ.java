/*
 * Names the root element of a company template mapping update request; it adds no fields beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyTemplateMappingInterfaceUpdateRQ")
public class CompanyTemplateMappingInterfaceUpdateRQ extends BaseOperationType implements Serializable {

	public CompanyTemplateMappingInterfaceUpdateRQ() {
		super();
	}
	
}
