/*
 * Carries one custom form record between XML and Java through Simple XML: each annotated field
 * maps to one optional element under the CustomFormType root, and the @Order list fixes the order
 * in which those elements are written. Scalar values become single elements, while inline lists
 * such as form details, transition history, attachments and comments repeat their entry element
 * directly under the root with no wrapper. The fields after ToState carry no Simple XML
 * annotation, so those maps, lists and flags never appear in the XML and live only on the Java
 * object, set and read through plain accessors. Every accessor stores or returns the field
 * reference as is, with no copying, checking or defaulting, so a field stays null until a setter
 * or the XML reader fills it.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Names here must match the element names in the annotations below, and inline lists use their
 * entry name, so customFormDetails appears as CustomFormDetail. The sequence is the element order
 * in written XML and follows the field declaration order, so a new mapped field needs its name
 * added here at the place it should be written.
 */
@Order(elements = { "FileAttachmentAvailable", "CustomProductId", "CustomProductName", "CustomProductDescription",
		"CustomFormId", "CustomFormKey", "CustomFormDetail", "GeoLocationDetail", "CreatedBy", "CreatedTime",
		"SubmittedTime", "LastModifiedBy", "LastModifiedTime", "State", "Customer", "Transition", "ChildTranstionType",
		"TransitionHistory", "CustomFormOnlineResponse", "Attachment", "FetchAttachment", "CommentHistory",
		"ExtraMessages", "ParentFormId", "ParentDetails", "CustomFormReasons", "Language", "DefaultGroupSetId",
		"DefaultGroupId", "ValidationRequired", "UserOs", "CompanySpecificPredefinedValues", "Chunks_Status",
		"DataFormat", "FormPDF", "IsReadOnly", "IsAutoSubmit", "ImmediateSubmit", "IsRepeatCall", "ChildCustomFormKeys",
		"IsFormRendered", "ConditionallyAddedGroupDetails", "FormSubmittedTS", "StateNextFlow",
		"PersistenceFormat", "ConferenceData", "Company_Id", "MergeData", "TransitionType", "ToState"})
@Root(name = "CustomFormType")
public class CustomFormType implements Serializable {

	// Every element is optional: when it is absent on read the field keeps its null default, and a
	// null field is left out when the object is written.
	@Element(name = "FileAttachmentAvailable", required = false)
	private String fileAttachmentAvailable;

	// Numeric ids use Integer rather than int so that a missing element can stay null; unboxing
	// one before a null check throws NullPointerException.
	@Element(name = "CustomProductId", required = false)
	private Integer customProductId;

	@Element(name = "CustomProductName", required = false)
	private String customProductName;

	@Element(name = "CustomProductDescription", required = false)
	private String customProductDescription;

	@Element(name = "CustomFormId", required = false)
	private Integer customFormId;

	@Element(name = "CustomFormKey", required = false)
	private String customFormKey;

	// Inline list: each PSGFType becomes its own CustomFormDetail element directly under the root.
	// Two entries produce two sibling CustomFormDetail elements, placed between CustomFormKey and
	// GeoLocationDetail as @Order sets them. The field can be null, so callers check it before
	// iterating.
	@ElementList(entry = "CustomFormDetail", required = false, inline = true)
	private List<PSGFType> customFormDetails;

	@Element(name = "GeoLocationDetail", required = false)
	private GeoLocationType geoLocationDetail;

	@Element(name = "CreatedBy", required = false)
	private String createdBy;

	// CreatedTime, SubmittedTime and LastModifiedTime are kept as plain text; nothing here parses
	// or validates their format.
	@Element(name = "CreatedTime", required = false)
	private String createdTime;

	@Element(name = "SubmittedTime", required = false)
	private String submittedTime;

	@Element(name = "LastModifiedBy", required = false)
	private String lastModifiedBy;

	@Element(name = "LastModifiedTime", required = false)
	private String lastModifiedTime;

	@Element(name = "State", required = false)
	private String state;

	@Element(name = "Customer", required = false)
	private CustomFormEntityLink customer;

	// A single Transition element holding a TranstionType object; the String field transitionType
	// further down maps to a different element, TransitionType.
	@Element(name = "Transition", required = false)
	private TranstionType transition;

