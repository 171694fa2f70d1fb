/*
 * Maps the reply to an event search: root SearchRS with the status, followed by any number of
 * Event_Data elements written inline without a wrapping list element.
 */
package com.fenmevia.response.event;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.Status;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
@Order(elements = { "Status_Data", "Event_Data" })
public class SearchEventRS  extends ResponseBase {
	@ElementList(entry = "Event_Data", inline = true, name = "Event_Data", required = false, type = Event.class)
	protected List<Event> eventData;

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}

	public List<Event> getEventData() {
		// With zero matches the field is null after reading, so the getter swaps in an empty list
		// that callers can iterate over or add to.
		if (eventData == null) {
			eventData = new ArrayList<Event>();
		}
		return this.eventData;
	}
	
}
