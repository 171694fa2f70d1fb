package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FieldConfigDetails")
@Order(elements = { "FingerConfig" })
public class FieldConfigDetails implements Serializable {

	// required = true makes reading fail when no FingerConfig entry is present, and writing fail
	// while the list is null. Being inline, entries sit directly under FieldConfigDetails.
	@ElementList(entry = "FingerConfig", required = true, inline = true)
	private List<FingerConfig> fingerConfigs;

	/**
	 * Gets the value of the fingerConfigs property.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FingerConfig }
	 * 
	 * 
	 */
	public List<FingerConfig> getFingerConfigs() {
		return fingerConfigs;
	}

	public void setFingerConfigs(List<FingerConfig> fingerConfigs) {
		this.fingerConfigs = fingerConfigs;
	}

}
