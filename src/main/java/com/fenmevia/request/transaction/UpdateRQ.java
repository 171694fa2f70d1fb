/*
 * Request that updates a transaction, mapped to the XML root UpdateRQ. It adds two optional
 * elements, Schedule_Data and Update_Comments_Only, to the fields shared by transaction requests.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.vo.ScheduleType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="UpdateRQ")
public class UpdateRQ extends TransactionRequestBase
{
	@Element(name="Schedule_Data", required=false)
	private ScheduleType schedule;
	/**
	 * Plain string with no format check; it is left null when the element is absent and omitted
	 * when null.
	 */
	@Element(name="Update_Comments_Only", required=false)
	private String updateOnlyComments;
	
	/**
	 * Sets the inherited key to the update constant, so every instance is tagged as an update
	 * request.
	 */
	public UpdateRQ()
	{
		key=TRANSACTION_UPDATE_RQ;
	}

	public ScheduleType getSchedule() {
		return schedule;
	}

	public void setSchedule(ScheduleType schedule) {
		this.schedule = schedule;
	}

	public String getUpdateOnlyComments() {
		return updateOnlyComments;
	}

	public void setUpdateOnlyComments(String updateOnlyComments) {
		this.updateOnlyComments = updateOnlyComments;
	}
	
}
