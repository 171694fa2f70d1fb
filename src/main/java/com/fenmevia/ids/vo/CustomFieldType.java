/*
 * Holds the definition of one custom field as a plain bean that the Simple XML framework maps to
 * and from a CustomFieldType element. Reading XML fills the annotated fields by reflection, and
 * writing emits them in the sequence fixed by the Order annotation. Every element is optional, so
 * any element absent on input leaves its field null, and null fields are left out on output. The
 * getters and setters only read or store a field, with no validation, defaults or copying, so the
 * object's state is exactly what the last read or setter left. Six fields carry no annotation and
 * live only in memory beside the XML data.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Root name is the tag for the whole object. The Order list fixes the sequence in which child
 * elements are written. It names the two inline lists by their entry names, PredefinedValue and
 * ResourceType, since those are the tags that appear in the document. A new mapped field should
 * get its element name added here, at the position it should take in the output. The class
 * declares no constructor, so Simple uses the implicit public no-argument one to create an
 * instance before filling fields on read.
 */
@Root(name = "CustomFieldType")
@Order(elements = { "CompanyId", "EntityType", "CustomFieldId", "Name",
		"Type", "Required", "MinLength", "MaxLength", "DisplayName",
		"OutputFormat", "AllowedRegexp", "MinValue", "MaxValue",
		"Encrypted", "OtherField", "AddValueToList",
		"LoggedInCompanyLevel", "InputType", "FieldCategory",
		"DefaultValue", "HelpText", "PSGFKey","PredefinedValue","RenderSelectOptions","ReadOnly",
		"CreatedBy", "CreatedTime", "LastModifiedBy", "LastModifiedTime","I18nDetails", "NoOfItemsInRow", "FileSizeLimit", "UpperCase",
		"HelpSound", "DependentField", "GrayScale", "FileUploadDisable","StockCameraSelected","HelpImage","TextFormat","HideFieldLabel","EnableImgEditor",
		"MaskField","StoreMaskedValue","DisplayFromStart","DisplayFromEnd","GPSEnabled","SkipFieldDataInRQ","FieldSensitive","ResultNumberFormat", "UsingHelpImage","ResourceType",
		"IsSignatureTransparent","SelectFieldListCount","LookupConfiguration","Slider","Step","UsingLookup","UniqueKey", "IsUpdated","ClientId", "SkipProductTsUpdate","LayoutConfiguration","DisplayPicker","VideoRecording","VideoRecordingDuration", "SearchOption"
		,"FieldProperties","SkipDownloadingAppsField"})
