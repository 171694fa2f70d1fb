/*
 * Maps the reply to an event share call as two optional Shares blocks, one for successes and one
 * for failures. Each block names the event id and lists inline Participant_Data entries, and each
 * entry may carry an Error_Message beside the participant fields. The Order annotations fix the
 * output order, so Success_Shares comes before Failed_Shares even though the fields are declared
 * the other way round.
 */
package com.fenmevia.response.event;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ParticipantType;
import com.fenmevia.vo.Status;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ShareRS")
@Order(elements = { "Status_Data", "Success_Shares", "Failed_Shares"})
public class ShareEventRS extends ResponseBase {

	@Element(name = "Failed_Shares", required = false)
	protected Shares failedShares;

	@Element(name = "Success_Shares", required = false)
	protected Shares successShares;
	
	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public void setStatus(Status status) {
		this.status = status;
	}

	public Shares getSuccessShares() {
		return successShares;
	}

	public void setSuccessShares(Shares successShares) {
		this.successShares = successShares;
	}

	public Shares getFailedShares() {
		return failedShares;
	}

	public void setFailedShares(Shares failedShares) {
		this.failedShares = failedShares;
	}

	@Order(elements = { "Event_Id", "Participant_Data" })
	public static class Shares {
		
		@Element(name = "Event_Id")
		protected Integer eventId;

		// This constructor leaves the list null, and getParticipantData creates it on first use.
		public Shares() {}

		public Shares(Integer eventId) {
			this.eventId = eventId;
			// The list is built eagerly here, so a block made in code already has an empty list to
			// add to.
			this.participantData = new ArrayList<ParticipantData>();
		}

		@ElementList(entry = "Participant_Data", inline = true, name = "Participant_Data", required = false, type = ParticipantData.class)
		protected List<ParticipantData> participantData;

		public Integer getEventId() {
			return eventId;
		}

		public void setEventId(Integer eventId) {
			this.eventId = eventId;
		}

		public List<ParticipantData> getParticipantData() {
			if (participantData == null) {
				participantData = new ArrayList<ParticipantData>();
			}
			return participantData;
		}

		public static class ParticipantData extends ParticipantType {

			public ParticipantData() {}
			
			public ParticipantData(Integer userId, String userAlias, String userEmail, Double credits,
					String currencyType, String errorMessage) {
				super(userId, userAlias, userEmail, credits, currencyType);
				this.errorMessage = errorMessage;
			}

			public ParticipantData(ParticipantType particpantType, String errorMessage) {
				// Only the customer code, alias and email are copied. Credits and currency type
				// are passed as null, so those values stay unset for entries built this way.
				super(particpantType.getCustomerCode(), particpantType.getAlias(), particpantType.getEmail(), null, null);
				this.errorMessage = errorMessage;
			}

			/**
			 * This is optional here, unlike in the create reply, so an entry may leave out the
			 * error message.
			 */
			@Element(name = "Error_Message", required = false)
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