	// The XML name comes from the entry attribute, not the field name, so renaming the field
	// leaves the XML unchanged, but renaming the entry changes it and the @Order list must change
	// with it.
	@ElementList(entry = "ChildTranstionType", required = false, inline = true)
	private List<ChildTranstionType> childTranstionTypes;

	@ElementList(entry = "TransitionHistory", required = false, inline = true)
	private List<TranstionDetailType> transitionHistories;

	// Each entry is written as a CustomFormOnlineResponse element that holds one PSGFKey and its
	// PSGFValue elements.
	@ElementList(entry = "CustomFormOnlineResponse", required = false, inline = true)
	private List<CustomFormOnlineResponseType> customFormOnlineResponses;

	@ElementList(entry = "Attachment", required = false, inline = true)
	private List<AttachmentType> attachments;

	// Boolean wrappers such as this one, IsReadOnly and IsFormRendered have three states: true,
	// false, or null when the element was absent. Code must not unbox them without a null check.
	@Element(name = "FetchAttachment", required = false)
	private Boolean fetchAttachment;

	@ElementList(entry = "CommentHistory", required = false, inline = true)
	private List<CommentType> commentHistories;

	// ExtraMessages serves as both the entry name and the @Order name, so each ParameterType entry
	// appears as an ExtraMessages element.
	@ElementList(entry = "ExtraMessages", required = false, inline = true)
	private List<ParameterType> extraMessages;

	@Element(name = "ParentFormId", required = false)
	private Integer parentFormId;
	
	// ParentFormId is an Integer element and ParentDetails a nested object; both are optional and
	// independent here, so nothing in this class keeps them consistent.
	@Element(name = "ParentDetails", required = false)
	private ParentDetails parentDetails;
	
	@ElementList(entry = "CustomFormReasons", required = false, inline = true)
	private List<FormReasonType> customFormReasons;

	@Element(name = "Language", required = false)
	private String language;
	
	@Element(name = "DefaultGroupSetId", required = false)
	private String defaultGroupSetId;
	
	@Element(name = "DefaultGroupId", required = false)
	private String defaultGroupId;

	@Element(name = "ValidationRequired", required = false)
	private String validationRequired;
	
	@Element(name = "UserOs", required = false)
	private String userOs;

	@ElementList(entry = "CompanySpecificPredefinedValues", required = false, inline = true)
	private List<CompanySpecificPredefinedValues> companySpecificPredefinedValues;

	// The XML name Chunks_Status has an underscore and the Java field does not, because the
	// annotation, not the field name, decides the element name.
	@Element(name = "Chunks_Status", required = false)
	private String chunksStatus;

	@Element(name = "DataFormat", required = false)
	private String dataFormat;

	@Element(name = "FormPDF", required = false)
	private String formPDF;
	
	@Element(name = "IsReadOnly", required = false)
	private Boolean isReadOnly;
	
	// IsAutoSubmit, ImmediateSubmit and IsRepeatCall are Strings, not Booleans, so they carry the
	// exact text read, and any test of them compares text.
	@Element(name = "IsAutoSubmit", required = false)
	private String isAutoSubmit;
	
	@Element(name = "ImmediateSubmit", required = false)
	private String immediateSubmit;
	
	@Element(name = "IsRepeatCall", required = false)
	private String isRepeatCall;
	
	// Held as a single String element rather than a list; nothing in this class splits it.
	@Element(name = "ChildCustomFormKeys", required = false)
	private String childCustomFormKeys;

	@Element(name = "IsFormRendered", required = false)
	private Boolean isFormRendered;
	
	@Element(name = "ConditionallyAddedGroupDetails", required = false)
	private String conditionallyAddedGroupDetails;
	
	@Element(name = "FormSubmittedTS", required = false)
	private String formSubmittedTS;
	
	@Element(name = "StateNextFlow", required = false)
	private String stateNextFlow;
	
	@Element(name = "PersistenceFormat", required = false)
	private String persistenceFormat;

	@Element(name = "ConferenceData", required = false)
	private ConferenceType conferenceData;
	
	// Company_Id is the element name; the Integer stays null when that element is absent.
	@Element(name = "Company_Id", required = false)
	private Integer companyId;
	
	@Element(name = "MergeData", required = false)
	private String mergeData;
	
	@Element(name = "TransitionType", required = false)
	private String transitionType;

