/*
 * Carries four optional string elements, Notification_JSON, Data_JSON, User_Login_Id and
 * Target_Application_Code, under a SendFCMNotificationRQ root. Each field starts as null and a
 * null one is omitted, so a caller sets only the parts it needs.
 */
package com.fenmevia.request.device;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SendFCMNotificationRQ")
public class SendFCMNotificationRQ extends DeviceRequestBase {
	private static final long serialVersionUID = 3236129735414881119L;
	/**
	 * The JSON is held as opaque text: the XML writer escapes it as element content, and nothing
	 * in this class parses or checks it.
	 */
	@Element(name="Notification_JSON",required=false)
	private String notificationJson=null;
	
	public void setNotificationJson(String notificationJson) {
		this.notificationJson = notificationJson;
	}
	public String getNotificationJson() {
		return notificationJson;
	}
	@Element(name="User_Login_Id",required=false)
	private String userLoginId=null;
	
	public void setUserLoginId(String userLoginId) {
		this.userLoginId = userLoginId;
	}
	public String getUserLoginId() {
		return userLoginId;
	}
	
	/**
	 * Held separately from Notification_JSON, so both payloads can be sent together or either one
	 * alone.
	 */
	@Element(name="Data_JSON",required=false)
	private String dataJson=null;
	
	public void setDataJson(String dataJson) {
		this.dataJson = dataJson;
	}
	public String getDataJson() {
		return dataJson;
	}
	@Element(name="Target_Application_Code",required=false)
	private String targetApplicationCode=null;

	public void setTargetApplicationCode(String targetApplicationCode) {
		this.targetApplicationCode = targetApplicationCode;
	}
	public String getTargetApplicationCode() {
		return targetApplicationCode;
	}
	
}
