/*
 * Carries activity log entries for one device under a CreateActivityLogRQ root. It writes a
 * required Device_Id element, then inline Activity_Log_Data entries, one per list item.
 */
package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.ActivityLogType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "CreateActivityLogRQ")
public class CreateActivityLogRQ extends RequestBase {

    @Element(name = "Device_Id")
    String deviceId;

    @ElementList(name = "Activity_Log_Data", inline = true, required = true, entry = "Activity_Log_Data", type = ActivityLogType.class)
    List<ActivityLogType> activityLogData;

    public CreateActivityLogRQ() {
        super();
        // Fixes this request's key to CREATE_ACTIVITY_LOG_RQ.
        key = CREATE_ACTIVITY_LOG_RQ;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<ActivityLogType> getActivityLogData() {
        // Created on first access, so entries are added through the returned list, which has no
        // setter.
        if (activityLogData == null) {
            activityLogData = new ArrayList<ActivityLogType>();
        }
        return activityLogData;
    }

}
