/*
 * Names the root element of a company template mapping update response; it adds no fields beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyTemplateMappingInterfaceUpdateRS")
public class CompanyTemplateMappingInterfaceUpdateRS extends BaseOperationType implements Serializable {

	public CompanyTemplateMappingInterfaceUpdateRS() {
		super();
	}
	
}
