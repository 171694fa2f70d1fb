/*
 * Maps auto-submit settings to XML: a flag and a count, both kept as text, then repeated
 * FormAutoSubmitFields entries, each a FormAutoSubmitFieldsType holding one field key.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FormAutoSubmitSettings")
@Order(elements = { "IsFormAutoSubmit", "FieldCount", "FormAutoSubmitFields" })
public class FormAutoSubmitSettings implements Serializable {


	// Required on read, like FieldCount, so a document missing either one is rejected.
	@Element(name = "IsFormAutoSubmit", required = true)
	private String isFormAutoSubmit;
	
	// Not checked here against the number of list entries, so a count of 3 with only two entries
	// still reads.
	@Element(name = "FieldCount", required = true)
	private String fieldCount;
	
	// Optional and inline, so when there are no entries the field is null.
	@ElementList(entry="FormAutoSubmitFields", inline=true, required=false)
	private List<FormAutoSubmitFieldsType> formAutoSubmitFields;
	
	public String getIsFormAutoSubmit() {
		return isFormAutoSubmit;
	}

	public void setIsFormAutoSubmit(String isFormAutoSubmit) {
		this.isFormAutoSubmit = isFormAutoSubmit;
	}

	public String getFieldCount() {
		return fieldCount;
	}

	public void setFieldCount(String fieldCount) {
		this.fieldCount = fieldCount;
	}

	public List<FormAutoSubmitFieldsType> getFormAutoSubmitFields() {
		return formAutoSubmitFields;
	}

	public void setFormAutoSubmitFields(List<FormAutoSubmitFieldsType> formAutoSubmitFields) {
		this.formAutoSubmitFields = formAutoSubmitFields;
	}

}
