/*
 * Wraps one optional IntegReportConfig element under an IntegReportConfigList root, alongside the
 * BaseEntityData members.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "IntegReportConfigList")
@Order(elements = {"IntegReportConfig"})
public class IntegReportConfigList extends BaseEntityData implements Serializable {
    // This is a single Element field rather than an ElementList, so the bean holds at most one
    // config at a time.
    @Element(name = "IntegReportConfig", required = false)
    private IntegReportConfig integReportConfig;

    public IntegReportConfig getIntegReportConfig() {
        return integReportConfig;
    }

    public void setIntegReportConfig(IntegReportConfig integReportConfig) {
        this.integReportConfig = integReportConfig;
    }
}
