/*
 * Delete response holding only a status, which this class declares itself rather than inheriting.
 */
package com.fenmevia.response.shift;

import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name ="DeleteRS")
@Order(elements = { "Status_Data"})
public class DeleteShiftRS {
	
	// Required: reading XML without Status_Data fails instead of leaving the field null.
	@Element(name = "Status_Data", required = true)
	protected Status statusData;

	public Status getStatusData() {
		return statusData;
	}

	public void setStatusData(Status statusData) {
		this.statusData = statusData;
	}
	

}
