/*
 * Maps one custom section element to and from XML with the Simple XML framework. The field
 * annotations tell the serializer which child element each field fills, and the class holds no
 * logic beyond plain getters and setters. Every element is optional, so a document that omits one
 * leaves the matching field null, and writing an object whose field is null leaves that element
 * out. When written, elements follow the Order annotation, not the order in which the fields are
 * declared.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CustomSectionType")
@Order(elements = {"CompanyId","EntityType","CustomSectionId","Name","DisplayName","IsIntrinsic","CustomFieldGroupDetail","CreatedBy","CreatedTime","LastModifiedBy","LastModifiedTime","I18nDetails" ,"UniqueKey","IsUpdated","HTMLContent" ,"ClientId" , "LayoutConfiguration" , "SkipProductTsUpdate" , "SkipDownloadingAppsSection"})
public class CustomSectionType implements Serializable {

	// Integer rather than int, so an absent CompanyId reads back as null and can be told apart
	// from zero.
	private @Element(name = "CompanyId", required = false) Integer companyId;
	private @Element(name = "EntityType", required = false) String entityType;
	private @Element(name = "CustomSectionId", required = false) Integer customSectionId;
	private @Element(name = "Name", required = false) String name;
	private @Element(name = "DisplayName", required = false) String displayName;
	private @Element(name = "IsIntrinsic", required = false) BooleanType isIntrinsic;
	// Inline means each group is written as a repeated CustomFieldGroupDetail element directly
	// inside this section, with no wrapping list element; when none are present the field stays
	// null rather than becoming an empty list.
	private @ElementList(entry = "CustomFieldGroupDetail", inline = true, required = false) List<CustomFieldGroupDetailType> customFieldGroupDetails;
	private @Element(name = "CreatedBy", required = false) String createdBy;
	// Timestamps are carried as raw strings; nothing here parses them or checks their format.
	private @Element(name = "CreatedTime", required = false) String createdTime;
	private @Element(name = "LastModifiedBy", required = false) String lastModifiedBy;
	private @Element(name = "LastModifiedTime", required = false) String lastModifiedTime;
	private @Element(name = "I18nDetails", required = false) String i18NDetails;
	private @Element(name = "UniqueKey", required = false) String uniqueKey;
	private @Element(name = "IsUpdated", required = false) BooleanType isUpdated;
	private @Element(name = "HTMLContent", required = false) String htmlContent;
	private @Element(name = "ClientId", required = false) String clientId;
	
	private @Element(name = "LayoutConfiguration", required = false) String layoutConfiguration;
	
	// Unlike the neighbouring flags this one is a plain String, so whatever text the XML holds is
	// kept verbatim instead of going through BooleanType.
	private @Element(name = "SkipProductTsUpdate", required = false)String skipProductTsUpdate;
	
	private @Element(name = "SkipDownloadingAppsSection", required = false) BooleanType skipDownloadingAppsSection;
	
	
	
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
	public Integer getCustomSectionId() {
		return customSectionId;
	}
	public void setCustomSectionId(Integer customSectionId) {
		this.customSectionId = customSectionId;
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
	public BooleanType getIsIntrinsic() {
		return isIntrinsic;
	}
	public void setIsIntrinsic(BooleanType isIntrinsic) {
		this.isIntrinsic = isIntrinsic;
	}
	// Returns the stored list itself, not a copy, so changes the caller makes show up in this
	// object and in any XML written from it afterwards.
	public List<CustomFieldGroupDetailType> getCustomFieldGroupDetails() {
		return customFieldGroupDetails;
	}
	// Stores the caller's list reference without copying it.
	public void setCustomFieldGroupDetails(List<CustomFieldGroupDetailType> customFieldGroupDetails) {
		this.customFieldGroupDetails = customFieldGroupDetails;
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
	// Assigns without this-qualification, which works only because the parameter differs from the
	// field in the case of one letter; renaming the parameter to match the field would turn this
	// into a self-assignment.
	public void setI18NDetails(String i18nDetails) {
		i18NDetails = i18nDetails;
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
	public String getHtmlContent() {
		return htmlContent;
	}
	public void setHtmlContent(String htmlContent) {
		this.htmlContent = htmlContent;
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
	public BooleanType getSkipDownloadingAppsSection() {
		return skipDownloadingAppsSection;
	}
	public void setSkipDownloadingAppsSection(BooleanType skipDownloadingAppsSection) {
		this.skipDownloadingAppsSection = skipDownloadingAppsSection;
	}
	
	
	
}
