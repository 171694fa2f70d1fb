/*
 * Adds optional Device_Token and Email elements to the DeviceRequestBase content under a
 * RegisterFCMDeviceRQ root. Either element can stay null, and a null one is left out of the XML.
 */
package com.fenmevia.request.device;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RegisterFCMDeviceRQ")
public class RegisterFCMDeviceRQ extends DeviceRequestBase {
	private static final long serialVersionUID = 3236129735414881119L;
	
	@Element(name = "Device_Token",required = false)
	private String deviceToken;	
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	public String getDeviceToken() {
		return deviceToken;
	}
	@Element(name = "Email",required = false)
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	
}
