/*
 * Maps the ChildWorkflowMappings XML element to a list of ChildWorkflowMapping entries, each
 * written inline as a direct child element with no extra list wrapper.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ChildWorkflowMappings")
@Order(elements = { "ChildWorkflowMapping" })
public class ChildWorkflowMappings implements Serializable {

	// The field is null when no ChildWorkflowMapping element is present, since required is false.
	@ElementList(required = false, entry = "ChildWorkflowMapping", inline = true)
	private List<ChildWorkflowMapping> childWorkflowMappings;

	public List<ChildWorkflowMapping> getChildWorkflowMappings() {
		return childWorkflowMappings;
	}

	public void setChildWorkflowMappings(List<ChildWorkflowMapping> childWorkflowMappings) {
		this.childWorkflowMappings = childWorkflowMappings;
	}
}
