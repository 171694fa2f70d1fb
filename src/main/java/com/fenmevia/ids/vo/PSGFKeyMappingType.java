package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Pairs an old key with its replacement; both elements must be present or reading the XML fails.
 */
@Root(name = "PSGFKeyMappingType")
@Order(elements = {
		"OldPSGFKey",
		"NewPSGFKey"
})
public class PSGFKeyMappingType implements Serializable{

	@Element(name = "OldPSGFKey", required = true)
	private String oldPSGFKey;
	
	@Element(name = "NewPSGFKey", required = true)
	private String newPSGFKey;
	
	/**
	 * @return the oldPSGFKey
	 */
	public String getOldPSGFKey() {
		return oldPSGFKey;
	}

	/**
	 * @param oldPSGFKey the oldPSGFKey to set
	 */
	public void setOldPSGFKey(String oldPSGFKey) {
		this.oldPSGFKey = oldPSGFKey;
	}

	/**
	 * @return the newPSGFKey
	 */
	public String getNewPSGFKey() {
		return newPSGFKey;
	}

	/**
	 * @param newPSGFKey the newPSGFKey to set
	 */
	public void setNewPSGFKey(String newPSGFKey) {
		this.newPSGFKey = newPSGFKey;
	}
}