	// ToState is last in @Order, so it is written after TransitionType and after every other
	// element.
	@Element(name = "ToState", required = false)
	private String toState;
	
	// No annotation from here on: Simple XML ignores these fields, so they are neither read from
	// nor written to XML and must be set in code before use. They are not transient, so Java
	// serialization of this object includes them, and each value held must then be serializable.
	private Map<String, PSGFType> nameToTypeMap;
	private Map<String, PSGFType> allFieldTypeMap;
	private String onlineCallName;
	private String skipEmailSending;

	// A primitive boolean, so unlike the Boolean XML fields it cannot be null; it starts false
	// until setCheckForLastOnlineCall is called.
	private boolean checkForLastOnlineCall;

	// These lookup maps are keyed by String and are filled and read outside this class; each
	// starts null, so its getter returns null until the matching setter has run.
	private Map<String, CalculationField> nameToFormulaMap;
	private Map<String, SummaryField> nameToFormulaSummaryMap;
	private Map<String, List<String>> nameToOperandsMap;
	private Map<String,String> psgfKeyMap;
	private Map<String,String> keyFieldTypeMap;
	private Map<String,String> fieldKeyToOutputFormat;
	private Map<String,List<ConditionalDataFlowType>> nameToConditionMap;
	// The values are Sets, so adding the same string twice under one key keeps a single copy.
	private Map<String,Set<String>> mapToCheckRecursion;

	private List<PSGFType> clearedPSGFType;

	// transitionEmailType has no annotation either, so unlike the Transition element it is never
	// read from or written to XML.
	private TransitionEmailType transitionEmailType;
	
	private String isVideoCallRequest;
	
	private String videoConferenceWorkflowState;

	/**
	 * @return the fileAttachmentAvailable
	 */
	public String getFileAttachmentAvailable() {
		return fileAttachmentAvailable;
	}

	/**
	 * @param fileAttachmentAvailable the fileAttachmentAvailable to set
	 */
	public void setFileAttachmentAvailable(String fileAttachmentAvailable) {
		this.fileAttachmentAvailable = fileAttachmentAvailable;
	}

	/**
	 * @return the customProductId
	 */
	public Integer getCustomProductId() {
		return customProductId;
	}

	/**
	 * @param customProductId the customProductId to set
	 */
	public void setCustomProductId(Integer customProductId) {
		this.customProductId = customProductId;
	}

	/**
	 * @return the customProductName
	 */
	public String getCustomProductName() {
		return customProductName;
	}

	/**
	 * @param customProductName the customProductName to set
	 */
	public void setCustomProductName(String customProductName) {
		this.customProductName = customProductName;
	}

	/**
	 * @return the customProductDescription
	 */
	public String getCustomProductDescription() {
		return customProductDescription;
	}

	/**
	 * @param customProductDescription the customProductDescription to set
	 */
	public void setCustomProductDescription(String customProductDescription) {
		this.customProductDescription = customProductDescription;
	}

	/**
	 * @return the customFormId
	 */
	public Integer getCustomFormId() {
		return customFormId;
	}

	/**
	 * @param customFormId the customFormId to set
	 */
	public void setCustomFormId(Integer customFormId) {
		this.customFormId = customFormId;
	}

	/**
	 * 
	 * @return the customFormKey
	 */
	public String getCustomFormKey() {
		return customFormKey;
	}

	/**
	 * 
	 * @param customFormKey the customFormKey to set
	 */
	public void setCustomFormKey(String customFormKey) {
		this.customFormKey = customFormKey;
	}

	/**
	 * @return the customFormDetails
	 */
	public List<PSGFType> getCustomFormDetails() {
		// Returns the same list object, not a copy, so adding or removing entries through it
		// changes what this form writes as CustomFormDetail elements.
		return customFormDetails;
	}

	/**
	 * @param customFormDetails the customFormDetails to set
	 */
	public void setCustomFormDetails(List<PSGFType> customFormDetails) {
		// Stores the caller's list as is, so later changes the caller makes to that list also show
		// up here.
		this.customFormDetails = customFormDetails;
	}

	/**
	 * @return the geoLocationDetail
	 */
	public GeoLocationType getGeoLocationDetail() {
		return geoLocationDetail;
	}

