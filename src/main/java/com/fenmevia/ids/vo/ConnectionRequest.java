/*
 * Carries a connection request between two customer IDs under the root Connection_Request, built
 * on BaseAnalyticsOperationType. Only action carries a Simple annotation; it is required and takes
 * the field's name as its element name.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Connection_Request")
public class ConnectionRequest extends BaseAnalyticsOperationType implements Serializable {
	private int sourceCustomerID;
	
	private int targetCustomerID;
	
	@Element(required=true)
	private String action;
	
	private int groupID;

	public int getSourceCustomerID() {
		return sourceCustomerID;
	}

	public void setSourceCustomerID(int sourceCustomerID) {
		this.sourceCustomerID = sourceCustomerID;
	}

	public int getTargetCustomerID() {
		return targetCustomerID;
	}

	public void setTargetCustomerID(int targetCustomerID) {
		this.targetCustomerID = targetCustomerID;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

}