public class CustomFieldType implements Serializable {
	// Integer rather than int, so an absent CompanyId element leaves null instead of zero. The
	// same holds for every numeric field here, and callers that unbox one must check for null
	// first.
	@Element(name = "CompanyId", required = false)
	private Integer companyId;
	@Element(name = "EntityType", required = false)
	private String entityType;
	@Element(name = "CustomFieldId", required = false)
	private Integer customFieldId;
	@Element(name = "Name", required = false)
	private String name;
	// The field's data type, held as a CustomFieldDataType and mapped to the Type element. The
	// customProductKeyType field below uses the same type but is never part of the XML.
	@Element(name = "Type", required = false)
	private CustomFieldDataType type;
	// Held as a BooleanType object, so an absent Required element leaves this null, a state apart
	// from whatever values BooleanType itself offers. Most flags below share this form.
	@Element(name = "Required", required = false)
	private BooleanType required;
	// Stored independently of maxLength. Nothing in this class compares the two, so any rule that
	// the minimum not exceed the maximum has to be kept by the code that sets them.
	@Element(name = "MinLength", required = false)
	private Integer minLength;
	@Element(name = "MaxLength", required = false)
	private Integer maxLength;
	@Element(name = "DisplayName", required = false)
	private String displayName;
	@Element(name = "OutputFormat", required = false)
	private String outputFormat;
	@Element(name = "AllowedRegexp", required = false)
	private String allowedRegexp;
	// Double bounds, unlike the Integer lengths above, so a fractional limit such as 0.5 can be
	// carried. As with the lengths, null means absent or never set, and no check links minValue to
	// maxValue.
	@Element(name = "MinValue", required = false)
	private Double minValue;
	@Element(name = "MaxValue", required = false)
	private Double maxValue;
	@Element(name = "Encrypted", required = false)
	private BooleanType encrypted;
	@Element(name = "OtherField", required = false)
	private BooleanType otherField;
	@Element(name = "AddValueToList", required = false)
	private BooleanType addValueToList;
	@Element(name = "LoggedInCompanyLevel", required = false)
	private BooleanType loggedInCompanyLevel;
	@Element(name = "InputType", required = false)
	private CustomFieldInputType inputType;
	@Element(name = "FieldCategory", required = false)
	private FieldCategory fieldCategory;
	@Element(name = "DefaultValue", required = false)
	private String defaultValue;
	@Element(name = "HelpText", required = false)
	private String helpText;
	@Element(name = "PSGFKey", required = false)
	private String psgfKey;
	// Inline list. On write, each string becomes its own PredefinedValue element directly inside
	// CustomFieldType, with no wrapping element. On read, every such element is collected into
	// this list in document order, so two PredefinedValue elements holding A and B give the
	// two-item list [A, B]. With none present the field stays null rather than becoming an empty
	// list.
	@ElementList(entry="PredefinedValue",inline=true,required=false)
	private List<String> predefinedValues;
	@Element(name = "RenderSelectOptions", required = false)
	private SelectOptionsRenderIn renderSelectOptions;
	@Element(name = "ReadOnly", required = false)
	private ReadOnlyCategory readOnly;
	@Element(name = "CreatedBy", required = false)
	private String createdBy;
	@Element(name = "CreatedTime", required = false)
	private String createdTime;
	@Element(name = "LastModifiedBy", required = false)
	private String lastModifiedBy;
	@Element(name = "LastModifiedTime", required = false)
	private String lastModifiedTime;
	// The XML element is spelled I18nDetails while the field and its accessors use I18N. Only the
	// annotation name decides what appears in the document, so renaming the Java members does not
	// change the XML.
	@Element(name = "I18nDetails", required = false)
	private String i18NDetails;
	@Element(name = "NoOfItemsInRow", required = false)
	private Integer noOfItemsInRow;
	@Element(name = "FileSizeLimit", required = false)
	private Integer fileSizeLimit;
	@Element(name = "UpperCase", required = false)
	private BooleanType upperCase;
	@Element(name = "HelpSound", required = false)
	private String helpSound;
	@Element(name = "DependentField", required = false)
	private BooleanType dependentField;
	@Element(name = "GrayScale", required = false)
	private BooleanType grayScale;
	@Element(name = "FileUploadDisable", required = false)
	private BooleanType fileUploadDisable;
	@Element(name = "StockCameraSelected", required = false)
	private BooleanType stockCameraSelected;
	@Element(name = "HelpImage", required = false)
	private String helpImage;
	@Element(name = "TextFormat", required = false)
	private String textFormat;
	@Element(name = "HideFieldLabel", required = false)
	private BooleanType hideFieldLabel;
	@Element(name = "EnableImgEditor", required = false)
	private BooleanType enableImgEditor;
	@Element(name = "MaskField", required = false)
	private BooleanType maskField;
	@Element(name = "StoreMaskedValue", required = false)
	private BooleanType storeMaskedValue;
	@Element(name = "DisplayFromStart", required = false)
	private Integer displayFromStart;
	@Element(name = "DisplayFromEnd", required = false)
	private Integer displayFromEnd;
	@Element(name = "GPSEnabled", required = false)
	private BooleanType gpsEnabled;
	@Element(name = "SkipFieldDataInRQ", required = false)
	private BooleanType skipFieldDataInRQ;
	@Element(name = "FieldSensitive", required = false)
	private BooleanType fieldSensitive;
	@Element(name = "ResultNumberFormat", required = false)
	private String resultNumberFormat;
	// A java.lang.Boolean, unlike the BooleanType flags around it, so Simple reads and writes it
	// with its default Boolean handling, as true or false text. The usingLookup field below is the
	// other field of this kind.
	@Element(name = "UsingHelpImage", required = false)
	private Boolean usingHelpImage;
	// Second inline list, mapped like predefinedValues: one ResourceType element per entry with no
	// wrapper, and null when none are present.
	@ElementList(entry="ResourceType", inline=true, required=false)    
	private List<String> resourceTypes;
	@Element(name = "IsSignatureTransparent", required = false)
	private BooleanType isSignatureTransparent;
	@Element(name = "SelectFieldListCount", required = false)
	private Integer selectFieldListCount;
	@Element(name = "LookupConfiguration", required = false)
	private String lookupConfiguration;
	@Element(name = "Slider", required = false)
	private BooleanType slider;
	@Element(name = "Step", required = false)
	private Integer step;
	@Element(name = "UsingLookup", required = false)
	private Boolean usingLookup;
	@Element(name = "UniqueKey", required = false)
	private String uniqueKey;
	@Element(name = "IsUpdated", required = false)
	private BooleanType isUpdated;
	@Element(name = "ClientId", required = false)
	private String clientId;
	// Kept as free text rather than as a BooleanType flag, so whatever string arrives in
	// SkipProductTsUpdate is stored and written back unchanged.
	@Element(name = "SkipProductTsUpdate", required = false)
	private String skipProductTsUpdate;
	@Element(name = "LayoutConfiguration", required = false)
	private String layoutConfiguration;
	@Element(name = "DisplayPicker", required = false)
	private BooleanType displayPicker;
	@Element(name = "VideoRecording", required = false)
	private BooleanType videoRecording;
	@Element(name = "VideoRecordingDuration", required = false)
	private Integer videoRecordingDuration;
	@Element(name = "SearchOption", required = false)
	private BooleanType searchOption;
	@Element(name = "FieldProperties", required = false)
	private String fieldProperties;
	// Matches the final name in the Order list. The field declarations above follow that same
	// sequence, which keeps the two easy to compare when an element is added.
	@Element(name = "SkipDownloadingAppsField", required = false)
	private BooleanType skipDownloadingAppsField;
	
