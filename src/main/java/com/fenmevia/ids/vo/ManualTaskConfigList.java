/*
 * Holds a list of RequeueTaskConfig entries under a ManualTaskConfigList root element, together
 * with whatever BaseEntityData carries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"RequeueTaskConfig"})
@Root(name = "ManualTaskConfigList")
public class ManualTaskConfigList extends BaseEntityData implements Serializable {

    // Because the list is inline, each entry is a direct RequeueTaskConfig child with no wrapping
    // element. The field has no initializer, so the getter may return null when no entries were
    // read.
    @ElementList(entry = "RequeueTaskConfig", inline = true, required = false)
    private List<RequeueTaskConfig> requeueTaskConfigs;

    public ManualTaskConfigList() {
    }

    public List<RequeueTaskConfig> getRequeueTaskConfigs() {
        return requeueTaskConfigs;
    }

    public void setRequeueTaskConfigs(List<RequeueTaskConfig> requeueTaskConfigs) {
        this.requeueTaskConfigs = requeueTaskConfigs;
    }

}
