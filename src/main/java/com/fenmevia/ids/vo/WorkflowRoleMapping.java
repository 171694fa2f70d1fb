/*
 * Holds WorkflowRole entries inline, each written as a WorkflowRole element directly under
 * WorkflowRoleMapping; the getter returns the stored list itself, which may be null when none were
 * read.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements={ "WorkflowRole"})
	@Root(name = "WorkflowRoleMapping")
	public class WorkflowRoleMapping implements Serializable{
		@ElementList(entry="WorkflowRole", inline = true, required = false)
		private List<WorkflowRole> workflowRoles;

		public List<WorkflowRole> getWorkflowRoles() {
			return workflowRoles;
		}

		public void setWorkflowRoles(List<WorkflowRole> workflowRoles) {
			this.workflowRoles = workflowRoles;
		}
	}
