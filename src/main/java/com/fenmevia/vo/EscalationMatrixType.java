/*
 * Groups an optional escalation ID with its escalation steps, each step an EscalationType.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = {"Escalation_Id","Escalation_Type"})
public class EscalationMatrixType extends VOBase {
	
	private static final long serialVersionUID = -3340159697541820676L;

	@Element( name = "Escalation_Id",required = false)
	private Integer escalationId;

	// With inline = true each step is written as its own Escalation_Type element directly under
	// the parent, after Escalation_Id as @Order requires; an absent list stays null.
	@ElementList( entry="Escalation_Type", inline = true, name = "Escalation_Type", type = EscalationType.class, required = false )
	private List<EscalationType> lstEscalationType;

	public Integer getEscalationId() {
		return escalationId;
	}

	public void setEscalationId(Integer escalationId) {
		this.escalationId = escalationId;
	}
	
	public List<EscalationType> getLstEscalationType() {
		return lstEscalationType;
	}

	public void setLstEscalationType(List<EscalationType> lstEscalationType) {
		this.lstEscalationType = lstEscalationType;
	}	
}
