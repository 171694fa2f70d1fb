/*
 * Binds the WorkflowDetails XML element through Simple XML annotations: on read the framework
 * fills each field from the child with the matching tag, and on write it emits children in the
 * @Order sequence, whatever order the fields are declared in. Every element is optional, so an
 * absent child leaves its field null and a null field produces no output. Most settings are plain
 * text; only WorkflowDataReason, the Transitions list and FormsAssignmentCount are typed, and the
 * class holds no logic beyond getters and setters.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	/**
	 * Each name here must match an annotated element name exactly, so renaming a tag means
	 * updating both the annotation and this list.
	 */
	@Order(elements= {"WorkflowName", "WorkflowRoleMapping", "QueueManagerWorkflowRoleMapping",
		    "FieldAction", "WorkflowDataReason", "Transitions", "WorkflowDocumentMapping",
		    "ReasonRequired", "CommentsRequired", "OnlineCallWorkflowMapping",
		    "AllCommentsInternal", "DisableChangeImage", "FormsAssignmentCount",
		    "DeassignmentOnLogout", "WorkFlowHtml", "WorkFlowTransitionJson", "HideActionForWorkflow" })
	@Root(name = "WorkflowDetails")
	public class WorkflowDetails implements Serializable {
		@Element(name = "WorkflowName" , required = false)
	    private String workflowName;
	    // Held as a String, not as the WorkflowRoleMapping type, so callers get the element's text
	    // rather than a list of WorkflowRole objects.
	    @Element(name = "WorkflowRoleMapping" , required = false)
	    private String workflowRoleMapping;
	    @Element(name = "QueueManagerWorkflowRoleMapping" , required = false)
	    private String queueManagerWorkflowRoleMapping;
	    @Element(name = "FieldAction" , required = false)
	    private String fieldAction;
	    // Nested object whose own annotations decide how the WorkflowDataReason child is read and
	    // written.
	    @Element(name = "WorkflowDataReason" , required = false)
	    private WorkflowDataReason workflowDataReason;
	    // Inline list: each transition is a sibling element named Transitions placed directly
	    // inside WorkflowDetails with no wrapping element, so two transitions give two consecutive
	    // Transitions elements; with none present the field may stay null, so check before
	    // iterating.
	    @ElementList(entry="Transitions", inline=true, required=false)
	    private List<WorkflowTransitionType> transitions;
	    // Text only, like the role mapping above; the WorkflowDocumentMapping class with its
	    // DocumentsSet list is not used for this element.
	    @Element(name = "WorkflowDocumentMapping" , required = false)
	    private String workflowDocumentMapping;
	    // This and the other yes/no style settings are strings, so any interpretation of their
	    // values happens outside this class.
	    @Element(name = "ReasonRequired" , required = false)
	    private String reasonRequired;
	    @Element(name = "CommentsRequired" , required = false)
	    private String commentsRequired;
	    @Element(name = "OnlineCallWorkflowMapping" , required = false)
	    private String onlineCallWorkflowMapping;
	    @Element(name = "AllCommentsInternal" , required = false)
	    private String allCommentsInternal;
	    @Element(name = "DisableChangeImage" , required = false)
	    private String disableChangeImage;
	    // Integer rather than int so an absent element stays null instead of 0; non-numeric text
	    // such as abc makes reading fail.
	    @Element(name = "FormsAssignmentCount" , required = false)
	    private Integer formsAssignmentCount;
	    @Element(name = "DeassignmentOnLogout" , required = false)
	    private String deassignmentOnLogout;
	    // HTML and JSON payloads are opaque strings; on write Simple XML escapes characters such
	    // as < and & in them.
	    @Element(name = "WorkFlowHtml" , required = false)
	    private String workFlowHtml;
	    @Element(name = "WorkFlowTransitionJson" , required = false)
	    private String workFlowTransitionJson;
	    @Element(name = "HideActionForWorkflow" , required = false)
	    private String hideActionForWorkflow;
	    
	    
	    
		public String getWorkflowName() {
			return workflowName;
		}
		public void setWorkflowName(String workflowName) {
			this.workflowName = workflowName;
		}
		public String getWorkflowRoleMapping() {
			return workflowRoleMapping;
		}
		public void setWorkflowRoleMapping(String workflowRoleMapping) {
			this.workflowRoleMapping = workflowRoleMapping;
		}
		public String getQueueManagerWorkflowRoleMapping() {
			return queueManagerWorkflowRoleMapping;
		}
		public void setQueueManagerWorkflowRoleMapping(String queueManagerWorkflowRoleMapping) {
			this.queueManagerWorkflowRoleMapping = queueManagerWorkflowRoleMapping;
		}
		public String getFieldAction() {
			return fieldAction;
		}
		public void setFieldAction(String fieldAction) {
			this.fieldAction = fieldAction;
		}
		public WorkflowDataReason getWorkflowDataReason() {
			return workflowDataReason;
		}
		public void setWorkflowDataReason(WorkflowDataReason workflowDataReason) {
			this.workflowDataReason = workflowDataReason;
		}
		// Returns the stored list itself, not a copy, so changes made by the caller alter what
		// will be serialised.
		public List<WorkflowTransitionType> getTransitions() {
			return transitions;
		}
		public void setTransitions(List<WorkflowTransitionType> transitions) {
			this.transitions = transitions;
		}
		public String getWorkflowDocumentMapping() {
			return workflowDocumentMapping;
		}
		public void setWorkflowDocumentMapping(String workflowDocumentMapping) {
			this.workflowDocumentMapping = workflowDocumentMapping;
		}
		public String getReasonRequired() {
			return reasonRequired;
		}
		public void setReasonRequired(String reasonRequired) {
			this.reasonRequired = reasonRequired;
		}
		public String getCommentsRequired() {
			return commentsRequired;
		}
		public void setCommentsRequired(String commentsRequired) {
			this.commentsRequired = commentsRequired;
		}
		public String getOnlineCallWorkflowMapping() {
			return onlineCallWorkflowMapping;
		}
		public void setOnlineCallWorkflowMapping(String onlineCallWorkflowMapping) {
			this.onlineCallWorkflowMapping = onlineCallWorkflowMapping;
		}
		public String getAllCommentsInternal() {
			return allCommentsInternal;
		}
		public void setAllCommentsInternal(String allCommentsInternal) {
			this.allCommentsInternal = allCommentsInternal;
		}
		public String getDisableChangeImage() {
			return disableChangeImage;
		}
		public void setDisableChangeImage(String disableChangeImage) {
			this.disableChangeImage = disableChangeImage;
		}
		public Integer getFormsAssignmentCount() {
			return formsAssignmentCount;
		}
		public void setFormsAssignmentCount(Integer formsAssignmentCount) {
			this.formsAssignmentCount = formsAssignmentCount;
		}
		public String getDeassignmentOnLogout() {
			return deassignmentOnLogout;
		}
		public void setDeassignmentOnLogout(String deassignmentOnLogout) {
			this.deassignmentOnLogout = deassignmentOnLogout;
		}
		public String getWorkFlowHtml() {
			return workFlowHtml;
		}
		public void setWorkFlowHtml(String workFlowHtml) {
			this.workFlowHtml = workFlowHtml;
		}
		public String getWorkFlowTransitionJson() {
			return workFlowTransitionJson;
		}
		public void setWorkFlowTransitionJson(String workFlowTransitionJson) {
			this.workFlowTransitionJson = workFlowTransitionJson;
		}
		public String getHideActionForWorkflow() {
			return hideActionForWorkflow;
		}
		public void setHideActionForWorkflow(String hideActionForWorkflow) {
			this.hideActionForWorkflow = hideActionForWorkflow;
		}
	    
	    
	}
