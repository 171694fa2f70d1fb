/*
 * Authorization request built on the shared transaction payload, adding an optional offline flag
 * and optional schedule data; the constructor sets the request key.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.vo.ScheduleType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="AuthRQ")
public class AuthRQ extends TransactionRequestBase {
	
	/**
	 * Boxed Boolean, so an unset flag stays null and the element is left out of the XML.
	 */
	@Element(name="IsOffline", required=false)
	Boolean isOffline;
	
	@Element(name="Schedule_Data", required=false)
	ScheduleType scheduleType;
	
	public AuthRQ() {
		super();
		key=TRANSACTION_AUTH_RQ;
	}

	public ScheduleType getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(ScheduleType scheduleType) {
		this.scheduleType = scheduleType;
	}

	public Boolean getIsOffline() {
		return isOffline;
	}

	public void setIsOffline(Boolean isOffline) {
		this.isOffline = isOffline;
	}

}
