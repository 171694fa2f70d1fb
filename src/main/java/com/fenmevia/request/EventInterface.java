/*
 * Holds the event operations of a message as the XML element Event_Interface, with an optional
 * request and response slot for each of seven operations. Simple XML reads and writes the
 * annotated fields, while some getters also carry JAXB XmlElement annotations naming the same
 * elements. Only request setters change the inherited key, each to its operation's EVENT_*_RQ
 * constant, so key reflects the last request set and response setters leave it unchanged.
 */
package com.fenmevia.request;

import com.fenmevia.request.event.CreateEventRQ;
import com.fenmevia.request.event.DeleteEventRQ;
import com.fenmevia.request.event.DisableEventRQ;
import com.fenmevia.request.event.EnableEventRQ;
import com.fenmevia.request.event.SearchEventRQ;
import com.fenmevia.request.event.ShareEventRQ;
import com.fenmevia.request.event.UpdateEventRQ;
import com.fenmevia.response.event.CreateEventRS;
import com.fenmevia.response.event.DeleteEventRS;
import com.fenmevia.response.event.DisableEventRS;
import com.fenmevia.response.event.EnableEventRS;
import com.fenmevia.response.event.SearchEventRS;
import com.fenmevia.response.event.ShareEventRS;
import com.fenmevia.response.event.UpdateEventRS;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="Event_Interface")
public class EventInterface extends RequestBase {

	
	/**
	 * The fields are protected, so subclasses and classes in this package can read and write them
	 * without going through the setters, which leaves key untouched.
	 */
	@Element(name="CreateRQ",required=false)
	protected CreateEventRQ createRQ;
	@Element(name="CreateRS",required=false)
	protected CreateEventRS createRS;
	
	@Element(name="DeleteRQ",required=false)
	protected DeleteEventRQ deleteRQ;
	@Element(name="DeleteRS",required=false)
	protected DeleteEventRS deleteRS;
	
	@Element(name="DisableRQ",required=false)
	protected DisableEventRQ disableRQ;
	@Element(name="DisableRS",required=false)
	protected DisableEventRS disableRS;
	
	@Element(name="EnableRQ",required=false)
	protected EnableEventRQ enableRQ;
	@Element(name="EnableRS",required=false)
	protected EnableEventRS enableRS;
	
	@Element(name="SearchRQ",required=false)
	protected SearchEventRQ searchRQ;
	@Element(name="SearchRS",required=false)
	protected SearchEventRS searchRS;
	
	@Element(name="ShareRQ",required=false)
	protected ShareEventRQ shareRQ;
	@Element(name="ShareRS",required=false)
	protected ShareEventRS shareRS;
	
	@Element(name="UpdateRQ",required=false)
	protected UpdateEventRQ updateRQ;
	@Element(name="UpdateRS",required=false)
	protected UpdateEventRS updateRS;

	public SearchEventRQ getSearchRQ() {
		return searchRQ;
	}
	/**
	 * Setting a search request records EVENT_SEARCH_RQ in key; a later request setter replaces it,
	 * so with both searchRQ and createRQ set, key names whichever was set last.
	 */
	public void setSearchRQ(SearchEventRQ searchRQ) {
		this.searchRQ = searchRQ;
		this.key=EVENT_SEARCH_RQ;
	}
	public CreateEventRQ getCreateRQ() {
		return createRQ;
	}
	public void setCreateRQ(CreateEventRQ createRQ) {
		this.createRQ = createRQ;
		this.key=EVENT_CREATE_RQ;
	}
	public UpdateEventRQ getUpdateRQ() {
		return updateRQ;
	}
	public void setUpdateRQ(UpdateEventRQ updateRQ) {
		this.updateRQ = updateRQ;
		this.key=EVENT_UPDATE_RQ;
	}
	public DeleteEventRQ getDeleteRQ() {
		return deleteRQ;
	}
	public void setDeleteRQ(DeleteEventRQ deleteRQ) {
		this.deleteRQ = deleteRQ;
		this.key=EVENT_DELETE_RQ;
	}
	public DisableEventRQ getDisableRQ() {
		return disableRQ;
	}
	public void setDisableRQ(DisableEventRQ disableRQ) {
		this.disableRQ = disableRQ;
		this.key=EVENT_DISABLE_RQ;
	}
	
	/**
	 * This JAXB annotation takes effect only under a JAXB marshaller; the Simple XML mapping comes
	 * from the field annotation above, and both use the element name EnableRQ.
	 */
	@XmlElement(name="EnableRQ")
	public EnableEventRQ getEnableRQ() {
		return enableRQ;
	}
	public void setEnableRQ(EnableEventRQ enableRQ) {
		this.enableRQ = enableRQ;
		this.key=EVENT_ENABLE_RQ;
	}
	
	@XmlElement(name="SearchRS")
	public SearchEventRS getSearchRS() {
		return searchRS;
	}
	/**
	 * Response setters only store the payload and leave key as it was, so after setSearchRQ then
	 * setSearchRS key stays EVENT_SEARCH_RQ, and on a fresh object key keeps whatever RequestBase
	 * starts it with.
	 */
	public void setSearchRS(SearchEventRS searchRS) {
		this.searchRS = searchRS;
	}
	@XmlElement(name="CreateRS")
	public CreateEventRS getCreateRS() {
		return createRS;
	}
	public void setCreateRS(CreateEventRS createRS) {
		this.createRS = createRS;
	}
	@XmlElement(name="UpdateRS")
	public UpdateEventRS getUpdateRS() {
		return updateRS;
	}
	public void setUpdateRS(UpdateEventRS updateRS) {
		this.updateRS = updateRS;
	}
	@XmlElement(name="DeleteRS")
	public DeleteEventRS getDeleteRS() {
		return deleteRS;
	}
	public void setDeleteRS(DeleteEventRS deleteRS) {
		this.deleteRS = deleteRS;
	}
	@XmlElement(name="DisableRS")
	public DisableEventRS getDisableRS() {
		return disableRS;
	}
	public void setDisableRS(DisableEventRS disableRS) {
		this.disableRS = disableRS;
	}

	@XmlElement(name="EnableRS")
	public EnableEventRS getEnableRS() {
		return enableRS;
	}
	public void setEnableRS(EnableEventRS enableRS) {
		this.enableRS = enableRS;
	}
	
	@XmlElement(name="ShareRQ")
	public ShareEventRQ getShareRQ() {
		return shareRQ;
	}
	/**
	 * Like enable, share carries JAXB annotations on its getters; its request setter still writes
	 * EVENT_SHARE_RQ into key, while setShareRS below does not touch key.
	 */
	public void setShareRQ(ShareEventRQ shareRQ) {
		this.shareRQ = shareRQ;
		this.key=EVENT_SHARE_RQ;
	}
	@XmlElement(name="ShareRS")
	public ShareEventRS getShareRS() {
		return shareRS;
	}
	public void setShareRS(ShareEventRS shareRS) {
		this.shareRS = shareRS;
	}
	
	
	
}
