/*
 * Maps a mixed bundle of custom-field payloads to one CustomFieldWrapperType XML element using
 * Simple XML annotations. The getters and setters are plain pass-throughs with no logic. Repeated
 * payloads are held as inline lists and single values as optional elements. Every mapped field is
 * optional, so any mix of groups, sections, lookup configs, layouts, products, conference or
 * brochure data and ids may be present, and each absent one stays null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple XML writes the elements in exactly this list's order rather than in field order, so a new
 * mapped field needs its element name added here to get a fixed place. With inline lists, every
 * CustomFieldGroupData entry comes out before any CustomSectionData entry.
 */
@Order(elements = {"CustomFieldGroupData", "CustomSectionData", "CustomFieldDynamicLookupConfig", "ThirdPartyIntegRequestData", "CustomFieldId", "FavoriteProduct", "ConferenceData", "BrochureEmailData", "CustomFieldGroupLayoutData", "LandingPageDocData","CustomFieldGroupLayoutId", "CustomSectionId", "CustomFieldData" ,"CustomProductId" , "CustomProductData", "CustomFieldGroupId"})
@Root(name = "CustomFieldWrapperType")
public class CustomFieldWrapperType extends BaseEntityData implements Serializable {
	
	// inline = true writes each list item as its own CustomFieldGroupData element directly inside
	// the wrapper, with no enclosing list element, so two groups give two sibling elements. When
	// none are present on read, the field stays null rather than becoming an empty list, so check
	// for null before iterating.
	@ElementList(entry = "CustomFieldGroupData", inline = true, required = false)
    private List<CustomFieldGroupType> customFieldGroupDatas;
	
	@ElementList(entry = "CustomSectionData", inline = true, required = false)
    private List<CustomSectionType> customSectionDatas;
	
	@ElementList(entry = "CustomFieldDynamicLookupConfig", inline = true, required = false)
    private List<CustomFieldDynamicLookupConfig> customFieldDynamicLookupConfigs;
	
	@ElementList(entry = "ThirdPartyIntegRequestData", inline = true, required = false)
    private List<ThirdPartyIntegRequest> thirdPartyIntegRequestDatas;
	
	// Integer rather than int lets the id be absent: a null id is left out of the XML, and a
	// missing CustomFieldId element reads back as null.
	@Element(name = "CustomFieldId", required = false)
    private Integer customFieldId;
	
	@ElementList(entry = "FavoriteProduct", inline = true, required = false)
    private List<FavoriteProduct> favoriteProducts;
	
	// A single optional nested element rather than a list, so it holds at most one conference
	// value.
	@Element(name = "ConferenceData", required = false)
    private ConferenceType conferenceData;
	
	@Element(name = "BrochureEmailData", required = false)
    private BrochureEmailType brochureEmailData;
	
	@ElementList(entry = "CustomFieldGroupLayoutData", inline = true, required = false)
    private List<CustomFieldGroupLayoutType> customFieldGroupLayoutDatas;
	
	@ElementList(entry = "LandingPageDocData", inline = true, required = false)
    private List<LandingPageDocType> landingPageDocDatas;
	
	@Element(name = "CustomFieldGroupLayoutId", required = false)
    private Integer customFieldGroupLayoutId;
	
	@Element(name = "CustomSectionId", required = false)
    private Integer customSectionId;
	
	// Same inline, optional pattern as the other lists: each CustomFieldType becomes one
	// CustomFieldData element, placed after CustomSectionId in the written output.
	@ElementList(entry = "CustomFieldData", inline = true, required = false)
    private List<CustomFieldType> customFieldDatas;
	
	@Element(name = "CustomProductId", required = false)
    private Integer customProductId;
	
	@ElementList(entry = "CustomProductData", inline = true, required = false)
    private List<CustomProductType> customProductDatas;
	
	@Element(name = "CustomFieldGroupId", required = false)
    private Integer customFieldGroupId;
	
	

	// Returns the stored list itself, not a copy, so adding to or removing from it changes what
	// this object will serialize.
	public List<CustomFieldGroupType> getCustomFieldGroupDatas() {
		return customFieldGroupDatas;
	}

