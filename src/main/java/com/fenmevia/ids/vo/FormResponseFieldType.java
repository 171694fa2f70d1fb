/*
 * Carries a single PSGFKey text; FormResponseConfigurationType repeats it as FormResponseField
 * entries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FormResponseFieldType")
@Order(elements = { "PSGFKey" })
public class FormResponseFieldType implements Serializable {

	// Required, so a field entry without a PSGFKey fails to read.
	@Element(name = "PSGFKey", required = true)
	private String psgfKey;

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

}
