/*
 * Maps the ChildTranstionType XML element to one child-form transition record: a workflow name, a
 * form id, an action, a display value and two repeated lists of reason entries. Simple XML fills
 * the fields on read and writes them in the sequence given by the Order annotation, not in field
 * declaration order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Order places ReasonDetail entries between FormId and Action, so on output the reason list comes
 * before Action even though its field is declared later; names here must match the element and
 * entry names below.
 */
@Root(name = "ChildTranstionType")
@Order(elements = { "WorkflowName", "FormId", "ReasonDetail", "Action", 
			"ChildFormDisplayFieldValue", "HistoricReasonsDetail" })
public class ChildTranstionType implements Serializable {

	@Element(required = false, name = "WorkflowName")
	private String workflowName;
	@Element(required = false, name = "FormId")
	private Integer formId;
	@Element(required = false, name = "Action")
	private String action;
	@Element(required = false, name = "ChildFormDisplayFieldValue")
	private String childFormDisplayFieldValue;
	// Inline list: each ReasonDetails item becomes a sibling ReasonDetail element, and when none
	// are present the field stays null rather than empty.
	@ElementList(required = false, entry = "ReasonDetail", inline = true)
	private List<ReasonDetails> reasonDetails;
	@ElementList(required = false, entry = "HistoricReasonsDetail", inline = true)
	private List<HistoricReasonsDetails> historicReasonsDetails;

	public String getWorkflowName() {
		return workflowName;
	}
	
	public void setWorkflowName(String workflowName) {
		this.workflowName = workflowName;
	}
	
	public Integer getFormId() {
		return formId;
	}
	
	public void setFormId(Integer formId) {
		this.formId = formId;
	}
	
	public List<ReasonDetails> getReasonDetails() {
		return reasonDetails;
	}
	
	public void setReasonDetails(List<ReasonDetails> reasonDetails) {
		this.reasonDetails = reasonDetails;
	}
	
	public String getAction() {
		return action;
	}
	
	public void setAction(String action) {
		this.action = action;
	}

	public String getChildFormDisplayFieldValue() {
		return childFormDisplayFieldValue;
	}
	
	public void setChildFormDisplayFieldValue(String childFormDisplayFieldValue) {
		this.childFormDisplayFieldValue = childFormDisplayFieldValue;
	}

	public List<HistoricReasonsDetails> getHistoricReasonsDetails() {
		return historicReasonsDetails;
	}
	
	public void setHistoricReasonsDetails(List<HistoricReasonsDetails> historicReasonsDetails) {
		this.historicReasonsDetails = historicReasonsDetails;
	}
}
