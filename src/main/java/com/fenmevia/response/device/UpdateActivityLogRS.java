/*
 * Response returning a single activity log entry after the status, unlike the create response,
 * which returns a list.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ActivityLogType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="UpdateActivityLogRS")
@Order(elements={"Status_Data", "Activity_Log_Data"})
public class UpdateActivityLogRS extends ResponseBase {
	// Optional; a null entry leaves Activity_Log_Data out.
	@Element(name = "Activity_Log_Data", required = false)
	private ActivityLogType activityLogData;

	// Final, so subclasses cannot override these accessors.
	public final ActivityLogType getActivityLogData() {
		return activityLogData;
	}

	public final void setActivityLogData(ActivityLogType activityLogData) {
		this.activityLogData = activityLogData;
	}
}
