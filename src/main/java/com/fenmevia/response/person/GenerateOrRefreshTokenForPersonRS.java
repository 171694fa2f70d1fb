/*
 * Maps the reply to a token request; after the status it carries an auth token and, optionally,
 * the token's expiry date.
 */
package com.fenmevia.response.person;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements= {"Status_Data", "Auth_Token", "Auth_Token_Expiry_Date"})
@Root(name="GenerateOrRefreshTokenForPersonRS")
public class GenerateOrRefreshTokenForPersonRS extends PersonResponseBase  implements Serializable{
	private static final long serialVersionUID = 1L;
	// Required, so Simple refuses to write this reply while the token is null and refuses to read
	// XML that has no Auth_Token.
	@Element(name="Auth_Token")
	private String authToken;
	// Stored as a plain string, so its format is whatever the caller sets.
	@Element(name="Auth_Token_Expiry_Date",required=false)
	private String authTokenExpiryDate;

	public GenerateOrRefreshTokenForPersonRS() {
	}
	
	public GenerateOrRefreshTokenForPersonRS(Status status) {
		this.status = status;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getAuthToken() {
		return authToken;
	}	

	public String getAuthTokenExpiryDate() {
		return authTokenExpiryDate;
	}

	public void setAuthTokenExpiryDate(String authTokenExpiryDate) {
		this.authTokenExpiryDate = authTokenExpiryDate;
	}	

}
