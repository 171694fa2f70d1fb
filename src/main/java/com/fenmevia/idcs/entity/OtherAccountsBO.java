package com.fenmevia.idcs.entity;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "OtherAccountsBO")
public class OtherAccountsBO implements Serializable {

	@Element(name = "Key1_Other_Accounts_Id", required = false)
	private byte[] key1OtherAccountsId;

	@Element(name = "Key2_Other_Accounts_Id", required = false)
	private byte[] key2OtherAccountsId;

	public byte[] getKey1OtherAccountsId() {
		return key1OtherAccountsId;
	}

	public void setKey1OtherAccountsId(byte[] key1OtherAccountsId) {
		this.key1OtherAccountsId = key1OtherAccountsId;
	}

	public byte[] getKey2OtherAccountsId() {
		return key2OtherAccountsId;
	}

	public void setKey2OtherAccountsId(byte[] key2OtherAccountsId) {
		this.key2OtherAccountsId = key2OtherAccountsId;
	}
}
