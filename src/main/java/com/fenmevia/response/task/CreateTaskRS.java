/*
 * Create response for a task: the inherited status followed by an optional Task_Data element, in
 * the order given.
 */
package com.fenmevia.response.task;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
@Order(elements = { "Status_Data", "Task_Data" })
public class CreateTaskRS extends ResponseBase{
	
	// Null when absent on read; a null value is not written.
	@Element(name ="Task_Data", required = false)
	private TaskType taskData;

	public TaskType getTaskData() {
		return taskData;
	}

	public void setTaskData(TaskType taskData) {
		this.taskData = taskData;
	}
	
	

}
