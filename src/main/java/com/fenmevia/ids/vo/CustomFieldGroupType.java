/*
 * Holds one custom field group for XML binding: its ids and names, its field details, audit values
 * and a few flag and configuration values.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple XML writes child elements in this order, and every element is optional, so an absent
 * element leaves its field null.
 */
@Order(elements={"CompanyId", "EntityType", "CustomFieldGroupId", "Name", "DisplayName", "CustomFieldDetail", "CreatedBy", "CreatedTime", "LastModifiedBy", "LastModifiedTime", "I18nDetails", "UniqueKey", "IsUpdated", "ClientId", "LayoutConfiguration", "SkipProductTsUpdate", "SkipDownloadingAppsGroup"})
@Root(name="CustomFieldGroupType")
public class CustomFieldGroupType implements Serializable{
	@Element(name="CompanyId", required=false)
	private Integer companyId;
	@Element(name="EntityType", required=false)
	private String entityType;
	@Element(name="CustomFieldGroupId", required=false)
	private Integer customFieldGroupId;
	@Element(name="Name", required=false)
	private String name;
	@Element(name="DisplayName", required=false)
	private String displayName;
	// With inline=true each detail is written as a CustomFieldDetail element directly under the
	// root, with no wrapping list element.
	@ElementList(entry="CustomFieldDetail", inline=true, required=false)
	private List<CustomFieldDetailType> customFieldDetails;
	@Element(name="CreatedBy", required=false)
	private String createdBy;
	// Timestamps are kept as plain strings and are not parsed here, so their format is whatever
	// the XML carries.
	@Element(name="CreatedTime", required=false)
	private String createdTime;
	@Element(name="LastModifiedBy", required=false)
	private String lastModifiedBy;
	@Element(name="LastModifiedTime", required=false)
	private String lastModifiedTime;
	// The XML element is I18nDetails, while the Java field and its accessors use an upper-case N.
	@Element(name="I18nDetails", required=false)
	private String i18NDetails;
	@Element(name="UniqueKey", required=false)
	private String uniqueKey;
	// The flags use BooleanType rather than a Java boolean, so an unset flag stays null instead of
	// becoming false.
	@Element(name="IsUpdated", required=false)
	private BooleanType isUpdated;
	@Element(name="ClientId", required=false)
	private String clientId;
	@Element(name="LayoutConfiguration", required=false)
	private String layoutConfiguration;
	
	// Unlike the other flags, this value is held as a String, and no conversion is done on it.
	@Element(name = "SkipProductTsUpdate", required = false)
	private String skipProductTsUpdate;
	
	@Element(name = "SkipDownloadingAppsGroup", required = false)
	private BooleanType skipDownloadingAppsGroup;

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

	public Integer getCustomFieldGroupId() {
		return customFieldGroupId;
	}

	public void setCustomFieldGroupId(Integer customFieldGroupId) {
		this.customFieldGroupId = customFieldGroupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	// This returns the stored list itself, so changes made through it change this object.
	public List<CustomFieldDetailType> getCustomFieldDetails() {
		return customFieldDetails;
	}

	public void setCustomFieldDetails(List<CustomFieldDetailType> customFieldDetails) {
		this.customFieldDetails = customFieldDetails;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getLastModifiedTime() {
		return lastModifiedTime;
	}

	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public String getI18NDetails() {
		return i18NDetails;
	}

	public void setI18NDetails(String i18NDetails) {
		this.i18NDetails = i18NDetails;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public BooleanType getIsUpdated() {
		return isUpdated;
	}

	public void setIsUpdated(BooleanType isUpdated) {
		this.isUpdated = isUpdated;
	}
	
	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getLayoutConfiguration() {
		return layoutConfiguration;
	}

	public void setLayoutConfiguration(String layoutConfiguration) {
		this.layoutConfiguration = layoutConfiguration;
	}

	public String getSkipProductTsUpdate() {
		return skipProductTsUpdate;
	}

	public void setSkipProductTsUpdate(String skipProductTsUpdate) {
		this.skipProductTsUpdate = skipProductTsUpdate;
	}

	public BooleanType getSkipDownloadingAppsGroup() {
		return skipDownloadingAppsGroup;
	}

	public void setSkipDownloadingAppsGroup(BooleanType skipDownloadingAppsGroup) {
		this.skipDownloadingAppsGroup = skipDownloadingAppsGroup;
	}

}
