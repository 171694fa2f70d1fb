/*
 * Create response for a shift: the inherited status followed by an optional Shift_Data element, in
 * the order the Order annotation fixes.
 */
package com.fenmevia.response.shift;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ShiftType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
@Order(elements = { "Status_Data", "Shift_Data" })
public class CreateShiftRS extends ResponseBase{
	
	// Stays null on read when the reply has no Shift_Data.
	@Element(name = "Shift_Data", required = false )
	protected ShiftType shiftData;

	public ShiftType getShiftData() {
		return shiftData;
	}

	public void setShiftData(ShiftType shiftData) {
		this.shiftData = shiftData;
	}
	
	

}
