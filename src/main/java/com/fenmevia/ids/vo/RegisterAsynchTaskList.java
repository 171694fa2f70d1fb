/*
 * Collects RegisterAsynchTask entries, each written directly as a RegisterAsynchTask child of
 * RegisterAsynchTaskList, and also extends BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RegisterAsynchTask" })
@Root(name = "RegisterAsynchTaskList")
public class RegisterAsynchTaskList  extends BaseEntityData implements Serializable{

	// The list is optional, so a list element with no tasks reads without error.
	@ElementList(required = false, inline = true, entry = "RegisterAsynchTask")
	private List<RegisterAsynchTask> registerAsynchTasks;

	public List<RegisterAsynchTask> getRegisterAsynchTasks() {
		return registerAsynchTasks;
	}

	public void setRegisterAsynchTasks(List<RegisterAsynchTask> registerAsynchTasks) {
		this.registerAsynchTasks = registerAsynchTasks;
	}

	


	


	
}
