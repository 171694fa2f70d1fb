/*
 * Holds one product definition as a plain bean that the Simple XML framework reads from and writes
 * to a CustomProductType element. Each annotated field maps onto one optional child element, and
 * the @Order list fixes the sequence in which they are written. List fields are written inline as
 * repeated sibling elements. Most settings travel as raw strings. A second, unannotated group of
 * fields at the end holds object, list and map values that the XML mapping skips and that are
 * filled only through their setters. Accessors only read or assign a reference, so no call order
 * is required, and nothing here keeps a string setting and its object counterpart in step.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.vo.SummaryFieldFlow;

import com.fenmevia.idcs.commons.vo.IPSGFValueType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CustomProductType")
@Order(elements = {"CompanyId", "CustomProductId", "Name", "Description", "Icon", "KycFlag", "BiometricFlag", "CustomSectionDetail", "Brochure", "Workflow", "Conditionalflow", "DynamicFieldFlow", "OnlineFieldMapping",
        "CalculationFieldFlow", "SummaryFieldFlow", "BiometricSettings", "FormTemplateDetail", "CreatedBy", "CreatedTime", "LastModifiedBy", "LastModifiedTime", "ProductAccessRight",
        "PSGFKeyMapping", "I18nDetails", "ProductConfigSettings", "ExternalFieldsConfiguration", "IncludedProducts", "ImageFieldsConfiguration", "LandingPageData", "ExternalHostUrl", "RemoveLPAttachments", "UserOS", "IsPrintReceipt", "RestrictFormSave",
        "GraphConfiguration", "InclusionWorkflowMapping", "ChildWorkflowMapping", "MapConfigDetail", "IncludedProductEmailMappping", "CustomCss", "OCRConfigurations", "ProductConfigurations", "ThirdPartyMapping", "FormAutoSubmitSettings", "DependentFieldMapping",
        "BiometricVerificationField", "BarCodeConfiguration", "EmailTemplateMapping", "CardTypeConfiguration", "ExportProductZipPath", "IsSearchRqForTemplate", "UniqueKey", "ChildFormInvokeSettings", "Comments", "AddressMappings", "RequestSource", "LayoutConfiguration", "ExportDate", "IsUpdated", "IsWfAsgnmntOn", "UpdatedAdvancedFeatureNames",
        "NavigationStatusLayout", "IsTemplateXslRequired", "ThirdPartyTransformTemplateXsl", "VideoConferenceConfiguration","IrisCaptureConfiguration", "DownloadRequiredTemplate", "BarCodeScanConfiguration", "ProductSequenceConfiguration", "IsSkipLookUpValueInExport", "ProductVersion", "LayerName", "IsSkipCustomEmailTemplateInExport"})
public class CustomProductType implements Serializable {

    // Every element in this class is declared with required = false, so an absent element leaves
    // the field null on read, and a null field is left out on write. As an Integer, the text of
    // CompanyId is parsed as a number by Simple, so non-numeric text makes the read fail instead
    // of yielding null.
    @Element(name = "CompanyId", required = false)
    private Integer companyId;

    @Element(name = "CustomProductId", required = false)
    private Integer customProductId;

    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "Description", required = false)
    private String description;

    @Element(name = "Icon", required = false)
    private String icon;

    @Element(name = "KycFlag", required = false)
    private String kycFlag;

    @Element(name = "BiometricFlag", required = false)
    private String biometricFlag;

    // Declaring the list inline means no wrapper element surrounds the entries. Each section
    // appears as its own CustomSectionDetail element directly under the root, and the order of
    // those elements follows the list order. When no entries are present, callers should be ready
    // for a null list as well as an empty one.
    @ElementList(entry = "CustomSectionDetail", inline = true, required = false)
    private List<CustomSectionDetailType> customSectionDetails;

    @ElementList(entry = "Brochure", inline = true, required = false)
    private List<BrochureType> brochures;

    // A single nested Workflow element, read and written according to how WorkflowType itself is
    // mapped. It is absent and null when the XML carries no Workflow element.
    @Element(name = "Workflow", required = false)
    private WorkflowType workflow;

    // Kept as the raw text of the Conditionalflow element. Element names are matched exactly,
    // including case, so the lowercase f is what the XML must carry. The separate
    // conditionalFlowObject field is not derived from this string by anything in this class.
    @Element(name = "Conditionalflow", required = false)
    private String conditionalflow;

    @Element(name = "DynamicFieldFlow", required = false)
    private String dynamicFieldFlow;

    @Element(name = "OnlineFieldMapping", required = false)
    private String onlineFieldMapping;

    @Element(name = "CalculationFieldFlow", required = false)
    private String calculationFieldFlow;

    // Raw text only. The typed counterpart is summaryFieldFlowObject further down, and setting one
    // leaves the other unchanged.
    @Element(name = "SummaryFieldFlow", required = false)
    private String summaryFieldFlow;

    @Element(name = "BiometricSettings", required = false)
    private String biometricSettings;

    // Written inline as repeated FormTemplateDetail elements, in the same way as the other lists,
    // with no wrapper element around them.
    @ElementList(entry = "FormTemplateDetail", inline = true, required = false)
    private List<FormTemplateDetail> formTemplateDetails;

    @Element(name = "CreatedBy", required = false)
    private String createdBy;

    // Creation and modification times are stored as plain strings. No date parsing or format check
    // happens here, so whatever text arrives is written back unchanged.
    @Element(name = "CreatedTime", required = false)
    private String createdTime;

    @Element(name = "LastModifiedBy", required = false)
    private String lastModifiedBy;

    @Element(name = "LastModifiedTime", required = false)
    private String lastModifiedTime;

    // Access rights are written inline as repeated ProductAccessRight elements. Because getters
    // and setters pass the list reference straight through, edits to the returned list change what
    // this object will serialize.
    @ElementList(entry = "ProductAccessRight", inline = true, required = false)
    private List<ProductAccessRight> productAccessRights;

    // Inline list of PSGFKeyMapping elements. The string-to-string psgfKeyMap further down is a
    // separate field, and nothing in this class fills one from the other.
    @ElementList(entry = "PSGFKeyMapping", inline = true, required = false)
    private List<PSGFKeyMappingType> psgfKeyMappings;

    // The XML element is I18nDetails, while the field and its accessors use I18N. Simple goes by
    // the annotation name, so renaming the field does not change the XML, but changing the
    // annotation does.
    @Element(name = "I18nDetails", required = false)
    private String i18NDetails;

    @Element(name = "ProductConfigSettings", required = false)
    private String productConfigSettings;

    @Element(name = "ExternalFieldsConfiguration", required = false)
    private String externalFieldsConfiguration;

    // Included products are stored as raw text. The typed form is the separate
    // productIncludeWrappper field, which the XML mapping ignores.
    @Element(name = "IncludedProducts", required = false)
    private String includedProducts;

    @Element(name = "ImageFieldsConfiguration", required = false)
    private String imageFieldsConfiguration;

    @Element(name = "LandingPageData", required = false)
    private String landingPageData;

    // The host URL setting as text. externalHostUrlObject holds a UrlWrapperList form that is not
    // parsed from this string here.
    @Element(name = "ExternalHostUrl", required = false)
    private String externalHostUrl;

    // Although it reads like a flag, this is a String, so any text is kept and written verbatim
    // with no boolean conversion. The same holds for RestrictFormSave, IsSearchRqForTemplate and
    // IsTemplateXslRequired.
    @Element(name = "RemoveLPAttachments", required = false)
    private String removeLPAttachments;

    @Element(name = "UserOS", required = false)
    private String userOS;

    // The first of the five flags typed as BooleanType. The others are IsUpdated, IsWfAsgnmntOn,
    // IsSkipLookUpValueInExport and IsSkipCustomEmailTemplateInExport. How their text is converted
    // depends on BooleanType's own mapping, and each stays null when its element is absent.
    @Element(name = "IsPrintReceipt", required = false)
    private BooleanType isPrintReceipt;

    @Element(name = "RestrictFormSave", required = false)
    private String restrictFormSave;

    @Element(name = "GraphConfiguration", required = false)
    private String graphConfiguration;

    @Element(name = "InclusionWorkflowMapping", required = false)
    private String inclusionWorkflowMapping;

    @Element(name = "ChildWorkflowMapping", required = false)
    private String childWorkflowMapping;

    @Element(name = "MapConfigDetail", required = false)
    private String mapConfigDetail;

    // The element name is matched character for character, so incoming XML must spell
    // IncludedProductEmailMappping exactly as written here for the value to be picked up.
    @Element(name = "IncludedProductEmailMappping", required = false)
    private String includedProductEmailMappping;

    @Element(name = "CustomCss", required = false)
    private String customCss;

    @Element(name = "OCRConfigurations", required = false)
    private String ocrConfigurations;

    // Product configurations travel as text. The productConfigurationsObject field holds a typed
    // ProductConfigurations that this class never builds from the string.
    @Element(name = "ProductConfigurations", required = false)
    private String productConfigurations;

    @Element(name = "ThirdPartyMapping", required = false)
    private String thirdPartyMapping;

    @Element(name = "FormAutoSubmitSettings", required = false)
    private String formAutoSubmitSettings;

    @Element(name = "DependentFieldMapping", required = false)
    private String dependentFieldMapping;

    // The only flag typed as java.lang.Boolean rather than BooleanType. It is handled by Simple's
    // built-in boolean conversion, so it can be true, false, or null when the element is missing.
    @Element(name = "BiometricVerificationField", required = false)
    private Boolean biometricVerificationField;

    // Raw bar-code configuration text. barCodeConfigurationObject is its separately set typed
    // counterpart, and BarCodeScanConfiguration is a different element with its own string field.
    @Element(name = "BarCodeConfiguration", required = false)
    private String barCodeConfiguration;

    // A nested element typed as EmailTemplateMapping rather than a string. It is read and written
    // through that type's own mapping and is null when absent.
    @Element(name = "EmailTemplateMapping", required = false)
    private EmailTemplateMapping emailTemplateMapping;

    @Element(name = "CardTypeConfiguration", required = false)
    private String cardTypeConfiguration;

    @Element(name = "ExportProductZipPath", required = false)
    private String exportProductZipPath;

    @Element(name = "IsSearchRqForTemplate", required = false)
    private String isSearchRqForTemplate;

    @Element(name = "UniqueKey", required = false)
    private String uniqueKey;

    @Element(name = "ChildFormInvokeSettings", required = false)
    private String childFormInvokeSettings;

    @Element(name = "Comments", required = false)
    private String comments;

    @Element(name = "AddressMappings", required = false)
    private String addressMappings;

    @Element(name = "RequestSource", required = false)
    private String requestSource;

    @Element(name = "LayoutConfiguration", required = false)
    private String layoutConfiguration;

    // Export date as an unparsed string, carried through read and write unchanged.
    @Element(name = "ExportDate", required = false)
    private String exportDate;

    // A BooleanType flag. A null value means the element was absent, which callers must
    // distinguish from an explicit false.
    @Element(name = "IsUpdated", required = false)
    private BooleanType isUpdated;

    @Element(name = "IsWfAsgnmntOn", required = false)
    private BooleanType isWfAsgnmntOn;

    @Element(name = "UpdatedAdvancedFeatureNames", required = false)
    private String updatedAdvancedFeatureNames;

    @Element(name = "NavigationStatusLayout", required = false)
    private String navigationStatusLayout;

    @Element(name = "IsTemplateXslRequired", required = false)
    private String isTemplateXslRequired;

    // The XSL is held here as text. The thirdPartyTransformXslDoc field near the end is an untyped
    // Object that is not produced from this string inside the class.
    @Element(name = "ThirdPartyTransformTemplateXsl", required = false)
    private String thirdPartyTransformTemplateXsl;

    @Element(name = "VideoConferenceConfiguration", required = false)
    private String videoConferenceConfiguration;

    @Element(name = "IrisCaptureConfiguration", required = false)
    private String irisCaptureConfiguration;

    @Element(name = "DownloadRequiredTemplate", required = false)
    private String downloadRequiredTemplate;

    @Element(name = "BarCodeScanConfiguration", required = false)
    private String barCodeScanConfiguration;

    @Element(name = "ProductSequenceConfiguration", required = false)
    private String productSequenceConfiguration;

    // Together with IsSkipCustomEmailTemplateInExport, this is one of two export-related
    // BooleanType flags written last in the @Order sequence, after ProductVersion and LayerName.
    @Element(name = "IsSkipLookUpValueInExport", required = false)
    private BooleanType isSkipLookUpValueInExport;

    @Element(name = "ProductVersion", required = false)
    private String productVersion;

    @Element(name = "LayerName", required = false)
    private String layerName;

    @Element(name = "IsSkipCustomEmailTemplateInExport", required = false)
    private BooleanType isSkipCustomEmailTemplateInExport;


    public Integer getCompanyId() {
        return companyId;
    }

    // Setters only assign, with no validation or trimming. Passing null removes the element from
    // the next serialization, because Simple omits null optional elements.
    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getCustomProductId() {
        return customProductId;
    }

    public void setCustomProductId(Integer customProductId) {
        this.customProductId = customProductId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getKycFlag() {
        return kycFlag;
    }

    public void setKycFlag(String kycFlag) {
        this.kycFlag = kycFlag;
    }

    public String getBiometricFlag() {
        return biometricFlag;
    }

    public void setBiometricFlag(String biometricFlag) {
        this.biometricFlag = biometricFlag;
    }

    // Returns the field's own list reference, not a copy. Adding to or removing from the result
    // changes this object and its next XML output, and the result may be null.
    public List<CustomSectionDetailType> getCustomSectionDetails() {
        return customSectionDetails;
    }

    // Stores the caller's list reference as is. Later changes the caller makes to that list remain
    // visible here, so callers must not reuse it for other data.
    public void setCustomSectionDetails(List<CustomSectionDetailType> customSectionDetails) {
        this.customSectionDetails = customSectionDetails;
    }

    public List<BrochureType> getBrochures() {
        return brochures;
    }

    public void setBrochures(List<BrochureType> brochures) {
        this.brochures = brochures;
    }

    public WorkflowType getWorkflow() {
        return workflow;
    }

    public void setWorkflow(WorkflowType workflow) {
        this.workflow = workflow;
    }

    // Returns the stored text untouched. An empty string and null are different values here: null
    // omits the element on write, while an empty string still writes it.
    public String getConditionalflow() {
        return conditionalflow;
    }

    public void setConditionalflow(String conditionalflow) {
        this.conditionalflow = conditionalflow;
    }

    public String getDynamicFieldFlow() {
        return dynamicFieldFlow;
    }

    public void setDynamicFieldFlow(String dynamicFieldFlow) {
        this.dynamicFieldFlow = dynamicFieldFlow;
    }

    public String getOnlineFieldMapping() {
        return onlineFieldMapping;
    }

    public void setOnlineFieldMapping(String onlineFieldMapping) {
        this.onlineFieldMapping = onlineFieldMapping;
    }

    public String getCalculationFieldFlow() {
        return calculationFieldFlow;
    }

    public void setCalculationFieldFlow(String calculationFieldFlow) {
        this.calculationFieldFlow = calculationFieldFlow;
    }

    public String getSummaryFieldFlow() {
        return summaryFieldFlow;
    }

    public void setSummaryFieldFlow(String summaryFieldFlow) {
        this.summaryFieldFlow = summaryFieldFlow;
    }

    public String getBiometricSettings() {
        return biometricSettings;
    }

    public void setBiometricSettings(String biometricSettings) {
        this.biometricSettings = biometricSettings;
    }

    public List<FormTemplateDetail> getFormTemplateDetails() {
        return formTemplateDetails;
    }

    public void setFormTemplateDetails(List<FormTemplateDetail> formTemplateDetails) {
        this.formTemplateDetails = formTemplateDetails;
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

    public List<ProductAccessRight> getProductAccessRights() {
        return productAccessRights;
    }

    public void setProductAccessRights(List<ProductAccessRight> productAccessRights) {
        this.productAccessRights = productAccessRights;
    }

    public List<PSGFKeyMappingType> getPsgfKeyMappings() {
        return psgfKeyMappings;
    }

    public void setPsgfKeyMappings(List<PSGFKeyMappingType> psgfKeyMappings) {
        this.psgfKeyMappings = psgfKeyMappings;
    }

    // The accessor spelling I18N differs from the XML name I18nDetails. Only the annotation
    // governs the XML.
    public String getI18NDetails() {
        return i18NDetails;
    }

    public void setI18NDetails(String i18NDetails) {
        this.i18NDetails = i18NDetails;
    }

    public String getProductConfigSettings() {
        return productConfigSettings;
    }

    public void setProductConfigSettings(String productConfigSettings) {
        this.productConfigSettings = productConfigSettings;
    }

    public String getExternalFieldsConfiguration() {
        return externalFieldsConfiguration;
    }

    public void setExternalFieldsConfiguration(String externalFieldsConfiguration) {
        this.externalFieldsConfiguration = externalFieldsConfiguration;
    }

    public String getIncludedProducts() {
        return includedProducts;
    }

    public void setIncludedProducts(String includedProducts) {
        this.includedProducts = includedProducts;
    }

    public String getImageFieldsConfiguration() {
        return imageFieldsConfiguration;
    }

    public void setImageFieldsConfiguration(String imageFieldsConfiguration) {
        this.imageFieldsConfiguration = imageFieldsConfiguration;
    }

    public String getLandingPageData() {
        return landingPageData;
    }

    public void setLandingPageData(String landingPageData) {
        this.landingPageData = landingPageData;
    }

    public String getExternalHostUrl() {
        return externalHostUrl;
    }

    public void setExternalHostUrl(String externalHostUrl) {
        this.externalHostUrl = externalHostUrl;
    }

    public String getRemoveLPAttachments() {
        return removeLPAttachments;
    }

    public void setRemoveLPAttachments(String removeLPAttachments) {
        this.removeLPAttachments = removeLPAttachments;
    }

    public String getUserOS() {
        return userOS;
    }

    public void setUserOS(String userOS) {
        this.userOS = userOS;
    }

    // May return null when IsPrintReceipt was absent, so callers need a null check before reading
    // the flag's value.
    public BooleanType getIsPrintReceipt() {
        return isPrintReceipt;
    }

    public void setIsPrintReceipt(BooleanType isPrintReceipt) {
        this.isPrintReceipt = isPrintReceipt;
    }

    public String getRestrictFormSave() {
        return restrictFormSave;
    }

    public void setRestrictFormSave(String restrictFormSave) {
        this.restrictFormSave = restrictFormSave;
    }

    public String getGraphConfiguration() {
        return graphConfiguration;
    }

    public void setGraphConfiguration(String graphConfiguration) {
        this.graphConfiguration = graphConfiguration;
    }

    public String getInclusionWorkflowMapping() {
        return inclusionWorkflowMapping;
    }

    public void setInclusionWorkflowMapping(String inclusionWorkflowMapping) {
        this.inclusionWorkflowMapping = inclusionWorkflowMapping;
    }

    public String getChildWorkflowMapping() {
        return childWorkflowMapping;
    }

    public void setChildWorkflowMapping(String childWorkflowMapping) {
        this.childWorkflowMapping = childWorkflowMapping;
    }

    public String getMapConfigDetail() {
        return mapConfigDetail;
    }

    public void setMapConfigDetail(String mapConfigDetail) {
        this.mapConfigDetail = mapConfigDetail;
    }

    public String getIncludedProductEmailMappping() {
        return includedProductEmailMappping;
    }

    public void setIncludedProductEmailMappping(String includedProductEmailMappping) {
        this.includedProductEmailMappping = includedProductEmailMappping;
    }

    public String getCustomCss() {
        return customCss;
    }

    public void setCustomCss(String customCss) {
        this.customCss = customCss;
    }

    public String getOcrConfigurations() {
        return ocrConfigurations;
    }

    public void setOcrConfigurations(String ocrConfigurations) {
        this.ocrConfigurations = ocrConfigurations;
    }

    public String getProductConfigurations() {
        return productConfigurations;
    }

    public void setProductConfigurations(String productConfigurations) {
        this.productConfigurations = productConfigurations;
    }

    public String getThirdPartyMapping() {
        return thirdPartyMapping;
    }

    public void setThirdPartyMapping(String thirdPartyMapping) {
        this.thirdPartyMapping = thirdPartyMapping;
    }

    public String getFormAutoSubmitSettings() {
        return formAutoSubmitSettings;
    }

    public void setFormAutoSubmitSettings(String formAutoSubmitSettings) {
        this.formAutoSubmitSettings = formAutoSubmitSettings;
    }

    public String getDependentFieldMapping() {
        return dependentFieldMapping;
    }

    public void setDependentFieldMapping(String dependentFieldMapping) {
        this.dependentFieldMapping = dependentFieldMapping;
    }

    // Returns the Boolean wrapper. Unboxing it to a primitive throws NullPointerException when the
    // element was absent.
    public Boolean getBiometricVerificationField() {
        return biometricVerificationField;
    }

    public void setBiometricVerificationField(Boolean biometricVerificationField) {
        this.biometricVerificationField = biometricVerificationField;
    }

    public String getBarCodeConfiguration() {
        return barCodeConfiguration;
    }

    public void setBarCodeConfiguration(String barCodeConfiguration) {
        this.barCodeConfiguration = barCodeConfiguration;
    }

    public EmailTemplateMapping getEmailTemplateMapping() {
        return emailTemplateMapping;
    }

    public void setEmailTemplateMapping(EmailTemplateMapping emailTemplateMapping) {
        this.emailTemplateMapping = emailTemplateMapping;
    }

    public String getCardTypeConfiguration() {
        return cardTypeConfiguration;
    }

    public void setCardTypeConfiguration(String cardTypeConfiguration) {
        this.cardTypeConfiguration = cardTypeConfiguration;
    }

    public String getExportProductZipPath() {
        return exportProductZipPath;
    }

    public void setExportProductZipPath(String exportProductZipPath) {
        this.exportProductZipPath = exportProductZipPath;
    }

    // Returns whatever text was read or set. Because the field is a String, callers decide how to
    // interpret it as a yes/no value.
    public String getIsSearchRqForTemplate() {
        return isSearchRqForTemplate;
    }

    public void setIsSearchRqForTemplate(String isSearchRqForTemplate) {
        this.isSearchRqForTemplate = isSearchRqForTemplate;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getChildFormInvokeSettings() {
        return childFormInvokeSettings;
    }

    public void setChildFormInvokeSettings(String childFormInvokeSettings) {
        this.childFormInvokeSettings = childFormInvokeSettings;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAddressMappings() {
        return addressMappings;
    }

    public void setAddressMappings(String addressMappings) {
        this.addressMappings = addressMappings;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getLayoutConfiguration() {
        return layoutConfiguration;
    }

    public void setLayoutConfiguration(String layoutConfiguration) {
        this.layoutConfiguration = layoutConfiguration;
    }

    public String getExportDate() {
        return exportDate;
    }

    public void setExportDate(String exportDate) {
        this.exportDate = exportDate;
    }

    public BooleanType getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(BooleanType isUpdated) {
        this.isUpdated = isUpdated;
    }

    public BooleanType getIsWfAsgnmntOn() {
        return isWfAsgnmntOn;
    }

    public void setIsWfAsgnmntOn(BooleanType isWfAsgnmntOn) {
        this.isWfAsgnmntOn = isWfAsgnmntOn;
    }

    public String getUpdatedAdvancedFeatureNames() {
        return updatedAdvancedFeatureNames;
    }

    public void setUpdatedAdvancedFeatureNames(String updatedAdvancedFeatureNames) {
        this.updatedAdvancedFeatureNames = updatedAdvancedFeatureNames;
    }

    public String getNavigationStatusLayout() {
        return navigationStatusLayout;
    }

    public void setNavigationStatusLayout(String navigationStatusLayout) {
        this.navigationStatusLayout = navigationStatusLayout;
    }

    // Plain string flag. Interpreting it is left entirely to callers.
    public String getIsTemplateXslRequired() {
        return isTemplateXslRequired;
    }

    public void setIsTemplateXslRequired(String isTemplateXslRequired) {
        this.isTemplateXslRequired = isTemplateXslRequired;
    }

    public String getThirdPartyTransformTemplateXsl() {
        return thirdPartyTransformTemplateXsl;
    }

    public void setThirdPartyTransformTemplateXsl(String thirdPartyTransformTemplateXsl) {
        this.thirdPartyTransformTemplateXsl = thirdPartyTransformTemplateXsl;
    }

    public String getVideoConferenceConfiguration() {
        return videoConferenceConfiguration;
    }

    public void setVideoConferenceConfiguration(String videoConferenceConfiguration) {
        this.videoConferenceConfiguration = videoConferenceConfiguration;
    }
    
    

    // Plain text of the IrisCaptureConfiguration element, or null when absent.
    public String getIrisCaptureConfiguration() {
		return irisCaptureConfiguration;
	}

	public void setIrisCaptureConfiguration(String irisCaptureConfiguration) {
		this.irisCaptureConfiguration = irisCaptureConfiguration;
	}

	public String getDownloadRequiredTemplate() {
        return downloadRequiredTemplate;
    }

    public void setDownloadRequiredTemplate(String downloadRequiredTemplate) {
        this.downloadRequiredTemplate = downloadRequiredTemplate;
    }

    public String getBarCodeScanConfiguration() {
        return barCodeScanConfiguration;
    }

    public void setBarCodeScanConfiguration(String barCodeScanConfiguration) {
        this.barCodeScanConfiguration = barCodeScanConfiguration;
    }

    public String getProductSequenceConfiguration() {
        return productSequenceConfiguration;
    }

    public void setProductSequenceConfiguration(String productSequenceConfiguration) {
        this.productSequenceConfiguration = productSequenceConfiguration;
    }
    
    

    // A BooleanType flag that is null when absent, like the other BooleanType fields.
    public BooleanType getIsSkipLookUpValueInExport() {
		return isSkipLookUpValueInExport;
	}

	public void setIsSkipLookUpValueInExport(BooleanType isSkipLookUpValueInExport) {
		this.isSkipLookUpValueInExport = isSkipLookUpValueInExport;
	}

	// Product version is kept as free text, so no numeric ordering or comparison happens here.
	public String getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public String getLayerName() {
		return layerName;
	}

	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	public BooleanType getIsSkipCustomEmailTemplateInExport() {
		return isSkipCustomEmailTemplateInExport;
	}

	public void setIsSkipCustomEmailTemplateInExport(BooleanType isSkipCustomEmailTemplateInExport) {
		this.isSkipCustomEmailTemplateInExport = isSkipCustomEmailTemplateInExport;
	}

	// From here on, the fields carry no Simple annotations, so the XML mapping skips them. They
	// are neither read from nor written to the CustomProductType element. They are not transient,
	// so Java serialization of this object includes them, and any value stored in them must itself
	// be serializable for that to succeed.
	private ConditionalFlow conditionalFlowObject;
    // Typed form beside the onlineFieldMapping string. The two are set independently.
    private OnlineFieldMappings onlineFieldMappingsObject;
    // Typed form beside the includedProducts string. Neither one is derived from the other inside
    // this class.
    private ProductIncludeWrappper productIncludeWrappper;
    // A Boolean wrapper with three states. Null means no value has been set, which differs from an
    // explicit false.
    private Boolean isImageProcessingFieldExists;
    // String-to-string map kept apart from the psgfKeyMappings list. Both can be set, and this
    // class does not reconcile them.
    private Map<String, String> psgfKeyMap;
    // Maps a string key to a field type given as a string. The contents come entirely from whoever
    // calls the setter.
    private Map<String, String> keyFieldTypeMap;
    // String-keyed map of output formats. Lookups for missing keys return null under the usual Map
    // contract.
    private Map<String, String> fieldKeyToOutputFormat;
    // A flat list of key strings with no uniqueness enforced here, so duplicates are kept if the
    // caller supplies them.
    private List<String> allPsgfKeysOfProductList;
    // Maps keys to CustomFieldType. The next field has the same type, and the two maps are set
    // independently, with no subset relation enforced by this class.
    private Map<String, CustomFieldType> customFieldDetailTypeMap;
    private Map<String, CustomFieldType> allCustomFieldDetailTypeMap;
    private CalculationFieldFlow calculationFieldFlowObject;
    // This SummaryFieldFlow comes from the imported com.fenmevia.vo package, while the other
    // unannotated types here resolve from this class's own package.
    private SummaryFieldFlow summaryFieldFlowObject;
    private ProductConfigurations productConfigurationsObject;
    private GraphConfiguration graphConfigurationObject;
    private MapConfigDetail mapConfigDetailObject;
    private ExternalFieldsConfiguration externalFieldsConfigurationObject;
    private BarCodeConfiguration barCodeConfigurationObject;
    // Typed counterpart of the externalHostUrl string, not filled automatically.
    private UrlWrapperList externalHostUrlObject;
    // Declared as Object, so any type can be stored, and readers must cast to the type they
    // expect.
    private Object thirdPartyTransformXslDoc;

    // A two-level map: an outer string key leads to an inner map, whose string keys each lead to a
    // list of IPSGFValueType values. Only the outer reference is stored, so inner maps and lists
    // are shared with the caller.
    private Map<String, Map<String, List<IPSGFValueType>>> localPSGFLabelIntrinsicMap;

    // Returns only what was last set. It stays null until setConditionalFlowObject is called, even
    // when the Conditionalflow string is present.
    public ConditionalFlow getConditionalFlowObject() {
        return conditionalFlowObject;
    }

    public void setConditionalFlowObject(ConditionalFlow conditionalFlowObject) {
        this.conditionalFlowObject = conditionalFlowObject;
    }

    public OnlineFieldMappings getOnlineFieldMappingsObject() {
        return onlineFieldMappingsObject;
    }

    public void setOnlineFieldMappingsObject(OnlineFieldMappings onlineFieldMappingsObject) {
        this.onlineFieldMappingsObject = onlineFieldMappingsObject;
    }

    public ProductIncludeWrappper getProductIncludeWrappper() {
        return productIncludeWrappper;
    }

    public void setProductIncludeWrappper(ProductIncludeWrappper productIncludeWrappper) {
        this.productIncludeWrappper = productIncludeWrappper;
    }

    // May be null when never set, so unboxing without a check throws NullPointerException.
    public Boolean getIsImageProcessingFieldExists() {
        return isImageProcessingFieldExists;
    }

    public void setIsImageProcessingFieldExists(Boolean isImageProcessingFieldExists) {
        this.isImageProcessingFieldExists = isImageProcessingFieldExists;
    }

    // Returns the stored map itself, so changes through the result alter this object's state.
    public Map<String, String> getPsgfKeyMap() {
        return psgfKeyMap;
    }

    public void setPsgfKeyMap(Map<String, String> psgfKeyMap) {
        this.psgfKeyMap = psgfKeyMap;
    }

    public Map<String, String> getKeyFieldTypeMap() {
        return keyFieldTypeMap;
    }

    public void setKeyFieldTypeMap(Map<String, String> keyFieldTypeMap) {
        this.keyFieldTypeMap = keyFieldTypeMap;
    }

    public Map<String, String> getFieldKeyToOutputFormat() {
        return fieldKeyToOutputFormat;
    }

    public void setFieldKeyToOutputFormat(Map<String, String> fieldKeyToOutputFormat) {
        this.fieldKeyToOutputFormat = fieldKeyToOutputFormat;
    }

    public List<String> getAllPsgfKeysOfProductList() {
        return allPsgfKeysOfProductList;
    }

    public void setAllPsgfKeysOfProductList(List<String> allPsgfKeysOfProductList) {
        this.allPsgfKeysOfProductList = allPsgfKeysOfProductList;
    }

    public Map<String, CustomFieldType> getCustomFieldDetailTypeMap() {
        return customFieldDetailTypeMap;
    }

    public void setCustomFieldDetailTypeMap(Map<String, CustomFieldType> customFieldDetailTypeMap) {
        this.customFieldDetailTypeMap = customFieldDetailTypeMap;
    }

    public Map<String, CustomFieldType> getAllCustomFieldDetailTypeMap() {
        return allCustomFieldDetailTypeMap;
    }

    public void setAllCustomFieldDetailTypeMap(Map<String, CustomFieldType> allCustomFieldDetailTypeMap) {
        this.allCustomFieldDetailTypeMap = allCustomFieldDetailTypeMap;
    }

    public CalculationFieldFlow getCalculationFieldFlowObject() {
        return calculationFieldFlowObject;
    }

    public void setCalculationFieldFlowObject(CalculationFieldFlow calculationFieldFlowObject) {
        this.calculationFieldFlowObject = calculationFieldFlowObject;
    }

    public SummaryFieldFlow getSummaryFieldFlowObject() {
        return summaryFieldFlowObject;
    }

    public void setSummaryFieldFlowObject(SummaryFieldFlow summaryFieldFlowObject) {
        this.summaryFieldFlowObject = summaryFieldFlowObject;
    }

    public ProductConfigurations getProductConfigurationsObject() {
        return productConfigurationsObject;
    }

    public void setProductConfigurationsObject(ProductConfigurations productConfigurationsObject) {
        this.productConfigurationsObject = productConfigurationsObject;
    }

    public GraphConfiguration getGraphConfigurationObject() {
        return graphConfigurationObject;
    }

    public void setGraphConfigurationObject(GraphConfiguration graphConfigurationObject) {
        this.graphConfigurationObject = graphConfigurationObject;
    }

    public MapConfigDetail getMapConfigDetailObject() {
        return mapConfigDetailObject;
    }

    public void setMapConfigDetailObject(MapConfigDetail mapConfigDetailObject) {
        this.mapConfigDetailObject = mapConfigDetailObject;
    }

    public ExternalFieldsConfiguration getExternalFieldsConfigurationObject() {
        return externalFieldsConfigurationObject;
    }

    public void setExternalFieldsConfigurationObject(ExternalFieldsConfiguration externalFieldsConfigurationObject) {
        this.externalFieldsConfigurationObject = externalFieldsConfigurationObject;
    }

    public BarCodeConfiguration getBarCodeConfigurationObject() {
        return barCodeConfigurationObject;
    }

    public void setBarCodeConfigurationObject(BarCodeConfiguration barCodeConfigurationObject) {
        this.barCodeConfigurationObject = barCodeConfigurationObject;
    }

    public UrlWrapperList getExternalHostUrlObject() {
        return externalHostUrlObject;
    }

    public void setExternalHostUrlObject(UrlWrapperList externalHostUrlObject) {
        this.externalHostUrlObject = externalHostUrlObject;
    }

    // The return type is Object, so callers must cast it. A wrong assumption about the stored type
    // surfaces as a ClassCastException at the caller.
    public Object getThirdPartyTransformXslDoc() {
        return thirdPartyTransformXslDoc;
    }

    public void setThirdPartyTransformXslDoc(Object thirdPartyTransformXslDoc) {
        this.thirdPartyTransformXslDoc = thirdPartyTransformXslDoc;
    }


    // Returns the outer map reference. Edits at any level, whether outer map, inner map or list,
    // affect this object directly.
    public Map<String, Map<String, List<IPSGFValueType>>> getLocalPSGFLabelIntrinsicMap() {
        return localPSGFLabelIntrinsicMap;
    }

    // Stores the given reference with no copying. The caller and this object share the same nested
    // structure afterwards.
    public void setLocalPSGFLabelIntrinsicMap(Map<String, Map<String, List<IPSGFValueType>>> localPSGFLabelIntrinsicMap) {
        this.localPSGFLabelIntrinsicMap = localPSGFLabelIntrinsicMap;
    }

}
