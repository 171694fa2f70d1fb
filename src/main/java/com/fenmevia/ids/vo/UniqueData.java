/*
 * Carries login data, an application id and code, and a login id as optional XML elements. It
 * exposes them through IDCSUniqueData, overriding that interface's getters and its application-id
 * setter.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.vo.LoginData;

import com.fenmevia.idcs.security.IDCSUniqueData;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The element names use underscores, such as Login_Data, so incoming XML must match them exactly
 * to bind.
 */
@Root(name="UniqueData")
@Order(elements={"Login_Data","Application_Id","Application_Code","Login_Id"})
public class UniqueData implements Serializable,IDCSUniqueData{
	@Element(name="Login_Data",required=false)
	private LoginData loginData;
	@Element(name="Application_Id",required=false)
	private Integer applicationId;
	@Element(name="Application_Code",required=false)
	private String applicationCode;
	@Element(name="Login_Id",required=false)
	private String loginId;
	
	@Override
	public LoginData getLoginData() {
		return loginData;
	}

	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}

	// The value is a boxed Integer, so it is null when Application_Id was absent and callers that
	// unbox it must handle that case.
	@Override
	public Integer getApplicationId() {
		return applicationId;
	}

	@Override
	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	@Override
	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

}
