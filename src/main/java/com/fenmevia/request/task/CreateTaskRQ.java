/*
 * Task-create request with root CreateRQ, keyed TASK_CREATE_RQ; the public constructor hands
 * security data, location and task data to the base before setting the key.
 */
package com.fenmevia.request.task;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Root;

@Root(name="CreateRQ")
public final class CreateTaskRQ extends TaskRequestBase{
	
	
	private CreateTaskRQ(){
		this.key = TASK_CREATE_RQ;
	}

	
	public CreateTaskRQ(SecurityData securityData, Location location, TaskType taskData) {
		super(securityData, location, taskData);
		this.key = TASK_CREATE_RQ;
	}
	
	

}
