package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The root name starts lowercase, unlike the class, and parsing matches it exactly. All three
 * elements are optional.
 */
@Root(name = "processConditionOnWorkFlowAction")
@Order(elements = {
		"ProcessFlag",
		"WorkflowName",
		"ActionName"
})
public class ProcessConditionOnWorkFlowAction implements Serializable{
	// ProcessFlag is free text; no set of values is enforced here.
	@Element(name = "ProcessFlag", required = false)
	private String processFlag;
	
	@Element(name = "WorkflowName", required = false)
	private String workflowName;
	
	@Element(name = "ActionName", required = false)
	private String actionName;

	/**
	 * @return the processFlag
	 */
	public String getProcessFlag() {
		return processFlag;
	}

	/**
	 * @param processFlag the processFlag to set
	 */
	public void setProcessFlag(String processFlag) {
		this.processFlag = processFlag;
	}

	/**
	 * @return the workflowName
	 */
	public String getWorkflowName() {
		return workflowName;
	}

	/**
	 * @param workflowName the workflowName to set
	 */
	public void setWorkflowName(String workflowName) {
		this.workflowName = workflowName;
	}

	/**
	 * @return the actionName
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * @param actionName the actionName to set
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	
	

}
