/*
 * Delete response for a task; unlike the shift delete response, it inherits its status and may
 * carry Task_Data.
 */
package com.fenmevia.response.task;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRS")
@Order(elements = { "Status_Data", "Task_Data" })
public class DeleteTaskRS extends ResponseBase{
	
	// Left null on read when the reply omits Task_Data.
	@Element(name ="Task_Data", required = false)
	private TaskType taskData;

	public TaskType getTaskData() {
		return taskData;
	}

	public void setTaskData(TaskType taskData) {
		this.taskData = taskData;
	}
	
	

}
