/*
 * Maps an event, with its name, description, due date, images, participants, search and share
 * flags and an optional money request, to an Event_Type XML element. It implements Serializable
 * itself instead of extending VOBase. The image and participant lists have no setters; callers
 * fill them through the getters, which create the lists on first use. RequestMoney carries a
 * BooleanType as element text with an optional Memo attribute.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Request_Money is listed last here, so it is written after Sharable even though the field is
 * declared earlier.
 */
@Order( elements = {"Event_Id","Name","Description","Due_Date","Event_Image","Event_Participant","Searchable","Sharable","Request_Money"} )
@Root( name = "Event_Type")
public class Event implements Serializable {

	private static final long serialVersionUID = 2160458550530479915L;
	
	@Element( name = "Event_Id", required = false)
	protected Integer eventId;
	
	@Element( name = "Name", required = false)
	protected String name;
	
	@Element( name = "Description", required = false)
	protected String description;
	
	// Kept as a plain string; no parsing or format check happens here.
	@Element( name = "Due_Date", required = false)
	protected String dueDate;

	@Element( name = "Request_Money", required = false)
	protected RequestMoney requestMoney;

	@ElementList( inline = true, entry="Event_Image", name = "Event_Image", type = Image.class, required = false)
	protected List<Image> eventImages;
	
	@ElementList( inline = true, entry="Event_Participant", name = "Event_Participant", type = ParticipantType.class, required = false)
	protected List<ParticipantType> eventParticipant;
	
	@Element( name = "Searchable", required = false)
	protected BooleanType searchable;
	
	@Element( name = "Sharable", required = false)
	protected BooleanType sharable;

	// Search, share and money-request values are not taken here and stay null.
	public Event(Integer eventId, String name, String description, String dueDate, List<Image> eventImages,
			List<ParticipantType> eventParticipant) {
		this.eventId = eventId;
		this.name = name;
		this.description = description;
		this.dueDate = dueDate;
		this.eventImages = eventImages;
		this.eventParticipant = eventParticipant;
	}
	
	public Event() {
		
	}

	public Integer getEventId() {
		return eventId;
	}

	public void setEventId(Integer eventId) {
		this.eventId = eventId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public List<Image> getEventImages() {
		// Creating the list on demand means this getter never returns null, and the returned list
		// is the stored one, so additions through it change the event.
		if ( eventImages == null ) {
			eventImages = new ArrayList<Image>();
		}
		return eventImages;
	}

	public List<ParticipantType> getEventParticipant() {
		if ( eventParticipant == null ) {
			eventParticipant = new ArrayList<ParticipantType>();
		}
		return eventParticipant;
	}

	public BooleanType getSearchable() {
		return searchable;
	}

	public void setSearchable(BooleanType searchable) {
		this.searchable = searchable;
	}

	public BooleanType getSharable() {
		return sharable;
	}

	public void setSharable(BooleanType sharable) {
		this.sharable = sharable;
	}

	public RequestMoney getRequestMoney() {
		return requestMoney;
	}

	public void setRequestMoney(RequestMoney requestMoney) {
		this.requestMoney = requestMoney;
	}
	
	public static class RequestMoney implements Serializable {
		/**
		 * The flag is the element's text content; empty = "0" gives Simple XML "0" as the text to
		 * use when the value is null.
		 */
		@Text( data=false,required = true,empty = "0")
		protected BooleanType value;
		@Attribute( required = false,name="Memo")
		protected String memo;
		
		public RequestMoney() {

		}

		public RequestMoney(BooleanType value, String memo) {
			this.value = value;
			this.memo = memo;
		}

		public BooleanType getValue() {
			return value;
		}

		public void setValue(BooleanType value) {
			this.value = value;
		}

		public String getMemo() {
			return memo;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}
	}
}
