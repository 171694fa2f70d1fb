/*
 * Describes one Assingee as an XML element holding a workflow name, role ID, login ID and index,
 * plus an optional QueueManagerRoleId. The Simple XML framework writes the first four in @Order
 * sequence.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Assingee")
@Order(elements = { "WorkFlowName", "RoleID", "LoginID", "Index" })
public class Assingee implements Serializable {

	private static final long serialVersionUID = -7467490364065168123L;

	@Element(required = false, name = "WorkFlowName")
	private String workFlowName;

	public String getWorkFlowName() {
		return workFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		this.workFlowName = workFlowName;
	}

	@Element(required = false, name = "LoginID")
	private String loginID;

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	// Index and RoleID are primitive ints, so a missing element on read leaves them at 0, and they
	// are always written, as 0 when never set. A value of 0 therefore cannot be told apart from an
	// absent one.
	@Element(required = false, name = "Index")
	private int index;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Element(required = false, name = "RoleID")
	private int roleID;

	// Unlike RoleID, this is an Integer: it stays null when absent and is left out of the output
	// while null.
	@Element(required = false, name = "QueueManagerRoleId")
	private Integer queueManagerRoleId;

	public int getRoleID() {
		return roleID;
	}

	public void setRoleID(int roleID) {
		this.roleID = roleID;
	}

	public void setQueueManagerRoleId(Integer queueManagerRoleId) {
		this.queueManagerRoleId = queueManagerRoleId;
	}

	public Integer getQueueManagerRoleId() {
		return queueManagerRoleId;
	}

}
