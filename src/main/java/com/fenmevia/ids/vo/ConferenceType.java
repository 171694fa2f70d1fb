/*
 * Maps a conference record to and from XML through Simple's annotations, one field per child
 * element, with @Order fixing the sequence of all 25 element names on write. Every child is
 * optional, so an absent element leaves its field null, and callers must handle null from every
 * getter, including the Integer ones, which throw NullPointerException if unboxed to int. Stream
 * entries sit inline as repeated ConferenceStreamDetails siblings and become
 * ConferenceStreamDetailsType objects, each of which requires a StreamId. Getters and setters only
 * read and replace fields, with no validation or copying.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order( elements = {"CustomFormKey", "CustomFormId", "ProductId", "PSGFKey", "VideoConferenceId", "ConferenceId", "ConferenceStatus", "InitiatedBy", "InitiatedOn", "AcceptedBy", "AcceptedOn", "ConferenceLink", "ConferenceStreamDetails", "ArchiveConfigAccessKey", "ArchiveConfigSecretKey", "ArchiveConfigRegion", "ArchiveConfigBucketName", "ArchiveConfigHashPrefixLength", "IsStoredOnS3Enabled", "Source", "Action", "WaitForStatus", "WaitTime", "IsRejoinFlow", "IsFinalSubmit"} )
@Root(name = "ConferenceType")
public class ConferenceType implements Serializable {

	@Element(name = "CustomFormKey", required = false)
	private String customFormKey;
	
	// Integer elements such as this one are parsed as numbers on read, so non-numeric text makes
	// reading fail rather than yield null.
	@Element(name = "CustomFormId", required = false)
	private Integer customFormId;
	
	@Element(name = "ProductId", required = false)
	private Integer productId;
	
	@Element(name = "PSGFKey", required = false)
	private String psgfKey;
	
	// Typed Integer here, unlike the String VideoConferenceId inside each stream entry.
	@Element(name = "VideoConferenceId", required = false)
	private Integer videoConferenceId;
	
	@Element(name = "ConferenceId", required = false)
	private String conferenceId;
	
	// Read as a nested ConferenceStatusType element; left null when the element is absent.
	@Element(name = "ConferenceStatus", required = false)
	private ConferenceStatusType conferenceStatus;
	
	@Element(name = "InitiatedBy", required = false)
	private String initiatedBy;
	
	// Timestamps here and in AcceptedOn are raw strings, so no date format is parsed or enforced
	// and any text is kept unchanged.
	@Element(name = "InitiatedOn", required = false)
	private String initiatedOn;
	
	@Element(name = "AcceptedBy", required = false)
	private String acceptedBy;
	
	@Element(name = "AcceptedOn", required = false)
	private String acceptedOn;
	
	@Element(name = "ConferenceLink", required = false)
	private String conferenceLink;

	// inline=true writes each entry directly under ConferenceType with no wrapping list element;
	// two streams, for example, give two sibling ConferenceStreamDetails elements. When none are
	// present the field stays null rather than becoming an empty list.
	@ElementList(entry = "ConferenceStreamDetails", inline=true, required = false)
	private List<ConferenceStreamDetailsType> conferenceStreamDetails;

	// The archive settings are separate optional strings; nothing in this class checks that they
	// are set together.
	@Element(name = "ArchiveConfigAccessKey", required = false)
	private String archiveConfigAccessKey;
	
	@Element(name = "ArchiveConfigSecretKey", required = false)
	private String archiveConfigSecretKey;
	
	@Element(name = "ArchiveConfigRegion", required = false)
	private String archiveConfigRegion;
	
	@Element(name = "ArchiveConfigBucketName", required = false)
	private String archiveConfigBucketName;
	
	// A length carried as String, so it is not parsed as a number on read and any numeric check is
	// left to whoever uses it.
	@Element(name = "ArchiveConfigHashPrefixLength", required = false)
	private String archiveConfigHashPrefixLength;
	
	// This flag, IsRejoinFlow and IsFinalSubmit are Strings rather than Boolean, so no boolean
	// conversion takes place and any text is accepted.
	@Element(name = "IsStoredOnS3Enabled", required = false)
	private String isStoredOnS3Enabled;
	
	@Element(name = "Source", required = false)
	private String source;
	
	// Source, Action and WaitForStatus are free text; this class defines no set of allowed values
	// for them.
	@Element(name = "Action", required = false)
	private String action;

	@Element(name = "WaitForStatus", required = false)
	private String waitForStatus;
	
	// Only numeric content reads into this Integer; the class attaches no unit or range to it.
	@Element(name = "WaitTime", required = false)
	private Integer waitTime;
	
	@Element(name = "IsRejoinFlow", required = false)
	private String isRejoinFlow;
	
	@Element(name = "IsFinalSubmit", required = false)
	private String isFinalSubmit;
	
	public String getCustomFormKey() {
		return customFormKey;
	}

	public void setCustomFormKey(String customFormKey) {
		this.customFormKey = customFormKey;
	}

	public Integer getCustomFormId() {
		return customFormId;
	}

	public void setCustomFormId(Integer customFormId) {
		this.customFormId = customFormId;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

	public Integer getVideoConferenceId() {
		return videoConferenceId;
	}

	public void setVideoConferenceId(Integer videoConferenceId) {
		this.videoConferenceId = videoConferenceId;
	}
	
	public String getConferenceId() {
		return conferenceId;
	}

	public void setConferenceId(String conferenceId) {
		this.conferenceId = conferenceId;
	}
	
	public ConferenceStatusType getConferenceStatus() {
		return conferenceStatus;
	}

	public void setConferenceStatus(ConferenceStatusType conferenceStatus) {
		this.conferenceStatus = conferenceStatus;
	}

	public String getInitiatedBy() {
		return initiatedBy;
	}

	public void setInitiatedBy(String initiatedBy) {
		this.initiatedBy = initiatedBy;
	}

	public String getInitiatedOn() {
		return initiatedOn;
	}

	public void setInitiatedOn(String initiatedOn) {
		this.initiatedOn = initiatedOn;
	}

	public String getAcceptedBy() {
		return acceptedBy;
	}

	public void setAcceptedBy(String acceptedBy) {
		this.acceptedBy = acceptedBy;
	}

	public String getAcceptedOn() {
		return acceptedOn;
	}

	public void setAcceptedOn(String acceptedOn) {
		this.acceptedOn = acceptedOn;
	}

	public String getConferenceLink() {
		return conferenceLink;
	}

	public void setConferenceLink(String conferenceLink) {
		this.conferenceLink = conferenceLink;
	}

	public List<ConferenceStreamDetailsType> getConferenceStreamDetails() {
		return conferenceStreamDetails;
	}

	// Stores the caller's list reference as it is, so later changes to that list show up in what
	// is written.
	public void setConferenceStreamDetails(List<ConferenceStreamDetailsType> conferenceStreamDetails) {
		this.conferenceStreamDetails = conferenceStreamDetails;
	}

	public String getArchiveConfigAccessKey() {
		return archiveConfigAccessKey;
	}

	public void setArchiveConfigAccessKey(String archiveConfigAccessKey) {
		this.archiveConfigAccessKey = archiveConfigAccessKey;
	}

	public String getArchiveConfigSecretKey() {
		return archiveConfigSecretKey;
	}

	public void setArchiveConfigSecretKey(String archiveConfigSecretKey) {
		this.archiveConfigSecretKey = archiveConfigSecretKey;
	}

	public String getArchiveConfigRegion() {
		return archiveConfigRegion;
	}

	public void setArchiveConfigRegion(String archiveConfigRegion) {
		this.archiveConfigRegion = archiveConfigRegion;
	}

	public String getArchiveConfigBucketName() {
		return archiveConfigBucketName;
	}

	public void setArchiveConfigBucketName(String archiveConfigBucketName) {
		this.archiveConfigBucketName = archiveConfigBucketName;
	}

	public String getArchiveConfigHashPrefixLength() {
		return archiveConfigHashPrefixLength;
	}

	public void setArchiveConfigHashPrefixLength(String archiveConfigHashPrefixLength) {
		this.archiveConfigHashPrefixLength = archiveConfigHashPrefixLength;
	}

	public String getIsStoredOnS3Enabled() {
		return isStoredOnS3Enabled;
	}

	public void setIsStoredOnS3Enabled(String isStoredOnS3Enabled) {
		this.isStoredOnS3Enabled = isStoredOnS3Enabled;
	}
	
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getWaitForStatus() {
		return waitForStatus;
	}

	public void setWaitForStatus(String waitForStatus) {
		this.waitForStatus = waitForStatus;
	}
	
	public Integer getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(Integer waitTime) {
		this.waitTime = waitTime;
	}
	
	public String getIsRejoinFlow() {
		return isRejoinFlow;
	}

	public void setIsRejoinFlow(String isRejoinFlow) {
		this.isRejoinFlow = isRejoinFlow;
	}

	public String getIsFinalSubmit() {
		return isFinalSubmit;
	}

	public void setIsFinalSubmit(String isFinalSubmit) {
		this.isFinalSubmit = isFinalSubmit;
	}
	
}
