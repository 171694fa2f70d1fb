/*
 * Lists activity log ids as inline Activity_Log_Id elements under a DeleteActivityLogRQ root, with
 * the key set to DELETE_ACTIVITY_LOG_RQ.
 */
package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;

import java.util.HashSet;
import java.util.Set;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DeleteActivityLogRQ")
public class DeleteActivityLogRQ extends RequestBase {

    @ElementList(entry = "Activity_Log_Id", inline = true, name = "Activity_Log_Id", required = true, type = Integer.class)
    private Set<Integer> activityLogId;

    public DeleteActivityLogRQ() {
        super();
        key = DELETE_ACTIVITY_LOG_RQ;
    }

    public Set<Integer> getActivityLogId() {
        // Lazily created HashSet, so a duplicate id is kept once and the ids are written in hash
        // order, not insertion order.
        if (activityLogId == null) {
            activityLogId = new HashSet<Integer>();
        }
        return activityLogId;
    }

}
