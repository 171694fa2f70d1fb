package com.fenmevia.response.data;

import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "List_Data")
public class ListData implements Serializable {

	@Element(name = "Field_Names", required = false)
	private String fieldNames;

	@ElementList(name = "Field_Values", entry = "Field_Values", inline = true, required = false)
	private List<String> fieldValues;

	public String getFieldNames() {
		return fieldNames;
	}

	public void setFieldNames(String fieldNames) {
		this.fieldNames = fieldNames;
	}

	public List<String> getFieldValues() {
		return fieldValues;
	}

	public void setFieldValues(List<String> fieldValues) {
		this.fieldValues = fieldValues;
	}
}
