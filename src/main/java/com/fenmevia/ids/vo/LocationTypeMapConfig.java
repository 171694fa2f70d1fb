/*
 * Groups map configuration values under the XML root LocationTypeMapConfig. These are a
 * source-field detail, a repeated list of wrapper fields, one geo-location field, and marker
 * colour and label strings, all written in @Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"MapSourceFieldDetailType","SourceMapWrapperField","GeoLocationField","MarkerColor","MarkerLabel"})
@Root(name = "LocationTypeMapConfig")
public class LocationTypeMapConfig  implements Serializable {

	@Element(name = "MapSourceFieldDetailType", required = false)
	private MapSourceFieldDetailType mapSourceFieldDetailType;
	// Inline list, so each SourceMapWrapperField element appears directly under the root, between
	// MapSourceFieldDetailType and GeoLocationField as @Order places them. With no entries the
	// field stays null, so code that iterates it must check first.
	@ElementList(entry = "SourceMapWrapperField", inline = true, required = false)
	private List<SourceMapWrapperField> sourceMapWrapperFields;
	// Typed SourceMapField but named GeoLocationField in the XML; the element name, not the type,
	// decides the tag.
	@Element(name = "GeoLocationField", required = false)
	private SourceMapField geoLocationField;
	// Colour and label are free strings, with no format check here.
	@Element(name = "MarkerColor", required = false)
	private String markerColor;
	@Element(name = "MarkerLabel", required = false)
	private String markerLabel;
	public MapSourceFieldDetailType getMapSourceFieldDetailType() {
		return mapSourceFieldDetailType;
	}
	public void setMapSourceFieldDetailType(MapSourceFieldDetailType mapSourceFieldDetailType) {
		this.mapSourceFieldDetailType = mapSourceFieldDetailType;
	}
	public List<SourceMapWrapperField> getSourceMapWrapperFields() {
		return sourceMapWrapperFields;
	}
	public void setSourceMapWrapperFields(List<SourceMapWrapperField> sourceMapWrapperFields) {
		this.sourceMapWrapperFields = sourceMapWrapperFields;
	}
	public SourceMapField getGeoLocationField() {
		return geoLocationField;
	}
	public void setGeoLocationField(SourceMapField geoLocationField) {
		this.geoLocationField = geoLocationField;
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
