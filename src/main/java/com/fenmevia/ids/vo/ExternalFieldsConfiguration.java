/*
 * Groups ExternalField objects as a flat run of ExternalField elements under an
 * ExternalFieldsConfigurationType root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ExternalFieldsConfigurationType")
@Order(elements = { "ExternalField" })
public class ExternalFieldsConfiguration implements Serializable{

	// The list is required, so reading fails when no ExternalField entry is present.
	@ElementList(entry = "ExternalField", inline = true, required = true)
	private List<ExternalField> externalFields;

	public List<ExternalField> getExternalFields() {
		return externalFields;
	}

	public void setExternalFields(List<ExternalField> externalFields) {
		this.externalFields = externalFields;
	}
	
		
}
