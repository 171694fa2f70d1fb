/*
 * Task-enable request with root EnableRQ; both private constructors set the key to TASK_ENABLE_RQ,
 * and the three-argument one does so after passing its values to the base.
 */
package com.fenmevia.request.task;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Root;

@Root(name="EnableRQ")
public final class EnableTaskRQ extends TaskRequestBase{
	
	private EnableTaskRQ(){this.key = TASK_ENABLE_RQ;}

	private EnableTaskRQ(SecurityData securityData, Location location, TaskType taskData) {
		super(securityData, location, taskData);
		this.key = TASK_ENABLE_RQ;
	}
	

}
