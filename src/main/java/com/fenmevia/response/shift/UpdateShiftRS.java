/*
 * Update response for a shift: the inherited status, then an optional Shift_Data element, in that
 * order.
 */
package com.fenmevia.response.shift;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ShiftType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UpdateRS")
@Order(elements = { "Status_Data", "Shift_Data" })
public class UpdateShiftRS extends ResponseBase{
	
	// Stays null on read when absent and is left out on write when null.
	@Element(name = "Shift_Data", required = false )
	protected ShiftType shiftData;

	public ShiftType getShiftData() {
		return shiftData;
	}

	public void setShiftData(ShiftType shiftData) {
		this.shiftData = shiftData;
	}

}
