/*
 * Holds a utility name and a login id as XML on top of BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ServerUtilData")
@Order(elements = { "UtilityName", "LoginId"})
public class ServerUtilData extends BaseEntityData implements Serializable {
	
	// Both elements are required, so reading fails when either is missing and writing fails while
	// either field is still null.
	@Element(required = true, name = "UtilityName")
	private String utilityName;

	@Element(required = true, name = "LoginId")
	private String loginId;

	public String getUtilityName() {
		return utilityName;
	}

	public void setUtilityName(String utilityName) {
		this.utilityName = utilityName;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

}
