/*
 * Common base for the person requests, adding an optional Location_Data element. Its protected
 * constructor restricts direct construction to subclasses and the same package.
 */
package com.fenmevia.request.person;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;

import org.simpleframework.xml.Element;

public class PersonRequestBase extends RequestBase {

	@Element(name = "Location_Data", required = false)
	protected Location location;

	protected PersonRequestBase() {
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

}
