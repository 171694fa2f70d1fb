package com.fenmevia.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Site_Data")
public class Site implements Serializable {
	public Site() {
	}

	public Site(String latitude, String longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}


	@Element(name = "Latitude", required = false)
	private String latitude;

	@Element(name = "Longitude", required = false)
	private String longitude;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
