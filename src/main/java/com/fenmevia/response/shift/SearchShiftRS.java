/*
 * Search response listing found shifts as repeated Shift_Data elements after the status.
 */
package com.fenmevia.response.shift;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ShiftType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
@Order(elements = { "Status_Data", "Shift_Data" })
public class SearchShiftRS extends ResponseBase{
	
	
	// Inline, so each shift is a direct Shift_Data child with no wrapping element.
	@ElementList(inline = true, name = "Shift_Data", required = false, entry = "Shift_Data" , type = ShiftType.class )
	protected List<ShiftType> shiftData;

	// Never returns null: creates and keeps an empty list on first call, so callers can add to it.
	public List<ShiftType> getShiftData() {
		if ( shiftData == null ) {
			shiftData = new ArrayList<ShiftType>();
		}
		return shiftData;
	}
}
