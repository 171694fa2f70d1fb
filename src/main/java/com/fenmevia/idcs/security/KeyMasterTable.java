package com.fenmevia.idcs.security;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "KeyMasterTable")
public class KeyMasterTable implements Serializable {

	@Element(name = "Key_Name", required = false)
	private String keyName;

	@Element(name = "Key_Alias", required = false)
	private String keyAlias;

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getKeyAlias() {
		return keyAlias;
	}

	public void setKeyAlias(String keyAlias) {
		this.keyAlias = keyAlias;
	}
}
