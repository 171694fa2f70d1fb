/*
 * Stores one generic key-value setting, with its id and update flag, as a Simple XML element named
 * Merchant_Settings. All four elements are optional strings. The four-argument constructor fills
 * every field at once, and the empty constructor lets the XML reader create instances.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * @description all the other settings saved here with key-value, id
 */


@Order(elements = { "Settings_Id", "Settings_Key", "Settings_Value", "Update_Flag" })
@Root(name = "Merchant_Settings")
public class MerchantSettings extends VOBase implements Serializable {	
	
	private static final long serialVersionUID = 1L;
	
	// Kept as a String rather than a number, so any id text passes through unchanged.
	@Element(name="Settings_Id", required = false)
	private String settingsId;
	
	@Element(name="Settings_Key", required = false)
	private String settingsKey;

	// Stored as text whatever the key is; no parsing happens here.
	@Element(name="Settings_Value", required = false)
	private String settingsValue;
	
	@Element(name="Update_Flag", required = false)
	private String updateFlag;

	
	public MerchantSettings() {
	}
	
	// The arguments map one-to-one to the fields, in the same order as the XML elements.
	public MerchantSettings(String settingsId, String settingsKey, String settingsValue, String updateFlag) {
		this.settingsId = settingsId;
		this.settingsKey = settingsKey;
		this.settingsValue = settingsValue;
		this.updateFlag = updateFlag;
	}


	public String getSettingsId() {
		return settingsId;
	}


	public void setSettingsId(String settingsId) {
		this.settingsId = settingsId;
	}


	public String getSettingsKey() {
		return settingsKey;
	}


	public void setSettingsKey(String settingsKey) {
		this.settingsKey = settingsKey;
	}


	public String getSettingsValue() {
		return settingsValue;
	}


	public void setSettingsValue(String settingsValue) {
		this.settingsValue = settingsValue;
	}


	public String getUpdateFlag() {
		return updateFlag;
	}


	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	
	
}
