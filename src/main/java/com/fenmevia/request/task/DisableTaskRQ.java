/*
 * Task-disable request with root DisableRQ; both private constructors set the key to
 * TASK_DISABLE_RQ, and the three-argument one does so after passing its values to the base.
 */
package com.fenmevia.request.task;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.TaskType;

import org.simpleframework.xml.Root;

@Root(name="DisableRQ")
public final class DisableTaskRQ extends TaskRequestBase {
	
	private DisableTaskRQ(){
		this.key = TASK_DISABLE_RQ;
	}
	
	private DisableTaskRQ(SecurityData securityData, Location location, TaskType taskData) {
		super(securityData, location, taskData);
		this.key = TASK_DISABLE_RQ;
	}
	

}
