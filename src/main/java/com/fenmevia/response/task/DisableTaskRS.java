/*
 * Disable response for a task, pairing the inherited status with an optional Task_Data element
 * written after it.
 */
package com.fenmevia.response.task;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DisableRS")
@Order(elements = { "Status_Data", "Task_Data" })
public class DisableTaskRS extends ResponseBase{
	
	// Left null when Task_Data is missing from the XML.
	@Element(name ="Task_Data", required = false)
	private TaskType taskData;

	public TaskType getTaskData() {
		return taskData;
	}

	public void setTaskData(TaskType taskData) {
		this.taskData = taskData;
	}
	

}
