/*
 * Token response that extends ResponseBase directly rather than the employee base. It is written
 * under the GenerateOrRefreshTokenRS root as Status_Data followed by Auth_Token.
 */
package com.fenmevia.response.employee;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Generate or Refresh Token Response object.
 * @see ResponseBase
 */
@Root(name="GenerateOrRefreshTokenRS")
@Order(elements= {"Status_Data","Auth_Token"})
public class GenerateOrRefreshTokenRS extends ResponseBase{
	private static final long serialVersionUID = 1L;
	// No required flag is given, so Simple XML treats the element as required, and a document
	// without Auth_Token fails to read.
	@Element(name="Auth_Token")
	private String authToken;
	public GenerateOrRefreshTokenRS() {

	}
	public GenerateOrRefreshTokenRS(Status status) {
		this.status=status;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getAuthToken() {
		return authToken;
	}
}
