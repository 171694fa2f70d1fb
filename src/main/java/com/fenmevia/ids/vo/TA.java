/*
 * Maps a TA XML element to six optional values, mostly strings plus one nested ComplexType
 * element. Simple XML writes them in the listed Order: UID, User_Id, Device_Id, Complex_Type,
 * Data, then S_KEY.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "UID", "User_Id", "Device_Id", "Complex_Type", "Data", "S_KEY" })
@Root(name = "TA")
public class TA implements Serializable {
	@Element(name = "UID", required = false)
	private String uid;

	@Element(name = "User_Id", required = false)
	private String userId;

	@Element(name = "Device_Id", required = false)
	private String deviceId;
	// Nested element: it is serialized as a child Complex_Type element using the ComplexType
	// type's own mapping, and stays null when absent.
	@Element(name = "Complex_Type", required = false)
	private ComplexType complexType;
	@Element(name = "Data", required = false)
	private String data;
	// The element name S_KEY maps to the field skey, so renaming the field leaves the XML
	// unchanged as long as this name stays.
	@Element(name = "S_KEY", required = false)
	private String skey;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public ComplexType getComplexType() {
		return complexType;
	}

	public void setComplexType(ComplexType complexType) {
		this.complexType = complexType;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSkey() {
		return skey;
	}

	public void setSkey(String skey) {
		this.skey = skey;
	}

}
