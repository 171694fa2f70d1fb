/*
 * Search response listing tasks as repeated Task_Data elements after the inherited status.
 */
package com.fenmevia.response.task;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.TaskType;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
@Order(elements = { "Status_Data", "Task_Data" })
public class SearchTaskRS extends ResponseBase{
	
	// Inline list: each task is a direct Task_Data child of the root.
	@ElementList( inline = true, name = "Task_Data" , entry="Task_Data", required=false, type= TaskType.class)
	private List<TaskType> lstTaskData;

	// Unlike the shift search getter, this returns null when no Task_Data was read and none was
	// set.
	public List<TaskType> getLstTaskData() {
		return lstTaskData;
	}

	public void setLstTaskData(List<TaskType> lstTaskData) {
		this.lstTaskData = lstTaskData;
	}
	

}
