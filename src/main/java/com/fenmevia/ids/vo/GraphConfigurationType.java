/*
 * Maps one graph definition to and from XML with the Simple framework. It holds a title, source
 * and X-axis keys, a chart kind, a dual-axis value, any number of Y-axis configurations and an
 * ignore-field value. Every element is optional, so an absent one leaves its field null. The
 * accessors only read or replace each field.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written in this order, so the YAxis_Configuration entries sit between DualYAxis and
 * IgnoreFieldInResponse.
 */
@Order(elements = { "GraphTitle", "SourceField_PSGFKey", "XAxisLabel",
		"XAxis_PSGFKey", "GraphType", "DualYAxis", "YAxis_Configuration",
		"IgnoreFieldInResponse" })
@Root(name = "GraphConfigurationType")
public class GraphConfigurationType implements Serializable {
	@Element(name = "GraphTitle", required = false)
	private String graphTitle;
	@Element(name = "SourceField_PSGFKey", required = false)
	private String sourceFieldPSGFKey;
	@Element(name = "XAxisLabel", required = false)
	private String xAxisLabel;
	@Element(name = "XAxis_PSGFKey", required = false)
	private String xAxisPSGFKey;
	// Bound to the GraphType enum, so reading succeeds only when the element text matches one of
	// its constant names, such as BAR.
	@Element(name = "GraphType", required = false)
	private GraphType graphType;
	// Kept as plain text rather than a boolean, so nothing checks its value on read.
	@Element(name = "DualYAxis", required = false)
	private String dualYAxis;
	// Inline, so each Y-axis configuration appears as its own YAxis_Configuration element with no
	// wrapping list element. When none is present the list stays null rather than empty.
	@ElementList(entry = "YAxis_Configuration", inline = true, required = false)
	private List<AxisConfigurationType> yAxisConfigurations;
	@Element(name = "IgnoreFieldInResponse", required = false)
	private String ignoreFieldInResponse;

	public String getGraphTitle() {
		return graphTitle;
	}

	public void setGraphTitle(String graphTitle) {
		this.graphTitle = graphTitle;
	}

	public String getSourceFieldPSGFKey() {
		return sourceFieldPSGFKey;
	}

	public void setSourceFieldPSGFKey(String sourceFieldPSGFKey) {
		this.sourceFieldPSGFKey = sourceFieldPSGFKey;
	}

	public String getXAxisLabel() {
		return xAxisLabel;
	}

	public void setXAxisLabel(String xAxisLabel) {
		this.xAxisLabel = xAxisLabel;
	}

	public String getXAxisPSGFKey() {
		return xAxisPSGFKey;
	}

	public void setXAxisPSGFKey(String xAxisPSGFKey) {
		this.xAxisPSGFKey = xAxisPSGFKey;
	}

	public GraphType getGraphType() {
		return graphType;
	}

	public void setGraphType(GraphType graphType) {
		this.graphType = graphType;
	}

	public String getDualYAxis() {
		return dualYAxis;
	}

	public void setDualYAxis(String dualYAxis) {
		this.dualYAxis = dualYAxis;
	}

	public List<AxisConfigurationType> getYAxisConfigurations() {
		return yAxisConfigurations;
	}

	public void setYAxisConfigurations(
			List<AxisConfigurationType> yAxisConfigurations) {
		this.yAxisConfigurations = yAxisConfigurations;
	}

	public String getIgnoreFieldInResponse() {
		return ignoreFieldInResponse;
	}

	public void setIgnoreFieldInResponse(String ignoreFieldInResponse) {
		this.ignoreFieldInResponse = ignoreFieldInResponse;
	}
}
