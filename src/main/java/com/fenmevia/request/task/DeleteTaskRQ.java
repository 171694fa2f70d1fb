/*
 * Task-delete request with root DeleteRQ; both constructors set the key to TASK_DELETE_RQ, and the
 * three-argument one does so after passing its values to the base constructor.
 */
package com.fenmevia.request.task;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Root;

@Root(name="DeleteRQ")
public final class DeleteTaskRQ extends TaskRequestBase {
	
	public DeleteTaskRQ(){
		this.key = TASK_DELETE_RQ;
	}

	
	
	public DeleteTaskRQ(SecurityData securityData, Location location, TaskType taskData) {
		super(securityData, location, taskData);
		this.key = TASK_DELETE_RQ;
	}	
	
}
