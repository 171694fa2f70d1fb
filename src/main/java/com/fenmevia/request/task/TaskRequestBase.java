package com.fenmevia.request.task;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Base for task requests: optional Location_Data, Task_Data and Task_ID.
 */
@Root(name = "TaskRequestBase")
public class TaskRequestBase extends RequestBase {

	@Element(name = "Location_Data", required = false)
	protected Location location;

	@Element(name = "Task_Data", required = false)
	protected TaskType tasks;

	@Element(name = "Task_ID", required = false)
	protected String taskId;

	protected TaskRequestBase() {
		super();
	}

	protected TaskRequestBase(SecurityData securityData, Location location, TaskType tasks) {
		super();
		this.securityData = securityData;
		this.location = location;
		this.tasks = tasks;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public TaskType getTasks() {
		return tasks;
	}

	public void setTasks(TaskType tasks) {
		this.tasks = tasks;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
