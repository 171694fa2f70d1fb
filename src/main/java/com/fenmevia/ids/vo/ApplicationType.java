/*
 * Carries one application's record as an ApplicationType XML element, which the Simple XML
 * framework reads and writes through the field annotations. Scalar values map to single child
 * elements. Devices, parameters, service data and images map to inline repeated elements, so each
 * list entry sits directly under the record with no wrapper element. Every element except
 * Application_Code is optional: when one is absent its field stays null, and null optional fields
 * are left out of written XML. The accessors pass the stored references in and out as they are, so
 * changing a list returned by a getter changes this record.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the order in which child elements are written, using the element names from the field
 * annotations below. Renaming an element means changing its name here as well.
 */
@Root(name = "ApplicationType")
@Order(elements = {"Name", "Password", "Category", "Application_Product", "Supported_Devices", "Parameters", "Application_Code", "Application_Version", "Billing_Data", "Service_Data", "Vendor_Company_Id", "Is_Active","Is_Subscribed","Application_Image","Application_Description","Application_Overview","Is_Downloadable","Merchant_Id"})
public class ApplicationType implements Serializable {

	@Element(name = "Name", required = false)
	private String name;

	// Stored and written as plain element text, like the other String fields.
	@Element(name = "Password", required = false)
	private String password;
	
	@Element(name = "Category", required = false)
	private String category;

	@Element(name = "Application_Product", required = false)
	private String applicationProduct;

	// Inline list: each device string becomes its own Supported_Devices element. For example, two
	// devices give two sibling Supported_Devices elements, with no enclosing list element.
	@ElementList(inline = true, required = false, entry = "Supported_Devices")
	private List<String> supportedDevices;
	
	@ElementList(entry = "Parameters", inline = true, required = false)
	private List<ParameterType> parameters;
		
	// This is the only required element in the record, so reading an ApplicationType without
	// Application_Code fails and every parsed record has a code.
	@Element(name = "Application_Code", required = true)
	private String applicationCode;
	
	// Nested element mapped by ApplicationVersion's own annotations. If Application_Version is
	// present but lacks Version or Download_URL, reading this record fails too.
	@Element(name = "Application_Version", required = false)
	private ApplicationVersion applicationVersion;

	@Element(name = "Billing_Data", required = false)
	private BillingDataType billingData;

	@ElementList(entry = "Service_Data", inline = true, required = false)
	private List<ApplicationServiceType> serviceDatas;

	// Boxed Integer, so a missing element reads as null rather than 0. Non-numeric text here makes
	// parsing fail.
	@Element(name = "Vendor_Company_Id", required = false)
	private Integer vendorCompanyId;

	// Kept as raw text, not a boolean; whatever string arrives is stored unchanged. The same holds
	// for Is_Subscribed and Is_Downloadable.
	@Element(name = "Is_Active", required = false)
	private String isActive;
	
	@Element(name = "Is_Subscribed", required = false)
	private String isSubscribed;
		
	// Each ImageType is written as its own Application_Image element beside the other children.
	@ElementList(entry = "Application_Image", inline = true, required = false)
	private List<ImageType> applicationImages;

	@Element(name = "Application_Description", required = false)
	private String applicationDescription;

	@Element(name = "Application_Overview", required = false)
	private String applicationOverview;
	
	@Element(name = "Is_Downloadable", required = false)
	private String isDownloadable;
	
	// Boxed like vendorCompanyId, so an absent Merchant_Id stays null instead of becoming 0.
	@Element(name = "Merchant_Id",required=false)
	private Integer merchantId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getApplicationProduct() {
		return applicationProduct;
	}

	public void setApplicationProduct(String applicationProduct) {
		this.applicationProduct = applicationProduct;
	}

	// Returns the stored list itself, not a copy, and null when no Supported_Devices element was
	// read or set.
	public List<String> getSupportedDevices() {
		return supportedDevices;
	}

	public void setSupportedDevices(List<String> supportedDevices) {
		this.supportedDevices = supportedDevices;
	}
	public List<ParameterType> getParameters() {
	return parameters;
	}

	public void setParameters(List<ParameterType> parameters) {
	this.parameters = parameters;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public ApplicationVersion getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(ApplicationVersion applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public BillingDataType getBillingData() {
		return billingData;
	}

	public void setBillingData(BillingDataType billingData) {
		this.billingData = billingData;
	}

	public List<ApplicationServiceType> getServiceDatas() {
		return serviceDatas;
	}

	public void setServiceDatas(List<ApplicationServiceType> serviceDatas) {
		this.serviceDatas = serviceDatas;
	}

	public Integer getVendorCompanyId() {
		return vendorCompanyId;
	}

	public void setVendorCompanyId(Integer vendorCompanyId) {
		this.vendorCompanyId = vendorCompanyId;
	}
		
	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public String getIsSubscribed() {
		return isSubscribed;
	}

	public void setIsSubscribed(String isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public List<ImageType> getApplicationImages() {
		return applicationImages;
	}

	public void setApplicationImages(List<ImageType> applicationImages) {
		this.applicationImages = applicationImages;
	}

	public String getApplicationDescription() {
		return applicationDescription;
	}

	public void setApplicationDescription(String applicationDescription) {
		this.applicationDescription = applicationDescription;
	}

	public String getApplicationOverview() {
		return applicationOverview;
	}

	public void setApplicationOverview(String applicationOverview) {
		this.applicationOverview = applicationOverview;
	}

	public String getIsDownloadable() {
		return isDownloadable;
	}

	public void setIsDownloadable(String isDownloadable) {
		this.isDownloadable = isDownloadable;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}
}
