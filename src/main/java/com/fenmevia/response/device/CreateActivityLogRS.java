/*
 * Response returning a status followed by a list of activity log entries.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ActivityLogType;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="CreateActivityLogRS")
@Order(elements={"Status_Data", "Activity_Log_Data"})
public class CreateActivityLogRS extends ResponseBase {

	// Inline, so each entry is its own Activity_Log_Data element; a null list writes none.
	@ElementList(entry = "Activity_Log_Data", inline = true, required = false, name = "Activity_Log_Data", type = ActivityLogType.class)
	private List<ActivityLogType> activityLogData;

	// Returns the stored list itself, so changes the caller makes show up in the response. The
	// accessors are final and cannot be overridden.
	public final List<ActivityLogType> getActivityLogData() {
		return activityLogData;
	}

	public final void setActivityLogData(List<ActivityLogType> activityLogData) {
		this.activityLogData = activityLogData;
	}
}
