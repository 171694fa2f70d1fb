/*
 * Wraps any number of AuditReaderConfig entries, written inline as repeated AuditReaderConfig
 * elements, alongside what BaseEntityData carries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AuditReaderConfigList")
@Order(elements = {"AuditReaderConfig"})
public class AuditReaderConfigList extends BaseEntityData implements Serializable{

	@ElementList(entry = "AuditReaderConfig" , inline = true, required = false)
	private List<AuditReaderConfig> auditReaderConfigs;

	public List<AuditReaderConfig> getAuditReaderConfigs() {
		return auditReaderConfigs;
	}

	public void setAuditReaderConfigs(List<AuditReaderConfig> auditReaderConfigs) {
		this.auditReaderConfigs = auditReaderConfigs;
	}
}
