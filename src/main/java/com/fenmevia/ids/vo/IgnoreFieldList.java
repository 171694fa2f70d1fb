/*
 * Collects IgnoreField entries inline, each a direct IgnoreField child with no wrapper element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "IgnoreField" })
@Root(name = "IgnoreFieldList")
public class IgnoreFieldList implements Serializable {
	// Left null, not empty, when no IgnoreField element is read.
	@ElementList(entry = "IgnoreField", inline = true, required = false)
	private List<IgnoreField> ignoreFields;

	public List<IgnoreField> getIgnoreFields() {
		return ignoreFields;
	}

	public void setIgnoreFields(List<IgnoreField> ignoreFields) {
		this.ignoreFields = ignoreFields;
	}
}
