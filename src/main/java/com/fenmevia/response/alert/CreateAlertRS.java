/*
 * Reply to creating alerts, mapped to root CreateRS. @Order writes Status_Data first, then
 * Host_Response_Data, then the Alert_ID entries. The declaration order of the fields does not
 * change this.
 */
package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.HostResponseData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","Host_Response_Data","Alert_ID"})
@Root(name="CreateRS")
public class CreateAlertRS extends ResponseBase {
	// The list is inline, so each id is a bare repeated Alert_ID element with no wrapper element.
	// Because it is optional, reading a reply with no ids leaves the field null rather than an
	// empty list.
	@ElementList(entry="Alert_ID", inline=true, name="Alert_ID", required=false, type=String.class)
	private List<String> alertId;
	// Optional; when this is null the element is omitted, and a reply without it reads back as
	// null.
	@Element(name="Host_Response_Data",required=false)
	private HostResponseData hostResponseData;
	
	
	public List<String> getAlertId() {
		return alertId;
	}

	public void setAlertId(List<String> alertId) {
		this.alertId = alertId;
	}

	public HostResponseData getHostResponseData() {
		return hostResponseData;
	}

	public void setHostResponseData(HostResponseData hostResponseData) {
		this.hostResponseData = hostResponseData;
	}
	

}
