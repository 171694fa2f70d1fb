/*
 * Carries one activity log entry as an Activity_Log_Data element under an UpdateActivityLogRQ
 * root, with the key set to UPDATE_ACTIVITY_LOG_RQ.
 */
package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.ActivityLogType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UpdateActivityLogRQ")
public class UpdateActivityLogRQ extends RequestBase {

    private static final long serialVersionUID = 1L;

    /**
     * A single entry, not the list used when creating logs, and it is required, so it has to be
     * set before serialization.
     */
    @Element(name = "Activity_Log_Data")
    ActivityLogType activityLogData;

    public UpdateActivityLogRQ() {
        super();
        key = UPDATE_ACTIVITY_LOG_RQ;
    }

    public ActivityLogType getActivityLogData() {
        return activityLogData;
    }

    public void setActivityLogData(ActivityLogType activityLogData) {
        this.activityLogData = activityLogData;
    }

}
