/*
 * Maps a list of FieldGeoLocation values to XML under a FieldGeoLocations root, a name that
 * differs from the class name.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FieldGeoLocations")
@Order(elements = { "GeoLocation" })
public class GeoLocations implements Serializable {

	// Each inline GeoLocation element becomes one FieldGeoLocation; when none is present the field
	// is null.
	@ElementList(entry="GeoLocation", inline=true, required=false)
	private List<FieldGeoLocation> geoLocations;

	public List<FieldGeoLocation> getGeoLocations() {
		return geoLocations;
	}

	public void setGeoLocations(List<FieldGeoLocation> geoLocations) {
		this.geoLocations = geoLocations;
	}

}
