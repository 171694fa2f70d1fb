/*
 * Holds the two fields that the event request types share on top of RequestBase: the event body as
 * Event_Data and its number as Event_Id.
 */
package com.fenmevia.request.event;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Event;

import org.simpleframework.xml.Element;

public class EventRequestBase extends RequestBase {

	/**
	 * Both elements are optional, so a request may carry only the id, only the data, or neither.
	 */
	@Element(name = "Event_Data", required = false)
	protected Event eventData;

	@Element(name = "Event_Id", required = false)
	protected Integer eventId;

	public EventRequestBase() {
		super();
	}

	public Integer getEventId() {
		return eventId;
	}

	public void setEventId(Integer eventId) {
		this.eventId = eventId;
	}

	public Event getEventData() {
		return eventData;
	}

	public void setEventData(Event eventData) {
		this.eventData = eventData;
	}
	
}
