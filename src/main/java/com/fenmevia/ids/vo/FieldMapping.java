package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * All four elements are optional, so any subset may be absent and the matching getters then return
 * null.
 */
@Root(name = "FieldMapping")
@Order(elements = { "LookupField", "LookupFieldDisplayName", "PSGFKey", "PSGFKeyDisplayName" })
public class FieldMapping implements Serializable {

	@Element(name = "LookupField", required = false)
	private String lookupField;
	@Element(name = "LookupFieldDisplayName", required = false)
	private String lookupFieldDisplayName;
	// The field is psgfKey but the XML name is PSGFKey; documents must carry the XML name.
	@Element(name = "PSGFKey", required = false)
	private String psgfKey;
	@Element(name = "PSGFKeyDisplayName", required = false)
	private String psgfKeyDisplayName;

	/**
	 * Gets the value of the lookupField property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLookupField() {
		return lookupField;
	}

	/**
	 * Sets the value of the lookupField property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLookupField(String value) {
		lookupField = value;
	}

	/**
	 * Gets the value of the lookupFieldDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLookupFieldDisplayName() {
		return lookupFieldDisplayName;
	}

	/**
	 * Sets the value of the lookupFieldDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLookupFieldDisplayName(String value) {
		lookupFieldDisplayName = value;
	}

	/**
	 * Gets the value of the psgfKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPsgfKey() {
		return psgfKey;
	}

	/**
	 * Sets the value of the psgfKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPsgfKey(String value) {
		psgfKey = value;
	}

	/**
	 * Gets the value of the psgfKeyDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPsgfKeyDisplayName() {
		return psgfKeyDisplayName;
	}

	/**
	 * Sets the value of the psgfKeyDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPsgfKeyDisplayName(String value) {
		psgfKeyDisplayName = value;
	}

}