	// Keeps the caller's list by reference; passing null drops every CustomFieldGroupData element
	// from the next write.
	public void setCustomFieldGroupDatas(List<CustomFieldGroupType> customFieldGroupDatas) {
		this.customFieldGroupDatas = customFieldGroupDatas;
	}

	public List<CustomSectionType> getCustomSectionDatas() {
		return customSectionDatas;
	}

	public void setCustomSectionDatas(List<CustomSectionType> customSectionDatas) {
		this.customSectionDatas = customSectionDatas;
	}

	public List<CustomFieldDynamicLookupConfig> getCustomFieldDynamicLookupConfigs() {
		return customFieldDynamicLookupConfigs;
	}

	public void setCustomFieldDynamicLookupConfigs(List<CustomFieldDynamicLookupConfig> customFieldDynamicLookupConfigs) {
		this.customFieldDynamicLookupConfigs = customFieldDynamicLookupConfigs;
	}

	public List<ThirdPartyIntegRequest> getThirdPartyIntegRequestDatas() {
		return thirdPartyIntegRequestDatas;
	}

	public void setThirdPartyIntegRequestDatas(List<ThirdPartyIntegRequest> thirdPartyIntegRequestDatas) {
		this.thirdPartyIntegRequestDatas = thirdPartyIntegRequestDatas;
	}

	public Integer getCustomFieldId() {
		return customFieldId;
	}

	public void setCustomFieldId(Integer customFieldId) {
		this.customFieldId = customFieldId;
	}

	public List<FavoriteProduct> getFavoriteProducts() {
		return favoriteProducts;
	}

	public void setFavoriteProducts(List<FavoriteProduct> favoriteProducts) {
		this.favoriteProducts = favoriteProducts;
	}

	public ConferenceType getConferenceData() {
		return conferenceData;
	}

	public void setConferenceData(ConferenceType conferenceData) {
		this.conferenceData = conferenceData;
	}

	public BrochureEmailType getBrochureEmailData() {
		return brochureEmailData;
	}

	public void setBrochureEmailData(BrochureEmailType brochureEmailData) {
		this.brochureEmailData = brochureEmailData;
	}

	public List<CustomFieldGroupLayoutType> getCustomFieldGroupLayoutDatas() {
		return customFieldGroupLayoutDatas;
	}

	public void setCustomFieldGroupLayoutDatas(List<CustomFieldGroupLayoutType> customFieldGroupLayoutDatas) {
		this.customFieldGroupLayoutDatas = customFieldGroupLayoutDatas;
	}

	public List<LandingPageDocType> getLandingPageDocDatas() {
		return landingPageDocDatas;
	}

	public void setLandingPageDocDatas(List<LandingPageDocType> landingPageDocDatas) {
		this.landingPageDocDatas = landingPageDocDatas;
	}

	public Integer getCustomFieldGroupLayoutId() {
		return customFieldGroupLayoutId;
	}

	public void setCustomFieldGroupLayoutId(Integer customFieldGroupLayoutId) {
		this.customFieldGroupLayoutId = customFieldGroupLayoutId;
	}

	public Integer getCustomSectionId() {
		return customSectionId;
	}

	public void setCustomSectionId(Integer customSectionId) {
		this.customSectionId = customSectionId;
	}
	
	public List<CustomFieldType> getCustomFieldDatas() {
		return customFieldDatas;
	}

	public void setCustomFieldDatas(List<CustomFieldType> customFieldDatas) {
		this.customFieldDatas = customFieldDatas;
	}

	public Integer getCustomProductId() {
		return customProductId;
	}

	public void setCustomProductId(Integer customProductId) {
		this.customProductId = customProductId;
	}
	
	public List<CustomProductType> getCustomProductDatas() {
		return customProductDatas;
	}

	public void setCustomProductDatas(List<CustomProductType> customProductDatas) {
		this.customProductDatas = customProductDatas;
	}

	// As with the other id accessors, a null here means the CustomFieldGroupId element is omitted
	// when written.
	public Integer getCustomFieldGroupId() {
		return customFieldGroupId;
	}

	public void setCustomFieldGroupId(Integer customFieldGroupId) {
		this.customFieldGroupId = customFieldGroupId;
	}

	
}
