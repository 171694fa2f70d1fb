/*
 * Collects the per-locale CategoryDetailsI18NType entries of a category.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CategoryDetailsType")
@Order(elements = { "I18n" })
public class CategoryDetailsType implements Serializable {
	
	// Inline list, so each locale appears as a repeated I18n element directly under the parent;
	// with no entries the list may stay null.
	@ElementList(entry = "I18n", inline = true, required = false)	
	private List<CategoryDetailsI18NType> i18NS;

	public List<CategoryDetailsI18NType> getI18NS() {
		return i18NS;
	}

	public void setI18NS(List<CategoryDetailsI18NType> i18NS) {
		this.i18NS = i18NS;
	}	

	
}