	/**
	 * @param geoLocationDetail the geoLocationDetail to set
	 */
	public void setGeoLocationDetail(GeoLocationType geoLocationDetail) {
		this.geoLocationDetail = geoLocationDetail;
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @return the createdTime
	 */
	public String getCreatedTime() {
		return createdTime;
	}

	/**
	 * @param createdTime the createdTime to set
	 */
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * @return the submittedTime
	 */
	public String getSubmittedTime() {
		return submittedTime;
	}

	/**
	 * @param submittedTime the submittedTime to set
	 */
	public void setSubmittedTime(String submittedTime) {
		this.submittedTime = submittedTime;
	}

	/**
	 * @return the lastModifiedBy
	 */
	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	/**
	 * @param lastModifiedBy the lastModifiedBy to set
	 */
	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	/**
	 * @return the lastModifiedTime
	 */
	public String getLastModifiedTime() {
		return lastModifiedTime;
	}

	/**
	 * @param lastModifiedTime the lastModifiedTime to set
	 */
	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the customer
	 */
	public CustomFormEntityLink getCustomer() {
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(CustomFormEntityLink customer) {
		this.customer = customer;
	}

	/**
	 * @return the transition
	 */
	public TranstionType getTransition() {
		return transition;
	}

	/**
	 * @param transition the transition to set
	 */
	public void setTransition(TranstionType transition) {
		this.transition = transition;
	}

	// Returns the stored list itself, or null if none has been read or set.
	public List<ChildTranstionType> getChildTranstionTypes() {
		return childTranstionTypes;
	}

	public void setChildTranstionTypes(List<ChildTranstionType> childTranstionTypes) {
		this.childTranstionTypes = childTranstionTypes;
	}

	/**
	 * @return the transitionHistories
	 */
	public List<TranstionDetailType> getTransitionHistories() {
		return transitionHistories;
	}

	/**
	 * @param transitionHistories the transitionHistories to set
	 */
	public void setTransitionHistories(List<TranstionDetailType> transitionHistories) {
		this.transitionHistories = transitionHistories;
	}

	/**
	 * @return the customFormOnlineResponses
	 */
	public List<CustomFormOnlineResponseType> getCustomFormOnlineResponses() {
		// Each returned entry pairs one PSGFKey with its PSGFValue strings; the list is the stored
		// one, so edits to it affect later XML output.
		return customFormOnlineResponses;
	}

	/**
	 * @param customFormOnlineResponses the customFormOnlineResponses to set
	 */
	public void setCustomFormOnlineResponses(List<CustomFormOnlineResponseType> customFormOnlineResponses) {
		this.customFormOnlineResponses = customFormOnlineResponses;
	}

	/**
	 * @return the attachments
	 */
	public List<AttachmentType> getAttachments() {
		return attachments;
	}

	/**
	 * @param attachments the attachments to set
	 */
	public void setAttachments(List<AttachmentType> attachments) {
		this.attachments = attachments;
	}

	// Returns the wrapper: null means the FetchAttachment element was absent or never set, so a
	// caller testing it in a condition must handle null first.
	public Boolean getFetchAttachment() {
		return fetchAttachment;
	}

	public void setFetchAttachment(Boolean fetchAttachment) {
		this.fetchAttachment = fetchAttachment;
	}

	/**
	 * @return the commentHistories
	 */
	public List<CommentType> getCommentHistories() {
		return commentHistories;
	}

	/**
	 * @param commentHistories the commentHistories to set
	 */
	public void setCommentHistories(List<CommentType> commentHistories) {
		this.commentHistories = commentHistories;
	}

	public List<ParameterType> getExtraMessages() {
		return extraMessages;
	}

	public void setExtraMessages(List<ParameterType> extraMessages) {
		this.extraMessages = extraMessages;
	}

	public Integer getParentFormId() {
		return parentFormId;
	}

	public void setParentFormId(Integer parentFormId) {
		this.parentFormId = parentFormId;
	}

	public ParentDetails getParentDetails() {
		return parentDetails;
	}

	public void setParentDetails(ParentDetails parentDetails) {
		this.parentDetails = parentDetails;
	}

	public List<FormReasonType> getCustomFormReasons() {
		return customFormReasons;
	}

	public void setCustomFormReasons(List<FormReasonType> customFormReasons) {
		this.customFormReasons = customFormReasons;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getDefaultGroupSetId() {
		return defaultGroupSetId;
	}

	public void setDefaultGroupSetId(String defaultGroupSetId) {
		this.defaultGroupSetId = defaultGroupSetId;
	}

	public String getDefaultGroupId() {
		return defaultGroupId;
	}

	public void setDefaultGroupId(String defaultGroupId) {
		this.defaultGroupId = defaultGroupId;
	}

	public String getValidationRequired() {
		return validationRequired;
	}

	public void setValidationRequired(String validationRequired) {
		this.validationRequired = validationRequired;
	}

	public String getUserOs() {
		return userOs;
	}

	public void setUserOs(String userOs) {
		this.userOs = userOs;
	}

	public List<CompanySpecificPredefinedValues> getCompanySpecificPredefinedValues() {
		return companySpecificPredefinedValues;
	}

	public void setCompanySpecificPredefinedValues(
			List<CompanySpecificPredefinedValues> companySpecificPredefinedValues) {
		this.companySpecificPredefinedValues = companySpecificPredefinedValues;
	}

	public String getChunksStatus() {
		return chunksStatus;
	}

	public void setChunksStatus(String chunksStatus) {
		this.chunksStatus = chunksStatus;
	}

	public String getDataFormat() {
		return dataFormat;
	}

	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	public String getFormPDF() {
		return formPDF;
	}

	public void setFormPDF(String formPDF) {
		this.formPDF = formPDF;
	}

	// May return null, as with the other Boolean element fields.
	public Boolean getIsReadOnly() {
		return isReadOnly;
	}

	public void setIsReadOnly(Boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}

	public String getIsAutoSubmit() {
		return isAutoSubmit;
	}

	public void setIsAutoSubmit(String isAutoSubmit) {
		this.isAutoSubmit = isAutoSubmit;
	}

	public String getImmediateSubmit() {
		return immediateSubmit;
	}

	public void setImmediateSubmit(String immediateSubmit) {
		this.immediateSubmit = immediateSubmit;
	}

	public String getIsRepeatCall() {
		return isRepeatCall;
	}

	public void setIsRepeatCall(String isRepeatCall) {
		this.isRepeatCall = isRepeatCall;
	}

	public String getChildCustomFormKeys() {
		return childCustomFormKeys;
	}

	public void setChildCustomFormKeys(String childCustomFormKeys) {
		this.childCustomFormKeys = childCustomFormKeys;
	}

	public Boolean getIsFormRendered() {
		return isFormRendered;
	}

	public void setIsFormRendered(Boolean isFormRendered) {
		this.isFormRendered = isFormRendered;
	}

	public String getConditionallyAddedGroupDetails() {
		return conditionallyAddedGroupDetails;
	}

	public void setConditionallyAddedGroupDetails(String conditionallyAddedGroupDetails) {
		this.conditionallyAddedGroupDetails = conditionallyAddedGroupDetails;
	}

	public String getFormSubmittedTS() {
		return formSubmittedTS;
	}

	public void setFormSubmittedTS(String formSubmittedTS) {
		this.formSubmittedTS = formSubmittedTS;
	}

	public String getStateNextFlow() {
		return stateNextFlow;
	}

	public void setStateNextFlow(String stateNextFlow) {
		this.stateNextFlow = stateNextFlow;
	}

	public String getPersistenceFormat() {
		return persistenceFormat;
	}

	public void setPersistenceFormat(String persistenceFormat) {
		this.persistenceFormat = persistenceFormat;
	}

	/**
	 * @return the conferenceData
	 */
	public ConferenceType getConferenceData() {
		return conferenceData;
	}

	/**
	 * @param conferenceData the conferenceData to set
	 */
	public void setConferenceData(ConferenceType conferenceData) {
		this.conferenceData = conferenceData;
	}
	
	// Backs the Company_Id element; the accessor name follows the field, not the XML name.
	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getMergeData() {
		return mergeData;
	}

	public void setMergeData(String mergeData) {
		this.mergeData = mergeData;
	}

	// TransitionType as text, separate from getTransition, which returns the TranstionType object
	// from the Transition element.
	public String getTransitionType() {
		return transitionType;
	}

	public void setTransitionType(String transitionType) {
		this.transitionType = transitionType;
	}

	public String getToState() {
		return toState;
	}

	public void setToState(String toState) {
		this.toState = toState;
	}
	
	// Returns the stored map or null; because the map is not part of the XML, a form freshly read
	// from XML has null here until code sets it.
	public Map<String, PSGFType> getNameToTypeMap() {
		return nameToTypeMap;
	}

	public void setNameToTypeMap(Map<String, PSGFType> nameToTypeMap) {
		this.nameToTypeMap = nameToTypeMap;
	}

	public Map<String, PSGFType> getAllFieldTypeMap() {
		return allFieldTypeMap;
	}

	public void setAllFieldTypeMap(Map<String, PSGFType> allFieldTypeMap) {
		this.allFieldTypeMap = allFieldTypeMap;
	}

	public String getOnlineCallName() {
		return onlineCallName;
	}

	public void setOnlineCallName(String onlineCallName) {
		this.onlineCallName = onlineCallName;
	}

	public String getSkipEmailSending() {
		return skipEmailSending;
	}

	public void setSkipEmailSending(String skipEmailSending) {
		this.skipEmailSending = skipEmailSending;
	}

	// Uses the is prefix because the field is a primitive boolean, unlike getIsReadOnly, which
	// returns a Boolean wrapper.
	public boolean isCheckForLastOnlineCall() {
		return checkForLastOnlineCall;
	}

	public void setCheckForLastOnlineCall(boolean checkForLastOnlineCall) {
		this.checkForLastOnlineCall = checkForLastOnlineCall;
	}

	// Returns the shared map itself, not a copy, or null before setNameToFormulaMap runs.
	public Map<String, CalculationField> getNameToFormulaMap() {
		return nameToFormulaMap;
	}

	public void setNameToFormulaMap(Map<String, CalculationField> nameToFormulaMap) {
		this.nameToFormulaMap = nameToFormulaMap;
	}

	public Map<String, SummaryField> getNameToFormulaSummaryMap() {
		return nameToFormulaSummaryMap;
	}

	public void setNameToFormulaSummaryMap(Map<String, SummaryField> nameToFormulaSummaryMap) {
		this.nameToFormulaSummaryMap = nameToFormulaSummaryMap;
	}

	public Map<String, List<String>> getNameToOperandsMap() {
		return nameToOperandsMap;
	}

	public void setNameToOperandsMap(Map<String, List<String>> nameToOperandsMap) {
		this.nameToOperandsMap = nameToOperandsMap;
	}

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

	public Map<String, List<ConditionalDataFlowType>> getNameToConditionMap() {
		return nameToConditionMap;
	}

	public void setNameToConditionMap(Map<String, List<ConditionalDataFlowType>> nameToConditionMap) {
		this.nameToConditionMap = nameToConditionMap;
	}

	public Map<String, Set<String>> getMapToCheckRecursion() {
		return mapToCheckRecursion;
	}

	public void setMapToCheckRecursion(Map<String, Set<String>> mapToCheckRecursion) {
		this.mapToCheckRecursion = mapToCheckRecursion;
	}
	
	// Returns the list last passed to setClearedPSGFType; it is kept outside the XML and apart
	// from customFormDetails.
	public List<PSGFType> getClearedPSGFType() {
		return clearedPSGFType;
	}

	public void setClearedPSGFType(List<PSGFType> clearedPSGFType) {
		this.clearedPSGFType = clearedPSGFType;
	}

	public TransitionEmailType getTransitionEmailType() {
		return transitionEmailType;
	}

	public void setTransitionEmailType(TransitionEmailType transitionEmailType) {
		this.transitionEmailType = transitionEmailType;
	}

	// A String like the XML flag fields but not mapped to XML; it holds whatever text the caller
	// set.
	public String getIsVideoCallRequest() {
		return isVideoCallRequest;
	}

	public void setIsVideoCallRequest(String isVideoCallRequest) {
		this.isVideoCallRequest = isVideoCallRequest;
	}

	// Not mapped to XML, so the value exists only on this object and in its Java serialization.
	public String getVideoConferenceWorkflowState() {
		return videoConferenceWorkflowState;
	}

	public void setVideoConferenceWorkflowState(String videoConferenceWorkflowState) {
		this.videoConferenceWorkflowState = videoConferenceWorkflowState;
	}
}
