/*
 * Holds a list of WFFields entries under a WFFieldWrapper root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "WFFieldWrapper")
@Order(elements = { "WFFields" })
public class WFFieldWrapper implements Serializable {

	// Inline list: each WFFields entry sits directly under the root, and an absent list leaves the
	// field null rather than empty.
	@ElementList(entry = "WFFields", inline = true, required = false)
	private List<WFFields> wfFields;

	public List<WFFields> getWfFields() {
		return wfFields;
	}

	public void setWfFields(List<WFFields> wfFields) {
		this.wfFields = wfFields;
	}

}
