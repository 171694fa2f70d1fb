/*
 * Plain serializable holder for a time zone's ID, offset, place name, continent name and display
 * name, all stored as strings; unlike the XML-mapped classes it carries no Simple annotations.
 */
package com.fenmevia.vo;

import java.io.Serializable;

public class TimeZoneVO implements Serializable {


	private static final long serialVersionUID = -315635053964922536L;
	
	private String ID;
	private String offset; 
	private String placeName; 
	private String continentName; 
	private String displayName;

	
	public String getID() {
		return ID;
	}
	
	public TimeZoneVO() {}

	/**
	 * Assigns the five fields in parameter order; the no-argument constructor leaves all of them
	 * null.
	 */
	public TimeZoneVO(String ID, String offset, String placeName,String continentName, String displayName) {
	
		this.ID = ID;
		this.offset = offset;
		this.placeName = placeName;
		this.continentName = continentName;
		this.displayName = displayName;
	}
	/**
	 * The parameter iD is assigned to the field ID; no this qualifier is needed because the two
	 * names differ in case.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getContinentName() {
		return continentName;
	}

	public void setContinentName(String continentName) {
		this.continentName = continentName;
	}
	
	
}
