/*
 * Wraps a list of FormResponseFieldType entries, each written inline as a FormResponseField
 * element that holds one PSGFKey.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FormResponseConfigurationType")
@Order(elements = { "FormResponseField" })
public class FormResponseConfigurationType implements Serializable {
	// Required, unlike most lists in these classes, so reading expects FormResponseField entries
	// to be present.
	@ElementList(entry="FormResponseField", inline=true, required=true)
	private List<FormResponseFieldType> formResponseFields;

	public List<FormResponseFieldType> getFormResponseFields() {
		return formResponseFields;
	}

	public void setFormResponseFields(List<FormResponseFieldType> formResponseFields) {
		this.formResponseFields = formResponseFields;
	}
	
}
