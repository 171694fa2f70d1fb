/*
 * Carries identifying data for a caller, namely application code and id, login id and nested login
 * data, mapped to a Unique_Data XML element. Every element is optional, so absent ones stay null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Unique_Data")
public class UniqueData extends VOBase {
    
    private static final long serialVersionUID = -1655045390787213580L;

    @Element(name = "Application_Code", required = false)
    private String applicationCode;

    @Element(name = "Login_Id", required = false)
    private String loginId;

    /**
     * Boxed Integer, so an absent Application_Id reads as null rather than 0.
     */
    @Element(name = "Application_Id", required = false)
    private Integer applicationId;

    @Element(name = "Login_Data", required = false)
    private LoginData loginData;

    public UniqueData() {

    }

    /**
     * Fills only the application id and login data; applicationCode and loginId must be set
     * separately if they are to be written.
     */
    public UniqueData(Integer applicationId, LoginData loginData) {
        super();
        this.applicationId = applicationId;
        this.loginData = loginData;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }
}
