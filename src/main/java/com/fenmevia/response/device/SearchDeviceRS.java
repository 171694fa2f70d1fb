/*
 * Search response returning devices as inline Device_Data elements after the status. Its root
 * element is named CreateRS.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Machine;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="CreateRS")
@Order(elements={"Status_Data", "Device_Data"})
public class SearchDeviceRS extends ResponseBase implements Serializable {
	
	// This annotation applies to lstMachine below despite the blank line. A null list writes no
	// Device_Data elements.
	@ElementList(entry="Device_Data", inline=true, required=false, name="Device_Data", type=Machine.class)

	private List<Machine> lstMachine;
	
	public List<Machine> getLstMachine() {
		return lstMachine;
	}

	public void setLstMachine(List<Machine> lstMachine) {
		this.lstMachine = lstMachine;
	}
	
}
