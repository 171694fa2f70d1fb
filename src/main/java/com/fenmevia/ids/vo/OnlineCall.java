/*
 * Describes one online call step in a workflow mapping: a driven field key, a mapping name, a
 * final-submission marker and a sequence number, all of them optional elements.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="OnlineCall")
@Order(elements={"DrivenFieldPSGFKey","MappingName","FinalSubmission","SequenceId"})
public class OnlineCall implements Serializable{
	
	@Element(name="DrivenFieldPSGFKey",required=false)
	private String drivenFieldPSGFKey;
	@Element(name="MappingName",required=false)
	private String mappingName;
	// Kept as a String, not a Boolean, so any text is accepted and nothing here interprets it.
	@Element(name="FinalSubmission",required=false)
	private String finalSubmission;
	// Null when the element is absent; nothing in this class sorts calls by this value.
	@Element(name="SequenceId",required=false)
	private Integer sequenceId;
	
	
	public String getDrivenFieldPSGFKey() {
		return drivenFieldPSGFKey;
	}
	public void setDrivenFieldPSGFKey(String drivenFieldPSGFKey) {
		this.drivenFieldPSGFKey = drivenFieldPSGFKey;
	}
	public String getMappingName() {
		return mappingName;
	}
	public void setMappingName(String mappingName) {
		this.mappingName = mappingName;
	}
	public String getFinalSubmission() {
		return finalSubmission;
	}
	public void setFinalSubmission(String finalSubmission) {
		this.finalSubmission = finalSubmission;
	}
	public Integer getSequenceId() {
		return sequenceId;
	}
	public void setSequenceId(Integer sequenceId) {
		this.sequenceId = sequenceId;
	}
	
	
}
