package com.fenmevia.request.alert;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ReassignRQ")
public class ReassignAlertRQ extends AlertRequestBase implements Serializable {
	public ReassignAlertRQ() {
		this.key = ALERT_REASSIGN_RQ;
	}

	public ReassignAlertRQ(Integer alertID, String assigneeID, String comment, Integer assigneeGroupId) {
		this.key = ALERT_REASSIGN_RQ;
		this.alertID = alertID == null ? null : String.valueOf(alertID);
		this.assigneeID = assigneeID;
		this.comment = comment;
		this.assigneeGroupId = assigneeGroupId;
	}


	@Element(name = "Assignee_ID", required = false)
	private String assigneeID;

	@Element(name = "Assignee_Group_Id", required = false)
	private Integer assigneeGroupId;

	public String getAssigneeID() {
		return assigneeID;
	}

	public void setAssigneeID(String assigneeID) {
		this.assigneeID = assigneeID;
	}

	public Integer getAssigneeGroupId() {
		return assigneeGroupId;
	}

	public void setAssigneeGroupId(Integer assigneeGroupId) {
		this.assigneeGroupId = assigneeGroupId;
	}
}
