/*
 * Holds barcode settings as a list of BarCodeConfigurationType entries, each written inline as a
 * repeated Configuration element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BarCodeConfiguration")
@Order(elements = { "Configuration" })
public class BarCodeConfiguration implements Serializable{
	
	// Required, so reading a BarCodeConfiguration with no Configuration element fails instead of
	// producing an empty or null list.
	@ElementList(entry = "Configuration", inline = true, required = true)
	private List<BarCodeConfigurationType> configurations;

	public List<BarCodeConfigurationType> getConfigurations() {
		return configurations;
	}

	public void setConfigurations(List<BarCodeConfigurationType> configurations) {
		this.configurations = configurations;
	}
	
}
