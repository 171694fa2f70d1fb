/*
 * Logout request identifying a login and a device. Both constructors set PERSON_LOGOUT_RQ, and the
 * two-argument form also fills loginId and hardwareId.
 */
package com.fenmevia.request.person;

import org.simpleframework.xml.Element;

public class LogoutRQ extends PersonRequestBase {
    @Element(name = "Login_Id", required = false)
    private String loginId;

    @Element(name = "Application_Code", required = false)
    private String applicationCode;
    
    @Element(name = "Hardware_Id", required = false)
    private String hardwareId;

    /**
     * applicationCode is not a parameter here, so it stays null until setApplicationCode is
     * called.
     */
    public LogoutRQ(String loginId, String hardwareId) {
	super();
	key = PERSON_LOGOUT_RQ;
	this.loginId = loginId;
	this.hardwareId = hardwareId;
    }
    
    /**
     * Gives the XML deserializer an instance with the key already set, before it fills the fields
     * from the elements.
     */
    public LogoutRQ() {
	super();
	key = PERSON_LOGOUT_RQ;
    }

    public String getLoginId() {
	return loginId;
    }

    public void setLoginId(String loginId) {
	this.loginId = loginId;
    }

    public String getHardwareId() {
	return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
	this.hardwareId = hardwareId;
    }

    public String getApplicationCode() {
	return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
	this.applicationCode = applicationCode;
    }

}
