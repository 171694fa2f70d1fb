/*
 * Maps the XML reply to an event create call: root CreateRS carrying the status, an optional
 * Event_Data element and a Failed_Participants block. That block holds repeated Participant_Data
 * entries, and each entry adds an Error_Message to the participant fields. The Order annotation,
 * not the field order, fixes the output order as Status_Data, Event_Data, Failed_Participants.
 */
package com.fenmevia.response.event;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.ParticipantType;
import com.fenmevia.vo.Status;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
@Order(elements = { "Status_Data", "Event_Data", "Failed_Participants" })
public class CreateEventRS extends ResponseBase {

	@Element(name = "Event_Data", required = false)
	protected Event eventData;

	// This element has no required flag, so it defaults to required, and a reply without
	// Failed_Participants fails to read.
	@Element(name = "Failed_Participants")
	protected FailedParticipants failedParticipants;

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}

	public Event getEventData() {
		return eventData;
	}

	public void setEventData(Event eventData) {
		this.eventData = eventData;
	}

	public FailedParticipants getFailedParticipants() {
		return failedParticipants;
	}

	public void setFailedParticipants(FailedParticipants failedParticipants) {
		this.failedParticipants = failedParticipants;
	}

	public static class FailedParticipants {
		@ElementList(entry = "Participant_Data", inline = true, name = "Participant_Data", required = false, type = ParticipantData.class)
		protected List<ParticipantData> participantData;

		public List<ParticipantData> getParticipantData() {
			// The entries are inline and optional, so a block with none leaves the field null.
			// Creating the list here lets callers add entries without a null check.
			if (participantData == null) {
				participantData = new ArrayList<CreateEventRS.FailedParticipants.ParticipantData>();
			}
			return this.participantData;
		}

		public static class ParticipantData extends ParticipantType {

			/**
			 * This is required, so every failed participant entry must carry an error message.
			 */
			@Element(name = "Error_Message", required = true)
			protected String errorMessage;

			public String getErrorMessage() {
				return errorMessage;
			}

			public void setErrorMessage(String errorMessage) {
				this.errorMessage = errorMessage;
			}

		}
	}

}
