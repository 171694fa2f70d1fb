/*
 * Groups WorkflowReason entries as an inline list: each is a WorkflowReason element placed
 * straight under WorkflowReasonWrapper with no extra container; an empty wrapper may leave the
 * list null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements={ "WorkflowReason"})
	@Root(name = "WorkflowReasonWrapper")
	public class WorkflowReasonWrapper implements Serializable{
		@ElementList(entry="WorkflowReason", inline = true,required = false)
		private List<WorkflowReason> workflowReasons;

		public List<WorkflowReason> getWorkflowReasons() {
			return workflowReasons;
		}

		public void setWorkflowReasons(List<WorkflowReason> workflowReasons) {
			this.workflowReasons = workflowReasons;
		}
	}
