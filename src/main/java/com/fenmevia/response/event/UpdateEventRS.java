/*
 * Maps the reply to an event update: root UpdateRS with the status, followed by the updated
 * Event_Data, which is required.
 */
package com.fenmevia.response.event;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.Status;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UpdateRS")
@Order(elements = { "Status_Data", "Event_Data" })
public class UpdateEventRS extends ResponseBase {

	@Element(name = "Event_Data", required = true)
	protected Event eventData;

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}

	// This is only a JAXB annotation. The Simple XML mapping comes from the field annotation, so
	// renaming here does not change Simple output.
	@XmlElement(name = "Event_Data", required = true)
	public Event getEventData() {
		return eventData;
	}

	public void setEventData(Event eventData) {
		this.eventData = eventData;
	}

}
