/*
 * Task-update request with root UpdateRQ, keyed TASK_UPDATE_RQ; the public constructor hands
 * security data, location and task data to the base before setting the key.
 */
package com.fenmevia.request.task;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Root;

@Root(name="UpdateRQ")
public final class UpdateTaskRQ extends TaskRequestBase {
	
	private UpdateTaskRQ(){
		this.key = TASK_UPDATE_RQ;
	}


	public UpdateTaskRQ(SecurityData securityData, Location location, TaskType taskData) {
		super(securityData, location, taskData);
		this.key = TASK_UPDATE_RQ;
	}
	

}