	// not mapped to XML
	private String className;
	private String columnName;
	private String fieldName;
	private String tableName;
	
	// Like the four names above, these two have no annotation, so Simple neither reads nor writes
	// them. They change only through their setters and do not survive a round trip through XML.
	private Integer customProductId;
	private CustomFieldDataType customProductKeyType;
	
	
	// Returns the stored value unchanged, so null when CompanyId was absent in the parsed XML or
	// never set. All getters in this class behave the same way.
	public Integer getCompanyId() {
		return companyId;
	}
	// Plain assignment with no validation. As with every setter here, passing null makes the
	// element disappear from the next XML written.
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	public Integer getCustomFieldId() {
		return customFieldId;
	}
	public void setCustomFieldId(Integer customFieldId) {
		this.customFieldId = customFieldId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public CustomFieldDataType getType() {
		return type;
	}
	public void setType(CustomFieldDataType type) {
		this.type = type;
	}
	public BooleanType getRequired() {
		return required;
	}
	public void setRequired(BooleanType required) {
		this.required = required;
	}
	public Integer getMinLength() {
		return minLength;
	}
	public void setMinLength(Integer minLength) {
		this.minLength = minLength;
	}
	public Integer getMaxLength() {
		return maxLength;
	}
	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getOutputFormat() {
		return outputFormat;
	}
	public void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}
	public String getAllowedRegexp() {
		return allowedRegexp;
	}
	public void setAllowedRegexp(String allowedRegexp) {
		this.allowedRegexp = allowedRegexp;
	}
	public Double getMinValue() {
		return minValue;
	}
	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}
	public Double getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}
	public BooleanType getEncrypted() {
		return encrypted;
	}
	public void setEncrypted(BooleanType encrypted) {
		this.encrypted = encrypted;
	}
	public BooleanType getOtherField() {
		return otherField;
	}
	public void setOtherField(BooleanType otherField) {
		this.otherField = otherField;
	}
	public BooleanType getAddValueToList() {
		return addValueToList;
	}
	public void setAddValueToList(BooleanType addValueToList) {
		this.addValueToList = addValueToList;
	}
	public BooleanType getLoggedInCompanyLevel() {
		return loggedInCompanyLevel;
	}
	public void setLoggedInCompanyLevel(BooleanType loggedInCompanyLevel) {
		this.loggedInCompanyLevel = loggedInCompanyLevel;
	}
	public CustomFieldInputType getInputType() {
		return inputType;
	}
	public void setInputType(CustomFieldInputType inputType) {
		this.inputType = inputType;
	}
	public FieldCategory getFieldCategory() {
		return fieldCategory;
	}
	public void setFieldCategory(FieldCategory fieldCategory) {
		this.fieldCategory = fieldCategory;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	public String getHelpText() {
		return helpText;
	}
	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}
	public String getPsgfKey() {
		return psgfKey;
	}
	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}
	// Returns the live list, not a copy, so adding to or removing from the result changes what
	// this object will write as PredefinedValue elements.
	public List<String> getPredefinedValues() {
		return predefinedValues;
	}
	// Keeps a reference to the caller's list rather than copying it, so later changes the caller
	// makes to that list show up here too.
	public void setPredefinedValues(List<String> predefinedValues) {
		this.predefinedValues = predefinedValues;
	}
	public SelectOptionsRenderIn getRenderSelectOptions() {
		return renderSelectOptions;
	}
	public void setRenderSelectOptions(SelectOptionsRenderIn renderSelectOptions) {
		this.renderSelectOptions = renderSelectOptions;
	}
	public ReadOnlyCategory getReadOnly() {
		return readOnly;
	}
	public void setReadOnly(ReadOnlyCategory readOnly) {
		this.readOnly = readOnly;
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
	// The parameter name differs from the field only in case, so the assignment reaches the field
	// without needing this.
	public void setI18NDetails(String i18nDetails) {
		i18NDetails = i18nDetails;
	}
	public Integer getNoOfItemsInRow() {
		return noOfItemsInRow;
	}
	public void setNoOfItemsInRow(Integer noOfItemsInRow) {
		this.noOfItemsInRow = noOfItemsInRow;
	}
	public Integer getFileSizeLimit() {
		return fileSizeLimit;
	}
	public void setFileSizeLimit(Integer fileSizeLimit) {
		this.fileSizeLimit = fileSizeLimit;
	}
	public BooleanType getUpperCase() {
		return upperCase;
	}
	public void setUpperCase(BooleanType upperCase) {
		this.upperCase = upperCase;
	}
	public String getHelpSound() {
		return helpSound;
	}
	public void setHelpSound(String helpSound) {
		this.helpSound = helpSound;
	}
	public BooleanType getDependentField() {
		return dependentField;
	}
	public void setDependentField(BooleanType dependentField) {
		this.dependentField = dependentField;
	}
	public BooleanType getGrayScale() {
		return grayScale;
	}
	public void setGrayScale(BooleanType grayScale) {
		this.grayScale = grayScale;
	}
	public BooleanType getFileUploadDisable() {
		return fileUploadDisable;
	}
	public void setFileUploadDisable(BooleanType fileUploadDisable) {
		this.fileUploadDisable = fileUploadDisable;
	}
	
	public BooleanType getStockCameraSelected() {
		return stockCameraSelected;
	}
	public void setStockCameraSelected(BooleanType stockCameraSelected) {
		this.stockCameraSelected = stockCameraSelected;
	}
	public String getHelpImage() {
		return helpImage;
	}
	public void setHelpImage(String helpImage) {
		this.helpImage = helpImage;
	}
	public String getTextFormat() {
		return textFormat;
	}
	public void setTextFormat(String textFormat) {
		this.textFormat = textFormat;
	}
	public BooleanType getHideFieldLabel() {
		return hideFieldLabel;
	}
	public void setHideFieldLabel(BooleanType hideFieldLabel) {
		this.hideFieldLabel = hideFieldLabel;
	}
	public BooleanType getEnableImgEditor() {
		return enableImgEditor;
	}
	public void setEnableImgEditor(BooleanType enableImgEditor) {
		this.enableImgEditor = enableImgEditor;
	}
	public BooleanType getMaskField() {
		return maskField;
	}
	public void setMaskField(BooleanType maskField) {
		this.maskField = maskField;
	}
	public BooleanType getStoreMaskedValue() {
		return storeMaskedValue;
	}
	public void setStoreMaskedValue(BooleanType storeMaskedValue) {
		this.storeMaskedValue = storeMaskedValue;
	}
	public Integer getDisplayFromStart() {
		return displayFromStart;
	}
	public void setDisplayFromStart(Integer displayFromStart) {
		this.displayFromStart = displayFromStart;
	}
	public Integer getDisplayFromEnd() {
		return displayFromEnd;
	}
	public void setDisplayFromEnd(Integer displayFromEnd) {
		this.displayFromEnd = displayFromEnd;
	}
	public BooleanType getGpsEnabled() {
		return gpsEnabled;
	}
	public void setGpsEnabled(BooleanType gpsEnabled) {
		this.gpsEnabled = gpsEnabled;
	}
	public BooleanType getSkipFieldDataInRQ() {
		return skipFieldDataInRQ;
	}
	public void setSkipFieldDataInRQ(BooleanType skipFieldDataInRQ) {
		this.skipFieldDataInRQ = skipFieldDataInRQ;
	}
	public BooleanType getFieldSensitive() {
		return fieldSensitive;
	}
	public void setFieldSensitive(BooleanType fieldSensitive) {
		this.fieldSensitive = fieldSensitive;
	}
	public String getResultNumberFormat() {
		return resultNumberFormat;
	}
	public void setResultNumberFormat(String resultNumberFormat) {
		this.resultNumberFormat = resultNumberFormat;
	}
	public Boolean getUsingHelpImage() {
		return usingHelpImage;
	}
	public void setUsingHelpImage(Boolean usingHelpImage) {
		this.usingHelpImage = usingHelpImage;
	}
	// Returns the live list, so edits through the result alter the ResourceType elements written
	// later.
	public List<String> getResourceTypes() {
		return resourceTypes;
	}
	// Stores the caller's list by reference. Passing null or leaving the field unset means no
	// ResourceType elements are written.
	public void setResourceTypes(List<String> resourceTypes) {
		this.resourceTypes = resourceTypes;
	}
	public BooleanType getIsSignatureTransparent() {
		return isSignatureTransparent;
	}
	public void setIsSignatureTransparent(BooleanType isSignatureTransparent) {
		this.isSignatureTransparent = isSignatureTransparent;
	}
	public Integer getSelectFieldListCount() {
		return selectFieldListCount;
	}
	public void setSelectFieldListCount(Integer selectFieldListCount) {
		this.selectFieldListCount = selectFieldListCount;
	}
	public String getLookupConfiguration() {
		return lookupConfiguration;
	}
	public void setLookupConfiguration(String lookupConfiguration) {
		this.lookupConfiguration = lookupConfiguration;
	}
	public BooleanType getSlider() {
		return slider;
	}
	public void setSlider(BooleanType slider) {
		this.slider = slider;
	}
	public Integer getStep() {
		return step;
	}
	public void setStep(Integer step) {
		this.step = step;
	}
	public Boolean getUsingLookup() {
		return usingLookup;
	}
	public void setUsingLookup(Boolean usingLookup) {
		this.usingLookup = usingLookup;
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
	public String getSkipProductTsUpdate() {
		return skipProductTsUpdate;
	}
	public void setSkipProductTsUpdate(String skipProductTsUpdate) {
		this.skipProductTsUpdate = skipProductTsUpdate;
	}
	public String getLayoutConfiguration() {
		return layoutConfiguration;
	}
	public void setLayoutConfiguration(String layoutConfiguration) {
		this.layoutConfiguration = layoutConfiguration;
	}
	public BooleanType getDisplayPicker() {
		return displayPicker;
	}
	public void setDisplayPicker(BooleanType displayPicker) {
		this.displayPicker = displayPicker;
	}
	public BooleanType getVideoRecording() {
		return videoRecording;
	}
	public void setVideoRecording(BooleanType videoRecording) {
		this.videoRecording = videoRecording;
	}
	public Integer getVideoRecordingDuration() {
		return videoRecordingDuration;
	}
	public void setVideoRecordingDuration(Integer videoRecordingDuration) {
		this.videoRecordingDuration = videoRecordingDuration;
	}
	public BooleanType getSearchOption() {
		return searchOption;
	}
	public void setSearchOption(BooleanType searchOption) {
		this.searchOption = searchOption;
	}
	public String getFieldProperties() {
		return fieldProperties;
	}
	public void setFieldProperties(String fieldProperties) {
		this.fieldProperties = fieldProperties;
	}
	public BooleanType getSkipDownloadingAppsField() {
		return skipDownloadingAppsField;
	}
	public void setSkipDownloadingAppsField(BooleanType skipDownloadingAppsField) {
		this.skipDownloadingAppsField = skipDownloadingAppsField;
	}
	
	// Accessors for the unmapped fields work like the rest, but the values they hold are invisible
	// to Simple, so they never affect the XML.
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	// Never filled from parsed XML, so a freshly read instance returns null here until a caller
	// sets it.
	public Integer getCustomProductId() {
		return customProductId;
	}
	public void setCustomProductId(Integer customProductId) {
		this.customProductId = customProductId;
	}
	// Shares its type with the mapped type field, but the two are independent: setting one does
	// not change the other.
	public CustomFieldDataType getCustomProductKeyType() {
		return customProductKeyType;
	}
	public void setCustomProductKeyType(CustomFieldDataType customProductKeyType) {
		this.customProductKeyType = customProductKeyType;
	}
}
