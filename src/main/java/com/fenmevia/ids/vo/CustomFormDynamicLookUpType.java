/*
 * Pairs one CustomFormType with the settings that travel beside it in a
 * CustomFormDynamicLookUpType XML element mapped by Simple XML. The form is the only required
 * part. The search name, the call and lookup flags, paging data and the video call values are
 * optional and may be null. Unlike most types here it has no superclass, so its twelve elements
 * are all it carries, and the accessors only get or set fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the written element order, so CustomFormData comes first and VideoConferenceWorkflowState
 * last, whatever order the fields are declared in.
 */
@Order(elements = {"CustomFormData", "SearchName", "SyncOnlineCalls", "AddDefaultValue", "AsynchOnlineLookUp", "ManualCallFromPortal", "IsManualOnlineCall", "Paging_Data", "ShowMoreRecords", "BulkFormSubmission","IsVideoCallRequest", "VideoConferenceWorkflowState"})
@Root(name = "CustomFormDynamicLookUpType")
public class CustomFormDynamicLookUpType implements Serializable {
	
	// The only required element: reading input without CustomFormData fails in Simple XML, and
	// writing an instance whose form is still null fails as well, so set it before serializing.
	@Element(name = "CustomFormData", required = true)
    private CustomFormType customFormData;
	
	@Element(name = "SearchName", required = false)
    private String searchName;
	
	// Boolean, not boolean, so the flag has three states: true, false, or null. A null leaves the
	// element out entirely when written.
	@Element(name = "SyncOnlineCalls", required = false)
    private Boolean syncOnlineCalls;
	
	@Element(name = "AddDefaultValue", required = false)
    private Boolean addDefaultValue;
	
	@Element(name = "AsynchOnlineLookUp", required = false)
    private Boolean asynchOnlineLookUp;
	
	// Stored as text rather than a Boolean, so no true or false parsing happens and the element's
	// content is kept exactly as given. IsManualOnlineCall, ShowMoreRecords and IsVideoCallRequest
	// behave the same way.
	@Element(name = "ManualCallFromPortal", required = false)
    private String manualCallFromPortal;
	
	@Element(name = "IsManualOnlineCall", required = false)
    private String isManualOnlineCall;
	
	// The XML name Paging_Data, with its underscore, differs from the Java field name. Renaming
	// the field changes nothing on the wire, but changing the annotation does.
	@Element(name = "Paging_Data", required = false)
    private PaginationData pagingData;
	
	@Element(name = "ShowMoreRecords", required = false)
    private String showMoreRecords;
	
	@Element(name = "BulkFormSubmission", required = false)
    private Boolean bulkFormSubmission;
	
	@Element(name = "IsVideoCallRequest", required = false)
    private String isVideoCallRequest;
	
	@Element(name = "VideoConferenceWorkflowState", required = false)
    private String videoConferenceWorkflowState;

	public CustomFormType getCustomFormData() {
		return customFormData;
	}

	public void setCustomFormData(CustomFormType customFormData) {
		this.customFormData = customFormData;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public Boolean getSyncOnlineCalls() {
		return syncOnlineCalls;
	}

	public void setSyncOnlineCalls(Boolean syncOnlineCalls) {
		this.syncOnlineCalls = syncOnlineCalls;
	}

	public Boolean getAddDefaultValue() {
		return addDefaultValue;
	}

	public void setAddDefaultValue(Boolean addDefaultValue) {
		this.addDefaultValue = addDefaultValue;
	}

	public Boolean getAsynchOnlineLookUp() {
		return asynchOnlineLookUp;
	}

	public void setAsynchOnlineLookUp(Boolean asynchOnlineLookUp) {
		this.asynchOnlineLookUp = asynchOnlineLookUp;
	}

	public String getManualCallFromPortal() {
		return manualCallFromPortal;
	}

	public void setManualCallFromPortal(String manualCallFromPortal) {
		this.manualCallFromPortal = manualCallFromPortal;
	}

	public String getIsManualOnlineCall() {
		return isManualOnlineCall;
	}

	public void setIsManualOnlineCall(String isManualOnlineCall) {
		this.isManualOnlineCall = isManualOnlineCall;
	}

	// Returns the stored PaginationData object itself, so changes made through it show up in this
	// instance.
	public PaginationData getPagingData() {
		return pagingData;
	}

	public void setPagingData(PaginationData pagingData) {
		this.pagingData = pagingData;
	}

	public String getShowMoreRecords() {
		return showMoreRecords;
	}

	public void setShowMoreRecords(String showMoreRecords) {
		this.showMoreRecords = showMoreRecords;
	}

	public Boolean getBulkFormSubmission() {
		return bulkFormSubmission;
	}

	public void setBulkFormSubmission(Boolean bulkFormSubmission) {
		this.bulkFormSubmission = bulkFormSubmission;
	}
	
	public String getIsVideoCallRequest() {
		return isVideoCallRequest;
	}

	public void setIsVideoCallRequest(String isVideoCallRequest) {
		this.isVideoCallRequest = isVideoCallRequest;
	}

	public String getVideoConferenceWorkflowState() {
		return videoConferenceWorkflowState;
	}

	// Stores the text as given; null removes VideoConferenceWorkflowState from the written XML.
	public void setVideoConferenceWorkflowState(String videoConferenceWorkflowState) {
		this.videoConferenceWorkflowState = videoConferenceWorkflowState;
	}
	
}
