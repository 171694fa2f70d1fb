/*
 * Names one field by its PSGFKey, an optional element that stays null when absent.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "PSGFKey" })
@Root(name = "IgnoreField")
public class IgnoreField implements Serializable {
	@Element(name = "PSGFKey", required = false)
	private String psgfKey;

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}
}
