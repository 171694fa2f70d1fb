/*
 * Holds the settings for requeueing one task: its id, a user comment, a start schedule string,
 * three BooleanType switches and a status string. Every element is optional, so any field left
 * unset is null. Present elements are written in the order the Order annotation gives, which
 * matches the field order here.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "TaskId", "UserComment", "StartSchedule", "IsForcefullyExecuted", "IsForcePublish",
		"ResetCustomDelay", "Status" })
@Root(name = "RequeueTaskConfig")
public class RequeueTaskConfig implements Serializable {

	@Element(name = "TaskId", required = false)
	private Integer taskId;

	@Element(name = "UserComment", required = false)
	private String userComment;

	// Kept as a raw string; this class does no parsing or format check, so an invalid schedule
	// only surfaces where a caller reads it.
	@Element(name = "StartSchedule", required = false)
	private String startSchedule;

	// BooleanType rather than Boolean, and an absent element gives null, so callers must check for
	// null before reading this switch; the same holds for IsForcePublish and ResetCustomDelay.
	@Element(name = "IsForcefullyExecuted", required = false)
	private BooleanType isForcefullyExecuted;
	

	@Element(name = "IsForcePublish", required = false)
	private BooleanType isForcePublish;
	
	@Element(name = "ResetCustomDelay", required = false)
	private BooleanType resetCustomDelay;

	// Free-form string; no set of allowed statuses is enforced here.
	@Element(name = "Status", required = false)
	private String status;

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public String getUserComment() {
		return userComment;
	}

	public void setUserComment(String userComment) {
		this.userComment = userComment;
	}

	public String getStartSchedule() {
		return startSchedule;
	}

	public void setStartSchedule(String startSchedule) {
		this.startSchedule = startSchedule;
	}

	public BooleanType getIsForcefullyExecuted() {
		return isForcefullyExecuted;
	}

	public void setIsForcefullyExecuted(BooleanType isForcefullyExecuted) {
		this.isForcefullyExecuted = isForcefullyExecuted;
	}
	
	

	public BooleanType getIsForcePublish() {
		return isForcePublish;
	}

	public void setIsForcePublish(BooleanType isForcePublish) {
		this.isForcePublish = isForcePublish;
	}

	public BooleanType getResetCustomDelay() {
		return resetCustomDelay;
	}

	public void setResetCustomDelay(BooleanType resetCustomDelay) {
		this.resetCustomDelay = resetCustomDelay;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
