/*
 * Maps one ChildWorkflowMapping XML element that links a workflow and action to a child product's
 * workflow, action and field key name. A mapping can hold another mapping as NextChildLevel, so a
 * chain of levels is written as nested elements, each level one element deeper than the last.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ChildWorkflowMapping")
@Order(elements = { "WorkflowName", "ActionName", "ChildProductId",
			"ChildWorkflowName", "ChildActionName", "ChildFieldKeyName","NextChildLevel"})
public class ChildWorkflowMapping implements Serializable {

	@Element(required = false, name = "WorkflowName")
	private String workflowName;
	@Element(required = false, name = "ActionName")
	private String actionName;
	// Boxed Integer, so an absent ChildProductId reads as null instead of 0.
	@Element(required = false, name = "ChildProductId")
	private Integer childProductId;
	@Element(required = false, name = "ChildWorkflowName")
	private String childWorkflowName;
	@Element(required = false, name = "ChildActionName")
	private String childActionName;
	@Element(required = false, name = "ChildFieldKeyName")
	private String childFieldKeyName;
	// Recursive field whose nested element is named NextChildLevel and carries the same child
	// elements as this class; a null value ends the chain. Example: A pointing to B, and B
	// pointing to null, writes ChildWorkflowMapping holding a NextChildLevel element with B's
	// fields and no deeper NextChildLevel.
	@Element(required = false, name = "NextChildLevel")
	private ChildWorkflowMapping nextChildLevel;
	
	public String getWorkflowName() {
		return workflowName;
	}
	
	public void setWorkflowName(String workflowName) {
		this.workflowName = workflowName;
	}
	
	public String getActionName() {
		return actionName;
	}
	
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	
	public Integer getChildProductId() {
		return childProductId;
	}
	
	public void setChildProductId(Integer childProductId) {
		this.childProductId = childProductId;
	}
	
	public String getChildWorkflowName() {
		return childWorkflowName;
	}
	
	public void setChildWorkflowName(String childWorkflowName) {
		this.childWorkflowName = childWorkflowName;
	}
	
	public String getChildActionName() {
		return childActionName;
	}
	
	public void setChildActionName(String childActionName) {
		this.childActionName = childActionName;
	}
	
	public String getChildFieldKeyName() {
		return childFieldKeyName;
	}
	
	public void setChildFieldKeyName(String childFieldKeyName) {
		this.childFieldKeyName = childFieldKeyName;
	}
	
	public ChildWorkflowMapping getNextChildLevel() {
		return nextChildLevel;
	}
	
	public void setNextChildLevel(ChildWorkflowMapping nextChildLevel) {
		this.nextChildLevel = nextChildLevel;
	}
}
