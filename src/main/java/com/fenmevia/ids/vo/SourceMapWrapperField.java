/*
 * Groups several SourceMapField entries with a marker colour and label as one
 * SourceMapWrapperField XML element, read and written by Simple XML through the annotated fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "SourceMapField", "MarkerColor", "MarkerLabel" })
@Root(name = "SourceMapWrapperField")
public class SourceMapWrapperField implements Serializable {

	// Inline list: the entries are repeated SourceMapField elements directly under the wrapper,
	// written before MarkerColor as the Order annotation sets; with no entries the list stays
	// null.
	@ElementList(entry = "SourceMapField", inline = true, required = false)
	private List<SourceMapField> sourceMapFields;

	@Element(name = "MarkerColor", required = false)
	private String markerColor;

	@Element(name = "MarkerLabel", required = false)
	private String markerLabel;

	public List<SourceMapField> getSourceMapFields() {
		return sourceMapFields;
	}

	public void setSourceMapFields(List<SourceMapField> sourceMapFields) {
		this.sourceMapFields = sourceMapFields;
	}

	public String getMarkerColor() {
		return markerColor;
	}

	public void setMarkerColor(String markerColor) {
		this.markerColor = markerColor;
	}

	public String getMarkerLabel() {
		return markerLabel;
	}

	public void setMarkerLabel(String markerLabel) {
		this.markerLabel = markerLabel;
	}

}
