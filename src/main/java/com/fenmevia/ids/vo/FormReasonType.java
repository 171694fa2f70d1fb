/*
 * Describes one form reason as XML: two optional integer ids, a nested ReasonDetails, and texts
 * for action type, action and transition, written in the @Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FormReasonType")
@Order(elements = { "FormReasonTypeId","FormReasonId", "ReasonDetails", "ActionType", "Action", "TransitionId" })
public class FormReasonType implements Serializable {
	
	// Boxed Integer, so an absent element reads as null instead of 0; text that is not a whole
	// number makes the read fail.
	@Element(name = "FormReasonTypeId", required = false)
	private Integer formReasonTypeId;
	
	@Element(name = "FormReasonId", required = false)
	private Integer formReasonId;
	
	// Nested element that the ReasonDetails class maps through its own annotations; null when
	// absent.
	@Element(name = "ReasonDetails", required = false)
	private ReasonDetails reasonDetails; 
	
	@Element(name = "ActionType", required = false)
	private String actionType; 
	
	@Element(name = "Action", required = false)
	private String action;
	
	// Kept as text even though it is an id, unlike the two integer ids above.
	@Element(name = "TransitionId", required = false)
	private String transitionId;

	public Integer getFormReasonTypeId() {
		return formReasonTypeId;
	}

	public void setFormReasonTypeId(Integer formReasonTypeId) {
		this.formReasonTypeId = formReasonTypeId;
	}

	public Integer getFormReasonId() {
		return formReasonId;
	}

	public void setFormReasonId(Integer formReasonId) {
		this.formReasonId = formReasonId;
	}

	public ReasonDetails getReasonDetails() {
		return reasonDetails;
	}

	public void setReasonDetails(ReasonDetails reasonDetails) {
		this.reasonDetails = reasonDetails;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getTransitionId() {
		return transitionId;
	}

	public void setTransitionId(String transitionId) {
		this.transitionId = transitionId;
	}

	
	
}
