package com.fenmevia.idcs.entity;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "OtherAccountsBO")
public class OtherAccountsBO implements Serializable {

	@Element(name = "Key1_Other_Accounts_Id", required = false)
	private String key1OtherAccountsId;

	@Element(name = "Key2_Other_Accounts_Id", required = false)
	private String key2OtherAccountsId;

	public String getKey1OtherAccountsId() {
		return key1OtherAccountsId;
	}

	public void setKey1OtherAccountsId(String key1OtherAccountsId) {
		this.key1OtherAccountsId = key1OtherAccountsId;
	}

	public String getKey2OtherAccountsId() {
		return key2OtherAccountsId;
	}

	public void setKey2OtherAccountsId(String key2OtherAccountsId) {
		this.key2OtherAccountsId = key2OtherAccountsId;
	}
}
