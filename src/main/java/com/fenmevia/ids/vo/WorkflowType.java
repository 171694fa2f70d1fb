/*
 * Maps a workflow definition to and from XML with Simple XML: a run of state entries, one reasons
 * element and a run of data entries, each optional, written in the order States, WorkflowReasons,
 * WorkflowData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="WorkflowType")
@Order(elements = { "States", "WorkflowReasons", "WorkflowData" })
public class WorkflowType implements Serializable {
	// Inline means each list item appears as its own States element directly under WorkflowType,
	// with no wrapping list element; required=false lets a document omit them entirely.
	@ElementList(entry = "States", inline = true, required = false)
	private List<WorkflowStateType> states;
	@Element(name = "WorkflowReasons", required = false)
	private WorkflowReasonWrapper workflowReasons;
	@ElementList(entry = "WorkflowData", inline = true, required = false)
	private List<WorkflowDetails> workflowDatas;
	/**
	 * @return the states
	 */
	public List<WorkflowStateType> getStates() {
		// Returns the stored list itself, not a copy, so changes made by the caller alter this
		// object.
		return states;
	}
	/**
	 * @param states the states to set
	 */
	public void setStates(List<WorkflowStateType> states) {
		this.states = states;
	}
	/**
	 * @return the workflowReasons
	 */
	public WorkflowReasonWrapper getWorkflowReasons() {
		return workflowReasons;
	}
	/**
	 * @param workflowReasons the workflowReasons to set
	 */
	public void setWorkflowReasons(WorkflowReasonWrapper workflowReasons) {
		this.workflowReasons = workflowReasons;
	}
	/**
	 * @return the workflowDatas
	 */
	public List<WorkflowDetails> getWorkflowDatas() {
		return workflowDatas;
	}
	/**
	 * @param workflowDatas the workflowDatas to set
	 */
	public void setWorkflowDatas(List<WorkflowDetails> workflowDatas) {
		this.workflowDatas = workflowDatas;
	}
}
