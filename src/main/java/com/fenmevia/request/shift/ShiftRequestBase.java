/*
 * Gives shift requests a common shape: an optional shift code, shift data and location, each
 * written only when non-null, on top of the RequestBase fields. It sets no key itself; a subclass
 * that needs one assigns it in its constructor.
 */
package com.fenmevia.request.shift;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ShiftType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ShiftRequestBase")
public class ShiftRequestBase extends RequestBase {
	
	@Element(name="Shift_Code", required=false)
	protected String shiftCode;

	@Element(name = "Shift_Data", required = false)
	protected ShiftType shiftData;
	
	
	/**
	 * Private, unlike the other two fields, so subclasses can reach it only through the accessors.
	 */
	@Element(name="Location_Data", required=false)
	private Location location;


	public String getShiftCode() {
		return shiftCode;
	}

	public void setShiftCode(String shiftCode) {
		this.shiftCode = shiftCode;
	}

	public ShiftType getShiftData() {
		return shiftData;
	}

	public void setShiftData(ShiftType shiftData) {
		this.shiftData = shiftData;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
	
	
	
}
