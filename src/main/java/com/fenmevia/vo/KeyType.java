/*
 * Carries one key record as a Key_Type element: name, alias, status, update time, the key value
 * and two passwords, all optional strings. Values only pass through setters and getters; nothing
 * parses the timestamp or checks the status text.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Key_Type")
@Order(elements = { "key_name", "key_alias", "status", "Updated_On", "key", "key_store_password", "key_password" })
public class KeyType extends VOBase {
	private static final long serialVersionUID = -5906485123823779653L;
	@Element(name = "key_name", required = false)
	private String keyName;

	@Element(name = "key_alias", required = false)
	private String keyAlias;
	// The XML name is status, but the Java accessors are getKeyStatus and setKeyStatus.
	@Element(name = "status", required = false)
	private String keyStatus;
	// The key element maps to keyVal. As a String, any binary key has to be in text form before it
	// is set.
	@Element(name = "key", required = false)
	private String keyVal;
	@Element(name = "Updated_On", required = false)
	private String updatedOn;
	// Both passwords are ordinary String fields, written like any other non-null field. They
	// therefore appear in any XML produced from this object.
	@Element(name = "key_store_password", required = false)
	private String keyStorePassword;
	@Element(name = "key_password", required = false)
	private String keyPassword;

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

	public String getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getKeyStatus() {
		return keyStatus;
	}

	public void setKeyStatus(String keyStatus) {
		this.keyStatus = keyStatus;
	}

	

	public String getKeyVal() {
		return keyVal;
	}

	public void setKeyVal(String keyVal) {
		this.keyVal = keyVal;
	}

	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	public void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}

	public String getKeyPassword() {
		return keyPassword;
	}

	public void setKeyPassword(String keyPassword) {
		this.keyPassword = keyPassword;
	}

	
}
