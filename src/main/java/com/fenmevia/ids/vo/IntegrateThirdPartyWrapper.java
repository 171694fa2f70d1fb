package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "IntegrateThirdPartyWrapper")
public class IntegrateThirdPartyWrapper extends BaseEntityData implements Serializable {

	@Element(name = "RequestId", required = false)
	private String requestId;

	@Element(name = "LoginId", required = false)
	private String loginId;

	@Element(name = "Password", required = false)
	private String password;

	@Element(name = "TokenId", required = false)
	private String tokenId;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
}
