/*
 * Holds two optional strings, a parent form key and a parent form state, bound through Simple XML
 * to the ParentFormKey and ParentFormState children of a ParentDetails root, written in that
 * order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ParentDetails")
@Order(elements = { "ParentFormKey", "ParentFormState" })
public class ParentDetails implements Serializable {
	
	// With required=false a document lacking this element still reads, leaving the field null;
	// ParentFormState behaves the same way.
	@Element(name = "ParentFormKey", required = false)
	private String parentFormKey;
	
	@Element(name = "ParentFormState", required = false)
	private String parentFormState;

	/**
	 * @return the parentFormKey
	 */
	public String getParentFormKey() {
		return parentFormKey;
	}

	/**
	 * @param parentFormKey the parentFormKey to set
	 */
	public void setParentFormKey(String parentFormKey) {
		this.parentFormKey = parentFormKey;
	}

	/**
	 * @return the parentFormState
	 */
	public String getParentFormState() {
		return parentFormState;
	}

	/**
	 * @param parentFormState the parentFormState to set
	 */
	public void setParentFormState(String parentFormState) {
		this.parentFormState = parentFormState;
	}
	
}
