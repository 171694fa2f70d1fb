/*
 * Collects WorkflowTimeLine entries inline, each written as a WorkflowTimeLine element right under
 * WorkflowTimeLineWrapper; because every entry requires Locale and ReasonCode, one entry missing
 * either fails the whole read.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements = {"WorkflowTimeLine"})
	@Root(name = "WorkflowTimeLineWrapper")
	public class WorkflowTimeLineWrapper implements Serializable{
		@ElementList(entry="WorkflowTimeLine" , inline = true,required = false)
		private List<WorkflowTimeLine> workflowTimeLines;

		public List<WorkflowTimeLine> getWorkflowTimeLines() {
			return workflowTimeLines;
		}

		public void setWorkflowTimeLines(List<WorkflowTimeLine> workflowTimeLines) {
			this.workflowTimeLines = workflowTimeLines;
		}
	}
