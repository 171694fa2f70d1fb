/*
 * Maps a required list of GraphConfigurationType values to XML, each written inline as a
 * Configuration element under a GraphConfiguration root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GraphConfiguration")
@Order(elements = { "Configuration" })
public class GraphConfiguration implements Serializable {
	// Marked required, so reading expects Configuration entries to be present.
	@ElementList(entry="Configuration", inline=true, required=true)
	private List<GraphConfigurationType> configurations;

	public List<GraphConfigurationType> getConfigurations() {
		return configurations;
	}

	public void setConfigurations(List<GraphConfigurationType> configurations) {
		this.configurations = configurations;
	}
	
}
