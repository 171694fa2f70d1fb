/*
 * Pairs a token id string with a LoginData value and exposes both through getters and setters;
 * neither field carries a Simple XML annotation, unlike the other value classes in this package.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Root;

@Root(name="securityType")
public class SecurityType extends VOBase{

	private static final long serialVersionUID = 2373257389938254396L;
	
	private String tokenId;
	private LoginData loginData;
	public SecurityType()
	{
		
	}
	public SecurityType(String tokenId, LoginData loginData) {
		
		this.tokenId = tokenId;
		this.loginData = loginData;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public LoginData getLoginData() {
		return loginData;
	}

	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}

}
