/*
 * Describes one task to register, with a queue name, a task type and task definition text, on top
 * of BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "QueueName", "TaskType", "TaskDefination" })
@Root(name = "RegisterAsynchTask")
public class RegisterAsynchTask  extends BaseEntityData implements Serializable{

	// All three elements are required, so XML missing any of them fails to read; they are written
	// in the order queue, type, definition.
	@Element(required = true, name = "QueueName")
	private String queueName;
	
	@Element(required = true, name = "TaskType")
	private String taskType;
	
	// The definition is a single string, and nothing in this class parses it.
	@Element(required = true, name = "TaskDefination")
	private String taskDefination;

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getTaskDefination() {
		return taskDefination;
	}

	public void setTaskDefination(String taskDefination) {
		this.taskDefination = taskDefination;
	}

	
}
