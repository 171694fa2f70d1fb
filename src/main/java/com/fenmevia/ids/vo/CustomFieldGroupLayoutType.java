/*
 * Describes one custom field group layout for XML binding: the owning company and entity type, a
 * layout id, whether the layout is for WEB or APP, and the groups it holds.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple XML writes child elements in this order, and every field is optional, so an element
 * missing on read leaves its field null.
 */
@Order(elements={"CompanyId", "EntityType", "CustomFieldGroupLayoutId", "LayoutFor", "CustomFieldGroup"})
@Root(name="CustomFieldGroupLayoutType")
public class CustomFieldGroupLayoutType implements Serializable{
	@Element(name="CompanyId", required=false)
	private Integer companyId;
	@Element(name="EntityType", required=false)
	private String entityType;
	@Element(name="CustomFieldGroupLayoutId", required=false)
	private Integer customFieldGroupLayoutId;
	@Element(name="LayoutFor", required=false)
	private CustomFieldLayoutForType layoutFor;
	// With inline=true each group is written as a CustomFieldGroup element directly under the
	// root, with no wrapping list element.
	@ElementList(entry="CustomFieldGroup", required=false, inline=true)
	private List<CustomFieldGroupDetailType> customFieldGroups;
	
	public Integer getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Integer getCustomFieldGroupLayoutId() {
		return customFieldGroupLayoutId;
	}

	public void setCustomFieldGroupLayoutId(Integer customFieldGroupLayoutId) {
		this.customFieldGroupLayoutId = customFieldGroupLayoutId;
	}

	public CustomFieldLayoutForType getLayoutFor() {
		return layoutFor;
	}

	public void setLayoutFor(CustomFieldLayoutForType layoutFor) {
		this.layoutFor = layoutFor;
	}

	// This returns the stored list itself, so changes made through it change this object.
	public List<CustomFieldGroupDetailType> getCustomFieldGroups() {
		return customFieldGroups;
	}

	public void setCustomFieldGroups(List<CustomFieldGroupDetailType> customFieldGroups) {
		this.customFieldGroups = customFieldGroups;
	}
	
}
