/*
 * Maps a template search to XML: repeated FormSearchTypes texts, an optional Language, then
 * repeated FormTemplates entries, all of them optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FormTemplateType")
@Order(elements = { "FormSearchTypes", "Language", "FormTemplates" })
public class FormTemplateType implements Serializable {

	// Inline string list, so each value is its own FormSearchTypes element; with none present the
	// field is null.
	@ElementList(entry="FormSearchTypes", inline=true, required=false)
	private List<String> formSearchTypes;
	
	@Element(name = "Language", required = false)
	private String language;
	
	// The entry element and the element type are both named FormTemplates; each entry is one
	// FormTemplates object, mapped by that class.
	@ElementList(entry="FormTemplates", inline=true, required=false)
	private List<FormTemplates> formTemplates;

	public List<String> getFormSearchTypes() {
		return formSearchTypes;
	}

	public void setFormSearchTypes(List<String> formSearchTypes) {
		this.formSearchTypes = formSearchTypes;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public List<FormTemplates> getFormTemplates() {
		return formTemplates;
	}

	public void setFormTemplates(List<FormTemplates> formTemplates) {
		this.formTemplates = formTemplates;
	}

	
}
