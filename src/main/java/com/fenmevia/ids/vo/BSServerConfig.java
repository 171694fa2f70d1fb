/*
 * Pairs a numeric server id with a Data string as two optional XML elements, written id first.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BSServerConfig")
@Order(elements = {"ServerID", "Data"})
public class BSServerConfig implements Serializable{
	
	@Element(name = "ServerID",required = false)
	private Integer serverID;

	// Opaque text; nothing here interprets its contents.
	@Element(name = "Data", required = false)
	private String data;

	public Integer getServerID() {
		return serverID;
	}

	public void setServerID(Integer serverID) {
		this.serverID = serverID;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
