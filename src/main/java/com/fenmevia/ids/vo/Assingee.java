/*
 * Describes one assignee entry as an Assingee XML element: a workflow name, role and login
 * identifiers, an index and a queue manager role, each optional and written in the listed order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Assingee")
@Order(elements = {"WorkFlowName","RoleID","LoginID","Index","QueueManagerRoleId"})
public class Assingee implements Serializable{

	@Element(name = "WorkFlowName", required = false)
	private String workFlowName;
	
	// Boxed Integer, so an absent RoleID reads as null, not 0, and non-numeric text fails parsing.
	// QueueManagerRoleId behaves the same way.
	@Element(name = "RoleID", required = false)
	private Integer roleID;
	
	@Element(name ="LoginID", required = false)
	private String loginID;
	
	// Carried as a String, so no numeric check happens when Index is read.
	@Element(name ="Index", required = false)
	private String index;
	
	@Element(name ="QueueManagerRoleId", required = false)
	private Integer queueManagerRoleId;

	public String getWorkFlowName() {
		return workFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		this.workFlowName = workFlowName;
	}

	public Integer getRoleID() {
		return roleID;
	}

	public void setRoleID(Integer roleID) {
		this.roleID = roleID;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public Integer getQueueManagerRoleId() {
		return queueManagerRoleId;
	}

	public void setQueueManagerRoleId(Integer queueManagerRoleId) {
		this.queueManagerRoleId = queueManagerRoleId;
	}
}
