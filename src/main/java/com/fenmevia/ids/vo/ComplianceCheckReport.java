/*
 * Groups compliance results for one entity name: a list of form ids and a list of ComplianceData
 * entries, added to what BaseEntityData maps.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "EntityName", "FormIDs", "ComplianceData" })
@Root(name = "ComplianceCheckReport")
public class ComplianceCheckReport extends BaseEntityData implements Serializable {
	@Element(name = "EntityName", required = false)
	private String entityName;
	// Both lists are inline, so each id or ComplianceData appears as a repeated sibling element
	// with no wrapper. A report with no entries of a kind leaves that list null.
	@ElementList(inline = true, entry = "FormIDs", required = false)
	private List<Integer> formIDs;
	@ElementList(inline = true, entry = "ComplianceData", required = false)
	private List<ComplianceData> complianceDatas;

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public List<Integer> getFormIDs() {
		return formIDs;
	}

	public void setFormIDs(List<Integer> formIDs) {
		this.formIDs = formIDs;
	}

	public List<ComplianceData> getComplianceDatas() {
		return complianceDatas;
	}

	public void setComplianceDatas(List<ComplianceData> complianceDatas) {
		this.complianceDatas = complianceDatas;
	}

}
