package com.fenmevia.request.event;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.ParticipantType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

/**
 * Fixes element order, with the inherited Security_Data first. Rename an element and this list
 * must change with it.
 */
@Order(elements = { "Security_Data", "CustomerCode", "Event_Id", "Participant_Data", "Memo" })
public final class ShareEventRQ extends RequestBase {

	// Required: must be set before serializing, and a document without it is rejected on read.
	@Element(name = "CustomerCode", required = true)
	private Integer customerCode;

	// Required like CustomerCode; the event to share must always be named.
	@Element(name = "Event_Id", required = true)
	private Integer eventId;

	@Element(name = "Memo", required = false)
	private String memo;
	
	// Inline, so each participant is written as its own Participant_Data element with no wrapping
	// list element.
	@ElementList(entry = "Participant_Data", inline = true, type = ParticipantType.class, name = "Participant_Data", required = false)
	private List<ParticipantType> participants;

	/**
	 * @return the customerCode
	 */
	public Integer getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode the customerCode to set
	 */
	public void setCustomerCode(Integer customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return the eventId
	 */
	public Integer getEventId() {
		return eventId;
	}

	/**
	 * @param eventId the eventId to set
	 */
	public void setEventId(Integer eventId) {
		this.eventId = eventId;
	}

	/**
	 * Returns a list of participant(s)
	 * 
	 * @return the participants.
	 */
	public List<ParticipantType> getParticipants() {
		// Created on first access so callers can add to it directly. With no setter, this is the
		// only way to fill the list, and it never returns null.
		if (participants == null) {
			participants = new ArrayList<ParticipantType>();
		}
		return participants;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

}
