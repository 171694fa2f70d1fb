/*
 * Wraps any number of AsynchTaskSearchConfig entries, written inline as repeated
 * AsynchTaskSearchConfig elements, on top of what BaseEntityData carries. The accessors pass the
 * list reference through unchanged.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AsynchTaskDetailsConfig")
@Order(elements = { "AsynchTaskSearchConfig"})
public class AsynchTaskDetailsConfig extends BaseEntityData implements Serializable{

    @ElementList(entry="AsynchTaskSearchConfig", inline=true, required=false)
	private List<AsynchTaskSearchConfig> asynchTaskSearchConfigs;

    public List<AsynchTaskSearchConfig> getAsynchTaskSearchConfigs() {
        return asynchTaskSearchConfigs;
    }

    public void setAsynchTaskSearchConfigs(List<AsynchTaskSearchConfig> asynchTaskSearchConfigs) {
        this.asynchTaskSearchConfigs = asynchTaskSearchConfigs;
    }
}
