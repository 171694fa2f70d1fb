/*
 * Binds one workflow state to XML: an optional numeric StateId, a required Name, and optional flag
 * and text settings, written in the @Order sequence. Name is the only required child, so reading a
 * state without it, or writing one whose name is null, fails in Simple XML.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements = {"StateId" , "Name" , "IsInitialState" , "WorkflowTimeLine" , "Nextflow" , "I18nStateWrappper"})
	@Root(name = "WorkflowStateType")
	public class WorkflowStateType implements Serializable{
		// Integer so a missing StateId stays null rather than 0; non-numeric text fails on read.
		@Element(name = "StateId", required = false)
		private Integer stateId;
		@Element(name = "Name", required = true)
	    private String name;
		@Element(name = "IsInitialState", required = false)
	    private BooleanType isInitialState;
		@Element(name = "WorkflowTimeLine", required = false)
	    private String workflowTimeLine;
		@Element(name = "Nextflow", required = false)
	    private String nextflow;
		// The XML tag must be spelled exactly I18nStateWrappper, as in the annotation and @Order
		// list, for the value to be read.
		@Element(name = "I18nStateWrappper", required = false)
	    private String i18NStateWrappper;
		
		public Integer getStateId() {
			return stateId;
		}
		public void setStateId(Integer stateId) {
			this.stateId = stateId;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public BooleanType getIsInitialState() {
			return isInitialState;
		}
		public void setIsInitialState(BooleanType isInitialState) {
			this.isInitialState = isInitialState;
		}
		public String getWorkflowTimeLine() {
			return workflowTimeLine;
		}
		public void setWorkflowTimeLine(String workflowTimeLine) {
			this.workflowTimeLine = workflowTimeLine;
		}
		public String getNextflow() {
			return nextflow;
		}
		public void setNextflow(String nextflow) {
			this.nextflow = nextflow;
		}
		public String getI18NStateWrappper() {
			return i18NStateWrappper;
		}
		// The parameter differs from the field only in letter case, so the assignment needs no
		// this prefix.
		public void setI18NStateWrappper(String i18nStateWrappper) {
			i18NStateWrappper = i18nStateWrappper;
		}
	}
