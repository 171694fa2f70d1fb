/*
 * Holds one escalation action: what to do, which entity it targets, and an optional email address
 * and number, written in the order Action, Target_Entity, Target_Email_Id, Number.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order( elements = {"Action","Target_Entity","Target_Email_Id", "Number"} )
public class EscalationAction extends VOBase{
	
	private static final long serialVersionUID = -2882002400647206679L;
	
	// Action and Target_Entity keep Simple XML's default required = true, so reading fails when
	// either element is missing.
	@Element( name = "Target_Entity")
	private String targetEntity;
	
	@Element( name = "Target_Email_Id",required = false)
	private String targetEmailId;
	
	@Element( name = "Action")
	private String action;
	
	@Element( name = "Number",required = false)
	private String number;
	
	public EscalationAction() {
		
	}

	// The third argument fills targetEmailId, not the entity; the shorter form leaves number null.
	public EscalationAction(String action, String entity, String entityTo ) {
		this.targetEntity = entity;
		this.targetEmailId = entityTo;
		this.action = action;
	}
	
	public EscalationAction(String action, String entity, String entityTo, String number ) {
		this.targetEntity = entity;
		this.targetEmailId = entityTo;
		this.number = number;
		this.action = action;
	}
	
	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}
	
	// Keeps only the first element of the list; a null or empty list leaves action unchanged.
	public void setActions( List<String> actions ) {
		if ( actions != null && actions.size() > 0 )
			this.action = actions.get(0);
	}

	public String getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(String targetEntity) {
		this.targetEntity = targetEntity;
	}

	public String getTargetEmailId() {
		return targetEmailId;
	}

	public void setTargetEmailId(String targetEmailId) {
		this.targetEmailId = targetEmailId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
	
}
