/*
 * Groups notification rules under a required Name, with the NotificationMapping children placed
 * inline.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "NotificationMappingDef")
@Order(elements = {"Name", "NotificationMapping"})
public class NotificationMappingDef implements Serializable {
	
	@Element(name = "Name", required = true)
	private String name;
	// Optional, unlike Name, so a definition with no NotificationMapping children reads back with
	// this list null, and callers must null-check it before iterating.
	@ElementList(entry = "NotificationMapping", inline = true, required = false)
	private List<NotificationMapping> notificationMappings;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<NotificationMapping> getNotificationMappings() {
		return notificationMappings;
	}
	public void setNotificationMappings(List<NotificationMapping> notificationMappings) {
		this.notificationMappings = notificationMappings;
	}
	
	
}
