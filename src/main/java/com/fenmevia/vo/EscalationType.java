/*
 * Describes one escalation step: its number, how long to wait and the actions to run, serialized
 * in the order Wait_Time, Step_Number, Escalation_Action.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order( elements = {"Wait_Time","Step_Number","Escalation_Action"} )
public class EscalationType extends VOBase {

	private static final long serialVersionUID = 1682378911816592823L;

	// Wait_Time and Step_Number are both required, so an element missing either cannot be read.
	@Element( name = "Wait_Time", required = true)
	private Integer waitTime;
	
	@Element( name = "Step_Number", required = true)
	private Integer stepNumber;
	
	@ElementList( entry="Escalation_Action", inline = true, name = "Escalation_Action",type = EscalationAction.class, required = false )
	private List<EscalationAction> lstEscalationAction;
	
	public EscalationType() {
		
	}

	// Arguments come as step number then wait time, the reverse of the field and XML order;
	// passing them swapped mixes the two values without any error.
	public EscalationType(Integer stepNumber, Integer waitTime, List<EscalationAction> lstEscalationAction) {
		this.waitTime = waitTime;
		this.stepNumber = stepNumber;
		this.lstEscalationAction = lstEscalationAction;
	}
	
	public Integer getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(Integer waitTime) {
		this.waitTime = waitTime;
	}

	public Integer getStepNumber() {
		return stepNumber;
	}

	public void setStepNumber(Integer stepNumber) {
		this.stepNumber = stepNumber;
	}

	public List<EscalationAction> getLstEscalationAction() {
		return lstEscalationAction;
	}

	public void setLstEscalationAction(List<EscalationAction> lstEscalationAction) {
		this.lstEscalationAction = lstEscalationAction;
	}
	
}
