package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Number is the only required element, and reading fails without it. NewNumber, Primary and
 * UpdateFlag may be absent and then stay null.
 */
@Root(name = "PhoneDetail")
@Order (elements = {
		"Number",
		"NewNumber",
		"Primary",
		"UpdateFlag"
})
public class PhoneDetail implements Serializable {

	@Element(name = "Number", required = true)
	private String number;
	
	@Element(name = "NewNumber", required = false)
	private String newNumber;
	
	// Primary and UpdateFlag are Strings, not booleans, so their values are kept exactly as sent.
	@Element(name = "Primary", required = false)
	private String primary;
	
	@Element(name = "UpdateFlag", required = false)
	private String updateFlag;
	
	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @param number the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @return the newNumber
	 */
	public String getNewNumber() {
		return newNumber;
	}

	/**
	 * @param newNumber the newNumber to set
	 */
	public void setNewNumber(String newNumber) {
		this.newNumber = newNumber;
	}

	/**
	 * @return the primary
	 */
	public String getPrimary() {
		return primary;
	}

	/**
	 * @param primary the primary to set
	 */
	public void setPrimary(String primary) {
		this.primary = primary;
	}

	/**
	 * @return the updateFlag
	 */
	public String getUpdateFlag() {
		return updateFlag;
	}

	/**
	 * @param updateFlag the updateFlag to set
	 */
	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	
}
