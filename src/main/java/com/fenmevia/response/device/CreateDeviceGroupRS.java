/*
 * Response returning a device group as optional Device_Group_Data alongside the fields of the base
 * response.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.MachineGroup;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="CreateDeviceGroupRS")
public class CreateDeviceGroupRS extends ResponseBase implements Serializable {
	/**
	 * Not required, so a null group is simply omitted from the XML.
	 */
	@Element(name="Device_Group_Data", required=false)
	private MachineGroup machineGroup;
	public MachineGroup getMachineGroup() {
		return machineGroup;
	}

	public void setMachineGroup(MachineGroup machineGroup) {
		this.machineGroup = machineGroup;
	}

	
}
